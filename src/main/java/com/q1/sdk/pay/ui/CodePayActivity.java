/*
 * Shows a QR code for a scan payment and waits for the order to be reported as paid. The presenter
 * turns the launch url into an image source, and PollHelper queries the status through
 * queryPayStatus every five seconds. Status updates arrive on a LiveDataBus channel: status 1
 * stops polling, hides the code and starts a five-second countdown that closes the screen as a
 * success. Both close paths call the presenter's pay with the order id before finishing, but only
 * the success path sets a result. Opening and closing are both logged, and the close event
 * includes the last status received.
 */
package com.q1.sdk.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.q1.common.image.ImageLoaderManager;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpActivity;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.constant.PayBusConstants;
import com.q1.sdk.pay.poll.PollHelper;
import com.q1.sdk.pay.presenter.PayPresenter;

public class CodePayActivity extends BaseMvpActivity implements PollHelper.PollCallback {
    private static final String PAGE_ID = "CPY";

    /**
     * Uses request code 1123, and finishWithSuccess passes the same number to setResult as the
     * result code, so the caller should compare the result against 1123 rather than RESULT_OK.
     */
    public static void start(Activity cxt, String url, String type, String orderId) {

        Intent intent = new Intent(cxt, CodePayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("orderid", orderId);
        cxt.startActivityForResult(intent, 1123);
    }

    private String payType;
    private String orderId;

    private ImageView codeImage, closeButton;
    private TextView titleText;
    private TextView backGameButton;
    private TextView tipText;

    public Drawable scanSuccessIcon;

    /**
     * Set only by handleStatusChange, and decides whether back or close counts as a successful
     * payment.
     */
    public boolean isPaid = false;

    // 订单状态，1 表示已成功
    private int payStatus;

    /**
     * Created in initData with a 5000 ms interval, and each poll tick calls queryPayStatus.
     */
    private PollHelper pollHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_code_pay;
    }

    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public void initView() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        codeImage = (ImageView) findViewById(R.id.iv_code);

        titleText = (TextView) findViewById(R.id.tv_title);
        backGameButton = (TextView) findViewById(R.id.tv_back_game);
        tipText = (TextView) findViewById(R.id.tv_tip);
        setListeners();

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, none of the extras, the code image, the poller or the bus observer
        // are set up.
        if (intent == null) return;
        String url = intent.getStringExtra("url");
        payType = intent.getStringExtra("type");
        orderId = intent.getStringExtra("orderid");

        showPayTip();

        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable with empty bounds.
        scanSuccessIcon = getResources().getDrawable(R.mipmap.icon_scan_pay_suc);

        scanSuccessIcon.setBounds(0, 0, scanSuccessIcon.getIntrinsicWidth(),
                scanSuccessIcon.getIntrinsicHeight());


        String titleStr;
        // "2" 为微信支付
        if ("2".equals(payType)) {
            titleStr = ResUtils.getString(R.string.q1_scan_wx_pay);

        } else {
            titleStr = ResUtils.getString(R.string.q1_scan_alipay);
        }

        titleText.setText(titleStr);


        String codeUrl = ((PayPresenter) mPresenter).createCode(url);
        ImageLoaderManager.getInstance().displayImageForView(codeImage, codeUrl);

        pollHelper = new PollHelper(this);
        pollHelper.setInterval(5000L);

        // The observer is bound to this activity's lifecycle, so status updates stop reaching it
        // once the activity is destroyed.
        LiveDataBus.get().with(PayBusConstants.Pay.refreshForCountTimer, Integer.class).observe(this, status -> {
            CodePayActivity.this.handleStatusChange(status);
        });

        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_PAY)
                .action("payCodeShow")
                .params("orderId", orderId)
                .params("platform", titleText.getText().toString())
                .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK)
                .track();
    }

    private void handleStatusChange(Integer status) {
        this.payStatus = status;
        // Only 1 means paid; any other value leaves the code visible and clears isPaid.
        if (status.intValue() == 1) {
            pollHelper.stop();

            isPaid = true;
            countDownTimer.start();
            codeImage.setVisibility(View.GONE);
            backGameButton.setVisibility(View.VISIBLE);

        } else {
            isPaid = false;
        }
    }

    private void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        backGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSuccess();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The close icon also routes here, so both paths end as a success once the order is paid,
        // and without a result otherwise.
        if (isPaid) {
            finishWithSuccess();
        } else {
            closeWithoutResult();
        }
    }

    private void showPayTip() {
        if (tipText != null) {
            // Uses the same "2" check as the title, so the tip and the title always name the same
            // method.
            String payMethod = "2".equals(payType) ? "微信" : "支付宝";
            tipText.setText(String.format(ResUtils.getString(R.string.q1_pay_tip), payMethod));
        }
    }

    /**
     * Runs for 5 s with a tick every second; whole seconds come from integer division, so 3999 ms
     * left shows as "3s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            tipText.setText(String.format(ResUtils.getString(R.string.q1_scan_pay_suc),
                    millisUntilFinished / 1000L + "s"));

            tipText.setCompoundDrawables(scanSuccessIcon, null, null, null);
        }

        @Override
        public void onFinish() {
            // Closes automatically when the countdown ends, even if the user never taps back to
            // game.
            finishWithSuccess();
        }
    };

    /**
     * Calls pay before finish, so the order is reported even when the user leaves without paying.
     */
    public void closeWithoutResult() {
        ((PayPresenter) mPresenter).pay(orderId);
        finish();
    }

    /**
     * Result code 1123 signals success to the caller started by start.
     */
    public void finishWithSuccess() {
        setResult(1123);
        ((PayPresenter) mPresenter).pay(orderId);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pollHelper.stop();

        // The timer is nulled after cancel so that a later cancel is skipped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_PAY)
                .action("payCodeClose")
                .params("orderId", orderId)
                .params("platform", titleText.getText().toString())
                .params("orderStatus", Integer.valueOf(payStatus))
                .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    /**
     * Called by PollHelper on each interval; it asks the presenter to check this order, and the
     * answer comes back through the bus observer.
     */
    @Override
    public void queryPayStatus() {
        ((PayPresenter) mPresenter).startCountdown(orderId);
    }
}
