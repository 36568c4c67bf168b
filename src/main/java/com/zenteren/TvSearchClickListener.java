/*
 * Opens the search screen from the TV list with a type extra of tv, where the topic screens pass
 * topic.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class TvSearchClickListener implements View.OnClickListener {
	final TvActivity activity;

	TvSearchClickListener(TvActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("type", "tv"));
    }
}
