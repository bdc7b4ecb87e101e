package com.eltevo.instaloader;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.eltevo.instaloader";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0.9";

  public static final int VERSION_CODE = 10;

  public static final String BACKEND_URL = "https://backend.example/";

  public static final String GOOGLE_BANNER_AD_ID = "YOUR_GOOGLE_BANNER_AD_ID";

  public static final String GOOGLE_INTERSTITIAL_AD_ID = "YOUR_GOOGLE_INTERSTITIAL_AD_ID";

  public static final String YANDEX_BANNER_AD_ID = "YOUR_YANDEX_BANNER_AD_ID";

  public static final String YANDEX_INTERSTITIAL_AD_ID = "YOUR_YANDEX_INTERSTITIAL_AD_ID";
}
