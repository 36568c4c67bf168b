/*
 * Validates the add form on click: the title must be non-empty, a type must be chosen and the
 * first two options filled.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class AddSubmitClickListener implements View.OnClickListener {
	final AddActivity activity;

	AddSubmitClickListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		if (activity.titleInput.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "请填写标题");
        } else if (activity.funType == 0) {
			ToastUtil.showToast(activity.getApplicationContext(), "请选择类型");
        } else {
            // the first two options are required
            for (int i = 0; i < 2; i++) {
				// The first empty option stops the loop, e.g. an empty option 2 shows the toast
				// for 选项2 and returns before the dialog opens.
				if (activity.optionAdapter.getItem(i).equals("")) {
					ToastUtil.showToast(activity.getApplicationContext(),
                            "请填写选项" + (i + 1));
                    return;
                }
            }
			activity.progressDialog.show();
			activity.submitVote();
        }
    }

}
