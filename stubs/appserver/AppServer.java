// Stand-in for the app's server (not rebuilt here): a small working replacement that follows the
// contract of DataService/DataUrl. State in memory, news from news.json, SMS codes on System.out.
package appserver;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cytatec.model.MytuidiInfo;
import com.cytatec.model.RenwuInfo;
import com.cytatec.model.TianxianInfo;
import com.cytatec.model.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {
	static final String KEY = "weizhuan16keyAES"; // same key as com.cytatec.util.AESHelper
	static final int APP_VERSION = 1; // versionCode in AndroidManifest.xml
	public static final float NEW_USER_BONUS = 2f, INVITE_BONUS = 0.5f;
	/** The version code the update check offers; above APP_VERSION the app offers its download. */
	public volatile int latestVersion = APP_VERSION;
	private final HttpServer server;
	private final Random random = new Random();
	private final Map<String, User> users = new LinkedHashMap<>(); // by phone
	private final Map<String, String> codes = new HashMap<>(); // phone/purpose -> code
	private final Map<String, List<RenwuInfo>> income = new HashMap<>();
	private final Map<String, List<TianxianInfo>> cash = new HashMap<>();
	private final List<String> feedback = new ArrayList<>();
	private final JSONObject news;
	private final Map<String, Integer> views = new HashMap<>();
	private int nextId = 1000;
	private String base;

	private AppServer(int port) throws Exception {
		news = JSON.parseObject(new String(resource("news.json"), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static AppServer start(int port) {
		try {
			return new AppServer(port);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public int port() { return server.getAddress().getPort(); }

	public void stop() { server.stop(0); }

	public static void main(String[] args) {
		AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		if (args.length > 1) s.latestVersion = Integer.parseInt(args[1]);
		System.out.println("App server at http://127.0.0.1:" + s.port() + "/");
	}

	private synchronized void handle(HttpExchange ex) {
		try {
			base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
			Map<String, String> q = form(ex.getRequestURI().getRawQuery());
			String path = ex.getRequestURI().getPath(), p = path.toLowerCase();
			if (q.containsKey("a")) {
				Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String d = body.get("data");
				User in = d == null || d.isEmpty() ? new User() : JSON.parseObject(decrypt(d), User.class);
				send(ex, 200, "application/json", api(q.get("a"), q, in).getBytes(StandardCharsets.UTF_8));
			} else if (p.startsWith("/api/api/articleoneinfo/id/")) {
				JSONObject n = find(path.substring(27));
				send(ex, 200, "application/json", (n == null ? ans(0, "文章不存在", null) : ans(1, "", item(n))).getBytes(StandardCharsets.UTF_8));
			} else if (p.startsWith("/thumb/") && p.endsWith(".png") && resource(path.substring(7)) != null) {
				send(ex, 200, "image/png", resource(path.substring(7)));
			} else if (p.equals("/hahazhuan.apk")) {
				send(ex, 200, "application/vnd.android.package-archive", "stand-in apk".getBytes(StandardCharsets.UTF_8));
			} else {
				String h = page(p, path, q);
				if (h == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, "text/html; charset=UTF-8", ("<html><head><meta charset=\"utf-8\"></head><body>" + h + "</body></html>").getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
		}
	}

	private String api(String a, Map<String, String> q, User in) throws Exception {
		User u = find(in.getUc_id(), in.getPhone());
		String phone = in.getPhone() == null ? "" : in.getPhone(), uid = u == null ? null : u.getUc_id();
		switch (a) {
		case "hotart": {
			JSONArray all = news.getJSONArray(q.getOrDefault("id", ""));
			int pg = Math.max(1, num(q.get("p"))), from = (pg - 1) * 5;
			List<Object> list = new ArrayList<>();
			for (int i = from; all != null && i < all.size() && i < from + 5; i++) list.add(item(all.getJSONObject(i)));
			return ans(1, "", list);
		}
		case "renovate":
			return num(q.get("version")) >= latestVersion ? "0" : String.valueOf(latestVersion);
		case "send_msm": {
			if (phone.isEmpty()) return ans(0, "手机号不能为空", null);
			String type = empty(in.getSms_type()) ? "register" : in.getSms_type();
			String code = String.valueOf(100000 + random.nextInt(900000));
			codes.put(phone + "/" + type, code);
			System.out.println("SMS code for " + phone + " (" + type + "): " + code);
			return ans(1, "验证码已发送", null);
		}
		case "ix_register": {
			if (users.containsKey(phone)) return ans(0, "该手机号已注册", null);
			if (!code(phone, "register", in.getSmsVerify())) return ans(0, "验证码错误", null);
			User inviter = in.getInviter() == 0 ? null : find(String.valueOf(in.getInviter()), null);
			if (in.getInviter() != 0 && inviter == null) return ans(2, "邀请码不存在", null);
			codes.remove(phone + "/register");
			u = new User();
			u.setUc_id(String.valueOf(nextId++));
			u.setPhone(phone);
			u.setNickname("用户" + u.getUc_id());
			u.setInviter(in.getInviter());
			u.setLevel(0);
			u.setReg_time(now());
			u.setShoutu_url(base + "index.php/Api/Html/shoutu?show=1&u=" + u.getUc_id());
			users.put(phone, u);
			reward(u, NEW_USER_BONUS, "新用户注册奖励");
			if (inviter != null) {
				reward(inviter, INVITE_BONUS, "收徒奖励");
				inviter.setPrentice_num(inviter.getPrentice_num() + 1);
				inviter.setToday_prentice(inviter.getToday_prentice() + 1);
				inviter.setPrentice_sum_money(inviter.getPrentice_sum_money() + INVITE_BONUS);
			}
			return ans(1, "注册成功", pub(u));
		}
		case "login": {
			u = users.get(phone);
			boolean ok = u != null && (!empty(in.getPwd()) ? in.getPwd().equals(u.getPwd()) : code(phone, "login", in.getSmsVerify()));
			return ok ? ans(1, "登录成功", pub(u)) : ans(0, "用户名或密码错误", null);
		}
		case "feedback": {
			String text = empty(in.getContent()) ? "" : new String(Base64.getMimeDecoder().decode(in.getContent()), StandardCharsets.UTF_8).trim();
			if (text.isEmpty()) return ans(0, "反馈内容不能为空", null);
			feedback.add(in.getUc_id() + ": " + text);
			System.out.println("Feedback from " + in.getUc_id() + ": " + text);
			return ans(1, "反馈成功", null);
		}
		}
		if (u == null) return ans(0, "用户不存在", null);
		switch (a) {
		case "setP":
			if (!empty(in.getSmsVerify()) && !code(u.getPhone(), "setP", in.getSmsVerify())) return ans(0, "验证码错误", null);
			if (empty(in.getPwd())) return ans(0, "密码不能为空", null);
			u.setPwd(in.getPwd());
			return ans(1, "密码设置成功", pub(u));
		case "SetInfo":
			u.setNickname(in.getNickname());
			u.setSex(in.getSex());
			return ans(1, "修改成功", pub(u));
		case "GetMember":
			return ans(1, "", pub(u));
		case "GetDetail":
			return ans(1, "", in.getType() == 2 ? list(cash, uid) : list(income, uid));
		case "prentice": {
			List<MytuidiInfo> all = new ArrayList<>();
			for (User t : users.values()) {
				if (uid.equals(String.valueOf(t.getInviter()))) {
					MytuidiInfo m = new MytuidiInfo();
					m.setNickname(t.getNickname());
					m.setSum_money(t.getSum_money());
					m.setLevel(t.getLevel());
					all.add(m);
				}
			}
			int from = (Math.max(1, in.getP()) - 1) * 10;
			return ans(1, "", all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size())));
		}
		case "alipay":
		case "put_wxpay": {
			float price = in.getPrice();
			if (price <= 0 || price > u.getResidue_money()) return ans(0, "余额不足", null);
			u.setResidue_money(u.getResidue_money() - price);
			TianxianInfo t = new TianxianInfo();
			t.setA_title((a.equals("alipay") ? "支付宝提现" : "微信提现") + price + "元");
			t.setB_title("审核中");
			t.setAddtime(now());
			t.setCash_status(1);
			list(cash, uid).add(0, t);
			return ans(1, "提现申请已提交", pub(u));
		}
		}
		return ans(0, "未知接口", null);
	}

	private String page(String p, String path, Map<String, String> q) {
		if (p.equals("/api/html/new_hand")) return "<h2>新手指南</h2><p>阅读并分享文章、邀请好友收徒即可赚取收益，满10元可提现。</p>";
		if (p.equals("/index.php/api/html/shoutu")) return "<h2>收徒赚钱</h2><p>邀请好友注册，每收一个徒弟奖励0.5元。</p>";
		if (p.equals("/api/html/showtugo")) return "<h2>注册领红包</h2><p>邀请码：" + q.get("u") + "</p>";
		if (p.startsWith("/api/html/chenjidan/uid/")) {
			User u = find(path.substring(24), null);
			return u == null ? "<h2>用户不存在</h2>" : "<h2>" + u.getNickname() + "的成绩单</h2><p>累计收入：" + u.getSum_money()
					+ "元</p><p>余额：" + u.getResidue_money() + "元</p><p>徒弟：" + u.getPrentice_num() + "人</p>";
		}
		if (p.startsWith("/article/") && p.endsWith(".html")) {
			JSONObject n = find(path.substring(9, path.length() - 5));
			if (n == null) return null;
			views.merge(n.getString("id"), 1, Integer::sum);
			return "<h1>" + n.getString("title") + "</h1><p>" + n.getString("addtime") + "</p><p>" + n.getString("title") + "的正文。</p>";
		}
		return null;
	}

	private JSONObject find(String id) {
		for (String c : news.keySet())
			for (Object o : news.getJSONArray(c))
				if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
		return null;
	}

	private JSONObject item(JSONObject n) {
		JSONObject o = new JSONObject(new LinkedHashMap<>(n));
		o.put("link", base + "article/" + n.getString("id") + ".html");
		JSONArray img = n.getJSONArray("img");
		if (img != null) {
			List<String> urls = new ArrayList<>();
			for (Object s : img) urls.add(base + "thumb/" + s + ".png");
			o.put("img", urls);
		}
		o.put("thumb", base + "thumb/" + (img != null ? img.get(0) : n.getString("thumb")) + ".png");
		o.put("duotu", n.getIntValue("duotu"));
		o.put("view_count", views.getOrDefault(n.getString("id"), 0));
		o.put("share_count", 0);
		return o;
	}

	private User find(String ucId, String phone) {
		for (User u : users.values()) if (!empty(ucId) && ucId.equals(u.getUc_id())) return u;
		return empty(phone) ? null : users.get(phone);
	}

	private void reward(User u, float money, String title) {
		u.setResidue_money(u.getResidue_money() + money);
		u.setSum_money(u.getSum_money() + money);
		u.setToday_income(u.getToday_income() + money);
		RenwuInfo r = new RenwuInfo();
		r.setTitle(title);
		r.setAddtime(now());
		list(income, u.getUc_id()).add(0, r);
	}

	private boolean code(String phone, String type, String given) {
		return !empty(given) && given.equals(codes.get(phone + "/" + type));
	}

	private static <T> List<T> list(Map<String, List<T>> m, String uid) { return m.computeIfAbsent(uid, k -> new ArrayList<>()); }

	private static JSONObject pub(User u) {
		JSONObject o = (JSONObject) JSON.toJSON(u);
		o.remove("pwd");
		return o;
	}

	private static String ans(int result, String message, Object data) {
		JSONObject o = new JSONObject(true);
		o.put("result", result);
		o.put("message", message);
		o.put("data", data);
		return o.toJSONString();
	}

	private static String decrypt(String hex) throws Exception {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(c.doFinal(b), StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(String s) throws Exception {
		Map<String, String> m = new HashMap<>();
		if (s != null) for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	private static byte[] resource(String name) throws Exception {
		if (name.contains("/")) return null;
		try (InputStream in = AppServer.class.getResourceAsStream(name)) {
			return in == null ? null : in.readAllBytes();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? type + "; charset=UTF-8" : type);
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(b); }
	}

	private static boolean empty(String s) { return s == null || s.isEmpty(); }

	private static int num(String s) {
		try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; }
	}

	private static long now() { return System.currentTimeMillis() / 1000; }
}
