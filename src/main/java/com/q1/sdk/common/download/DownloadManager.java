/*
 * Downloads an update APK through Android's system download service into the app's external
 * "Update" folder, or into readyDownloadPath when that is set, and then starts the package
 * installer. A background Timer polls the download's status and progress and reports them to the
 * status listener. The download id is saved in shared preferences under "downloadId", so a later
 * isDownloaded or start call can find an earlier download and either install it or resume watching
 * it. isDownloaded or start must run before installApk, because they set readyFile and
 * isAlreadyDownloadApk, which installApk reads.
 */
package com.q1.sdk.common.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 继断点续传的下载器
 */
public class DownloadManager {
    /**
     * Runs the polling task on its own background thread; a new Timer replaces the old one each
     * time watching starts.
     */
    private Timer downloadProgressTimer;
    /**
     * Last progress value reported; resetting it to -1 makes the first poll report even 0%.
     */
    private int oldProgress = -1;

    private String downloadUrl;
    private String notificationTitle;
    private String notificationDescription;
    /**
     * Held weakly so this object does not keep the context alive; every use reads it again through
     * get().
     */
    private WeakReference<Context> contextWeakReference;
    private android.app.DownloadManager downloadManager;
    /**
     * Id returned by enqueue or restored from preferences; cancel treats 0 as "nothing enqueued".
     */
    private long downloadId;

    public DownloadManager(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        // The system service is looked up once here and reused for every query, enqueue and
        // remove.
        downloadManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 下载完成后是否执行安装
     * */
    private boolean installWhenDownloadFinish = true;
    /**
     * Returns this so the setters can be chained.
     */
    public DownloadManager setInstallWhenDownloadFinish(boolean installWhenDownloadFinish) {
        this.installWhenDownloadFinish = installWhenDownloadFinish;
        return this;
    }

    /**
     * 是否显示下载通知
     * */
    private boolean showNotification = true;

    /**
     * The title and description are stored here; start fills them with defaults when they are
     * still null.
     */
    public DownloadManager showDownloadNotification(String notificationTitle, String notificationDescription) {
        this.showNotification = true;
        this.notificationTitle = notificationTitle;
        this.notificationDescription = notificationDescription;
        return this;
    }


    /**
     * May be null until first use or after recycle; code reads it through
     * getOnUpdateStatusChangeListener.
     */
    private OnUpdateStatusChangeListener onUpdateStatusChangeListener;

    public DownloadManager setOnUpdateStatusChangeListener(OnUpdateStatusChangeListener onUpdateStatusChangeListener) {
        this.onUpdateStatusChangeListener = onUpdateStatusChangeListener;
        return this;
    }

    /**
     * 获取状态监听
     * */
    private OnUpdateStatusChangeListener getOnUpdateStatusChangeListener() {
        // Creating a default lazily means the getter always returns a non-null listener, even
        // after recycle has cleared it.
        if (this.onUpdateStatusChangeListener == null) {
            this.onUpdateStatusChangeListener = new DefaultUpdateStatusChangeCallBackImpl();
        }
        return this.onUpdateStatusChangeListener;
    }


    /**
     * Target APK file set by isDownloaded or start; installApk and the completion log in the timer
     * task use it.
     */
    private File readyFile;

    /**
     * True while a polling timer is active, so that watchDownloadProgress does not start a second
     * timer.
     */
    private boolean isDownloadIng = false;

    /**
     * 获取下载进度
     * @param downloadId 下载id
     * */
    private int getProgress(long downloadId) {
        // Stays 0 when the query returns no row for this id.
        int progress = 0;
        android.app.DownloadManager.Query query = getQuery(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已经下载文件大小
                int bytesDL = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载文件的总大小
                int bytesTotal = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25; the cast truncates
                // toward zero.
                progress = (int) (bytesDL * 1.0F / bytesTotal * 100.0F);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return progress;
    }


    /**
     * 获取下载状态
     * @param downloadId 下载id
     * */
    private int getStatus(long downloadId) {
        // Returns -1 when no row matches; the only caller here checks for STATUS_FAILED.
        int status = -1;
        Cursor c = null;
        try {
            c = downloadManager.query(getQuery(downloadId));
            if (c != null && c.moveToFirst()) {
                status = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return status;
    }


    /**
     * Set when progress reaches 100 or an existing complete file is found; installApk refuses to
     * run until it is true.
     */
    private boolean isAlreadyDownloadApk;

    /**
     * 观察下载进度
     * @param downloadId 下载ID
     * */
    private void watchDownloadProgress(long downloadId) {
        // When a watch is already running, the call is ignored, whatever id is passed.
        if (isDownloadIng) {
            return;
        }
       if (downloadProgressTimer != null) {
           downloadProgressTimer.cancel();
       }
        // Reset so that the new watch reports its first progress value.
        oldProgress = -1;
        downloadProgressTimer = new Timer();
        // Starts after 100 ms and then polls every 10 ms; each poll runs two separate cursor
        // queries.
        downloadProgressTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // On failure the timer stops without any listener callback, so the listener only
                // sees the progress stop.
                if (getStatus(downloadId) == android.app.DownloadManager.STATUS_FAILED) {
                    log("下载失败：" + downloadId);
                    isDownloadIng = false;
                    downloadProgressTimer.cancel();
                    return;
                }

                int progress = getProgress(downloadId);

                // The listener is called only when the percentage changes, and always on the timer
                // thread, not the main thread.
                if (oldProgress != progress) {
                    oldProgress = progress;

                    log("已下载：" + progress);

                    getOnUpdateStatusChangeListener().onDownloading(progress);

                    // Completion is judged by the computed percentage reaching 100, not by the
                    // download's status column.
                    if (progress == 100) {

                        log("下载完毕：" + readyFile.getAbsolutePath());

                        // Must be set before installApk below, which checks this flag.
                        isAlreadyDownloadApk = true;

                        getOnUpdateStatusChangeListener().onDownloadCompleted();

                        if (installWhenDownloadFinish) {
                            installApk();
                        }

                        isDownloadIng = false;
                        downloadProgressTimer.cancel();
                    }
                }



            }
        },100,10);
        // Set after scheduling; cancel and the failure and completion paths set it back to false.
        isDownloadIng = true;
    }

    /**
     * Runs chmod 644 as a separate process without waiting for it; an IOException is only printed.
     */
    private static void setPermissions(String path) {
        String[] command = {"chmod", "644", path};
        Runtime runtime = Runtime.getRuntime();

        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * True when isDownloaded found a partial file and resumed watching it.
     */
    private boolean recoverDownload;


    public boolean getRecoverDownload() {
        return this.recoverDownload;
    }

    /**
     * 安装APK
     * */
    public boolean installApk() {

        // Guards against installing a file that is missing or incomplete.
        if (!isAlreadyDownloadApk) {
            log("请先确保下载完成后才可执行安装");
            return false;
        }

        log("准备启动安装步骤");

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only logs setup hints; nothing here checks the manifest or the permission.
        log("若未启动，请注意：\n" +
                "· 请确保已在 AndroidManifest.xml 配置“" + contextWeakReference.get().getPackageName() + ".bc.fileProvider”\n" +
                "· 请确保已声明 android.permission.REQUEST_INSTALL_PACKAGES 权限");

        log(contextWeakReference.get().getPackageName() +".fileProvider");
        setPermissions(readyFile.getAbsolutePath());
        Uri contentUri = null;
        try {
            // The authority is the package name plus ".bc.fileprovider" and must match a provider
            // declared in the manifest; getUriForFile throws IllegalArgumentException when the
            // file is outside that provider's paths, which leaves contentUri null.
            contentUri = FileProvider.getUriForFile(contextWeakReference.get(), contextWeakReference.get().getPackageName() + ".bc.fileprovider", readyFile);
        } catch (IllegalArgumentException e) {
           log(e.getMessage());
        }
        if (contentUri == null) {
            log("contentUri is null.");
            return false;
        }

        // Lets the installer activity read the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        try {
            contextWeakReference.get().startActivity(intent);
            // onInstallStart fires only after startActivity returns without throwing.
            getOnUpdateStatusChangeListener().onInstallStart();
        }catch (IllegalArgumentException | ActivityNotFoundException e) {
            // The toast is shown on the activity held by ContextRepository, not on the stored
            // context.
            Q1ToastUtils.showTips(CacheFactory
                    .obtainRepository(ContextRepository.class)
                    .getActivity(), "安装异常，请稍后重试!");
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "安装异常，请联系开发者!"+"+errorMsg = "+e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * When null, both isDownloaded and start place the file in the external files directory
     * "Update".
     */
    private File readyDownloadPath;

    /**
     * 当前版本对应包是否已下载
     * */
    public boolean isDownloaded(String versionTag) {

        // The file name is the package name, then versionTag, then ".apk", with no separator; for
        // example "com.example" and "2.1" give "com.example2.1.apk".
        this.readyFile =   new File(this.readyDownloadPath == null ? contextWeakReference.get().getExternalFilesDir("Update") : this.readyDownloadPath,contextWeakReference.get().getPackageName() + versionTag + ".apk");


        if (this.readyFile.exists()) {
            //获取downloadId
            long downloadId = -1;
            // The id saved by an earlier start call, if any.
            Object downloadIdObj = Q1CacheUtils.getSPreferencesData("downloadId", Long.class);
            if (downloadIdObj != null) {
                downloadId = (long) downloadIdObj;
            }
            // A file with no saved id cannot be checked, so it is deleted and treated as not
            // downloaded.
            if (downloadId == -1) {
                deleteSingleFile(this.readyFile);
                return false;
            }

            android.app.DownloadManager.Query query = getQuery(downloadId);

            Cursor c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已经下载文件大小
                int bytesDL = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载文件的总大小
                int bytesTotal = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // Equal byte counts mean the download is complete: this returns true without
                // starting a watch.
                if(bytesDL == bytesTotal)
                {
                    this.isAlreadyDownloadApk = true;

                    c.close();
                    return true;
                }else if(bytesDL < bytesTotal){
                    recoverDownload = true;
                    this.downloadId = downloadId;
                    watchDownloadProgress(downloadId);
                }
            }
            if (c != null) {
                c.close();
            }

        }
        // Reached when the file is missing, when no row matches the saved id, or when bytesDL
        // exceeds bytesTotal.
        return false;
    }

    /**
     * 常规下载流程：开始下载
     *
     * @param url 下载地址
     * @param versionTag 版本标识，用于拼接文件名
     */
    public void start(String url, String versionTag) {

        this.downloadUrl = url;
        this.readyFile =   new File(this.readyDownloadPath == null ? contextWeakReference.get().getExternalFilesDir("Update") : this.readyDownloadPath,contextWeakReference.get().getPackageName() + versionTag + ".apk");


        // An existing file is reused instead of being downloaded again.
        if (this.readyFile.exists()) {
            //获取downloadId
            long downloadId = -1;
            Object downloadIdObj = Q1CacheUtils.getSPreferencesData("downloadId", Long.class);
            if (downloadIdObj != null) {
                downloadId = (long) downloadIdObj;
            }

            // Unlike isDownloaded, this path does not test for -1; when the query yields no row it
            // falls through to a fresh enqueue.
            android.app.DownloadManager.Query query = getQuery(downloadId);

            Cursor c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已经下载文件大小
                int bytesDL = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载文件的总大小
                int bytesTotal = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // A complete file is installed here regardless of installWhenDownloadFinish.
                if (bytesDL == bytesTotal) {
                    this.isAlreadyDownloadApk = true;

                    c.close();
                    this.installApk();

                    return;
                } else {
                    c.close();
                    this.downloadId = downloadId;
                    watchDownloadProgress(downloadId);
                    return;
                }


            }
            if (c != null) {
                c.close();
            }


        }


        // Fresh download: the request writes straight to readyFile.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(this.downloadUrl));
        request.setDestinationUri(Uri.fromFile(readyFile));

        request.setMimeType("application/vnd.android.package-archive");

        // Defaults to the app name when showDownloadNotification supplied no title.
        if (this.notificationTitle == null) {
            this.notificationTitle = Q1Utils.getAppName();
        }

        if (this.notificationDescription == null) {
            this.notificationDescription = contextWeakReference.get().getApplicationInfo().name + " UPDATE";
        }

        request.setTitle(this.notificationTitle);
        request.setDescription(this.notificationDescription);

        // Both branches hide the download from the Downloads UI; only the notification visibility
        // differs.
        if (this.showNotification) {
            request.setVisibleInDownloadsUi(false);
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        } else {
            request.setVisibleInDownloadsUi(false);
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        }


        // Cleared so installApk cannot act on a file from an earlier download while this one runs.
        this.isAlreadyDownloadApk = false;

        getOnUpdateStatusChangeListener().onDownloadStart();


        this.downloadId = downloadManager.enqueue(request);
        // Saved so that isDownloaded or start can find this download again later.
        Q1CacheUtils.setSPreferencesData("downloadId", this.downloadId);

        log("开始下载："+ url +" 至："+ this.readyFile.getAbsolutePath());

        // Reads the downloadId field; when a watch is already active, this call is ignored.
        watchDownloadProgress(downloadId);

    }

    private android.app.DownloadManager.Query getQuery(long downloadId) {
        return new android.app.DownloadManager.Query().setFilterById(downloadId);
    }

    /**
     * Opens the link through whatever app handles the plain VIEW intent.
     */
    private void openLinkBySystem(String linkUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(linkUrl));
        contextWeakReference.get().startActivity(i);
    }

    /**
     * 打开指定包名应用对应的应用商店页面
     */
    public void openMarket() {
        try {
            // The market scheme opens the store app's page for this package; any exception falls
            // back to a store web page opened in a browser.
            String str = "market://details?id=" + contextWeakReference.get().getPackageName();
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            contextWeakReference.get().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            //打开应用市场页面 以酷安为例
            openLinkBySystem("https://www.coolapk.com/apk/" + contextWeakReference.get().getPackageName());
        }
    }


    public void cancel() {
        // Removing the id cancels the download in the system service.
        if (downloadManager != null && downloadId != 0) {
            downloadManager.remove(downloadId);
        }
        // onDownloadCancel fires even when nothing was enqueued.
        getOnUpdateStatusChangeListener().onDownloadCancel();
        if (this.downloadProgressTimer != null) {
            downloadProgressTimer.cancel();
        }
        isDownloadIng = false;
    }


    private void log(Object info) {
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: " + info.toString());
    }


    /**
     * 获取真实的文件路径
     * @param context 上下文
     * @param downloadId DownloadManager.enqueue(request)获取
     * @return file
     * */
    private File getRealFileInAndroidM(Context context,long downloadId){
        // Returns the local file only for a download with STATUS_SUCCESSFUL; otherwise returns
        // null, as it also does for id -1.
        android.app.DownloadManager dm= (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        if(downloadId!=-1){
            android.app.DownloadManager.Query query=new android.app.DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur=dm.query(query);
            if(cur!=null){
                if(cur.moveToFirst()){
                    String uriString=cur.getString(cur.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
                    // An empty local URI string leaves the result null.
                    if(!uriString.isEmpty()){
                        file = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;

    }

    /**
     * 单个文件删除完成方法回调
     */
        public boolean deleteSingleFile(File filePath$Name) {
            // Only an existing regular file is deleted; directories and missing paths return
            // false.
            if (filePath$Name.exists()&&filePath$Name.isFile()) {
                if (filePath$Name.delete()) {
                    log("Copy_Delete.deleteSingleFile: 删除单个文件" + filePath$Name + "成功！");
                    return true;
                } else {
                    log("删除单个文件" + filePath$Name + "失败！");
                    return false;
                }
            } else {
                log("删除单个文件失败："+filePath$Name+"不存在！");
                return false;
            }
        }

    /**
     * 获取文件的MD5值
     *
     * @param file 传入文件
     * @param radix 进制数
     * @return MD5 字符串，失败时为 null
     */
    public static String getFileMD5s(File file, int radix) {
        // Returns null for a directory or a missing file.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads the file in 1024-byte chunks so a large APK never has to fit in memory.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        // Signum 1 makes the digest a non-negative number, so toString gives no minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());

        String s =  bigInt.toString(radix);
        // Leading zeros are kept: the string is as long as the largest 128-bit digest in this radix.
        int width = BigInteger.ONE.shiftLeft(128).subtract(BigInteger.ONE).toString(radix).length();
        // Example: with radix 16 the width is 32; a digest whose first byte is 0x00 prints as 30
        // hex digits and gets two leading zeros.
        while (s.length() < width) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Stops the download and the timer, then drops the listener; a later call to the listener
     * getter installs a fresh default listener.
     */
    public void recycle() {
        this.cancel();
        this.onUpdateStatusChangeListener = null;
    }
}
