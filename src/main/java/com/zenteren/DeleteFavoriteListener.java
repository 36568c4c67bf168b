/*
 * A long press on a favorites list item opens a yes/no confirmation dialog. "Yes" hands the
 * listener, its mode and the pressed position to FavoriteDialogListener, and "No" only closes the
 * dialog.
 */
package com.zenteren;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteFavoriteListener implements android.widget.AdapterView.OnItemLongClickListener
{
	final CollectionActivity activity;
	private final int mode;
	DeleteFavoriteListener(CollectionActivity activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id)
	{
		new AlertDialog.Builder(activity).setTitle("确认")
				.setMessage("确定删除该收藏吗？")
				.setPositiveButton("是", new FavoriteDialogListener(this, mode, position))
				.setNegativeButton("否", null).show();
		// Returning true consumes the long press, so the list does not also fire a normal item
		// click for it.
		return true;
	}
}
