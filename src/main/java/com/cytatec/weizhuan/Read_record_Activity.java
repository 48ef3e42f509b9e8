/*
 * Shows a list of NewsInfo items parsed from a JSON string kept under the key "json" in the
 * "app.cfg" preferences. onCreate binds the views and scales the layout. When that string is
 * non-empty, onCreate passes it to showdata, which parses it through DataService and attaches an
 * XinWenBaseAdapter to the list. The back button finishes the activity.
 */
package com.cytatec.weizhuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.cytatec.adapter.XinWenBaseAdapter;
import com.cytatec.service.DataService;

import info.NewsInfo;

import java.util.ArrayList;
import java.util.List;

public class Read_record_Activity extends AbActivity {
	@Bind(R.id.lv_read)ListView lv_read;
	private XinWenBaseAdapter adapter;
	DataService dataservice;
	List<NewsInfo> list;
	SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setAbContentView(R.layout.activity_read_record_);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.read_record_layout));
		
		sp=getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
		list = new ArrayList<>();
		dataservice = new DataService();
		String json;

		
		// A missing or empty "json" entry (default "") skips showdata, so the list gets no
		// adapter.
		if(adapter==null&&sp.getString("json", "").length()!=0){
			json=sp.getString("json", "");
			showdata(json);
		}
	}

	@OnClick(R.id.imb_read_back) void read_backOnclick(){
		this.finish();
	}
	/**
	 * 显示阅读记录中的新闻数据
	 * @param json
	 */
	private void showdata(String json) {
    	List<NewsInfo> news = dataservice.procGethotart(json);
        
        // The first call creates the adapter; a later call swaps the adapter's list and asks for a
        // redraw instead of building a new adapter.
        if(adapter==null){
        	adapter = new XinWenBaseAdapter(Read_record_Activity.this,news);
			lv_read.setAdapter(adapter);
        }else{
    		try {
    			Thread.sleep(50);
    			adapter.setToutiao_list(news);
    			adapter.notifyDataSetChanged();
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    		}
        }
   }
}
