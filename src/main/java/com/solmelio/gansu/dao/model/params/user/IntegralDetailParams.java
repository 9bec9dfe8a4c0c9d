/*
 * Adds nothing to CommonParams; callers fill its map.
 */
package com.solmelio.gansu.dao.model.params.user;

public class IntegralDetailParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
