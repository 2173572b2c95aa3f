package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass.AdjustAttribution;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass.AdjustAttributionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RestThirdAdjustDataOuterClass {
    private static Descriptors.FileDescriptor descriptor = null;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_RestThirdAdjustData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_RestThirdAdjustData_fieldAccessorTable;

    public interface RestThirdAdjustDataOrBuilder extends MessageOrBuilder {
        String getAdid();

        ByteString getAdidBytes();

        AdjustAttribution getAdjustAttribution();

        AdjustAttributionOrBuilder getAdjustAttributionOrBuilder();

        String getAdjustSdkVersion();

        ByteString getAdjustSdkVersionBytes();

        String getAmazonAdId();

        ByteString getAmazonAdIdBytes();

        String getGoogleAdId();

        ByteString getGoogleAdIdBytes();

        boolean getIsEnabled();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasAdjustAttribution();
    }

    static {
        String[] descriptorData = {"\n\u0019RestThirdAdjustData.proto\u001a!RestThirdAdjustCallBackData.proto\"\u00b4\u0001\n\u0013RestThirdAdjustData\u0012\f\n\u0004adid\u0018\u0001 \u0001(\t\u0012\u0012\n\ngoogleAdId\u0018\u0002 \u0001(\t\u0012\u0012\n\namazonAdId\u0018\u0003 \u0001(\t\u0012-\n\u0011adjustAttribution\u0018\u0004 \u0001(\u000b2\u0012.AdjustAttribution\u0012\u0018\n\u0010adjustSdkVersion\u0018\u0005 \u0001(\t\u0012\u0011\n\tisEnabled\u0018\u0006 \u0001(\b\u0012\u000b\n\u0003url\u0018\u0007 \u0001(\tBG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                RestThirdAdjustDataOuterClass.descriptor = root;
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{RestThirdAdjustCallBackDataOuterClass.getDescriptor()}, assigner);
        internal_static_RestThirdAdjustData_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_RestThirdAdjustData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_RestThirdAdjustData_descriptor, new String[]{"Adid", "GoogleAdId", "AmazonAdId", "AdjustAttribution", "AdjustSdkVersion", "IsEnabled", "Url"});
        RestThirdAdjustCallBackDataOuterClass.getDescriptor();
    }

    private RestThirdAdjustDataOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class RestThirdAdjustData extends GeneratedMessageV3 implements RestThirdAdjustDataOrBuilder {
        public static final int ADID_FIELD_NUMBER = 1;
        public static final int ADJUSTATTRIBUTION_FIELD_NUMBER = 4;
        public static final int ADJUSTSDKVERSION_FIELD_NUMBER = 5;
        public static final int AMAZONADID_FIELD_NUMBER = 3;
        private static final RestThirdAdjustData DEFAULT_INSTANCE = new RestThirdAdjustData();
        public static final int GOOGLEADID_FIELD_NUMBER = 2;
        public static final int ISENABLED_FIELD_NUMBER = 6;
        private static final Parser<RestThirdAdjustData> PARSER = new AbstractParser<RestThirdAdjustData>() {
            public RestThirdAdjustData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RestThirdAdjustData(input, extensionRegistry);
            }
        };
        public static final int URL_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        private volatile Object adid_;
        private AdjustAttribution adjustAttribution_;
        private volatile Object adjustSdkVersion_;
        private volatile Object amazonAdId_;
        private volatile Object googleAdId_;
        private boolean isEnabled_;
        private byte memoizedIsInitialized = -1;
        private volatile Object url_;

        public static RestThirdAdjustData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestThirdAdjustData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RestThirdAdjustData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestThirdAdjustData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RestThirdAdjustData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestThirdAdjustData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<RestThirdAdjustData> parser() {
            return PARSER;
        }

        public static RestThirdAdjustData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RestThirdAdjustData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RestThirdAdjustData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RestThirdAdjustData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RestThirdAdjustData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RestThirdAdjustData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RestThirdAdjustData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static RestThirdAdjustData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private RestThirdAdjustData() {
            this.adid_ = "";
            this.googleAdId_ = "";
            this.amazonAdId_ = "";
            this.adjustSdkVersion_ = "";
            this.isEnabled_ = false;
            this.url_ = "";
        }

        private RestThirdAdjustData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Parser<RestThirdAdjustData> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RestThirdAdjustData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.adid_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.googleAdId_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.amazonAdId_ = input.readStringRequireUtf8();
                            } else if (tag != 34) {
                                if (tag == 42) {
                                    this.adjustSdkVersion_ = input.readStringRequireUtf8();
                                } else if (tag == 48) {
                                    this.isEnabled_ = input.readBool();
                                } else if (tag == 58) {
                                    this.url_ = input.readStringRequireUtf8();
                                } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                AdjustAttribution.Builder subBuilder = this.adjustAttribution_ != null ? this.adjustAttribution_.toBuilder() : null;
                                this.adjustAttribution_ = input.readMessage(AdjustAttribution.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.adjustAttribution_);
                                    this.adjustAttribution_ = subBuilder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable e3) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e3;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptor getDescriptor() {
            return RestThirdAdjustDataOuterClass.internal_static_RestThirdAdjustData_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RestThirdAdjustDataOuterClass.internal_static_RestThirdAdjustData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestThirdAdjustData.class, Builder.class);
        }

        public String getAdid() {
            Object ref = this.adid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adid_ = s;
            return s;
        }

        public ByteString getAdidBytes() {
            Object ref = this.adid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getGoogleAdId() {
            Object ref = this.googleAdId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.googleAdId_ = s;
            return s;
        }

        public ByteString getGoogleAdIdBytes() {
            Object ref = this.googleAdId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.googleAdId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getAmazonAdId() {
            Object ref = this.amazonAdId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.amazonAdId_ = s;
            return s;
        }

        public ByteString getAmazonAdIdBytes() {
            Object ref = this.amazonAdId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.amazonAdId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasAdjustAttribution() {
            return this.adjustAttribution_ != null;
        }

        public AdjustAttribution getAdjustAttribution() {
            AdjustAttribution adjustAttribution = this.adjustAttribution_;
            return adjustAttribution == null ? AdjustAttribution.getDefaultInstance() : adjustAttribution;
        }

        public AdjustAttributionOrBuilder getAdjustAttributionOrBuilder() {
            return getAdjustAttribution();
        }

        public String getAdjustSdkVersion() {
            Object ref = this.adjustSdkVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adjustSdkVersion_ = s;
            return s;
        }

        public ByteString getAdjustSdkVersionBytes() {
            Object ref = this.adjustSdkVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adjustSdkVersion_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean getIsEnabled() {
            return this.isEnabled_;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.url_ = s;
            return s;
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getAdidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.adid_);
            }
            if (!getGoogleAdIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.googleAdId_);
            }
            if (!getAmazonAdIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.amazonAdId_);
            }
            if (this.adjustAttribution_ != null) {
                output.writeMessage(4, getAdjustAttribution());
            }
            if (!getAdjustSdkVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.adjustSdkVersion_);
            }
            boolean z = this.isEnabled_;
            if (z) {
                output.writeBool(6, z);
            }
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.url_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getAdidBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.adid_);
            }
            if (!getGoogleAdIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.googleAdId_);
            }
            if (!getAmazonAdIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.amazonAdId_);
            }
            if (this.adjustAttribution_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4, getAdjustAttribution());
            }
            if (!getAdjustSdkVersionBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.adjustSdkVersion_);
            }
            boolean z = this.isEnabled_;
            if (z) {
                size2 += CodedOutputStream.computeBoolSize(6, z);
            }
            if (!getUrlBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.url_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RestThirdAdjustData)) {
                return super.equals(obj);
            }
            RestThirdAdjustData other = (RestThirdAdjustData) obj;
            boolean z = true;
            if (!getAdid().equals(other.getAdid()) || !getGoogleAdId().equals(other.getGoogleAdId()) || !getAmazonAdId().equals(other.getAmazonAdId()) || hasAdjustAttribution() != other.hasAdjustAttribution()) {
                z = false;
            }
            if (hasAdjustAttribution()) {
                z = z && getAdjustAttribution().equals(other.getAdjustAttribution());
            }
            return (z && getAdjustSdkVersion().equals(other.getAdjustSdkVersion()) && getIsEnabled() == other.getIsEnabled()) && getUrl().equals(other.getUrl()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((19 * 41) + getDescriptor().hashCode()) * 37) + 1) * 53) + getAdid().hashCode()) * 37) + 2) * 53) + getGoogleAdId().hashCode()) * 37) + 3) * 53 + getAmazonAdId().hashCode();
            if (hasAdjustAttribution()) {
                hash = (((hash * 37) + 4) * 53) + getAdjustAttribution().hashCode();
            }
            int hash2 = (((((hash * 37) + 5) * 53) + getAdjustSdkVersion().hashCode()) * 37) + 6;
            int hashBoolean = Internal.hashBoolean(getIsEnabled());
            int i2 = this.unknownFields.hashCode();
            int hash3 = (((((((hash2 * 53) + hashBoolean) * 37) + 7) * 53) + getUrl().hashCode()) * 29) + i2;
            this.memoizedHashCode = hash3;
            return hash3;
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

        public RestThirdAdjustData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RestThirdAdjustDataOrBuilder {
            private Object adid_;
            private SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> adjustAttributionBuilder_;
            private AdjustAttribution adjustAttribution_;
            private Object adjustSdkVersion_;
            private Object amazonAdId_;
            private Object googleAdId_;
            private boolean isEnabled_;
            private Object url_;

            public static final Descriptor getDescriptor() {
                return RestThirdAdjustDataOuterClass.internal_static_RestThirdAdjustData_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RestThirdAdjustDataOuterClass.internal_static_RestThirdAdjustData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestThirdAdjustData.class, Builder.class);
            }

            private Builder() {
                this.adid_ = "";
                this.googleAdId_ = "";
                this.amazonAdId_ = "";
                this.adjustAttribution_ = null;
                this.adjustSdkVersion_ = "";
                this.url_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.adid_ = "";
                this.googleAdId_ = "";
                this.amazonAdId_ = "";
                this.adjustAttribution_ = null;
                this.adjustSdkVersion_ = "";
                this.url_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.adid_ = "";
                this.googleAdId_ = "";
                this.amazonAdId_ = "";
                if (this.adjustAttributionBuilder_ == null) {
                    this.adjustAttribution_ = null;
                } else {
                    this.adjustAttribution_ = null;
                    this.adjustAttributionBuilder_ = null;
                }
                this.adjustSdkVersion_ = "";
                this.isEnabled_ = false;
                this.url_ = "";
                return this;
            }

            public Descriptor getDescriptorForType() {
                return RestThirdAdjustDataOuterClass.internal_static_RestThirdAdjustData_descriptor;
            }

            public RestThirdAdjustData getDefaultInstanceForType() {
                return RestThirdAdjustData.getDefaultInstance();
            }

            public RestThirdAdjustData build() {
                RestThirdAdjustData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public RestThirdAdjustData buildPartial() {
                RestThirdAdjustData result = new RestThirdAdjustData(this);
                result.adid_ = this.adid_;
                result.googleAdId_ = this.googleAdId_;
                result.amazonAdId_ = this.amazonAdId_;
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.adjustAttribution_ = this.adjustAttribution_;
                } else {
                    result.adjustAttribution_ = singleFieldBuilderV3.build();
                }
                result.adjustSdkVersion_ = this.adjustSdkVersion_;
                result.isEnabled_ = this.isEnabled_;
                result.url_ = this.url_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RestThirdAdjustData) {
                    return mergeFrom((RestThirdAdjustData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RestThirdAdjustData other) {
                if (other == RestThirdAdjustData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAdid().isEmpty()) {
                    this.adid_ = other.adid_;
                    onChanged();
                }
                if (!other.getGoogleAdId().isEmpty()) {
                    this.googleAdId_ = other.googleAdId_;
                    onChanged();
                }
                if (!other.getAmazonAdId().isEmpty()) {
                    this.amazonAdId_ = other.amazonAdId_;
                    onChanged();
                }
                if (other.hasAdjustAttribution()) {
                    mergeAdjustAttribution(other.getAdjustAttribution());
                }
                if (!other.getAdjustSdkVersion().isEmpty()) {
                    this.adjustSdkVersion_ = other.adjustSdkVersion_;
                    onChanged();
                }
                if (other.getIsEnabled()) {
                    setIsEnabled(other.getIsEnabled());
                }
                if (!other.getUrl().isEmpty()) {
                    this.url_ = other.url_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RestThirdAdjustData parsedMessage = null;
                RestThirdAdjustData parsedMessage2;
                try {
                    try {
                        parsedMessage2 = RestThirdAdjustData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RestThirdAdjustData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public String getAdid() {
                Object ref = this.adid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.adid_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAdidBytes() {
                Object ref = this.adid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.adid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAdid(String value) {
                if (value != null) {
                    this.adid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setAdidBytes(ByteString value) {
                if (value != null) {
                    RestThirdAdjustData.checkByteStringIsUtf8(value);
                    this.adid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdid() {
                this.adid_ = RestThirdAdjustData.getDefaultInstance().getAdid();
                onChanged();
                return this;
            }

            public String getGoogleAdId() {
                Object ref = this.googleAdId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.googleAdId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getGoogleAdIdBytes() {
                Object ref = this.googleAdId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.googleAdId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setGoogleAdId(String value) {
                if (value != null) {
                    this.googleAdId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setGoogleAdIdBytes(ByteString value) {
                if (value != null) {
                    RestThirdAdjustData.checkByteStringIsUtf8(value);
                    this.googleAdId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearGoogleAdId() {
                this.googleAdId_ = RestThirdAdjustData.getDefaultInstance().getGoogleAdId();
                onChanged();
                return this;
            }

            public String getAmazonAdId() {
                Object ref = this.amazonAdId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.amazonAdId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAmazonAdIdBytes() {
                Object ref = this.amazonAdId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.amazonAdId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAmazonAdId(String value) {
                if (value != null) {
                    this.amazonAdId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setAmazonAdIdBytes(ByteString value) {
                if (value != null) {
                    RestThirdAdjustData.checkByteStringIsUtf8(value);
                    this.amazonAdId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAmazonAdId() {
                this.amazonAdId_ = RestThirdAdjustData.getDefaultInstance().getAmazonAdId();
                onChanged();
                return this;
            }

            public boolean hasAdjustAttribution() {
                return (this.adjustAttributionBuilder_ == null && this.adjustAttribution_ == null) ? false : true;
            }

            public AdjustAttribution getAdjustAttribution() {
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 == null) {
                    AdjustAttribution adjustAttribution = this.adjustAttribution_;
                    return adjustAttribution == null ? AdjustAttribution.getDefaultInstance() : adjustAttribution;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setAdjustAttribution(AdjustAttribution value) {
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.adjustAttribution_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setAdjustAttribution(AdjustAttribution.Builder builderForValue) {
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.adjustAttribution_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeAdjustAttribution(AdjustAttribution value) {
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 == null) {
                    AdjustAttribution adjustAttribution = this.adjustAttribution_;
                    if (adjustAttribution != null) {
                        this.adjustAttribution_ = AdjustAttribution.newBuilder(adjustAttribution).mergeFrom(value).buildPartial();
                    } else {
                        this.adjustAttribution_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearAdjustAttribution() {
                if (this.adjustAttributionBuilder_ == null) {
                    this.adjustAttribution_ = null;
                    onChanged();
                } else {
                    this.adjustAttribution_ = null;
                    this.adjustAttributionBuilder_ = null;
                }
                return this;
            }

            public AdjustAttribution.Builder getAdjustAttributionBuilder() {
                onChanged();
                return getAdjustAttributionFieldBuilder().getBuilder();
            }

            public AdjustAttributionOrBuilder getAdjustAttributionOrBuilder() {
                SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> singleFieldBuilderV3 = this.adjustAttributionBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                AdjustAttribution adjustAttribution = this.adjustAttribution_;
                return adjustAttribution == null ? AdjustAttribution.getDefaultInstance() : adjustAttribution;
            }

            private SingleFieldBuilderV3<AdjustAttribution, AdjustAttribution.Builder, AdjustAttributionOrBuilder> getAdjustAttributionFieldBuilder() {
                if (this.adjustAttributionBuilder_ == null) {
                    this.adjustAttributionBuilder_ = new SingleFieldBuilderV3<>(getAdjustAttribution(), getParentForChildren(), isClean());
                    this.adjustAttribution_ = null;
                }
                return this.adjustAttributionBuilder_;
            }

            public String getAdjustSdkVersion() {
                Object ref = this.adjustSdkVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.adjustSdkVersion_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAdjustSdkVersionBytes() {
                Object ref = this.adjustSdkVersion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.adjustSdkVersion_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAdjustSdkVersion(String value) {
                if (value != null) {
                    this.adjustSdkVersion_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setAdjustSdkVersionBytes(ByteString value) {
                if (value != null) {
                    RestThirdAdjustData.checkByteStringIsUtf8(value);
                    this.adjustSdkVersion_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdjustSdkVersion() {
                this.adjustSdkVersion_ = RestThirdAdjustData.getDefaultInstance().getAdjustSdkVersion();
                onChanged();
                return this;
            }

            public boolean getIsEnabled() {
                return this.isEnabled_;
            }

            public Builder setIsEnabled(boolean value) {
                this.isEnabled_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsEnabled() {
                this.isEnabled_ = false;
                onChanged();
                return this;
            }

            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.url_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setUrl(String value) {
                if (value != null) {
                    this.url_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setUrlBytes(ByteString value) {
                if (value != null) {
                    RestThirdAdjustData.checkByteStringIsUtf8(value);
                    this.url_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUrl() {
                this.url_ = RestThirdAdjustData.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
