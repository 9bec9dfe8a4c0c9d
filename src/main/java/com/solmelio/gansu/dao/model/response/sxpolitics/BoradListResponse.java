/*
 * Response with no fields beyond CommonResponse's flag and data.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradListResponse extends com.solmelio.gansu.common.base.CommonResponse {
}
