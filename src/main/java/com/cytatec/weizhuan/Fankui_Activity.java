/*
 * Collects a feedback message, encrypts it and posts it to the server. Typing toggles the send
 * button through editOnchanged. A send click on non-empty text opens a loading dialog, whose load
 * callback runs getdata. getdata fills a User with the stored uc_id, the Base64 text and the
 * current time, serializes it to JSON, AES-encrypts it and sends it as hex through DataService.
 * The reply's result code decides whether the screen closes.
 */
package com.cytatec.weizhuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.util.AESHelper;

import org.kymjs.kjframe.http.HttpCallBack;

public class Fankui_Activity extends AbActivity {

    @Bind(R.id.edit_fankui)
    EditText edit_fankui;
    @Bind(R.id.btn_fankui_send)
    Button btn_fankui_send;

    User user;
    DataService data;
    AbLoadDialogFragment mDialogFragment;
    AESHelper aes;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbContentView(R.layout.activity_fankui_);
        ButterKnife.bind(this);

        data = new DataService();
        user = new User();
        aes = new AESHelper();

        // getdata reads uc_id from this file at send time, so whatever value is stored when
        // sending is the one used.
        sp = this.getSharedPreferences("app.cfg",
                Context.MODE_PRIVATE);

        AbViewUtil.scaleContentView((RelativeLayout) findViewById(R.id.fankui_layout));
    }

    @OnClick(R.id.btn_fankui_send)
    void sendonclick(){
        // An empty box shows a warning toast and sends nothing; any text, even only spaces, goes
        // on to the loading dialog.
        if (edit_fankui.getText().toString().length()==0){
            msg("输入内容不能为空！");
        }else{
            showLoadPanel();
        }
    }

    public void showLoadPanel(){
        mDialogFragment = AbDialogUtil.showLoadDialog(this,
                R.drawable.progress_circular, "",AbDialogUtil.ThemeLightPanel);

        // The request starts only when the dialog reports it has loaded, so getdata runs with the
        // dialog already showing and mDialogFragment set for the later dismiss.
        mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {
            @Override
            public void onLoad() {
                getdata();
            }
        });

        mDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog){
            }
        });
    }

    private void getdata(){
        final String  uc_id = sp.getString("uc_id", "");
        user.setUc_id(uc_id);
        //内容
        String con = Base64.encodeToString(edit_fankui.getText().toString().getBytes(), Base64.DEFAULT) ;
        user.setContent(con);

        user.setReg_time(System.currentTimeMillis());

        String userjson = JSON.toJSONString(user);
        try {
            // The whole JSON is encrypted and sent as hex, two characters per byte, so a 32-byte
            // cipher text becomes 64 characters.
            byte[] enc = aes.encrypt(userjson);
            String json = AESHelper.bytesToHex(enc);
            data.fankui(json, new HttpCallBack(){
                @Override
                public void onSuccess(String t){
                    // Result code 1 keeps the screen open after showing the server message; any
                    // other code shows the message and closes the screen.
                    if (data.procGetResult(t)==1){
                        msg(data.progetMessage(t));
                    }else{
                        msg(data.progetMessage(t));
                        Fankui_Activity.this.finish();
                    }
                    mDialogFragment.dismiss();
                    super.onSuccess(t);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnTextChanged(R.id.edit_fankui)
    void editOnchanged(){
        if (edit_fankui.getText().length()>0){
            btn_fankui_send.setBackgroundResource(R.drawable.btn_tijiao_nolmal);
            btn_fankui_send.setEnabled(true);
        }else{
            btn_fankui_send.setBackgroundResource(R.drawable.btn_tijiao_disabled);
            btn_fankui_send.setEnabled(false);
        }
    }

    @OnClick(R.id.imb_fankui_back)
    void fankuiOnclick(){
        finish();
    }

    private void msg(String msg){
        Toast.makeText(Fankui_Activity.this,msg,500).show();
    }
}
