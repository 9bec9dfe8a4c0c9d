/*
 * Holds only a JSON location and, not being CommonParams, carries no siteId.
 */
package com.solmelio.gansu.dao.model.params.main;

public class VersionUpdateParams {
    private final String jsonUrl;

    public VersionUpdateParams(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }
}
