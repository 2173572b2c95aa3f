package com.q1.sdk.common.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The update dialog: confirming downloads the apk in the update window, and the finished apk is installed. */
@RunWith(UnityHostRunner.class)
public class UpdateDialogJobTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(out));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aConfirmedUpdateIsDownloadedAndTheApkHandedToTheInstaller() {
        host.exec("X_01_01_07_00009 ReqUpdateDialogData { url: \"https://kefu.q1sdk.test/game-2.0.apk\" versionName: \"2.0 新内容\" }");
        assertTrue(host.texts().contains("2.0 新内容"));
        assertTrue(host.texts().contains("稍后再说"));

        host.exec("click 立即更新");
        host.exec("wait 1");

        // the download service fetched the apk from the backend into the app's Update folder, and the
        // finished apk went to the installer
        String apk = "com.q1.sdk" + "https://kefu.q1sdk.test/game-2.0.apk".hashCode() + ".apk";
        assertTrue(out.toString(), out.toString().contains("download https://kefu.q1sdk.test/game-2.0.apk -> " + apk));
        assertTrue(out.toString(), out.toString().contains(
                "(intent android.intent.action.VIEW content://com.q1.sdk.bc.fileprovider/external_files/Update/" + apk + ")"));
        assertTrue(host.texts().contains("下载完成，请安装新版本"));
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        host.exec("X_01_01_07_00009 ReqUpdateDialogData { url: \"https://kefu.q1sdk.test/game-2.0.apk\" versionName: \"2.0\" isMandatoryUpdate: true }");

        assertTrue(host.texts().contains("立即更新"));
        assertFalse(host.texts().contains("稍后再说"));

        // the update window has no close button and back leaves it up
        host.exec("click 立即更新");
        host.exec("back");
        assertTrue(host.texts().contains("安装"));
        assertFalse(host.texts().contains("关闭"));
    }
}
