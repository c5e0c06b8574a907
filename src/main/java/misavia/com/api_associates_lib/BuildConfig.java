package misavia.com.api_associates_lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;

  public static final String LIBRARY_PACKAGE_NAME = "misavia.com.api_associates_lib";

  public static final String BUILD_TYPE = "debug";

  public static final String BASE_URL = "https://aeps-backend.example/";

  public static final int VERSION_CODE = 41;

  public static final String VERSION_NAME = "5.2";
}
