/*
 * Adds nothing to CommonParams; its fields go in the map.
 */
package com.solmelio.gansu.dao.model.params.user;

public class PersonalIntegralParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
