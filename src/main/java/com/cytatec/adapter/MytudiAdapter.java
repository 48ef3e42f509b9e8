/*
 * Feeds an AdapterView from a list of MytuidiInfo records. getCount and getItem read straight from
 * the list, while getView inflates a my_tudi_item row only when no recycled view is given and
 * keeps its ViewHolder in the view's tag. Each call then fills the name, reward amount and avatar
 * for the record at that position. The list and context set by the constructor or setters are
 * shared by every call, and getView needs both non-null.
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
import com.cytatec.model.MytuidiInfo;
import com.cytatec.weizhuan.R;

import java.util.List;

public class MytudiAdapter extends BaseAdapter {
	private List<MytuidiInfo>list;
	private Context ctx;
	

	public MytudiAdapter(List<MytuidiInfo> list,Context ctx){
		this.list=list;
		this.ctx=ctx;
	}
	
	
	
	
	public List<MytuidiInfo> getList() {
		return list;
	}




	/**
	 * Only swaps the reference; notifyDataSetChanged, inherited from BaseAdapter, must follow for
	 * the list to redraw.
	 */
	public void setList(List<MytuidiInfo> list) {
		this.list = list;
	}




	public Context getCtx() {
		return ctx;
	}




	public void setCtx(Context ctx) {
		this.ctx = ctx;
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
		// The position doubles as the id, so an id follows the slot, not the record, when the list
		// is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.my_tudi_item, null);
			holder = new ViewHolder(convertView);
			// Scaling runs only on freshly inflated rows; a recycled view already carries its
			// scaled layout.
			AbViewUtil.scaleContentView((RelativeLayout) convertView.findViewById(R.id.mytudi_item_layout));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getNickname must not return null, since length() is called on it; an empty name is shown
		// as three spaces.
		if(list.get(position).getNickname().length()==0){
			holder.txt_tudi_name
			.setText("   ");
		}
		else{
			holder.txt_tudi_name
			.setText(list.get(position).getNickname());
		}
		
		
		holder.txt_tudi_jiangli.setText(""+list.get(position).getSum_money());
			// Levels 0 through 6 each pick one avatar drawable; any other level leaves whatever
			// image the reused row last showed.
			if(list.get(position).getLevel()==0){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_a);
			}
			if(list.get(position).getLevel()==1){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_b);
			}
			if(list.get(position).getLevel()==2){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_c);
			}
			if(list.get(position).getLevel()==3){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_d);
			}
			if(list.get(position).getLevel()==4){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_e);
			}
			if(list.get(position).getLevel()==5){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_f);
			}
			if(list.get(position).getLevel()==6){
				holder.cirImg_touxiang.setImageResource(R.drawable.pic_touxiang_g);
			}
		
		return convertView;
	}
	
	class ViewHolder {
		@Bind(R.id.cirImg_touxiang)
		ImageView cirImg_touxiang;
		@Bind(R.id.txt_tudi_name)
		TextView txt_tudi_name;
		@Bind(R.id.txt_tudi_jiangli)
		TextView txt_tudi_jiangli;
		public ViewHolder(View v){
			ButterKnife.bind(this, v);
		}
	}

}
