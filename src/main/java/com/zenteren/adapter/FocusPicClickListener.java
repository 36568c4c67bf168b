/*
 * Opens the detail screen for the tapped focus picture. The picture's "table" value picks the
 * screen: "url" opens Detail2Activity, while "video" and "photo" open DetailActivity with a
 * matching "type" extra. The whole FocusPic is serialized with Gson and passed as the "json"
 * extra.
 */
package com.zenteren.adapter;

import android.content.Intent;
import android.view.View;

import com.zenteren.Detail2Activity;
import com.zenteren.DetailActivity;
import com.zenteren.bean.FocusPic;
import com.zenteren.util.JsonParser;

class FocusPicClickListener implements View.OnClickListener
{
	final FocusPicPagerAdapter adapter;
	/**
	 * The pager index captured when the page was built, used later to look up the picture in
	 * adapter.pics.
	 */
	private final int position;
	FocusPicClickListener(FocusPicPagerAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v)
	{
		FocusPic focusPic = adapter.pics.get(position);
		String json = JsonParser.gson.toJson(adapter.pics.get(position));
		Intent intent;
		// Matching is exact and case-sensitive, and a null table throws here.
		if(focusPic.getTable().equals("url"))
		{
			intent = new Intent(adapter.context, Detail2Activity.class);
		}
		else if(focusPic.getTable().equals("video"))
		{
			intent = new Intent(adapter.context, DetailActivity.class);
			intent.putExtra("type", "video");
		}
		else if(focusPic.getTable().equals("photo"))
		{
			intent = new Intent(adapter.context, DetailActivity.class);
			intent.putExtra("type", "photo");
		}
		else
			return;
		intent.putExtra("json", json);
		adapter.context.startActivity(intent);
	}
}
