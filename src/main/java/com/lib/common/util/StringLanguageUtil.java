/*
 * Resolves string resources in the locale chosen in the app's settings rather than the device
 * locale. getLocale reads the integer KEY_SETTING_LANGUAGE_SELECT through SpUtil and maps it to a
 * Locale. The string getters copy the context's current Configuration, set that locale, and read
 * from a derived configuration context, leaving the caller's context untouched. updateLocal
 * instead changes the given context's resources in place, along with the FORMAT default locale.
 * Other methods map the chosen locale to language codes, force the fixed language/country pair, or
 * use a locale the caller supplies.
 */
package com.lib.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.devin.UtilManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * desc   : String多语言处理
 */
public class StringLanguageUtil {
    /**
     * language and country are public and mutable, and only getChina reads them; by default they
     * build zh_CN.
     */
    public static String language = "zh";
    public static String country = "CN";

    /**
     * 根据语言区域获取对应的字符串
     *
     * @param id 不同语言区域下同名多语言字符串资源id
     */
    public static String getString(int id) {
        return getString(UtilManager.getContext(), id);
    }

    /**
     * 根据语言区域获取字符串数组
     *
     * @param id 不同语言区域下同名多语言字符串资源id数组
     */
    public static String[] getStringArray(int id) {
        return getStringArray(UtilManager.getContext(), id);
    }

    public static String[] getStringArray(Context context, int id) {
        // Copying the configuration keeps the caller's Resources unchanged; a new configuration
        // context is created on every call.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext.getResources().getStringArray(id);
    }

    /** 更新配置 */
    public static Configuration updateLocal(Context context) {
        Locale locale = getLocale();
        // Sets only the FORMAT category, so number and date formatting follow the choice while the
        // no-argument Locale.getDefault() is unaffected.
        Locale.setDefault(Locale.Category.FORMAT, locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        // Unlike the getters, this changes the given context's Resources in place, so later
        // lookups through that context use the chosen locale.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return configuration;
    }

    /**
     * 根据语言区域获取对应的字符串
     *
     * @param id 不同语言区域下同名多语言字符串资源id
     */
    public static String getString(Context context, int id) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        Context configurationContext = context.createConfigurationContext(configuration);
        // Returns the resource text in the chosen locale, falling back to the default resources
        // when that locale has no translation.
        return configurationContext.getResources().getString(id);
    }

    /**
     * 根据语言区域获取对应的字符串
     *
     * @param id 不同语言区域下同名多语言字符串资源id
     */
    public static String getString(int id, Object... formatArgs) {
        return getString(UtilManager.getContext(), id, formatArgs);
    }

    /**
     * 根据语言区域获取对应的字符串
     *
     * @param id 不同语言区域下同名多语言字符串资源id
     */
    public static String getString(Context context, int id, Object... formatArgs) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        Context configurationContext = context.createConfigurationContext(configuration);
        // formatArgs fill the format specifiers of the resource text read in the chosen locale.
        return configurationContext.getResources().getString(id, formatArgs);
    }

    /**
     * 印度尼西亚语言
     */
    public static Locale getIdLocal() {
        // Looks for Indonesian under Java's legacy language code "in" with country ID, and returns
        // English when no installed locale matches.
        for (Locale locale : Locale.getAvailableLocales()) {
            if ("in".equals(locale.getLanguage()) && "id".equalsIgnoreCase(locale.getCountry())) {
                return locale;
            }
        }
        return Locale.ENGLISH;
    }
    /**
     * 获取Locale地区
     */
    public static Locale getLocale() {
        // A missing setting reads as 0, which follows the device default, and any value outside 0
        // to 21 also ends at the default below. Example: a stored 14 gives Russian ("ru") and a
        // stored 25 gives Locale.getDefault().
        int select = SpUtil.getInt("KEY_SETTING_LANGUAGE_SELECT",0);

        switch (select) {
            case 0:
                return Locale.getDefault();
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.forLanguageTag("in");
            case 3:
                return Locale.forLanguageTag("sr");
            case 4:
                return Locale.forLanguageTag("de");
            case 5:
                return Locale.forLanguageTag("hu");
            case 6:
                return Locale.forLanguageTag("nl");
            case 7:
                return Locale.forLanguageTag("pl");
            case 8:
                return Locale.forLanguageTag("pt");
            case 9:
                return Locale.forLanguageTag("ro");
            case 10:
                return Locale.forLanguageTag("vi");
            case 11:
                return Locale.forLanguageTag("tr");
            case 12:
                return Locale.forLanguageTag("el");
            case 13:
                return Locale.forLanguageTag("bg");
            case 14:
                return Locale.forLanguageTag("ru");
            case 15:
                return Locale.forLanguageTag("ar");
            case 16:
                return Locale.forLanguageTag("th");
            case 17:
                return Locale.forLanguageTag("ja");
            case 18:
                // Java defines both TRADITIONAL_CHINESE and TAIWAN as zh_TW, so choices 18 and 19
                // give equal locales.
                return Locale.TRADITIONAL_CHINESE;
            case 19:
                return Locale.TAIWAN;
            case 20:
                return Locale.SIMPLIFIED_CHINESE;
            case 21:
                return Locale.forLanguageTag("ko");
        }
        return Locale.getDefault();
    }


    /**
     * Maps a language tag to the code that getIgLanguage returns; tags without an entry pass
     * through unchanged.
     */
    public static Map<String, String> LANGUAGE_MAP = new HashMap<>();
    static {
        LANGUAGE_MAP.put("en", "en");
        LANGUAGE_MAP.put("hi", "index");
        LANGUAGE_MAP.put("sr", "sr");
        LANGUAGE_MAP.put("de", "de");
        LANGUAGE_MAP.put("hu", "hu");
        LANGUAGE_MAP.put("nl", "nl");
    }

    public static String getIgLanguage() {
        Locale locale = getLocale();
        // Matches the full BCP 47 tag, so a tag with a region, such as "en-US" from the device
        // default, misses the "en" entry and is returned as is. Example: choice 4 gives "de",
        // which maps to "de"; choice 17 gives "ja", which has no entry and is returned unchanged.
        if (LANGUAGE_MAP.containsKey(locale.toLanguageTag())) {
            return LANGUAGE_MAP.get(locale.toLanguageTag());
        } else {
            return locale.toLanguageTag();
        }
    }

    public static String getAnimationLanguage() {
        // Keys compare by Locale equality, including the country. Example: choice 20 (zh_CN) gives
        // "zh", choice 18 or 19 gives "zht", and a locale without an entry, such as "de", falls
        // back to "en".
        Map<Locale, String> map = new HashMap<>();
        map.put(Locale.ENGLISH, "en");
        map.put(Locale.SIMPLIFIED_CHINESE, "zh");
        map.put(Locale.TRADITIONAL_CHINESE, "zht");
        map.put(Locale.TAIWAN, "zht");
        map.put(Locale.JAPAN, "ja");
        String language = map.get(getLocale());
        if (language == null) {
            language = map.get(Locale.ENGLISH);
        }
        return language;
    }

    /**
     * 强制中文
     */
    public static String getChina(Context context, int id) {
        // Ignores the language setting and uses the static language and country fields, which give
        // zh_CN unless a caller has reassigned them.
        Locale locale = new Locale(language, country);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext.getResources().getString(id);
    }

    /**
     * 多语言版本
     */
    public static String getLanguage(Context context, Locale locale, int id) {
        // Same copy-and-derive steps as getString, with the caller's locale in place of the
        // setting.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext.getResources().getString(id);
    }

    /**
     * app默认语言
     */
    public static String getDefault(Context context, int id) {
        // Below Lollipop no lookup happens and the method returns an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Locale locale = Locale.forLanguageTag("appDefault");
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            Context configurationContext = context.createConfigurationContext(configuration);
            return configurationContext.getResources().getString(id);
        }

        return "";
    }


}
