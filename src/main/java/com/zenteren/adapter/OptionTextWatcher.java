/*
 * Only afterTextChanged acts. It writes the row's whole current text into the adapter's options
 * map under the position fixed at construction, so each edit replaces that row's earlier text.
 */
package com.zenteren.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores what is typed in an option row under that row's position.
 */
class OptionTextWatcher implements TextWatcher
{
	final OptionAdapter adapter;
	private final int position;

	OptionTextWatcher(OptionAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		adapter.options.put(position, s.toString());
	}
}
