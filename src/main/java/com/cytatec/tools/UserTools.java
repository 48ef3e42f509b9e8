package com.cytatec.tools;

import com.cytatec.model.User;

/**
 * The logged-in user as MyFragment receives it with the "Login" event.
 */
public class UserTools {
	public static User user;
}
