/*
 * Adds nothing to CommonParams; search fields go in the map.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

public class BoradSerchParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
