/*
 * Adds nothing to CommonParams; its fields live in the map.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

public class BoradListParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
