/*
 * Adds nothing to CommonParams; callers put fields into its map.
 */
package com.solmelio.gansu.dao.model.params.main;

public class ChannelInfoParams extends com.solmelio.gansu.dao.model.params.subscribe.CommonParams {
}
