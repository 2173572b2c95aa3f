package com.q1.sdk.pay.repository;

import android.text.TextUtils;

import com.q1.common.util.SpUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.PayEntity;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State of the payment in progress (params, pay way, order ids, coupons, balance) plus what
 * outlives one payment: the pay ways and the last one used, and which orders were found paid or
 * have shown the close confirmation. Pay types are the order request's: "1" Alipay, "2" WeChat.
 */
public class PayRepository extends AbsRepository {
    private static final String KEY_LAST_PAY_TYPE = "q1_last_pay_type";

    private PayParams payParams;
    private String payType;
    private String lastPayType;
    private String platform;
    private String sdkOrderId;
    private String recommendTip;

    private final List<CouponListEntity> usableCoupons = new ArrayList<>();
    private final List<CouponListEntity> unusableCoupons = new ArrayList<>();
    private BalanceResponse balanceResponse;
    private final List<BalanceResponse.BalanceData> balances = new ArrayList<>();

    private final List<PayEntity> payEntities = new ArrayList<>();
    private final Set<String> dialogShownOrders = new HashSet<>();
    private final Set<String> paidOrders = new HashSet<>();

    /**
     * Drops what belonged to the previous payment.
     */
    public synchronized void onDestroy() {
        payParams = null;
        payType = null;
        platform = null;
        sdkOrderId = null;
        recommendTip = null;
        usableCoupons.clear();
        unusableCoupons.clear();
        balanceResponse = null;
        balances.clear();
    }

    public synchronized void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public synchronized PayParams getPayParams() {
        return payParams;
    }

    //---------------------------------------------------------------- pay way

    /**
     * The order is being paid with this pay type.
     */
    public synchronized void setPayType(String payType) {
        this.payType = payType;
        saveLastPayType(payType);
    }

    /**
     * The order request with this pay type has ended; the type is kept as the last one used.
     */
    public synchronized void clearPayType(String payType) {
        saveLastPayType(payType);
        this.payType = null;
    }

    /**
     * The pay type used last, kept across runs ("" when none).
     */
    public synchronized String getLastPayType() {
        if (TextUtils.isEmpty(lastPayType)) {
            lastPayType = SpUtils.getString(KEY_LAST_PAY_TYPE);
        }
        return lastPayType;
    }

    private void saveLastPayType(String type) {
        if (!TextUtils.isEmpty(type)) {
            lastPayType = type;
            SpUtils.putString(KEY_LAST_PAY_TYPE, type);
        }
    }

    public synchronized void savePlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The saved platform, else the name of the pay way in use (or last used).
     */
    public synchronized String getPlatform() {
        if (platform != null) {
            return platform;
        }
        String type = payType != null ? payType : getLastPayType();
        if ("1".equals(type)) {
            return "alipay";
        } else if ("2".equals(type)) {
            return "wechat";
        }
        return "";
    }

    /**
     * The pay ways shown on the pay page (type 0 WeChat, 1 Alipay): those the backend's settings
     * name, taken afresh each time. The list itself is returned; the page fills it with the
     * defaults when it is empty.
     */
    public synchronized List<PayEntity> getPayEntities() {
        List<PayEntity> ways = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getPayTypeList();
        if (ways != null && !ways.isEmpty()) {
            payEntities.clear();
            payEntities.addAll(ways);
        }
        return payEntities;
    }

    public synchronized PayEntity getPayEntity(int type) {
        for (PayEntity entity : payEntities) {
            if (entity != null && entity.getType() == type) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Marks the pay way of this type as recommended, with the recommendation text.
     */
    public synchronized List<PayEntity> getRecommendPayEntities(int type, String tip) {
        recommendTip = tip;
        PayEntity entity = getPayEntity(type);
        if (entity != null) {
            entity.setIsRecommended(1);
        }
        return payEntities;
    }

    public synchronized void saveRecommendTip(String tip) {
        this.recommendTip = tip;
    }

    public synchronized String getRecommendTip() {
        return recommendTip;
    }

    //---------------------------------------------------------------- order

    public synchronized void saveOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    public synchronized void setOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    public synchronized String getSdkOrderId() {
        return sdkOrderId;
    }

    /**
     * Records a status found for the game's order (1 = paid).
     */
    public synchronized void savePayStatus(String orderNo, int status) {
        if (orderNo != null && status == 1) {
            paidOrders.add(orderNo);
        }
    }

    public synchronized boolean isPaySuccess(String orderNo) {
        return paidOrders.contains(orderNo);
    }

    public synchronized void setDialogShown(String orderNo) {
        dialogShownOrders.add(orderNo);
    }

    public synchronized boolean isDialogShown(String orderNo) {
        return dialogShownOrders.contains(orderNo);
    }

    //---------------------------------------------------------------- coupons

    /**
     * Splits the user's coupons into those this order can use, biggest deduction first, and the
     * rest.
     */
    public synchronized void saveCoupons(List<CouponListEntity> coupons) {
        usableCoupons.clear();
        unusableCoupons.clear();
        for (CouponListEntity coupon : coupons) {
            if (coupon == null) {
                continue;
            }
            if (coupon.isUsable()) {
                usableCoupons.add(coupon);
            } else {
                unusableCoupons.add(coupon);
            }
        }
        Collections.sort(usableCoupons, new Comparator<CouponListEntity>() {
            @Override
            public int compare(CouponListEntity a, CouponListEntity b) {
                return Integer.compare(b.getDeductionAmount(), a.getDeductionAmount());
            }
        });
    }

    public synchronized List<CouponListEntity> getCoupons() {
        return new ArrayList<>(usableCoupons);
    }

    public synchronized List<CouponListEntity> getUsableCoupons() {
        return new ArrayList<>(usableCoupons);
    }

    public synchronized List<CouponListEntity> getCouponList() {
        return new ArrayList<>(usableCoupons);
    }

    /**
     * The coupons the user holds that this order can't use (listed below the usable ones).
     */
    public synchronized List<CouponListEntity> getAvailableCoupons() {
        return new ArrayList<>(unusableCoupons);
    }

    public synchronized List<CouponListEntity> getUnusableCoupons() {
        return new ArrayList<>(unusableCoupons);
    }

    /**
     * The coupon that saves most, or null.
     */
    public synchronized CouponListEntity getSelectedCoupon() {
        return usableCoupons.isEmpty() ? null : usableCoupons.get(0);
    }

    //---------------------------------------------------------------- balance

    public synchronized void saveBalanceResponse(BalanceResponse response) {
        this.balanceResponse = response;
    }

    public synchronized BalanceResponse getBalanceResponse() {
        return balanceResponse;
    }

    /**
     * Keeps the balance entries, biggest usable rebate first.
     */
    public synchronized void saveBalanceData(List<BalanceResponse.BalanceData> data) {
        balances.clear();
        if (data != null) {
            for (BalanceResponse.BalanceData item : data) {
                if (item != null) {
                    balances.add(item);
                }
            }
        }
        Collections.sort(balances, new Comparator<BalanceResponse.BalanceData>() {
            @Override
            public int compare(BalanceResponse.BalanceData a, BalanceResponse.BalanceData b) {
                return Integer.compare(b.getUseRebate(), a.getUseRebate());
            }
        });
    }

    public synchronized List<BalanceResponse.BalanceData> getBalances() {
        return new ArrayList<>(balances);
    }

    public synchronized List<BalanceResponse.BalanceData> getBalanceList() {
        return new ArrayList<>(balances);
    }

    /**
     * The balance entry that saves most, or null when none has a rebate to use.
     */
    public synchronized BalanceResponse.BalanceData getBalanceData() {
        return balances.isEmpty() || balances.get(0).getUseRebate() <= 0 ? null : balances.get(0);
    }

    public synchronized BalanceResponse.BalanceData getSelectedBalance() {
        return getBalanceData();
    }

    public synchronized BalanceResponse.BalanceData getUsableBalance() {
        return getBalanceData();
    }
}
