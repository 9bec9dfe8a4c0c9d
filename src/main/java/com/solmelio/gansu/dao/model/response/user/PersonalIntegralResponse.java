/*
 * Response with no fields beyond CommonResponse's flag and data.
 */
package com.solmelio.gansu.dao.model.response.user;

public class PersonalIntegralResponse extends com.solmelio.gansu.common.base.CommonResponse {
}
