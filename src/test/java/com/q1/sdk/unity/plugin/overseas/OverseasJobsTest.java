/*
 * Runs the overseas edition's features end to end through a UnityHost. These are guest login and
 * Google binding, payment, rewarded ads, sharing, customer service and push, consent, Adjust and
 * AppsFlyer tracking, deep links, the update dialog and image review. Each test issues commands
 * with exec or queries with send, then reads the replies the host has collected and unpacks their
 * result data into the expected message type. Setup checks that the launcher shows the privacy
 * policy and that agreeing brings up MainUnityActivity, so every test begins inside the game.
 */
package com.q1.sdk.unity.plugin.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Message;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestAdmobDataOuterClass.AdMobileAdState;
import com.q1.sdk.unity.internal.data.RestAdmobDataOuterClass.RestAdmobData;
import com.q1.sdk.unity.internal.data.RestCmpDataOuterClass.CmpFunType;
import com.q1.sdk.unity.internal.data.RestCmpDataOuterClass.RestCmpData;
import com.q1.sdk.unity.internal.data.RestCustomerCallBackDataOuterClass.CustomerFunType;
import com.q1.sdk.unity.internal.data.RestCustomerCallBackDataOuterClass.RestCustomerCallBackData;
import com.q1.sdk.unity.internal.data.RestCustomerDataOuterClass.RestCustomerData;
import com.q1.sdk.unity.internal.data.RestExtParamsDataOuterClass.RestExtParamsData;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;
import com.q1.sdk.unity.internal.data.RestPushCallBackDataOuterClass.RestPushCallBackData;
import com.q1.sdk.unity.internal.data.RestPushDataOuterClass.RestPushData;
import com.q1.sdk.unity.internal.data.RestShareCallBackDataOuterClass.RestShareCallBackData;
import com.q1.sdk.unity.internal.data.RestShareCallBackDataOuterClass.ShareRestType;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass.AdFunType;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData;
import com.q1.sdk.unity.internal.data.RestThirdAppsflyerDataOuterClass.RestThirdAppsflyerData;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass.RestUserStateData;
import com.q1.sdk.unity.plugin.app.MainUnityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** The overseas edition's jobs, from the start: the SDK's privacy policy on the launcher, then the game. */
@RunWith(OverseasHostRunner.class)
public class OverseasJobsTest {
    private UnityHost host;

    @Before
    public void start() {
        // Host output goes to an in-memory stream that is never read.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        // Boot stops on the launcher's policy page; the game activity is checked only after Agree
        // has been clicked.
        assertTrue(host.texts().contains("Privacy Policy"));
        host.exec("click Agree");
        assertTrue(host.topActivity() instanceof MainUnityActivity);
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Unpacks a reply's result data into the given message type. A reply packed with another type
     * makes unpack throw, which fails the test. OverseasAdapterRulesTest uses this helper too.
     */
    static <T extends Message> T data(BaseObj base, Class<T> type) throws Exception {
        return base.getBaseData().getResultData().unpack(type);
    }

    /**
     * Gathers, in arrival order, every received reply whose event id equals the code's number,
     * each unpacked to the given type. Tests use it where one request produces several callbacks
     * on the same code.
     */
    private <T extends Message> List<T> all(EventCode code, Class<T> type) throws Exception {
        List<T> list = new ArrayList<>();
        for (BaseObj base : host.received()) {
            if (base.getEventId() == code.getNumber()) {
                list.add(data(base, type));
            }
        }
        return list;
    }

    @Test
    public void guestLoginThenBindingGoogleMakesAFullAccount() throws Exception {
        // A guest login is expected to succeed with result 0 and to mark the user as a visitor.
        host.exec("X_01_00_01_00001 ReqLoginData { loginType: Guest }");
        BaseObj login = host.lastReceived(EventCode.X_01_00_01_00001);
        assertEquals(0, login.getBaseData().getResult());
        assertTrue(data(login, RestLoginData.class).getUserInfo().getVisitor());

        // After the GOOGLE bind, the bind reply must list "GOOGLE". A new user-state query on
        // X_01_00_01_00013 must then report that the user is no longer a visitor.
        host.exec("X_01_00_01_00026 ReqBindData { bindType: GOOGLE }");

        BaseObj bind = host.lastReceived(EventCode.X_01_00_01_00026);
        assertEquals(0, bind.getBaseData().getResult());
        assertTrue(data(bind, RestLoginData.class).getUserInfo().getBindUserListList().contains("GOOGLE"));
        BaseObj visitor = host.send("X_01_00_01_00013", "");
        assertFalse(data(visitor, RestUserStateData.class).getVisitor());
    }

    @Test
    public void aPurchaseStaysUnpaid() throws Exception {
        // A purchase request for gem_60 is expected to get a reply with a non-zero result, meaning
        // the payment does not complete here.
        host.exec("X_01_00_02_00001 ReqPayData { serverId: \"1\" productId: \"gem_60\" orderNo: \"o1\" }");

        BaseObj pay = host.lastReceived(EventCode.X_01_00_02_00001);
        assertNotNull(pay);
        assertNotEquals(0, pay.getBaseData().getResult());
    }

    @Test
    public void aLoadedRewardedAdShowsAndRewardsOnce() throws Exception {
        // The ad for unit1 is loaded first, and the load reply must report loadSuc before any show
        // is tried.
        host.exec("X_01_00_04_00001 ReqAdmobData { adUnitID: \"unit1\" }");
        assertTrue(data(host.lastReceived(EventCode.X_01_00_04_00001), RestAdmobData.class).getLoadSuc());

        // Two shows follow one load. Across every reply on X_01_00_04_00002, the earned-reward
        // state must appear exactly once and the last state must be State_AdError, so the second
        // show fails.
        host.exec("X_01_00_04_00002 ReqAdmobData { adUnitID: \"unit1\" customData: \"lvl3\" }");
        host.exec("X_01_00_04_00002 ReqAdmobData { adUnitID: \"unit1\" }");

        List<AdMobileAdState> states = new ArrayList<>();
        for (RestAdmobData ad : all(EventCode.X_01_00_04_00002, RestAdmobData.class)) {
            assertEquals("unit1", ad.getAdUnitID());
            states.add(ad.getAdMobileAdState());
        }
        assertEquals(1, states.stream().filter(s -> s == AdMobileAdState.State_AdUserEarnedReward).count());
        assertEquals(AdMobileAdState.State_AdError, states.get(states.size() - 1));
    }

    @Test
    public void sharingALinkSucceedsAndAMissingImageFails() throws Exception {
        // Shares on X_01_00_05_00002 and X_01_00_05_00004 are both answered on X_01_00_05_00001,
        // so each check reads the latest reply on that code.
        host.exec("X_01_00_05_00002 ReqShareData { urlString: \"https://game.example/invite\" quote: \"join me\" }");
        assertEquals(ShareRestType.SUCCESS,
                data(host.lastReceived(EventCode.X_01_00_05_00001), RestShareCallBackData.class).getShareRestType());

        host.exec("X_01_00_05_00004 ReqShareData { imagePath: \"/no/such.png\" }");

        RestShareCallBackData failed = data(host.lastReceived(EventCode.X_01_00_05_00001), RestShareCallBackData.class);
        assertEquals(ShareRestType.FAIL, failed.getShareRestType());
        // The failed image share's message must name the missing path.
        assertTrue(failed.getMessage().contains("/no/such.png"));
    }

    @Test
    public void customerServiceAndPushAnswer() throws Exception {
        // Customer service initialization has already been reported on X_01_00_10_00001 by the end
        // of setup, with no request from the test. The version query must return a non-empty
        // version.
        assertTrue(data(host.lastReceived(EventCode.X_01_00_10_00001), RestCustomerCallBackData.class).getInit());
        assertFalse(data(host.send("X_01_00_10_00002", ""), RestCustomerData.class).getVersion().isEmpty());

        // After opening entrance e1, the newest callback on the same code is expected to be
        // MESSAGE_COUNT.
        host.exec("X_01_00_10_00003 ReqCustomerData { entranceId: \"e1\" welcomeMessage: \"hi\" }");

        assertEquals(CustomerFunType.MESSAGE_COUNT,
                data(host.lastReceived(EventCode.X_01_00_10_00001), RestCustomerCallBackData.class).getCustomerFunType());
        // The push token returned by the X_01_00_11_00002 query must equal the one delivered on
        // the X_01_00_11_00001 callback.
        String token = data(host.send("X_01_00_11_00002", ""), RestPushData.class).getPushToken();
        assertEquals(token, data(host.lastReceived(EventCode.X_01_00_11_00001), RestPushCallBackData.class).getPushToken());
    }

    @Test
    public void consentInTheEeaIsAskedAndReported() throws Exception {
        // With the EEA debug geography set, the consent form must appear. After Consent is
        // clicked, the callbacks must include DMA data, ad init and completion, and the DMA ad
        // user data must read "granted".
        host.exec("X_01_00_12_00001 ReqCmpData { umpDebugSetting { debugGeographyEea: true } }");
        assertTrue(host.texts().contains("Consent"));

        host.exec("click Consent");

        List<CmpFunType> types = new ArrayList<>();
        for (RestCmpData cmp : all(EventCode.X_01_00_12_00001, RestCmpData.class)) {
            types.add(cmp.getCmpFunType());
            if (cmp.getCmpFunType() == CmpFunType.CMP_DMA_DATA) {
                assertEquals("granted", cmp.getDmaData().getAdUserData());
            }
        }
        assertTrue(types.containsAll(java.util.Arrays.asList(CmpFunType.CMP_DMA_DATA, CmpFunType.CMP_INIT_AD, CmpFunType.CMP_COMPLETE)));
        // Once consent is complete, the button query is expected to report the button as enabled.
        assertTrue(data(host.send("X_01_00_12_00002", ""), RestCmpData.class).getIsButtonEnabled());
    }

    @Test
    public void anAdjustEventIsReportedOnTheListenerCode() throws Exception {
        // An Adjust event with token abc123 and a 0.99 USD revenue must be reported on the
        // listener code X_01_00_13_01001 as EventTrackingSucceeded, with the same token.
        host.exec("X_01_00_13_01002 ReqThirdAdjustData { eventToken: \"abc123\" payRevenue: 0.99 payCurrency: \"USD\" }");

        RestThirdAdjustCallBackData event = data(host.lastReceived(EventCode.X_01_00_13_01001), RestThirdAdjustCallBackData.class);
        assertEquals(AdFunType.EventTrackingSucceeded, event.getAdFunType());
        assertEquals("abc123", event.getAdjustEvent().getEventToken());
        // Two X_01_00_13_04003 queries must return the same non-empty AppsFlyer id.
        String uid = data(host.send("X_01_00_13_04003", ""), RestThirdAppsflyerData.class).getAppsflyerId();
        assertFalse(uid.isEmpty());
        assertEquals(uid, data(host.send("X_01_00_13_04003", ""), RestThirdAppsflyerData.class).getAppsflyerId());
    }

    @Test
    public void aLinkWithAQueryOpensTheGameAndItsKeysAreTheExtKeys() throws Exception {
        // The link's query campaign=spring&ref=ab12 must come back from X_01_00_09_00007 as the
        // JSON object {"campaign":"spring","ref":"ab12"}. The keys keep the order of the query.
        // The link must also be reported as launchReceivedDeeplink on the Adjust listener code.
        host.exec("link mygame://open?campaign=spring&ref=ab12");

        assertEquals("{\"campaign\":\"spring\",\"ref\":\"ab12\"}",
                data(host.send("X_01_00_09_00007", ""), RestExtParamsData.class).getExtParams());
        assertEquals(AdFunType.launchReceivedDeeplink,
                data(host.lastReceived(EventCode.X_01_00_13_01001), RestThirdAdjustCallBackData.class).getAdFunType());
    }

    @Test
    public void theUpdateDialogShowsAndAnUnknownImageHasNoReviewState() throws Exception {
        // A non-mandatory update request must show a dialog containing "New version" and "Later".
        host.exec("X_01_01_07_00009 ReqUpdateDialogData { url: \"https://game.example/apk\" isMandatoryUpdate: false }");
        assertTrue(host.texts().contains("New version"));
        assertTrue(host.texts().contains("Later"));

        // Image id img1 was not uploaded earlier in the test, and its review query is expected to
        // answer with result -1.
        host.exec("X_01_00_09_00022 ReqUploadImageData { imageId: \"img1\" }");

        assertEquals(-1, host.lastReceived(EventCode.X_01_00_09_00022).getBaseData().getResult());
    }
}
