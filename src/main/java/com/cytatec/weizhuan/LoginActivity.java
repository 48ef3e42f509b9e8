/*
 * Login screen that signs a user in either by password or by an SMS code, switching between the
 * two with flag and the visibility of the code controls. Pressing login opens a loading dialog
 * whose load callback runs showlogin. showlogin serializes a User to JSON, AES-encrypts it,
 * hex-encodes it and sends it through DataService, and the response callback dismisses that
 * dialog. On success the returned user goes into UserInfoTools.user_info, is saved to the app.cfg
 * preferences and is posted as an event before MainActivity starts. Requesting a code starts a
 * 60-second countdown that keeps the code button disabled.
 */
package com.cytatec.weizhuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.util.AESHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kymjs.kjframe.http.HttpCallBack;
import org.simple.eventbus.EventBus;

public class LoginActivity extends AbActivity implements View.OnClickListener {

    @Bind(R.id.edit_loginname)
    EditText phone;
    @Bind(R.id.txt_to_phone)
    TextView txt_to_phone;
    @Bind(R.id.btn_login_yanzheng)
    Button btn_yanzheng;
    @Bind(R.id.txt_pwdtologin)
    TextView pwdtologin;
    @Bind(R.id.edit_loginpwd)
    EditText pwd;


    /**
     * Countdown for the code button; a new one is created each time the server accepts a code
     * request.
     */
    private TimeCount time;
    AbTitleBar titlebar = null;

    /**
     * Request payload. btn_yanzhengOnclick fills the current instance in place, while showlogin
     * replaces it with a fresh one per attempt, so a code request can carry fields left from an
     * earlier login.
     */
    User user = null;
    DataService data;

    /**
     * 0 selects password login and 1 selects SMS-code login; pwdtoOnclick and tophoneOnclick set
     * it, and showlogin reads it to decide what the pwd field's text means.
     */
    int flag = 0;
    /**
     * Assigned by showLoadPanel before showlogin runs; every login response branch dismisses it.
     */
    AbLoadDialogFragment mDialogFragment;
    AESHelper aes;
    /**
     * Preferences file app.cfg, opened in onCreate and written by updateUserinfo.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window for the soft keyboard keeps the scrolling form reachable while
        // typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAbContentView(R.layout.activity_login);
        // The root view must be a ScrollView for this cast to succeed.
        AbViewUtil.scaleContentView((ScrollView) findViewById(R.id.login_layout));

        sp = this.getSharedPreferences("app.cfg", MODE_PRIVATE);
        // Binding needs the content view set above, because it finds the annotated views in it;
        // until this line runs, the view fields are null.
        ButterKnife.bind(this);
        user = new User();
        data = new DataService();
        aes = new AESHelper();

    }

    @OnClick(R.id.txt_toregister)
    void toregOnclick() {
        Intent it = new Intent(this, RegisterActivity.class);
        startActivity(it);
    }

    private void msg(String msg) {
        Toast.makeText(this, msg, 500).show();
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.btn_login_yanzheng)
    void btn_yanzhengOnclick() {
        // Sends a login-type code request for the typed phone number; the number is not checked
        // here, so an empty field is sent as is.
        user.setPhone(phone.getText().toString());
        user.setReg_time(System.currentTimeMillis());
        user.setSms_type("login");
        String json = JSON.toJSONString(user);
        // The payload travels as the hex form of the AES-encrypted JSON; if encryption throws, the
        // trace is printed and no request is sent.
        try {
            byte[] b = aes.encrypt(json);
            String aesjson = AESHelper.bytesToHex(b);
            data.yanzheng(aesjson, new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Result 0 shows the server's own message, 1 starts the countdown, and any
                    // other value shows a generic error.
                    if (data.procGetResult(result) == 0) {
                        msg(data.progetMessage(result));
                    } else if (data.procGetResult(result) == 1) {
                        System.out.println("--------发送验证码成功~~~~~~~~~~~~~~~~~~~~~~~~~");
                        // 60 * 1000 ms with 1000 ms ticks: onTick runs about once a second,
                        // showing 59, 58 and so on, and onFinish then re-enables the button.
                        time = new TimeCount(60 * 1000, 1000);
                        time.start();
                    } else {
                        msg("系统出现异常！");
                    }
                    super.onSuccess(result);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.txt_to_phone)
    void tophoneOnclick() {
        // Switches to code login: the pwd field now takes the SMS code, the code button and the
        // link back to password login appear, and this link hides.
        flag = 1;
        pwd.setHint("请输入验证码");
        btn_yanzheng.setVisibility(View.VISIBLE);
        pwdtologin.setVisibility(View.VISIBLE);
        txt_to_phone.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.txt_pwdtologin)
    void pwdtoOnclick() {
        // Back to password login; the code button becomes invisible, but a running countdown still
        // updates it.
        flag = 0;
        pwd.setHint("请输入密码");
        btn_yanzheng.setVisibility(View.INVISIBLE);
        pwdtologin.setVisibility(View.INVISIBLE);
        txt_to_phone.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_login)
    void btnloginOnclick() {
        // Only an empty phone number is rejected here; the request itself starts from the loading
        // dialog's load callback, not from this method.
        if (phone.getText().toString().length() == 0) {
            Toast.makeText(this, "手机号不能为空", 500).show();
        } else {
            showLoadPanel();
        }
    }

    private void showlogin() {
        // In both branches a fresh User carries the phone and the current time; with flag 0 the
        // pwd text is sent as the password, otherwise as smsVerify.
        if (flag == 0) {
            System.out.println("-----------------------使用账号密码登录");
            user = new User();
            user.setPhone(phone.getText().toString());
            user.setPwd(pwd.getText().toString());
            user.setReg_time(System.currentTimeMillis());
            String userJson = JSON.toJSONString(user);
            try {
                byte[] b = aes.encrypt(userJson);
                final String eUserjson = AESHelper.bytesToHex(b);
                data.Login(eUserjson, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("++++++++++++++++++++++++++======" + result);
                        // 1 means logged in, 0 means wrong credentials, and anything else is a
                        // generic error; every branch dismisses the loading dialog.
                        if (data.procGetResult(result) == 1) {
                            mDialogFragment.dismiss();
                            Toast.makeText(LoginActivity.this, "登录成功！", 500).show();
                            // user_info must be set before updateUserinfo, which reads every saved
                            // field from it.
                            UserInfoTools.user_info = data.procGetUser(result);
                            updateUserinfo();
                            // MainActivity starts on top; this activity is not finished here.
                            Intent it = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(it);
                        } else if (data.procGetResult(result) == 0) {
                            Toast.makeText(LoginActivity.this, "用户名或密码错误！", 500).show();
                            mDialogFragment.dismiss();
                        } else {
                            Toast.makeText(LoginActivity.this, "发生错误", 500).show();
                            mDialogFragment.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Code login: same payload and handling as above, with the typed code in smsVerify
            // instead of a password.
            user = new User();
            user.setPhone(phone.getText().toString());
            user.setReg_time(System.currentTimeMillis());
            user.setSmsVerify(pwd.getText().toString());
            String userJson = JSON.toJSONString(user);
            try {
                byte[] b = aes.encrypt(userJson);
                final String eUserjson = AESHelper.bytesToHex(b);
                data.Login(eUserjson, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        if (data.procGetResult(result) == 1) {
                            mDialogFragment.dismiss();
                            Toast.makeText(LoginActivity.this, "登录成功！", 500).show();
                            UserInfoTools.user_info = data.procGetUser(result);
                            updateUserinfo();
                            Intent it = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(it);
                            super.onSuccess(result);
                        } else if (data.procGetResult(result) == 0) {
                            mDialogFragment.dismiss();
                            Toast.makeText(LoginActivity.this, "用户名或密码错误！", 500).show();
                        } else {
                            mDialogFragment.dismiss();
                            Toast.makeText(LoginActivity.this, "发生错误", 500).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void showLoadPanel() {
        // The dialog is kept in mDialogFragment so that showlogin's callbacks can dismiss it; it
        // must be assigned before its load listener runs showlogin.
        mDialogFragment = AbDialogUtil.showLoadDialog(this, R.drawable.progress_circular,
                "正在登录...", AbDialogUtil.ThemeLightPanel);
        mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {
            @Override
            public void onLoad() {
                showlogin();
            }
        });
        // Nothing in this cancel listener stops a request that has already been sent, so its
        // response callback can still run.
        mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });


    }

    @OnClick(R.id.login_back)
    void loginbackOnclick() {
        // Closes the login screen and returns to the previous one.
        finish();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Drives the code button while a code is pending: each tick disables it and shows the
     * remaining whole seconds, and finishing re-enables it with its normal look.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btn_yanzheng.setText("重新验证");
            btn_yanzheng.setClickable(true);
            btn_yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma_n);
            btn_yanzheng.setTextColor(0xffdbbf80);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btn_yanzheng.setClickable(false);
            btn_yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma_d);
            btn_yanzheng.setTextColor(Color.WHITE);
            // Integer division drops the fraction, so 4600 ms left shows as 4.
            btn_yanzheng.setText(millisUntilFinished / 1000 + " 重新验证");
        }
    }

    /**
     * Copies the logged-in user's fields into app.cfg under fixed keys, plus login set to "true".
     * commit writes synchronously, so the values are stored before the event is posted.
     */
    private void updateUserinfo() {
        sp.edit()
                .putString("nickname", UserInfoTools.user_info.getNickname())
                .putString("uc_id", UserInfoTools.user_info.getUc_id())
                .putString("phone", UserInfoTools.user_info.getPhone())
                .putInt("sex", UserInfoTools.user_info.getSex())
                .putString("openid", UserInfoTools.user_info.getOpenid())
                .putInt("integral", UserInfoTools.user_info.getIntegral())
                .putFloat("sum_money", UserInfoTools.user_info.getSum_money())
                .putFloat("residue_money", UserInfoTools.user_info.getResidue_money())
                .putFloat("prentice_sum_money", UserInfoTools.user_info.getPrentice_sum_money())
                .putFloat("today_income", UserInfoTools.user_info.getToday_income())
                .putInt("today_prentice", UserInfoTools.user_info.getToday_prentice())
                .putFloat("share_num", UserInfoTools.user_info.getShare_num())
                .putInt("level", UserInfoTools.user_info.getLevel())
                .putInt("prentice_num", UserInfoTools.user_info.getPrentice_num())
                .putString("headimgurl", UserInfoTools.user_info.getHeadimgurl())
                .putFloat("rate", UserInfoTools.user_info.getRate())
                .putString("shoutu_url", UserInfoTools.user_info.getShoutu_url())
                .putString("login", "true")
                .commit();
        // MyFragment subscribes to this tag.
        EventBus.getDefault().post(UserInfoTools.user_info, "Login");
    }

    /*
    * 验证手机格式
    */
    private boolean isPhone(String inputText) {
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(inputText);
        return m.matches();
    }

    @Override
    protected void onResume() {
        // The analytics calls are paired, onResume here and onPause below, so each visible period
        // of this screen is reported.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

}
