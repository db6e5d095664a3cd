package io.raltanor.stackademia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "io.raltanor.stackademia";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.39.0";
      public static final int VERSION_CODE = 472;
    public static final boolean isStaging = false;
    }
