/*
 * Caches the views of one scaled TV row, including the container whose height ScaledTvAdapter
 * fixes, along with the adapter that built it.
 */
package com.zenteren.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ScaledTvViewHolder
{
	final ScaledTvAdapter adapter;
	public ImageView imageView;
	public TextView titleView;
	public TextView timeView;
	public TextView hitsView;
	public TextView discussView;
	public TextView contentView;
	public FrameLayout container;
	public ScaledTvViewHolder(ScaledTvAdapter adapter)
	{
		this.adapter = adapter;
	}
}
