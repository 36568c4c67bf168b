/*
 * Lists the push messages PushReceiver saved, read once from PushMessageStore when the screen is
 * created. The adapter is also the click listener for each row.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.ListView;

import com.zenteren.adapter.PushMessageAdapter;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.PushMessageStore;

public class PushListActivity extends NetworkActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_list);
		PushMessageAdapter adapter = new PushMessageAdapter(this);
		adapter.setItems(PushMessageStore.getPushMessages(this));
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		findViewById(R.id.back).setOnClickListener(new PushListBackListener(this));
	}
}
