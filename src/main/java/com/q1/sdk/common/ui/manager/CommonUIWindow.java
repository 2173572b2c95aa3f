package com.q1.sdk.common.ui.manager;

import com.q1.sdk.common.ui.ConfirmAndCancelMvpDialog;
import com.q1.sdk.common.ui.window.AuthTipDialog;
import com.q1.sdk.common.ui.window.ChannelPrivacyPolicyDialog;
import com.q1.sdk.common.ui.window.PrivacyPolicyDialog;
import com.q1.sdk.common.ui.window.SettingPermissionDialog;
import com.q1.sdk.common.ui.window.ThirdMapDialog;
import com.q1.sdk.common.ui.window.ThirdShareDialog;
import com.q1.sdk.common.ui.window.UpdateApkDialog;

/**
 * The SDK's common windows UIManager shows by name. Each name carries the window class; the
 * arguments given to UIManager.show are handed to its constructor.
 */
public enum CommonUIWindow {
    /** (String message): a notice with one button. */
    AuthTipDialog(AuthTipDialog.class),
    /** (PrivacyPolicyCallback): the channel's privacy policy to agree to. */
    ChannelPrivacyPolicyDialog(ChannelPrivacyPolicyDialog.class),
    /** (String message, String confirm, String cancel, boolean showCancel, listener). */
    ConfirmAndCancelDialog(ConfirmAndCancelMvpDialog.class),
    /** (PrivacyPolicyCallback): the SDK's privacy policy to agree to. */
    PrivacyPolicyDialog(PrivacyPolicyDialog.class),
    /** (int isForce): asks the player to open the app's permission settings. */
    SettingPermissionDialog(SettingPermissionDialog.class),
    /** (Activity): picks an installed map app. */
    ThirdMapDialog(ThirdMapDialog.class),
    /** (Activity, ThirdShareInfo): picks where to share. */
    ThirdShareDialog(ThirdShareDialog.class),
    /** (String url, String versionTag, boolean isForce): downloads and installs the apk update. */
    UpdateApkDialog(UpdateApkDialog.class);

    final Class<?> windowClass;

    CommonUIWindow(Class<?> windowClass) {
        this.windowClass = windowClass;
    }
}
