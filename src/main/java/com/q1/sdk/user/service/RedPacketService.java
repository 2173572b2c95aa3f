/*
 * Declares the red-packet calls that AccountService makes on the RedPacketServiceImpl it obtains
 * from CacheFactory.
 */
package com.q1.sdk.user.service;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.user.auth.ResultCallback;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.model.state.RedPacketState;

/** The red-packet activity of the game server. */
public interface RedPacketService {
    /**
     * AccountService passes its redPacketId, typeId and recordIds here as activityId, id and who.
     */
    void receiveRedPacket(long activityId, int id, Integer[] who, InnerCallback<String> innerCallback);

    void requestRedPacket(InnerCallback<RedPacketEntity> innerCallback, boolean clipboard);

    void checkRedPacketExist(ResultCallback<String> callback);

    void setGameRedEnabled(boolean enabled);

    boolean isRedPacketOpen();

    RedPacketState getRedPacketState();

    /**
     * Called from AccountService.onServerSelected once a game server has been chosen.
     */
    void prepareFloatButton();

    /**
     * AccountService divides this by 100 for the page's screen share, so 100 gives 1.0.
     */
    int getFloatBtnPercentage();

    void requestRedPacketConfig();
}
