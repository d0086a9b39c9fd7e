package com.galrilio.sketch;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean CLEAR_COCOS_CACHE = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.yylb.jtjz.agame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xinxinSketch";
  public static final String FLAVOR_game = "sketch";
  public static final String FLAVOR_channel = "xinxin";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0";
  public static final boolean LOG_DEBUG = true;
  public static final String LOGO_DRAWABLE = "";
}
