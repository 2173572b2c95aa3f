package com.q1.sdk.common.ui.base;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1ToastUtils;

/**
 * The logic side of a page. The model the subclass makes in initModel is kept in mModel.
 */
public abstract class BasePresenter<M extends IBaseModel> {
    protected M mModel;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        mModel = (M) initModel();
    }

    public abstract IBaseModel initModel();

    /**
     * Hands the page's configuration data to the presenter; pages that need it override this.
     */
    public void getConfigData(Object data) {
    }

    public Q1Tag getTag() {
        return Q1Tag.Q1_OTHER;
    }

    /**
     * Shows a failure message the server sent back.
     */
    public void showServerFailToast(String msg) {
        Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
    }
}
