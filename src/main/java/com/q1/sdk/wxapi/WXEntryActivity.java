package com.q1.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;

/**
 * The activity WeChat opens with its answer (it must be &lt;package&gt;.wxapi.WXEntryActivity,
 * exported). It hands itself, with WeChat's intent, to the user module
 * (BusForeverConstant.User.doWXHandleIntent), which reads the answer and finishes it.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOn();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handOn();
    }

    private void handOn() {
        LiveDataBus.get().with(BusForeverConstant.User.doWXHandleIntent, WXEntryActivity.class).setValue(this);
    }
}
