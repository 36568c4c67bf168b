/*
 * Backs a list of editable vote options, stored as an Integer-to-String map with keys 0..n-1. The
 * map starts with two empty options. addOption appends one more, using the current size as the
 * next key so the keys stay contiguous. Each row is inflated fresh and labelled "选项" plus its
 * 1-based number, and it gets an OptionTextWatcher bound to this adapter and the row position.
 */
package com.zenteren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenteren.R;

import java.util.HashMap;

public class OptionAdapter extends BaseAdapter
{
	/**
	 * Keys double as list positions, so getItem(position) and getView read the same entry by
	 * index.
	 */
	HashMap<Integer, String> options = new HashMap<Integer, String>();
	private Context context;

	public OptionAdapter(Context context)
	{
		this.context = context;
		options.put(0, "");
		options.put(1, "");
	}
	
	public void addOption()
	{
		// With keys 0 and 1 present, size() is 2, so the new empty option lands at key 2 and shows
		// as "选项3".
		options.put(options.size(), "");
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return options.size();
	}

	@Override
	public Object getItem(int position)
	{
		return options.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is never reused, so each call builds a new row and a new watcher. Old rows'
		// watchers stay attached to their own discarded EditTexts.
		convertView = LinearLayout.inflate(context, R.layout.item_option, null);
		OptionViewHolder viewHolder = new OptionViewHolder(this);
		viewHolder.titleView = (TextView) convertView.findViewById(R.id.option_num);
		viewHolder.input = (EditText) convertView.findViewById(R.id.option_content);
		viewHolder.titleView.setText("选项" + (position + 1));
		// The text is set before the watcher is added, so filling the field does not trigger the
		// new watcher.
		viewHolder.input.setText(options.get(position));
		viewHolder.input.addTextChangedListener(new OptionTextWatcher(this, position));
		return convertView;
	}
}
