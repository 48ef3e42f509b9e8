/*
 * Shows one news channel as a pull-to-refresh list. The channel name passed in the arguments
 * selects a category id. A response cached under "json" in the "app.cfg" preferences is shown
 * first, then a delayed task fetches page 1 and replaces it. Every successful page-1 response
 * overwrites that cache and replaces the adapter's list. Pull-down resets page to 1 and reloads;
 * pull-up increments page and appends that page's items. The page counter is shared by both paths.
 */
package com.cytatec.topfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ab.fragment.AbFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListener;
import com.ab.util.AbViewUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cytatec.adapter.XinWenBaseAdapter;
import com.cytatec.dialog.CustomProgressDialog;
import com.cytatec.service.DataService;
import com.cytatec.util.MyDialog2;
import com.cytatec.weizhuan.R;
import com.cytatec.weizhuan.RegisterActivity;
import com.cytatec.weizhuan.WebViewActivity;

import info.NewsInfo;

import java.util.List;

import org.kymjs.kjframe.http.HttpCallBack;

public class TuijianFragment extends AbFragment implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener{
	@Bind(R.id.refreshView)AbPullToRefreshView refreshView;
	@Bind(R.id.lv_showmain)ListView lv_showmain;
	DataService dataservice;
	private AbLoadDialogFragment mDialogFragment;
	/**
	 * id is the category sent to the server. It stays 0 when the channel name matches none of the
	 * branches. page is the next page to request, starting at 1.
	 */
	int id = 0,page = 1;
	private XinWenBaseAdapter xinwen_adapter;
	SharedPreferences sp;
	CustomProgressDialog progress;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.topfragment_tuijian, container, false);
		ButterKnife.bind(this,view);
		
		RelativeLayout rl_tuijian = (RelativeLayout) view.findViewById(R.id.tuijian_fragment);
		AbViewUtil.scaleContentView(rl_tuijian);
		sp = getActivity().getSharedPreferences("app.cfg",Context.MODE_PRIVATE);
		
		dataservice = new DataService();
		// Ends any header or footer animation before listeners are attached, so the view starts
		// idle.
		refreshView.onHeaderRefreshFinish();
		refreshView.onFooterLoadFinish();
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterLoadListener(this);
		refreshView.getHeaderView().setHeaderProgressBarDrawable(getActivity().getResources().getDrawable(R.drawable.progress_circular));
		refreshView.getFooterView().setFooterProgressBarDrawable(getActivity().getResources().getDrawable(R.drawable.progress_circular));
		
		String channel = getArguments().getString("xinwendaohang");
		
		progress = new CustomProgressDialog(getActivity(),R.anim.anim_main);
		// The loading dialog appears only when nothing is cached. Its showing state is later used
		// as the "first run" signal in showTasksortData.
		if (sp.getString("json", "").length() == 0) {
			progress.show();
		}
		
		// map the channel name to its category id
		if (channel.equals("推荐")) {id = 0;}
		if (channel.equals("段子")) {id = 1;}
		if (channel.equals("搞笑")) {id = 2;}
		if (channel.equals("猎奇")) {id = 3;}
		if (channel.equals("生活")) {id = 4;}
		if (channel.equals("美女")) {id = 5;}
		if (channel.equals("励志")) {id = 6;}
		if (channel.equals("养生")) {id = 7;}
		if (channel.equals("美食")) {id = 10;}
		if (channel.equals("旅游")) {id = 11;}
		if (channel.equals("财经")) {id = 12;}
		if (channel.equals("情感")) {id = 13;}
		if (channel.equals("职场")) {id = 14;}
		if (channel.equals("育儿")) {id = 15;}
		if (channel.equals("星座")) {id = 16;}
		if (channel.equals("新闻")) {id = 17;}
		
		// xinwen_adapter is null on a fresh view, so cached data creates the adapter here before
		// the network request returns.
		if (xinwen_adapter == null && sp.getString("json", "").length() != 0) {
			String json = sp.getString("json", "");
			showdata(json);
		}
		showTasksortData();
		return view;
	}

	
	/**
	 * Reloads page 1 for pull-down refresh, refreshes the cache and replaces the list. The header
	 * is finished in onFinish so it stops on failure as well as success.
	 */
	private void showsortData() {
		dataservice.getSortNewsInfo(id,page,new HttpCallBack() {
			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}
			@Override
			public void onSuccess(String t) {
				sp.edit().putString("json", t).commit();
				showdata(t);
				super.onSuccess(t);
			}
			@Override
			public void onFinish() {
				if (progress.isShowing()) {
					progress.dismiss();
				}
				refreshView.onHeaderRefreshFinish();
				super.onFinish();
			}
		});
		
	}
	
	/**
	 * Runs the initial fetch through an AbTask after a one second sleep. Unlike showsortData, it
	 * also handles the first-launch dialog.
	 */
	private void showTasksortData() {
		AbTask mabTask = AbTask.newInstance();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {
			
			@Override
			public void update() {
				super.update();
			}
			
			@Override
			public void get() {
				try {
					Thread.sleep(1000);
					dataservice.getSortNewsInfo(id, page, new HttpCallBack() {
						@Override
						public void onLoading(long count, long current) {
							super.onLoading(count, current);
						}
						@Override
						public void onSuccess(String t) {
							sp.edit().putString("json", t).commit();
							showdata(t);
							super.onSuccess(t);
						}
						@Override
						public void onFinish() {
							// The branch runs only if the loading dialog was up, meaning no cached
							// json existed at startup. Within it, the invitation dialog appears
							// only while "isFirst" is unset or true. It is then set to false, so
							// it is offered at most once.
							if (progress.isShowing()) {
								progress.dismiss();
								
								if (sp.getBoolean("isFirst", true) && getActivity() != null) {
									
										// The window size is copied from the display into the
										// layout params handed to MyDialog2.
										WindowManager m=getActivity().getWindowManager();  
										Display d=m.getDefaultDisplay();         
										WindowManager.LayoutParams p=getActivity().getWindow().getAttributes();
										p.height=d.getHeight();
								        p.width=d.getWidth();
								        final MyDialog2 ad = new MyDialog2(p,getActivity());
										ad.setPositiveButton(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												startActivity(new Intent(getActivity(),RegisterActivity.class));
												ad.dismiss();
											}
										});
										
										ad.setBtnClose(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												ad.dismiss();
											}
										});
										sp.edit().putBoolean("isFirst", false).commit();
								}
							}
							super.onFinish();
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				super.get();
			}

		});
		mabTask.execute(item);
	}
	
	/**
	 * Parses a page-1 response. The first call creates and attaches the adapter. Later calls swap
	 * the adapter's list in place and notify the ListView, so scroll state and the adapter
	 * instance are kept.
	 */
	private void showdata(String json){
		List<NewsInfo> list = dataservice.procGethotart(json);
		
		if (xinwen_adapter == null) {
			xinwen_adapter = new XinWenBaseAdapter(getActivity(),list);
			lv_showmain.setAdapter(xinwen_adapter);
		}else{
			try {
				Thread.sleep(50);
				xinwen_adapter.setToutiao_list(list);
				xinwen_adapter.notifyDataSetChanged();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		refreshView.onHeaderRefreshFinish();
	}
	
	/**
	 * Appends a later page to the adapter's existing list. Results are dropped if no adapter
	 * exists yet, but the footer is still finished.
	 */
	private void footload(String json){
		List<NewsInfo> list = dataservice.procGethotart(json);
		if (xinwen_adapter != null) {
			xinwen_adapter.getToutiao_list().addAll(list);
			xinwen_adapter.notifyDataSetChanged();
		}
		refreshView.onFooterLoadFinish();
	}
	
	/**
	 * Footer pages are not written to the "json" cache, so the cache always holds a single page.
	 */
	private void showUpdateData() {
		dataservice.getSortNewsInfo(id,page,new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				footload(t);
				super.onSuccess(t);
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Undoes the increment from onFooterLoad, so the next pull-up asks for the same
				// page again. For example, page 2 fails, page returns to 1, and the next pull-up
				// requests 2 again.
				page--;
				refreshView.onFooterLoadFinish();
			}
		});
	}
	
	
	@OnItemClick(R.id.lv_showmain)
	void showitem(int i){
		Intent it = new Intent(getActivity(),WebViewActivity.class);
		NewsInfo news = xinwen_adapter.getToutiao_list().get(i);
		it.putExtra("link", news.getLink());
		it.putExtra("title", news.getTitle());
		it.putExtra("thumb", news.getThumb());
		it.putExtra("id", news.getId());
		startActivity(it);
	}

	
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Incremented before the request, so showUpdateData asks for the next page.
		page++;
		showUpdateData();
	}
	
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		page = 1;
		showsortData();
	}
}
