/*
 * The positive button calls back into this dialog's onClick, which builds a plain-text send
 * intent. The negative button has no listener and only closes the dialog.
 */
package com.zenteren.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenteren.bean.Item;

/**
 * Asks to share the item, then hands its title and share_url to the system's share chooser.
 */
public class ShareDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private Item item;

	public ShareDialog(Context context) {
		super(context);
		setTitle("分享");
		// A message has to be set before the dialog is created for AlertDialog to have a message
		// view that setItem can change later.
		setMessage("");
		setButton(BUTTON_POSITIVE, "分享", this);
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	public void setItem(Item item) {
		this.item = item;
		setMessage(item.getTitle());
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If setItem was never called, the tap shares nothing and the dialog just closes.
		if (item != null) {
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, item.getTitle())
					.putExtra(Intent.EXTRA_TEXT, item.getTitle() + " " + item.getShare_url());
			getContext().startActivity(Intent.createChooser(send, "分享到"));
		}
	}
}
