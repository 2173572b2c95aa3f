/*
 * Handles the old-password step of a password change. Empty input, or a failed check by the
 * ChangePasswordHandler model, posts a message to the tip LiveData. A successful check opens the
 * update-password page carrying the AES-encrypted old password. showNextStep is a separate route
 * that opens phone verification or phone binding depending on the cached user's bind state.
 */
package com.q1.sdk.user.presenter;

import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.accountcallback.ChangePasswordHandler;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.contract.updatepass.ChangePasswordListener;
import com.q1.sdk.user.contract.updatepass.UpdateOldPassView;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.repository.UserRepository2;

/**
 * @ClassName UpdateOldPassPresenter
 */
public class UpdateOldPassPresenter extends BasePresenter implements UpdateOldPassView {
    public ChangePasswordListener createModel() {
        return new ChangePasswordHandler();
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    @Override
    public void getConfigData(Object objLogin) {

    }

    /**
     * 验证旧密码是否正确
     */
    @Override
    public void verifyOldPass(String password) {
        if (TextUtils.isEmpty(password)) {
            showTip(ResUtils.getString(R.string.q1_update_old_pass));
            return;
        }

        ((ChangePasswordListener) mModel).checkOldPass(password, new InnerCallback<String>() {
            @Override
            public void onSuccess(String result, String sceneName) {
                jumpToUpdatePass(password);
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                showTip(reason);
            }
        });
    }

    /**
     * 展示提示
     */
    @Override
    public void showTip(String content) {
        LiveDataBus.get().with(LiveDataKeys.UpdatePass.updateTipTv, String.class).setValue(content);
    }

    /**
     * 跳转到修改密码页面,携带加密后的旧密码
     */
    @Override
    public void jumpToUpdatePass(String oldPass) {
        JumpBuilder jumpBuilder = new JumpBuilder();
        // Only the encrypted form of the old password is placed in the JumpBuilder, and the page
        // receives it together with BindFlowType.UPDATE_OLD_PASS.
        jumpBuilder.setOldPass(AESHelper.encrypt(oldPass));
        UIManager.getInstance().show(UiPages.UPDATE_PASS, jumpBuilder,BindFlowType.UPDATE_OLD_PASS);
    }

    /**
     * 根据是否绑定手机跳转下一步
     */
    @Override
    public void showNextStep() {
        UserRepository2 userRepository=CacheFactory.obtainRepository(UserRepository2.class);

        // The route depends only on the cached user info's bind flag: bound accounts verify the
        // existing phone, and all others are sent to bind one.
        if (userRepository.getUserInfo().isBindMobile()) {
            //已经绑定了手机
            UIManager.getInstance().show(UiPages.VERIFY_PHONE);
        } else {
            UIManager.getInstance().show(UiPages.BIND_PHONE);
        }
    }
}
