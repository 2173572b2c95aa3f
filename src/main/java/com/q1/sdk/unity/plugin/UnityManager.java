/*
 * Bridges Unity's C# side and the native SDK by exchanging Base64-encoded protobuf BaseObj
 * envelopes. init must run first: it loads configuration through MeatUtils, picks a platform
 * parser from UNITY_SDK_TYPE and calls its initApp. sendNative decodes a request, pushes its
 * callbackId onto a per-event stack, lets the platform parser produce a Result, and wraps that
 * Result in a BaseObj whose callbackId is popped from the same stack. sendUnity delivers messages
 * to the Unity game object without a request, and under type 1 each built envelope is also
 * recorded.
 */
package com.q1.sdk.unity.plugin;

import android.app.Application;

import com.google.protobuf.Any;
import com.google.protobuf.GeneratedMessageV3;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.UnityMessageResult.Result;
import com.q1.sdk.unity.internal.data.Event;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.plugin.internal.ParseInternalAdapter;
import com.q1.sdk.unity.plugin.overseas.ParseOverseasAdapter;
import com.q1.sdk.unity.plugin.utils.MeatUtils;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;
import com.q1.sdk.utils.TimeUtils;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * @desc: unity 传递数据结构 <p>
 * int eventId ,
 * long callbackId,
 * long result ,
 * String message ,
 * Any resultData
 */
public class UnityManager {
    // 发送给Unity
    private static final String UNITY_FUN = "Q1ToUnity";
    // C# GameObject游戏对象名称
    private static final String GAME_OBJ = "Q1SDK";
    // 打印时使用的TAG
    private static final String TAG = "UnityManager";
    public static final int SEND_SDK = 0;
    public static final int SEND_UNITY = 1;
    private static final String UNITY_SDK_TYPE = "UNITY_SDK_TYPE";
    /**
     * Platform parser chosen in init; it must also implement InitSDK, which getParseAdapter()
     * checks before casting.
     */
    private static ParseBaseAdapter<Result> parseAdapter;
    private static ParseUnityAdapter parseUnityAdapter;
    /**
     * Per-event-number stacks of pending callbackIds, read and written only while holding the
     * UnityManager class lock.
     */
    private static final Map<Integer, Stack<Long>> EVENT_ID_SAVE_CALLBACK_ID = new HashMap<>();

    public static Result buildResult(GeneratedMessageV3 generatedMessageV3) {
        return buildResult(0, "数据正常", generatedMessageV3);
    }

    public static Result buildResult(long code, String message, GeneratedMessageV3 generatedMessageV3) {
        UnityPluginLog.d("构建 Result buildResult resultCode:" + code);
        Result.Builder builder = Result.newBuilder();
        // Without a payload, resultData stays unset, so receivers see hasResultData() as false.
        if (generatedMessageV3 != null) {
            builder.setResultData(Any.pack(generatedMessageV3));
        }
        return builder.setResult(code).setMessage(message).build();
    }

    public static Result buildResult(long code, String message) {
        UnityPluginLog.d(" buildResult code:" + code + "  " + message);
        return Result.newBuilder().setResult(code).setMessage(message).build();
    }

    /*
        外部是以Result为结构返回的数据  ，所以在请求时，请保存对应的callbackId;
     */
    public static BaseObj buildBase(EventCode id, Result result) {
        UnityPluginLog.d("构建 BaseObj buildBase id:" + id);
        // Consumes the newest pending callbackId for this event, or 0 when none is stored, so each
        // buildBase call answers at most one stored request.
        long callbackId = findCallbackId(id.getNumber());
        // Only type 1 records outgoing envelopes; the default -1 and type 2 skip recording.
        if (MeatUtils.getData(UNITY_SDK_TYPE, -1) == 1) {
            storeUnitySDKEvent(SEND_UNITY, callbackId, id.getNumber(), result);
        }
        BaseObj baseObj = BaseObj.newBuilder().setEventId(id.getNumber()).setCallbackId(callbackId).setBaseData(result).build();
        UnityPluginLog.d("[" + id.name() + "] 发送消息给C#, baseObj = " + GsonUtils.toJson(baseObj));
        return baseObj;
    }

    public static String buildErrorMessage(int code, String message) {
        UnityPluginLog.d(" buildErrorMessage code:" + code + "  " + message);
        Result result = Result.newBuilder().setMessage(message).setResult(code).build();
        // No callbackId is set, so the error envelope carries the proto default and no pending
        // stack is popped.
        BaseObj baseObj = BaseObj.newBuilder().setEventId(EventCode.Error.getNumber()).setBaseData(result).build();
        byte[] bytes = baseObj.toByteArray();
        return Base64.getEncoder().encodeToString(bytes);
    }

    // 收C#送消息解析
    public static InitSDK getParseAdapter() {
        // 脏检测
        if (!(parseAdapter instanceof InitSDK)) {
            throw new RuntimeException("解析集成未初始化");
        }
        return ((InitSDK) parseAdapter);
    }

    // 收Unity发送事件解析
    private static ParseBaseAdapter<Result> getParseAdapter(Application application) {
        UnityPluginLog.d(" getParseAdapter code:");
        // The default -1 for an absent key falls through to the exception, so a missing
        // configuration makes init fail.
        int type = MeatUtils.getData(UNITY_SDK_TYPE, -1);
        switch (type) {
            case 1:
                return new ParseInternalAdapter();
            case 2:
                return new ParseOverseasAdapter();
            default:
                throw new RuntimeException("未知平台 或配置错误，请配置 " + UNITY_SDK_TYPE);
        }
    }

    public static void init(Application application) {
        MeatUtils.init(application);
        // parseUnityAdapter must exist before sendNative runs, since sendNative uses it without a
        // null check.
        parseUnityAdapter = new ParseUnityAdapter();
        parseAdapter = getParseAdapter(application);
        getParseAdapter().initApp(application);
    }

    /*
        这里的逻辑是，用栈保存callbackId，外部请求，收到对应的requestId 就记录一个callbackId。
            记录了 1,2,3 三个callbackId ， 发送返回数据给外部（unity）时，一个一个取出来，第一次，取出的是上一次请求注册的callbackId 所以后进先出。
     */
    private static synchronized void saveCallbackId(int id, long callbackId) {
        UnityPluginLog.d(" saveCallbackId id:" + id + "  " + callbackId);
        // Synchronized on the class, sharing the lock with findCallbackId, so a push and a pop on
        // the same stack never interleave.
        Stack<Long> stack = EVENT_ID_SAVE_CALLBACK_ID.get(id);
        if (stack == null) {
            stack = new Stack<Long>();
        }
        stack.push(callbackId);
        EVENT_ID_SAVE_CALLBACK_ID.put(id, stack);
    }

    // 查找需要唤醒的callbackID
    private static long findCallbackId(int id) {
        synchronized (UnityManager.class) {
            Stack<Long> callbackId = EVENT_ID_SAVE_CALLBACK_ID.get(id);
            UnityPluginLog.d(" findCallbackId id:" + id);
            // Example: with ids 1, 2 and 3 pushed for one event, successive calls return 3, 2, 1
            // and then 0.
            if (callbackId == null || callbackId.isEmpty()) {
                UnityPluginLog.d(" callback id not fund");
                return 0;
            }
            return callbackId.pop();
        }
    }

    // 收到unity请求 解析 返回消息
    public static String sendNative(String data) {
        // Invalid Base64 throws IllegalArgumentException here, before any error envelope can be
        // built.
        byte[] bytes = Base64.getDecoder().decode(data);
        UnityPluginLog.d("接收消息 sendNative ：" + data);
        BaseObj baseObj = parseUnityAdapter.parse(bytes);
        // Malformed protobuf bytes come back as null from ParseUnityAdapter and are answered with
        // an Error envelope instead of an exception.
        if (baseObj == null) {
            return buildErrorMessage(-1, "数据结构错误，无法解析");
        }
        EventCode eventCode = Event.EventCode.forNumber(baseObj.getEventId());
        if (eventCode == null) {
            return buildErrorMessage(-1, "事件 ID 错误，无法解析");
        }
        // Pushed before parsing so that buildBase below pops it; unless the platform parser builds
        // another envelope for this event in between, the reply carries this request's own
        // callbackId.
        saveCallbackId(eventCode.getNumber(), baseObj.getCallbackId());
        UnityPluginLog.d("接收消息 sendNative id:" + eventCode + " value:" + eventCode.getNumber());
        Result result = parseAdapter.parse(baseObj.toByteArray());
        // A null Result still yields a reply with code 0 and an empty message, and it still pops
        // the callbackId.
        if (result == null) {
            byte[] bytes1 = buildBase(eventCode, buildResult(0, "")).toByteArray();
            return Base64.getEncoder().encodeToString(bytes1);
        }
        byte[] bytes1 = buildBase(eventCode, result).toByteArray();
        return Base64.getEncoder().encodeToString(bytes1);
    }

    // 发送unity消息
    public static void sendUnity(byte[] data) {
        UnityPluginLog.d(" sendUnity data:" + Arrays.toString(data));
        // UnitySendMessage carries only strings, so the protobuf bytes travel as Base64, the same
        // format sendNative returns.
        String message = Base64.getEncoder().encodeToString(data);
        UnityPlayer.UnitySendMessage(GAME_OBJ, UNITY_FUN, message);
    }


    // 记录数据
    public static void storeUnitySDKEvent(int eventType, long callBackId, int eventId, Result result) {
        UnitySDKEventEntity unitySDKEventEntity = new UnitySDKEventEntity();
        unitySDKEventEntity.setEventType(eventType);
        unitySDKEventEntity.setEventId(eventId);
        unitySDKEventEntity.setCallbackId(callBackId);
        unitySDKEventEntity.setDateString(TimeUtils.conversionTime(System.currentTimeMillis() / 1000));
        if (result != null) {
            unitySDKEventEntity.setResultMessage("[" + result.getResult() + "]" + result.getMessage());
            // Keeps the simple message name after the last dot of the type URL; for example, a URL
            // ending in pkg.LoginResp gives LoginResp.
            unitySDKEventEntity.setDataClassName(result.hasResultData() ? result.getResultData().getTypeUrl().substring(result.getResultData().getTypeUrl().lastIndexOf('.') + 1) : "");
            unitySDKEventEntity.setDataString(result.getResultData() != null ? GsonUtils.toJson(result.getResultData()) : "");
        }
        Q1PlatformSDK.storeUnitySDKEvent(unitySDKEventEntity);
    }
}
