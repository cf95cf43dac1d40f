package mo.gov.marine.MacaoSailings.activity.setting;

/** @noinspection ALL*/
public class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "mo.gov.marine.MacaoSailings";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 192;
    public static final String VERSION_NAME = "3.4.3";
}
