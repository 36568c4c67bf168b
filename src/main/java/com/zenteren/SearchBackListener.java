/*
 * Click handler that closes the search screen by finishing its SearchActivity.
 */
package com.zenteren;

import android.view.View;

class SearchBackListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchBackListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
