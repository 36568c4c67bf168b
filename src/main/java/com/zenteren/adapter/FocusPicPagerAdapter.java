/*
 * Feeds a ViewPager of focus pictures and updates a title TextView as pages are selected. setPics
 * swaps in a new list, shows the first title and calls notifyDataSetChanged. The overridden
 * notifyDataSetChanged loads refreshCount with the page count, and getItemPosition then spends
 * that count so that existing pages are rebuilt. Each page is a fresh ImageView filled by the
 * hosting NetworkActivity's ajaxRequester, with a FocusPicClickListener that opens the picture's
 * detail.
 */
package com.zenteren.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenteren.bean.FocusPic;
import com.zenteren.ui.NetworkActivity;

import java.util.ArrayList;

public class FocusPicPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{
	/**
	 * Must be a NetworkActivity, because instantiateItem casts it to one to load images. It is
	 * also used by FocusPicClickListener to start activities.
	 */
	Context context;
	ArrayList<FocusPic> pics = new ArrayList<FocusPic>();
	private TextView titleView;
	/**
	 * The number of getItemPosition calls still to answer with POSITION_NONE after the last data
	 * change.
	 */
	private int refreshCount = 0;
	
	public FocusPicPagerAdapter(Context context, TextView titleView)
	{
		this.context = context;
		this.titleView = titleView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public int getCount()
	{
		return pics.size();
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		// Set before super is called, because super makes the pager call getItemPosition. With 3
		// pictures, the next 3 calls return POSITION_NONE, and later calls fall back to the
		// default.
		this.refreshCount = this.getCount();
		super.notifyDataSetChanged();
	}
	
	// After a data change every current page is reported as gone once, so the pager rebuilds it
	@Override
	public int getItemPosition(Object object)
	{
		int result;

		if (refreshCount > 0)
		{
			refreshCount--;
			result = POSITION_NONE;
		}
		else
		{
			result = super.getItemPosition(object);
		}

		return result;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView view = new ImageView(context);
		Log.d("zafa", pics.get(position).getPhoto_url1());
		((NetworkActivity)context).ajaxRequester.loadImage(view, pics.get(position).getPhoto_url1());
		view.setOnClickListener(new FocusPicClickListener(this, position));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	@Override
	public void onPageSelected(int position)
	{
		// Keeps the caption in step with the visible page, reading the title from the current
		// list.
		titleView.setText(pics.get(position).getTitle());
	}

	/**
	 * The list is kept by reference, not copied. It must be non-null and non-empty, because the
	 * first title is read before the pager is notified.
	 */
	public void setPics(ArrayList<FocusPic> pics)
	{
		this.pics = pics;
		titleView.setText(pics.get(0).getTitle());
		notifyDataSetChanged();
	}

}
