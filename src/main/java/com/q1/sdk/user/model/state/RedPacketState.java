package com.q1.sdk.user.model.state;

/** State of the red-packet activity for this game server. */
public enum RedPacketState {
    UNKNOWN,
    OPEN,
    CLOSE,
    /** Open, and the game shows the red packet itself. */
    GAME_RED
}
