/*
 * Tracks whether a red-packet activity is open for the current server, and sets the floating
 * ball's look and the red-packet requests to match. checkRedPacketExist is the hub. On success it
 * marks the state OPEN, stores the icon data in RedPacketRepository and switches the ball to
 * red-packet artwork. On failure it marks the state CLOSE and restores the company logo.
 * prepareFloatButton and requestRedPacketConfig both run it and differ only in what follows
 * success. status and floatBtnPercentage are written inside network callbacks and read by the
 * getters, so they hold whatever the latest response left.
 */
package com.q1.sdk.user.service.redpacket;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.auth.ResultCallback;
import com.q1.sdk.user.model.state.RedPacketState;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.entity.RedPacketIconEntity;
import com.q1.sdk.user.login.FloatBallManager;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.repository.RedPacketRepository;
import com.q1.sdk.user.service.RedPacketService;
import com.q1.sdk.user.url.UserApi;

import java.util.Arrays;

public class RedPacketServiceImpl implements RedPacketService {

    /**
     * Stays UNKNOWN until a checkRedPacketExist callback runs, and stays that way if the server id
     * is not positive, since no request is then sent.
     */
    private RedPacketState status = RedPacketState.UNKNOWN;
    /**
     * Holds 100 until a successful requestRedPacket overwrites it with the server's value.
     */
    private int floatBtnPercentage = 100;
    /**
     * Only takes effect while status is OPEN, where getRedPacketState turns it into GAME_RED.
     */
    private boolean gameRedEnabled;

    /**
     * Supplies the tag attached to every Q1Logger report sent from this class.
     */
    private Q1Tag getRedPacketTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    @Override
    public void receiveRedPacket(long activityId, int id, Integer[] who,
                                 final InnerCallback<String> innerCallback) {
        // Without a network the method returns before the API call and never calls innerCallback,
        // so the caller receives neither success nor failure.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER,
                ToastCode.CodeFrom.BC)) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_RED_PACKET, "领取红包" + id + ",integers：" + Arrays.toString(who));
        UserApi.getInstance().receiveRedPacket(activityId, id, who, innerCallback);

    }

    @Override
    public void requestRedPacket(final InnerCallback<RedPacketEntity> innerCallback, boolean
            clipboard) {
        // Role and server ids are read from GameDataManager at call time, so they must already
        // hold the current role's data.
        UserApi.getInstance().requestRedPacket(GameDataManager.getInstance().getRoleId(),
                GameDataManager.getInstance().getServerId(), clipboard, new InnerCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                // The cast assumes the API delivers a RedPacketEntity on success; any other
                // payload throws ClassCastException here.
                RedPacketEntity entity = (RedPacketEntity) o;
                if (innerCallback != null) {
                    innerCallback.onSuccess(entity, msg);
                }
                // The percentage is stored after the caller's callback has run, so a
                // getFloatBtnPercentage call inside that onSuccess still sees the previous value,
                // such as the initial 100.
                floatBtnPercentage = ((RedPacketEntity) o).getFloatBtnPercentage();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure is reported and shown as a toast on the current activity before
                // being forwarded, so callers need not show it again.
                Q1Logger.report(ReportConstants.REQUEST_REDPACKET_MAIN_FAILED, ReportUtils
                        .getPropertiesMap(msg, code),getRedPacketTag());
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);

                if (innerCallback != null) {
                    innerCallback.onFailure(code, msg);
                }
            }

        });
    }

    @Override
    public void checkRedPacketExist(ResultCallback<String> callback) {
        final int serverId = GameDataManager.getInstance().getServerId();
        // With a server id of 0 or less no request is made, the callback is never called and
        // status keeps its old value.
        if (serverId > 0) {
            UserApi.getInstance().checkRedPacketExist(serverId, new InnerCallback() {
                @Override
                public void onSuccess(Object o, String msg) {
                    // A null payload still reaches callback.onSuccess but leaves status, the
                    // repository and the ball untouched.
                    if (o != null) {
                        RedPacketIconEntity entity = (RedPacketIconEntity) o;
                        Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, "红包活动已开启" + entity.toString());
                        status = RedPacketState.OPEN;
                        Q1Logger.report(ReportConstants.REQUEST_REDPACKET_EXIST_SUC,
                                ReportUtils.getPropertiesMap(msg, 0),getRedPacketTag());
                        //将获取的红包信息存储到repository
                        CacheFactory.obtainRepository(RedPacketRepository.class).setRedPacketOpen(true);
                        CacheFactory.obtainRepository(RedPacketRepository.class).setIconExpand(entity.getIconExpand());
                        CacheFactory.obtainRepository(RedPacketRepository.class).setIconCollapse(entity.getIconCollapse());
                        CacheFactory.obtainRepository(RedPacketRepository.class).setIconBanner(entity.getIconBanner());

                        // Non-empty collapsed-icon data is handed to the ball as its text;
                        // otherwise the bundled redpacket_icon mipmap is used.
                        if (!TextUtils.isEmpty(entity.getIconCollapse())) {
                            CacheFactory.obtainUseCase(FloatBallManager.class).setBallText(entity.getIconCollapse());
                        } else {
                            CacheFactory.obtainUseCase(FloatBallManager.class).setBallAlpha(R.mipmap.redpacket_icon);
                        }
                        // The red-packet look uses scale (0.5, 1), while the failure path restores
                        // (0.65, 0.7).
                        CacheFactory.obtainUseCase(FloatBallManager.class).setIconScale(0.5f, 1);

                    }

                    callback.onSuccess(msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, "红包活动暂未开启");
                    // A null message becomes "" so the report map and callback.onFailure always
                    // receive a non-null string.
                    if (msg == null) {
                        msg = "";
                    }
                    CacheFactory.obtainRepository(RedPacketRepository.class).setRedPacketOpen(false);
                    Q1Logger.report(ReportConstants.REQUEST_REDPACKET_EXIST_FAILED,
                            ReportUtils.getPropertiesMap(msg, code),getRedPacketTag());
                    CacheFactory.obtainUseCase(FloatBallManager.class)
                            .setBallAlpha(CacheFactory.obtainUseCase(ConfigUseCase.class).getCompanyLogo());
                    CacheFactory.obtainUseCase(FloatBallManager.class).setIconScale(0.65f, 0.7f);
                    callback.onFailure(msg);
                    // CLOSE is set only after callback.onFailure returns, so code inside that
                    // callback still sees the prior state through isRedPacketOpen.
                    status = RedPacketState.CLOSE;
                }
            });
        }
    }

    @Override
    public void setGameRedEnabled(boolean enabled) {
        gameRedEnabled = enabled;
    }

    @Override
    public boolean isRedPacketOpen() {
        // Unlike getRedPacketState, this ignores gameRedEnabled, so it also returns true in the
        // GAME_RED case.
        return status == RedPacketState.OPEN;
    }

    @Override
    public RedPacketState getRedPacketState() {
        // Example: OPEN with gameRedEnabled true gives GAME_RED; CLOSE or UNKNOWN is returned
        // unchanged whatever the flag says.
        if (RedPacketState.OPEN.equals(status) && gameRedEnabled) {
            return RedPacketState.GAME_RED;
        }
        return status;
    }

    @Override
    public void prepareFloatButton() {
        // The ball is shown only after a successful existence check; failure does nothing further
        // here.
        checkRedPacketExist(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CacheFactory.obtainUseCase(FloatBallManager.class).showBall();
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public int getFloatBtnPercentage() {
        return floatBtnPercentage;
    }

    @Override
    public void requestRedPacketConfig() {
        checkRedPacketExist(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The success message from the existence check is passed on as the argument to
                // showRedPacketCenter.
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).showRedPacketCenter(s);
            }

            @Override
            public void onFailure(String s) {
                // Failure only logs the message, which checkRedPacketExist has already turned from
                // null into "".
                Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, s);
            }
        });
    }
}
