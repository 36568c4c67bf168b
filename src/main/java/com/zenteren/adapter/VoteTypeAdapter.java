/*
 * Shows vote categories as rows with a title and an image. It does not handle clicks. setTypes
 * replaces the list, turning null into an empty list, and notifies the list. getView inflates
 * item_vote_type only when there is no row to reuse, and it keeps the found views in a holder on
 * the row's tag. On every call it sets the TITLE text and starts loading the IMG URL through the
 * hosting NetworkActivity's ajaxRequester, so the context must be a NetworkActivity.
 */
package com.zenteren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenteren.R;
import com.zenteren.bean.VoteType;
import com.zenteren.ui.NetworkActivity;

import java.util.ArrayList;

public class VoteTypeAdapter extends BaseAdapter
{
	private ArrayList<VoteType> types = new ArrayList<VoteType>();
	private Context context;

	public VoteTypeAdapter(Context context)
	{
		this.context = context;
	}

	public void setTypes(ArrayList<VoteType> types)
	{
		// Stored by reference, and null becomes an empty list, so getCount and getView never see
		// null.
		this.types = types == null ? new ArrayList<VoteType>() : types;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return types.size();
	}

	@Override
	public Object getItem(int position)
	{
		return types.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		VoteTypeViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = LinearLayout.inflate(context,
					R.layout.item_vote_type, null);
			viewHolder = new VoteTypeViewHolder(this);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (VoteTypeViewHolder) convertView.getTag();
		// A recycled row's image view gets a new load each time, for the URL of the item now
		// shown.
		viewHolder.titleView.setText(types.get(position).getTITLE());
		((NetworkActivity) context).ajaxRequester.loadImage(viewHolder.imageView,
				types.get(position).getIMG());
		return convertView;
	}
}
