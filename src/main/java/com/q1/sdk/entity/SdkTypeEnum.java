package com.q1.sdk.entity;

/**
 * Which edition the game started: the platform's own SDK (Glacier) or a channel SDK.
 */
public enum SdkTypeEnum {
    Glacier,
    Channel
}
