// Stand-in for the QQ connect SDK's AssistActivity, the SDK's screen in the app that carries a share over to
// QQ and QQ's answer back. Here it plays QQ's share screen too: a share whose fields QQ takes (a title and
// a target link, or for a picture share a local picture that exists) is shared as given; the activity ends
// with RESULT_OK and QQ's answer (ret 0, or ret -6 and the fault) under the key Tencent reads back in
// onActivityResultData.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class AssistActivity extends Activity {
    public static final String KEY_RESPONSE = "key_response";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle share = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String fault = fault(share);
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", fault == null ? 0 : -6);
            answer.put("msg", fault == null ? "" : fault);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i("QQStandIn", (fault == null ? "shared to " : "refused a share to ")
                + (Tencent.ACTION_SHARE_TO_QZONE.equals(getIntent().getAction()) ? "QQ zone" : "a QQ friend")
                + ": title " + share.getString(QQShare.SHARE_TO_QQ_TITLE) + ", summary " + share.getString(QQShare.SHARE_TO_QQ_SUMMARY)
                + ", link " + share.getString(QQShare.SHARE_TO_QQ_TARGET_URL) + ", picture " + share.get(QQShare.SHARE_TO_QQ_IMAGE_URL)
                + " " + share.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, "") + (fault == null ? "" : " (" + fault + ")"));
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESPONSE, answer.toString()));
        finish();
    }

    private static String fault(Bundle share) {
        if (share.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT) == QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
            String picture = share.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
            return picture != null && new File(picture).isFile() ? null : "no local picture to share";
        }
        if (isEmpty(share.getString(QQShare.SHARE_TO_QQ_TITLE))) {
            return "a share needs a title";
        }
        return isEmpty(share.getString(QQShare.SHARE_TO_QQ_TARGET_URL)) ? "a share needs a target link" : null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
