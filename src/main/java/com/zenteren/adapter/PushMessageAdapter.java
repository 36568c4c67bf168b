/*
 * Shows push messages in a list and opens one in DetailActivity when it is tapped. setItems
 * replaces the list, turning null into an empty list. getView reuses rows through the view tag and
 * fills the title and time text. onItemClick parses the message's stored JSON string and forwards
 * its "id", "type" and "cid" values as extras.
 */
package com.zenteren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenteren.DetailActivity;
import com.zenteren.R;
import com.zenteren.bean.PushMessage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private ArrayList<PushMessage> items = new ArrayList<PushMessage>();
	private Context context;

	public PushMessageAdapter(Context context)
	{
		this.context = context;
	}

	public void setItems(ArrayList<PushMessage> items)
	{
		// Stored by reference, and null becomes an empty list, so getCount never sees null.
		this.items = items == null ? new ArrayList<PushMessage>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PushMessageViewHolder viewHolder;
		// A fresh row is inflated from item_video and its views are cached in a holder on the tag.
		// A recycled row reuses the cached holder instead of searching for its views again.
		if (convertView == null)
		{
			convertView = LinearLayout.inflate(context, R.layout.item_video, null);
			viewHolder = new PushMessageViewHolder(this);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (PushMessageViewHolder) convertView.getTag();
		viewHolder.titleView.setText(items.get(position).getTitle());
		viewHolder.timeView.setText(items.get(position).getTimeStr());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		try
		{
			// The item is read through the list's own adapter, which stays correct if the list
			// wraps this adapter, for example to add header rows.
			PushMessage item = (PushMessage) parent.getAdapter().getItem(position);
			JSONObject json = new JSONObject(item.getJson());
			Intent intent = new Intent(context, DetailActivity.class);
			// getInt and getString throw JSONException if a key is missing or has the wrong type,
			// and then no activity starts.
			intent.putExtra("id", json.getInt("id"));
			intent.putExtra("type", json.getString("type"));
			intent.putExtra("cid", json.getInt("cid"));
			context.startActivity(intent);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
