/*
 * Response with no fields beyond CommonResponse's flag and data.
 */
package com.solmelio.gansu.dao.model.response.main;

public class SplashADResult extends com.solmelio.gansu.common.base.CommonResponse {
}
