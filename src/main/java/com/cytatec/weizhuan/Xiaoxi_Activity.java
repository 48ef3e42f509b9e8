/*
 * Lists stored push messages and opens a screen that matches each message's type. onCreate binds
 * the views, scales the layout, creates a PushService and calls showdata. showdata loads every
 * message with findAll and hands the list to NewsCenteradapter. A tap looks the message up in the
 * adapter and starts HuodongwebActivity, Money_shouzhiActivity or WebViewActivity.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ab.util.AbViewUtil;
import com.cytatec.adapter.NewsCenteradapter;
import com.cytatec.model.PushNewsInfo;
import com.cytatec.service.PushService;

import java.util.List;

public class Xiaoxi_Activity extends Activity {
	@Bind(R.id.list_xiaoxi)
	ListView list_xiaoxi;
	PushService push;
	SharedPreferences sp;
	List<PushNewsInfo> list;
	private NewsCenteradapter newsadapter;
	@Bind(R.id.txt_xiaoxi_none)
	TextView txt_xiaoxi_none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiaoxi_);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView((RelativeLayout)findViewById(R.id.xiaoxi_layout));
		sp = getSharedPreferences("app.cfg", MODE_PRIVATE);
		push = new PushService(Xiaoxi_Activity.this);
		// showdata hides the empty-state text, so the size check must come after it; with zero
		// messages the text is shown again.
		showdata();

		if (list.size() == 0) {
			txt_xiaoxi_none.setVisibility(View.VISIBLE);
		}

	}

	@OnClick(R.id.imb_xiaoxi_back)
    void backOnclick(){
		finish();
	}

	private void showdata() {
		list = push.findAll();
		// The adapter is created on the first call; any later call only notifies it of a change.
		if (newsadapter == null) {
			newsadapter = new NewsCenteradapter(Xiaoxi_Activity.this, list);
			list_xiaoxi.setAdapter(newsadapter);
		} else {
			newsadapter.notifyDataSetChanged();
		}
		txt_xiaoxi_none.setVisibility(View.INVISIBLE);
	}

	@OnItemClick({R.id.list_xiaoxi})
    void onitemClick(int position){
		// position indexes the adapter's own list, so tapping the third row reads index 2.
		PushNewsInfo news = newsadapter.getList().get(position);
		int type = news.getType();
        Intent it;
		// Type 0 passes link and time, and type 1 passes no extras. Any other value, for example
		// 2, is treated as news and passes title, thumb, the news id and ispush=true.
		if (type == 0) {
			//活动
			it = new Intent(this, HuodongwebActivity.class);
			it.putExtra("link", news.getLink());
			it.putExtra("time", news.getTime());
		} else if (type == 1) {
			//收入
			it = new Intent(Xiaoxi_Activity.this, Money_shouzhiActivity.class);
		} else {
			//新闻
			it = new Intent(this,
                    WebViewActivity.class);
			System.out.println("==================" + news.getLink());
			it.putExtra("title",news.getTitle());
			it.putExtra("thumb", news.getThumb());
			System.out.println("==================" + news.getThumb());
			it.putExtra("id", news.getNews_id());
			System.out.println("==================" + news.getNews_id());
			it.putExtra("ispush", true);
		}
		startActivity(it);
	}
}
