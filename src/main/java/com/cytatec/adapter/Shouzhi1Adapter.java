/*
 * Binds RenwuInfo records to rows that show the title and a formatted add time. A ViewHolder is
 * stored in each row's tag, so a recycled row skips the view lookups. Time formatting is delegated
 * to Shouzhi2Adapter.formatDate. setList only swaps the list reference; the list view redraws only
 * after the adapter is notified of the change.
 */
package com.cytatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.cytatec.model.RenwuInfo;
import com.cytatec.weizhuan.R;

import java.util.List;

/**
 * Lists RenwuInfo task income records, each with a title and a time.
 */
public class Shouzhi1Adapter extends BaseAdapter {

	private List<RenwuInfo> list;
	private Context ctx;

	public List<RenwuInfo> getList() {
		return list;
	}

	public void setList(List<RenwuInfo> list) {
		this.list = list;
	}

	public Shouzhi1Adapter(List<RenwuInfo> list, Context ctx) {
		this.list = list;
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		// The list must be non-null from construction or setList onward; every count and lookup
		// reads it directly.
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
		// Scaling and holder creation happen only on first inflation, so a recycled row is never
		// scaled a second time.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.money_shouzhi_item, null);
			holder = new ViewHolder(convertView);
			AbViewUtil.scaleContentView((RelativeLayout) convertView.findViewById(R.id.shouzhi_renwulayout));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.shouzhi_title.setText(list.get(position).getTitle());
		// addtime is passed as the raw long from the record; its interpretation is left to
		// Shouzhi2Adapter.formatDate.
		holder.shouzhi_time.setText(Shouzhi2Adapter.formatDate(list.get(position).getAddtime()));
		return convertView;
	}

	class ViewHolder {
		ImageView img_renwu;
		TextView shouzhi_title;
		TextView shouzhi_time;

		public ViewHolder(View v) {
			img_renwu = (ImageView) v.findViewById(R.id.img_renwu);
			shouzhi_title = (TextView) v.findViewById(R.id.shouzhi_title);
			shouzhi_time = (TextView) v.findViewById(R.id.shouzhi_time);
		}
	}
}
