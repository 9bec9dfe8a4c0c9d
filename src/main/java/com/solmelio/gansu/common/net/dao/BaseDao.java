/*
 * Base for DAOs: keeps the app context and installs the network settings every RequestClient uses.
 */
package com.solmelio.gansu.common.net.dao;

import android.content.Context;

import com.solmelio.gansu.common.net.http.NetConfig;
import com.solmelio.gansu.common.net.http.RequestClient;

public class BaseDao {
    protected Context context;

    public BaseDao(Context appContext, NetConfig netConfig) {
        context = appContext;
        // The config is a static field, so the DAO built last decides the base URL and client for
        // all requests.
        RequestClient.setNetConfig(netConfig);
    }
}
