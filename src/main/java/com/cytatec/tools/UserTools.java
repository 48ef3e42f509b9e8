package com.cytatec.tools;

import com.cytatec.model.User;

/**
 * The logged-in user as MyFragment rebuilds it from app.cfg.
 */
public class UserTools {
	public static User user;
}
