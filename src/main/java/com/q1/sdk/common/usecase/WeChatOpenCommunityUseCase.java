package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MiniInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.utils.Q1MetaUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat outside sign-in: whether it is installed, sharing to a chat or to Moments through
 * WeChat's share screens, and opening a mini program.
 */
public class WeChatOpenCommunityUseCase implements IUseCase {
    static final String WX_PACKAGE = "com.tencent.mm";
    private static final String UI_FRIENDS = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String UI_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private IWXAPI api() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        return WXAPIFactory.createWXAPI(context, Q1MetaUtils.getWxAppId());
    }

    public boolean isAppInstalled() {
        try {
            return api().isWXAppInstalled();
        } catch (Throwable e) {
            return false;
        }
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, UI_FRIENDS, callback);
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, UI_TIMELINE, callback);
    }

    /** WeChat's share screens give no result back, so starting one counts as success. */
    private void share(Activity activity, ThirdShareInfo info, String screen, InnerCallback<String> callback) {
        callback = ShareIntents.toGame(info, callback);
        if (activity == null || info == null) {
            if (callback != null) {
                callback.onFailure(-1, "no activity or share info");
            }
            return;
        }
        Intent intent = ShareIntents.text(info);
        intent.setComponent(new ComponentName(WX_PACKAGE, screen));
        try {
            activity.startActivity(intent);
            if (callback != null) {
                callback.onSuccess("", "分享成功");
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-2, "WeChat cannot share: " + e.getMessage());
            }
        }
    }

    /**
     * Opens WeChat on the mini program's page (WeChat's mini-program link, by original id,
     * start-page query and program type).
     */
    public void openWxMiniGame(MiniInfo info) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null || info == null) {
            return;
        }
        String link = "weixin://dl/business/?username=" + android.net.Uri.encode(info.getId())
                + "&path=" + android.net.Uri.encode(info.getQueryParam() == null ? "" : "?" + info.getQueryParam())
                + "&type=" + info.getMiniProgramType();
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage(WX_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_SHARE, "open mini program failed: " + e.getMessage());
        }
    }
}
