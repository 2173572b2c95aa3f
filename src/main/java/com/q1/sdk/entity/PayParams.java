/*
 * The caller fills the public fields; writeToParcel then writes them to a Parcel and CREATOR
 * rebuilds them through the Parcel constructor, so a pay page receives a field-for-field copy.
 * Nothing here validates values, and strings may be null, since Parcel writes and reads a null
 * string as null.
 */
package com.q1.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game's order: who pays (user, role, server), what (item, product, money in yuan as text),
 * the game's order number and signature, and where the game is notified. Public fields, filled
 * by the caller; Parcelable so the pay pages can carry it.
 */
public class PayParams implements Parcelable {

    public int serverId;
    public String userId;
    public String roleId;
    public String money;
    public String orderItem;
    public String orderNo;
    public String orderSign;
    public String developerPayload;
    public String currencyType;
    public long couponID;
    public int deductionAmount;
    public String notifyurl;
    public String productId;
    public String productName;
    public String productDesc;
    public int ratio;
    public int buyNum;
    public int coinNum;
    public String serverName;
    public String roleName;
    public int roleLevel;
    public String payNotifyUrl;
    public String vip;
    public String extension;
    public String channelOrderID;
    public int state;

    public PayParams() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with matching types (readLong
     * only for couponID); reordering, adding or removing a field on one side shifts every later
     * value, e.g. inserting a string after serverId would make userId read roleId's text.
     */
    protected PayParams(Parcel in) {
        serverId = in.readInt();
        userId = in.readString();
        roleId = in.readString();
        money = in.readString();
        orderItem = in.readString();
        orderNo = in.readString();
        orderSign = in.readString();
        developerPayload = in.readString();
        currencyType = in.readString();
        couponID = in.readLong();
        deductionAmount = in.readInt();
        notifyurl = in.readString();
        productId = in.readString();
        productName = in.readString();
        productDesc = in.readString();
        ratio = in.readInt();
        buyNum = in.readInt();
        coinNum = in.readInt();
        serverName = in.readString();
        roleName = in.readString();
        roleLevel = in.readInt();
        payNotifyUrl = in.readString();
        vip = in.readString();
        extension = in.readString();
        channelOrderID = in.readString();
        state = in.readInt();
    }

    /**
     * Any field added to PayParams must also be written here and read back at the same position in
     * the Parcel constructor, or it is lost in transit.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serverId);
        dest.writeString(userId);
        dest.writeString(roleId);
        dest.writeString(money);
        dest.writeString(orderItem);
        dest.writeString(orderNo);
        dest.writeString(orderSign);
        dest.writeString(developerPayload);
        dest.writeString(currencyType);
        dest.writeLong(couponID);
        dest.writeInt(deductionAmount);
        dest.writeString(notifyurl);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productDesc);
        dest.writeInt(ratio);
        dest.writeInt(buyNum);
        dest.writeInt(coinNum);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeInt(roleLevel);
        dest.writeString(payNotifyUrl);
        dest.writeString(vip);
        dest.writeString(extension);
        dest.writeString(channelOrderID);
        dest.writeInt(state);
    }

    /**
     * 0 because the object carries no file descriptors, only ints, longs and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable looks up this public static field by name to rebuild objects; newArray lets a
     * typed PayParams array be created from a Parcel.
     */
    public static final Creator<PayParams> CREATOR = new Creator<PayParams>() {
        @Override
        public PayParams createFromParcel(Parcel in) {
            return new PayParams(in);
        }

        @Override
        public PayParams[] newArray(int size) {
            return new PayParams[size];
        }
    };
}
