package com.q1.sdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * Network availability checks made before a request.
 */
public final class NetWorkUtils {

    private NetWorkUtils() {
    }

    public static boolean isNetworkAvailable() {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the network is up. Otherwise the network error of the module is shown and
     * reported, and false is returned so the caller does not send the request.
     */
    public static boolean getNetworkStatus(ToastCode.CodeModule module, ToastCode.CodeFrom from) {
        if (isNetworkAvailable()) {
            return true;
        }
        Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                ToastCode.getNetworkCode(module, from));
        return false;
    }
}
