package com.q1.sdk.user.service;

import android.text.TextUtils;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.user.auth.ResultCallback;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.model.state.RedPacketState;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.repository.UserCenterConfig;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.service.redpacket.RedPacketServiceImpl;
import com.q1.sdk.user.url.UserApi;

/**
 * What the user center and the float ball need from the user module: the session and login
 * way, the user-center menu, and the red-packet activity.
 */
public class AccountService {

    private static AccountService instance;

    private static final LoginTrigger LOGIN_TRIGGER = new LoginTrigger();

    public static synchronized AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /** The session of the logged-in user. */
    public static UserRepository getSession() {
        return CacheFactory.obtainRepository(UserRepository.class);
    }

    public static LoginTrigger getLoginTrigger() {
        return LOGIN_TRIGGER;
    }

    private RedPacketService redPacketService() {
        return CacheFactory.obtainUseCase(RedPacketServiceImpl.class);
    }

    /** A user is held by the plugin side (a login answer was stored). */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId());
    }

    /**
     * The user-center page type: 1 the float-button H5 home, 2 the backend's menu; with the
     * red-packet activity open, 5 and 6 add the red packet tab to them.
     */
    public int getLoginType() {
        boolean h5 = !TextUtils.isEmpty(CacheFactory.obtainUseCase(ConfigUseCase.class).getFloatBtnH5Url());
        if (redPacketService().getRedPacketState() == RedPacketState.OPEN) {
            return h5 ? 5 : 6;
        }
        return h5 ? 1 : 2;
    }

    /** Share of the screen the user-center page takes, from the red-packet config (100 = all). */
    public double getPercentage(int pageType) {
        return redPacketService().getFloatBtnPercentage() / 100.0;
    }

    /** Fetches the user-center menu; the callback gets the backend's message either way. */
    public void fetchConfig(final ResultCallback callback) {
        UserApi.getInstance().requestMenuConfig(new InnerCallback<UserCenterMenuEntity>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(UserCenterMenuEntity data, String msg) {
                if (data != null) {
                    UserCenterConfig.menuEntity = data;
                    UserCenterConfig.cachedConfig = GsonUtils.toJson(data);
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    public void fetchRedPacketMain(InnerCallback<RedPacketEntity> callback, boolean clipboard) {
        redPacketService().requestRedPacket(callback, clipboard);
    }

    public void getRedPacketInfo(InnerCallback<RedPacketEntity> callback, boolean clipboard) {
        redPacketService().requestRedPacket(callback, clipboard);
    }

    public void postRedPacketReceive(long redPacketId, int typeId, Integer[] recordIds, InnerCallback<String> callback) {
        redPacketService().receiveRedPacket(redPacketId, typeId, recordIds, callback);
    }

    /** A game server was chosen: its red-packet activity decides whether the float ball shows. */
    public void onServerSelected() {
        redPacketService().prepareFloatButton();
    }

    /**
     * Starts the login once the server config has arrived, for a user that chose auto login
     * and is not logged in yet.
     */
    public static class LoginTrigger {
        public void trigger(Object source) {
            UserRepository session = CacheFactory.obtainRepository(UserRepository.class);
            if (!session.isLoggedIn() && session.isAutoLogin()) {
                CacheFactory.obtainUseCase(UserSessionUseCase.class).login(AccountItem.FROM_GAME);
            }
        }
    }
}
