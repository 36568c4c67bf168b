/*
 * Carries out a confirmed favorite deletion from a dialog. On click, it removes the entry at the
 * given position from the logged-in account's stored topics when mode is 1, or from its stored TVs
 * for any other mode. It then reloads that list from the store into the matching adapter.
 */
package com.zenteren;

import android.content.DialogInterface;

import com.zenteren.util.CollectionStore;
import com.zenteren.util.LoginStore;

class FavoriteDialogListener implements DialogInterface.OnClickListener {
	final DeleteFavoriteListener owner;
	/**
	 * 1 selects the topic list; any other value selects the TV list.
	 */
	private final int mode;
	private final int position;

	FavoriteDialogListener(DeleteFavoriteListener owner, int mode, int position) {
		this.owner = owner;
		this.mode = mode;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mode == 1) {
			CollectionStore.removeTopic(owner.activity.getApplicationContext(),
					LoginStore.getAccount(owner.activity.getApplicationContext())[0], position);
			// The adapter is given the list as re-read from the store after the removal, so it
			// shows what the store now holds rather than a locally edited copy.
			owner.activity.topicAdapter.setTopics(CollectionStore.getTopics(owner.activity,
					LoginStore.getAccount(owner.activity.getApplicationContext())[0]));
		} else {
			CollectionStore.removeTv(
					owner.activity.getApplicationContext(),
					LoginStore.getAccount(owner.activity.getApplicationContext())[0], position);
			owner.activity.tvAdapter.setTvs(CollectionStore.getTvs(owner.activity,
					LoginStore.getAccount(owner.activity.getApplicationContext())[0]));
		}
	}
}
