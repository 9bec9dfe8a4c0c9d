/*
 * Request kinds that RequestClient.build turns into form, multipart or query-string requests.
 */
package com.solmelio.gansu.common.net.http.model;

public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
