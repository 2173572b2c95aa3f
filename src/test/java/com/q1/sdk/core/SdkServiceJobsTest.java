/*
 * Drives the SDK through UnityHost as Unity would, one script line or sendNative call at a time,
 * and checks both the direct replies and the messages the SDK sends back to Unity. Each test gets
 * a freshly booted host that has already clicked the agree button on the first screen. Each exec
 * lets about a second pass on the app's clock, so asynchronous answers are already in received()
 * when a test reads them. The tests cover union ads, privacy and protocol views, a runtime
 * permission request, and the config and device queries.
 */
package com.q1.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.ReqRestConfigDataOuterClass.ReqRestConfigData;
import com.q1.sdk.unity.internal.data.RestAdStateInfoDataOuterClass.AdState;
import com.q1.sdk.unity.internal.data.RestAdStateInfoDataOuterClass.RestAdStateInfoData;
import com.q1.sdk.unity.internal.data.RestPermissionDataOuterClass.RestPermissionData;
import com.q1.sdk.unity.internal.data.RestPrivacyAgreedDataOuterClass.RestPrivacyAgreedData;
import com.q1.sdk.unity.internal.data.RestSDKPropertiesDataOuterClass.RestSDKPropertiesData;
import com.q1.sdk.unity.internal.data.RestSDKStateDataOuterClass.RestSDKStateData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Union ads, privacy views, permissions and the SDK config/device queries, as Unity calls them. */
@RunWith(UnityHostRunner.class)
public class SdkServiceJobsTest {
    private UnityHost host;

    @Before
    public void boot() {
        // Output goes to a buffer that is never read, so the host's printed trace of lines,
        // replies and screens is dropped.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        // Clicks the first agree button found by view id or text in the topmost window, so every
        // test runs after consent has been given.
        host.exec("agree");
    }

    @After
    public void close() {
        // Stops turning System.exit into AppExit; without this a later exit of the JVM would still
        // be caught as the app's.
        host.close();
    }

    /**
     * Unpacks the reply's result data as RestSDKStateData; Any.unpack throws if the reply carries
     * another type, so a wrong reply fails the test.
     */
    private static RestSDKStateData state(BaseObj reply) throws Exception {
        return reply.getBaseData().getResultData().unpack(RestSDKStateData.class);
    }

    @Test
    public void aKnownAdPositionLoadsAndShowsEachStateAnUnknownOneFailsToLoad() throws Exception {
        // Both requests run before any check, and the assertion expects this order in received():
        // the rewarded ad's five states, then one load error for the unknown position.
        host.exec("X_01_00_04_00003 ReqUnionAdParamData { adType: RewardVideoAD adPosId: \"reward_1\" }");
        host.exec("X_01_00_04_00001 ReqUnionAdParamData { adType: BannerAD adPosId: \"nowhere\" }");

        List<AdState> states = new ArrayList<>();
        // Only messages on the ad-state event are kept; replies on other events in received() are
        // skipped.
        for (BaseObj message : host.received()) {
            if (message.getEventId() == EventCode.X_01_00_09_00009.getNumber()) {
                RestAdStateInfoData info = message.getBaseData().getResultData().unpack(RestAdStateInfoData.class);
                states.add(info.getAdState());
            }
        }
        assertEquals(Arrays.asList(AdState.ON_LOAD, AdState.ON_SHOW, AdState.ON_EXPOSE, AdState.ON_REWARD,
                AdState.ON_CLOSE, AdState.ON_LOAD_ERROR), states);
    }

    @Test
    public void privacyViewsShowAndTheChannelPolicyAnswerReachesUnity() throws Exception {
        host.exec("X_01_00_01_00015 ReqShowRegulatoryData { type: SHOW_SDK_LOGOFF_VIEW }");
        // texts() reads only the topmost window, so the logoff view must show above the activity.
        assertTrue(host.texts().contains("注销账号"));
        // An empty request sends a BaseObj with no result data; before any answer the flag says
        // the channel policy should be shown.
        assertTrue(state(host.send("X_01_01_09_00005", "")).getShouldShowChannelPrivacyPolicy());

        host.exec("X_01_01_07_00004");
        assertTrue(host.texts().contains("渠道隐私政策"));
        // Clicks agree in the channel policy view; the answer then arrives as a UnitySendMessage
        // on the same event.
        host.exec("agree");

        // lastReceived returns null when nothing arrived on the event, so a missing answer fails
        // at the next line with an exception.
        BaseObj answer = host.lastReceived(EventCode.X_01_01_07_00004);
        assertTrue(answer.getBaseData().getResultData().unpack(RestPrivacyAgreedData.class).getIsAgree());
        assertFalse(state(host.send("X_01_01_09_00005", "")).getShouldShowChannelPrivacyPolicy());
        host.exec("X_01_00_01_00016 ReqShowProtocolData { type: PROTOCOL_CODE_USER_PRIVACY }");
        // topActivity is the last activity the host started from the app's intents while settling.
        assertTrue(host.topActivity() instanceof WebActivity);
    }

    @Test
    public void aPermissionRequestIsAnsweredWhenThePlayerAnswers() throws Exception {
        // The host prints the permission request but answers nothing, so the test answers it
        // itself below.
        host.exec("X_01_01_09_00017");
        Activity game = host.topActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));

        // Grants at the application level first, so the later permission check also sees CAMERA as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the result straight to the activity rather than through the host's grant line.
        game.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs pending main-looper tasks and waits for app threads without moving the clock, so
        // the answer reaches received().
        host.settle();

        BaseObj answer = host.lastReceived(EventCode.X_01_01_09_00017);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                answer.getBaseData().getResultData().unpack(RestPermissionData.class).getPermissionsGrantedList());
        // The check asks by permission name and must agree with the grant above.
        BaseObj has = host.send("X_01_01_09_00011", "ReqPermissionData { permissions: \"android.permission.CAMERA\" }");
        assertTrue(has.getBaseData().getResultData().unpack(RestPermissionData.class).getIsPermission());
    }

    @Test
    public void configAndDeviceQueriesAnswerTheSdksValues() throws Exception {
        // Overrides the ANDROID_ID that boot stored, so the device query below must return this
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        host.exec("X_01_00_09_00008 ReqSDKConfigData { radid: \"ra1\" rsid: \"rs1\" }");

        // The version from the state query is the reference the properties reply must match.
        String version = state(host.send("X_01_01_09_00003", "")).getSdkVersion();
        assertFalse(version.isEmpty());
        RestSDKPropertiesData properties = host.send("X_01_00_09_00021", "").getBaseData().getResultData()
                .unpack(RestSDKPropertiesData.class);
        assertEquals(version, properties.getSdkVersionName());
        // radid and rsid must come back exactly as the config line above set them.
        assertEquals("ra1", properties.getRadid());
        assertEquals("rs1", properties.getRsid());
        assertEquals("a1b2c3", state(host.send("X_01_01_09_00022", "")).getAndroidId());
        assertFalse(state(host.send("X_01_01_09_00020", "")).getCompanyName().isEmpty());
        // Asks for one config value by key; only its suffix is checked.
        ReqRestConfigData notice = host.send("X_01_00_09_00006", "ReqRestConfigData { key: \"noticeUrl\" }")
                .getBaseData().getResultData().unpack(ReqRestConfigData.class);
        assertTrue(notice.getValue().endsWith("/notice.html"));
    }
}
