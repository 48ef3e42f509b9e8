/*
 * Shows a list of TianxianInfo records as rows of two titles, a formatted timestamp and a status
 * icon. getView inflates money_shouzhi_item2 only when no row can be reused, binding its views
 * once through the ViewHolder kept in the tag. Every call then rewrites the row from the record at
 * that position, and formatDate turns the record's add time into date-time text.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.cytatec.model.TianxianInfo;
import com.cytatec.weizhuan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Shouzhi2Adapter extends BaseAdapter {

	private List<TianxianInfo>list;
	private Context ctx;

	public List<TianxianInfo> getList() {
		return list;
	}

	public void setList(List<TianxianInfo> list) {
		this.list = list;
	}

	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public Shouzhi2Adapter(List<TianxianInfo> list,Context ctx){
		this.list=list;
		this.ctx=ctx;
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

	// time is in seconds
	static String formatDate(long time){
		// A new formatter is built on each call and uses the default locale and time zone.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Date expects milliseconds, so seconds are scaled by 1000: 60 becomes 60000 ms, which
		// formats as 1970-01-01 00:01:00 when the default zone is UTC.
		String d=sdf.format(new Date(time*1000));
		return d;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.money_shouzhi_item2, null);
			holder = new ViewHolder(convertView);
			AbViewUtil.scaleContentView((RelativeLayout) convertView.findViewById(R.id.shouzhi_tixianLayout));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The A title goes to the view bound from shouzhi2_moneyCount, the B title to the one
		// bound from shouzhi2_state.
		holder.shenqingzhuangtai.setText(list.get(position).getA_title());
		holder.tixianzhuangtai.setText(list.get(position).getB_title());
		holder.shouzhi2_time.setText(formatDate(list.get(position).getAddtime()));
		// Only statuses 1, 10 and 20 set an icon; any other value leaves the icon from the row's
		// previous use.
		if(list.get(position).getCash_status()==1){
			holder.img_tixianstate.setImageResource(R.drawable.iconz_loading);
		}
		else if(list.get(position).getCash_status()==10){
			holder.img_tixianstate.setImageResource(R.drawable.iconz_failure);
		}
		else if(list.get(position).getCash_status()==20){
			holder.img_tixianstate.setImageResource(R.drawable.iconz_right);
		}

		return convertView;
	}

	class ViewHolder{
		@Bind(R.id.shouzhi2_state)
		TextView tixianzhuangtai;
		@Bind(R.id.shouzhi2_moneyCount)
		TextView shenqingzhuangtai;
		@Bind(R.id.shouzhi2_time)
		TextView shouzhi2_time;
		@Bind(R.id.img_tixianstate)
		ImageView img_tixianstate;
		public ViewHolder(View v){
			ButterKnife.bind(this, v);
		}
	}
}
