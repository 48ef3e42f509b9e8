package com.cytatec.weizhuan;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
