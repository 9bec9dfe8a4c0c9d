/*
 * Adds nothing to CommonParams; its fields go into the inherited map.
 */
package com.solmelio.gansu.dao.model.params.main;

public class OpenAppParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
