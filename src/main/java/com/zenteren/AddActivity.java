/*
 * The title field, the type dropdown and the option list feed one POST to the add_vote action.
 * showTypePopup builds the dropdown from whatever VoteTypeStore holds, and the select listener it
 * attaches receives the user's choice. submitVote reads titleInput, funType and the non-blank rows
 * of optionAdapter, so all three must be set up by onCreate first.
 */
package com.zenteren;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenteren.adapter.OptionAdapter;
import com.zenteren.adapter.VoteTypeAdapter;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.VoteTypeStore;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Publishes a vote: a title, a type from the ones the home page stored, and two or more options.
 */
public class AddActivity extends NetworkActivity {
	PopupWindow popupWindow;
	TextView anchorView;
	EditText titleInput;
	/**
	 * Sent as fun_type. It starts at 0, which is what gets sent if nothing changes it.
	 */
	int funType = 0;
	OptionAdapter optionAdapter;

	// Called after each layout: builds the type list once, then keeps it as wide as the anchor.
	void showTypePopup(int width) {
		if (popupWindow != null) {
			popupWindow.setWidth(width);
			return;
		}
		VoteTypeAdapter voteAdapter = new VoteTypeAdapter(this);
		// Types are read only on this first build. After that the same popup is reused, so types
		// saved later appear only in a new activity.
		voteAdapter.setTypes(VoteTypeStore.getVoteTypes(this));
		ListView typeList = new ListView(this);
		typeList.setAdapter(voteAdapter);
		typeList.setOnItemClickListener(new AddTypeSelectListener(this, voteAdapter));
		// Focusable so the list takes the taps. The empty background together with
		// outside-touchable lets a tap outside the popup close it.
		popupWindow = new PopupWindow(typeList, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
	}

	void submitVote() {
		JSONArray options = new JSONArray();
		// Blank rows are skipped, so rows "A", "", "B" send ["A","B"].
		for (int i = 0; i < optionAdapter.getCount(); i++) {
			if (!"".equals(optionAdapter.getItem(i))) {
				options.put(optionAdapter.getItem(i));
			}
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("title", titleInput.getText().toString());
		// All parameters are sent as text, so the int is turned into a string.
		params.put("fun_type", funType + "");
		params.put("options", options.toString());
		ajaxRequester.post("http://www.app.example/index.php?m=app&a=add_vote", params,
				new AddPublishCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add);
		titleInput = (EditText) findViewById(R.id.title_input);
		anchorView = (TextView) findViewById(R.id.vote_type);
		anchorView.setOnClickListener(new AddDropdownToggleListener(this));
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new AddLayoutListener(this));
		optionAdapter = new OptionAdapter(this);
		((ListView) findViewById(R.id.options)).setAdapter(optionAdapter);
		findViewById(R.id.add_option).setOnClickListener(new AddOptionsClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new AddSubmitClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new AddCancelClickListener(this));
		findViewById(R.id.close).setOnClickListener(new AddCloseClickListener(this));
	}
}
