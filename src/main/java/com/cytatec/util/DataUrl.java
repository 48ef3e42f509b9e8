package com.cytatec.util;

public class DataUrl {
	
	//热文URL
	public static String hotart_Url = "http://api.newsapp.example/";
	
	//注册接口URL
	public static String register_url = "http://api.newsapp.example/?m=Api&a=ix_register&c=User";

	//查看一条文章信息url
	public static String findOneInfo_url = "http://api.newsapp.example/Api/api/articleoneInfo/id/";
	
	//查看版本更新接口URL
	public static String update_banben_url = "http://api.newsapp.example/?a=renovate&c=Html&m=Api&version=";
	
	public static String update_url = "http://api.newsapp.example/?m=Api&a=setP&c=User";
	
	//登录接口URL
	public static String login_url = "http://api.newsapp.example/?m=Api&a=login&c=User";

	//获取验证码URL
	public static String yanzheng_url = "http://api.newsapp.example/?m=Api&a=send_msm&c=User";
	
	public static String addInfo_url = "http://api.newsapp.example/?a=SetInfo&c=User&m=Api";
	
	//获取用户财富信息URL
	public static String getcaifu_url="http://api.newsapp.example/?a=GetMember&c=Wealth&m=Api";
	
	//收支接口URL
	public static String shouzhi_url = "http://api.newsapp.example/?a=GetDetail&c=Wealth&m=Api";
	
	//徒弟接口URL
	public static String tudi_url = "http://api.newsapp.example/?a=prentice&c=Wealth&m=Api";
	
	//分享接口URL
	public static String share_url = "http://api.newsapp.example/index.php/Api/Html/shoutu?show=1";
	
	//分享注册URL
	public static String share_reg_url = "http://api.newsapp.example/Api/Html/showtugo?";
	
	//新手URL
	public static String xinshou_url = "http://api.newsapp.example/api/html/new_hand";	
	
	//微信接口URL
	public static String Wechat_url = "http://api.newsapp.example/?a=put_wxpay&c=User&m=Api";
	public static String aplay_url = "http://api.newsapp.example/?a=alipay&c=User&m=Api";
	
	//反馈意见URL
	public static String fankui_url = "http://api.newsapp.example/?a=feedback&c=User&m=Api";
}
