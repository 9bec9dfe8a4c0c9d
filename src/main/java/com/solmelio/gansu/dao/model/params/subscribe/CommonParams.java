/*
 * Mutable field map for a request, seeded with siteId if SiteConfig has one at construction time.
 * A later change to SiteConfig does not reach objects that already exist.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import com.solmelio.gansu.dao.config.SiteConfig;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    private final Map<String, Object> map = new HashMap<>();

    public CommonParams() {
        if (SiteConfig.siteId != null) {
            map.put("siteId", SiteConfig.siteId);
        }
    }

    public Map<String, Object> getMap() {
        // Returns the live map, so fields are added in place.
        return map;
    }
}
