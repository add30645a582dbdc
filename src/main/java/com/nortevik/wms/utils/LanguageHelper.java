package com.nortevik.wms.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    /**
     * lang is a language code such as "en" or "es". The activity's resources are updated in place,
     * so views inflated after this call read the strings of that language, and Locale.getDefault
     * follows it for the formats that use it.
     */
    public static void setAppLocale(String lang, Activity activity) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
