/*
 * Runs the first registration step: requesting a verification code for a phone number and creating
 * the account. Each request serializes the shared User to JSON, AES-encrypts it, hex-encodes it
 * and sends it through DataService, and HttpCallBack methods handle the replies. Register
 * validates the phone, then the load dialog's onLoad calls login, and prologin acts on the reply,
 * saving the user and opening Register_pwd_Activity on success. A successful code request starts a
 * 60-second TimeCount that locks the code button.
 */
package com.cytatec.weizhuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.cytatec.util.MyDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kymjs.kjframe.http.HttpCallBack;

public class RegisterActivity extends AbActivity {
	@Bind(R.id.edit_yanzheng)EditText edit_yanzheng;
	@Bind(R.id.btn_reg_yanzheng)Button btn_yanzheng;
	@Bind(R.id.reg_layout_bootom)RelativeLayout bootom;
	@Bind(R.id.reg_layout_header)RelativeLayout header;
    /**
     * Set by showLoadPanel; the login callbacks and prologin dismiss it, so it must exist before
     * they run.
     */
    AbLoadDialogFragment mDialogFragment;
    DataService data;
    String euserString;
    AESHelper helper;
    @Bind(R.id.edit_phone)EditText phone;
    @Bind(R.id.edit_tuiguang)EditText tuiguang;
    SharedPreferences sp;
    /**
     * One User serves every request, so fields set by an earlier call, such as the inviter, stay
     * set for the next one.
     */
    User user;
    /**
     * Null until the first successful code request; replaced on each later one.
     */
    private TimeCount time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_register);
		ButterKnife.bind(this);
		AbViewUtil.scaleContentView((ScrollView) findViewById(R.id.scro_reg_layout));
		user = new User();
		data = new DataService();
		helper = new AESHelper();
		phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// The countdown stops with the screen.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}
 	
	
	@OnClick(R.id.btn_reg_back) void regbackOnclick(){
		this.finish();
	};
	
	
	
	/**
	 * 注册
	 */
	@OnClick(R.id.btn_register) void reg_Onclick(){
		// Checks run in order: an empty phone gives one toast, a non-matching format gives
		// another, and only a valid number opens the load dialog.
		if(phone.getText().toString().length()==0)
		{
			Toast.makeText(this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", 500).show();
		}
		else if (!isPhone(phone.getText().toString())) {
			Toast.makeText(this, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u683c\u5f0f\u4e0d\u6b63\u786e\uff0c\u8bf7\u6838\u5b9e\u540e\u8f93\u5165", 500).show();
		} 
		else 
		{
			showLoadPanel();
		}
	}
	
	
	/**
	 * 加载进度对话框
	 */
	public void showLoadPanel() {

		// login is not called here but from the dialog's onLoad callback, so the request starts
		// once the dialog loads.
		mDialogFragment = AbDialogUtil.showLoadDialog(this,
				R.drawable.progress_circular, "", AbDialogUtil.ThemeLightPanel);
		mDialogFragment
				.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

					@Override
					public void onLoad() {
						login();
					}
				});

		mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});

	}


	/**
	 * 整理数据，向服务器提交数据
	 */
	private void login() {
		 user.setReg_time(System.currentTimeMillis());
		 user.setPhone(phone.getText().toString());
		 user.setSmsVerify(edit_yanzheng.getText().toString());
		 // The referral field is optional: empty registers without an inviter. A text that is no
		 // int names no user (-1), which the server answers as an unknown code.
		 if (tuiguang.getText().toString().length()!=0) {
			 try {
				 user.setInviter(Integer.parseInt(tuiguang.getText().toString()));
			 } catch (NumberFormatException e) {
				 user.setInviter(-1);
			 }
		}else {
			 user.setInviter(0);
		}
		 String userString = JSON.toJSONString(user);
		 try {
			 byte[] b = helper.encrypt(userString);
			 euserString=AESHelper.bytesToHex(b);
			 // onSuccess hands the reply to prologin, which also closes the dialog; onFailure
			 // shows a toast and closes the dialog here.
			 data.addUser(euserString, new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					prologin(t);
					super.onSuccess(t);
				}

				@Override
				public void onLoading(long count, long current) {
					super.onLoading(count, current);
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					msg("\u4e0d\u80fd\u8fde\u63a5\u7f51\u7edc!");
					mDialogFragment.dismiss();
					super.onFailure(errorNo, strMsg);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
	
		}
		
	}
	
	/**
	 * 验证码
	 */
	@OnClick(R.id.btn_reg_yanzheng) void btn_yanzhengOnclick(){
		
		//获取输入的手机号
		String jsonphone=phone.getText().toString();
		// The code request sends the phone and reg_time plus whatever other fields the shared User
		// already holds.
		user.setPhone(jsonphone);
		user.setReg_time(System.currentTimeMillis());
		//获取json数据
		String json=JSON.toJSONString(user);
		try {
			byte[] b=helper.encrypt(json);
		    String aesjson=AESHelper.bytesToHex(b);
			data.yanzheng(aesjson, new HttpCallBack() {
				
				@Override
				public void onSuccess(String t) {
				
						// Result 0 shows the server's message, 1 starts the cooldown, and any
						// other value shows a generic error toast.
						if (data.procGetResult(t)==0) {
							msg(data.progetMessage(t));
						}else if (data.procGetResult(t)==1) {
							System.out.println("--------\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f~~~~~~~~~~~~~~~~~~~~~~~~~");
							 // Cancelling the previous countdown first keeps two timers from
							 // writing to the button at once.
							 if (time != null) {
								 time.cancel();
							 }
							 // 60000 ms in total with a tick every 1000 ms, so the button counts
							 // down from about 59 and unlocks after one minute.
							 time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
							 time.start();
						}else {
							msg("\u7cfb\u7edf\u51fa\u73b0\u5f02\u5e38\uff01");
						}
					

					super.onSuccess(t);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}
	//Toast提示
	private void msg(String msg) {
		Toast.makeText(this, msg, 500).show();
	}
	//处理网络返回的数据
	private void prologin(String t) {
		// Result 0 shows the server message. Result 1 stores the user and moves on. Result 2 opens
		// a dialog offering a retry or registration without an inviter. Any other result shows a
		// generic error.
		if (data.procGetResult(t)==0) {
			msg(data.progetMessage(t));
			mDialogFragment.dismiss();
		}else if (data.procGetResult(t)==1) {
			// The parsed user becomes the shared UserInfoTools.user_info, which
			// Register_pwd_Activity reads for uc_id; its nickname, uc_id and phone are also saved
			// to "app.cfg".
			UserInfoTools.user_info=data.procGetUser(t);
			SharedPreferences sp=getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
			sp.edit().putString("nickname",UserInfoTools.user_info.getNickname()).
			putString("uc_id",UserInfoTools.user_info.getUc_id()).
			putString("phone",UserInfoTools.user_info.getPhone()).commit();
			Intent it = new Intent(RegisterActivity.this,Register_pwd_Activity.class);
			// The typed phone goes to the next screen as the "phone" extra, which
			// Register_pwd_Activity puts in its phone field.
			it.putExtra("phone", phone.getText().toString());
			startActivity(it);
		}
		else if (data.procGetResult(t)==2) {
			mDialogFragment.dismiss();
			final MyDialog ad=new MyDialog(RegisterActivity.this);
			ad.setTitle("\u63d0\u793a");
			ad.setMessage("\u60a8\u8f93\u5165\u7684\u9080\u8bf7\u7801\u9519\u8bef\u6216\u4e0d\u5b58\u5728\uff0c\u8bf7\u9009\u62e9\uff1a");
			// The positive button only closes the dialog, so the user can edit the referral field
			// and tap register again.
			ad.setPositiveButton("\u91cd\u65b0\u586b\u5199",new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ad.dismiss();
				}
			});
			ad.setNegativeButton("\u7ee7\u7eed\u6ce8\u518c",new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ad.dismiss();
				    // The negative button resends the registration with inviter 0 and a fresh
				    // reg_time; the code already stored in user is kept.
				    user.setInviter(0);
				    user.setPhone(phone.getText().toString());
					user.setReg_time(System.currentTimeMillis());
					String userString = JSON.toJSONString(user);
					try {
						byte[] c = helper.encrypt(userString);
						euserString = AESHelper.bytesToHex(c);
						data.addUser(euserString, new HttpCallBack() {
							@Override
							public void onSuccess(String t) {
								System.out.println("==========+\u7b2c\u4e8c\u6b21\u8fd4\u56de\u7684\u6570\u636e"+t);
								// On this retry only result 1 is handled, storing the user and
								// opening Register_pwd_Activity; other results do nothing.
								if (data.procGetResult(t)==1) {
									UserInfoTools.user_info=data.procGetUser(t);
									SharedPreferences sp=getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
									sp.edit().putString("nickname",UserInfoTools.user_info.getNickname()).
									putString("uc_id",UserInfoTools.user_info.getUc_id()).
									putString("phone",UserInfoTools.user_info.getPhone()).commit();
									Intent it = new Intent(RegisterActivity.this,Register_pwd_Activity.class);
									it.putExtra("phone", phone.getText().toString());
									startActivity(it);
								}
									
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
					
		}
		else
		{
			Toast.makeText(this, "\u51fa\u73b0\u9519\u8bef\uff01", 500).show();
		}
		mDialogFragment.dismiss();
	}


	/**
	 * 匹配手机号
	 * @param inputText
	 * @return
	 */
	private boolean isPhone(String inputText) {
		// Accepts exactly 11 digits starting with 13x, 15x other than 154, or 180 or 185–189:
		// "13812345678" matches, while "15412345678" and any 10-digit number do not.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(inputText);
		return m.matches();
	}
	/*计时器
	 * 要倒计时的按钮 为负责点击再次获取验证码
    */	
	class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture, long countDownInterval){
          super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        /**
         * onFinish makes the button clickable again and restores its normal background and text
         * color.
         */
        @Override
        public void onFinish() {//计时完毕时触发
        	btn_yanzheng.setText("\u91cd\u65b0\u9a8c\u8bc1");
        	btn_yanzheng.setClickable(true);
        	btn_yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma_n);
        	btn_yanzheng.setTextColor(0xFFDBBF80);
        }
        @Override
		public void onTick(long millisUntilFinished) {//计时过程显示
		  btn_yanzheng.setClickable(false);
		  btn_yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma_d);
		  btn_yanzheng.setTextColor(Color.WHITE);
		  // Integer division drops the fraction: 45300 ms left shows "45 " followed by the label.
		  btn_yanzheng.setText((millisUntilFinished /1000)+" "+"\u91cd\u65b0\u9a8c\u8bc1");
		}
	}

}
