/*
 * Handles a withdrawal: shows the stored balance, lets the user pick a preset amount the balance
 * covers, and sends the request after WeChat authorization through ShareSDK. The withdraw button
 * opens a loading dialog, and its onLoad starts authorize. Platform callbacks post codes through
 * UIHandler to handleMessage. On MSG_LOGIN, handleMessage builds a User from the unionid and the
 * preferences, and getdata AES-encrypts its JSON, hex-encodes it and passes it to
 * DataService.wechatTixian. selMoney, money and mDialogFragment are shared across these steps.
 * showLoadPanel must create the dialog before any message arrives, because every handler path
 * dismisses it.
 */
package com.cytatec.weizhuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ab.activity.AbActivity;
import com.ab.fragment.AbDialogFragment;
import com.ab.fragment.AbLoadDialogFragment;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.mob.tools.utils.UIHandler;
import com.cytatec.adapter.GroupAdapter;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;
import com.cytatec.util.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.kjframe.http.HttpCallBack;

public class Wechat_money_Activity extends AbActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    DataService data;
    @Bind(R.id.txt_flag)
    TextView flag;
    @Bind(R.id.btn_txt_get_money)
    Button btn_tixian;
    @Bind(R.id.wechat_tixian_selectMoney)
    EditText wechat_selectMoney;
    @Bind(R.id.money_txt_getMoney)
    TextView txt_getmoney;
    User user;

    /**
     * Stays 0 until a picker choice passes the balance check; the request sends whatever value it
     * holds.
     */
    float selMoney;
    private PopupWindow popupWindow2;
    private ListView lv_Group1;
    private Button cannel;
    private List<String> groups1;

    private Button btn_10;
    private Button btn_30;
    private Button btn_50;
    private Button btn_100;
    private Button btn_200;
    /**
     * Balance read once in onCreate; the picker checks each amount against this value and is also
     * given it.
     */
    private float money;
    AbLoadDialogFragment mDialogFragment;

    SelectPicPopupWindow menuWindow;
    SharedPreferences sp;
    AESHelper aes;

    /**
     * Codes shared by the posters (login, onCancel, onComplete, onError) and handleMessage's
     * switch.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_wechat_money_);
        ButterKnife.bind(this);
        // Initializes ShareSDK before authorize creates any Wechat platform object.
        ShareSDK.initSDK(this);
        user = new User();
        aes = new AESHelper();
        data = new DataService();
        sp = getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
        money = sp.getFloat("residue_money", 0);
        // String.valueOf on a float keeps the decimal, so a balance of 12.5 shows as "¥12.5" and 0
        // shows as "¥0.0".
        txt_getmoney.setText("¥" + String.valueOf(money));

        AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.wechat_getmoney_layout));
    }

    @OnClick(R.id.wechat_tixian_selectMoney)
    void selOnclick() {
        // A new popup is built on each click, so menuWindow always points at the one currently
        // shown.
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick, money);
        menuWindow.showAtLocation(this.findViewById(R.id.wechat_getmoney_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.wechat_back)
    void wechatOnclick() {
        finish();//销毁当前Activity
    }

    @OnClick(R.id.btn_txt_get_money)
    void btnTixianOnclick() {
        showLoadPanel();
    }

    @OnTextChanged(R.id.wechat_tixian_selectMoney)
    void textChanged() {
        // Runs on any text change, including the picker's setText, so each pick restyles the
        // withdraw button.
        btn_tixian.setBackgroundResource(R.drawable.btn_tijiao_nolmal);
    }

    /**
     * Each amount is accepted only when money covers it. With a balance of 45, the 10 and 30
     * buttons fill the field and close the popup, while 50, 100 and 200 do nothing and leave
     * selMoney unchanged.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            btn_10 = (Button) v.findViewById(R.id.money_10);
            btn_30 = (Button) v.findViewById(R.id.money_30);
            btn_50 = (Button) v.findViewById(R.id.money_50);
            btn_100 = (Button) v.findViewById(R.id.money_100);
            btn_200 = (Button) v.findViewById(R.id.money_200);
            // The switch looks only at the clicked view's id; ids outside the five amounts fall
            // through with no effect.
            switch (v.getId()) {
                case R.id.money_10:
                    if (money >= 10) {
                        wechat_selectMoney.setText("10元");
                        selMoney = 10;
                        menuWindow.dismiss();
                    }

                    break;
                case R.id.money_30:
                    if (money >= 30) {
                        menuWindow.dismiss();
                        wechat_selectMoney.setText("30元");
                        selMoney = 30;
                    }
                    break;
                case R.id.money_50:
                    if (money >= 50) {
                        menuWindow.dismiss();
                        wechat_selectMoney.setText("50元");
                        selMoney = 50;
                    }
                    break;
                case R.id.money_100:
                    if (money >= 100) {
                        menuWindow.dismiss();
                        wechat_selectMoney.setText("100元");
                        selMoney = 100;
                    }
                    break;
                case R.id.money_200:
                    if (money >= 200) {
                        menuWindow.dismiss();
                        wechat_selectMoney.setText("200元");
                        selMoney = 200;
                    }
                    break;
            }
        }
    };

    /**
     * The duration is passed as a raw int instead of a Toast length constant.
     */
    private void msg(String msg) {
        Toast.makeText(Wechat_money_Activity.this, msg, 500).show();
    }

    //显示进度对话框
    public void showLoadPanel() {
        mDialogFragment = AbDialogUtil.showLoadDialog(this,
                R.drawable.progress_circular, "", AbDialogUtil.ThemeLightPanel);
        //监听操作
        mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

            @Override
            public void onLoad() {
                 authorize(new Wechat(Wechat_money_Activity.this));
            }
        });
        //取消操作
        mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * With a valid stored authorization that holds a unionid, MSG_LOGIN follows at once.
     * Otherwise authorization runs, and its completion posts MSG_LOGIN; handleMessage then sends
     * the withdrawal.
     */
    private void authorize(Platform plat) {
        if (plat.isValid()) {
            // The stored unionid decides whether the sign-in prompt can be skipped.
            final String userId = plat.getDb().get("unionid");
            System.out.println("===================" + plat.getDb().getUserId());
            if (!TextUtils.isEmpty(userId)) {
                login(plat.getName(), userId, null);
                return;
            }
        }
        // Registers this activity for the cancel, complete and error callbacks below.
        plat.setPlatformActionListener(this);
        //true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        // Requesting user info triggers the ACTION_USER_INFOR callbacks, which are the only ones
        // this activity acts on.
        plat.showUser(null);
    }

    /**
     * fastjson serializes the User, the AESHelper encrypts the JSON, and the bytes are hex-encoded
     * before the call to wechatTixian.
     */
    private void getdata(User userToSend) {
        String userjson = JSON.toJSONString(userToSend);
        String json;
        try {
            byte[] b = aes.encrypt(userjson);
            json = AESHelper.bytesToHex(b);
            data.wechatTixian(json, new HttpCallBack() {

                @Override
                public void onSuccess(final String response) {
                    // A result of 1 and any other result are handled the same way: the server's
                    // message is shown and the dialog is closed.
                    if (data.procGetResult(response) == 1) {
                        msg(data.progetMessage(response));
                        mDialogFragment.dismiss();

                    } else {
                        msg(data.progetMessage(response));
                        mDialogFragment.dismiss();
                    }

                    super.onSuccess(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the call returns and also after a failure in the try block, so the dialog
        // closes on both paths.
        mDialogFragment.dismiss();
    }


    @Override
    public void onClick(View arg0) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown codes, including MSG_USERID_FOUND, fall through, and the method returns false in
        // every case.
        switch (msg.what) {
            case MSG_LOGIN: {
                // Authorized: the withdrawal goes out with the platform's unionid.
                final String userId = new Wechat(this).getDb().get("unionid");
                user.setOpenid(userId);
                user.setUc_id(sp.getString("uc_id", ""));
                user.setNickname(sp.getString("nickname", ""));
                user.setPrice(selMoney);
                // reg_time is set to the send time in epoch milliseconds.
                user.setReg_time(System.currentTimeMillis());
                getdata(user);
                Toast.makeText(this, userId, 2000).show();
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                mDialogFragment.dismiss();
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                mDialogFragment.dismiss();
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            // onComplete posts this code before MSG_LOGIN, so the dialog can be dismissed here
            // before the withdrawal is sent.
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                mDialogFragment.dismiss();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        return false;
    }

    /**
     * Posts MSG_LOGIN with the platform name as obj, using this activity as the UIHandler
     * callback, so the withdrawal runs inside handleMessage.
     */
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);

    }


    /**
     * Builds the popup only on the first call, with the five preset amounts, screen width and a
     * height of 350 pixels. Both listeners are set again on every call. Choosing an item shows a
     * toast and closes the popup; selMoney is not changed.
     */
    public void showhotWeek() {
        if (popupWindow2 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_custom_popwindow_group_list, null);
            AbViewUtil.scaleContentView((RelativeLayout) view.findViewById(R.id.pop_layout));
            lv_Group1 = (ListView) view.findViewById(R.id.pop_list);
            cannel = (Button) view.findViewById(R.id.btn_pop_cannel);
            groups1 = new ArrayList<String>();
            groups1.add("10元");
            groups1.add("30元");
            groups1.add("50元");
            groups1.add("100元");
            groups1.add("200元");

            //获取窗口的宽度
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int wh = windowManager.getDefaultDisplay().getWidth();
            GroupAdapter groupAdapter = new GroupAdapter(this, groups1);
            lv_Group1.setAdapter(groupAdapter);
            popupWindow2 = new PopupWindow(view, wh, 350);
        }

        ScreenView(popupWindow2);
        lv_Group1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Toast.makeText(Wechat_money_Activity.this, "groups1.get(position)" + groups1.get(position), 1000).show();
                if (null != popupWindow2) {
                    popupWindow2.dismiss();  //选择后关闭下拉列表
                }
            }
        });

        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow2.dismiss();
            }
        });
    }

    //按屏幕宽度居中显示弹窗
    public void ScreenView(PopupWindow popupWindow) {
        // A focusable popup that can be touched outside needs the background set below to close on
        // an outside tap.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //需要设置一下此参数，点击外边可消失

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        Log.i("coder", "windowManager.getDefaultDisplay().getWidth()/2:"
                + windowManager.getDefaultDisplay().getWidth() / 2);
        Log.i("coder", "popupWindow.getWidth()/2:" + popupWindow.getWidth() / 2);
        Log.i("coder", "xPos:" + xPos);

        // The anchor is the flag view, and the x offset is measured from its left edge.
        popupWindow.showAsDropDown(flag, xPos, 0);
    }

    @Override
    public void onCancel(Platform plat, int action) {
        // Only the user-info action started by showUser is handled; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Posts MSG_AUTH_COMPLETE first and then MSG_LOGIN through login, so handleMessage can
        // send the withdrawal.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(plat.getName(), plat.getDb().getUserId(), res);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        // An error posts MSG_AUTH_ERROR, which closes the loading dialog without sending anything.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
    }


}
