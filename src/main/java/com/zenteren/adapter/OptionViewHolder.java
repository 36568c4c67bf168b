/*
 * Holds the label and input views of one option row, along with the OptionAdapter that built it.
 */
package com.zenteren.adapter;

import android.widget.EditText;
import android.widget.TextView;

public final class OptionViewHolder
{
	final OptionAdapter adapter;
	public TextView titleView;
	public EditText input;
	public OptionViewHolder(OptionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
