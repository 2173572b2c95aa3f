package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReqWeGameInitOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_ReqWeGameInit_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqWeGameInit_fieldAccessorTable;

    private ReqWeGameInitOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0013ReqWeGameInit.proto\"`\n\rReqWeGameInit\u0012\u0013\n\u000benvironment\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006appKey\u0018\u0002 \u0001(\t\u0012\r\n\u0005appId\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003pId\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006domain\u0018\u0005 \u0001(\tBG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                ReqWeGameInitOuterClass.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_ReqWeGameInit_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = new String[]{"Environment", "AppKey", "AppId", "PId", "Domain"};
        internal_static_ReqWeGameInit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqWeGameInit_descriptor, fieldNames);
    }

    public interface ReqWeGameInitOrBuilder extends MessageOrBuilder {
        int getEnvironment();

        String getAppKey();

        ByteString getAppKeyBytes();

        String getAppId();

        ByteString getAppIdBytes();

        String getPId();

        ByteString getPIdBytes();

        String getDomain();

        ByteString getDomainBytes();
    }

    public static final class ReqWeGameInit extends GeneratedMessageV3 implements ReqWeGameInitOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int ENVIRONMENT_FIELD_NUMBER = 1;
        private int environment_;
        public static final int APPKEY_FIELD_NUMBER = 2;
        private volatile Object appKey_;
        public static final int APPID_FIELD_NUMBER = 3;
        private volatile Object appId_;
        public static final int PID_FIELD_NUMBER = 4;
        private volatile Object pId_;
        public static final int DOMAIN_FIELD_NUMBER = 5;
        private volatile Object domain_;
        private byte memoizedIsInitialized;
        private static final ReqWeGameInit DEFAULT_INSTANCE = new ReqWeGameInit();
        private static final Parser<ReqWeGameInit> PARSER = new AbstractParser<ReqWeGameInit>() {
            public ReqWeGameInit parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqWeGameInit(input, extensionRegistry);
            }
        };

        private ReqWeGameInit(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ReqWeGameInit() {
            this.memoizedIsInitialized = -1;
            this.environment_ = 0;
            this.appKey_ = "";
            this.appId_ = "";
            this.pId_ = "";
            this.domain_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ReqWeGameInit(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.environment_ = input.readInt32();
                            break;
                        case 18:
                            this.appKey_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.appId_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.pId_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.domain_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReqWeGameInitOuterClass.internal_static_ReqWeGameInit_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqWeGameInitOuterClass.internal_static_ReqWeGameInit_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqWeGameInit.class, ReqWeGameInit.Builder.class);
        }

        public int getEnvironment() {
            return this.environment_;
        }

        public String getAppKey() {
            Object ref = this.appKey_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.appKey_ = value;
                return value;
            }
        }

        public ByteString getAppKeyBytes() {
            Object ref = this.appKey_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.appKey_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.appId_ = value;
                return value;
            }
        }

        public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.appId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getPId() {
            Object ref = this.pId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.pId_ = value;
                return value;
            }
        }

        public ByteString getPIdBytes() {
            Object ref = this.pId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.pId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getDomain() {
            Object ref = this.domain_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.domain_ = value;
                return value;
            }
        }

        public ByteString getDomainBytes() {
            Object ref = this.domain_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.domain_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.environment_ != 0) {
                output.writeInt32(1, this.environment_);
            }

            if (!this.getAppKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.appKey_);
            }

            if (!this.getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.appId_);
            }

            if (!this.getPIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.pId_);
            }

            if (!this.getDomainBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.domain_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.environment_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.environment_);
                }

                if (!this.getAppKeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.appKey_);
                }

                if (!this.getAppIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.appId_);
                }

                if (!this.getPIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.pId_);
                }

                if (!this.getDomainBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.domain_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ReqWeGameInit)) {
                return super.equals(obj);
            } else {
                ReqWeGameInit other = (ReqWeGameInit)obj;
                boolean result = true;
                result = result && this.getEnvironment() == other.getEnvironment();
                result = result && this.getAppKey().equals(other.getAppKey());
                result = result && this.getAppId().equals(other.getAppId());
                result = result && this.getPId().equals(other.getPId());
                result = result && this.getDomain().equals(other.getDomain());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getEnvironment();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getAppKey().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getAppId().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getPId().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getDomain().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ReqWeGameInit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data);
        }

        public static ReqWeGameInit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeGameInit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data);
        }

        public static ReqWeGameInit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeGameInit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data);
        }

        public static ReqWeGameInit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqWeGameInit)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeGameInit parseFrom(InputStream input) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqWeGameInit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqWeGameInit parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqWeGameInit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqWeGameInit parseFrom(CodedInputStream input) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqWeGameInit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqWeGameInit)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqWeGameInit prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ReqWeGameInit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqWeGameInit> parser() {
            return PARSER;
        }

        public Parser<ReqWeGameInit> getParserForType() {
            return PARSER;
        }

        public ReqWeGameInit getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqWeGameInitOrBuilder {
            private int environment_;
            private Object appKey_;
            private Object appId_;
            private Object pId_;
            private Object domain_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ReqWeGameInitOuterClass.internal_static_ReqWeGameInit_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqWeGameInitOuterClass.internal_static_ReqWeGameInit_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqWeGameInit.class, Builder.class);
            }

            private Builder() {
                this.appKey_ = "";
                this.appId_ = "";
                this.pId_ = "";
                this.domain_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.appKey_ = "";
                this.appId_ = "";
                this.pId_ = "";
                this.domain_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ReqWeGameInit.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.environment_ = 0;
                this.appKey_ = "";
                this.appId_ = "";
                this.pId_ = "";
                this.domain_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ReqWeGameInitOuterClass.internal_static_ReqWeGameInit_descriptor;
            }

            public ReqWeGameInit getDefaultInstanceForType() {
                return ReqWeGameInit.getDefaultInstance();
            }

            public ReqWeGameInit build() {
                ReqWeGameInit result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ReqWeGameInit buildPartial() {
                ReqWeGameInit result = new ReqWeGameInit(this);
                result.environment_ = this.environment_;
                result.appKey_ = this.appKey_;
                result.appId_ = this.appId_;
                result.pId_ = this.pId_;
                result.domain_ = this.domain_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqWeGameInit) {
                    return this.mergeFrom((ReqWeGameInit)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ReqWeGameInit other) {
                if (other == ReqWeGameInit.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getEnvironment() != 0) {
                        this.setEnvironment(other.getEnvironment());
                    }

                    if (!other.getAppKey().isEmpty()) {
                        this.appKey_ = other.appKey_;
                        this.onChanged();
                    }

                    if (!other.getAppId().isEmpty()) {
                        this.appId_ = other.appId_;
                        this.onChanged();
                    }

                    if (!other.getPId().isEmpty()) {
                        this.pId_ = other.pId_;
                        this.onChanged();
                    }

                    if (!other.getDomain().isEmpty()) {
                        this.domain_ = other.domain_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqWeGameInit parsedMessage = null;

                try {
                    parsedMessage = (ReqWeGameInit)ReqWeGameInit.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Whatever was read before the failure is still merged.
                    parsedMessage = (ReqWeGameInit)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getEnvironment() {
                return this.environment_;
            }

            public Builder setEnvironment(int value) {
                this.environment_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearEnvironment() {
                this.environment_ = 0;
                this.onChanged();
                return this;
            }

            public String getAppKey() {
                Object ref = this.appKey_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.appKey_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAppKeyBytes() {
                Object ref = this.appKey_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.appKey_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAppKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.appKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAppKey() {
                this.appKey_ = ReqWeGameInit.getDefaultInstance().getAppKey();
                this.onChanged();
                return this;
            }

            public Builder setAppKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ReqWeGameInit.checkByteStringIsUtf8(value);
                    this.appKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAppId() {
                Object ref = this.appId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.appId_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAppIdBytes() {
                Object ref = this.appId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.appId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.appId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAppId() {
                this.appId_ = ReqWeGameInit.getDefaultInstance().getAppId();
                this.onChanged();
                return this;
            }

            public Builder setAppIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ReqWeGameInit.checkByteStringIsUtf8(value);
                    this.appId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPId() {
                Object ref = this.pId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.pId_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPIdBytes() {
                Object ref = this.pId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.pId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setPId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.pId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPId() {
                this.pId_ = ReqWeGameInit.getDefaultInstance().getPId();
                this.onChanged();
                return this;
            }

            public Builder setPIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ReqWeGameInit.checkByteStringIsUtf8(value);
                    this.pId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDomain() {
                Object ref = this.domain_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.domain_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDomainBytes() {
                Object ref = this.domain_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.domain_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setDomain(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.domain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDomain() {
                this.domain_ = ReqWeGameInit.getDefaultInstance().getDomain();
                this.onChanged();
                return this;
            }

            public Builder setDomainBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ReqWeGameInit.checkByteStringIsUtf8(value);
                    this.domain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
