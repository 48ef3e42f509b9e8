/*
 * Collects a nickname and sex and sends them, with the uc_id of the user just registered, to the
 * addInfo endpoint. The request is built as User, then fastjson JSON, then AES ciphertext, then
 * hex, and goes through DataService.addInfo. On result 1 the nickname and sex are saved to the
 * "app.cfg" preferences before MainActivity starts; any other result toasts the server's message.
 * Skipping goes straight to MainActivity without sending anything.
 */
package com.cytatec.weizhuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.util.AESHelper;

import org.kymjs.kjframe.http.HttpCallBack;

/**
 * Last registration step: nickname and sex (1 = 男, 0 = 女) for the user in UserInfoTools.user_info.
 */
public class Add_info_Activity extends AbActivity implements View.OnClickListener {
	EditText edit_addnickname;
	RadioButton radioman;
	DataService data;
	AESHelper aes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_add_info_);
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.add_info_layout));
		edit_addnickname = (EditText) findViewById(R.id.edit_addnickname);
		radioman = (RadioButton) findViewById(R.id.radioman);
		findViewById(R.id.addname_back).setOnClickListener(this);
		findViewById(R.id.addname_ignore).setOnClickListener(this);
		findViewById(R.id.btn_addname_ok).setOnClickListener(this);
		data = new DataService();
		aes = new AESHelper();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addname_back:
			finish();
			break;
		// This activity is not finished here, so pressing back from MainActivity returns to it.
		case R.id.addname_ignore:
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.btn_addname_ok:
			addInfo();
			break;
		}
	}

	private void addInfo() {
		final String nickname = edit_addnickname.getText().toString();
		// Only an empty nickname is rejected; a nickname of only spaces is sent as is.
		if (nickname.length() == 0) {
			msg("昵称不能为空");
			return;
		}
		final int sex = radioman.isChecked() ? 1 : 0;
		User user = new User();
		// UserInfoTools.user_info must already hold the registered user; if it is null, this
		// throws before any request is made.
		user.setUc_id(UserInfoTools.user_info.getUc_id());
		user.setNickname(nickname);
		user.setSex(sex);
		user.setReg_time(System.currentTimeMillis());
		try {
			// If encryption fails, the catch below only logs it, so nothing is sent and no toast
			// appears.
			String json = AESHelper.bytesToHex(aes.encrypt(JSON.toJSONString(user)));
			data.addInfo(json, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					// Only result 1 counts as success; unparseable replies give -1 and toast the
					// message, which is empty in that case.
					if (data.procGetResult(t) == 1) {
						getSharedPreferences("app.cfg", MODE_PRIVATE).edit()
								.putString("nickname", nickname).putInt("sex", sex).commit();
						startActivity(new Intent(Add_info_Activity.this, MainActivity.class));
					} else {
						msg(data.progetMessage(t));
					}
					super.onSuccess(t);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void msg(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
}
