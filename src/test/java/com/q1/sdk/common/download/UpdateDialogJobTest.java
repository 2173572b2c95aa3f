package com.q1.sdk.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

/** The update dialog: confirming hands the apk to the system's downloads, and a finished download is installed. */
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
    public void aConfirmedUpdateIsDownloadedAndTheFinishedApkIsInstalled() throws Exception {
        String offer = "X_01_01_07_00009 ReqUpdateDialogData { url: \"https://kefu.q1sdk.test/game-2.0.apk\" versionName: \"2.0 新内容\" }";
        host.exec(offer);
        assertTrue(host.texts().contains("2.0 新内容"));
        assertTrue(host.texts().contains("稍后再说"));

        host.exec("click 立即更新");

        // the system's download service got the apk, to be saved under the app's Update folder
        ShadowDownloadManager downloads = Shadows.shadowOf((android.app.DownloadManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        android.app.DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 100; id++) {
            request = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest shadow = Shadows.shadowOf(request);
        assertEquals(Uri.parse("https://kefu.q1sdk.test/game-2.0.apk"), shadow.getUri());
        assertEquals("application/vnd.android.package-archive", shadow.getMimeType().toString());
        File apk = new File(shadow.getDestination().getPath());
        assertEquals("Update", apk.getParentFile().getName());

        // the service finishes; the same update offered again installs that apk instead of downloading it again
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        shadow.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        host.exec(offer);
        host.exec("click 立即更新");

        assertEquals(1, downloads.getRequestCount());
        assertTrue(out.toString(), out.toString().contains("(intent android.intent.action.VIEW content://com.q1.sdk.bc.fileprovider/"));
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        host.exec("X_01_01_07_00009 ReqUpdateDialogData { url: \"https://kefu.q1sdk.test/game-2.0.apk\" versionName: \"2.0\" isMandatoryUpdate: true }");

        assertTrue(host.texts().contains("立即更新"));
        assertFalse(host.texts().contains("稍后再说"));
    }
}
