/*
 * Adds four share buttons; each click calls one ThirdShareP method with the activity and the share
 * info. It then subscribes to the LiveDataBus share config channel before calling getConfigData,
 * so the state the presenter publishes can reach the observer. Each state switches the WeChat pair
 * and the QQ pair on or off as groups and applies the text colors the state carries.
 */
package com.q1.sdk.common.ui.window;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.R;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.OtherShareInitBean;
import com.q1.sdk.common.persenter.ThirdShareP;
import com.q1.sdk.entity.ThirdShareInfo;

/**
 * Lets the player pick where to share: WeChat friend or moments, QQ friend or zone. Targets of an
 * app that is not installed are greyed out (the presenter works that out). The presenter does the
 * sharing and closes this window after a successful share.
 */
public class ThirdShareDialog extends MessageDialog {

    public ThirdShareDialog(final Activity activity, final ThirdShareInfo shareInfo) {
        super(activity);
        final ThirdShareP presenter = new ThirdShareP();
        setTitleText(getContext().getString(R.string.q1_common_share_title));
        final Button wxFriend = addButton(getContext().getString(R.string.q1_common_share_wx_friend), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doWxShareFriends(activity, shareInfo);
            }
        });
        final Button wxZone = addButton(getContext().getString(R.string.q1_common_share_wx_zone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doWxShareZone(activity, shareInfo);
            }
        });
        final Button qqFriend = addButton(getContext().getString(R.string.q1_common_share_qq_friend), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doQqShareFriends(activity, shareInfo);
            }
        });
        final Button qqZone = addButton(getContext().getString(R.string.q1_common_share_qq_zone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doQqShareZone(activity, shareInfo);
            }
        });
        LiveDataBus.get().with(CommonBusConstant.ThirdShare.initConfigView, OtherShareInitBean.class)
                .observe(this, new Observer<OtherShareInitBean>() {
                    @Override
                    public void onChanged(OtherShareInitBean state) {
                        // A null state leaves the buttons as they are, which is enabled, as
                        // created.
                        if (state == null) {
                            return;
                        }
                        // A visible hint means the app is missing.
                        boolean hasWx = state.getWxHintVisibility() != View.VISIBLE;
                        // Same rule for QQ: a hint that is gone or invisible counts as the app
                        // being installed.
                        boolean hasQq = state.getQqHintVisibility() != View.VISIBLE;
                        // Both WeChat targets depend on the one app, so they switch together; a
                        // state with the WeChat hint visible disables friend and moments while the
                        // QQ pair follows its own flag.
                        for (Button button : new Button[]{wxFriend, wxZone}) {
                            button.setEnabled(hasWx);
                            button.setTextColor(state.getWxTextColor());
                        }
                        for (Button button : new Button[]{qqFriend, qqZone}) {
                            button.setEnabled(hasQq);
                            button.setTextColor(state.getQqTextColor());
                        }
                    }
                });
        // Requested only after the observer is registered, so the presenter's answer updates the
        // buttons.
        presenter.getConfigData(shareInfo);
    }
}
