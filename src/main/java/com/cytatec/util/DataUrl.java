/*
 * Holds the server endpoint URLs. Each one is built by appending a path or query string to one
 * base address taken from the "weizhuan.server" system property, with a built-in default. The base
 * is read once when the class loads, so later property changes have no effect. The fields are
 * public, static and not final, so any code can reassign them at runtime.
 */
package com.cytatec.util;

public class DataUrl {
	private static final String SERVER = System.getProperty("weizhuan.server", "http://api.newsapp.example/");
	
	//热文URL
	public static String hotart_Url = SERVER;
	
	//注册接口URL
	public static String register_url = SERVER + "?m=Api&a=ix_register&c=User";

	//查看一条文章信息url
	public static String findOneInfo_url = SERVER + "Api/api/articleoneInfo/id/";
	
	//查看版本更新接口URL
	public static String update_banben_url = SERVER + "?a=renovate&c=Html&m=Api&version=";
	
	public static String update_url = SERVER + "?m=Api&a=setP&c=User";
	
	//登录接口URL
	public static String login_url = SERVER + "?m=Api&a=login&c=User";

	//获取验证码URL
	public static String yanzheng_url = SERVER + "?m=Api&a=send_msm&c=User";
	
	public static String addInfo_url = SERVER + "?a=SetInfo&c=User&m=Api";
	
	//获取用户财富信息URL
	public static String getcaifu_url=SERVER + "?a=GetMember&c=Wealth&m=Api";
	
	//收支接口URL
	public static String shouzhi_url = SERVER + "?a=GetDetail&c=Wealth&m=Api";
	
	//徒弟接口URL
	public static String tudi_url = SERVER + "?a=prentice&c=Wealth&m=Api";
	
	//分享接口URL
	public static String share_url = SERVER + "index.php/Api/Html/shoutu?show=1";
	
	//分享注册URL
	public static String share_reg_url = SERVER + "Api/Html/showtugo?";
	
	//新手URL
	public static String xinshou_url = SERVER + "api/html/new_hand";	
	
	//微信接口URL
	public static String Wechat_url = SERVER + "?a=put_wxpay&c=User&m=Api";
	public static String aplay_url = SERVER + "?a=alipay&c=User&m=Api";
	
	//反馈意见URL
	public static String fankui_url = SERVER + "?a=feedback&c=User&m=Api";
}
