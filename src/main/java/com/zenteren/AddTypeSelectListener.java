/*
 * When a vote type is picked from the dropdown list, dismisses the popup, shows the type's title
 * on the anchor view and stores its id in funType, which AddSubmitClickListener checks before
 * submitting.
 */
package com.zenteren;

import android.view.View;
import android.widget.AdapterView;

import com.zenteren.adapter.VoteTypeAdapter;
import com.zenteren.bean.VoteType;

class AddTypeSelectListener implements AdapterView.OnItemClickListener {
	final AddActivity activity;
    private final VoteTypeAdapter voteAdapter;

	AddTypeSelectListener(AddActivity activity, VoteTypeAdapter voteAdapter) {
		this.activity = activity;
        this.voteAdapter = voteAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		activity.popupWindow.dismiss();
        VoteType voteType = (VoteType) voteAdapter.getItem(position);
		activity.anchorView.setText(voteType.getTITLE());
		activity.funType = voteType.getID();
    }
}
