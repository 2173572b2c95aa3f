/*
 * Builds a dialog whose settings button opens this app's system details page in a new task. An
 * isForce of 1 makes the dialog impossible to cancel, leaves out the cancel button and keeps the
 * dialog open after the settings page starts. Any other value allows back-dismissal, adds cancel,
 * and dismisses once settings is opened.
 */
package com.q1.sdk.common.ui.window;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.q1.sdk.R;

/**
 * Asks the player to grant permissions in the app's system settings page. With isForce 1 the
 * dialog cannot be put away without going there.
 */
public class SettingPermissionDialog extends MessageDialog {

    public SettingPermissionDialog(int isForce) {
        super(null);
        final boolean force = isForce == 1;
        setCancelable(!force);
        setTitleText(getContext().getString(R.string.q1_common_permission_title));
        setMessage(getContext().getString(R.string.q1_common_permission_message));
        if (!force) {
            addButton(getContext().getString(android.R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        addButton(getContext().getString(R.string.q1_common_go_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                // In forced mode the dialog stays up, so it is still there when the player comes
                // back from settings.
                if (!force) {
                    dismiss();
                }
            }
        });
    }
}
