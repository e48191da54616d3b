package com.espressif.novahome.res;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.espressif.novahome.res";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.3.0";
  public static final String OAUTH_HOST = "auth-host.example";
  public static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";
  public static final String OAUTH_REDIRECT_URL = "telvaria://com.espressif.novahome/success";
  public static final String BASE_URL = "https://api.telvaria.espressif.com";
  public static final int NOVA_COMPANY_ID = 2;
  public static final boolean CLAIMING_ENABLE = true;
}
