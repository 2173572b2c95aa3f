package com.q1.sdk.entity;

/**
 * Role data handed to a channel plugin (ISDKProperties.submitExtraData). The in-house edition's
 * plugin ignores it, so it carries nothing yet.
 */
public class U8UserExtraData {
}
