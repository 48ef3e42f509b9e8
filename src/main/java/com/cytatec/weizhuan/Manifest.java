/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.cytatec.weizhuan;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.cytatec.weizhuan.permission.JPUSH_MESSAGE";
  }
}
