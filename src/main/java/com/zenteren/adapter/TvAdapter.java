/*
 * Lists TV video items in plain rows and opens the tapped one in DetailActivity as a "video".
 * setTvs replaces the list, turning null into an empty list, and appendTvs adds to it for paging.
 * Both notify the list. getView reuses rows from item_video2 through the view tag. It fills the
 * title, the padded hit and comment counts and the content, and it starts an async image load with
 * no default picture.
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
import com.zenteren.bean.TV;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

public class TvAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private ArrayList<TV> tvs = new ArrayList<TV>();
	private Context context;

	public TvAdapter(Context context)
	{
		this.context = context;
	}

	public void setTvs(ArrayList<TV> tvs)
	{
		this.tvs = tvs == null ? new ArrayList<TV>() : tvs;
		notifyDataSetChanged();
	}

	public void appendTvs(ArrayList<TV> tvs)
	{
		// Adds into the very list object given to setTvs, because that list is kept by reference.
		// The argument must be non-null.
		this.tvs.addAll(tvs);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return tvs.size();
	}

	@Override
	public Object getItem(int position)
	{
		return tvs.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TvViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = LinearLayout.inflate(context, R.layout.item_video2, null);
			viewHolder = new TvViewHolder(this);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.hitsView = (TextView) convertView.findViewById(R.id.views);
			viewHolder.discussView = (TextView) convertView.findViewById(R.id.comments);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (TvViewHolder) convertView.getTag();
		viewHolder.titleView.setText(tvs.get(position).getTitle());
		viewHolder.hitsView.setText("  "+tvs.get(position).getHits());
		viewHolder.discussView.setText("  "+tvs.get(position).getDiscuss());
		// Appending "" makes the call take any value, and Java turns a null content into the text
		// "null".
		viewHolder.contentView.setText(tvs.get(position).getContent()+"");
		((NetworkActivity) context).ajaxRequester.loadImage(viewHolder.imageView, tvs.get(position).getPhoto_url1());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("type", "video");
		// The item comes from the parent's adapter, so the position stays correct even if the list
		// wraps this adapter.
		intent.putExtra("json", JsonParser.gson.toJson(parent.getAdapter().getItem(position)));
		context.startActivity(intent);
	}
}
