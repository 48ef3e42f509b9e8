/*
 * Shows the user's earnings from values cached in the SharedPreferences file app.cfg and refreshes
 * that cache from the server. On create and on each resume, getcaifuData first sends an encrypted,
 * hex-encoded JSON user holding only the cached uc_id. Its callback parses the answer into
 * UserInfoTools.user_info and writes every field back to the preferences. init does not wait for
 * that answer; it fills the text views from whatever the preferences hold when it runs, so values
 * written by the callback appear at a later init. Each button opens LoginActivity when no phone is
 * stored, and otherwise opens its own screen.
 */
package com.cytatec.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.socialization.Socialization;

import com.ab.fragment.AbFragment;
import com.ab.util.AbViewUtil;
import com.alibaba.fastjson.JSON;
import com.cytatec.model.User;
import com.cytatec.service.DataService;
import com.cytatec.tools.UserInfoTools;
import com.cytatec.util.AESHelper;
import com.cytatec.util.DataUrl;
import com.cytatec.weizhuan.Chengji_Activity;
import com.cytatec.weizhuan.LoginActivity;
import com.cytatec.weizhuan.Money_shouzhiActivity;
import com.cytatec.weizhuan.My_tudi_Activity;
import com.cytatec.weizhuan.R;
import com.cytatec.weizhuan.Shoutu_Activity;
import com.cytatec.weizhuan.Tixian_Activity;
import com.umeng.analytics.MobclickAgent;

import org.kymjs.kjframe.http.HttpCallBack;

public class MoneyFragment extends AbFragment{
    /**
     * Used both to send the request and, inside the callback, to read its result code and parse
     * the returned user.
     */
    DataService data;
    User user;
    /**
     * Assigned in onCreateView; init, the callback and every click handler read it, so they all
     * rely on onCreateView having run first.
     */
    SharedPreferences sp;
    AESHelper aes;
    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and nulled again by the view
     * binder's unbind.
     */
    @Bind(R.id.money_get_share) TextView money_share;
    @Bind(R.id.txt_money_shouru) TextView today_shouru;
    @Bind(R.id.money_txt_mingxi) TextView money_mingxi;
    @Bind(R.id.money_txt_havetudi)TextView money_havetudi;
    @Bind(R.id.tab_money) TableLayout tab_money;
    @Bind(R.id.money_tudiCount) TextView tudiCount;
    @Bind(R.id.money_txt_yue) TextView money_yue;
    @Bind(R.id.money_fencheng) TextView fencheng;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money, null);
        // Binding must come before init, which writes to the bound text views.
        ButterKnife.bind(this, view);
        AbViewUtil.scaleContentView((RelativeLayout) view.findViewById(R.id.money_mainlayout));
        // The preferences must be opened before getcaifuData and init, since both read from them.
        sp = getActivity().getSharedPreferences("app.cfg", getActivity().MODE_PRIVATE);
        data = new DataService();
        aes = new AESHelper();
        // The request is only started here; init on the next line renders the cached values at
        // once.
        getcaifuData();
        init();
        return view;
    }
    private void init(){
        // A missing key reads as 0, so on a fresh install the earnings show "0.0" and the counts
        // show "0人".
        Float today_income = sp.getFloat("today_income",0);
        Float share_num = sp.getFloat("share_num", 0);
        Float sum_fencheng = sp.getFloat("prentice_sum_money", 0);
        today_shouru.setText(""+today_income);
        money_share.setText(""+share_num);
        fencheng.setText(""+sum_fencheng);
        tudiCount.setText(sp.getInt("today_prentice", 0)+"人");
        // Example: a stored residue_money of 12.5 renders as "余额:12.5".
        money_yue.setText("余额:" + sp.getFloat("residue_money", 0));
        money_mingxi.setText("总收益:" + sp.getFloat("sum_money", 0));
        money_havetudi.setText(sp.getInt("prentice_num",0)+"人");
    }
    private void getcaifuData(){
        // The request user carries only uc_id; with nothing stored, it is the empty string.
        user = new User();
        user.setUc_id(sp.getString("uc_id",""));
        String userjson = JSON.toJSONString(user);
        try {
            // An exception from encryption or from starting the request is caught below and only
            // printed, so no request is sent and the cached values stay in place.
            byte[] b = aes.encrypt(userjson);
            // The server receives the ciphertext as hex text rather than raw bytes.
            String json = AESHelper.bytesToHex(b);
            data.getcaifuInfo(json, new HttpCallBack(){
                @Override public void onSuccess(String t) {
                    // The cache is rewritten only when procGetResult returns 1; any other result
                    // leaves the stored values untouched.
                    if (data.procGetResult(t) == 1){
                        System.out.println("更新数据成功了哦~~~~~~~~~~~~~~~~~~~~~~");
                        // This assignment must precede updateUserinfo, which reads every value
                        // from UserInfoTools.user_info.
                        UserInfoTools.user_info = data.procGetUser(t);//把最新的用户信息存到xml文件里面
                        updateUserinfo();
                    }
                    super.onSuccess(t);
                }});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Writes the same keys that init and the click handlers read, so a new phone value from the
     * server also changes which screen the buttons open. commit writes synchronously before
     * returning.
     */
    private void updateUserinfo(){
        sp.edit()
                .putString("nickname", UserInfoTools.user_info.getNickname())
                .putString("uc_id", UserInfoTools.user_info.getUc_id())
                .putString("phone", UserInfoTools.user_info.getPhone())
                .putInt("sex", UserInfoTools.user_info.getSex())
                .putString("openid", UserInfoTools.user_info.getOpenid())
                .putInt("integral", UserInfoTools.user_info.getIntegral())
                .putFloat("sum_money", UserInfoTools.user_info.getSum_money())
                .putFloat("residue_money",UserInfoTools.user_info.getResidue_money())
                .putFloat("prentice_sum_money",UserInfoTools.user_info.getPrentice_sum_money())
                .putFloat("today_income",UserInfoTools.user_info.getToday_income())
                .putInt("today_prentice",UserInfoTools.user_info.getToday_prentice())
                .putFloat("share_num",UserInfoTools.user_info.getShare_num())
                .putInt("level",UserInfoTools.user_info.getLevel())
                .putInt("prentice_num",UserInfoTools.user_info.getPrentice_num())
                .putString("headimgurl",UserInfoTools.user_info.getHeadimgurl())
                .putFloat("rate",UserInfoTools.user_info.getRate())
                .putString("shoutu_url",UserInfoTools.user_info.getShoutu_url())
                .commit();
    }
    @OnClick(R.id.money_btn_tixian)void tixianOnClick(){//提现账户信息，判断是否有登陆状态
        // Login state is judged only by the stored phone: an empty string routes to LoginActivity,
        // and any other value routes to the withdrawal screen.
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivity(it);
        }else{
            Intent it = new Intent(getActivity(), Tixian_Activity.class);
            startActivity(it);
        }
    }
    @OnClick(R.id.money_btn_havetudi)void tudiOnclick(){//跳转到我的徒弟
        // Same phone check as the other handlers; a logged-in user gets the list of their own
        // apprentices.
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else {
            Intent it = new Intent(getActivity(), My_tudi_Activity.class);
            startActivity(it);
        }

    }
    @OnClick(R.id.money_btn_shoutu)void shoutuOnclick(){//跳转到收徒文章界面
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else {
            Intent it = new Intent(getActivity(), Shoutu_Activity.class);
            startActivity(it);
        }

    }
    @OnClick(R.id.money_btn_mingxi)void mingxiOnclick(){//跳转到收益明细界面
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else{
            Intent it = new Intent(getActivity(),Money_shouzhiActivity.class);
            startActivity(it);
        }

    }
    /**
     * Follows the same login check, then opens Chengji_Activity.
     */
    @OnClick(R.id.money_btn_chengji) void chengjiOnclick(){
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else{
            Intent it = new Intent(getActivity(),Chengji_Activity.class);
            startActivity(it);
        }

    }
    /// ////////////////////下面的代码是关于分享的方法/////////////////////////////////////
    private OnekeyShare oks;
    /**
     * ShareSDK is initialised and the socialization service registered on every share click, just
     * before the share panel is built.
     */
    @OnClick(R.id.money_btn_share)void shareOnclick(){
        if (sp.getString("phone","").length()==0){
            Intent it = new Intent(getActivity(),LoginActivity.class);
            startActivity(it);
        }else {
            ShareSDK.initSDK(getActivity());
            ShareSDK.registerService(Socialization.class);//快捷分享,
            initOnekeyShare();
        }
    }
    private void initOnekeyShare(){
        String uc_id = sp.getString("uc_id","");
        // This is reached only with a stored phone, but uc_id must also be a decimal integer; an
        // empty or non-numeric value makes parseInt throw NumberFormatException.
        int uid = Integer.parseInt(uc_id);
        // 快捷分享项目开始
         oks = new OnekeyShare();
        oks.setTitle("我在使用风传APP，动动手指就能赚钱哦！快来和我一起玩吧");
        oks.setText("风传APP是一款资讯阅读分享类软件，通过分享就可获得佣金哦，新用户注册还会额外赠送2元佣金。打开手机一起玩吧，惊喜多多哦");
        // The link is share_reg_url followed by "u=" and the id; for example, uid 42 appends
        // "u=42". The same link is used as the title URL.
        oks.setUrl(DataUrl.share_reg_url+"u="+uid);
        oks.setImageUrl("http://api.share-app.example/Statics/Api/images/pic_logo.png");
        oks.setTitleUrl(DataUrl.share_reg_url+"u="+uid);
        oks.setVenueName("风传");
        oks.addHiddenPlatform("MyPlatform");
        oks.setVenueDescription("This is a beautiful place!");
        oks.disableSSOWhenAuthorize();
        //通过ShareContentCustomizeCallback来修改不同平台分享的内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @SuppressWarnings("deprecation")
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only Twitter gets the shorter text from resources; every other platform keeps
                // the text set above.
                if("Twitter".equals(platform.getName())){
                    paramsToShare.setText(platform.getContext().getString(R.string.share_content_short));
                }
            }
        });
// 启动分享GUI
        oks.show(getActivity());
    }
    //下面两个方法主要是安卓用来计算页面停留时间
    @Override
    public void onResume() {
        // Because onCreateView also calls both methods, the first display sends two requests.
        // Later resumes, such as returning from another screen, redraw with the values the
        // previous request cached.
        getcaifuData();
        init();
        // The page name "财富" must match the one passed to onPageEnd in onPause for the stay time
        // to pair up.
        MobclickAgent.onPageStart("财富");
        super.onResume();
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("财富");
        super.onPause();
    }
}
