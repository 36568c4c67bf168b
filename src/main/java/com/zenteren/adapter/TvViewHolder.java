/*
 * Caches the image, title, hit, comment and content views of one TvAdapter row, along with that
 * adapter.
 */
package com.zenteren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class TvViewHolder
{
	final TvAdapter adapter;
	public ImageView imageView;
	public TextView titleView;
	public TextView hitsView;
	public TextView discussView;
	public TextView contentView;
	public TvViewHolder(TvAdapter adapter)
	{
		this.adapter = adapter;
	}
}
