/*
 * On click, shows a short toast with the favorite label on the detail screen and does nothing
 * else.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class TvDetailFavoriteListener implements View.OnClickListener {
	final TvDetailActivity activity;

	TvDetailFavoriteListener(TvDetailActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		ToastUtil.showToast(activity, "收藏");
    }
}
