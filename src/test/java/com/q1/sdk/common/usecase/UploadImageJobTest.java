/*
 * Drives the game's picture upload event through the Unity host. Each test fills the UPLOAD
 * template with a file path, a size limit in KB, an image id and the album flag. It then confirms
 * the dialog and, in album mode, picks a picture with the host's pick command. The reply under the
 * upload event code carries the result, the message and a RestUploadImageData with the stored id
 * and url. A successful upload is then looked up by id through Q1PlatformSDK.getImageReviewStatus.
 */
package com.q1.sdk.common.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestUploadImageDataOuterClass.RestUploadImageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The game's picture upload: the confirm dialog, the album pick, the size limit, the upload and its review status. */
@RunWith(UnityHostRunner.class)
public class UploadImageJobTest {
    // the 8 fields land on (title, tips, confirm, cancel, file, max size in KB, image id, album mode)
    private static final String UPLOAD = "X_01_00_09_00004 ReqUploadImageData { appid: \"上传头像\" pid: \"选一张图\" "
            + "serverId: \"确定\" actorId: \"取消\" actorName: \"%s\" limitMemorySize: %d imageId: \"%s\" isCropper: %b }";
    /**
     * A fresh host for each test; it is booted and executes agree in boot.
     */
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aPicturePickedFromTheAlbumIsCroppedStoredAndWaitsForReview() throws Exception {
        // An empty file path with album mode on means the picture comes from the pick below; the
        // limit is 1024 KB.
        host.exec(String.format(UPLOAD, "", 1024, "head7", true));
        // The tips text from the request is shown in the confirm dialog.
        assertTrue(host.texts().contains("选一张图"));

        host.exec("click 确定");
        host.exec("pick examples/photo.png");

        BaseObj reply = host.lastReceived(EventCode.X_01_00_09_00004);
        RestUploadImageData image = reply.getBaseData().getResultData().unpack(RestUploadImageData.class);
        assertEquals("head7", image.getId());
        // The stored name is the image id with .jpg, even though the picked file is a png.
        assertTrue(image.getUrl(), image.getUrl().endsWith("/bulletin/photo/file/head7.jpg"));

        // A one-element array lets the anonymous callback hand its result back to the test.
        final ImageStatusResult[] status = new ImageStatusResult[1];
        Q1PlatformSDK.getImageReviewStatus("head7", new IQ1Callback<ImageStatusResult>() {
            @Override
            public void onSuccess(ImageStatusResult result) {
                status[0] = result;
            }

            @Override
            public void onError(int code, String message) {
                // An error fails the test; if neither callback runs, status[0] stays null and the
                // check at 481 fails.
                throw new AssertionError(code + " " + message);
            }
        });
        // settle lets the pending status request finish before the result is read.
        host.settle();
        assertEquals("head7", status[0].getImageId());
        assertEquals(0, status[0].getStatus());
    }

    @Test
    public void aFailedUploadStillAnswersUnityWithAnEmptyPicture() throws Exception {
        // A path to a file that does not exist, with album mode off, so the upload itself fails.
        host.exec(String.format(UPLOAD, "/no/such/picture.png", 1024, "", false));
        host.exec("click 确定");

        BaseObj reply = host.lastReceived(EventCode.X_01_00_09_00004);
        // A failure is reported in the message, and the reply still carries an image with an empty
        // id.
        assertTrue(reply.getBaseData().getMessage(), reply.getBaseData().getMessage().startsWith("upload failed"));
        assertEquals("", reply.getBaseData().getResultData().unpack(RestUploadImageData.class).getId());
    }

    @Test
    public void aPictureOverTheSizeLimitIsRefusedAndNotUploaded() throws Exception {
        // 336 bytes: within 1 KB as it is; its cropped square from the album is over it
        host.exec(String.format(UPLOAD, "examples/photo.png", 1, "small", false));
        host.exec("click 确定");
        // Only the result code of this direct-file reply is checked.
        assertEquals(1, host.lastReceived(EventCode.X_01_00_09_00004).getBaseData().getResult());

        // The same picture again, now through the album; its cropped square is over the 1 KB
        // limit.
        host.exec(String.format(UPLOAD, "", 1, "big", true));
        host.exec("click 确定");
        host.exec("pick examples/photo.png");

        BaseObj reply = host.lastReceived(EventCode.X_01_00_09_00004);
        assertEquals(0, reply.getBaseData().getResult());
        // The refusal is reported only in the message, as "image too large (N KB > 1 KB)", while
        // the result code stays 0 and the id stays empty.
        assertTrue(reply.getBaseData().getMessage(), reply.getBaseData().getMessage().matches("image too large \\(\\d+ KB > 1 KB\\)"));
        assertEquals("", reply.getBaseData().getResultData().unpack(RestUploadImageData.class).getId());
    }
}
