package i2tech.rangolidesign;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    // Fields from the variant
    public static final String APPLICATION_ID = "i2tech.rangolidesign";
    public static final String BUILD_TYPE = "release";
    // Fields from default config.
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.9";
}
