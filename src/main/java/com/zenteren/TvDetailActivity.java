/*
 * Video detail screen that builds a popup menu holding share and favorite entries and opens it
 * from the menu button. The popup is sized at 150 in dip units, converted for this device, with
 * wrap-content height. Analytics are notified on pause and resume.
 */
package com.zenteren;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.DeviceUtil;

public class TvDetailActivity extends NetworkActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv_detail);
		
		// The menu layout is inflated with no parent, because the PopupWindow below becomes its
		// container.
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_detail_menu, null);
		popupView.findViewById(R.id.share).setOnClickListener(new TvDetailShareListener(this));
		popupView.findViewById(R.id.store).setOnClickListener(new TvDetailFavoriteListener(this));
		int width = (int) DeviceUtil.convertDimension(this, TypedValue.COMPLEX_UNIT_DIP, 150);
		// The final false creates the popup unfocusable; setFocusable below turns focus on before
		// it is first shown.
		PopupWindow popup = new PopupWindow(popupView, width, LayoutParams.WRAP_CONTENT, false);
		// With a background drawable set and touches outside allowed, a touch outside the popup
		// dismisses it; focus also lets the back key close it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		// The toggle listener keeps this popup instance, so each click on the menu button shows or
		// hides the same window.
		findViewById(R.id.menu)
				.setOnClickListener(new TvDetailPopupToggleListener(this, popup));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
