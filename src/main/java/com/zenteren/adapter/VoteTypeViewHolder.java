/*
 * Caches the title and image views of one vote-type row, along with the VoteTypeAdapter that built
 * it.
 */
package com.zenteren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class VoteTypeViewHolder
{
	final VoteTypeAdapter adapter;
	public TextView titleView;
	public ImageView imageView;
	public VoteTypeViewHolder(VoteTypeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
