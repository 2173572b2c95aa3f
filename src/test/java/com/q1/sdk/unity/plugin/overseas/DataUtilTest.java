/*
 * Checks two static helpers of DataUtil. unityPayData2Sdk turns a Unity ReqPayData into the SDK's
 * PayParams, and buildMap merges several maps into one. The pay helper fixes the server id, so
 * each case changes only the pay type and the platform, then compares googlePayType, the parsed
 * serverId and platformConstants.
 */
package com.q1.sdk.unity.plugin.overseas;

import static org.junit.Assert.assertEquals;

import com.q1.sdk.common.constants.PlatformConstants;
import com.q1.sdk.pay.server.data.PayParams;
import com.q1.sdk.unity.internal.data.PlatformTypeOuterClass.PlatformType;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass.PayType;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass.ReqPayData;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** The conversions the overseas adapter rests on. */
public class DataUtilTest {

    /**
     * Builds a request with serverId "12" and the given pay type and platform, and returns what
     * unityPayData2Sdk makes of it. The first test checks that "12" comes back as the number 12.
     */
    private static PayParams pay(PayType payType, PlatformType platform) {
        return DataUtil.unityPayData2Sdk(ReqPayData.newBuilder().setServerId("12").setPayType(payType)
                .setPlatformType(platform).build());
    }

    @Test
    public void subscriptionsPayWithGoogleType2AndEverythingElseWithType1() {
        assertEquals(2, pay(PayType.SKU_TYPE_SUBS, PlatformType.BC).googlePayType);
        assertEquals(1, pay(PayType.SKU_TYPE_INAPP, PlatformType.BC).googlePayType);
        assertEquals(12, pay(PayType.SKU_TYPE_INAPP, PlatformType.BC).serverId);
    }

    @Test
    public void onlyHuaweiPaysWithHuaweiTheRestWithGoogle() {
        assertEquals(PlatformConstants.Huawei, pay(PayType.SKU_TYPE_INAPP, PlatformType.Huawei).platformConstants);
        assertEquals(PlatformConstants.GOOGLE, pay(PayType.SKU_TYPE_INAPP, PlatformType.Facebook).platformConstants);
        assertEquals(PlatformConstants.GOOGLE, pay(PayType.SKU_TYPE_INAPP, PlatformType.BC).platformConstants);
    }

    /**
     * Only the server id "s1" is set. The conversion is expected to throw NumberFormatException
     * while parsing it, so a non-numeric id ends the call instead of producing PayParams.
     */
    @Test(expected = NumberFormatException.class)
    public void aServerIdThatIsNoNumberIsRefused() {
        DataUtil.unityPayData2Sdk(ReqPayData.newBuilder().setServerId("s1").build());
    }

    @Test
    public void laterTypedMapsWinOnTheSameKey() {
        // The string "5" comes before the integer 5 under "lv", and the value read back is the
        // integer, so a later map overwrites an earlier one. The null arguments between them are
        // expected to be passed over without an exception.
        Map<String, Object> map = DataUtil.buildMap(Collections.singletonMap("lv", "5"), Collections.singletonMap("lv", 5),
                null, Collections.singletonMap("vip", true), null);
        assertEquals(5, map.get("lv"));
        assertEquals(true, map.get("vip"));
    }
}
