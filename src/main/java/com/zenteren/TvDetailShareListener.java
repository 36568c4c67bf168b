/*
 * On click, shows a short toast with the share label on the detail screen and does nothing else.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class TvDetailShareListener implements View.OnClickListener {
	final TvDetailActivity activity;

	TvDetailShareListener(TvDetailActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		ToastUtil.showToast(activity, "分享");
    }
}
