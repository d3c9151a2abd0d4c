package com.valrovan.launchertheme_bt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.packofthemes.gosmspronewyearseve";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NewYearsEve_GOSMSTheme";
  public static final int VERSION_CODE = 2170106;
  public static final String VERSION_NAME = "3.0";
}
