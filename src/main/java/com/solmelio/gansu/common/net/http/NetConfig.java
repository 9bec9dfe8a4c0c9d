/*
 * Immutable pair: the base URL that relative paths resolve against, and the OkHttp client that
 * runs every request.
 */
package com.solmelio.gansu.common.net.http;

import okhttp3.OkHttpClient;

public class NetConfig {
    public final String baseUrl;
    public final OkHttpClient client;

    public NetConfig(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
