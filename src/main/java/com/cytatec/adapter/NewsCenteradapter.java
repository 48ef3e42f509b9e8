/*
 * Adapts a list of PushNewsInfo entries to an AdapterView, one xiaoxi_item row per entry showing
 * its text and time. getView inflates and scales a row only when no recycled view is supplied,
 * caching the bound ViewHolder in the view's tag so later calls skip the view lookups. The context
 * and list are plain fields that the setters may replace at any time.
 */
package com.cytatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.cytatec.model.PushNewsInfo;
import com.cytatec.weizhuan.R;

import java.util.List;

public class NewsCenteradapter extends BaseAdapter {
	private Context ctx;
	private List<PushNewsInfo> list;

	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public List<PushNewsInfo> getList() {
		return list;
	}

	public void setList(List<PushNewsInfo> list) {
		this.list = list;
	}

	/**
	 * Parameters come context first, then list, the reverse order of the other two adapters here.
	 */
	public NewsCenteradapter(Context ctx, List<PushNewsInfo>list) {
		this.ctx = ctx;
		this.list=list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.xiaoxi_item, null);
			holder = new ViewHolder(convertView);
			AbViewUtil.scaleContentView((RelativeLayout) convertView.findViewById(R.id.xiaoxi_item_layout));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// getContext() is the record's own getter and is unrelated to the adapter's Context field.
		holder.txt_xiaoxi_title
		.setText(list.get(position).getContext());
		holder.txt_xiaoxi_time
		.setText(list.get(position).getTime());
	

		return convertView;
	}
	class ViewHolder {
		@Bind(R.id.txt_xiaoxi_time)
		TextView txt_xiaoxi_time;
		@Bind(R.id.txt_xiaoxi_title)
		TextView txt_xiaoxi_title;
		public ViewHolder(View v){
			ButterKnife.bind(this, v);
		}
	}
}
