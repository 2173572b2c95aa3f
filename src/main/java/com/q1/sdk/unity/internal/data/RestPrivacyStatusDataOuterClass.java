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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RestPrivacyStatusDataOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_RestPrivacyStatusData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_RestPrivacyStatusData_fieldAccessorTable;

    private RestPrivacyStatusDataOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u001bRestPrivacyStatusData.proto\"5\n\u0015RestPrivacyStatusData\u0012\u001c\n\u0004type\u0018\u0001 \u0001(\u000e2\u000e.PrivacyStatus*G\n\rPrivacyStatus\u0012\u0010\n\fPrivacyAgree\u0010\u0000\u0012\u0011\n\rPrivacyRefuse\u0010\u0001\u0012\u0011\n\rPrivacyNoOpen\u0010\u0002BG\n\u001ecom.q1.sdk.unity.internal.data¢\u0002\u0003GLAª\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RestPrivacyStatusDataOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_RestPrivacyStatusData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_RestPrivacyStatusData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_RestPrivacyStatusData_descriptor, new String[]{"Type"});
    }

    public interface RestPrivacyStatusDataOrBuilder extends MessageOrBuilder {
        int getTypeValue();

        PrivacyStatus getType();
    }

    public static enum PrivacyStatus implements ProtocolMessageEnum {
        PrivacyAgree(0),
        PrivacyRefuse(1),
        PrivacyNoOpen(2),
        UNRECOGNIZED(-1);

        public static final int PrivacyAgree_VALUE = 0;
        public static final int PrivacyRefuse_VALUE = 1;
        public static final int PrivacyNoOpen_VALUE = 2;
        private static final Internal.EnumLiteMap<PrivacyStatus> internalValueMap = new Internal.EnumLiteMap<PrivacyStatus>() {
            public PrivacyStatus findValueByNumber(int number) {
                return PrivacyStatus.forNumber(number);
            }
        };
        private static final PrivacyStatus[] VALUES = values();
        private final int value;

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static PrivacyStatus valueOf(int number) {
            return forNumber(number);
        }

        public static PrivacyStatus forNumber(int number) {
            switch(number) {
                case 0:
                    return PrivacyAgree;
                case 1:
                    return PrivacyRefuse;
                case 2:
                    return PrivacyNoOpen;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PrivacyStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)RestPrivacyStatusDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static PrivacyStatus valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
            if (valueDescriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return valueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[valueDescriptor.getIndex()];
            }
        }

        private PrivacyStatus(int i) {
            this.value = i;
        }
    }

    public static final class RestPrivacyStatusData extends GeneratedMessageV3 implements RestPrivacyStatusDataOuterClass.RestPrivacyStatusDataOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        private byte memoizedIsInitialized;
        private static final RestPrivacyStatusDataOuterClass.RestPrivacyStatusData DEFAULT_INSTANCE = new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData();
        private static final Parser<RestPrivacyStatusDataOuterClass.RestPrivacyStatusData> PARSER = new AbstractParser<RestPrivacyStatusData>() {
            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData(input, extensionRegistry);
            }
        };

        private RestPrivacyStatusData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RestPrivacyStatusData() {
            this.memoizedIsInitialized = -1;
            this.type_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RestPrivacyStatusData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(true) {
                        while(!done) {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.type_ = input.readEnum();
                            } else if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                        break;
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
            return RestPrivacyStatusDataOuterClass.internal_static_RestPrivacyStatusData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RestPrivacyStatusDataOuterClass.internal_static_RestPrivacyStatusData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.class, RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder.class);
        }

        public int getTypeValue() {
            return this.type_;
        }

        public RestPrivacyStatusDataOuterClass.PrivacyStatus getType() {
            RestPrivacyStatusDataOuterClass.PrivacyStatus status = RestPrivacyStatusDataOuterClass.PrivacyStatus.valueOf(this.type_);
            return status == null ? RestPrivacyStatusDataOuterClass.PrivacyStatus.UNRECOGNIZED : status;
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
            if (this.type_ != RestPrivacyStatusDataOuterClass.PrivacyStatus.PrivacyAgree.getNumber()) {
                output.writeEnum(1, this.type_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.type_ != RestPrivacyStatusDataOuterClass.PrivacyStatus.PrivacyAgree.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.type_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof RestPrivacyStatusDataOuterClass.RestPrivacyStatusData)) {
                return super.equals(obj);
            } else {
                RestPrivacyStatusDataOuterClass.RestPrivacyStatusData other = (RestPrivacyStatusDataOuterClass.RestPrivacyStatusData)obj;
                boolean result = true;
                result = result && this.type_ == other.type_;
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
                hash = hash * 37 + 1;
                hash = hash * 53 + this.type_;
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder newBuilder(RestPrivacyStatusDataOuterClass.RestPrivacyStatusData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder() : (new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder()).mergeFrom(this);
        }

        protected RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder builder = new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder(parent);
            return builder;
        }

        public static RestPrivacyStatusDataOuterClass.RestPrivacyStatusData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RestPrivacyStatusDataOuterClass.RestPrivacyStatusData> parser() {
            return PARSER;
        }

        public Parser<RestPrivacyStatusDataOuterClass.RestPrivacyStatusData> getParserForType() {
            return PARSER;
        }

        public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder> implements RestPrivacyStatusDataOuterClass.RestPrivacyStatusDataOrBuilder {
            private int type_ = 0;

            public static final Descriptors.Descriptor getDescriptor() {
                return RestPrivacyStatusDataOuterClass.internal_static_RestPrivacyStatusData_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RestPrivacyStatusDataOuterClass.internal_static_RestPrivacyStatusData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.class, RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.alwaysUseFieldBuilders) {
                }

            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder clear() {
                super.clear();
                this.type_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RestPrivacyStatusDataOuterClass.internal_static_RestPrivacyStatusData_descriptor;
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData getDefaultInstanceForType() {
                return RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.getDefaultInstance();
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData build() {
                RestPrivacyStatusDataOuterClass.RestPrivacyStatusData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData buildPartial() {
                RestPrivacyStatusDataOuterClass.RestPrivacyStatusData result = new RestPrivacyStatusDataOuterClass.RestPrivacyStatusData(this);
                result.type_ = this.type_;
                this.onBuilt();
                return result;
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder clone() {
                return super.clone();
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder mergeFrom(Message other) {
                if (other instanceof RestPrivacyStatusDataOuterClass.RestPrivacyStatusData) {
                    return this.mergeFrom((RestPrivacyStatusDataOuterClass.RestPrivacyStatusData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder mergeFrom(RestPrivacyStatusDataOuterClass.RestPrivacyStatusData other) {
                if (other == RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.type_ != 0) {
                        this.setTypeValue(other.getTypeValue());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RestPrivacyStatusDataOuterClass.RestPrivacyStatusData parsedMessage = null;

                try {
                    parsedMessage = (RestPrivacyStatusDataOuterClass.RestPrivacyStatusData)RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RestPrivacyStatusDataOuterClass.RestPrivacyStatusData)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getTypeValue() {
                return this.type_;
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder setTypeValue(int value) {
                this.type_ = value;
                this.onChanged();
                return this;
            }

            public RestPrivacyStatusDataOuterClass.PrivacyStatus getType() {
                RestPrivacyStatusDataOuterClass.PrivacyStatus status = RestPrivacyStatusDataOuterClass.PrivacyStatus.valueOf(this.type_);
                return status == null ? RestPrivacyStatusDataOuterClass.PrivacyStatus.UNRECOGNIZED : status;
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder setType(RestPrivacyStatusDataOuterClass.PrivacyStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.type_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder clearType() {
                this.type_ = 0;
                this.onChanged();
                return this;
            }

            public final RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
