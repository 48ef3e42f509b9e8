// Stand-in for andbase's AbAppConfig: a small working replacement written from this app's calls.
package com.ab.global;

public class AbAppConfig {
	// The design size that AbViewUtil scales from.
	public static int UI_WIDTH = 720;
	public static int UI_HEIGHT = 1280;
}
