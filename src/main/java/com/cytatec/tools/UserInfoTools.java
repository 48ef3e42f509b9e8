package com.cytatec.tools;

import com.cytatec.model.User;

/**
 * The user most recently returned by the server (register, login, wealth refresh).
 */
public class UserInfoTools {
	public static User user_info;
}
