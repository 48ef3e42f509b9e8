/*
 * Second registration step, where a password is set for the phone number passed in. onCreate fills
 * the phone field from the "phone" extra. Finish validates the two password fields and opens a
 * load dialog whose onLoad calls addpwd, which sends an encrypted User to updateInfo. prologin
 * then moves to Add_info_Activity on result 1, and skip goes straight there.
 */
package com.cytatec.weizhuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.util.AESHelper;

import org.kymjs.kjframe.http.HttpCallBack;

public class Register_pwd_Activity extends AbActivity {
	@Bind(R.id.edit_pwd_repwd)EditText repwd;
	@Bind(R.id.edit_pwd_pwd)EditText pwd;
	@Bind(R.id.edit_pwd_phone)EditText pwd_phone;
	DataService data;
    AESHelper aes;
    User user;
    AbLoadDialogFragment mDialogFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_register_pwd_);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.reg_pwd_layout));
		Intent intent=getIntent();
		// getExtras() is null when an Intent carries no extras, so this screen expects to be
		// started with extras such as the "phone" one RegisterActivity sets.
		String phone=intent.getExtras().getString("phone", "");
	    pwd_phone.setText(phone);
	    aes = new AESHelper();
	    data=new DataService();
	    user=new User();
	}
	
	@OnClick(R.id.btn_finish) void finishOnclick(){
		
		
		// A password under 6 characters is rejected first, then a mismatch with the confirm field;
		// "abc123" with confirm "abc124" passes the length check and fails the comparison.
		if (pwd.getText().toString().length()<6) 
		{
			msg("\u5bc6\u7801\u957f\u5ea6\u5fc5\u987b\u5927\u4e8e6\u4f4d");
		}else if (pwd.getText().length()==0) 
		{
			
			msg("\u8bf7\u786e\u8ba4\u5bc6\u7801\uff01");
		} else if (!pwd.getText().toString().equals(repwd.getText().toString())) {
			
			msg("\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u6838\u5b9e");
		}else {
			showLoadPanel();
		}
	}
	/**
	 * Sends the phone, password, reg_time and the uc_id from UserInfoTools.user_info, which
	 * RegisterActivity sets; user_info must be non-null before this runs.
	 */
	public void addpwd(){
		
	   user.setPhone(pwd_phone.getText().toString());
	   user.setPwd(pwd.getText().toString());
	   user.setUc_id(UserInfoTools.user_info.getUc_id());
	   user.setReg_time(System.currentTimeMillis());
	   String userJson = JSON.toJSONString(user);
	    try {
			// Same encoding as registration: JSON, AES-encrypted, then hex text.
			byte[] b=aes.encrypt(userJson);
			String euserJson = AESHelper.bytesToHex(b);
			data.updateInfo(euserJson, new HttpCallBack() {
				
				@Override
				public void onSuccess(String t) {
					System.out.println("-------\u6dfb\u52a0\u5bc6\u7801\u540e"+t);
					prologin(t);
					super.onSuccess(t);
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					// On failure only a toast shows and the dialog closes; the screen stays open
					// for another attempt.
					msg("\u4e0d\u80fd\u8fde\u63a5\u7f51\u7edc!");
					mDialogFragment.dismiss();
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 跳过按钮
	 */
	@OnClick(R.id.btn_tiaoguo) void tiaoguoOnclick(){
		
		// Skipping sets no password and just opens the next screen, leaving this one on the back
		// stack.
		Intent it = new Intent(this,Add_info_Activity.class);
		startActivity(it);
	}
	/**
	 * 加载进度对话框
	 */
	public void showLoadPanel() {

		mDialogFragment = AbDialogUtil.showLoadDialog(this,
				R.drawable.progress_circular, "", AbDialogUtil.ThemeLightPanel);
		mDialogFragment
				.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

					@Override
					public void onLoad() {
						addpwd();
					}
				});

		mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});

	}
	private void prologin(String t) {
		// Only result 1 continues to Add_info_Activity; any other value shows a generic error
		// toast. The load dialog closes either way.
		if (data.procGetResult(t)==1) {
			Intent it = new Intent(this,Add_info_Activity.class);
			startActivity(it);
		}
		else
		{
			Toast.makeText(this, "\u51fa\u73b0\u9519\u8bef\uff01", 500).show();
		}
		mDialogFragment.dismiss();
	}
	private void msg(String string) {
		Toast.makeText(this, string, 500).show();
		
	}
}
