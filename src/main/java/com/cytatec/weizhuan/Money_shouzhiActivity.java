/*
 * Shows one list that switches between task income records (type 1) and withdrawal records (type
 * 2), chosen through a radio group. Every load goes through showLoadPanel, which opens a load
 * dialog whose onLoad callback calls getshouzhiData. That method sends the user's uc_id and the
 * type as AES-encrypted, hex-encoded JSON through DataService. On a successful result the parsed
 * list goes to showRenwudata or showtixiandata, which fill the list view and close the dialog. At
 * most one of the two adapters is non-null at a time. Switching tabs therefore installs a fresh
 * adapter, while reloading the same tab refreshes the existing one.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbToastUtil;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.adapter.Shouzhi1Adapter;
import com.cytatec.adapter.Shouzhi2Adapter;
import com.cytatec.model.RenwuInfo;
import com.cytatec.model.TianxianInfo;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpCallBack;

public class Money_shouzhiActivity extends AbActivity {
	DataService data;
	User user;
	SharedPreferences sp;
	// 任务数据
	List<RenwuInfo> list_Renwu;
	RenwuInfo renwu;
	// 提现数据
	List<TianxianInfo> list_tixian;
	TianxianInfo tixian;
	/**
	 * After either show method runs, only that tab's adapter is kept and the other is set to null.
	 */
	Shouzhi1Adapter renwuAdpter; // adapter数据适配器
	Shouzhi2Adapter tixianAdapter; // adapter数据适配器
	/**
	 * Replaced on every showLoadPanel call; the show methods and the failure branch dismiss
	 * whichever dialog is current.
	 */
	AbLoadDialogFragment mDialogFragment;

	@Bind(R.id.Rg_shouzhi)
	RadioGroup rg_shouzhi;
	@Bind(R.id.rad_renwu)
	TextView rad_renwu;
	@Bind(R.id.lv_shouzhi)
	ListView lv_shouzhi;
	@Bind(R.id.txt_none)
	TextView txt_none;
	@Bind(R.id.rad_tixian)
	TextView rad_tixian;
	AESHelper aes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_money_shouzhi);
		// Must come before any use of the bound fields, such as the setTextColor calls below.
		ButterKnife.bind(this);
		RelativeLayout tr_shouzhi = (RelativeLayout) this
				.findViewById(R.id.shouzhimingxi_layout);
		AbViewUtil.scaleContentView(tr_shouzhi);
		data = new DataService();
		list_tixian = new ArrayList<TianxianInfo>();
		list_Renwu = new ArrayList<RenwuInfo>();
		tixian = new TianxianInfo();
		// Holds the uc_id, which is read again on every request; an absent key yields an empty
		// string.
		sp = getSharedPreferences("app.cfg", Activity.MODE_PRIVATE);
		aes = new AESHelper();
		user = new User();
		// Starts on the income tab, and the colours match that: white marks the active tab,
		// 0xFF919191 the inactive one.
		showLoadPanel(1);
		rad_renwu.setTextColor(Color.WHITE);
		rad_tixian.setTextColor(0xFF919191);
	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.shouzhi_back)
	void backOnclick() {
		finish();
	}

	/**
	 * 切换任务收入与提现记录
	 */
	@OnClick({ R.id.rad_renwu, R.id.rad_tixian })
	void radioClick() {
		// Anything other than rad_renwu being checked, including no selection, loads the
		// withdrawal list.
		if (rg_shouzhi.getCheckedRadioButtonId() == R.id.rad_renwu) {
			rad_renwu.setTextColor(Color.WHITE);
			rad_tixian.setTextColor(0xFF919191);
			showLoadPanel(1);
		} else {
			rad_renwu.setTextColor(0xFF919191);
			rad_tixian.setTextColor(Color.WHITE);
			showLoadPanel(2);
		}
	}

	public void showLoadPanel(final int type) {
		// Data is fetched from the dialog's onLoad callback, so the request starts only once the
		// dialog is loading.
		mDialogFragment = AbDialogUtil.showLoadDialog(
				Money_shouzhiActivity.this, R.drawable.progress_circular, "",
				AbDialogUtil.ThemeLightPanel);
		// 加载数据
		mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {
			@Override
			public void onLoad() {
				getshouzhiData(type);
			}
		});
		mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling only shows a toast; nothing in this listener stops the pending
				// request or its callback.
				AbToastUtil.showToast(Money_shouzhiActivity.this, "Load框被取消");
			}
		});

	}

	// 显示数据

	private void showRenwudata() {
		// A null adapter means this is the first load or a switch from the withdrawal tab. The
		// empty-list message is decided only in this branch, so a same-tab reload keeps the
		// earlier visibility of txt_none.
		if (renwuAdpter == null) {
			if (list_Renwu.size() == 0) {
				txt_none.setVisibility(View.VISIBLE);
				txt_none.setText("您还没有任何收入哦！");
			} else {
				txt_none.setVisibility(View.INVISIBLE);
			}
			renwuAdpter = new Shouzhi1Adapter(list_Renwu, this);
			lv_shouzhi.setAdapter(renwuAdpter);
			// Nulling the other adapter makes the next switch back take the create branch of
			// showtixiandata.
			tixianAdapter = null;
		} else {
			renwuAdpter.setList(list_Renwu);
			renwuAdpter.notifyDataSetChanged();
		}
		mDialogFragment.dismiss();
	}
	private void showtixiandata() {
		// Mirrors showRenwudata for withdrawal records and clears the income adapter.
		if (tixianAdapter == null) {
			if (list_tixian.size() == 0) {
				txt_none.setVisibility(View.VISIBLE);
				txt_none.setText("您还没有任何提现记录哦！");
			}else {
				txt_none.setVisibility(View.INVISIBLE);
			}
			tixianAdapter = new Shouzhi2Adapter(list_tixian, this);
			lv_shouzhi.setAdapter(tixianAdapter);
			renwuAdpter=null ;
		} else {
			tixianAdapter.setList(list_tixian);
			tixianAdapter.notifyDataSetChanged();
		}
	
		mDialogFragment.dismiss();
	
	}

	private void getshouzhiData(final int type) {
		// The type carried in the request tells the server which list to return; the callback uses
		// the same type to pick the parser.
		user.setType(type);
		user.setUc_id(sp.getString("uc_id", ""));
		String userjson = JSON.toJSONString(user);
		// 加密
		try {
			// The request body is the hex text of the AES ciphertext of the user JSON; an
			// exception here is only logged, and no request is sent.
			byte[] b = aes.encrypt(userjson);
			String json = AESHelper.bytesToHex(b);
			// 网络请求去数据
			data.getshouzhiInfo(json, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					System.out.println("-------------------" + t);
					// A result of 1 from procGetResult marks success. Otherwise the server's message
					// is toasted.
					if (data.procGetResult(t) == 1) {
						if (type==1) {
							// 获取数据
							list_Renwu = data.procGetRenwuInfo(t);
							// 展示数据
							showRenwudata();
						}else {
							// 获取数据
							list_tixian = data.procGetTixianInfo(t);
							// 展示数据
							showtixiandata();
						}
					} else {
						// The show methods are not called on this path, so the dialog has to be
						// dismissed here.
						msg(data.progetMessage(t));
						mDialogFragment.dismiss();
					}
					super.onSuccess(t);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 消息提示
	private void msg(String msg) {
		Toast.makeText(this, msg, 500).show();
	}

}
