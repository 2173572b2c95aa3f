/*
 * Keeps one FloatManager for the floating ball and decides when it may be shown. create() must run
 * first: it builds the FloatManager on the current activity, binds the click that opens the user
 * center and tries to show the ball. Every other method returns quietly while that instance is
 * null. Showing depends on the per-user hidden flag saved by saveBallStatus, the flag from
 * setEnabled and whether either AccountService reports a login.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.PopBizUtils;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.login.api.FloatBallApi;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.service.AccountService;
import com.q1.sdk.user.ui.floatview.FloatManager;
import com.q1.sdk.user.ui.fragment.UserCenterManager;

import java.util.HashMap;

public class FloatBallManager implements IUseCase, FloatBallApi {
    public static final String TAG = "FloatBallManger";
    private FloatManager floatBall;
    /**
     * Hidden flags are keyed by the cached user id from UserRepository2, so each account on the
     * device keeps its own choice; entries are only added or overwritten.
     */
    private HashMap<String, Boolean> userFloatBallHidden = new HashMap<>();
    /**
     * Read only by showBall, so setEnabled(false) does not hide a ball already on screen until
     * showBall runs again.
     */
    private boolean floatBallEnabled = true;

    private boolean isBallHidden() {

        String uid = CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId();
        // A user with no saved flag counts as not hidden.
        if (userFloatBallHidden.containsKey(uid)) {
            return userFloatBallHidden.get(uid);
        }
        return false;
    }


    /**
     * 绑定点击悬浮球事件
     */
    private void bindClickListener() {

        if (floatBall == null) {
            return;
        }

        // Opening the user center needs a live activity; the ball is hidden before the user-center
        // state is shown.
        floatBall.setOnFloatBallClickListener(new FloatManager.FloatBallClickListener() {
            @Override
            public void onClick() {
                Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                if (activity == null) {
                    Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "onFloatBallClick activity is null");
                    return;
                }
                UserCenterManager.getInstance().attach(activity);
                floatBall.hideBall();
                PopBizUtils.showUserCenterState();
            }
        });
    }

    @Override
    public void create() {

        // The FloatManager is built once with the activity current at the first create(); later
        // calls reuse it, bind the click listener again and rerun showBall.
        if (floatBall == null) {
            floatBall = new FloatManager(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
        }
        bindClickListener();
        showBall();
    }

    public void release() {

        if (floatBall == null) {
            return;
        }
        floatBall.refreshWindow();
    }

    @Override
    public void moveFloatBall(float xrate, float yrate) {

        if (floatBall == null) {
            return;
        }
        floatBall.moveBall(xrate, yrate);
    }

    @Override
    public void setEnabled(boolean flag) {
        this.floatBallEnabled = flag;
    }

    @Override
    public void hideBall() {

        Log.d(TAG, "ball hide ");
        if (floatBall == null) {
            return;
        }
        // Acts on the inner view only when the user has not saved a hidden flag, so this does
        // nothing for a ball the user has hidden.
        if (floatBall.floatBall != null && !isBallHidden()) {
            floatBall.floatBall.hide();
        }
    }

    @Override
    public void showBall() {

        if (floatBall == null) {
            return;
        }
        // A saved hidden flag takes precedence over login and enabled state, and in that case
        // dismissBall is not called either.
        if (isBallHidden()) {
            return;
        }
        if (isLoggedIn() && floatBallEnabled) {
            // Posted to the decor view, so show() runs on the UI thread after the current frame.
            // This is skipped when there is no current activity.
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            if (activity == null) {
                return;
            }
            activity
                    .getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    floatBall.show();
                    Log.d(TAG, "showFloatBall ");
                }
            });
        } else {
            // A ball that is logged out or disabled is dismissed rather than left on screen.
            dismissBall();
        }
    }

    public boolean isLoggedIn() {

        // A login reported by either the session or the AccountService instance is enough.
        return AccountService.getSession().isLoggedIn() || AccountService.getInstance().isLoggedIn();
    }

    @Override
    public void dismissBall() {

        if (floatBall == null) {
            return;
        }
        Log.d(TAG, "hideFloatBall ");
        floatBall.hide();
    }

    @Override
    public void setBallGone() {

        if (floatBall == null) {
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "FloatBallMangersetFloatBallGone, mFloatballManager is null");
            return;
        }
        Log.d(TAG, "setFloatBallGone ");
        floatBall.hideBall();
    }

    @Override
    public void setBallVisible() {

        if (floatBall == null) {
            return;
        }
        Log.d(TAG, "setFloatBallVisible ");
        floatBall.showBall();
    }

    @Override
    public void setBallText(String txt) {

        if (floatBall == null) {
            return;
        }
        // The text is passed on as the icon URL; null or empty text leaves the icon unchanged.
        if (!TextUtils.isEmpty(txt))
            floatBall.setBallIconUrl(txt);
    }

    public void onConfigChanged(Configuration newConfig) {

        Log.d(TAG, "onConfigurationChanged ");
        if (floatBall == null) {
            return;
        }
        floatBall.onConfigChanged(newConfig);
    }

    @Override
    public void setBallAlpha(int alpha) {

        if (floatBall == null) {
            return;
        }
        floatBall.setBallIcon(alpha);
    }

    /**
     * Sizes the icon inside the ball: it fills widthScale of the ball's width and heightScale of
     * its height, centred (e.g. 0.5, 1 for the tall red-packet icon).
     */
    public void setIconScale(float widthScale, float heightScale) {

        if (floatBall == null || floatBall.floatBall == null) {
            return;
        }
        // Each side gets half of the unused share of the ball size. For example, size 100 with
        // scales 0.6 and 0.8 gives padX round(100*0.4/2)=20 and padY 10, which leaves a 60 by 80
        // area for the icon.
        int size = floatBall.getBallSize();
        int padX = Math.round(size * (1 - widthScale) / 2);
        int padY = Math.round(size * (1 - heightScale) / 2);
        floatBall.floatBall.setPadding(padX, padY, padX, padY);
    }

    @Override
    public void saveBallStatus(boolean isHidden) {

        Log.d(TAG, "updateFloatBallStatue " + isHidden);
        // Only records the flag for the current user; the view changes on the next showBall or
        // hideBall, which both read it.
        userFloatBallHidden.put(CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId(), isHidden);
    }
}
