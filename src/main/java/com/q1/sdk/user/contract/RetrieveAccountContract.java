package com.q1.sdk.user.contract;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.user.entity.RetrieveAccountEntity;

import java.util.List;

/** Finding the accounts registered to an id card. */
public interface RetrieveAccountContract {

    interface RetrieveAccountListener {
        void retrieveAccount(String idCard, InnerCallback<List<RetrieveAccountEntity>> callback);
    }
}
