/*
 * Unit-checks the reporting pieces without the Unity host. These are the cooling interceptor
 * against a fake chain end, the SDK action list, role state in GameDataManager, the map keys of
 * third-SDK params, and ThinkingSDKStrategy. The strategy test starts a loopback HTTP server and
 * parses the body the strategy posts to it. Each check builds its own requests through
 * ReportRequest.Builder.
 */
package com.q1.sdk.common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.report.constants.SDKActionList;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.report.data.ThirdReportParams;
import com.q1.sdk.common.report.interceptor.bc.CoolingReportInterceptor;
import com.q1.sdk.common.report.strategy.thinking.ThinkingSDKStrategy;
import com.q1.sdk.report.InitConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    /** A chain whose end answers code 0 and counts how often it was reached. */
    private static final class EndOfChain implements ReportInterceptor.Chain {
        /**
         * The request that request() hands back to the interceptor under test.
         */
        private final ReportRequest request;
        /**
         * Counts proceed calls; 0 means the interceptor answered by itself and never passed the
         * request on.
         */
        int proceeded;

        EndOfChain(ReportRequest request) {
            this.request = request;
        }

        @Override
        public ReportRequest request() {
            return request;
        }

        @Override
        public ReportResponse proceed(ReportRequest request) {
            proceeded++;
            // Code 0 is what a report that passes through the whole chain returns.
            return new ReportResponse.ReportResponseBuilder().request(request).code(0).build();
        }
    }

    private static ReportRequest request(String action, String roleId) {
        // The only param is roleId, so two of these requests differ only by action or roleId.
        return new ReportRequest.Builder().action(action).params("roleId", roleId).target(ReportTarget.BC_USER).build();
    }

    @Test
    public void coolingDropsTheSameReportWithinTheCoolingPeriodOnly() {
        CoolingReportInterceptor cooling = new CoolingReportInterceptor();

        EndOfChain first = new EndOfChain(request("login", "1"));
        // The first sighting passes: the chain end answers 0 and has been reached once.
        assertEquals(0, cooling.intercept(first).getCode());
        assertEquals(1, first.proceeded);

        EndOfChain repeat = new EndOfChain(request("login", "1"));
        // The same action and roleId sent straight after are stopped by the interceptor, which
        // returns -1 without calling proceed.
        assertEquals(-1, cooling.intercept(repeat).getCode());
        assertEquals(0, repeat.proceeded);

        EndOfChain otherRole = new EndOfChain(request("login", "2"));
        // Changing only the roleId makes it a different report, so it passes even within the
        // cooling period.
        assertEquals(0, cooling.intercept(otherRole).getCode());
        assertEquals(1, otherRole.proceeded);
    }

    @Test
    public void onlyTheSdksOwnActionsCountAsSdkActions() {
        assertTrue(SDKActionList.contains("sdkRegister"));
        assertFalse(SDKActionList.contains("login"));
        // A null action is accepted and answers false rather than throwing.
        assertFalse(SDKActionList.contains(null));
    }

    @Test
    public void roleEventsSaveTheRoleAndLogoutForgetsIt() {
        GameDataManager data = GameDataManager.getInstance();
        // CREATE is a role event whose info is saved; selectServer is not.
        assertTrue(data.needSaveRoleInfo("CREATE"));
        assertFalse(data.needSaveRoleInfo("selectServer"));
        data.save(com.q1.sdk.common.report.data.GameData.GameDataBuilder.aGameData()
                .serverId(9).serverName("s9").roleId("r1").roleName("hero").roleLevel(3).build());
        assertEquals("r1", data.getRoleId());
        assertEquals(9, data.getServerId());
        // Clearing role data blanks the role id to the empty string but keeps the server id, 9
        // here.
        data.clearRoleData();
        assertEquals("", data.getRoleId());
        assertEquals(9, data.getServerId());
    }

    @Test
    public void aThirdSdkRoleReportCarriesTheRoleNameAndTheRoleIdEachUnderItsOwnKey() {
        Map<String, Object> params = ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                .thirdAppRoleName("hero").thirdAppRoleId("r1").build().toMap();
        assertEquals("hero", params.get("q1_third_role_name"));
        assertEquals("r1", params.get("q1_third_role_id"));
    }

    @Test
    public void aThinkingStrategyPostsTheEventWithItsPropertiesAndSuperProperties() throws Exception {
        final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port on the loopback address; the chosen port is read
        // back at 221.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sync_json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                int n;
                // Reads until read reports no more bytes, then joins the chunks into the full
                // request body.
                while ((n = in.read(chunk)) > 0) {
                    out.write(chunk, 0, n);
                }
                // The queue hands each body from the server's thread to the test thread, which
                // waits on it at 229.
                bodies.add(new String(out.toByteArray(), StandardCharsets.UTF_8));
                byte[] ok = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
                // The exact body length is declared before the body is written, and the exchange
                // is then closed.
                exchange.sendResponseHeaders(200, ok.length);
                exchange.getResponseBody().write(ok);
                exchange.close();
            }
        });
        server.start();
        try {
            InitConfig config = new InitConfig();
            config.appId = "app-1";
            // Only the base URL is given; the strategy's posts are expected to arrive under
            // /sync_json of this server.
            config.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            ThinkingSDKStrategy strategy = new ThinkingSDKStrategy(RuntimeEnvironment.getApplication(), config);
            // The super property should come back merged into the event's properties, as checked
            // at 238.
            strategy.setSuperProperties(new JSONObject().put("channel", "c1"));

            ReportRequest request = new ReportRequest.Builder().action("login")
                    .params("roleId", "7").ext("from", "test").target(ReportTarget.THINKING_SDK).build();
            assertEquals(0, strategy.report(request).getCode());

            // Waits up to 10 s; if nothing arrived, the body is null and parsing it fails the
            // test.
            String body = bodies.poll(10, TimeUnit.SECONDS);
            JSONObject sent = new JSONObject(body);
            assertEquals("app-1", sent.getString("appid"));
            // The envelope carries appid at the top and the event under data; params, ext and
            // super properties all end up together in properties.
            JSONObject record = sent.getJSONObject("data");
            assertEquals("track", record.getString("#type"));
            assertEquals("login", record.getString("#event_name"));
            JSONObject properties = record.getJSONObject("properties");
            assertEquals("7", properties.getString("roleId"));
            assertEquals("test", properties.getString("from"));
            assertEquals("c1", properties.getString("channel"));
        } finally {
            // Stopping in finally releases the server even when an assertion fails.
            server.stop(0);
        }
    }
}
