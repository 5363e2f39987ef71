package com.vc.voco;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vc.voco";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1342;
  public static final String VERSION_NAME = "5.49.13";
}
