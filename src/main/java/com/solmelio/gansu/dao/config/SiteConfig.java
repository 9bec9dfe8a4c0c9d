/*
 * Holds the site id that each CommonParams copies when it is constructed.
 */
package com.solmelio.gansu.dao.config;

public class SiteConfig {
    public static String siteId;

    /** The static site JSON is read without params and names the site itself. */
    public static void prepareSiteJson() {
        siteId = null;
    }
}
