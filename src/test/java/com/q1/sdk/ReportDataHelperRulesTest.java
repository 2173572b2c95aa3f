/*
 * Checks which Thinking account id ReportDataHelper gives after role events, on Robolectric's
 * application.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportDataHelperRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Context first, then the cache, the same order CommonCoreTest uses.
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
    }

    private static GameData role(String roleId, String loginId) {
        return GameData.GameDataBuilder.aGameData().serverId(1).serverName("s1").roleId(roleId).roleName("hero")
                .loginId(loginId).build();
    }

    @Test
    public void theThinkingAccountIsTheGamesLoginIdElseBuiltFromAppAndRole() {
        ReportDataHelper.roleLogin(role("r9", "acc-9"));
        assertEquals("acc-9", ReportDataHelper.getThinkingAccountId());

        // An empty loginId makes the id fall back to the manifest app id, "_100_" and the role id,
        // here appId + "_100_r10".
        ReportDataHelper.createRole(role("r10", ""));
        assertEquals(Q1MetaUtils.appId() + "_100_r10", ReportDataHelper.getThinkingAccountId());
    }
}
