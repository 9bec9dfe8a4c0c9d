/*
 * Adds nothing to CommonParams; callers fill its map.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

public class BoradEditParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
