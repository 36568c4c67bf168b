/*
 * Opens the search screen from the topic list with a type extra of topic; TvSearchClickListener
 * sends tv instead.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class Topic2SearchClickListener implements View.OnClickListener {
	final TopicActivity2 activity;

	Topic2SearchClickListener(TopicActivity2 activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class)
                .putExtra("type", "topic"));
    }
}
