package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

public final class ReqReportThinkingOldDataOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    
    static {
        String[] descriptorData = {"\n\u001eReqReportThinkingOldData.proto\"§\u0003\n\u0018ReqReportThinkingOldData\u0012\u0011\n\teventName\u0018\u0001 \u0001(\t\u0012\u0012\n\nproperties\u0018\u0002 \u0001(\t\u0012\u0010\n\bserverId\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nserverName\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006roleId\u0018\u0005 \u0001(\t\u0012\u0010\n\broleName\u0018\u0006 \u0001(\t\u0012\r\n\u0005level\u0018\u0007 \u0001(\u0005\u0012\u0010\n\bvipLevel\u0018\b \u0001(\u0005\u0012\u0014\n\ftotalRevenue\u0018\t \u0001(\u0005\u0012\u0012\n\ngameUserId\u0018\n \u0001(\t\u0012\f\n\u0004user\u0018\u000b \u0001(\t\u0012\u000f\n\u0007loginId\u0018\f \u0001(\t\u0012\u0014\n\fpropertyName\u0018\r \u0001(\t\u0012\u0015\n\rpropertyValue\u0018\u000e \u0001(\u0003\u0012\u0013\n\u000bthinkUserId\u0018\u000f \u0001(\t\u0012=\n\nparamsMaps\u0018\u0010 \u0003(\u000b2).ReqReportThinkingOldData.ParamsMapsEntry\u001a1\n\u000fParamsMapsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001BG\n\u001ecom.q1.sdk.unity.internal.data¢\u0002\u0003GLAª\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
    }
    
    private ReqReportThinkingOldDataOuterClass() {
    }
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    
    public interface ReqReportThinkingOldDataOrBuilder extends MessageOrBuilder {
        String getEventName();
        
        ByteString getEventNameBytes();
        
        String getProperties();
        
        ByteString getPropertiesBytes();
        
        int getServerId();
        
        String getServerName();
        
        ByteString getServerNameBytes();
        
        String getRoleId();
        
        ByteString getRoleIdBytes();
        
        String getRoleName();
        
        ByteString getRoleNameBytes();
        
        int getLevel();
        
        int getVipLevel();
        
        int getTotalRevenue();
        
        String getGameUserId();
        
        ByteString getGameUserIdBytes();
        
        String getUser();
        
        ByteString getUserBytes();
        
        String getLoginId();
        
        ByteString getLoginIdBytes();
        
        String getPropertyName();
        
        ByteString getPropertyNameBytes();
        
        long getPropertyValue();
        
        String getThinkUserId();
        
        ByteString getThinkUserIdBytes();
        
        int getParamsMapsCount();
        
        boolean containsParamsMaps(String key);
        
        @Deprecated
        Map<String, String> getParamsMaps();
        
        Map<String, String> getParamsMapsMap();
        
        String getParamsMapsOrDefault(String key, String defaultValue);
        
        String getParamsMapsOrThrow(String key);
    }
    
    public static final class ReqReportThinkingOldData extends GeneratedMessageV3 implements ReqReportThinkingOldDataOrBuilder {
        public static final int EVENTNAME_FIELD_NUMBER = 1;
        public static final int PROPERTIES_FIELD_NUMBER = 2;
        public static final int SERVERID_FIELD_NUMBER = 3;
        public static final int SERVERNAME_FIELD_NUMBER = 4;
        public static final int ROLEID_FIELD_NUMBER = 5;
        public static final int ROLENAME_FIELD_NUMBER = 6;
        public static final int LEVEL_FIELD_NUMBER = 7;
        public static final int VIPLEVEL_FIELD_NUMBER = 8;
        public static final int TOTALREVENUE_FIELD_NUMBER = 9;
        public static final int GAMEUSERID_FIELD_NUMBER = 10;
        public static final int USER_FIELD_NUMBER = 11;
        public static final int LOGINID_FIELD_NUMBER = 12;
        public static final int PROPERTYNAME_FIELD_NUMBER = 13;
        public static final int PROPERTYVALUE_FIELD_NUMBER = 14;
        public static final int THINKUSERID_FIELD_NUMBER = 15;
        public static final int PARAMSMAPS_FIELD_NUMBER = 16;
        private static final long serialVersionUID = 0L;
        private static final ReqReportThinkingOldData DEFAULT_INSTANCE = new ReqReportThinkingOldData();
        private static final Parser<ReqReportThinkingOldData> PARSER = new AbstractParser<ReqReportThinkingOldData>() {
            @Override
            public ReqReportThinkingOldData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqReportThinkingOldData(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private volatile Object eventName_;
        private volatile Object properties_;
        private int serverId_;
        private volatile Object serverName_;
        private volatile Object roleId_;
        private volatile Object roleName_;
        private int level_;
        private int vipLevel_;
        private int totalRevenue_;
        private volatile Object gameUserId_;
        private volatile Object user_;
        private volatile Object loginId_;
        private volatile Object propertyName_;
        private long propertyValue_;
        private volatile Object thinkUserId_;
        private MapField<String, String> paramsMaps_;
        private byte memoizedIsInitialized = -1;
        
        private ReqReportThinkingOldData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        private ReqReportThinkingOldData() {
            eventName_ = "";
            properties_ = "";
            serverName_ = "";
            roleId_ = "";
            roleName_ = "";
            gameUserId_ = "";
            user_ = "";
            loginId_ = "";
            propertyName_ = "";
            thinkUserId_ = "";
        }
        
        private ReqReportThinkingOldData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            eventName_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            properties_ = input.readStringRequireUtf8();
                            break;
                        case 24:
                            serverId_ = input.readInt32();
                            break;
                        case 34:
                            serverName_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            roleId_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            roleName_ = input.readStringRequireUtf8();
                            break;
                        case 56:
                            level_ = input.readInt32();
                            break;
                        case 64:
                            vipLevel_ = input.readInt32();
                            break;
                        case 72:
                            totalRevenue_ = input.readInt32();
                            break;
                        case 82:
                            gameUserId_ = input.readStringRequireUtf8();
                            break;
                        case 90:
                            user_ = input.readStringRequireUtf8();
                            break;
                        case 98:
                            loginId_ = input.readStringRequireUtf8();
                            break;
                        case 106:
                            propertyName_ = input.readStringRequireUtf8();
                            break;
                        case 112:
                            propertyValue_ = input.readInt64();
                            break;
                        case 122:
                            thinkUserId_ = input.readStringRequireUtf8();
                            break;
                        case 130: {
                            if ((mutable_bitField0_ & 0x00008000) == 0) {
                                paramsMaps_ = MapField.newMapField(ParamsMapsDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00008000;
                            }
                            
                            MapEntry<String, String> paramsMaps = input.readMessage(
                                    ParamsMapsDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            paramsMaps_.getMutableMap().put(
                                    paramsMaps.getKey(), paramsMaps.getValue());
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_descriptor;
        }
        
        public static ReqReportThinkingOldData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        public static Parser<ReqReportThinkingOldData> parser() {
            return PARSER;
        }
        
        public static ReqReportThinkingOldData parseFrom(ByteBuffer value) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(value);
        }
        
        public static ReqReportThinkingOldData parseFrom(ByteBuffer value, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(value, extensionRegistry);
        }
        
        public static ReqReportThinkingOldData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static ReqReportThinkingOldData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static ReqReportThinkingOldData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static ReqReportThinkingOldData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static ReqReportThinkingOldData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static ReqReportThinkingOldData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static ReqReportThinkingOldData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        
        public static ReqReportThinkingOldData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static ReqReportThinkingOldData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static ReqReportThinkingOldData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(ReqReportThinkingOldData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        @Override
        protected ReqReportThinkingOldData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ReqReportThinkingOldData.Builder(parent);
        }
        
        @Override
        protected MapField internalGetMapField(int number) {
            switch (number) {
                case 16:
                    return internalGetParamsMaps();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        
        private MapField<String, String> internalGetParamsMaps() {
            if (paramsMaps_ == null) {
                return MapField.emptyMapField(ParamsMapsDefaultEntryHolder.defaultEntry);
            }
            return paramsMaps_;
        }
        
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ReqReportThinkingOldData.class, ReqReportThinkingOldData.Builder.class);
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        
        @Override
        public Parser<ReqReportThinkingOldData> getParserForType() {
            return PARSER;
        }
        
        @Override
        public ByteString getEventNameBytes() {
            Object ref = eventName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                eventName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public ByteString getPropertiesBytes() {
            Object ref = properties_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                properties_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getServerName() {
            Object ref = serverName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                serverName_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getServerNameBytes() {
            Object ref = serverName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                serverName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getRoleId() {
            Object ref = roleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                roleId_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getRoleIdBytes() {
            Object ref = roleId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                roleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getRoleName() {
            Object ref = roleName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                roleName_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getRoleNameBytes() {
            Object ref = roleName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                roleName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getGameUserId() {
            Object ref = gameUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                gameUserId_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getGameUserIdBytes() {
            Object ref = gameUserId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                gameUserId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getUser() {
            Object ref = user_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getLoginId() {
            Object ref = loginId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                loginId_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getLoginIdBytes() {
            Object ref = loginId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                loginId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getPropertyName() {
            Object ref = propertyName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                propertyName_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getPropertyNameBytes() {
            Object ref = propertyName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                propertyName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public String getThinkUserId() {
            Object ref = thinkUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thinkUserId_ = s;
                return s;
            }
        }
        
        @Override
        public ByteString getThinkUserIdBytes() {
            Object ref = thinkUserId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                thinkUserId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getEventNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, eventName_);
            }
            if (!getPropertiesBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, properties_);
            }
            if (serverId_ != 0) {
                output.writeInt32(3, serverId_);
            }
            if (!getServerNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, serverName_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, roleId_);
            }
            if (!getRoleNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, roleName_);
            }
            if (level_ != 0) {
                output.writeInt32(7, level_);
            }
            if (vipLevel_ != 0) {
                output.writeInt32(8, vipLevel_);
            }
            if (totalRevenue_ != 0) {
                output.writeInt32(9, totalRevenue_);
            }
            if (!getGameUserIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, gameUserId_);
            }
            if (!getUserBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, user_);
            }
            if (!getLoginIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, loginId_);
            }
            if (!getPropertyNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, propertyName_);
            }
            if (propertyValue_ != 0L) {
                output.writeInt64(14, propertyValue_);
            }
            if (!getThinkUserIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, thinkUserId_);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetParamsMaps(),
                            ParamsMapsDefaultEntryHolder.defaultEntry,
                            16);
            unknownFields.writeTo(output);
        }
        
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            
            size = 0;
            if (!getEventNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, eventName_);
            }
            if (!getPropertiesBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, properties_);
            }
            if (serverId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, serverId_);
            }
            if (!getServerNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, serverName_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, roleId_);
            }
            if (!getRoleNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, roleName_);
            }
            if (level_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, level_);
            }
            if (vipLevel_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, vipLevel_);
            }
            if (totalRevenue_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, totalRevenue_);
            }
            if (!getGameUserIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, gameUserId_);
            }
            if (!getUserBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, user_);
            }
            if (!getLoginIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, loginId_);
            }
            if (!getPropertyNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, propertyName_);
            }
            if (propertyValue_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(14, propertyValue_);
            }
            if (!getThinkUserIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, thinkUserId_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetParamsMaps().getMap().entrySet()) {
                MapEntry<String, String> paramsMaps__ = ParamsMapsDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream.computeMessageSize(16, paramsMaps__);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqReportThinkingOldData)) {
                return super.equals(obj);
            }
            ReqReportThinkingOldData other = (ReqReportThinkingOldData) obj;
            
            if (!getEventName()
                    .equals(other.getEventName())) {
                return false;
            }
            if (!getProperties()
                    .equals(other.getProperties())) {
                return false;
            }
            if (getServerId()
                    != other.getServerId()) {
                return false;
            }
            if (!getServerName()
                    .equals(other.getServerName())) {
                return false;
            }
            if (!getRoleId()
                    .equals(other.getRoleId())) {
                return false;
            }
            if (!getRoleName()
                    .equals(other.getRoleName())) {
                return false;
            }
            if (getLevel()
                    != other.getLevel()) {
                return false;
            }
            if (getVipLevel()
                    != other.getVipLevel()) {
                return false;
            }
            if (getTotalRevenue()
                    != other.getTotalRevenue()) {
                return false;
            }
            if (!getGameUserId()
                    .equals(other.getGameUserId())) {
                return false;
            }
            if (!getUser()
                    .equals(other.getUser())) {
                return false;
            }
            if (!getLoginId()
                    .equals(other.getLoginId())) {
                return false;
            }
            if (!getPropertyName()
                    .equals(other.getPropertyName())) {
                return false;
            }
            if (getPropertyValue()
                    != other.getPropertyValue()) {
                return false;
            }
            if (!getThinkUserId()
                    .equals(other.getThinkUserId())) {
                return false;
            }
            if (!internalGetParamsMaps().equals(
                    other.internalGetParamsMaps())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }
        
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + EVENTNAME_FIELD_NUMBER;
            hash = (53 * hash) + getEventName().hashCode();
            hash = (37 * hash) + PROPERTIES_FIELD_NUMBER;
            hash = (53 * hash) + getProperties().hashCode();
            hash = (37 * hash) + SERVERID_FIELD_NUMBER;
            hash = (53 * hash) + getServerId();
            hash = (37 * hash) + SERVERNAME_FIELD_NUMBER;
            hash = (53 * hash) + getServerName().hashCode();
            hash = (37 * hash) + ROLEID_FIELD_NUMBER;
            hash = (53 * hash) + getRoleId().hashCode();
            hash = (37 * hash) + ROLENAME_FIELD_NUMBER;
            hash = (53 * hash) + getRoleName().hashCode();
            hash = (37 * hash) + LEVEL_FIELD_NUMBER;
            hash = (53 * hash) + getLevel();
            hash = (37 * hash) + VIPLEVEL_FIELD_NUMBER;
            hash = (53 * hash) + getVipLevel();
            hash = (37 * hash) + TOTALREVENUE_FIELD_NUMBER;
            hash = (53 * hash) + getTotalRevenue();
            hash = (37 * hash) + GAMEUSERID_FIELD_NUMBER;
            hash = (53 * hash) + getGameUserId().hashCode();
            hash = (37 * hash) + USER_FIELD_NUMBER;
            hash = (53 * hash) + getUser().hashCode();
            hash = (37 * hash) + LOGINID_FIELD_NUMBER;
            hash = (53 * hash) + getLoginId().hashCode();
            hash = (37 * hash) + PROPERTYNAME_FIELD_NUMBER;
            hash = (53 * hash) + getPropertyName().hashCode();
            hash = (37 * hash) + PROPERTYVALUE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getPropertyValue());
            hash = (37 * hash) + THINKUSERID_FIELD_NUMBER;
            hash = (53 * hash) + getThinkUserId().hashCode();
            if (!internalGetParamsMaps().getMap().isEmpty()) {
                hash = (37 * hash) + PARAMSMAPS_FIELD_NUMBER;
                hash = (53 * hash) + internalGetParamsMaps().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @Override
        public int getParamsMapsCount() {
            return internalGetParamsMaps().getMap().size();
        }
        
        @Override
        public boolean containsParamsMaps(String key) {
            Objects.requireNonNull(key);
            return internalGetParamsMaps().getMap().containsKey(key);
        }
        
        @Override
        @Deprecated
        public Map<String, String> getParamsMaps() {
            return getParamsMapsMap();
        }
        
        @Override
        public Map<String, String> getParamsMapsMap() {
            return internalGetParamsMaps().getMap();
        }
        
        @Override
        public String getParamsMapsOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> paramsMaps = internalGetParamsMaps().getMap();
            return paramsMaps.containsKey(key) ? paramsMaps.get(key) : defaultValue;
        }
        
        @Override
        public String getParamsMapsOrThrow(String key) {
            Objects.requireNonNull(key);
            Map<String, String> paramsMaps = internalGetParamsMaps().getMap();
            if (!paramsMaps.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return paramsMaps.get(key);
        }
        
        public ReqReportThinkingOldData.Builder newBuilderForType() {
            return newBuilder();
        }
        
        public ReqReportThinkingOldData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ReqReportThinkingOldData.Builder() : new ReqReportThinkingOldData.Builder().mergeFrom(this);
        }
        
        @Override
        public ReqReportThinkingOldData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        
        @Override
        public String getEventName() {
            Object ref = eventName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eventName_ = s;
                return s;
            }
        }
        
        @Override
        public String getProperties() {
            Object ref = properties_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                properties_ = s;
                return s;
            }
        }
        
        @Override
        public int getServerId() {
            return serverId_;
        }
        
        @Override
        public int getLevel() {
            return level_;
        }
        
        @Override
        public int getVipLevel() {
            return vipLevel_;
        }
        
        @Override
        public int getTotalRevenue() {
            return totalRevenue_;
        }
        
        @Override
        public long getPropertyValue() {
            return propertyValue_;
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<ReqReportThinkingOldData.Builder> implements ReqReportThinkingOldDataOrBuilder {
            private int bitField0_;
            private Object eventName_ = "";
            private Object properties_ = "";
            private int serverId_;
            private Object serverName_ = "";
            private Object roleId_ = "";
            private Object roleName_ = "";
            private int level_;
            private int vipLevel_;
            private int totalRevenue_;
            private Object gameUserId_ = "";
            private Object user_ = "";
            private Object loginId_ = "";
            private Object propertyName_ = "";
            private long propertyValue_;
            private Object thinkUserId_ = "";
            private MapField<String, String> paramsMaps_;
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            public static final Descriptors.Descriptor getDescriptor() {
                return ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_descriptor;
            }
            
            @Override
            protected MapField internalGetMapField(int number) {
                switch (number) {
                    case 16:
                        return internalGetParamsMaps();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            
            @Override
            protected MapField internalGetMutableMapField(int number) {
                switch (number) {
                    case 16:
                        return internalGetMutableParamsMaps();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            
            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ReqReportThinkingOldData.class, ReqReportThinkingOldData.Builder.class);
            }
            
            private void maybeForceBuilderInitialization() {
                if (ReqReportThinkingOldData.alwaysUseFieldBuilders) {
                }
            }
            
            @Override
            public ReqReportThinkingOldData.Builder clear() {
                super.clear();
                eventName_ = "";
                properties_ = "";
                serverId_ = 0;
                serverName_ = "";
                roleId_ = "";
                roleName_ = "";
                level_ = 0;
                vipLevel_ = 0;
                totalRevenue_ = 0;
                gameUserId_ = "";
                user_ = "";
                loginId_ = "";
                propertyName_ = "";
                propertyValue_ = 0L;
                thinkUserId_ = "";
                internalGetMutableParamsMaps().clear();
                return this;
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_descriptor;
            }
            
            @Override
            public ReqReportThinkingOldData getDefaultInstanceForType() {
                return ReqReportThinkingOldData.getDefaultInstance();
            }
            
            @Override
            public ReqReportThinkingOldData build() {
                ReqReportThinkingOldData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            @Override
            public ReqReportThinkingOldData buildPartial() {
                ReqReportThinkingOldData result = new ReqReportThinkingOldData(this);
                
                result.eventName_ = eventName_;
                result.properties_ = properties_;
                result.serverId_ = serverId_;
                result.serverName_ = serverName_;
                result.roleId_ = roleId_;
                result.roleName_ = roleName_;
                result.level_ = level_;
                result.vipLevel_ = vipLevel_;
                result.totalRevenue_ = totalRevenue_;
                result.gameUserId_ = gameUserId_;
                result.user_ = user_;
                result.loginId_ = loginId_;
                result.propertyName_ = propertyName_;
                result.propertyValue_ = propertyValue_;
                result.thinkUserId_ = thinkUserId_;
                result.paramsMaps_ = internalGetParamsMaps();
                result.paramsMaps_.makeImmutable();
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }
            
            @Override
            public ReqReportThinkingOldData.Builder clone() {
                return super.clone();
            }
            
            @Override
            public ReqReportThinkingOldData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public ReqReportThinkingOldData.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public ReqReportThinkingOldData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public ReqReportThinkingOldData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public ReqReportThinkingOldData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public ReqReportThinkingOldData.Builder mergeFrom(Message other) {
                if (other instanceof ReqReportThinkingOldData) {
                    return mergeFrom((ReqReportThinkingOldData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public ReqReportThinkingOldData.Builder mergeFrom(ReqReportThinkingOldData other) {
                if (other == ReqReportThinkingOldData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getEventName()
                        .isEmpty()) {
                    eventName_ = other.eventName_;
                    onChanged();
                }
                if (!other.getProperties()
                        .isEmpty()) {
                    properties_ = other.properties_;
                    onChanged();
                }
                if (other.getServerId()
                        != 0) {
                    setServerId(other.getServerId());
                }
                if (!other.getServerName()
                        .isEmpty()) {
                    serverName_ = other.serverName_;
                    onChanged();
                }
                if (!other.getRoleId()
                        .isEmpty()) {
                    roleId_ = other.roleId_;
                    onChanged();
                }
                if (!other.getRoleName()
                        .isEmpty()) {
                    roleName_ = other.roleName_;
                    onChanged();
                }
                if (other.getLevel()
                        != 0) {
                    setLevel(other.getLevel());
                }
                if (other.getVipLevel()
                        != 0) {
                    setVipLevel(other.getVipLevel());
                }
                if (other.getTotalRevenue()
                        != 0) {
                    setTotalRevenue(other.getTotalRevenue());
                }
                if (!other.getGameUserId()
                        .isEmpty()) {
                    gameUserId_ = other.gameUserId_;
                    onChanged();
                }
                if (!other.getUser()
                        .isEmpty()) {
                    user_ = other.user_;
                    onChanged();
                }
                if (!other.getLoginId()
                        .isEmpty()) {
                    loginId_ = other.loginId_;
                    onChanged();
                }
                if (!other.getPropertyName()
                        .isEmpty()) {
                    propertyName_ = other.propertyName_;
                    onChanged();
                }
                if (other.getPropertyValue()
                        != 0L) {
                    setPropertyValue(other.getPropertyValue());
                }
                if (!other.getThinkUserId()
                        .isEmpty()) {
                    thinkUserId_ = other.thinkUserId_;
                    onChanged();
                }
                internalGetMutableParamsMaps().mergeFrom(
                        other.internalGetParamsMaps());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public ReqReportThinkingOldData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqReportThinkingOldData parsedMessage = null;
                try {
                    parsedMessage = ReqReportThinkingOldData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqReportThinkingOldData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            @Override
            public String getEventName() {
                Object ref = eventName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    eventName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setEventName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                eventName_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getEventNameBytes() {
                Object ref = eventName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    eventName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setEventNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                eventName_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearEventName() {
                
                eventName_ = ReqReportThinkingOldData.getDefaultInstance().getEventName();
                onChanged();
                return this;
            }
            
            @Override
            public String getProperties() {
                Object ref = properties_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    properties_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setProperties(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                properties_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getPropertiesBytes() {
                Object ref = properties_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    properties_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setPropertiesBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                properties_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearProperties() {
                
                properties_ = ReqReportThinkingOldData.getDefaultInstance().getProperties();
                onChanged();
                return this;
            }
            
            @Override
            public int getServerId() {
                return serverId_;
            }
            
            public ReqReportThinkingOldData.Builder setServerId(int value) {
                
                serverId_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearServerId() {
                
                serverId_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public String getServerName() {
                Object ref = serverName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    serverName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setServerName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                serverName_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getServerNameBytes() {
                Object ref = serverName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    serverName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setServerNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                serverName_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearServerName() {
                
                serverName_ = ReqReportThinkingOldData.getDefaultInstance().getServerName();
                onChanged();
                return this;
            }
            
            @Override
            public String getRoleId() {
                Object ref = roleId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roleId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setRoleId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roleId_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getRoleIdBytes() {
                Object ref = roleId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    roleId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setRoleIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                roleId_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearRoleId() {
                
                roleId_ = ReqReportThinkingOldData.getDefaultInstance().getRoleId();
                onChanged();
                return this;
            }
            
            @Override
            public String getRoleName() {
                Object ref = roleName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roleName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setRoleName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roleName_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getRoleNameBytes() {
                Object ref = roleName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    roleName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setRoleNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                roleName_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearRoleName() {
                
                roleName_ = ReqReportThinkingOldData.getDefaultInstance().getRoleName();
                onChanged();
                return this;
            }
            
            @Override
            public int getLevel() {
                return level_;
            }
            
            public ReqReportThinkingOldData.Builder setLevel(int value) {
                
                level_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearLevel() {
                
                level_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public int getVipLevel() {
                return vipLevel_;
            }
            
            public ReqReportThinkingOldData.Builder setVipLevel(int value) {
                
                vipLevel_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearVipLevel() {
                
                vipLevel_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public int getTotalRevenue() {
                return totalRevenue_;
            }
            
            public ReqReportThinkingOldData.Builder setTotalRevenue(int value) {
                
                totalRevenue_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearTotalRevenue() {
                
                totalRevenue_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public String getGameUserId() {
                Object ref = gameUserId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    gameUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setGameUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                gameUserId_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getGameUserIdBytes() {
                Object ref = gameUserId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    gameUserId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setGameUserIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                gameUserId_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearGameUserId() {
                
                gameUserId_ = ReqReportThinkingOldData.getDefaultInstance().getGameUserId();
                onChanged();
                return this;
            }
            
            @Override
            public String getUser() {
                Object ref = user_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    user_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setUser(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                user_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getUserBytes() {
                Object ref = user_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    user_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setUserBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                user_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearUser() {
                
                user_ = ReqReportThinkingOldData.getDefaultInstance().getUser();
                onChanged();
                return this;
            }
            
            @Override
            public String getLoginId() {
                Object ref = loginId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    loginId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setLoginId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                loginId_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getLoginIdBytes() {
                Object ref = loginId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    loginId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setLoginIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                loginId_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearLoginId() {
                
                loginId_ = ReqReportThinkingOldData.getDefaultInstance().getLoginId();
                onChanged();
                return this;
            }
            
            @Override
            public String getPropertyName() {
                Object ref = propertyName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    propertyName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setPropertyName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                propertyName_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getPropertyNameBytes() {
                Object ref = propertyName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    propertyName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setPropertyNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                propertyName_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearPropertyName() {
                
                propertyName_ = ReqReportThinkingOldData.getDefaultInstance().getPropertyName();
                onChanged();
                return this;
            }
            
            @Override
            public long getPropertyValue() {
                return propertyValue_;
            }
            
            public ReqReportThinkingOldData.Builder setPropertyValue(long value) {
                
                propertyValue_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearPropertyValue() {
                
                propertyValue_ = 0L;
                onChanged();
                return this;
            }
            
            @Override
            public String getThinkUserId() {
                Object ref = thinkUserId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thinkUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setThinkUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                thinkUserId_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public ByteString getThinkUserIdBytes() {
                Object ref = thinkUserId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    thinkUserId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            
            public ReqReportThinkingOldData.Builder setThinkUserIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ReqReportThinkingOldData.checkByteStringIsUtf8(value);
                
                thinkUserId_ = value;
                onChanged();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder clearThinkUserId() {
                
                thinkUserId_ = ReqReportThinkingOldData.getDefaultInstance().getThinkUserId();
                onChanged();
                return this;
            }
            
            private MapField<String, String>
            internalGetParamsMaps() {
                if (paramsMaps_ == null) {
                    return MapField.emptyMapField(
                            ParamsMapsDefaultEntryHolder.defaultEntry);
                }
                return paramsMaps_;
            }
            
            private MapField<String, String>
            internalGetMutableParamsMaps() {
                onChanged();
                if (paramsMaps_ == null) {
                    paramsMaps_ = MapField.newMapField(
                            ParamsMapsDefaultEntryHolder.defaultEntry);
                }
                if (!paramsMaps_.isMutable()) {
                    paramsMaps_ = paramsMaps_.copy();
                }
                return paramsMaps_;
            }
            
            @Override
            public int getParamsMapsCount() {
                return internalGetParamsMaps().getMap().size();
            }
            
            @Override
            public boolean containsParamsMaps(String key) {
                Objects.requireNonNull(key);
                return internalGetParamsMaps().getMap().containsKey(key);
            }
            
            @Override
            @Deprecated
            public Map<String, String> getParamsMaps() {
                return getParamsMapsMap();
            }
            
            @Override
            public Map<String, String> getParamsMapsMap() {
                return internalGetParamsMaps().getMap();
            }
            
            @Override
            public String getParamsMapsOrDefault(String key, String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> paramsMaps = internalGetParamsMaps().getMap();
                return paramsMaps.containsKey(key) ? paramsMaps.get(key) : defaultValue;
            }
            
            @Override
            public String getParamsMapsOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, String> paramsMaps = internalGetParamsMaps().getMap();
                if (!paramsMaps.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return paramsMaps.get(key);
            }
            
            public ReqReportThinkingOldData.Builder clearParamsMaps() {
                internalGetMutableParamsMaps().getMutableMap()
                        .clear();
                return this;
            }
            
            public ReqReportThinkingOldData.Builder removeParamsMaps(String key) {
                Objects.requireNonNull(key);
                
                internalGetMutableParamsMaps().getMutableMap()
                        .remove(key);
                return this;
            }
            
            @Deprecated
            public Map<String, String> getMutableParamsMaps() {
                return internalGetMutableParamsMaps().getMutableMap();
            }
            
            public ReqReportThinkingOldData.Builder putParamsMaps(String key, String value) {
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                internalGetMutableParamsMaps().getMutableMap()
                        .put(key, value);
                return this;
            }
            
            public ReqReportThinkingOldData.Builder putAllParamsMaps(
                    Map<String, String> values) {
                internalGetMutableParamsMaps().getMutableMap()
                        .putAll(values);
                return this;
            }
            
            @Override
            public final ReqReportThinkingOldData.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }
            
            @Override
            public final ReqReportThinkingOldData.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
        
        private static final class ParamsMapsDefaultEntryHolder {
            static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ReqReportThinkingOldDataOuterClass.internal_static_ReqReportThinkingOldData_ParamsMapsEntry_descriptor, WireFormat.FieldType.STRING,
                                                                                             "",
                                                                                             WireFormat.FieldType.STRING,
                                                                                             "");
        }
    }
    
    private static final Descriptors.Descriptor internal_static_ReqReportThinkingOldData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqReportThinkingOldData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqReportThinkingOldData_ParamsMapsEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqReportThinkingOldData_ParamsMapsEntry_fieldAccessorTable;
    
    static {
        internal_static_ReqReportThinkingOldData_descriptor = getDescriptor().getMessageTypes()
                .get(0);
        internal_static_ReqReportThinkingOldData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_ReqReportThinkingOldData_descriptor,
                new String[]{"EventName", "Properties", "ServerId", "ServerName", "RoleId", "RoleName", "Level", "VipLevel", "TotalRevenue", "GameUserId", "User", "LoginId", "PropertyName", "PropertyValue", "ThinkUserId", "ParamsMaps",});
        internal_static_ReqReportThinkingOldData_ParamsMapsEntry_descriptor = internal_static_ReqReportThinkingOldData_descriptor.getNestedTypes()
                .get(0);
        internal_static_ReqReportThinkingOldData_ParamsMapsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_ReqReportThinkingOldData_ParamsMapsEntry_descriptor,
                new String[]{"Key", "Value",});
    }
}
