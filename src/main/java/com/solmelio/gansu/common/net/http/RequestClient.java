/*
 * Builds OkHttp requests from a path, a method and a field map, and runs them synchronously on the
 * client in the shared static NetConfig. The result comes back as raw text, as a Gson-parsed
 * response object, or streamed to a file through FileDownloader. build picks the encoding: a form
 * for POST, multipart with file parts for POSTFILE, and the query string for every other method.
 * setNetConfig must run before the first request, because every request reads the static config
 * when it is sent.
 */
package com.solmelio.gansu.common.net.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.net.download.FileDownloader;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.net.http.model.RequestParam;
import com.solmelio.gansu.common.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A relative url is joined to NetConfig's base URL. Results are never null.
 */
public class RequestClient {
    /**
     * Shared by all instances and read at send time, so replacing it affects requests made
     * afterwards.
     */
    private static NetConfig netConfig;
    /**
     * Prefix joined to each call's path by plain string concatenation before it is resolved
     * against the base URL.
     */
    private final String url;

    /**
     * The context argument is not kept.
     */
    public RequestClient(String url, Context context) {
        this.url = url;
    }

    public static void setNetConfig(NetConfig config) {
        netConfig = config;
    }

    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * Passes no RequestParams, so no file parts are attached even for POSTFILE.
     */
    public <T> T request(Class<T> cls, RequestMethod method, Map<String, Object> map) {
        return requestWithParams(cls, method, map);
    }

    /**
     * Always targets the client's own url (empty path). A failed call yields null, and Gson
     * returns null for null or empty text. Malformed JSON is logged. All of these fall back to
     * parsing "{}", so callers get an instance with default fields, _success false, instead of
     * null.
     */
    public <T> T requestWithParams(Class<T> cls, RequestMethod method, Map<String, Object> map, RequestParam... params) {
        try {
            // Gson matches JSON keys to field names, so a body key "_success" sets the public flag
            // directly.
            T result = new Gson().fromJson(call("", method, map, params), cls);
            if (result != null) {
                return result;
            }
        } catch (JsonParseException e) {
            LogUtils.error("RequestClient " + e.getMessage());
        }
        return new Gson().fromJson("{}", cls);
    }

    /**
     * Returns the raw body, or null on a non-2xx status or I/O failure; no map fields are sent.
     */
    public String requestString(String path, RequestMethod method, RequestParam... params) {
        return call(path, method, null, params);
    }

    /** DOWNLOAD saves the body into the "file" param, reporting to the "callback" param. */
    public int execute(String path, RequestMethod method, RequestParam... params) {
        // If a name repeats, the last value wins. DOWNLOAD reaches build's final branch, so the
        // request goes out as a plain GET with no fields.
        Object file = null;
        Object callback = null;
        for (RequestParam param : params) {
            if (param.name.equals("file")) {
                file = param.value;
            } else if (param.name.equals("callback")) {
                callback = param.value;
            }
        }
        // Maps FileDownloader's result to 0 for a saved file and -1 for a failure.
        return FileDownloader.download(netConfig.client.newCall(build(path, method, null, params)),
                (File) file, (FileDownloader.Callbacks.ProgressCallback) callback) ? 0 : -1;
    }

    private Request build(String path, RequestMethod method, Map<String, Object> map, RequestParam... params) {
        // A null map is treated as empty, so a bodiless POST still sends an empty form.
        Map<String, Object> fields = map == null ? Collections.emptyMap() : map;
        HttpUrl.Builder url = HttpUrl.get(netConfig.baseUrl).resolve(this.url + path).newBuilder();
        Request.Builder request = new Request.Builder();
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            // Values go through String.valueOf, so a null value is sent as the text "null".
            fields.forEach((name, value) -> form.add(name, String.valueOf(value)));
            request.post(form.build());
        } else if (method == RequestMethod.POSTFILE) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            fields.forEach((name, value) -> multipart.addFormDataPart(name, String.valueOf(value)));
            for (RequestParam param : params) {
                // Only params whose value is a File become parts, named by the param and carrying
                // the file's own name; other params are ignored here.
                if (param.value instanceof File file) {
                    multipart.addFormDataPart(param.name, file.getName(), RequestBody.create(null, file));
                }
            }
            request.post(multipart.build());
        } else {
            // GET, DOWNLOAD and any other method put the fields in the query string.
            fields.forEach((name, value) -> url.addQueryParameter(name, String.valueOf(value)));
        }
        // With no body set, the builder's default method GET applies.
        return request.url(url.build()).build();
    }

    /**
     * Returns text only for a 2xx status; other statuses and logged I/O errors give null.
     * try-with-resources closes the response after the body is read.
     */
    private String call(String path, RequestMethod method, Map<String, Object> map, RequestParam... params) {
        try (Response response = netConfig.client.newCall(build(path, method, map, params)).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            LogUtils.error("RequestClient " + e.getMessage());
            return null;
        }
    }
}
