/*
 * Draws the account header and menu from the SharedPreferences file app.cfg. onCreateView
 * registers with EventBus, binds the views, and shows a nickname, a phone number or "未登录".
 * showLevel then shows a level badge, title and avatar. Both are computed only in onCreateView;
 * onResume does not redraw them. The menu handlers open other screens, with most of them sending a
 * user without a stored phone to LoginActivity. A "Login" event stores the posted user in
 * UserTools.user and shows a toast; onDestroy unregisters from EventBus.
 */
package com.cytatec.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.fragment.AbFragment;
import com.ab.util.AbViewUtil;
import com.cytatec.model.User;
import com.cytatec.tools.UserTools;
import com.cytatec.weizhuan.Fankui_Activity;
import com.cytatec.weizhuan.LoginActivity;
import com.cytatec.weizhuan.R;
import com.cytatec.weizhuan.Shezhi_Activity;
import com.cytatec.weizhuan.User_Activity;
import com.cytatec.weizhuan.Xiaoxi_Activity;
import com.cytatec.weizhuan.Xinshou_Activity;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Filename: MyFragment
 * Description:我设置 的界面
 */
public class MyFragment extends AbFragment {
    SharedPreferences sp;
    String Loginstate = null;
    @Bind(R.id.txt_my_nickName) TextView txtLoginstate;
    @Bind(R.id.txt_Mylevel) TextView txt_Mylevel;
    @Bind(R.id.cirimg_head) ImageView cirimg_head;
    @Bind(R.id.img_my_level) ImageView img_level;
    /**
     * 初始化系统界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        // Registration here is paired with unregister in onDestroy, so the Login subscriber stays
        // active for the fragment's whole lifetime.
        EventBus.getDefault().register(this);//加载注册事件
        ButterKnife.bind(this, view);
        AbViewUtil.scaleContentView((RelativeLayout) view.findViewById(R.id.my_layout));
        sp = getActivity().getSharedPreferences("app.cfg", getActivity().MODE_PRIVATE);
        // Example: an empty nickname with phone "13800000000" shows the phone, while a stored
        // nickname wins whatever the phone is.
        if(sp.getString("nickname", "").length()==0 && sp.getString("phone", "").length()==0){//手机号和昵称都为空的情况下
            txtLoginstate.setText("未登录");
        }else if(sp.getString("phone", "").length()!=0 && sp.getString("nickname", "").length()==0){//有手机号但没有昵称时显示手机号
            txtLoginstate.setText(sp.getString("phone", ""));
        }else{//有昵称时显示昵称
            txtLoginstate.setText(sp.getString("nickname", ""));
        }
        //判断用户的等级情况
        showLevel();
        return view;
    }

    @SuppressWarnings("deprecation")
    private void showLevel(){
        // Visibility is reset first, so only the not-logged-in branch leaves the badge hidden.
        img_level.setVisibility(View.VISIBLE);
        // Each stored level n from 1 to 6 shows title V(n+1); for example, level 3 gives
        // icon_level_d and "V4达人". A level outside 0–6 matches no branch and leaves the text and
        // images unchanged.
        if(sp.getInt("level",0) == 0){
            // At level 0 the logged-in test uses the nickname, not the phone checked by the click
            // handlers, so a user with a phone but no nickname sees "请先登录".
            if (sp.getString("nickname", "").length() == 0){
                img_level.setVisibility(View.INVISIBLE);
                txt_Mylevel.setText("请先登录");
                cirimg_head.setImageResource(R.drawable.pic_touxiang_weidenglu);
            }else {
                img_level.setImageResource(R.drawable.icon_level_a);
                txt_Mylevel.setText("V1达人");
                cirimg_head.setImageResource(R.drawable.pic_touxiang_a);
            }
            //这个是等级为0的时候
        }else if (sp.getInt("level", 0)==1){
            img_level.setImageResource(R.drawable.icon_level_b);
            txt_Mylevel.setText("V2达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_b);
        }else if (sp.getInt("level", 0)==2){
            img_level.setImageResource(R.drawable.icon_level_c);
            txt_Mylevel.setText("V3达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_c);
        }else if (sp.getInt("level", 0)==3){
            img_level.setImageResource(R.drawable.icon_level_d);
            txt_Mylevel.setText("V4达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_d);
        }else if (sp.getInt("level", 0)==4){
            img_level.setImageResource(R.drawable.icon_level_e);
            txt_Mylevel.setText("V5达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_e);
        }else if (sp.getInt("level", 0)==5){
            img_level.setImageResource(R.drawable.icon_level_f);
            txt_Mylevel.setText("V6达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_f);
        }else if (sp.getInt("level", 0)==6){
            img_level.setImageResource(R.drawable.icon_level_g);
            txt_Mylevel.setText("V7达人");
            cirimg_head.setImageResource(R.drawable.pic_touxiang_g);
        }
    }
    @OnClick(R.id.layout_fankui) void fankuiOnclick(){
        if(sp.getString("phone","").length()!=0) {
            Intent it = new Intent(getActivity(), Fankui_Activity.class);
            startActivity(it);
        }else {
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }
    }
    /**
     * Settings and the beginner guide open without any login check.
     */
    @OnClick(R.id.layout_shezhi) void shezhiOnclick(){
        Intent it = new Intent(getActivity(), Shezhi_Activity.class);
        startActivity(it);
    }
    @OnClick(R.id.layout_xiaoxi) void xiaoxiOnclick(){
        if(sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else {
            Intent it = new Intent(getActivity(), Xiaoxi_Activity.class);
            startActivity(it);
        }
    }
    @OnClick(R.id.layout_xinshou)void xinshouOnclick(){
        Intent it = new Intent(getActivity(), Xinshou_Activity.class);
        startActivity(it);
    }
    /**
     * Tapping the header row opens the profile screen for a user with a stored phone, and the
     * login screen otherwise.
     */
    @OnClick(R.id.layout_login) void cirimgOnclick(){//判断登录状态
        String phone = sp.getString("phone","");
        if (phone.length() == 0) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivity(it);
        }else{
            Intent it = new Intent(getActivity(), User_Activity.class);
            startActivity(it);
        }
    }
    //下面两个方法用来获取页面停留时间
    @Override
    public void onResume() {
        // The page name "我的" must match the one passed to onPageEnd in onPause so the visit is
        // counted.
        MobclickAgent.onPageStart("我的");
        super.onResume();

    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//取消事件注册
        super.onDestroy();
    }
    //在下面将事件接收处理架设好
    @Subscriber(tag = "Login") public void Login(User user)
    {
        // The posted user replaces the global UserTools.user, but the header text and level are
        // not redrawn here.
        UserTools.user = user;
        Toast.makeText(getActivity(), "-----登录成功！"+UserTools.user.getUc_id(), 2000).show();

    }
}
