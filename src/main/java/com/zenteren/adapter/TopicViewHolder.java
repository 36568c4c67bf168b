/*
 * Caches the image, title, content and time views of one topic row, along with its TopicAdapter.
 */
package com.zenteren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class TopicViewHolder
{
	final TopicAdapter adapter;
	public ImageView imageView;
	public TextView titleView;
	public TextView contentView;
	public TextView timeView;
	public TopicViewHolder(TopicAdapter adapter)
	{
		this.adapter = adapter;
	}
}
