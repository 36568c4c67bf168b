package com.zenteren;

import android.content.Intent;
import android.view.View;

class TopicSearchClickListener implements View.OnClickListener {
	final TopicActivity activity;

	TopicSearchClickListener(TopicActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		// Opens SearchActivity with type "topic"; TvSearchClickListener sends "tv" instead.
		activity.startActivity(new Intent(activity, SearchActivity.class)
                .putExtra("type", "topic"));
    }
}
