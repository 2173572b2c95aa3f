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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ReqH5GameDataOuterClass {
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ReqH5GameData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqH5GameData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\u0013ReqH5GameData.proto\"u\n\rReqH5GameData\u0012\u000b\n\u0003url\u0018\u0001"
                        + " \u0001(\t\u0012\u001a\n\u0012isRunningBackstage\u0018\u0002 \u0001(\b\u0012\u0012\n\nscreenTy"
                        + "pe\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nwindowType\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000brequestCo"
                        + "de\u0018\u0005 \u0001(\u0005BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa"
                        + "\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_ReqH5GameData_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = {"Url", "IsRunningBackstage", "ScreenType", "WindowType", "RequestCode"};
        internal_static_ReqH5GameData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqH5GameData_descriptor, fieldNames);
    }

    private ReqH5GameDataOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class ReqH5GameData extends GeneratedMessageV3 implements ReqH5GameDataOrBuilder {
        public static final int URL_FIELD_NUMBER = 1;
        public static final int ISRUNNINGBACKSTAGE_FIELD_NUMBER = 2;
        public static final int SCREENTYPE_FIELD_NUMBER = 3;
        public static final int WINDOWTYPE_FIELD_NUMBER = 4;
        public static final int REQUESTCODE_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final ReqH5GameData DEFAULT_INSTANCE = new ReqH5GameData();
        private static final Parser<ReqH5GameData> PARSER = new AbstractParser<ReqH5GameData>() {
            @Override
            public ReqH5GameData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqH5GameData(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object url_;
        private boolean isRunningBackstage_;
        private int screenType_;
        private int windowType_;
        private int requestCode_;

        private ReqH5GameData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.url_ = input.readStringRequireUtf8();
                            continue;
                        }

                        if (tag == 16) {
                            this.isRunningBackstage_ = input.readBool();
                            continue;
                        }

                        if (tag == 24) {
                            this.screenType_ = input.readInt32();
                            continue;
                        }

                        if (tag == 32) {
                            this.windowType_ = input.readInt32();
                            continue;
                        }

                        if (tag == 40) {
                            this.requestCode_ = input.readInt32();
                            continue;
                        }

                        if (this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }

                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        private ReqH5GameData() {
            this.url_ = "";
            this.isRunningBackstage_ = false;
            this.screenType_ = 0;
            this.windowType_ = 0;
            this.requestCode_ = 0;
        }

        private ReqH5GameData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ReqH5GameData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqH5GameData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ReqH5GameData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data);
        }

        public static ReqH5GameData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqH5GameData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data);
        }

        public static ReqH5GameData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqH5GameData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data);
        }

        public static ReqH5GameData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqH5GameData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqH5GameData parseFrom(InputStream input) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqH5GameData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqH5GameData parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqH5GameData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqH5GameData parseFrom(CodedInputStream input) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqH5GameData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqH5GameData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return internal_static_ReqH5GameData_descriptor;
        }

        public static Parser<ReqH5GameData> parser() {
            return PARSER;
        }

        public Parser<ReqH5GameData> getParserForType() {
            return PARSER;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.url_ = s;
                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean getIsRunningBackstage() {
            return this.isRunningBackstage_;
        }

        public int getScreenType() {
            return this.screenType_;
        }

        public int getWindowType() {
            return this.windowType_;
        }

        public int getRequestCode() {
            return this.requestCode_;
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
            if (!this.getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.url_);
            }

            if (this.isRunningBackstage_) {
                output.writeBool(2, this.isRunningBackstage_);
            }

            if (this.screenType_ != 0) {
                output.writeInt32(3, this.screenType_);
            }

            if (this.windowType_ != 0) {
                output.writeInt32(4, this.windowType_);
            }

            if (this.requestCode_ != 0) {
                output.writeInt32(5, this.requestCode_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.url_);
                }

                if (this.isRunningBackstage_) {
                    size += CodedOutputStream.computeBoolSize(2, this.isRunningBackstage_);
                }

                if (this.screenType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.screenType_);
                }

                if (this.windowType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.windowType_);
                }

                if (this.requestCode_ != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.requestCode_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ReqH5GameData)) {
                return super.equals(obj);
            } else {
                ReqH5GameData other = (ReqH5GameData) obj;
                boolean result = true;
                result = result && this.getUrl().equals(other.getUrl());
                result = result && this.getIsRunningBackstage() == other.getIsRunningBackstage();
                result = result && this.getScreenType() == other.getScreenType();
                result = result && this.getWindowType() == other.getWindowType();
                result = result && this.getRequestCode() == other.getRequestCode();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getUrl().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashBoolean(this.getIsRunningBackstage());
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getScreenType();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getWindowType();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getRequestCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public ReqH5GameData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqH5GameDataOuterClass.internal_static_ReqH5GameData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqH5GameData.class, Builder.class);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqH5GameDataOrBuilder {
            private Object url_ = "";
            private boolean isRunningBackstage_;
            private int screenType_;
            private int windowType_;
            private int requestCode_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ReqH5GameDataOuterClass.internal_static_ReqH5GameData_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                // No nested field builders; the flag is read but has no effect.
                boolean alwaysUse = ReqH5GameData.alwaysUseFieldBuilders;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqH5GameDataOuterClass.internal_static_ReqH5GameData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqH5GameData.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.url_ = "";
                this.isRunningBackstage_ = false;
                this.screenType_ = 0;
                this.windowType_ = 0;
                this.requestCode_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ReqH5GameDataOuterClass.internal_static_ReqH5GameData_descriptor;
            }

            public ReqH5GameData getDefaultInstanceForType() {
                return ReqH5GameData.getDefaultInstance();
            }

            public ReqH5GameData build() {
                ReqH5GameData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ReqH5GameData buildPartial() {
                ReqH5GameData result = new ReqH5GameData(this);
                result.url_ = this.url_;
                result.isRunningBackstage_ = this.isRunningBackstage_;
                result.screenType_ = this.screenType_;
                result.windowType_ = this.windowType_;
                result.requestCode_ = this.requestCode_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqH5GameData) {
                    return this.mergeFrom((ReqH5GameData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ReqH5GameData other) {
                if (other == ReqH5GameData.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getUrl().isEmpty()) {
                        this.url_ = other.url_;
                        this.onChanged();
                    }

                    if (other.getIsRunningBackstage()) {
                        this.setIsRunningBackstage(other.getIsRunningBackstage());
                    }

                    if (other.getScreenType() != 0) {
                        this.setScreenType(other.getScreenType());
                    }

                    if (other.getWindowType() != 0) {
                        this.setWindowType(other.getWindowType());
                    }

                    if (other.getRequestCode() != 0) {
                        this.setRequestCode(other.getRequestCode());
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
                ReqH5GameData parsedMessage = null;

                try {
                    parsedMessage = (ReqH5GameData) ReqH5GameData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqH5GameData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.url_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ReqH5GameData.checkByteStringIsUtf8(value);
                    this.url_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearUrl() {
                this.url_ = ReqH5GameData.getDefaultInstance().getUrl();
                this.onChanged();
                return this;
            }

            public boolean getIsRunningBackstage() {
                return this.isRunningBackstage_;
            }

            public Builder setIsRunningBackstage(boolean value) {
                this.isRunningBackstage_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsRunningBackstage() {
                this.isRunningBackstage_ = false;
                this.onChanged();
                return this;
            }

            public int getScreenType() {
                return this.screenType_;
            }

            public Builder setScreenType(int value) {
                this.screenType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearScreenType() {
                this.screenType_ = 0;
                this.onChanged();
                return this;
            }

            public int getWindowType() {
                return this.windowType_;
            }

            public Builder setWindowType(int value) {
                this.windowType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearWindowType() {
                this.windowType_ = 0;
                this.onChanged();
                return this;
            }

            public int getRequestCode() {
                return this.requestCode_;
            }

            public Builder setRequestCode(int value) {
                this.requestCode_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                this.requestCode_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ReqH5GameDataOrBuilder extends MessageOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        boolean getIsRunningBackstage();

        int getScreenType();

        int getWindowType();

        int getRequestCode();
    }
}
