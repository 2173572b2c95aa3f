/*
 * Runs one apk download inside a MessageDialog and shows how it is going. The constructor builds
 * the buttons, subscribes to the LiveDataBus update keys, registers a receiver for the system
 * download service's completion broadcast, asks the presenter for the apk length and then calls
 * start(). Each start() creates a new DownloadManager and hands it to the presenter with the url
 * and version tag. Later reports arrive as bus events and reach the views through show(), which
 * posts to the main thread. The receiver and start() both read the download id kept under the
 * "downloadId" preference, and dismiss() unregisters the receiver.
 */
package com.q1.sdk.common.ui.window;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.R;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.persenter.UpdateApkP;
import com.q1.sdk.common.utils.Q1CacheUtils;

/**
 * The apk update under way, on UpdateApkP: the apk's size and the download's progress, retry after a
 * download that failed or was cancelled, install once it is downloaded (the download installs by itself
 * too). A mandatory update has no close button and ignores back: it stays up until the new version is
 * installed, which replaces the app.
 */
public class UpdateApkDialog extends MessageDialog {
    /**
     * One presenter serves the dialog's whole life; each start() points its listener at the newest
     * DownloadManager.
     */
    private final UpdateApkP presenter = new UpdateApkP();
    /**
     * show() posts through this handler so that the message and the retry button are only changed
     * on the main thread, whichever thread the bus event came from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String url;
    private final String versionTag;
    private final Button retry;
    /**
     * Replaced on each start(), so the close and install buttons act on the latest attempt; it is
     * null until the first start() at the end of the constructor.
     */
    private DownloadManager download;
    /**
     * Stays -1 until the apk length event arrives; only a positive length adds the size text to
     * the progress message.
     */
    private long length = -1;
    /**
     * Written by the bus observers and by start(), and read by the close button, which is why the
     * flag is volatile.
     */
    private volatile boolean downloaded;

    /** The system's download service ends a download: a failed one is cancelled, so retry comes up. */
    private final BroadcastReceiver finished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an id gives -1, which is not expected to match the saved id, so
            // it is ignored.
            long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Long current = Q1CacheUtils.getSPreferencesData("downloadId", Long.class);
            // Only the download saved under "downloadId" counts, and only when the system reports
            // it failed; the null check covers a broadcast arriving before start() has created the
            // first download.
            if (download != null && current != null && current == id && status(id) == android.app.DownloadManager.STATUS_FAILED) {
                download.cancel();
            }
        }
    };

    public UpdateApkDialog(Activity activity, String url, String versionTag, boolean isForce) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.versionTag = versionTag;
        // Back and outside taps never close the dialog; only the close button does, and it exists
        // only for updates that are not forced.
        setCancelable(false);
        setTitleText(getContext().getString(R.string.q1_common_update_title));
        setMessage(getContext().getString(R.string.q1_common_update_waiting));
        if (!isForce) {
            addButton(getContext().getString(R.string.q1_common_update_close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a finished download stays for the installer
                    if (!downloaded) {
                        download.cancel();
                    }
                    dismiss();
                }
            });
        }
        // Kept in a field because start() hides it and show() shows it again after a failure or
        // cancel.
        retry = addButton(getContext().getString(R.string.q1_common_update_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        addButton(getContext().getString(R.string.q1_common_update_install), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the current attempt's DownloadManager, so after a retry it installs
                // what the newest download fetched.
                download.installApk();
            }
        });
        // Receives the size that presenter.getApkLength(url) asked for.
        LiveDataBus.get().with(CommonBusConstant.UpdateApk.apkUrlLength, Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                length = value;
            }
        });
        // the download reports from its own thread
        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloading, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer progress) {
                // For example, progress 40 and length 5120 pass 40 and 5.0 (5120 / 1024f) to the
                // two format strings; while the length is still -1, only the progress text shows.
                show(getContext().getString(R.string.q1_common_update_progress, progress)
                        + (length > 0 ? getContext().getString(R.string.q1_common_update_size, length / 1024f) : ""), false);
            }
        });
        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCompleted, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean done) {
                // From here on, close leaves the file in place instead of cancelling.
                downloaded = true;
                show(getContext().getString(R.string.q1_common_update_done), false);
            }
        });
        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCancel, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object cancelled) {
                // Any cancel, including the one the receiver issues for a failed download, ends
                // here: the failure text is shown with retry.
                show(getContext().getString(R.string.q1_common_update_failed), true);
            }
        });
        // Registered before start() so that the broadcast for the first download cannot be missed.
        getContext().registerReceiver(finished, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED);
        presenter.getApkLength(url);
        start();
    }

    private void start() {
        // Reset first, so a retry counts as not downloaded until a completion event or the check
        // below says otherwise.
        downloaded = false;
        retry.setVisibility(View.GONE);
        setMessage(getContext().getString(R.string.q1_common_update_waiting));
        // Every attempt gets a fresh DownloadManager rather than reusing the cancelled one.
        download = new DownloadManager(activity);
        presenter.setOnUpdateStatusChangeListener(download, url, versionTag);
        // an apk already downloaded goes to the installer at once, with no download to report
        Long current = Q1CacheUtils.getSPreferencesData("downloadId", Long.class);
        // status() gives -1 for an id the system no longer knows, which counts as not downloaded.
        if (current != null && status(current) == android.app.DownloadManager.STATUS_SUCCESSFUL) {
            downloaded = true;
            setMessage(getContext().getString(R.string.q1_common_update_done));
        }
    }

    private void show(final String message, final boolean canRetry) {
        main.post(new Runnable() {
            @Override
            public void run() {
                setMessage(message);
                retry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Looks up one download's status in the system download service, or -1 when the cursor is null
     * or has no row; the finally block closes the cursor on both paths.
     */
    private int status(long id) {
        android.app.DownloadManager service = (android.app.DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = service.query(new android.app.DownloadManager.Query().setFilterById(id));
        try {
            return cursor != null && cursor.moveToFirst()
                    ? cursor.getInt(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void dismiss() {
        // dismiss can run more than once, and a second unregister throws; catching it lets
        // super.dismiss() still run.
        try {
            getContext().unregisterReceiver(finished);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        super.dismiss();
    }
}
