/*
 * Decodes raw bytes into a BaseObj envelope and returns null instead of throwing when the protobuf
 * is malformed; UnityManager.sendNative answers that null with a structure error.
 */
package com.q1.sdk.unity.plugin;

import com.google.protobuf.InvalidProtocolBufferException;
import com.q1.sdk.unity.UnityMessageBase;

public class ParseUnityAdapter implements ParseBaseAdapter<UnityMessageBase.BaseObj> {
    @Override
    public UnityMessageBase.BaseObj parse(byte[] data) {
        UnityMessageBase.BaseObj baseObj = null;
        try {
            baseObj = UnityMessageBase.BaseObj.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return baseObj;
    }
}
