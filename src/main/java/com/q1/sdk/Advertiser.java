package com.q1.sdk;

import android.app.Application;

import com.q1.sdk.common.platform.ad.AdManager;
import com.q1.sdk.common.platform.ad.BaiduAdManagerImpl;
import com.q1.sdk.common.platform.ad.DouYinAdManager;
import com.q1.sdk.common.platform.ad.KuaishouAdManagerImpl;
import com.q1.sdk.common.platform.ad.TencentAdManagerImpl;
import com.q1.sdk.common.platform.ad.ToutiaoAdManagerImpl;
import com.q1.sdk.common.platform.ad.UcAdManagerImpl;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.plugin.data.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the game's and the SDK's key events (register, login, role, level, pay) to every
 * ad-attribution SDK. Each one checks its own ids from the manifest and stays silent when it is
 * not configured.
 */
public class Advertiser {

    private static volatile Advertiser sInstance;

    private final List<AdManager> managers = new ArrayList<>();
    private boolean initialized;

    public static Advertiser getInstance() {
        if (sInstance == null) {
            synchronized (Advertiser.class) {
                if (sInstance == null) {
                    sInstance = new Advertiser();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates and starts the ad SDKs once; later calls do nothing.
     */
    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        managers.add(new ToutiaoAdManagerImpl());
        managers.add(new TencentAdManagerImpl());
        managers.add(new KuaishouAdManagerImpl());
        managers.add(new UcAdManagerImpl());
        managers.add(new BaiduAdManagerImpl());
        managers.add(new DouYinAdManager());
        for (AdManager manager : managers) {
            manager.init(application);
        }
    }

    /**
     * The game activity's lifecycle, handed to each ad SDK (some start or count sessions there).
     */
    public void onCreate() {
        for (AdManager manager : managers) {
            manager.onCreate();
        }
    }

    public void onResume() {
        for (AdManager manager : managers) {
            manager.onResume();
        }
    }

    public void onPause() {
        for (AdManager manager : managers) {
            manager.onPause();
        }
    }

    public void onDestroy() {
        for (AdManager manager : managers) {
            manager.onDestroy();
        }
    }

    public void register(AdParams params) {
        for (AdManager manager : managers) {
            manager.register(params);
        }
    }

    public void login(AdParams params) {
        for (AdManager manager : managers) {
            manager.login(params);
        }
    }

    public void createRole(AdParams params) {
        for (AdManager manager : managers) {
            manager.createRole(params);
        }
    }

    public void roleLogin(AdParams params) {
        for (AdManager manager : managers) {
            manager.roleLogin(params);
        }
    }

    public void levelUp(AdParams params) {
        for (AdManager manager : managers) {
            manager.levelUp(params);
        }
    }

    /**
     * A payment of the given amount (yuan) by the logged-in user's current role.
     */
    public void purchase(double money) {
        AdParams params = new AdParams();
        params.payNum = money;
        params.userId = UserData.getInstance().getUserId();
        params.roleId = GameDataManager.getInstance().getRoleId();
        for (AdManager manager : managers) {
            manager.purchase(params);
        }
    }

    public void setUserUniqueId(String uniqueId) {
        for (AdManager manager : managers) {
            manager.setUserUniqueId(uniqueId);
        }
    }
}
