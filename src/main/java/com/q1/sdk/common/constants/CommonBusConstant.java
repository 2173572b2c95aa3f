/*
 * Groups the string keys of LiveDataBus channels by feature in nested holder classes. Each value
 * is "CommonBus.<group>.<field>", so no two constants share a key, and a sender and its observers
 * meet only by naming the same constant.
 */
package com.q1.sdk.common.constants;

/**
 * Keys of the LiveDataBus channels shared by the common UI pieces (share, red packet, apk update).
 */
public final class CommonBusConstant {

    /**
     * The private constructor means the holder is never instantiated; only its static constants
     * are read.
     */
    private CommonBusConstant() {
    }

    public static final class RedPacket {
        /**
         * LiveDataBus.with casts without checking, so the value type on this channel is whatever
         * the senders and observers use.
         */
        public static final String receive = "CommonBus.RedPacket.receive";
    }

    public static final class H5WebShare {
        public static final String refreshSession = "CommonBus.H5WebShare.refreshSession";
        public static final String sendJsEvent = "CommonBus.H5WebShare.sendJsEvent";
    }

    public static final class ThirdShare {
        public static final String initConfigView = "CommonBus.ThirdShare.initConfigView";
    }

    public static final class UpdateApk {
        public static final String onDownloading = "CommonBus.UpdateApk.onDownloading";
        public static final String onDownloadCompleted = "CommonBus.UpdateApk.onDownloadCompleted";
        public static final String onDownloadCancel = "CommonBus.UpdateApk.onDownloadCancel";
        public static final String apkUrlLength = "CommonBus.UpdateApk.apkUrlLength";
    }
}
