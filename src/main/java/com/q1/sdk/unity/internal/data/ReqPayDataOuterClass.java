package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.q1.sdk.unity.internal.data.PlatformTypeOuterClass.PlatformType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReqPayDataOuterClass {
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ReqPayData_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ReqPayData_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0010ReqPayData.proto\u001a\u0012PlatformType.proto\"\u00c8\u0004\n\nReqPayData\u0012\u0010\n\bserverId\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006roleId\u0018\u0003 \u0001(\t\u0012\r\n\u0005money\u0018\u0004 \u0001(\t\u0012\u0011\n\torderItem\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007orderNo\u0018\u0006 \u0001(\t\u0012\u0011\n\torderSign\u0018\u0007 \u0001(\t\u0012\u0018\n\u0010developerPayload\u0018\b \u0001(\t\u0012\u0014\n\fcurrencyType\u0018\t \u0001(\t\u0012\u0010\n\bcouponID\u0018\n \u0001(\u0003\u0012\u0017\n\u000fdeductionAmount\u0018\u000b \u0001(\u0005\u0012\u0011\n\tnotifyUrl\u0018\f \u0001(\t\u0012\u0011\n\tproductId\u0018\r \u0001(\t\u0012\u0013\n\u000bproductName\u0018\u000e \u0001(\t\u0012\u0013\n\u000bproductDesc\u0018\u000f \u0001(\t\u0012\r\n\u0005ratio\u0018\u0010 \u0001(\u0005\u0012\u000e\n\u0006buyNum\u0018\u0011 \u0001(\u0005\u0012\u000f\n\u0007coinNum\u0018\u0012 \u0001(\u0005\u0012\u0012\n\nserverName\u0018\u0013 \u0001(\t\u0012\u0010\n\broleName\u0018\u0014 \u0001(\t\u0012\u0011\n\troleLevel\u0018\u0015 \u0001(\u0005\u0012\u0014\n\fpayNotifyUrl\u0018\u0016 \u0001(\t\u0012\u000b\n\u0003vip\u0018\u0017 \u0001(\t\u0012\u0011\n\textension\u0018\u0018 \u0001(\t\u0012\u0016\n\u000echannelOrderID\u0018\u0019 \u0001(\t\u0012\r\n\u0005state\u0018\u001a \u0001(\u0005\u0012#\n\fplatformType\u0018\u001b \u0001(\u000e2\r.PlatformType\u0012\u0019\n\u0007payType\u0018\u001c \u0001(\u000e2\b.PayType\u0012\u0011\n\textParams\u0018\u001d \u0001(\t*0\n\u0007PayType\u0012\u0012\n\u000eSKU_TYPE_INAPP\u0010\u0000\u0012\u0011\n\rSKU_TYPE_SUBS\u0010\u0001BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        AssignDescriptorsHelper assigner = new AssignDescriptorsHelper();
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{PlatformTypeOuterClass.getDescriptor()}, assigner);
        internal_static_ReqPayData_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_ReqPayData_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqPayData_descriptor, new String[]{"ServerId", "UserId", "RoleId", "Money", "OrderItem", "OrderNo", "OrderSign", "DeveloperPayload", "CurrencyType", "CouponID", "DeductionAmount", "NotifyUrl", "ProductId", "ProductName", "ProductDesc", "Ratio", "BuyNum", "CoinNum", "ServerName", "RoleName", "RoleLevel", "PayNotifyUrl", "Vip", "Extension", "ChannelOrderID", "State", "PlatformType", "PayType", "ExtParams"});
        PlatformTypeOuterClass.getDescriptor();
    }

    private ReqPayDataOuterClass() {
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ReqPayDataOrBuilder extends MessageOrBuilder {
        int getBuyNum();

        String getChannelOrderID();

        ByteString getChannelOrderIDBytes();

        int getCoinNum();

        long getCouponID();

        String getCurrencyType();

        ByteString getCurrencyTypeBytes();

        int getDeductionAmount();

        String getDeveloperPayload();

        ByteString getDeveloperPayloadBytes();

        String getExtParams();

        ByteString getExtParamsBytes();

        String getExtension();

        ByteString getExtensionBytes();

        String getMoney();

        ByteString getMoneyBytes();

        String getNotifyUrl();

        ByteString getNotifyUrlBytes();

        String getOrderItem();

        ByteString getOrderItemBytes();

        String getOrderNo();

        ByteString getOrderNoBytes();

        String getOrderSign();

        ByteString getOrderSignBytes();

        String getPayNotifyUrl();

        ByteString getPayNotifyUrlBytes();

        PayType getPayType();

        int getPayTypeValue();

        PlatformType getPlatformType();

        int getPlatformTypeValue();

        String getProductDesc();

        ByteString getProductDescBytes();

        String getProductId();

        ByteString getProductIdBytes();

        String getProductName();

        ByteString getProductNameBytes();

        int getRatio();

        String getRoleId();

        ByteString getRoleIdBytes();

        int getRoleLevel();

        String getRoleName();

        ByteString getRoleNameBytes();

        String getServerId();

        ByteString getServerIdBytes();

        String getServerName();

        ByteString getServerNameBytes();

        int getState();

        String getUserId();

        ByteString getUserIdBytes();

        String getVip();

        ByteString getVipBytes();
    }

    public static final class ReqPayData extends GeneratedMessageV3 implements ReqPayDataOrBuilder {
        public static final int BUYNUM_FIELD_NUMBER = 17;
        public static final int CHANNELORDERID_FIELD_NUMBER = 25;
        public static final int COINNUM_FIELD_NUMBER = 18;
        public static final int COUPONID_FIELD_NUMBER = 10;
        public static final int CURRENCYTYPE_FIELD_NUMBER = 9;
        public static final int DEDUCTIONAMOUNT_FIELD_NUMBER = 11;
        public static final int DEVELOPERPAYLOAD_FIELD_NUMBER = 8;
        public static final int EXTENSION_FIELD_NUMBER = 24;
        public static final int EXTPARAMS_FIELD_NUMBER = 29;
        public static final int MONEY_FIELD_NUMBER = 4;
        public static final int NOTIFYURL_FIELD_NUMBER = 12;
        public static final int ORDERITEM_FIELD_NUMBER = 5;
        public static final int ORDERNO_FIELD_NUMBER = 6;
        public static final int ORDERSIGN_FIELD_NUMBER = 7;
        public static final int PAYNOTIFYURL_FIELD_NUMBER = 22;
        public static final int PAYTYPE_FIELD_NUMBER = 28;
        public static final int PLATFORMTYPE_FIELD_NUMBER = 27;
        public static final int PRODUCTDESC_FIELD_NUMBER = 15;
        public static final int PRODUCTID_FIELD_NUMBER = 13;
        public static final int PRODUCTNAME_FIELD_NUMBER = 14;
        public static final int RATIO_FIELD_NUMBER = 16;
        public static final int ROLEID_FIELD_NUMBER = 3;
        public static final int ROLELEVEL_FIELD_NUMBER = 21;
        public static final int ROLENAME_FIELD_NUMBER = 20;
        public static final int SERVERID_FIELD_NUMBER = 1;
        public static final int SERVERNAME_FIELD_NUMBER = 19;
        public static final int STATE_FIELD_NUMBER = 26;
        public static final int USERID_FIELD_NUMBER = 2;
        public static final int VIP_FIELD_NUMBER = 23;
        private static final long serialVersionUID = 0;
        private static final ReqPayData DEFAULT_INSTANCE = new ReqPayData();
        private static final Parser<ReqPayData> PARSER = new AbstractParser<ReqPayData>() {
            public ReqPayData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqPayData(input, extensionRegistry);
            }
        };
        private volatile Object channelOrderID_;
        private int buyNum_;
        private int coinNum_;
        private long couponID_;
        private volatile Object currencyType_;
        private int deductionAmount_;
        private volatile Object developerPayload_;
        private volatile Object extParams_;
        private volatile Object extension_;
        private volatile Object money_;
        private byte memoizedIsInitialized;
        private volatile Object notifyUrl_;
        private volatile Object orderItem_;
        private volatile Object orderNo_;
        private volatile Object orderSign_;
        private volatile Object payNotifyUrl_;
        private int payType_;
        private int platformType_;
        private volatile Object productDesc_;
        private volatile Object productId_;
        private volatile Object productName_;
        private int ratio_;
        private volatile Object roleId_;
        private int roleLevel_;
        private volatile Object roleName_;
        private volatile Object serverId_;
        private volatile Object serverName_;
        private int state_;
        private volatile Object userId_;
        private volatile Object vip_;

        private ReqPayData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ReqPayData() {
            this.memoizedIsInitialized = -1;
            this.serverId_ = "";
            this.userId_ = "";
            this.roleId_ = "";
            this.money_ = "";
            this.orderItem_ = "";
            this.orderNo_ = "";
            this.orderSign_ = "";
            this.developerPayload_ = "";
            this.currencyType_ = "";
            this.couponID_ = 0;
            this.deductionAmount_ = 0;
            this.notifyUrl_ = "";
            this.productId_ = "";
            this.productName_ = "";
            this.productDesc_ = "";
            this.ratio_ = 0;
            this.buyNum_ = 0;
            this.coinNum_ = 0;
            this.serverName_ = "";
            this.roleName_ = "";
            this.roleLevel_ = 0;
            this.payNotifyUrl_ = "";
            this.vip_ = "";
            this.extension_ = "";
            this.channelOrderID_ = "";
            this.state_ = 0;
            this.platformType_ = 0;
            this.payType_ = 0;
            this.extParams_ = "";
        }

        private ReqPayData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            this.serverId_ = input.readStringRequireUtf8();
                            continue;
                        case 18:
                            this.userId_ = input.readStringRequireUtf8();
                            continue;
                        case 26:
                            this.roleId_ = input.readStringRequireUtf8();
                            continue;
                        case 34:
                            this.money_ = input.readStringRequireUtf8();
                            continue;
                        case 42:
                            this.orderItem_ = input.readStringRequireUtf8();
                            continue;
                        case 50:
                            this.orderNo_ = input.readStringRequireUtf8();
                            continue;
                        case 58:
                            this.orderSign_ = input.readStringRequireUtf8();
                            continue;
                        case 66:
                            this.developerPayload_ = input.readStringRequireUtf8();
                            continue;
                        case 74:
                            this.currencyType_ = input.readStringRequireUtf8();
                            continue;
                        case 80:
                            this.couponID_ = input.readInt64();
                            continue;
                        case 88:
                            this.deductionAmount_ = input.readInt32();
                            continue;
                        case 98:
                            this.notifyUrl_ = input.readStringRequireUtf8();
                            continue;
                        case 106:
                            this.productId_ = input.readStringRequireUtf8();
                            continue;
                        case 114:
                            this.productName_ = input.readStringRequireUtf8();
                            continue;
                        case 122:
                            this.productDesc_ = input.readStringRequireUtf8();
                            continue;
                        case 128:
                            this.ratio_ = input.readInt32();
                            continue;
                        case 136:
                            this.buyNum_ = input.readInt32();
                            continue;
                        case 144:
                            this.coinNum_ = input.readInt32();
                            continue;
                        case 154:
                            this.serverName_ = input.readStringRequireUtf8();
                            continue;
                        case 162:
                            this.roleName_ = input.readStringRequireUtf8();
                            continue;
                        case 168:
                            this.roleLevel_ = input.readInt32();
                            continue;
                        case 178:
                            this.payNotifyUrl_ = input.readStringRequireUtf8();
                            continue;
                        case 186:
                            this.vip_ = input.readStringRequireUtf8();
                            continue;
                        case 194:
                            this.extension_ = input.readStringRequireUtf8();
                            continue;
                        case 202:
                            this.channelOrderID_ = input.readStringRequireUtf8();
                            continue;
                        case 208:
                            this.state_ = input.readInt32();
                            continue;
                        case 216:
                            this.platformType_ = input.readEnum();
                            continue;
                        case 224:
                            this.payType_ = input.readEnum();
                            continue;
                        case 234:
                            this.extParams_ = input.readStringRequireUtf8();
                            continue;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                continue;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return internal_static_ReqPayData_descriptor;
        }

        public static ReqPayData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqPayData> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqPayData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ReqPayData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data);
        }

        public static ReqPayData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqPayData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data);
        }

        public static ReqPayData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqPayData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data);
        }

        public static ReqPayData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqPayData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqPayData parseFrom(InputStream input) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqPayData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqPayData parseFrom(CodedInputStream input) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqPayData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqPayData parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqPayData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqPayData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqPayData)) {
                return super.equals(obj);
            }
            ReqPayData other = (ReqPayData) obj;
            return getServerId().equals(other.getServerId())
                    && getUserId().equals(other.getUserId())
                    && getRoleId().equals(other.getRoleId())
                    && getMoney().equals(other.getMoney())
                    && getOrderItem().equals(other.getOrderItem())
                    && getOrderNo().equals(other.getOrderNo())
                    && getOrderSign().equals(other.getOrderSign())
                    && getDeveloperPayload().equals(other.getDeveloperPayload())
                    && getCurrencyType().equals(other.getCurrencyType())
                    && getCouponID() == other.getCouponID()
                    && getDeductionAmount() == other.getDeductionAmount()
                    && getNotifyUrl().equals(other.getNotifyUrl())
                    && getProductId().equals(other.getProductId())
                    && getProductName().equals(other.getProductName())
                    && getProductDesc().equals(other.getProductDesc())
                    && getRatio() == other.getRatio()
                    && getBuyNum() == other.getBuyNum()
                    && getCoinNum() == other.getCoinNum()
                    && getServerName().equals(other.getServerName())
                    && getRoleName().equals(other.getRoleName())
                    && getRoleLevel() == other.getRoleLevel()
                    && getPayNotifyUrl().equals(other.getPayNotifyUrl())
                    && getVip().equals(other.getVip())
                    && getExtension().equals(other.getExtension())
                    && getChannelOrderID().equals(other.getChannelOrderID())
                    && getState() == other.getState()
                    && this.platformType_ == other.platformType_
                    && this.payType_ == other.payType_
                    && getExtParams().equals(other.getExtParams())
                    && this.unknownFields.equals(other.unknownFields);
        }

        public int getBuyNum() {
            return this.buyNum_;
        }

        public String getChannelOrderID() {
            Object ref = this.channelOrderID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.channelOrderID_ = s;
            return s;
        }

        public ByteString getChannelOrderIDBytes() {
            Object ref = this.channelOrderID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.channelOrderID_ = b;
            return b;
        }

        public int getCoinNum() {
            return this.coinNum_;
        }

        public long getCouponID() {
            return this.couponID_;
        }

        public String getCurrencyType() {
            Object ref = this.currencyType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.currencyType_ = s;
            return s;
        }

        public ByteString getCurrencyTypeBytes() {
            Object ref = this.currencyType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.currencyType_ = b;
            return b;
        }

        public int getDeductionAmount() {
            return this.deductionAmount_;
        }

        public ReqPayData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getDeveloperPayload() {
            Object ref = this.developerPayload_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.developerPayload_ = s;
            return s;
        }

        public ByteString getDeveloperPayloadBytes() {
            Object ref = this.developerPayload_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.developerPayload_ = b;
            return b;
        }

        public String getExtParams() {
            Object ref = this.extParams_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.extParams_ = s;
            return s;
        }

        public ByteString getExtParamsBytes() {
            Object ref = this.extParams_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extParams_ = b;
            return b;
        }

        public String getExtension() {
            Object ref = this.extension_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.extension_ = s;
            return s;
        }

        public ByteString getExtensionBytes() {
            Object ref = this.extension_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extension_ = b;
            return b;
        }

        public String getMoney() {
            Object ref = this.money_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.money_ = s;
            return s;
        }

        public ByteString getMoneyBytes() {
            Object ref = this.money_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.money_ = b;
            return b;
        }

        public String getNotifyUrl() {
            Object ref = this.notifyUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.notifyUrl_ = s;
            return s;
        }

        public ByteString getNotifyUrlBytes() {
            Object ref = this.notifyUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.notifyUrl_ = b;
            return b;
        }

        public String getOrderItem() {
            Object ref = this.orderItem_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.orderItem_ = s;
            return s;
        }

        public ByteString getOrderItemBytes() {
            Object ref = this.orderItem_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.orderItem_ = b;
            return b;
        }

        public String getOrderNo() {
            Object ref = this.orderNo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.orderNo_ = s;
            return s;
        }

        public ByteString getOrderNoBytes() {
            Object ref = this.orderNo_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.orderNo_ = b;
            return b;
        }

        public String getOrderSign() {
            Object ref = this.orderSign_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.orderSign_ = s;
            return s;
        }

        public ByteString getOrderSignBytes() {
            Object ref = this.orderSign_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.orderSign_ = b;
            return b;
        }

        public Parser<ReqPayData> getParserForType() {
            return PARSER;
        }

        public String getPayNotifyUrl() {
            Object ref = this.payNotifyUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.payNotifyUrl_ = s;
            return s;
        }

        public ByteString getPayNotifyUrlBytes() {
            Object ref = this.payNotifyUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.payNotifyUrl_ = b;
            return b;
        }

        public PayType getPayType() {
            PayType result = PayType.valueOf(this.payType_);
            return result == null ? PayType.UNRECOGNIZED : result;
        }

        public int getPayTypeValue() {
            return this.payType_;
        }

        public PlatformType getPlatformType() {
            PlatformType result = PlatformType.valueOf(this.platformType_);
            return result == null ? PlatformType.UNRECOGNIZED : result;
        }

        public int getPlatformTypeValue() {
            return this.platformType_;
        }

        public String getProductDesc() {
            Object ref = this.productDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.productDesc_ = s;
            return s;
        }

        public ByteString getProductDescBytes() {
            Object ref = this.productDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productDesc_ = b;
            return b;
        }

        public String getProductId() {
            Object ref = this.productId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.productId_ = s;
            return s;
        }

        public ByteString getProductIdBytes() {
            Object ref = this.productId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productId_ = b;
            return b;
        }

        public String getProductName() {
            Object ref = this.productName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.productName_ = s;
            return s;
        }

        public ByteString getProductNameBytes() {
            Object ref = this.productName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productName_ = b;
            return b;
        }

        public int getRatio() {
            return this.ratio_;
        }

        public String getRoleId() {
            Object ref = this.roleId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roleId_ = s;
            return s;
        }

        public ByteString getRoleIdBytes() {
            Object ref = this.roleId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roleId_ = b;
            return b;
        }

        public int getRoleLevel() {
            return this.roleLevel_;
        }

        public String getRoleName() {
            Object ref = this.roleName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roleName_ = s;
            return s;
        }

        public ByteString getRoleNameBytes() {
            Object ref = this.roleName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roleName_ = b;
            return b;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getServerIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.serverId_);
            }
            if (!getUserIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.userId_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.roleId_);
            }
            if (!getMoneyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.money_);
            }
            if (!getOrderItemBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.orderItem_);
            }
            if (!getOrderNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.orderNo_);
            }
            if (!getOrderSignBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.orderSign_);
            }
            if (!getDeveloperPayloadBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, this.developerPayload_);
            }
            if (!getCurrencyTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, this.currencyType_);
            }
            if (this.couponID_ != 0) {
                size += CodedOutputStream.computeInt64Size(10, this.couponID_);
            }
            if (this.deductionAmount_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.deductionAmount_);
            }
            if (!getNotifyUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.notifyUrl_);
            }
            if (!getProductIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, this.productId_);
            }
            if (!getProductNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, this.productName_);
            }
            if (!getProductDescBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, this.productDesc_);
            }
            if (this.ratio_ != 0) {
                size += CodedOutputStream.computeInt32Size(16, this.ratio_);
            }
            if (this.buyNum_ != 0) {
                size += CodedOutputStream.computeInt32Size(17, this.buyNum_);
            }
            if (this.coinNum_ != 0) {
                size += CodedOutputStream.computeInt32Size(18, this.coinNum_);
            }
            if (!getServerNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(19, this.serverName_);
            }
            if (!getRoleNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(20, this.roleName_);
            }
            if (this.roleLevel_ != 0) {
                size += CodedOutputStream.computeInt32Size(21, this.roleLevel_);
            }
            if (!getPayNotifyUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(22, this.payNotifyUrl_);
            }
            if (!getVipBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(23, this.vip_);
            }
            if (!getExtensionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(24, this.extension_);
            }
            if (!getChannelOrderIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(25, this.channelOrderID_);
            }
            if (this.state_ != 0) {
                size += CodedOutputStream.computeInt32Size(26, this.state_);
            }
            if (this.platformType_ != PlatformType.BC.getNumber()) {
                size += CodedOutputStream.computeEnumSize(27, this.platformType_);
            }
            if (this.payType_ != PayType.SKU_TYPE_INAPP.getNumber()) {
                size += CodedOutputStream.computeEnumSize(28, this.payType_);
            }
            if (!getExtParamsBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(29, this.extParams_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public String getServerId() {
            Object ref = this.serverId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.serverId_ = s;
            return s;
        }

        public ByteString getServerIdBytes() {
            Object ref = this.serverId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.serverId_ = b;
            return b;
        }

        public String getServerName() {
            Object ref = this.serverName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.serverName_ = s;
            return s;
        }

        public ByteString getServerNameBytes() {
            Object ref = this.serverName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.serverName_ = b;
            return b;
        }

        public int getState() {
            return this.state_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.userId_ = s;
            return s;
        }

        public ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userId_ = b;
            return b;
        }

        public String getVip() {
            Object ref = this.vip_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.vip_ = s;
            return s;
        }

        public ByteString getVipBytes() {
            Object ref = this.vip_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.vip_ = b;
            return b;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((getDescriptor().hashCode() + 779)
                    * 37 + 1) * 53 + getServerId().hashCode())
                    * 37 + 2) * 53 + getUserId().hashCode())
                    * 37 + 3) * 53 + getRoleId().hashCode())
                    * 37 + 4) * 53 + getMoney().hashCode())
                    * 37 + 5) * 53 + getOrderItem().hashCode())
                    * 37 + 6) * 53 + getOrderNo().hashCode())
                    * 37 + 7) * 53 + getOrderSign().hashCode())
                    * 37 + 8) * 53 + getDeveloperPayload().hashCode())
                    * 37 + 9) * 53 + getCurrencyType().hashCode())
                    * 37 + 10) * 53 + Internal.hashLong(getCouponID()))
                    * 37 + 11) * 53 + getDeductionAmount())
                    * 37 + 12) * 53 + getNotifyUrl().hashCode())
                    * 37 + 13) * 53 + getProductId().hashCode())
                    * 37 + 14) * 53 + getProductName().hashCode())
                    * 37 + 15) * 53 + getProductDesc().hashCode())
                    * 37 + 16) * 53 + getRatio())
                    * 37 + 17) * 53 + getBuyNum())
                    * 37 + 18) * 53 + getCoinNum())
                    * 37 + 19) * 53 + getServerName().hashCode())
                    * 37 + 20) * 53 + getRoleName().hashCode())
                    * 37 + 21) * 53 + getRoleLevel())
                    * 37 + 22) * 53 + getPayNotifyUrl().hashCode())
                    * 37 + 23) * 53 + getVip().hashCode())
                    * 37 + 24) * 53 + getExtension().hashCode())
                    * 37 + 25) * 53 + getChannelOrderID().hashCode())
                    * 37 + 26) * 53 + getState())
                    * 37 + 27) * 53 + this.platformType_)
                    * 37 + 28) * 53 + this.payType_)
                    * 37 + 29) * 53 + getExtParams().hashCode())
                    * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ReqPayData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqPayData.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getServerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.serverId_);
            }
            if (!getUserIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.userId_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.roleId_);
            }
            if (!getMoneyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.money_);
            }
            if (!getOrderItemBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.orderItem_);
            }
            if (!getOrderNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.orderNo_);
            }
            if (!getOrderSignBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.orderSign_);
            }
            if (!getDeveloperPayloadBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.developerPayload_);
            }
            if (!getCurrencyTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.currencyType_);
            }
            if (this.couponID_ != 0) {
                output.writeInt64(10, this.couponID_);
            }
            if (this.deductionAmount_ != 0) {
                output.writeInt32(11, this.deductionAmount_);
            }
            if (!getNotifyUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.notifyUrl_);
            }
            if (!getProductIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.productId_);
            }
            if (!getProductNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.productName_);
            }
            if (!getProductDescBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, this.productDesc_);
            }
            if (this.ratio_ != 0) {
                output.writeInt32(16, this.ratio_);
            }
            if (this.buyNum_ != 0) {
                output.writeInt32(17, this.buyNum_);
            }
            if (this.coinNum_ != 0) {
                output.writeInt32(18, this.coinNum_);
            }
            if (!getServerNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 19, this.serverName_);
            }
            if (!getRoleNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, this.roleName_);
            }
            if (this.roleLevel_ != 0) {
                output.writeInt32(21, this.roleLevel_);
            }
            if (!getPayNotifyUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 22, this.payNotifyUrl_);
            }
            if (!getVipBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 23, this.vip_);
            }
            if (!getExtensionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 24, this.extension_);
            }
            if (!getChannelOrderIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 25, this.channelOrderID_);
            }
            if (this.state_ != 0) {
                output.writeInt32(26, this.state_);
            }
            if (this.platformType_ != PlatformType.BC.getNumber()) {
                output.writeEnum(27, this.platformType_);
            }
            if (this.payType_ != PayType.SKU_TYPE_INAPP.getNumber()) {
                output.writeEnum(28, this.payType_);
            }
            if (!getExtParamsBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 29, this.extParams_);
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ReqPayDataOrBuilder {
            private Object channelOrderID_;
            private int buyNum_;
            private int coinNum_;
            private long couponID_;
            private Object currencyType_;
            private int deductionAmount_;
            private Object developerPayload_;
            private Object extParams_;
            private Object extension_;
            private Object money_;
            private Object notifyUrl_;
            private Object orderItem_;
            private Object orderNo_;
            private Object orderSign_;
            private Object payNotifyUrl_;
            private int payType_;
            private int platformType_;
            private Object productDesc_;
            private Object productId_;
            private Object productName_;
            private int ratio_;
            private Object roleId_;
            private int roleLevel_;
            private Object roleName_;
            private Object serverId_;
            private Object serverName_;
            private int state_;
            private Object userId_;
            private Object vip_;

            private Builder() {
                this.serverId_ = "";
                this.userId_ = "";
                this.roleId_ = "";
                this.money_ = "";
                this.orderItem_ = "";
                this.orderNo_ = "";
                this.orderSign_ = "";
                this.developerPayload_ = "";
                this.currencyType_ = "";
                this.notifyUrl_ = "";
                this.productId_ = "";
                this.productName_ = "";
                this.productDesc_ = "";
                this.serverName_ = "";
                this.roleName_ = "";
                this.payNotifyUrl_ = "";
                this.vip_ = "";
                this.extension_ = "";
                this.channelOrderID_ = "";
                this.platformType_ = 0;
                this.payType_ = 0;
                this.extParams_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.serverId_ = "";
                this.userId_ = "";
                this.roleId_ = "";
                this.money_ = "";
                this.orderItem_ = "";
                this.orderNo_ = "";
                this.orderSign_ = "";
                this.developerPayload_ = "";
                this.currencyType_ = "";
                this.notifyUrl_ = "";
                this.productId_ = "";
                this.productName_ = "";
                this.productDesc_ = "";
                this.serverName_ = "";
                this.roleName_ = "";
                this.payNotifyUrl_ = "";
                this.vip_ = "";
                this.extension_ = "";
                this.channelOrderID_ = "";
                this.platformType_ = 0;
                this.payType_ = 0;
                this.extParams_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return internal_static_ReqPayData_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (ReqPayData.alwaysUseFieldBuilders) {
                }
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public ReqPayData build() {
                ReqPayData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ReqPayData buildPartial() {
                ReqPayData result = new ReqPayData(this);
                result.serverId_ = this.serverId_;
                result.userId_ = this.userId_;
                result.roleId_ = this.roleId_;
                result.money_ = this.money_;
                result.orderItem_ = this.orderItem_;
                result.orderNo_ = this.orderNo_;
                result.orderSign_ = this.orderSign_;
                result.developerPayload_ = this.developerPayload_;
                result.currencyType_ = this.currencyType_;
                result.couponID_ = this.couponID_;
                result.deductionAmount_ = this.deductionAmount_;
                result.notifyUrl_ = this.notifyUrl_;
                result.productId_ = this.productId_;
                result.productName_ = this.productName_;
                result.productDesc_ = this.productDesc_;
                result.ratio_ = this.ratio_;
                result.buyNum_ = this.buyNum_;
                result.coinNum_ = this.coinNum_;
                result.serverName_ = this.serverName_;
                result.roleName_ = this.roleName_;
                result.roleLevel_ = this.roleLevel_;
                result.payNotifyUrl_ = this.payNotifyUrl_;
                result.vip_ = this.vip_;
                result.extension_ = this.extension_;
                result.channelOrderID_ = this.channelOrderID_;
                result.state_ = this.state_;
                result.platformType_ = this.platformType_;
                result.payType_ = this.payType_;
                result.extParams_ = this.extParams_;
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.serverId_ = "";
                this.userId_ = "";
                this.roleId_ = "";
                this.money_ = "";
                this.orderItem_ = "";
                this.orderNo_ = "";
                this.orderSign_ = "";
                this.developerPayload_ = "";
                this.currencyType_ = "";
                this.couponID_ = 0;
                this.deductionAmount_ = 0;
                this.notifyUrl_ = "";
                this.productId_ = "";
                this.productName_ = "";
                this.productDesc_ = "";
                this.ratio_ = 0;
                this.buyNum_ = 0;
                this.coinNum_ = 0;
                this.serverName_ = "";
                this.roleName_ = "";
                this.roleLevel_ = 0;
                this.payNotifyUrl_ = "";
                this.vip_ = "";
                this.extension_ = "";
                this.channelOrderID_ = "";
                this.state_ = 0;
                this.platformType_ = 0;
                this.payType_ = 0;
                this.extParams_ = "";
                return this;
            }

            public Builder clearBuyNum() {
                this.buyNum_ = 0;
                onChanged();
                return this;
            }

            public Builder clearChannelOrderID() {
                this.channelOrderID_ = ReqPayData.getDefaultInstance().getChannelOrderID();
                onChanged();
                return this;
            }

            public Builder clearCoinNum() {
                this.coinNum_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCouponID() {
                this.couponID_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCurrencyType() {
                this.currencyType_ = ReqPayData.getDefaultInstance().getCurrencyType();
                onChanged();
                return this;
            }

            public Builder clearDeductionAmount() {
                this.deductionAmount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearDeveloperPayload() {
                this.developerPayload_ = ReqPayData.getDefaultInstance().getDeveloperPayload();
                onChanged();
                return this;
            }

            public Builder clearExtParams() {
                this.extParams_ = ReqPayData.getDefaultInstance().getExtParams();
                onChanged();
                return this;
            }

            public Builder clearExtension() {
                this.extension_ = ReqPayData.getDefaultInstance().getExtension();
                onChanged();
                return this;
            }

            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearMoney() {
                this.money_ = ReqPayData.getDefaultInstance().getMoney();
                onChanged();
                return this;
            }

            public Builder clearNotifyUrl() {
                this.notifyUrl_ = ReqPayData.getDefaultInstance().getNotifyUrl();
                onChanged();
                return this;
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clearOrderItem() {
                this.orderItem_ = ReqPayData.getDefaultInstance().getOrderItem();
                onChanged();
                return this;
            }

            public Builder clearOrderNo() {
                this.orderNo_ = ReqPayData.getDefaultInstance().getOrderNo();
                onChanged();
                return this;
            }

            public Builder clearOrderSign() {
                this.orderSign_ = ReqPayData.getDefaultInstance().getOrderSign();
                onChanged();
                return this;
            }

            public Builder clearPayNotifyUrl() {
                this.payNotifyUrl_ = ReqPayData.getDefaultInstance().getPayNotifyUrl();
                onChanged();
                return this;
            }

            public Builder clearPayType() {
                this.payType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearPlatformType() {
                this.platformType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearProductDesc() {
                this.productDesc_ = ReqPayData.getDefaultInstance().getProductDesc();
                onChanged();
                return this;
            }

            public Builder clearProductId() {
                this.productId_ = ReqPayData.getDefaultInstance().getProductId();
                onChanged();
                return this;
            }

            public Builder clearProductName() {
                this.productName_ = ReqPayData.getDefaultInstance().getProductName();
                onChanged();
                return this;
            }

            public Builder clearRatio() {
                this.ratio_ = 0;
                onChanged();
                return this;
            }

            public Builder clearRoleId() {
                this.roleId_ = ReqPayData.getDefaultInstance().getRoleId();
                onChanged();
                return this;
            }

            public Builder clearRoleLevel() {
                this.roleLevel_ = 0;
                onChanged();
                return this;
            }

            public Builder clearRoleName() {
                this.roleName_ = ReqPayData.getDefaultInstance().getRoleName();
                onChanged();
                return this;
            }

            public Builder clearServerId() {
                this.serverId_ = ReqPayData.getDefaultInstance().getServerId();
                onChanged();
                return this;
            }

            public Builder clearServerName() {
                this.serverName_ = ReqPayData.getDefaultInstance().getServerName();
                onChanged();
                return this;
            }

            public Builder clearState() {
                this.state_ = 0;
                onChanged();
                return this;
            }

            public Builder clearUserId() {
                this.userId_ = ReqPayData.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public Builder clearVip() {
                this.vip_ = ReqPayData.getDefaultInstance().getVip();
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public int getBuyNum() {
                return this.buyNum_;
            }

            public String getChannelOrderID() {
                Object ref = this.channelOrderID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.channelOrderID_ = s;
                return s;
            }

            public ByteString getChannelOrderIDBytes() {
                Object ref = this.channelOrderID_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.channelOrderID_ = b;
                return b;
            }

            public int getCoinNum() {
                return this.coinNum_;
            }

            public long getCouponID() {
                return this.couponID_;
            }

            public String getCurrencyType() {
                Object ref = this.currencyType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.currencyType_ = s;
                return s;
            }

            public ByteString getCurrencyTypeBytes() {
                Object ref = this.currencyType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.currencyType_ = b;
                return b;
            }

            public int getDeductionAmount() {
                return this.deductionAmount_;
            }

            public ReqPayData getDefaultInstanceForType() {
                return ReqPayData.getDefaultInstance();
            }

            public Descriptor getDescriptorForType() {
                return ReqPayDataOuterClass.internal_static_ReqPayData_descriptor;
            }

            public String getDeveloperPayload() {
                Object ref = this.developerPayload_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.developerPayload_ = s;
                return s;
            }

            public ByteString getDeveloperPayloadBytes() {
                Object ref = this.developerPayload_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.developerPayload_ = b;
                return b;
            }

            public String getExtParams() {
                Object ref = this.extParams_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.extParams_ = s;
                return s;
            }

            public ByteString getExtParamsBytes() {
                Object ref = this.extParams_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extParams_ = b;
                return b;
            }

            public String getExtension() {
                Object ref = this.extension_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.extension_ = s;
                return s;
            }

            public ByteString getExtensionBytes() {
                Object ref = this.extension_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extension_ = b;
                return b;
            }

            public String getMoney() {
                Object ref = this.money_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.money_ = s;
                return s;
            }

            public ByteString getMoneyBytes() {
                Object ref = this.money_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.money_ = b;
                return b;
            }

            public String getNotifyUrl() {
                Object ref = this.notifyUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.notifyUrl_ = s;
                return s;
            }

            public ByteString getNotifyUrlBytes() {
                Object ref = this.notifyUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.notifyUrl_ = b;
                return b;
            }

            public String getOrderItem() {
                Object ref = this.orderItem_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.orderItem_ = s;
                return s;
            }

            public ByteString getOrderItemBytes() {
                Object ref = this.orderItem_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderItem_ = b;
                return b;
            }

            public String getOrderNo() {
                Object ref = this.orderNo_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.orderNo_ = s;
                return s;
            }

            public ByteString getOrderNoBytes() {
                Object ref = this.orderNo_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderNo_ = b;
                return b;
            }

            public String getOrderSign() {
                Object ref = this.orderSign_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.orderSign_ = s;
                return s;
            }

            public ByteString getOrderSignBytes() {
                Object ref = this.orderSign_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderSign_ = b;
                return b;
            }

            public String getPayNotifyUrl() {
                Object ref = this.payNotifyUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.payNotifyUrl_ = s;
                return s;
            }

            public ByteString getPayNotifyUrlBytes() {
                Object ref = this.payNotifyUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.payNotifyUrl_ = b;
                return b;
            }

            public PayType getPayType() {
                PayType result = PayType.valueOf(this.payType_);
                return result == null ? PayType.UNRECOGNIZED : result;
            }

            public int getPayTypeValue() {
                return this.payType_;
            }

            public PlatformType getPlatformType() {
                PlatformType result = PlatformType.valueOf(this.platformType_);
                return result == null ? PlatformType.UNRECOGNIZED : result;
            }

            public int getPlatformTypeValue() {
                return this.platformType_;
            }

            public String getProductDesc() {
                Object ref = this.productDesc_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.productDesc_ = s;
                return s;
            }

            public ByteString getProductDescBytes() {
                Object ref = this.productDesc_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.productDesc_ = b;
                return b;
            }

            public String getProductId() {
                Object ref = this.productId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.productId_ = s;
                return s;
            }

            public ByteString getProductIdBytes() {
                Object ref = this.productId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.productId_ = b;
                return b;
            }

            public String getProductName() {
                Object ref = this.productName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.productName_ = s;
                return s;
            }

            public ByteString getProductNameBytes() {
                Object ref = this.productName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.productName_ = b;
                return b;
            }

            public int getRatio() {
                return this.ratio_;
            }

            public String getRoleId() {
                Object ref = this.roleId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.roleId_ = s;
                return s;
            }

            public ByteString getRoleIdBytes() {
                Object ref = this.roleId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roleId_ = b;
                return b;
            }

            public int getRoleLevel() {
                return this.roleLevel_;
            }

            public String getRoleName() {
                Object ref = this.roleName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.roleName_ = s;
                return s;
            }

            public ByteString getRoleNameBytes() {
                Object ref = this.roleName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roleName_ = b;
                return b;
            }

            public String getServerId() {
                Object ref = this.serverId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.serverId_ = s;
                return s;
            }

            public ByteString getServerIdBytes() {
                Object ref = this.serverId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.serverId_ = b;
                return b;
            }

            public String getServerName() {
                Object ref = this.serverName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.serverName_ = s;
                return s;
            }

            public ByteString getServerNameBytes() {
                Object ref = this.serverName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.serverName_ = b;
                return b;
            }

            public int getState() {
                return this.state_;
            }

            public String getUserId() {
                Object ref = this.userId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.userId_ = s;
                return s;
            }

            public ByteString getUserIdBytes() {
                Object ref = this.userId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userId_ = b;
                return b;
            }

            public String getVip() {
                Object ref = this.vip_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.vip_ = s;
                return s;
            }

            public ByteString getVipBytes() {
                Object ref = this.vip_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vip_ = b;
                return b;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqPayDataOuterClass.internal_static_ReqPayData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqPayData.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqPayData parsedMessage = null;
                try {
                    parsedMessage = (ReqPayData) ReqPayData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqPayData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // merge whatever was read, also when parsing stopped early
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqPayData) {
                    return mergeFrom((ReqPayData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqPayData other) {
                if (other == ReqPayData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getServerId().isEmpty()) {
                    this.serverId_ = other.serverId_;
                    onChanged();
                }
                if (!other.getUserId().isEmpty()) {
                    this.userId_ = other.userId_;
                    onChanged();
                }
                if (!other.getRoleId().isEmpty()) {
                    this.roleId_ = other.roleId_;
                    onChanged();
                }
                if (!other.getMoney().isEmpty()) {
                    this.money_ = other.money_;
                    onChanged();
                }
                if (!other.getOrderItem().isEmpty()) {
                    this.orderItem_ = other.orderItem_;
                    onChanged();
                }
                if (!other.getOrderNo().isEmpty()) {
                    this.orderNo_ = other.orderNo_;
                    onChanged();
                }
                if (!other.getOrderSign().isEmpty()) {
                    this.orderSign_ = other.orderSign_;
                    onChanged();
                }
                if (!other.getDeveloperPayload().isEmpty()) {
                    this.developerPayload_ = other.developerPayload_;
                    onChanged();
                }
                if (!other.getCurrencyType().isEmpty()) {
                    this.currencyType_ = other.currencyType_;
                    onChanged();
                }
                if (other.getCouponID() != 0) {
                    setCouponID(other.getCouponID());
                }
                if (other.getDeductionAmount() != 0) {
                    setDeductionAmount(other.getDeductionAmount());
                }
                if (!other.getNotifyUrl().isEmpty()) {
                    this.notifyUrl_ = other.notifyUrl_;
                    onChanged();
                }
                if (!other.getProductId().isEmpty()) {
                    this.productId_ = other.productId_;
                    onChanged();
                }
                if (!other.getProductName().isEmpty()) {
                    this.productName_ = other.productName_;
                    onChanged();
                }
                if (!other.getProductDesc().isEmpty()) {
                    this.productDesc_ = other.productDesc_;
                    onChanged();
                }
                if (other.getRatio() != 0) {
                    setRatio(other.getRatio());
                }
                if (other.getBuyNum() != 0) {
                    setBuyNum(other.getBuyNum());
                }
                if (other.getCoinNum() != 0) {
                    setCoinNum(other.getCoinNum());
                }
                if (!other.getServerName().isEmpty()) {
                    this.serverName_ = other.serverName_;
                    onChanged();
                }
                if (!other.getRoleName().isEmpty()) {
                    this.roleName_ = other.roleName_;
                    onChanged();
                }
                if (other.getRoleLevel() != 0) {
                    setRoleLevel(other.getRoleLevel());
                }
                if (!other.getPayNotifyUrl().isEmpty()) {
                    this.payNotifyUrl_ = other.payNotifyUrl_;
                    onChanged();
                }
                if (!other.getVip().isEmpty()) {
                    this.vip_ = other.vip_;
                    onChanged();
                }
                if (!other.getExtension().isEmpty()) {
                    this.extension_ = other.extension_;
                    onChanged();
                }
                if (!other.getChannelOrderID().isEmpty()) {
                    this.channelOrderID_ = other.channelOrderID_;
                    onChanged();
                }
                if (other.getState() != 0) {
                    setState(other.getState());
                }
                if (other.platformType_ != 0) {
                    setPlatformTypeValue(other.getPlatformTypeValue());
                }
                if (other.payType_ != 0) {
                    setPayTypeValue(other.getPayTypeValue());
                }
                if (!other.getExtParams().isEmpty()) {
                    this.extParams_ = other.extParams_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setBuyNum(int value) {
                this.buyNum_ = value;
                onChanged();
                return this;
            }

            public Builder setChannelOrderID(String value) {
                value.getClass();
                this.channelOrderID_ = value;
                onChanged();
                return this;
            }

            public Builder setChannelOrderIDBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.channelOrderID_ = value;
                onChanged();
                return this;
            }

            public Builder setCoinNum(int value) {
                this.coinNum_ = value;
                onChanged();
                return this;
            }

            public Builder setCouponID(long value) {
                this.couponID_ = value;
                onChanged();
                return this;
            }

            public Builder setCurrencyType(String value) {
                value.getClass();
                this.currencyType_ = value;
                onChanged();
                return this;
            }

            public Builder setCurrencyTypeBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.currencyType_ = value;
                onChanged();
                return this;
            }

            public Builder setDeductionAmount(int value) {
                this.deductionAmount_ = value;
                onChanged();
                return this;
            }

            public Builder setDeveloperPayload(String value) {
                value.getClass();
                this.developerPayload_ = value;
                onChanged();
                return this;
            }

            public Builder setDeveloperPayloadBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.developerPayload_ = value;
                onChanged();
                return this;
            }

            public Builder setExtParams(String value) {
                value.getClass();
                this.extParams_ = value;
                onChanged();
                return this;
            }

            public Builder setExtParamsBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.extParams_ = value;
                onChanged();
                return this;
            }

            public Builder setExtension(String value) {
                value.getClass();
                this.extension_ = value;
                onChanged();
                return this;
            }

            public Builder setExtensionBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.extension_ = value;
                onChanged();
                return this;
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder setMoney(String value) {
                value.getClass();
                this.money_ = value;
                onChanged();
                return this;
            }

            public Builder setMoneyBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.money_ = value;
                onChanged();
                return this;
            }

            public Builder setNotifyUrl(String value) {
                value.getClass();
                this.notifyUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setNotifyUrlBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.notifyUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderItem(String value) {
                value.getClass();
                this.orderItem_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderItemBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.orderItem_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderNo(String value) {
                value.getClass();
                this.orderNo_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderNoBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.orderNo_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderSign(String value) {
                value.getClass();
                this.orderSign_ = value;
                onChanged();
                return this;
            }

            public Builder setOrderSignBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.orderSign_ = value;
                onChanged();
                return this;
            }

            public Builder setPayNotifyUrl(String value) {
                value.getClass();
                this.payNotifyUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setPayNotifyUrlBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.payNotifyUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setPayType(PayType value) {
                value.getClass();
                this.payType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder setPayTypeValue(int value) {
                this.payType_ = value;
                onChanged();
                return this;
            }

            public Builder setPlatformType(PlatformType value) {
                value.getClass();
                this.platformType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder setPlatformTypeValue(int value) {
                this.platformType_ = value;
                onChanged();
                return this;
            }

            public Builder setProductDesc(String value) {
                value.getClass();
                this.productDesc_ = value;
                onChanged();
                return this;
            }

            public Builder setProductDescBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.productDesc_ = value;
                onChanged();
                return this;
            }

            public Builder setProductId(String value) {
                value.getClass();
                this.productId_ = value;
                onChanged();
                return this;
            }

            public Builder setProductIdBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.productId_ = value;
                onChanged();
                return this;
            }

            public Builder setProductName(String value) {
                value.getClass();
                this.productName_ = value;
                onChanged();
                return this;
            }

            public Builder setProductNameBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.productName_ = value;
                onChanged();
                return this;
            }

            public Builder setRatio(int value) {
                this.ratio_ = value;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder setRoleId(String value) {
                value.getClass();
                this.roleId_ = value;
                onChanged();
                return this;
            }

            public Builder setRoleIdBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.roleId_ = value;
                onChanged();
                return this;
            }

            public Builder setRoleLevel(int value) {
                this.roleLevel_ = value;
                onChanged();
                return this;
            }

            public Builder setRoleName(String value) {
                value.getClass();
                this.roleName_ = value;
                onChanged();
                return this;
            }

            public Builder setRoleNameBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.roleName_ = value;
                onChanged();
                return this;
            }

            public Builder setServerId(String value) {
                value.getClass();
                this.serverId_ = value;
                onChanged();
                return this;
            }

            public Builder setServerIdBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.serverId_ = value;
                onChanged();
                return this;
            }

            public Builder setServerName(String value) {
                value.getClass();
                this.serverName_ = value;
                onChanged();
                return this;
            }

            public Builder setServerNameBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.serverName_ = value;
                onChanged();
                return this;
            }

            public Builder setState(int value) {
                this.state_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            public Builder setUserId(String value) {
                value.getClass();
                this.userId_ = value;
                onChanged();
                return this;
            }

            public Builder setUserIdBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.userId_ = value;
                onChanged();
                return this;
            }

            public Builder setVip(String value) {
                value.getClass();
                this.vip_ = value;
                onChanged();
                return this;
            }

            public Builder setVipBytes(ByteString value) {
                value.getClass();
                ReqPayData.checkByteStringIsUtf8(value);
                this.vip_ = value;
                onChanged();
                return this;
            }
        }
    }

    public enum PayType implements ProtocolMessageEnum {
        SKU_TYPE_INAPP(0),
        SKU_TYPE_SUBS(1),
        UNRECOGNIZED(-1);
        
        public static final int SKU_TYPE_INAPP_VALUE = 0;
        public static final int SKU_TYPE_SUBS_VALUE = 1;
        private static final EnumLiteMap<PayType> internalValueMap = new EnumLiteMap<PayType>() {
            public PayType findValueByNumber(int number) {
                return PayType.forNumber(number);
            }
        };
        private static final PayType[] VALUES = values();
        private final int value;

        private PayType(int value) {
            this.value = value;
        }

        public static PayType forNumber(int value) {
            switch (value) {
                case 0:
                    return SKU_TYPE_INAPP;
                case 1:
                    return SKU_TYPE_SUBS;
                default:
                    return null;
            }
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) ReqPayDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static EnumLiteMap<PayType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static PayType valueOf(int value) {
            return forNumber(value);
        }

        public static PayType valueOf(EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }
    }

    private static class AssignDescriptorsHelper implements FileDescriptor.InternalDescriptorAssigner {
        private AssignDescriptorsHelper() {
        }

        public ExtensionRegistry assignDescriptors(FileDescriptor root) {
            ReqPayDataOuterClass.descriptor = root;
            return null;
        }
    }
}
