/*
 * Shows the signed-in user's profile from the "app.cfg" preferences: a masked phone number, the
 * nickname (or the phone when no nickname is stored), the sex, and a badge and avatar chosen by
 * level. One button closes the screen and another opens the password screen. Logout asks for
 * confirmation, then blanks the stored account values and returns to MainActivity. onCreate must
 * bind the views and load sp before any display code, because that code writes into the bound
 * fields and getImg_level reads sp.
 */
package com.cytatec.weizhuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.cytatec.util.MyDialog;

public class User_Activity extends Activity {


    /**
     * Set in onCreate and read later by getImg_level, so it must be assigned before that call.
     */
    SharedPreferences sp;
    @Bind(R.id.txt_phone)
    TextView txt_phone;
    @Bind(R.id.txt_sex)
    TextView txt_sex;
    @Bind(R.id.img_header)
    ImageView img_header;
    @Bind(R.id.img_level)
    ImageView img_level;
    @Bind(R.id.txt_nickname)
    TextView txt_nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required lookups fail.
        setContentView(R.layout.activity_user_);
        ButterKnife.bind(this);
        AbViewUtil.scaleContentView((RelativeLayout)findViewById(R.id.user_layout));

        sp = getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
        String phone = sp.getString("phone","");
        // The phone must hold at least 11 characters, or one of these substring calls throws; the
        // empty default after logout is too short. For "12345678901" the head is "123" and the end
        // is "901".
        String phone_head = phone.substring(0,3);
        String phone_end = phone.substring(8,11);

        // The five asterisks replace characters 3 to 7, so "12345678901" is shown as
        // "123*****901".
        txt_phone.setText(phone_head+"*****"+phone_end);
        // An empty nickname, including the one written by logout, falls back to the full unmasked
        // phone.
        if(sp.getString("nickname","").length()==0){
            txt_nickname.setText(sp.getString("phone",""));
        }else{
            txt_nickname.setText(sp.getString("nickname",""));
        }

        // A missing key defaults to 1 and shows 男. Any other value, including the 0 written by
        // logout, shows 女.
        if(sp.getInt("sex",1)==1)
        {
            txt_sex.setText("男");
        }else
        {
            txt_sex.setText("女");
        }
       getImg_level();
    }

    /**
     * Closing here only finishes this screen; stored data is left alone.
     */
    @OnClick(R.id.imb_user_back)
    void backOnclick(){
        finish();//销毁当前Activity
    }

    @OnClick(R.id.btn_update_pwd)
    void btn_pwdOnclick(){
        Intent it = new Intent(User_Activity.this,Update_pwdActivity.class);
        startActivity(it);

    }

    /**
     * Levels 0 to 6 pick the matching a-to-g badge and avatar pair, and a missing key counts as
     * level 0. Any other value leaves both images as the layout defines them.
     */
    private void getImg_level()
    {
        int level = sp.getInt("level",0);
        if(level==0)
        {
            img_level.setImageResource(R.drawable.icon_geren_level_a);
            img_header.setImageResource(R.drawable.pic_touxiang_a);
        }else if(level==1){
            img_level.setImageResource(R.drawable.icon_geren_level_b);
            img_header.setImageResource(R.drawable.pic_touxiang_b);
        }
        else if(level==2){
            img_level.setImageResource(R.drawable.icon_geren_level_c);
            img_header.setImageResource(R.drawable.pic_touxiang_c);
        }
        else if(level==3){
            img_level.setImageResource(R.drawable.icon_geren_level_d);
            img_header.setImageResource(R.drawable.pic_touxiang_d);
        }
        else if(level==4){
            img_level.setImageResource(R.drawable.icon_geren_level_e);
            img_header.setImageResource(R.drawable.pic_touxiang_e);
        }
        else if(level==5){
            img_level.setImageResource(R.drawable.icon_geren_level_f);
            img_header.setImageResource(R.drawable.pic_touxiang_f);
        }else if(level==6){
            img_level.setImageResource(R.drawable.icon_geren_level_g);
            img_header.setImageResource(R.drawable.pic_touxiang_g);
        }
    }

    /**
     * Nothing is cleared until the confirm button is pressed; cancel only closes the dialog.
     */
    @OnClick(R.id.btn_unLogin)
    void unLoginOnclick() {
        // Both button listeners dismiss the dialog first.
        final MyDialog ad = new MyDialog(User_Activity.this);
        ad.setTitle("提示");
        ad.setMessage("确定要注销吗？");
        // 设置确定按钮，并给按钮设置一个点击侦听
        ad.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();
                // Opens the same "app.cfg" file as the sp field, so the reset affects what
                // onCreate reads next time.
                SharedPreferences sp = getSharedPreferences("app.cfg", Context.MODE_PRIVATE);
                // Resets each account key to an empty string or zero. commit writes synchronously,
                // so MainActivity sees the blank values as soon as it starts.
                sp.edit().putString("nickname", "").putString("phone", "")
                        .putString("uc_id", "").putInt("sex", 0)
                        .putString("openid", "").putInt("integral", 0)
                        .putFloat("sum_money", 0).putFloat("residue_money",0)
                        .putFloat("prentice_sum_money", 0).putFloat("today_income", 0)
                        .putInt("today_prentice", 0).putFloat("share_num", 0)
                        .putInt("level", 0).putInt("prentice_num", 0)
                        .putString("headimgurl", "")
                        .putFloat("rate", 0).putString("shoutu_url","").commit();
                // MainActivity is started and then this screen is finished, so Back does not
                // return to the cleared profile.
                Intent it = new Intent(
                        User_Activity.this,
                        MainActivity.class);
                startActivity(it);
                finish();
                msg("注销成功！");
            }
        });
        // 设置取消按钮，点击后只关闭对话框
        ad.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

    }

    /**
     * Shows a long toast.
     */
    private void msg(String msg)
    {
        Toast.makeText(User_Activity.this,msg,Toast.LENGTH_LONG).show();
    }

}
