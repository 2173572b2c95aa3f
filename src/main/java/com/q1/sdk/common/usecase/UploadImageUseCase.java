/*
 * Takes a picture upload from a confirm dialog through to the game's callbacks. showImageDialog
 * posts to the main thread and replaces any open dialog. On confirm, it either uploads filePath
 * directly or opens the gallery. In album mode, the gallery's answer reaches onActivityResult,
 * which crops the chosen picture and uploads it with the limit and image id stored by
 * pickFromAlbum, so the host activity must forward its results here. Cancel and each failure path
 * shown end in notifyResult, as does the upload's answer. getImageReviewStatus stands apart: it
 * asks for one image's status and maps the answer to an ImageStatusResult.
 */
package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.q1.common.net.httpconnection.callback.UploadCallback;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.entity.ImageStatusEntity;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.entity.UploadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's picture upload: a confirm dialog, then the file (in album mode a picture the player
 * picks from the gallery, cropped to a centred square) is uploaded under the current role
 * (game = app id, channel = pid, world = server, actor = role) and the result goes to the game's
 * callbacks (onUpLoadImageResult: 1 success, 0 failure). A picture over maxSize KB (0: no limit)
 * is refused. Also asks a picture's review status.
 */
public class UploadImageUseCase implements IUseCase {
    /**
     * The request code of the gallery pick; onActivityResult ignores every other code, so it must
     * not clash with other request codes the activity uses.
     */
    static final int REQUEST_ALBUM = 0x5301;
    /**
     * Used to build and show the dialog on the main thread, whatever thread calls showImageDialog.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The dialog currently open. Each showImageDialog replaces it, and dismissImageDialog clears
     * it.
     */
    private AlertDialog dialog;
    /** The album pick waiting for the gallery's answer: its size limit and image id. */
    private int albumMaxSize;
    private String albumImageId;

    public void showImageDialog(final String titleText, final String tipsText, final String confirmText,
                                final String cancelText, final String filePath, final int maxSize,
                                final String imageId, final boolean isAlbumMode) {
        // The dialog is created inside the posted task, so the activity is looked up at the moment
        // it is shown, not when the call is made.
        main.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                // A missing or finishing activity cannot host a dialog, so this is reported as a
                // failure (0).
                if (activity == null || activity.isFinishing()) {
                    notifyResult(0, "no activity", null);
                    return;
                }
                // Closes any earlier dialog first, so at most one is open. setCancelable(false)
                // below stops the back key closing it, so the outcome always comes from one of the
                // two buttons.
                dismissImageDialog();
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(titleText)
                        .setMessage(tipsText)
                        .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (isAlbumMode) {
                                    // Album mode ignores filePath; the file comes from the gallery
                                    // instead.
                                    pickFromAlbum(maxSize, imageId);
                                } else {
                                    upload(filePath, maxSize, imageId);
                                }
                            }
                        })
                        .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                notifyResult(0, "cancel", null);
                            }
                        })
                        .setCancelable(false)
                        .create();
                dialog.show();
            }
        });
    }

    public void dismissImageDialog() {
        // The dialog reference is cleared whether or not it was still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void pickFromAlbum(int maxSize, String imageId) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            notifyResult(0, "no activity", null);
            return;
        }
        // These values are kept for onActivityResult, because the gallery's answer arrives later,
        // outside this call.
        albumMaxSize = maxSize;
        albumImageId = imageId;
        // The gallery's answer comes back through the activity's onActivityResult with
        // REQUEST_ALBUM as its request code.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), REQUEST_ALBUM);
    }

    /** The gallery's answer to the album pick: the picture is cropped, then uploaded. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALBUM) {
            return;
        }
        Uri picture = data == null ? null : data.getData();
        // Leaving the gallery without a choice gives RESULT_CANCELED, which is reported as
        // "cancel", the same as the dialog's cancel button.
        if (resultCode != Activity.RESULT_OK || picture == null) {
            notifyResult(0, "cancel", null);
            return;
        }
        File cropped;
        try {
            // Any failure here, including an unreadable stream or a missing activity, is caught
            // below as an Exception.
            cropped = cropSquare(picture);
        } catch (Exception e) {
            notifyResult(0, "cannot read the picture: " + e.getMessage(), null);
            return;
        }
        // The size limit is checked against the cropped JPEG, not against the picture the player
        // picked.
        upload(cropped.getPath(), albumMaxSize, albumImageId);
    }

    /** The centred square of the picture, as a JPEG in the app's cache. */
    private File cropSquare(Uri picture) throws Exception {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture");
        }
        // For a 4000x3000 picture: side is 3000, the x offset is (4000-3000)/2 = 500 and the y
        // offset is 0, which keeps the middle 3000x3000.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The file name is fixed, so each crop overwrites the previous one.
        File file = new File(activity.getCacheDir(), "upload_image.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void upload(String filePath, int maxSize, String imageId) {
        if (TextUtils.isEmpty(filePath)) {
            notifyResult(0, "file path is empty", null);
            return;
        }
        long size = new File(filePath).length();
        // maxSize is in KB: with 200 the limit is 204800 bytes. A 204801-byte file is refused and
        // reported as (204801+1023)/1024 = 201 KB. A missing file has length 0 and passes this
        // check.
        if (maxSize > 0 && size > maxSize * 1024L) {
            notifyResult(0, "image too large (" + (size + 1023) / 1024 + " KB > " + maxSize + " KB)", null);
            return;
        }
        GameDataManager role = GameDataManager.getInstance();
        GameConfigRepository game = CacheFactory.obtainRepository(GameConfigRepository.class);
        String roleName = role.getRoleName();
        // The upload is tagged with app id, pid, server id, role id and role name; a null role
        // name is sent as "".
        CommonApiRequest.uploadImage(game.getAppId(), game.getPid(), String.valueOf(role.getServerId()),
                role.getRoleId(), roleName == null ? "" : roleName, imageId, filePath,
                new UploadCallback<UploadEntity>() {
                    @Override
                    public void onSuccess(UploadEntity response) {
                        // Only code 0 counts as success; any other code passes the server's
                        // message on as a failure.
                        if (response != null && response.getCode() == 0) {
                            notifyResult(1, response.getMsg(), response.getResult());
                        } else {
                            notifyResult(0, response == null ? "empty answer" : response.getMsg(), null);
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        notifyResult(0, "upload failed (" + code + ")" + (e == null ? "" : ": " + e.getMessage()), null);
                    }
                });
    }

    private void notifyResult(int result, String msg, UploadEntity.ResultEntity entity) {
        // a failed upload still hands over an (empty) image: the game's side reads its fields
        entity = entity == null ? new UploadEntity.ResultEntity() : entity;
        // Every registered game callback gets the same result; with none registered, the outcome
        // goes nowhere.
        for (Q1Callback callback : CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callbacks()) {
            callback.onUpLoadImageResult(result, msg, entity);
        }
    }

    public void getImageReviewStatus(String imageId, final IQ1Callback<ImageStatusResult> callback) {
        CommonApiRequest.getImageReviewStatus(imageId, new DefaultResponseCallback<ImageStatusEntity>() {
            @Override
            public void onSuccess(ImageStatusEntity response) {
                if (callback == null) {
                    return;
                }
                // A non-zero code or a missing result becomes onError with the server's code; a
                // null response becomes -1.
                if (response == null || response.getCode() != 0 || response.getResult() == null) {
                    callback.onError(response == null ? -1 : response.getCode(),
                            response == null ? "empty answer" : response.getMsg());
                    return;
                }
                ImageStatusEntity.ResultEntity r = response.getResult();
                ImageStatusResult result = new ImageStatusResult();
                result.setImageId(r.getImageId());
                result.setStatus(r.getStatus());
                result.setUrl(r.getUrl());
                result.setObjectName(r.getObjectName());
                result.setActorId(r.getActorId());
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                if (callback != null) {
                    // A failure without a Throwable is reported as "request failed".
                    callback.onError(code, e == null ? "request failed" : e.getMessage());
                }
            }
        });
    }
}
