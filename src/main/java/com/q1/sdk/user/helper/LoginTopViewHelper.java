/*
 * Sets up the top bar of a login dialog: a back button, a logo and a close button found in the
 * dialog's window. A Builder collects the dialog, a view-id suffix, the report tags and the back
 * and logo flags, and build() runs the constructor, which reads the close flag from ConfigUseCase,
 * finds the views and then applies visibility and default click handlers. Each view is optional; a
 * missing one is skipped, and the public setters can swap out the default back and close handlers
 * after construction.
 */
package com.q1.sdk.user.helper;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.BitmapUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.login.OneKeyLoginUseCase;
import com.q1.sdk.user.repository.AutoLoginRepository;

/**
 * 登录页面顶部View统一处理类。
 */
public class LoginTopViewHelper {
    private final boolean showBack;
    private final boolean showLogo;
    private final boolean showClose;
    private final String backTag;
    private final String closeTag;
    private final Dialog dialog;

    private ImageView backButton;
    private ImageView logoView;
    private ImageView closeButton;

    /**
     * Close visibility comes from the login config rather than the Builder. findViews must run
     * before setupViews, which only touches views that were found.
     */
    private LoginTopViewHelper(Builder builder) {
        this.dialog = builder.dialog;
        this.backTag = builder.backTag;
        this.closeTag = builder.closeTag;
        this.showBack = builder.showBack;
        this.showLogo = builder.showLogo;
        this.showClose = CacheFactory.obtainUseCase(ConfigUseCase.class).showLoginClose();

        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "LogoTopViewHelp -> showBack:"+showBack+"; showLogo:"+showLogo+"; showClose:"+showClose);

        findViews(builder.viewSuffix);
        setupViews();
    }

    private void setupViews() {
        if (backButton != null) {
            backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // Default back handler: reports backTag, then in one-key login mode tears down all SDK
            // pages and reopens the one-key auth screen; otherwise it returns to the login page.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Q1Logger.report(backTag, null, getLoginTag());
                    if (CacheFactory.obtainRepository(AutoLoginRepository.class).isOneKeyLogin()) {
                        UIManager.getInstance().releaseALl();
                        CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).openLoginAuth2();
                    } else {
                        UIManager.getInstance().show(UiPages.LOGIN);
                    }
                }
            });
        }
        if (logoView != null) {
            if (showLogo) {
                logoView.setVisibility(View.VISIBLE);
                // Loads the configured login image into the logo, using the current activity from
                // ContextRepository.
                BitmapUtils.getBitmap(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                        CacheFactory.obtainUseCase(ConfigUseCase.class).getLoginImagePath(), logoView);
            } else {
                logoView.setVisibility(View.GONE);
            }
        }
        if (closeButton != null) {
            closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
            // Default close handler: reports closeTag, closes all SDK pages and notifies a login
            // result with code 1000 and the cancel message.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Q1Logger.report(closeTag, null, getLoginTag());
                    UIManager.getInstance().releaseALl();
                    AuthLogger.notifyLoginResult(1000, null, ResUtils.getString(R.string.q1_login_response_cancal));
                }
            });
        }
    }

    /**
     * The dialog must already have a window, and viewSuffix must be non-null because it is
     * lowercased. The close button id is built from the suffix, e.g. "Phone" looks up the resource
     * named iv_login_close_bc_phone98, so each layout supplies its own close button id.
     */
    private void findViews(String viewSuffix) {
        View topView = dialog.getWindow().getDecorView();

        backButton = (ImageView) topView.findViewById(R.id.iv_login_back);

        logoView = (ImageView) topView.findViewById(R.id.iv_login_logo);

        closeButton = (ImageView) topView.findViewById(ResUtils.getId("iv_login_close_bc_" + viewSuffix.toLowerCase() + "98"));
    }

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * Replaces the default back handler, including its report call; does nothing if the layout has
     * no back button.
     */
    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        if (backButton != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Replaces the default close handler, so the report and the cancel notification no longer
     * happen unless the new listener does them.
     */
    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Defaults: back shown, logo hidden, both tags null, in which case the click reports are sent
     * with a null tag.
     */
    public static class Builder {
        private final Dialog dialog;
        private final String viewSuffix;
        private String backTag;
        private String closeTag;
        private boolean showBack = true;
        private boolean showLogo = false;

        public Builder(Dialog dialog, String viewSuffix) {
            this.dialog = dialog;
            this.viewSuffix = viewSuffix;
        }

        public Builder setBackTag(String tag) {
            this.backTag = tag;
            return this;
        }

        public Builder setShowBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public LoginTopViewHelper build() {
            return new LoginTopViewHelper(this);
        }

        public Builder setCloseTag(String tag) {
            this.closeTag = tag;
            return this;
        }

        public Builder setShowLogo(boolean showLogo) {
            this.showLogo = showLogo;
            return this;
        }
    }
}
