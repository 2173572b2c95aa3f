/*
 * Checks how ParseOverseasAdapter answers requests, using a booted overseas UnityHost driven by
 * text commands. It covers the status of a product-details query, judged by how many of the asked
 * ids have details. It covers which Environment each ENVIRONMENT__TYPE meta-data value maps to,
 * and which event code carries a failed or refused bind. Each test starts after boot and a click
 * on "Agree", and the host is closed afterwards. Replies are read with lastReceived and unpacked
 * through OverseasJobsTest.data.
 */
package com.q1.sdk.unity.plugin.overseas;

import static com.q1.sdk.unity.plugin.overseas.OverseasJobsTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestQueryProductDetailsOuterClass.QueryStatus;
import com.q1.sdk.unity.internal.data.RestQueryProductDetailsOuterClass.RestQueryProductDetails;
import com.q1.sdk.unity.internal.data.RestSDKConfigDataOuterClass.Environment;
import com.q1.sdk.unity.internal.data.RestSDKConfigDataOuterClass.RestSDKConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The rules ParseOverseasAdapter answers by: query status by count, environment names, where errors go. */
@RunWith(OverseasHostRunner.class)
public class OverseasAdapterRulesTest {
    private UnityHost host;

    @Before
    public void start() {
        // The host's own output goes to an in-memory stream that nothing reads, which keeps the
        // test run's console quiet.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        // The overseas launcher waits for the privacy answer before the game activity starts, so
        // it is given here for every test.
        host.exec("click Agree");
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Sends X_01_00_02_00004 with the given productIds text and returns only the reply's status.
     * The test calls it after X_01_00_02_00003 has fetched details for gem_60 and gem_300, and the
     * statuses depend on those details.
     */
    private QueryStatus cached(String ids) throws Exception {
        host.exec("X_01_00_02_00004 ReqQueryProductDetails { " + ids + " }");
        return data(host.lastReceived(EventCode.X_01_00_02_00004), RestQueryProductDetails.class).getQueryStatus();
    }

    @Test
    public void queryStatusCountsTheDetailsAgainstTheIdsAsked() throws Exception {
        host.exec("X_01_00_02_00003 ReqQueryProductDetails { productIds: \"gem_60\" productIds: \"gem_300\" }");
        RestQueryProductDetails queried = data(host.lastReceived(EventCode.X_01_00_02_00003), RestQueryProductDetails.class);
        assertEquals(QueryStatus.StatusSuccess, queried.getQueryStatus());
        assertEquals(2, queried.getProductDetailsCount());

        // Worked cases: both fetched ids, in reversed order, give StatusSuccess; gem_60 with the
        // unfetched vip_month gives StatusNotFull; vip_month alone gives StatusFail.
        assertEquals(QueryStatus.StatusSuccess, cached("productIds: \"gem_300\" productIds: \"gem_60\""));
        assertEquals(QueryStatus.StatusNotFull, cached("productIds: \"gem_60\" productIds: \"vip_month\""));
        assertEquals(QueryStatus.StatusFail, cached("productIds: \"vip_month\""));

        // A subscriptions query that names no product ids is expected to fail and to carry a
        // non-empty message.
        host.exec("X_01_00_02_00003 ReqQueryProductDetails { payType: SKU_TYPE_SUBS }");
        RestQueryProductDetails failed = data(host.lastReceived(EventCode.X_01_00_02_00003), RestQueryProductDetails.class);
        assertEquals(QueryStatus.StatusFail, failed.getQueryStatus());
        assertTrue(!failed.getMessage().isEmpty());
    }

    @Test
    public void theEnvironmentIsNamedTwoDebugOneReviewElseRelease() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle meta = Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Paired by index with names: 2 reads as DEBUG and 1 as REVIEW, while 0 and the
        // out-of-range 3 both read as RELEASE.
        int[] settings = {2, 1, 0, 3};
        Environment[] names = {Environment.DEBUG, Environment.REVIEW, Environment.RELEASE, Environment.RELEASE};
        for (int i = 0; i < settings.length; i++) {
            // The bundle is changed in place on the shadowed package info before each send. The
            // test therefore expects the setting to be read again on every X_01_00_09_00027
            // request, not just once at boot.
            meta.putInt("ENVIRONMENT__TYPE", settings[i]);
            BaseObj reply = host.send("X_01_00_09_00027", "");
            assertEquals(names[i], data(reply, RestSDKConfigData.class).getEnvironment());
        }
    }

    @Test
    public void aFailedBindingIsAnsweredOnTheBindCodeNotTheLoginCode() throws Exception {
        host.exec("X_01_00_01_00026 ReqBindData { bindType: Facebook }");

        BaseObj bind = host.lastReceived(EventCode.X_01_00_01_00026);
        assertNotNull(bind);
        // The Facebook bind reply is expected to carry result 1002. Nothing may arrive on
        // X_01_00_01_00001, so the failure is not reported as a login.
        assertEquals(1002, bind.getBaseData().getResult());
        assertNull(host.lastReceived(EventCode.X_01_00_01_00001));
    }

    @Test
    public void aGuestBindIsNoBindingRequest() throws Exception {
        // The player logs in as a guest and then asks to bind to Guest. No reply at all is
        // expected on X_01_00_01_00026.
        host.exec("X_01_00_01_00001 ReqLoginData { loginType: Guest }");
        host.exec("X_01_00_01_00026 ReqBindData { bindType: Guest }");

        assertNull(host.lastReceived(EventCode.X_01_00_01_00026));
    }
}
