/*
 * Runs the report events through a booted UnityHost and checks what the reporting backend prints.
 * Anything passed to System.out.println is captured into a shared buffer before boot, and the
 * original stream is put back after the host closes. Reports arrive after the exec call returns,
 * so the tests poll that buffer instead of reading it once. Each test boots its own host and
 * executes agree before sending any event.
 */
package com.q1.sdk.common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.RestReportData.RestHandleThinkingProperties;
import com.q1.sdk.unity.internal.data.RestReportThinkingOldDataOuterClass.RestReportThinkingOldData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The report jobs as Unity calls them: old API, ThinkingData old API, V2 and the TA getters. */
@RunWith(UnityHostRunner.class)
public class ReportJobsTest {
    /**
     * A synchronized buffer, because printed lines can be appended on other threads while the test
     * thread polls it.
     */
    private final StringBuffer backend = new StringBuffer();
    private PrintStream console;
    private UnityHost host;

    @Before
    public void boot() {
        console = System.out;
        // Only println(String) is redirected into the buffer; any other print overload goes to the
        // discarded byte stream.
        System.setOut(new PrintStream(new ByteArrayOutputStream(), true) {
            @Override
            public void println(String line) {
                backend.append(line).append('\n');
            }
        });
        // The host's own console output is thrown away; these tests look only at what the backend
        // printed to System.out.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        // The host is closed before System.out is restored, so any lines printed while it shuts
        // down still go to the buffer.
        host.close();
        System.setOut(console);
    }

    private void awaitBackend(String text) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, which is about 10 s, and stops as soon as the
        // text shows up.
        for (int i = 0; i < 100 && backend.indexOf(text) < 0; i++) {
            Thread.sleep(100);
        }
        assertTrue("backend never got " + text, backend.indexOf(text) >= 0);
    }

    @Test
    public void reportsReachTheBackendAndTheGamesLoginIdBecomesTheThinkingAccount() throws Exception {
        host.exec("X_01_00_03_00001 ReqReportOldData { action: \"appStart\" }");
        host.exec("X_01_00_03_00031 ReqReportData { action: \"openBag\" paramsMaps { key: \"bag\" value: \"1\" } }");
        host.exec("X_01_00_03_00023 ReqReportThinkingOldData { serverId: 1 roleId: \"r1\" roleName: \"hero\" loginId: \"acc-1\" }");

        awaitBackend("appstartlog action=appStart target=BC_START");
        awaitBackend("actionlog action=openBag target=BC_USER");
        // The login action line comes from the ReqReportThinkingOldData event, not from any event
        // that names login directly.
        awaitBackend("actionlog action=login target=BC_USER");
        // With an empty body, this event answers with a RestReportThinkingOldData whose thinking
        // account is the loginId sent above.
        BaseObj account = host.send("X_01_01_03_00002", "");
        assertEquals("acc-1", account.getBaseData().getResultData().unpack(RestReportThinkingOldData.class).getThinkingAccountId());
        BaseObj value = host.send("X_01_00_03_00033", "ReqHandleThinkingProperties { type: \"getThinkingAccountId\" }");
        assertEquals("acc-1", value.getBaseData().getResultData().unpack(RestHandleThinkingProperties.class).getThinkingValue());
    }

    @Test
    public void aReportThatDiffersIsSentAndTheSameOneAgainOnlyAfterTheCoolingPeriod() throws Exception {
        String upgrade = "X_01_00_03_00031 ReqReportData { action: \"upgrade\" extraMaps { key: \"level\" value: \"%d\" } }";
        host.exec(String.format(upgrade, 5));
        host.exec(String.format(upgrade, 6));
        host.exec(String.format(upgrade, 6));
        // Three seconds is longer than the 2 s cooling period, so the next identical report is
        // sent again.
        host.exec("wait 3");
        host.exec(String.format(upgrade, 6));

        // level 5, level 6 and level 6 after the pause: the repeat within 2 s is dropped
        for (int i = 0; i < 50 && backend.toString().split("action=upgrade ").length < 4; i++) {
            Thread.sleep(100);
        }
        // Splitting on "action=upgrade " gives one more piece than there are matches, because text
        // follows each match: 3 sent reports give 4 pieces.
        assertEquals(backend.toString(), 4, backend.toString().split("action=upgrade ").length);
    }
}
