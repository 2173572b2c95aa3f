package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.MiniInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat outside sign-in: whether it is installed, sharing to a chat or to Moments through
 * WeChat's SDK, and opening a mini program.
 */
public class WeChatOpenCommunityUseCase implements IUseCase {
    static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * Each call builds a fresh IWXAPI from the application context and the configured WeChat app
     * id. The install check, sending and answer handling therefore each work on their own
     * instance.
     */
    private IWXAPI api() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        return WXAPIFactory.createWXAPI(context, Q1MetaUtils.getWxAppId());
    }

    public boolean isAppInstalled() {
        // Any Throwable counts as not installed, including errors from a missing context or from
        // the SDK itself.
        try {
            return api().isWXAppInstalled();
        } catch (Throwable e) {
            return false;
        }
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        // WXSceneSession targets a single chat.
        share(activity, info, SendMessageToWX.Req.WXSceneSession, callback);
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        // WXSceneTimeline targets Moments.
        share(activity, info, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    /**
     * Shares through WeChat's SDK: a picture (imageData), else a link, else the text, with the title,
     * text and thumbnail (fetched from thumbImageUrl). WeChat answers at WXEntryActivity, where the
     * answer to this request (by its transaction) ends the share.
     */
    private void share(final Activity activity, final ThirdShareInfo info, final int scene, InnerCallback<String> callback) {
        // From here on only the wrapped callback from ShareIntents.toGame is used. It can be null,
        // so every use below checks it first.
        final InnerCallback<String> answer = ShareIntents.toGame(info, callback);
        if (activity == null || info == null) {
            if (answer != null) {
                answer.onFailure(-1, "no activity or share info");
            }
            return;
        }
        // The thumbnail fetch runs off the UI thread. The send then moves back to the UI thread
        // through the activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] thumb = ShareIntents.fetch(info.getThumbImageUrl());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send(info, scene, thumb, answer);
                    }
                });
            }
        }, "q1-wx-share").start();
    }

    private void send(ThirdShareInfo info, int scene, byte[] thumb, final InnerCallback<String> callback) {
        byte[] image = info.getImageData();
        // Payload choice, in order: non-empty imageData gives an image; otherwise a non-empty
        // linkUrl gives a webpage, even when content is set; otherwise text from content, or from
        // the title when content is empty.
        WXMediaMessage message = new WXMediaMessage(image != null && image.length > 0 ? new WXImageObject(image)
                : !TextUtils.isEmpty(info.getLinkUrl()) ? new WXWebpageObject(info.getLinkUrl())
                : new WXTextObject(TextUtils.isEmpty(info.getContent()) ? info.getTitle() : info.getContent()));
        message.title = info.getTitle();
        message.description = info.getContent();
        message.thumbData = thumb;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, elapsedRealtime 987654 gives "share987654". The response is matched against
        // this id.
        req.transaction = "share" + SystemClock.elapsedRealtime();
        req.message = message;
        req.scene = scene;
        final LiveDataBus.BusLiveData<WXEntryActivity> answers = LiveDataBus.get()
                .with(BusForeverConstant.User.doWXHandleIntent, WXEntryActivity.class);
        Observer<WXEntryActivity> observer = new Observer<WXEntryActivity>() {
            @Override
            public void onChanged(final WXEntryActivity entry) {
                // Inside the IWXAPIEventHandler below, "this" would be the handler, so the
                // observer is kept here in order to unregister it.
                final Observer<WXEntryActivity> self = this;
                api().handleIntent(entry.getIntent(), new IWXAPIEventHandler() {
                    @Override
                    public void onReq(BaseReq baseReq) {
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        // Replies of other types, or with another transaction, are ignored. The
                        // observer stays registered, so a later entry can still carry this share's
                        // answer.
                        if (!(resp instanceof SendMessageToWX.Resp) || !req.transaction.equals(resp.transaction)) {
                            return;
                        }
                        // Only the matching answer unregisters the observer and closes the entry
                        // activity, and it does so before the callback runs.
                        answers.removeObserver(self);
                        entry.finish();
                        if (callback == null) {
                            return;
                        }
                        // ERR_OK reports success with empty data. Any other code reports a failure
                        // that carries WeChat's errCode and errStr.
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            callback.onSuccess("", "分享成功");
                        } else {
                            callback.onFailure(resp.errCode, "分享失败：" + resp.errStr);
                        }
                    }
                });
            }
        };
        // The observer is registered before sendReq so that no answer can be missed.
        // observeForever has no lifecycle owner, so it must be removed by hand on both paths.
        answers.observeForever(observer);
        // If the request is not accepted, no answer will come: the observer is dropped and the
        // failure is -2, while -1 means missing input.
        if (!api().sendReq(req)) {
            answers.removeObserver(observer);
            if (callback != null) {
                callback.onFailure(-2, "WeChat cannot share this");
            }
        }
    }

    /**
     * Opens WeChat on the mini program's page (WeChat's mini-program link, by original id,
     * start-page query and program type).
     */
    public void openWxMiniGame(MiniInfo info) {
        // Uses the current activity from ContextRepository. Without an activity or info, nothing
        // is opened and nothing is reported.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null || info == null) {
            return;
        }
        // The id and the path are URI-encoded, while the type is appended raw. For example, query
        // "a=1" gives path "%3Fa%3D1", and a null query gives an empty path.
        String link = "weixin://dl/business/?username=" + android.net.Uri.encode(info.getId())
                + "&path=" + android.net.Uri.encode(info.getQueryParam() == null ? "" : "?" + info.getQueryParam())
                + "&type=" + info.getMiniProgramType();
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage(WX_PACKAGE);
        try {
            // When no WeChat activity can take the intent, startActivity throws. The error is only
            // logged.
            activity.startActivity(intent);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_SHARE, "open mini program failed: " + e.getMessage());
        }
    }
}
