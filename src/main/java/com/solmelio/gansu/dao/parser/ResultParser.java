/*
 * Wraps JSON text in a fresh response object. Strict Gson parses the text into untyped data, and
 * the success flag records whether any value came out.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * Parses static JSON, which has no success flag: it succeeds when the body is JSON.
 */
public class ResultParser {

    public static VersionUpdateResult parseVersionUpdate(String json) {
        return parse(json, new VersionUpdateResult());
    }

    public static SplashADResult parseSplashAD(String json) {
        return parse(json, new SplashADResult());
    }

    /**
     * Null input, empty text and the literal null all leave data null and so fail. Any other JSON
     * value, even {} or a bare number, succeeds.
     */
    private static <T extends CommonResponse> T parse(String json, T result) {
        try {
            // STRICT mode rejects non-standard syntax such as unquoted words or comments. Those
            // failures surface as JsonParseException and are caught below, never thrown to the
            // caller.
            result.data = new GsonBuilder().setStrictness(Strictness.STRICT).create().fromJson(json, Object.class);
        } catch (JsonParseException e) {
            result.data = null;
        }
        result._success = result.data != null;
        return result;
    }
}
