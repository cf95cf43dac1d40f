/*
 * Resolves the app language, persists it under the "Language" preference key, and applies the
 * matching Locale to a context's resources. The static LANG field holds the current choice and
 * feeds the code-string getters. Until loadingLanguage or changeLanguage runs, those getters give
 * only their English default. Resolution prefers the stored value and falls back to the device
 * locale.
 */
package mo.gov.marine.basiclib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;

public class ChangeLanguageHelper {
    public static final int TRADITIONAL_CHINESE = 1;
    public static final int ENGLISH = 2;
    public static final int PORTUGUESE = 3;
    public static final int SIMPLIFIED_CHINESE = 4;

    /**
     * Zero means not yet resolved; getLang(Context) sets one of the four constants, while
     * changeLanguage stores whatever raw value it is passed.
     */
    public static int LANG = 0;

    /**
     * Any value other than 1, 3 or 4, including the unresolved 0, gives "ENG".
     */
    public static String getLang() {
        switch (LANG) {
            case TRADITIONAL_CHINESE:
                return "CHN";

            case PORTUGUESE:
                return "PRT";

            case SIMPLIFIED_CHINESE:
                return "SC";

            //case ENGLISH
            default:
                return  "ENG";
        }
    }

    /**
     * Port types 1 and 2 have their own codes; every other value gives "PI".
     */
    public static String getPortNameCode(int portType) {
        if (portType == 1) {
            return "PE";
        }else if(portType == 2){
            return "TP";
        }
        return  "PI";
    }

    /**
     * Same mapping as getLang() but lowercase; unknown values give "en".
     */
    public static String getLangSubpage() {
        switch (LANG) {
            case TRADITIONAL_CHINESE:
                return "tc";
            case PORTUGUESE:
                return "pt";
            case SIMPLIFIED_CHINESE:
                return "sc";
            //Default English
            case ENGLISH:
            default:
                return "en";
        }
    }

    public static void loadingLanguage(Activity mActivity) {
        switchLanguage(getLocale(getLang(mActivity)), mActivity);
    }

    /**
     * Saves the choice before applying it and does not validate it: an unknown type is stored as
     * is but displays as English through getLocale.
     */
    public static void changeLanguage(Activity mActivity, int languageType) {
        SPUtils.put("Language", languageType);
        LANG = languageType;
        switchLanguage(getLocale(languageType), mActivity);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }

    /**
     * The stored value wins. Only a stored 0 triggers detection from the device locale, and the
     * detected value is saved so later calls skip detection.
     */
    private static int getLang(Context mActivity) {
        try {
            LANG = SPUtils.getInt("Language");
            if (LANG == 0) {
                String lang = mActivity.getResources().getConfiguration().locale.getLanguage();
                System.out.println("default:====>" + lang);
                switch (lang) {
                    case "zh": {
                        String country = mActivity.getResources().getConfiguration().locale.getCountry();
                        // Only mainland China maps to simplified; any other zh country, for
                        // example zh-TW, gives TRADITIONAL_CHINESE.
                        if (country.equals("CN")) {
                            LANG = SIMPLIFIED_CHINESE;
                        } else {
                            LANG = TRADITIONAL_CHINESE;
                        }
                        break;
                    }
                    case "en":
                        LANG = ENGLISH;
                        break;
                    case "pt":
                        LANG = PORTUGUESE;
                        break;
                    default:
                        LANG = ENGLISH;
                        break;
                }
                SPUtils.put("Language",LANG);
            }
            System.out.println("sdf====>" + LANG);
        } catch (Exception e) {
            // Any failure falls back to English without saving it.
            LANG = ENGLISH;
        }
        return LANG;

    }

    private static Locale getLocale(int languageType) {
        Locale locale = null;
        switch (languageType) {
            case TRADITIONAL_CHINESE:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            // The default label sits before the ENGLISH case, so unknown types fall through to
            // Locale.ENGLISH.
            default:
            case ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case PORTUGUESE:
                locale = new Locale("pt");
                break;
            case SIMPLIFIED_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;

        }
        return locale;
    }

    private static void switchLanguage(Locale locale, Context mActivity) {

        // 获取资源对象
        Resources resources = mActivity.getResources();
        // 获取配置对象
        Configuration config = resources.getConfiguration();
        // 获取屏幕相关的：分辨率
        DisplayMetrics dm = resources.getDisplayMetrics();
        // From API 24 the locale list and the JVM default locale are set as well; older versions
        // only set the single config.locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList lc = new LocaleList(locale);
            LocaleList.setDefault(lc);
            config.setLocales(lc);
            mActivity.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(locale);
        } else {
            config.locale = locale;
        }
        System.out.println("============>"+config.locale);
        // Pushes the changed configuration into this context's Resources, which is what the later
        // getResources call reads back.
        resources.updateConfiguration(config, dm);

        String lang = mActivity.getResources().getConfiguration().locale.getLanguage();
        System.out.println("default:====>" + lang);
    }

}
