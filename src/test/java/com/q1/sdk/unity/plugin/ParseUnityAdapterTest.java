/*
 * Checks ParseUnityAdapter.parse on raw bytes. A serialized BaseObj with a nested Result and a
 * packed ReqPayData comes back equal to what was sent. Bytes that are not a BaseObj give null
 * rather than an exception.
 */
package com.q1.sdk.unity.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.Any;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.UnityMessageResult.Result;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass.ReqPayData;

import org.junit.Test;

public class ParseUnityAdapterTest {

    @Test
    public void bytesOfABaseObjComeBackAsTheSameMessage() throws Exception {
        // Fills every level (event id, callback id, result, message and an Any payload), so the
        // equality check below covers nested fields as well.
        BaseObj sent = BaseObj.newBuilder()
                .setEventId(EventCode.X_01_00_02_00001.getNumber())
                .setCallbackId(42)
                .setBaseData(Result.newBuilder().setResult(0).setMessage("ok")
                        .setResultData(Any.pack(ReqPayData.newBuilder().setMoney("6").build())))
                .build();

        BaseObj parsed = new ParseUnityAdapter().parse(sent.toByteArray());

        assertEquals(sent, parsed);
        // Unpacking the payload to ReqPayData shows that the Any kept its type and content through
        // parsing.
        assertEquals("6", parsed.getBaseData().getResultData().unpack(ReqPayData.class).getMoney());
    }

    @Test
    public void bytesThatAreNoBaseObjGiveNull() {
        // A lone byte that is not a BaseObj gives null, so parse reports bad input by its return
        // value.
        assertNull(new ParseUnityAdapter().parse(new byte[]{(byte) 0xFF}));
    }
}
