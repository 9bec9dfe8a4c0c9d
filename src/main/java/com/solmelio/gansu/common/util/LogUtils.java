/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.solmelio.gansu.common.util;

import android.util.Log;

public class LogUtils {

    public static void error(String message) {
        Log.e("gansu", message);
    }
}
