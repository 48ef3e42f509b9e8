/*
 * Password-change screen driven by an SMS code. onCreate creates the User, AESHelper and
 * DataService shared by later calls, then at once asks the server to send a code to the phone
 * saved in "app.cfg". Each request serialises the shared User with fastjson, encrypts it,
 * hex-encodes the bytes and sends it through DataService. The callbacks branch on the numeric
 * result read from the reply. A successful code request starts a 60-second countdown on the
 * request button; a successful change closes this screen and brings up User_Activity.
 */
package com.cytatec.weizhuan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;

import org.kymjs.kjframe.http.HttpCallBack;

public class Update_pwdActivity extends AbActivity {
	/**
	 * One User object serves both requests, so fields set for the code request, such as sms_type
	 * and reg_time, are still set on it when updatepwd serialises it.
	 */
	User user;
	DataService data;
	AESHelper helper;
	@Bind(R.id.edit_update_pwd)
	EditText edit_pwd;
	@Bind(R.id.btn_update_yanzheng)
	Button btn_yanzheng;
	@Bind(R.id.edit_update_repwd)
	EditText edit_repwd;
	@Bind(R.id.edit_update_yanzheng)
	EditText edit_yanzheng;
	/**
	 * Null until a code request succeeds, which is why onDestroy checks it.
	 */
	private TimeCount time;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_update_pwd);
		ButterKnife.bind(this);
		sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
		AbViewUtil.scaleContentView((RelativeLayout) this
				.findViewById(R.id.update_pwd_layout));
		user = new User();
		helper = new AESHelper();
		data = new DataService();
		yanzheng();
	}

	@Override
	protected void onDestroy() {
		// The countdown stops with the screen; its ticks read the saved phone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	@OnClick(R.id.btn_update_yanzheng)
	void updateOnclick() {
		yanzheng();
	}

	@OnClick(R.id.btn_update_pwd)
	void btnupdate() {
		// Checks run in order and stop at the first failure: empty code, empty password, empty
		// confirmation, then mismatch. updatepwd is called only when all pass. The comparison is
		// exact, so a trailing space makes the two entries differ.
		if (edit_yanzheng.getText().length() == 0) {
			this.msg("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		} else if (edit_pwd.getText().length() == 0) {
			this.msg("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		} else if (edit_repwd.getText().length() == 0) {
			this.msg("\u8bf7\u786e\u8ba4\u5bc6\u7801");
		} else if (!edit_pwd.getText().toString()
				.equals(edit_repwd.getText().toString())) {
			this.msg("\u60a8\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u6838\u5b9e\u540e\u8f93\u5165\uff01");
		} else {
			updatepwd();
		}

	}

	@OnClick(R.id.imb_update_back)
	void backOnclick() {
		this.finish();
	}

	private void yanzheng() {
		user.setPhone(sp.getString("phone", ""));
		user.setSms_type("setP");
		user.setReg_time(System.currentTimeMillis());
		String json = JSON.toJSONString(user);
		try {
			// Any exception in this block is only printed; the user sees no message.
			byte[] b = helper.encrypt(json);
			String aesjson = AESHelper.bytesToHex(b);
			data.yanzheng(aesjson, new HttpCallBack() {
				public void onSuccess(String t) {
					// A result of 0 shows the server message, 1 starts the countdown, any other
					// value shows a general error. procGetResult is evaluated again on the same
					// response for the second branch.
					if (data.procGetResult(t) == 0) {
						msg(data.progetMessage(t));
					} else if (data.procGetResult(t) == 1) {
						System.out.println("--------\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f~~~~~~~~~~~~~~~~~~~~~~~~~");
						// 60000 ms with a 1000 ms step gives about one onTick per second, the
						// first showing about 60 seconds, before onFinish.
						time = new TimeCount(60000, 1000);
						time.start();
					} else {
						msg("\u7cfb\u7edf\u51fa\u73b0\u5f02\u5e38\uff01");
					}

					super.onSuccess(t);
				};
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Making the button clickable again lets updateOnclick request another code.
			btn_yanzheng.setText("\u91cd\u65b0\u9a8c\u8bc1");
			btn_yanzheng.setClickable(true);
			btn_yanzheng.setTextColor(0xFFDBBF80);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btn_yanzheng.setClickable(false);
			String phone = sp.getString("phone", "");
			// Characters 0–2 and 8–10 are kept, so 12345678901 shows as 123****901.
			String phone_head = phone.substring(0, 3);
			String phone_end = phone.substring(8, 11);
			btn_yanzheng.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u5230\u60a8\u7ed1\u5b9a\u7684\u624b\u673a" + phone_head + "****" + phone_end
					+ ",\u8bf7" + millisUntilFinished / 1000 + "\u79d2\u91cd\u65b0\u9a8c\u8bc1");
		}
	}

	private void msg(String msg) {
		Toast.makeText(this, msg, 500).show();
	}

	public void updatepwd() {
		// The code and new password travel in the same encrypted User, together with the saved
		// uc_id; a missing uc_id is sent as an empty string.
		user.setPhone(sp.getString("phone", ""));
		user.setPwd(edit_pwd.getText().toString());
		user.setUc_id(sp.getString("uc_id", ""));
		user.setSmsVerify(edit_yanzheng.getText().toString());
		String userJson = JSON.toJSONString(user);
		try {
			byte[] b = helper.encrypt(userJson);
			String euserJson = AESHelper.bytesToHex(b);
			data.updateInfo(euserJson, new HttpCallBack() {
				public void onSuccess(String t) {
					// Only a result of 1 counts as success; any other value just shows the
					// server's message and leaves the screen open for another try.
					if (data.procGetResult(t) == 1) {
						msg(data.progetMessage(t));
						// This screen closes before User_Activity opens, so Back from there does
						// not return here; the profile under it opens anew in its place.
						finish();
						Intent it = new Intent(Update_pwdActivity.this,
								User_Activity.class);
						it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						startActivity(it);
					} else {
						msg(data.progetMessage(t));
					}

					super.onSuccess(t);
				};
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
