/*
 * Response with nothing beyond CommonResponse's flag and data.
 */
package com.solmelio.gansu.dao.model.response.config;

public class AppConfigBean extends com.solmelio.gansu.common.base.CommonResponse {
}
