/*
 * Opens the search screen from the topic list on click, with a type extra of topic rather than the
 * tv sent from the TV list.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class TopicSearchClickListener implements View.OnClickListener {
	final TopicActivity2 activity;

	TopicSearchClickListener(TopicActivity2 activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class)
                .putExtra("type", "topic"));
    }
}
