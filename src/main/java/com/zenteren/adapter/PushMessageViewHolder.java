/*
 * Caches the image, title and time views of one push-message row, along with its
 * PushMessageAdapter.
 */
package com.zenteren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class PushMessageViewHolder
{
	final PushMessageAdapter adapter;
	public ImageView imageView;
	public TextView titleView;
	public TextView timeView;
	public PushMessageViewHolder(PushMessageAdapter adapter)
	{
		this.adapter = adapter;
	}
}
