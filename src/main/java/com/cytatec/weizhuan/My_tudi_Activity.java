/*
 * Shows the user's apprentice list under summary figures read from shared preferences, with
 * pull-down refresh and pull-up paging. The first load goes through showLoadPanel, whose dialog
 * calls getdata for page 1. A header refresh resets page to 1 and calls getdata, which replaces
 * the adapter's contents. A footer load increments page and calls footdata, which appends the new
 * page through footload. Both requests send uc_id and page as AES-encrypted, hex-encoded JSON
 * through DataService.gettudiInfo. The shared `list` field always holds only the most recently
 * received page.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.alibaba.fastjson.JSON;
import com.cytatec.adapter.MytudiAdapter;
import com.cytatec.model.MytuidiInfo;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;
import com.cytatec.util.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpCallBack;

public class My_tudi_Activity extends AbActivity implements
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	DataService data;
	SharedPreferences sp;
	/**
	 * Replaced by every successful response and never accumulated; appending happens in the
	 * adapter's own list.
	 */
	List<MytuidiInfo> list;
	AbLoadDialogFragment mDialogFragment;
	private MytudiAdapter adapter; // adapter数据适配器
	User user;
	AESHelper aes;
	/**
	 * Page number, starting at 1, sent as p; onFooterLoad raises it and failures lower it again.
	 */
	int page = 1; //页码

	// 组件
	@Bind(R.id.txt_shouyi_today)
	TextView txt_shouyi_today;
	@Bind(R.id.tudi_txt_fencheng)
	TextView tudi_fencheng;
	@Bind(R.id.refreshView_tudi)
	AbPullToRefreshView refreshview;
	@Bind(R.id.txt_tudi_sum)
	TextView txt_tudi_sum;
	@Bind(R.id.Lv_Mytudi)
	ListView lv_Mytudi;
	@Bind(R.id.txt_tudi_today)
	TextView txt_tudi_today;
	@Bind(R.id.txt_tudi_jiangli)
	TextView txt_tudi_jiangli;
	@Bind(R.id.txt_tudi_none)
	TextView txt_none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_my_tudi_);
		ButterKnife.bind(this);
		// *********************设置刷新View************************************
		refreshview.onHeaderRefreshFinish();
		refreshview.onFooterLoadFinish();
		// Registering this activity routes pull-down to onHeaderRefresh and pull-up to
		// onFooterLoad.
		refreshview.setOnHeaderRefreshListener(this);
		refreshview.setOnFooterLoadListener(this);
		// 设置滚动时的颜色、图片
		refreshview.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		refreshview.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		// ******************************************************************
		user = new User();
		aes = new AESHelper();
		data = new DataService();
		list = new ArrayList<MytuidiInfo>();
		sp = getSharedPreferences("app.cfg", Activity.MODE_PRIVATE);
		// These figures come only from preferences, defaulting to 0, and are not refreshed by the
		// requests on this screen.
		tudi_fencheng.setText(sp.getFloat("prentice_sum_money", 0f) + "元");
		txt_tudi_today.setText("今日收徒:" + sp.getInt("today_prentice", 0) + "人");
		txt_shouyi_today.setText("今日收益:" + sp.getFloat("today_income", 0f)
				+ "元");
		txt_tudi_sum.setText("徒弟总数:" + sp.getInt("prentice_num", 0) + "人");
		// Levels 0 and 1 show 5%, 2 and 3 show 10%, 4 shows 15%, 5 shows 20%, and 6 shows 25%; any
		// other level leaves the text as the layout set it.
		if (sp.getInt("level", 0) == 0) {
			txt_tudi_jiangli.setText("收徒奖励:5%");
		} else if (sp.getInt("level", 0) == 1) {
			txt_tudi_jiangli.setText("收徒奖励:5%");
		} else if (sp.getInt("level", 0) == 2) {
			txt_tudi_jiangli.setText("收徒奖励:10%");
		} else if (sp.getInt("level", 0) == 3) {
			txt_tudi_jiangli.setText("收徒奖励:10%");
		} else if (sp.getInt("level", 0) == 4) {
			txt_tudi_jiangli.setText("收徒奖励:15%");
		} else if (sp.getInt("level", 0) == 5) {
			txt_tudi_jiangli.setText("收徒奖励:20%");
		} else if (sp.getInt("level", 0) == 6) {
			txt_tudi_jiangli.setText("收徒奖励:25%");
		}
		// 自适应屏幕
		RelativeLayout my_tudi = (RelativeLayout) this
				.findViewById(R.id.my_tudi_layout);
		AbViewUtil.scaleContentView(my_tudi);

		// 网络请求数据
		showLoadPanel();
	}

	/**
	 * 请求当前页数据
	 */
	private void getdata() {
		user.setUc_id(sp.getString("uc_id", ""));
		user.setP(page);
		String userjson = JSON.toJSONString(user);
		// 加密
		try {
			byte[] b = aes.encrypt(userjson);
			String json = AESHelper.bytesToHex(b);
			// 网络请求去数据
			data.gettudiInfo(json, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					// A result other than 1 leaves the list untouched; the dialog is still closed
					// by onFinish.
					if (data.procGetResult(t) == 1) {
						// 获取数据
						list = data.progettuidiInfo(t);
						showlvdata();
					}
					super.onSuccess(t);
				}

				@Override
				public void onFinish() {
					// a refusal or a failed request closes the load dialog too
					mDialogFragment.dismiss();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs right after the request is sent rather than in the callback, so the header's
		// refresh state ends before the data arrives.
		refreshview.onHeaderRefreshFinish();
	}

	/**
	 * 加载dialog
	 */
	public void showLoadPanel() {

		mDialogFragment = AbDialogUtil.showLoadDialog(My_tudi_Activity.this,
				R.drawable.progress_circular, "", AbDialogUtil.ThemeLightPanel);
		// 加载数据
		mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {
			@Override
			public void onLoad() {
				getdata();
			}
		});
		mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});

	}

	/**
	 * 显示数据
	 */
	private void showlvdata() {
		// The adapter is created only when a response holds at least one entry. An empty first
		// response shows txt_none, hides the refresh view and leaves the adapter null, so the next
		// response comes back to this branch.
		if (adapter == null) {
			if (list.size() == 0) {
				txt_none.setVisibility(View.VISIBLE);
				txt_none.setText("您还没有徒弟哦！快去收徒吧~");
				refreshview.setVisibility(View.INVISIBLE);
			}else {
				txt_none.setVisibility(View.INVISIBLE);
				refreshview.setVisibility(View.VISIBLE);
				adapter = new MytudiAdapter(list, this);

				lv_Mytudi.setAdapter(adapter);
			}
		

		} else {
			// setList replaces the contents, so a header refresh returning page 1 drops any pages
			// appended earlier.
			adapter.setList(list);
			adapter.notifyDataSetChanged();
		}
		mDialogFragment.dismiss();
	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.imb_mytudi_back)
	void backOnclick() {
		finish();
	}

	/**
	 * 徒弟分成
	 */
	@OnClick(R.id.tudi_fencheng_help)
	void fenchengOnclick() {
		// Builds an information dialog whose only button dismisses it.
		final MyDialog ad = new MyDialog(this);
		ad.setTitle("徒弟分成");
		ad.setMessage("徒弟分享文章获得收入后，师傅可以额外获得奖励分成，永久有效!\n\n会员等级越高,获得分成比例越高,最高可达25%（详情进入  我——新手学堂——我的等级    页面查看）");
		ad.setPositiveButton("好的", new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ad.dismiss();
			}
		});
	}

	/**
	 * 加载数据
	 * 
	 * @param data
	 */
	private void footload(String data) {

		// Appends the newly received page to the adapter's list. For example, 10 shown entries
		// plus a page of 10 gives 20. Without an adapter the page is dropped.
		if (adapter != null) {
			adapter.getList().addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshview.onFooterLoadFinish();
	}

	private void footdata() {
		// Same request as getdata, but page has already been advanced by onFooterLoad.
		user.setUc_id(sp.getString("uc_id", ""));
		user.setP(page);
		String userjson = JSON.toJSONString(user);
		// 加密
		try {
			byte[] b = aes.encrypt(userjson);
			String json = AESHelper.bytesToHex(b);
			// 网络请求去数据
			data.gettudiInfo(json, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					if (data.procGetResult(t) == 1) {
							
						// 获取数据
						list = data.progettuidiInfo(t);
						footload(t);
					} else {
						// A result other than 1 undoes the increment, so page again matches the
						// last page appended.
						page--;
						refreshview.onFooterLoadFinish();
					}
					super.onSuccess(t);
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					// the page did not arrive: the next pull-up asks for it again
					page--;
					refreshview.onFooterLoadFinish();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//上啦刷新
	@Override
	public void onFooterLoad(AbPullToRefreshView arg0) {
		// page advances before the request, so the first pull-up asks for page 2; a refused or
		// failed request steps it back.
		page++;
		footdata();
	}

	//下啦刷新
	@Override
	public void onHeaderRefresh(AbPullToRefreshView arg0) {
		// Restarting at page 1 means the next pull-up asks for page 2 again.
		page = 1 ;
		getdata();
	}


}
