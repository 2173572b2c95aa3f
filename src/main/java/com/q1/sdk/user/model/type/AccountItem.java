package com.q1.sdk.user.model.type;

/**
 * Where a login request comes from: FROM_GAME when the game asked for the login, in which case
 * the silent ways (shared account, auto login, no-UI login) may be used.
 */
public enum AccountItem {
    FROM_GAME
}
