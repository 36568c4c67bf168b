/*
 * Lists topics and opens the tapped one in DetailActivity as a "photo" item. The type string set
 * at construction decides how a click position maps to a topic. setTopics replaces the list,
 * turning null into an empty list, and appendTopics adds to it. Both notify the list. getView
 * reuses rows through the view tag and fills the title, content and a prefixed start time. It then
 * loads the topic image, with topic_banner1 as the default.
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
import com.zenteren.bean.Topic;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private ArrayList<Topic> topics = new ArrayList<Topic>();
	private Context context;
	/**
	 * Only the exact value "index" makes click positions map directly to topics. Any other value
	 * shifts them by one.
	 */
	private String type;

	public TopicAdapter(Context context, String type)
	{
		this.context = context;
		this.type = type;
	}

	public void setTopics(ArrayList<Topic> topics)
	{
		this.topics = topics == null ? new ArrayList<Topic>() : topics;
		notifyDataSetChanged();
	}

	public void appendTopics(ArrayList<Topic> topics)
	{
		// Appends into the list object held since setTopics, and the argument must be non-null.
		this.topics.addAll(topics);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return topics.size();
	}

	@Override
	public Object getItem(int position)
	{
		return topics.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TopicViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = LinearLayout.inflate(context, R.layout.item_topic, null);
			viewHolder = new TopicViewHolder(this);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (TopicViewHolder) convertView.getTag();
		viewHolder.titleView.setText(topics.get(position).getTitle());
		viewHolder.contentView.setText(topics.get(position).getContent());
		// The prefix "发起时间:" is followed by the topic's time string.
		viewHolder.timeView.setText("  发起时间:"+topics.get(position).getTime());
		((NetworkActivity) context).ajaxRequester.loadImage(viewHolder.imageView,
				topics.get(position).getPhoto_url1(), R.drawable.topic_banner1);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(context, DetailActivity.class);
		// Unlike the other adapters, this reads topics directly instead of going through the
		// parent. With any type other than "index", position 3 opens topics[2], and position 0
		// would index -1 and throw.
		if (type.equals("index"))
			intent.putExtra("json", JsonParser.gson.toJson(topics.get(position)));
		else
			intent.putExtra("json", JsonParser.gson.toJson(topics.get(position - 1)));
		intent.putExtra("type", "photo");
		context.startActivity(intent);
	}
}
