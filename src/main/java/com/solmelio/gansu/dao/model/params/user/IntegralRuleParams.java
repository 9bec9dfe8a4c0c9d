/*
 * Adds nothing to CommonParams beyond the inherited siteId.
 */
package com.solmelio.gansu.dao.model.params.user;

public class IntegralRuleParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
