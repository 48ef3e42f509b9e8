/*
 * Adapts a plain list of strings for a list view. Each row's single text view is bound to the
 * string at its position, and recycled rows are reused rather than inflated again.
 */
package com.cytatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatec.weizhuan.R;

import java.util.List;

/**
 * One text row per string, for the amount list popup.
 */
public class GroupAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public GroupAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the backing list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated only when the list view offers none to recycle; in both cases
		// the text is rebound below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_custom_popwindow_group_item_view, null);
		}
		((TextView) convertView.findViewById(R.id.txtTophotText)).setText(list.get(position));
		return convertView;
	}
}
