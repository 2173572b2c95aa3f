package com.q1.sdk.user.ui.addiction;

import android.text.TextUtils;
import android.view.View;

import com.q1.sdk.common.ui.window.MessageDialog;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.plugin.PluginManager;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.AddictionEntity;
import com.q1.sdk.user.helper.AddictionTimerHelper;

/**
 * 防沉迷提示
 * <p>
 * The anti-addiction notice AddictionTimerHelper shows when the player may not play on: no time
 * left today, the countdown ended, or the server refused play now (its message). It cannot be
 * closed; its one button stops the play-time polling and ends the game.
 */
public class AddictionDialog extends MessageDialog {

    public AddictionDialog(AddictionEntity entity) {
        super(null);
        setCancelable(false);
        setTitleText(ResUtils.getString(com.q1.sdk.R.string.q1_common_tip_title));
        setMessage(TextUtils.isEmpty(entity.getMsg()) ? ResUtils.getString(R.string.q1_addiction) : entity.getMsg());
        addButton(ResUtils.getString(R.string.q1_addiction_exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddictionTimerHelper.getInstance().stopSchedule();
                dismiss();
                PluginManager.sharedInstance().exit();
            }
        });
    }
}
