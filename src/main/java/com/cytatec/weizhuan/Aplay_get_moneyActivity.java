/*
 * Lets the user request a cash withdrawal: it shows the stored balance, lets them pick a fixed
 * amount the balance covers, and sends account, real name and amount to the server. The three
 * input fields share one rule, kept by their text-change handlers: the submit button is enabled
 * only when all three are non-empty. Submitting opens a loading dialog whose load callback builds
 * the request, so mDialogFragment must be set before getdata's network callbacks dismiss it. The
 * balance in money and the chosen amount in sel_money are shared by onCreate, the amount picker
 * and the request.
 */
package com.cytatec.weizhuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.adapter.GroupAdapter;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;
import com.cytatec.util.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpCallBack;

public class Aplay_get_moneyActivity extends AbActivity {
	@Bind(R.id.aplay_tixian_zhanghao)
	EditText zhanghao;
	@Bind(R.id.aplay_btn_tixian)
	Button btn_tixian;
	@Bind(R.id.aplay_flag)
	TextView aplay_flag;
	@Bind(R.id.aplay_tixian_yue)
	TextView yue;
	@Bind(R.id.aplay_tixian_shiming)
	EditText shiming;
	@Bind(R.id.aplay_tixian_jine)
	EditText aplay_jine;

	/**
	 * Recreated on each tap of the amount field; itemsOnClick dismisses whichever instance is
	 * current.
	 */
	SelectPicPopupWindow menuWindow;
	AbLoadDialogFragment mDialogFragment;
	private PopupWindow popupWindow2;

	private ListView lv_Group1;

	private List<String> groups1;
	private Button cannel;
	AESHelper aes;
	User user;
	DataService data;
	SharedPreferences sp;
	private float money;
	/**
	 * Amount actually sent. It stays 0 until a picker choice succeeds, because the field text such
	 * as "10元" is only for display.
	 */
	private float sel_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setAbContentView(R.layout.activity_aplay_get_money);
		// Binding must follow setAbContentView, because it looks the views up in the layout just
		// set.
		ButterKnife.bind(this);
		user = new User();
		aes = new AESHelper();
		data = new DataService();
		ScrollView layout = (ScrollView) findViewById(R.id.aplay_tixian_layout);
		AbViewUtil.scaleContentView(layout);
		sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
		// Falls back to 0 when no balance is stored, and the label then reads "¥0.0". A float
		// concatenates with at least one decimal, so 12.5 gives "¥12.5".
		money = sp.getFloat("residue_money", 0);
		yue.setText("¥" + money);

	}

	@OnClick(R.id.aplay_tixian_jine)
	void jineOnclick() {
		// The picker receives the current balance and itemsOnClick, and is shown at the bottom of
		// the scrolling layout.
		menuWindow = new SelectPicPopupWindow(Aplay_get_moneyActivity.this, itemsOnClick, money);
		menuWindow.showAtLocation(findViewById(R.id.aplay_tixian_layout), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
	}

	/**
	 * The button is enabled only if real name, account and amount are all non-empty. The same test
	 * runs in the other two handlers, so the button follows whichever field changed last.
	 */
	@OnTextChanged(R.id.aplay_tixian_shiming)
	void shimingchanged() {
		if (shiming.getText().length() == 0 || zhanghao.getText().length() == 0
				|| aplay_jine.getText().length() == 0) {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_disabled);
			btn_tixian.setEnabled(false);
		} else {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_nolmal);
			btn_tixian.setEnabled(true);
		}
	}

	@OnTextChanged(R.id.aplay_tixian_zhanghao)
	void zhanghaochanged() {
		if (shiming.getText().length() == 0 || zhanghao.getText().length() == 0
				|| aplay_jine.getText().length() == 0) {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_disabled);
			btn_tixian.setEnabled(false);
		} else {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_nolmal);
			btn_tixian.setEnabled(true);
		}
	}

	@OnTextChanged(R.id.aplay_tixian_jine)
	void aplay_jinechanged() {
		if (shiming.getText().length() == 0 || zhanghao.getText().length() == 0
				|| aplay_jine.getText().length() == 0) {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_disabled);
			btn_tixian.setEnabled(false);
		} else {
			btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_nolmal);
			btn_tixian.setEnabled(true);
		}
	}

	@OnClick(R.id.aplay_tixian_back)
	void backOnclick() {
		finish();
	}

	//设置按钮监听
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		// A fixed amount is accepted only when the balance covers it. With money at 25, tapping 30
		// returns at once and leaves the picker open, while tapping 10 writes "10元", sets
		// sel_money to 10 and dismisses it. Writing the field also fires aplay_jinechanged.
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.money_10:
				if (money<10){
					return;
				}else{
				aplay_jine.setText("10元");
				sel_money=10;
				menuWindow.dismiss();
				}
				break;
			case R.id.money_30:
				if (money<30){
					return;
				}else{
					menuWindow.dismiss();
					aplay_jine.setText("30元");
					sel_money=30;
					}
				break;
			case R.id.money_50:
				if (money<50){
					return;}else{
				menuWindow.dismiss();
				aplay_jine.setText("50元");
				sel_money=50;
				}
				break;
			case R.id.money_100:
				if (money<100){
					return;}else{
				menuWindow.dismiss();
				aplay_jine.setText("100元");
				sel_money=100;
				}
				break;
			case R.id.money_200:
				if (money<200){
					return;}else{
				menuWindow.dismiss();
				aplay_jine.setText("200元");
				sel_money=200;
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Nothing is sent here: getdata runs from the load callback of the dialog that showLoadPanel
	 * opens.
	 */
	@OnClick(R.id.aplay_btn_tixian)
	void tixianOnclick() {
		System.out.println("-----------------点击了");
		showLoadPanel();
	}

	/**
	 * Collects the form into user, serialises it to JSON with fastjson, AES-encrypts it and sends
	 * the hex form of the cipher bytes. The server's reply is read through DataService and shown
	 * as a toast.
	 */
	private void getdata() {
		user.setAlipay(zhanghao.getText().toString());
		String realName = shiming.getText().toString();
		// getBytes uses the platform default charset, and Base64.DEFAULT ends the encoded output
		// with a line break.
		String name = Base64.encodeToString(realName.getBytes(), Base64.DEFAULT);
		System.out.println("---------------"+name);
		user.setRealname(name);
		// Takes the amount chosen in the picker, not the field text.
		user.setPrice(sel_money);
		user.setUc_id(sp.getString("uc_id", ""));
		user.setReg_time(System.currentTimeMillis());
		String userjson = JSON.toJSONString(user);
		try {
			byte[] b = aes.encrypt(userjson);
			String json = AESHelper.bytesToHex(b);
			data.aplayTixian(json, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					System.out.println("------" + t);
					// Whether the result code is 1 or not, the server's message is toasted and the
					// loading dialog is closed.
					if (data.procGetResult(t) == 1) {
						msg(data.progetMessage(t));
						mDialogFragment.dismiss();
					} else {
						msg(data.progetMessage(t));
						mDialogFragment.dismiss();
					}
					super.onSuccess(t);
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					msg("不能连接网络!");
					mDialogFragment.dismiss();
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 加载中
	 */
	public void showLoadPanel() {
		// Stores the dialog in mDialogFragment, which getdata's callbacks later dismiss; the load
		// listener below is what starts the request.
		mDialogFragment = AbDialogUtil.showLoadDialog(Aplay_get_moneyActivity.this, R.drawable.progress_circular, "",
				AbDialogUtil.ThemeLightPanel);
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

	private void msg(String msg) {
		Toast.makeText(this, msg, 500).show();

	}

	/**
	 * Builds the popup listing the five fixed amounts on the first call only and reuses it
	 * afterwards. The item and cancel listeners are set again on every call, replacing the
	 * previous ones.
	 */
	public void showhotWeek() {
		if (popupWindow2 == null) {
			View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.activity_custom_popwindow_group_list, null);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
			AbViewUtil.scaleContentView(layout);
			lv_Group1 = (ListView) view.findViewById(R.id.pop_list);
			cannel = (Button) view.findViewById(R.id.btn_pop_cannel);
			groups1 = new ArrayList<String>();
			groups1.add("10元");
			groups1.add("30元");
			groups1.add("50元");
			groups1.add("100元");
			groups1.add("200元");
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int wh = wm.getDefaultDisplay().getWidth();
			GroupAdapter groupAdapter1 = new GroupAdapter(this, groups1);
			lv_Group1.setAdapter(groupAdapter1);
			popupWindow2 = new PopupWindow(view, wh, 350);
		}
		ScreenView(popupWindow2);

		lv_Group1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				Toast.makeText(Aplay_get_moneyActivity.this, "groups1.get(position)" + groups1.get(position), 1000)
						.show();
				// setText fires aplay_jinechanged first, which sets the enabled or disabled
				// background. The lines below then replace it with btn_tixian_h when all three
				// fields are filled. This path leaves sel_money unchanged.
				aplay_jine.setText(groups1.get(position));
				if (shiming.getText().length() == 0 || zhanghao.getText().length() == 0
						|| aplay_jine.getText().length() == 0) {
				} else {
					btn_tixian.setBackgroundResource(R.drawable.btn_tixian_h);
				}
				if (popupWindow2 != null) {
					popupWindow2.dismiss();
				}
			}
		});
		cannel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow2.dismiss();
			}
		});
	}

	/**
	 * Makes the popup focusable and dismissable by a touch outside it, then shows it under
	 * aplay_flag, offset to centre it horizontally.
	 */
	public void ScreenView(PopupWindow mPopupWindow) {
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// 这个是为了点击"返回Back"也能使其消失，并且并不会影响原背景，Image背景还是在外面
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Subtracts half the popup width from half the screen width. For a 1080-pixel screen and
		// the full-width popup from showhotWeek, 540 - 540 gives 0, so the popup sits flush left.
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
		Log.i("coder", "windowManager.getDefaultDisplay().getWidth()/2:" + wm.getDefaultDisplay().getWidth() / 2);
		Log.i("coder", "popupWindow.getWidth()/2:" + mPopupWindow.getWidth() / 2);
		Log.i("coder", "xPos:" + xPos);
		mPopupWindow.showAsDropDown(aplay_flag, xPos, 0);

	}

}
