/*
 * A user-center settings page with a single row, which opens an account-destruction web page. init
 * lays out the window and the title bar (back button shown, close hidden) and routes the back
 * button to back(). The row launches WebActivity with a URL made from the configured path and the
 * passport session. Clicks on the root view are consumed so they go no further.
 */
package com.q1.sdk.user.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.user.R;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.base.UserCenterDialog;

public class UserCenterSettingDialog extends UserCenterDialog {
    public static final String TAG = "UserCenterSettingDialog";
    private RelativeLayout settingLayout;

    public String getPageId() {
        // No page id is returned for this page.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_setting;
    }

    @Override
    public void init() {
        applyWindowLayout();
        shouldShowBack(true);
        shouldShowClose(false);
        title(R.string.q1_setting);
        settingLayout = findViewById(R.id.rl_setting);

        // The title view can be absent; back() is wired to it only when it exists.
        if (getTitleView() != null) {
            getTitleView().setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
        onClickBackPressed();
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session string is appended right after the configured path with no
                // separator, so the path must already end where the session value belongs.
                String url = CacheFactory.obtainUseCase(ConfigUseCase.class).getDestroyAccountPath()
                        + CacheFactory.obtainRepository(UserRepository.class).getPassportSession();
                WebActivity.launch(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), url, true,
                        2);
            }
        });
        // Consume clicks on the root so they do not reach views underneath
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
