/*
 * Holds only a JSON location; it does not extend CommonParams, so it carries no siteId.
 */
package com.solmelio.gansu.dao.model.params.main;

public class RequestSplashADParam {
    private final String jsonUrl;

    public RequestSplashADParam(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }
}
