/*
 * Lists TV video items in rows whose image area keeps a fixed aspect ratio, and opens the tapped
 * item in DetailActivity as a "video". The context must be both an Activity, for the screen width,
 * and a NetworkActivity, for image loading. setTvs replaces the list, and appendTvs adds to it for
 * paging. Both notify the list. getView reuses rows through the view tag and fills the title,
 * content, time, hit and comment text. It then starts an async image load with a default picture.
 */
package com.zenteren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenteren.DetailActivity;
import com.zenteren.R;
import com.zenteren.bean.TV;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.DeviceUtil;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

public class ScaledTvAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private ArrayList<TV> tvs = new ArrayList<TV>();
	private Context context;
	/**
	 * The container height is screen width × 252 / 455, multiplying first so integer division
	 * loses less. For a 1080 px wide screen, 1080 × 252 = 272160, and 272160 / 455 = 598 px.
	 */
	private final int itemHeight;
	
	public ScaledTvAdapter(Context context)
	{
		this.context = context;
		itemHeight = DeviceUtil.getScreenWidth((Activity)context) * 252 / 455;
	}

	public void setTvs(ArrayList<TV> tvs)
	{
		this.tvs = tvs == null ? new ArrayList<TV>() : tvs;
		notifyDataSetChanged();
	}

	public void appendTvs(ArrayList<TV> tvs)
	{
		// Adds into the very list object given to setTvs, because that list is kept, not copied.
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
		ScaledTvViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = LinearLayout.inflate(context, R.layout.item_video3, null);
			viewHolder = new ScaledTvViewHolder(this);
			viewHolder.container = (FrameLayout) convertView.findViewById(R.id.container);
			// The height is applied only when the row is first built. Recycled rows keep it, since
			// itemHeight never changes.
			viewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			viewHolder.hitsView = (TextView) convertView.findViewById(R.id.views);
			viewHolder.discussView = (TextView) convertView.findViewById(R.id.comments);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ScaledTvViewHolder) convertView.getTag();
		viewHolder.titleView.setText(tvs.get(position).getTitle());
		viewHolder.contentView.setText(tvs.get(position).getContent());
		viewHolder.timeView.setText(tvs.get(position).getTime());
		// The leading spaces pad the counts away from the icon beside them in the layout. The
		// concatenation also turns a number into text.
		viewHolder.hitsView.setText("  "+tvs.get(position).getHits());
		viewHolder.discussView.setText("  "+tvs.get(position).getDiscuss());
		((NetworkActivity) context).ajaxRequester.loadImage(viewHolder.imageView,
				tvs.get(position).getPhoto_url1(), R.drawable.detail_sky_video_image_default);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("type", "video");
		// The item comes from the list's adapter, serialized with Gson, and is passed as the
		// "json" extra.
		intent.putExtra("json", JsonParser.gson.toJson(parent.getAdapter().getItem(position)));
		context.startActivity(intent);
	}
}
