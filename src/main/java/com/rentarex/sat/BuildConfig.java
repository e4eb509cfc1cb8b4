package com.rentarex.sat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final int appType = 2;
  public static final String APPLICATION_ID = "com.rentarex.sat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "satProduct";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.2.3";
}
