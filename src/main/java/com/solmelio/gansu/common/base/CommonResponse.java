/*
 * Base response: a success flag plus an untyped payload, both filled by Gson by field name.
 */
package com.solmelio.gansu.common.base;

public class CommonResponse {
    public boolean _success;
    public Object data;

    public void set_success(boolean success) {
        _success = success;
    }
}
