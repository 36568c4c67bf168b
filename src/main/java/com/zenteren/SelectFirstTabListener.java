package com.zenteren;

import android.view.View;

class SelectFirstTabListener implements View.OnClickListener
{
	final CollectionActivity activity;
	SelectFirstTabListener(CollectionActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		// Skipped when already selected, so the list is not reset. Mode 1 pairs the long-click
		// handler with topicAdapter.
		if(!activity.firstTab.isSelected())
		{
			activity.firstTab.setSelected(true);
			activity.secondTab.setSelected(false);
			activity.listView.setAdapter(activity.topicAdapter);
			activity.listView.setOnItemClickListener(activity.topicAdapter);
			activity.listView.setOnItemLongClickListener(activity.createItemLongClickListener(1));
		}
	}
}
