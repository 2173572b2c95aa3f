/*
 * Runs the checkout page for one order passed in through the intent. It shows the amount, lists
 * pay methods ordered by the last-used type, and applies either one coupon or one balance rebate
 * to the displayed price. initView reads PayParams and binds views, and initData builds the method
 * list, subscribes to LiveDataBus events and asks PayPresenter2 for config, balance and coupons.
 * Presenter results come back as bus events that preselect the best discount, and the two dialogs
 * report user picks through the CouponSelectListener callbacks. selectedPayType, selectedPayMode
 * and selectedResult carry the choice into makeOrder2 on confirm.
 */
package com.q1.sdk.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.OtherCallbackManager;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.PayEntity;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.ui.base.BaseMvpActivity;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StatusBarUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.adapter.PayShowAdapter;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.constant.PayBusConstants;
import com.q1.sdk.pay.constant.type.PayTypes.PayType;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.listener.CouponSelectListener;
import com.q1.sdk.pay.request.CodeCreator;
import com.q1.sdk.pay.presenter.PayPresenter2;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.dialog.BalancePayDialog;
import com.q1.sdk.pay.ui.dialog.CouponPayDialog;
import com.q1.sdk.pay.usecase.CouponFlagUseCase;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponPayActivity extends BaseMvpActivity implements CouponSelectListener {
    /**
     * Reassigned in every onCreate so finishPayActivity can close the newest instance from outside
     * without keeping it in memory.
     */
    private static WeakReference<Activity> activityRef;
    private static final String fragmentTag = "CouponPayFragment";
    private static final String payParamsKey = "payParams";
    private static final String currencySymbol = "\uffe5";
    /**
     * Returned by getPageId and also handed to CodeCreator in onCreate, so both use the same page
     * code.
     */
    private static final String pageId = "PY";
    private Button confirmButton;
    private RelativeLayout couponUseLayout;
    private TextView couponUseText;
    private RelativeLayout balanceLayout;
    private TextView balanceText;
    private TextView priceText;
    private ImageView closeButton;
    private TextView payToggleText;
    private TextView discountTipText;
    private RecyclerView payModeList;
    private PayShowAdapter payAdapter;
    private PayParams payParams;
    /**
     * Despite the type names, this CouponPayDialog is the one opened from the coupon row, and it
     * is created only when updateUseCouponSucView fires.
     */
    private CouponPayDialog balanceDialog;
    /**
     * Holds the BalancePayDialog opened from the balance row; it is created in initCouponDialog
     * when showBalanceRlView fires.
     */
    private BalancePayDialog couponDialog;
    /**
     * Whole currency units parsed from payParams.money. Coupon amounts are in hundredths, so
     * coupon math multiplies this by 100.
     */
    private int totalAmount = 0;
    /**
     * Passed to queryCoupons on every load; this class never reassigns it.
     */
    private String couponId = "0";
    private String selectedPayType; //记录选择的支付方式
    private PayType selectedPayMode = PayType.NONE; //记录优惠选择方式
    private Object selectedResult; //记录选择的结果
    /**
     * Starts false, so the first tap on the toggle sets it to true and passes true to setShowAll.
     */
    private boolean folded;  // 记录支付列表状态
    /**
     * Full method list; the folded view hands the adapter a one-item copy while this keeps every
     * entry for the toggle to restore.
     */
    private List<PayEntity> payEntities = new ArrayList<>();
    private int warnColor;
    /**
     * Last item preselected by updateCouponView or updateBalanceView, used to decide whether the
     * discount tip still applies.
     */
    private Object bestItem;

    /**
     * 跳转支付界面
     */
    public static void start(Activity activity, PayParams payParams) {
        // The params travel as a parcelable extra under payParamsKey, which initView reads back.
        Intent intent = new Intent(activity, CouponPayActivity.class);
        intent.putExtra(payParamsKey, payParams);
        activity.startActivity(intent);
    }

    /**
     * 关闭支付界面
     */
    public static void finishPayActivity() {
        // Does nothing when no instance was created yet or it has already been collected.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }


    //--------------------------------------------- BaseMvpActivity 抽象方法 -----------------------------------------
    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon;
    }

    @Override
    public BasePresenter initInject() {
        // Every mPresenter cast to PayPresenter2 in this class depends on this returning a
        // PayPresenter2.
        return newPresenter();
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    public PayPresenter2 newPresenter() {
        return new PayPresenter2();
    }

    //-------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            payParams = intent.getParcelableExtra(payParamsKey);
            // Returning here finishes the page before any view lookup or listener binding, so
            // initData does nothing. If the intent itself is null, totalAmount stays 0 and the
            // views are still bound.
            if (payParams == null) {
                String errorMsg = "支付参数mParams为空";
                Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PAY_ERROR, errorMsg);
                finish();
                return;
            }
            // ParseUtils gets 0 as the fallback value. For example, money "30" gives 30, and a
            // value it cannot parse falls back to 0.
            totalAmount = ParseUtils.stringToInt(payParams.money, 0);
        }
        confirmButton = findViewById(R.id.btn_confirm_pay_bc_py05);

        couponUseLayout = findViewById(R.id.rv_coupon_use_bc_py02);
        couponUseText = findViewById(R.id.tv_coupon_use);

        balanceLayout = findViewById(R.id.rv_coupon_balance_bc_py06);
        balanceText = findViewById(R.id.tv_coupon_balance);

        priceText = findViewById(R.id.tv_price);
        closeButton = findViewById(R.id.iv_close);
        payToggleText = findViewById(R.id.tv_pay_toggle);
        TextView orderPriceTv = findViewById(R.id.tv_order_price);

        // Before any discount both price views show the same full amount, e.g. the symbol followed
        // by the formatted 30.
        String totalAmountStr = currencySymbol + Q1Utils.formatDecimal(totalAmount);
        priceText.setText(totalAmountStr);
        orderPriceTv.setText(totalAmountStr);

        discountTipText = findViewById(R.id.tv_tip_discount);
        payModeList = findViewById(R.id.rv_coupon_pay_model);

        // Listeners are attached only after all the views above are found, since the handlers
        // touch them.
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay(v);
            }
        });
        // Closing with an order number that the repository does not yet mark as paid only triggers
        // a status query and keeps the page open. Otherwise the page finishes and result 1001/-101
        // with the cancel text goes to PayResultDispatcher.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对已产生的订单进行关单操作
                if (payParams != null && !TextUtils.isEmpty(payParams.orderNo)) {
                    String orderNo = payParams.orderNo;
                    PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
                    boolean isPaySuccess = mPayRepository.isPaySuccess(orderNo);
                    if (!isPaySuccess) {
                        ((PayPresenter2) mPresenter).queryOrderStatus2(orderNo);
                        return;
                    }
                }
                finish();
                PayResultDispatcher.dispatchResult(1001, -101, ResUtils.getString(R.string.q1_pay_cancel));
            }
        });
        couponUseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so the dialog is not shown twice.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Null until the coupon-success event has created the dialog, so an early tap does
                // nothing.
                if (balanceDialog != null) {
                    //显示当前优惠券列表
                    balanceDialog.show();
                }
            }
        });
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Null until initCouponDialog runs on the showBalanceRlView event.
                if (couponDialog != null) {
                    //显示当前余额列表
                    couponDialog.show();
                }
            }
        });
        payToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                folded = !folded;  // 切换状态
                // Gives the adapter the full list again, replacing the one-entry list set in
                // initData when folding is on.
                payAdapter.setData(payEntities);
                payAdapter.setShowAll(folded);
                // The toggle is hidden after one tap, so the list cannot be folded again from
                // here.
                payToggleText.setVisibility(View.GONE);//展开后隐藏切换按钮，显示全部支付方式
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交支付
     */
    private void submitPay(View view) {
        // The host's recharge click callback is notified before the order is made. selectedPayType
        // stays null until onPayEntitySelected sees type 0 or 1.
        if (OtherCallbackManager.getInstance().getClickCallback() != null) {
            OtherCallbackManager.getInstance().getClickCallback().onClickRechargeCallback();
        }
        ((PayPresenter2) mPresenter).makeOrder2(selectedPayType, selectedPayMode, payParams, selectedResult);
    }

    /**
     * 根据优惠方式处理对应的优惠弹窗
     *
     * @param payType 当前优惠方式
     */
    private void dismissPayDialogs(PayType payType) {
        // Refreshes the dialog of the other discount kind: a coupon pick refreshes couponDialog
        // (the BalancePayDialog), and a balance pick refreshes balanceDialog (the
        // CouponPayDialog). Any other mode refreshes both. The two callers pass only COUPON_PAY or
        // BALANCE_PAY.
        switch (payType) {
            case COUPON_PAY:
                if (couponDialog != null) {
                    couponDialog.refresh();
                }
                break;
            case BALANCE_PAY:
                if (balanceDialog != null) {
                    balanceDialog.refresh();
                }
                break;
            default:
                if (balanceDialog != null) {
                    balanceDialog.refresh();
                }
                if (couponDialog != null) {
                    couponDialog.refresh();
                }
        }
    }

    /**
     * 更新余额视图
     *
     * @param bestUseBalance 最佳余额折扣
     */
    private void updateBalanceView(BalanceResponse.BalanceData bestUseBalance) {
        // A null best result is logged and ignored, so the previous selection and price stay.
        if (bestUseBalance == null) {
            Q1LogUtils.w(getLogTag(), " 更新余额折扣异常，bestBalance为空");
            return;
        }
        // Preselects the best balance so that confirming without opening the dialog still sends it
        // to makeOrder2.
        selectedPayMode = PayType.BALANCE_PAY;
        selectedResult = bestUseBalance;
        bestItem = bestUseBalance;
        //显示最佳余额折扣
        showBalanceDiscount(bestUseBalance);
        //展示价格
        String price = currencySymbol + Q1Utils.formatDecimal(totalAmount - bestUseBalance.getUseRebates());
        // Rebates are in whole units and are subtracted directly: a total of 30 and a rebate of
        // 5.0 show 25.
        priceText.setText(price);
        showDiscountTip();
        //确认支付 仍然显示可用优惠券
        refreshCouponText();
    }

    /**
     * 更新优惠券视图
     *
     * @param bestUseCoupon 最佳优惠券
     */
    private void updateCouponView(CouponListEntity bestUseCoupon) {
        // As with the balance path, a null best coupon is logged and the current state is kept.
        if (bestUseCoupon == null) {
            Q1LogUtils.w(getLogTag(), " 更新优惠券折扣异常，bestUseCoupon为空");
            return;
        }
        selectedPayMode = PayType.COUPON_PAY;
        selectedResult = bestUseCoupon;
        bestItem = bestUseCoupon;
        //显示最佳使用优惠券
        showCouponDiscount(bestUseCoupon);
        //展示价格
        String price = Q1Utils.formatDecimal((totalAmount * 100 - bestUseCoupon.getDeductionAmount()) / 100.0);
        priceText.setText(currencySymbol + price);
        //更新支付，提示按钮
        showDiscountTip();
        // Only one discount applies, so the balance row goes back to its usable-balance text once
        // a coupon is chosen.
        refreshBalanceText();
    }

    /**
     * 更新提示附加语
     *
     * @param result 当前选择的结果
     */
    private void updateDiscountTipVisibility(Object result) {
        // bestItem is set by updateBalanceView or updateCouponView; until then the tip stays
        // hidden. The tip shows only while the current pick equals the best item and the tip text
        // is not empty. Passing null hides it.
        if (bestItem != null && bestItem.equals(result)
                && !TextUtils.isEmpty(discountTipText.getText())) {
            discountTipText.setVisibility(View.VISIBLE);
        } else {
            discountTipText.setVisibility(View.GONE);
        }
    }

    /**
     * 回显余额折扣内容
     */
    private void showBalanceDiscount(BalanceResponse.BalanceData bestUseBalance) {
        // Fills the rebate amount into a string template. Red text on white marks the applied
        // discount, unlike the white-on-drawable style used for merely available discounts.
        String couponCount = String.format(ResUtils.getString(R.string.q1_coupon_currency_china), Q1Utils.formatDecimal(bestUseBalance.getUseRebates()));
        balanceText.setText(couponCount);
        balanceText.setTextColor(Color.RED);
        balanceText.setBackgroundResource(R.color.white);
    }

    /**
     * 回显优惠券内容
     */
    private void showCouponDiscount(CouponListEntity bestUseCoupon) {
        // Converts hundredths to units for display, e.g. 500 becomes 5.0.
        String couponCount = String.format(ResUtils.getString(R.string.q1_coupon_currency_china), Q1Utils.formatDecimal(bestUseCoupon.getDeductionAmount() / 100.0));
        couponUseText.setText(couponCount);
        couponUseText.setTextColor(Color.RED);
        couponUseText.setBackgroundResource(R.color.white);
    }

    /**
     * 如果没有从接口中拿到支付方式 默认显示下面两种
     */
    private void addDefaultPayEntities() {
        // Fallback entries use types 0 and 1, the same codes that initData and onPayEntitySelected
        // map to pay types "2" and "1". Neither entry is marked recommended.
        PayEntity alipayEntity = new PayEntity();
        alipayEntity.setType(0);
        alipayEntity.setIsRecommended(0);

        PayEntity wechatEntity = new PayEntity();
        wechatEntity.setType(1);
        wechatEntity.setIsRecommended(0);

        payEntities.add(alipayEntity);
        payEntities.add(wechatEntity);
    }

    /**
     * 获取支付模块的日志标签
     */
    private Q1Tag getLogTag() {
        return Q1Object.Q1PayObject.getTag();
    }

    /**
     * 获取默认支付方式
     */
    private PayEntity getDefaultPayEntity() {
        // Looks up the entry for argument 1 in the repository; initData handles a null result by
        // skipping the tips query.
        PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
        return mPayRepository.getPayEntity(1);
    }

    /**
     * 加载优惠券
     */
    private void loadCouponList() {
        //是否开启优惠券
        CouponFlagUseCase couponFlagUseCase = CacheFactory.obtainUseCase(CouponFlagUseCase.class);
        // When coupons are disabled no query is sent, so no best-coupon event follows from this
        // load.
        boolean flag = couponFlagUseCase.isCouponEnabled();
        if (!flag) {
            Q1LogUtils.d(getLogTag(), "未开启优惠券");
            return;
        }
        ((PayPresenter2) mPresenter).queryCoupons(couponId, payParams);
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        //是否开启余额折扣
        CouponFlagUseCase couponFlagUseCase = CacheFactory.obtainUseCase(CouponFlagUseCase.class);
        boolean flag = couponFlagUseCase.isBalanceEnabled();
        if (!flag) {
            Q1LogUtils.d(getLogTag(), "未开启余额折扣");
            return;
        }
        ((PayPresenter2) mPresenter).queryBalance(totalAmount * 100);
    }

    /**
     * 加载支付宝官方营销文案
     *
     * @param useOfficialTips 是否加载官方营销文案
     */
    private void loadOfficialTips(int useOfficialTips) {
        DeviceUseCase deviceUseCase = CacheFactory.obtainUseCase(DeviceUseCase.class);
        // The OAID is read synchronously before the flag check, so the lookup runs even when tips
        // end up disabled.
        String oaid = deviceUseCase.getOaidSync();
        //控制方案接口开启参数决定是否继续走官方对接流程
        if (useOfficialTips == 0) {
            Q1LogUtils.d(getLogTag(), "方案未开启支付宝官方营销文案");
            return;
        }
        // The tips query runs only when the config flag is non-zero and an OAID is available. It
        // sends the raw money string together with the identifier kind "OAID".
        if (TextUtils.isEmpty(oaid)) {
            Q1LogUtils.d(getLogTag(), "获取OAID为空或者失败，不执行支付宝官方营销文案接口");
            return;
        }
        ((PayPresenter2) mPresenter).queryAliPayTips(payParams.money, "OAID", oaid);
    }

    //---------------------------------------------------------------------Activity生命周期------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏系统标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Everything above super.onCreate configures the window. requestWindowFeature has to run
        // before any content view is set.
        StatusBarUtil.setStatusBarColor(this, R.color.black);
        //设置日志页面来源
        CodeCreator.getInstance().setViewID(pageId);
        // From API 35 apps are drawn edge to edge. The root gets padding equal to the system bar
        // insets so the content stays clear of the bars, and the insets are returned unconsumed.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().getRootView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // 获取系统栏的内边距（状态栏、导航栏等）
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // 为根布局设置内边距，以避开系统栏
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                }
            });
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            // Asks for dark status bar icons, which suits a light background behind the bar.
            controller.setAppearanceLightStatusBars(true); // true 表示状态栏文字为黑色，false 表示白色
        }
        super.onCreate(savedInstanceState);
        // Stored only after the base class has finished creating the page.
        activityRef = new WeakReference<>(this);
    }

    @Override
    public void initData() {
        // payModeList is null when initView finished early because the params were missing; the
        // rest of setup is then skipped.
        if (payModeList == null) {
            return;
        }
        //缓存颜色值
        warnColor = ContextCompat.getColor(this, R.color.color_b1);
        PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
        // Replaces the field with the repository's ordered list. An empty result is filled with
        // the two default entries below.
        payEntities = mPayRepository.getPayEntities();
        Q1LogUtils.i(getLogTag(), "支付的默认排序是：" + GsonUtils.toJson(payEntities));
        if (payEntities.size() <= 0) {
            addDefaultPayEntities();
        }
        //填充多种支付方式
        payAdapter = new PayShowAdapter(payEntities, this);
        payModeList.setAdapter(payAdapter);
        payAdapter.setShowAll(true);
        if (!TextUtils.isEmpty(mPayRepository.getLastPayType())) {
            int payType = -1;
            // Maps the stored pay type code back to an entity type: "2" becomes 0, "1" becomes 1,
            // and anything else becomes -1. With last type "2" and list [type 1, type 0], position
            // becomes 1 and the swap gives [type 0, type 1].
            if ("2".equals(mPayRepository.getLastPayType())) {
                payType = 0;
            } else if ("1".equals(mPayRepository.getLastPayType())) {
                payType = 1;
            }
            int position = -1;
            for (int i = 0; i < payEntities.size(); i++) {
                if (payEntities.get(i).getType() == payType) {
                    position = i;
                    break;
                }
            }
            // 将用户习惯的支付移动到第一位（仅当列表中存在该支付方式）
            if (position >= 0) {
                Collections.swap(payEntities, 0, position);
            }
            Q1LogUtils.i(getLogTag(), "支付的用户习惯排序是：" + GsonUtils.toJson(payEntities));
            // The folding config is read only when a last pay type exists; without one the full
            // list stays shown with setShowAll(true).
            int isFoldingPaymentMethod = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity()
                    .getIsFoldingPaymentMethod();
            if (payEntities != null && payEntities.size() >= 1) {
                // A value of 0 shows every method. Any other value gives the adapter only the
                // first entry and shows the toggle that restores the rest.
                if (isFoldingPaymentMethod == 0) {// 0 全部显示
                    payToggleText.setVisibility(View.GONE);
                    payAdapter.setShowAll(true);
                } else {
                    List<PayEntity> payEntitiesTemp = new ArrayList<>();
                    PayEntity payEntity = payEntities.get(0);
                    payEntitiesTemp.add(payEntity);
                    payAdapter.setData(payEntitiesTemp);
                    payToggleText.setVisibility(View.VISIBLE);
                }
                payAdapter.notifyDataSetChanged();
            }
        }
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        payModeList.setLayoutManager(mManager);
        // The OAID tips query depends on the config of the default entry; a null entry skips it.
        PayEntity defaultPayEntity = getDefaultPayEntity();
        if (defaultPayEntity != null) {
            loadOfficialTips(getDefaultPayEntity().getUseOfficialTips());
        }
        // Each observer is bound to this activity's lifecycle, so presenter events update the
        // views only while the page is alive.
        LiveDataBus.get().with(PayBusConstants.Event2.showRecommendPay, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String platform) {
                        if (!TextUtils.isEmpty(platform)) {
                            // Replaces the list with the recommended methods for that platform; a
                            // later toggle tap passes this list to the adapter. Empty platform
                            // values are ignored.
                            payEntities = CacheFactory.obtainRepository(PayRepository.class).getRecommendPayEntities(1, platform);
                            payAdapter.notifyDataSetChanged();
                        }
                    }
                });
        LiveDataBus.get().with(PayBusConstants.Event2.showUseCoupon, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isOpen) {
                        couponUseLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                    }
                });
        // Presenter best-coupon and best-balance results arrive here and preselect a discount.
        LiveDataBus.get().with(PayBusConstants.Event2.updateBestCouponView, CouponListEntity.class)
                .observe(this, new Observer<CouponListEntity>() {
                    @Override
                    public void onChanged(CouponListEntity bestUseCoupon) {
                        updateCouponView(bestUseCoupon);
                    }
                });
        LiveDataBus.get().with(PayBusConstants.Event2.updateBestBalanceView, BalanceResponse.BalanceData.class)
                .observe(this, new Observer<BalanceResponse.BalanceData>() {
                    @Override
                    public void onChanged(BalanceResponse.BalanceData bestUseBalance) {
                        updateBalanceView(bestUseBalance);
                    }
                });
        // Each success rebuilds the coupon dialog, so the next tap on the coupon row shows fresh
        // data.
        LiveDataBus.get().with(PayBusConstants.Event2.updateUseCouponSucView, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuc) {
                        // 确认支付 仍然显示可用优惠券
                        refreshCouponText();
                        // 重新初始化可用优惠券列表
                        balanceDialog = new CouponPayDialog(CouponPayActivity.this, CouponPayActivity.this);
                    }
                });
        // The Boolean value is not read; any event refreshes the balance text, makes the balance
        // row visible and creates its dialog.
        LiveDataBus.get().with(PayBusConstants.Event2.showBalanceRlView, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        // 确认支付 仍然显示可用余额
                        refreshBalanceText();
                        // 加载余额数据
                        initCouponDialog();
                    }
                });
        ((PayPresenter2) mPresenter).getConfigData(null);
        // Requests go out in this order: config, then balance, then coupons. Each one depends on
        // its feature flag.
        loadBalance();
        loadCouponList();
    }

    /**
     * 展示支付，折扣提示
     */
    private void showDiscountTip() {
        // An empty tip changes nothing, so the tip's text and visibility stay as they were.
        String discountTip = ((PayPresenter2) mPresenter).getDiscountTip();
        if (!TextUtils.isEmpty(discountTip)) {
            discountTipText.setVisibility(View.VISIBLE);
            discountTipText.setText(discountTip);
        }
    }

    /**
     * 已选择，仍然显示可用优惠券
     */
    private void refreshCouponText() {
        // A null cached list counts as zero coupons.
        int couponCount = 0;
        PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
        List<CouponListEntity> couponList = mPayRepository.getCouponList();
        if (couponList != null) {
            couponCount = couponList.size();
        }
        if (couponCount == 0) {
            couponUseText.setText(ResUtils.getString(R.string.q1_not_coupon));
            couponUseText.setTextColor(warnColor);
            couponUseText.setBackgroundResource(R.color.white);
        } else {
            // The count is prefixed to the resource suffix, e.g. 3 coupons give "3" followed by
            // that text.
            String text = couponCount + ResUtils.getString(R.string.q1_use_coupon);
            couponUseText.setText(text);
            couponUseText.setTextColor(Color.WHITE);
            couponUseText.setBackgroundResource(R.drawable.drawable_use_coupon_bg);
        }
    }

    /**
     * 已选择，仍然显示可用余额
     */
    private void refreshBalanceText() {
        PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
        // When no usable balance is cached the row's text and style are left unchanged.
        BalanceResponse.BalanceData balance = mPayRepository.getUsableBalance();
        if (balance != null) {
            double useRebates = balance.getUseRebates();
            String text = String.format(ResUtils.getString(R.string.q1_usable_balance), Q1Utils.formatDecimal(useRebates));
            balanceText.setText(text);
            balanceText.setTextColor(Color.WHITE);
            balanceText.setBackgroundResource(R.drawable.drawable_use_coupon_bg);
        }
    }

    /**
     * 显示余额入口并初始化余额弹窗
     */
    private void initCouponDialog() {
        balanceLayout.setVisibility(View.VISIBLE);
        List<BalanceResponse.BalanceData> balanceList = CacheFactory.obtainRepository(PayRepository.class).getBalanceList();
        // Only an empty list switches the row to the no-discount text; a null list keeps the
        // current text.
        if (balanceList != null && balanceList.size() == 0) {
            balanceText.setText(ResUtils.getString(R.string.q1_not_coupon));
            balanceText.setTextColor(warnColor);
            balanceText.setBackgroundResource(R.color.white);
        }
        couponDialog = new BalancePayDialog(CouponPayActivity.this, CouponPayActivity.this);
    }

    //-------------------------------------------------------------------CouponSelectListener 回调 start-------------------------------
    @Override
    public void onPayEntitySelected(boolean isLock, PayEntity entity) {
        // Turns entity types into the pay type codes sent with the order: 0 becomes "2" and 1
        // becomes "1". Other types keep the previous code, and isLock is not read.
        switch (entity.getType()) {
            case 0:
                selectedPayType = "2";
                break;
            case 1:
                selectedPayType = "1";
                break;
        }
    }

    @Override
    public void onBalanceResult(boolean isUse, BalanceResponse.BalanceData result) {
        // Declining resets the mode, clears the result, hides the tip, restores the full price and
        // returns the balance row to its available style. No dialog refresh runs on this path.
        if (!isUse || result == null) { // 不使用余额，一样会收到余额的点击事件，需要有特殊处理
            selectedPayMode = PayType.NONE;
            selectedResult = null;
            updateDiscountTipVisibility(null);
            priceText.setText(currencySymbol + Q1Utils.formatDecimal(totalAmount));
            refreshBalanceText();
            return;
        }
        selectedPayMode = PayType.BALANCE_PAY;
        selectedResult = result;
        //展示价格
        String price = currencySymbol + Q1Utils.formatDecimal(totalAmount - result.getUseRebates());
        // Same whole-unit subtraction as updateBalanceView.
        priceText.setText(price);
        // The tip stays visible only when the pick is the same item that was preselected as best.
        updateDiscountTipVisibility(result);
        //显示所选余额折扣
        showBalanceDiscount(result);
        //确认支付 仍然显示可用优惠券
        refreshCouponText();
        //处理对应的优惠弹窗
        dismissPayDialogs(selectedPayMode);
    }

    @Override
    public void onCouponResult(boolean isUse, CouponListEntity result) {
        // Mirrors the balance path: declining clears the selection, restores the full price and
        // resets the coupon row text.
        if (!isUse || result == null) { // 不使用优惠券，一样会收到优惠券的点击事件，需要有特殊处理
            selectedPayMode = PayType.NONE;
            selectedResult = null;
            updateDiscountTipVisibility(null);
            priceText.setText(currencySymbol + Q1Utils.formatDecimal(totalAmount));
            refreshCouponText();
            return;
        }
        selectedPayMode = PayType.COUPON_PAY;
        selectedResult = result;
        //---------------------------------UI变化--Start-------------------------------------
        //展示价格
        String price = Q1Utils.formatDecimal((totalAmount * 100 - result.getDeductionAmount()) / 100.0);
        // Same hundredths math as updateCouponView.
        priceText.setText(currencySymbol + price);
        updateDiscountTipVisibility(result);
        //显示合适优惠券缩略图,并默认选中
        showCouponDiscount(result);
        //确认支付 仍然显示可用余额
        refreshBalanceText();
        //处理对应的优惠弹窗
        dismissPayDialogs(selectedPayMode);
        //---------------------------------UI变化--End---------------------------------------
    }

    @Override
    public void onDataChanged() {
        // Reloads coupons with the same couponId and params; this still depends on the coupon
        // flag.
        loadCouponList();
    }
    //-------------------------------------------------------------------CouponSelectListener 回调 end-------------------------------

    @Override
    public void onBackPressed() {
        //页面销毁拦截用户主动操作
        if (payParams != null && !TextUtils.isEmpty(payParams.orderNo)) {
            // Uses the same guard as the close button: an order that is not yet paid only triggers
            // a status query and keeps the page.
            String orderNo = payParams.orderNo;
            PayRepository mPayRepository = CacheFactory.obtainRepository(PayRepository.class);
            boolean isPaySuccess = mPayRepository.isPaySuccess(orderNo);
            if (!isPaySuccess) {
                ((PayPresenter2) mPresenter).queryOrderStatus2(orderNo);
                return;
            }
        }
        // Finishes through the default back handling, then reports the same cancel result as the
        // close button.
        super.onBackPressed();
        PayResultDispatcher.dispatchResult(1001, -101, ResUtils.getString(R.string.q1_pay_cancel));
    }

    @Override
    public void onDestroy() {
        // activityRef is not cleared here; the weak reference lets the instance be collected.
        super.onDestroy();
    }

}
