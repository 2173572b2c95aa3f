/*
 * Extracts the typed payload from a Unity envelope. It rejects a null envelope or an unknown event
 * number, logs the result code and message, then unpacks the Any resultData into the requested
 * protobuf class. Each failure is logged and returned as null, so callers must check for null.
 */
package com.q1.sdk.unity.plugin;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.unity.UnityMessageBase;
import com.q1.sdk.unity.UnityMessageResult;
import com.q1.sdk.unity.internal.data.Event;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;

/**
 * @desc: 解包class 为一组
 */
public class ParsePBAdapter {

    @SuppressWarnings("unchecked")
    public static <T> T unpack(UnityMessageBase.BaseObj baseObj, Class clazz) {
        if (baseObj == null) {
            UnityPluginLog.w("中间层收到C#消息, baseObj == null.");
            return null;
        }
        // forNumber returns null for event numbers the enum does not define, which the check below
        // catches.
        Event.EventCode id = Event.EventCode.forNumber(baseObj.getEventId());
        // 校验eventID
        if (id == null) {
            UnityPluginLog.w("中间层收到C#消息, EventCode == null.");
            return null;
        }
        // 取出 resultData（理论上不可能为空）
        UnityMessageResult.Result result = baseObj.getBaseData();
        UnityPluginLog.d("[" + id.name() + "]中间层收到C#消息, code = " + result.getResult() + " , message = " + result.getMessage());
        // 解析data
        try {
            // Any.unpack throws when the stored type URL does not match clazz, which lands in the
            // catch below.
            Message message = result.getResultData().unpack(clazz);
            UnityPluginLog.i("[" + id.name() + "]中间层解析C#消息, data = " + GsonUtils.toJson(message));
            // Unchecked cast: a T that differs from clazz fails with ClassCastException at the
            // caller's assignment.
            return (T) message;
        } catch (InvalidProtocolBufferException e) {
            UnityPluginLog.e("[" + id.name() + "]中间层解析C#消息失败, error = " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
