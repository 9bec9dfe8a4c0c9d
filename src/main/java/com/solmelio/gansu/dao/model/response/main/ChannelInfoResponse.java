/*
 * Response with nothing beyond CommonResponse's flag and data.
 */
package com.solmelio.gansu.dao.model.response.main;

public class ChannelInfoResponse extends com.solmelio.gansu.common.base.CommonResponse {
}
