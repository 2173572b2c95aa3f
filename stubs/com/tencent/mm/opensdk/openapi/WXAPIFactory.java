// Stand-in for the WeChat OpenSDK's WXAPIFactory. The IWXAPI it makes plays WeChat on this host:
// WeChat counts as installed, and a sign-in request (SendAuth.Req) is granted at once, answered by
// starting the app's own <package>.wxapi.WXEntryActivity with a SendAuth.Resp that carries the
// request's state and an auth code: the app id, the WeChat user signed in on this device (derived from
// the device's build fingerprint), the scope and the time, signed with WeChat's key (HMAC-SHA256).
// WeChat's OAuth server, which swaps the code for an access token and open id, is played by the
// backend stand-in (UserRoutes' sns/oauth2/access_token), which holds the same key.
// A share (SendMessageToWX.Req) whose message passes WeChat's checks is shared as given and answered the
// same way, with a SendMessageToWX.Resp carrying the request's transaction; one that fails them is refused
// (sendReq false).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WXAPIFactory {
    private static final String TAG = "WXAPIStandIn";
    /** WeChat's code signing key, shared with the backend stand-in that plays WeChat's OAuth server. */
    private static final String WECHAT_KEY = "wechat-oauth-stand-in";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId == null || appId.isEmpty()) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (context == null || req == null || !req.checkArgs() || appId == null || appId.isEmpty()) {
                return false;
            }
            if (req instanceof SendMessageToWX.Req) {
                return share((SendMessageToWX.Req) req);
            }
            if (!(req instanceof SendAuth.Req)) {
                Log.w(TAG, "unsupported request type " + req.getType());
                return false;
            }
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = auth.transaction;
            resp.state = auth.state;
            resp.code = authCode(appId, auth.scope);
            Bundle extras = new Bundle();
            resp.toBundle(extras);

            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
            intent.putExtras(extras);
            if (intent.resolveActivityInfo(context.getPackageManager(), 0) == null) {
                Log.w(TAG, "no entry activity " + pkg + ".wxapi.WXEntryActivity");
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getExtras() == null
                    || !intent.hasExtra(BaseResp.EXTRA_TYPE)) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras.getInt(BaseResp.EXTRA_TYPE) == SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX) {
                handler.onResp(new SendMessageToWX.Resp(extras));
                return true;
            }
            if (extras.getInt(BaseResp.EXTRA_TYPE) != SendAuth.COMMAND_SENDAUTH) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        }

        /** Shares the message as given (to a chat or to Moments), then answers at the app's entry activity. */
        private boolean share(SendMessageToWX.Req req) {
            WXMediaMessage m = req.message;
            String what;
            if (m.mediaObject instanceof WXWebpageObject) {
                what = "link " + ((WXWebpageObject) m.mediaObject).webpageUrl;
            } else if (m.mediaObject instanceof WXImageObject) {
                what = "picture of " + ((WXImageObject) m.mediaObject).imageData.length + " bytes";
            } else {
                what = "text " + ((WXTextObject) m.mediaObject).text;
            }
            Log.i(TAG, "shared to " + (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "Moments" : "a chat") + ": "
                    + what + ", title " + m.title + ", description " + m.description + ", thumbnail "
                    + (m.thumbData == null ? "none" : m.thumbData.length + " bytes"));
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            Intent intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity")).putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        private static String authCode(String appId, String scope) {
            String user = "wxid_" + hex(digest("SHA-256", Build.FINGERPRINT.getBytes(StandardCharsets.UTF_8))).substring(0, 12);
            String payload = appId + "|" + user + "|" + scope + "|" + System.currentTimeMillis();
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(WECHAT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                return hex(payload.getBytes(StandardCharsets.UTF_8)) + "."
                        + hex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        private static byte[] digest(String algorithm, byte[] data) {
            try {
                return MessageDigest.getInstance(algorithm).digest(data);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String hex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }
    }
}
