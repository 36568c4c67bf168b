package com.zenteren;

import android.view.View;

class SelectSecondTabListener implements View.OnClickListener
{
	final CollectionActivity activity;
	SelectSecondTabListener(CollectionActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		// Skipped when already selected, so the list is not reset. Mode 2 pairs the long-click
		// handler with tvAdapter.
		if(!activity.secondTab.isSelected())
		{
			activity.firstTab.setSelected(false);
			activity.secondTab.setSelected(true);
			activity.listView.setAdapter(activity.tvAdapter);
			activity.listView.setOnItemClickListener(activity.tvAdapter);
			activity.listView.setOnItemLongClickListener(activity.createItemLongClickListener(2));
		}
	}
}
