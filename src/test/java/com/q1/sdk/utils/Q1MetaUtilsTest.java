/*
 * Checks Q1MetaUtils under Robolectric against an application meta-data Bundle that each test
 * fills in. String values come back as set, int values come back as text or as a long, switches
 * are read as booleans, and absent keys give an empty string, zero or false.
 */
package com.q1.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Q1MetaUtilsTest {

    /**
     * A new Bundle is made for each test, so keys never carry over from one test to the next.
     */
    private Bundle metaData;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Q1ContextWrapper.setContext(app);
        metaData = new Bundle();
        // Installs the empty Bundle as the app's meta-data; tests add keys to it afterwards, so
        // they rely on the meta-data being read at each call.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void valuesComeFromTheApplicationMetaData() {
        metaData.putString("Q1_APP_ID", "1001");
        metaData.putString("Q1_APP_KEY", "key-abc");
        metaData.putString("Q1_PID", "7");
        metaData.putString("Q1_WX_APP_ID", "wx123");
        metaData.putString("Q1_HOST_APPDATA_SA", "https://sa.example.test");

        assertEquals("1001", Q1MetaUtils.appId());
        assertEquals("key-abc", Q1MetaUtils.appKey());
        assertEquals("7", Q1MetaUtils.getPid());
        assertEquals("wx123", Q1MetaUtils.getWxAppId());
        assertEquals("https://sa.example.test", Q1MetaUtils.hostAppDataSA());
    }

    @Test
    public void numbersWrittenInTheManifestAreReadAsText() {
        // android:value="1001" arrives as an Integer
        metaData.putInt("Q1_APP_ID", 1001);
        // An int value must also come back through the long getter.
        metaData.putInt("Q1_BAIDU_USER_ACTION_SET_ID", 123456);

        assertEquals("1001", Q1MetaUtils.appId());
        assertEquals(123456L, Q1MetaUtils.getBaiduUserActionSetId());
    }

    @Test
    public void switchesAreBooleans() {
        metaData.putBoolean("Q1_IS_BANSHU", true);
        // This is stored as the string "false", not as a boolean, and must still read as false.
        metaData.putString("Q1_OPEN_REGISTER_REPORT", "false");

        assertTrue(Q1MetaUtils.isBanShu());
        assertFalse(Q1MetaUtils.isOpenRegisterReport());
    }

    @Test
    public void missingKeysReadAsEmpty() {
        assertEquals("", Q1MetaUtils.appId());
        // No test sets this key, so this checks the empty default for a host value.
        assertEquals("", Q1MetaUtils.thinkingHost());
        assertEquals(0L, Q1MetaUtils.getBaiduUserActionSetId());
        assertFalse(Q1MetaUtils.isBanShu());
    }
}
