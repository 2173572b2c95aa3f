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

public final class RestCustomerCallBackDataOuterClass {
    private static final Descriptors.Descriptor internal_static_RestCustomerCallBackData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_RestCustomerCallBackData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u001eRestCustomerCallBackData.proto\"z\n\u0018RestCustomerCallBackData\u0012)\n\u000fcustomerFunType\u0018\u0001 \u0001(\u000e2\u0010.CustomerFunType\u0012\f\n\u0004init\u0018\u0002 \u0001(\b\u0012\u000f\n\u0007message\u0018\u0003 \u0001(\t\u0012\u0014\n\fmessageCount\u0018\u0004 \u0001(\u0005*.\n\u000fCustomerFunType\u0012\b\n\u0004INIT\u0010\u0000\u0012\u0011\n\rMESSAGE_COUNT\u0010\u0001BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                RestCustomerCallBackDataOuterClass.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_RestCustomerCallBackData_descriptor = messageDescriptor;
        String[] fieldNames = {"CustomerFunType", "Init", "Message", "MessageCount"};
        internal_static_RestCustomerCallBackData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
    }

    private RestCustomerCallBackDataOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public enum CustomerFunType implements ProtocolMessageEnum {
        INIT(0),
        MESSAGE_COUNT(1),
        UNRECOGNIZED(-1);
        
        public static final int INIT_VALUE = 0;
        public static final int MESSAGE_COUNT_VALUE = 1;
        private static final CustomerFunType[] VALUES = values();
        private static final Internal.EnumLiteMap<CustomerFunType> internalValueMap = new Internal.EnumLiteMap<CustomerFunType>() {
            @Override
            public CustomerFunType findValueByNumber(int number) {
                return CustomerFunType.forNumber(number);
            }
        };
        private final int value;

        private CustomerFunType(int value) {
            this.value = value;
        }

        @Deprecated
        public static CustomerFunType valueOf(int value) {
            return forNumber(value);
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RestCustomerCallBackDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static CustomerFunType forNumber(int value) {
            if (value == 0) {
                return INIT;
            }
            if (value != 1) {
                return null;
            }
            return MESSAGE_COUNT;
        }

        public static Internal.EnumLiteMap<CustomerFunType> internalGetValueMap() {
            return internalValueMap;
        }

        public static CustomerFunType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
    }

    public interface RestCustomerCallBackDataOrBuilder extends MessageOrBuilder {
        CustomerFunType getCustomerFunType();

        int getCustomerFunTypeValue();

        boolean getInit();

        String getMessage();

        ByteString getMessageBytes();

        int getMessageCount();
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static final class RestCustomerCallBackData extends GeneratedMessageV3 implements RestCustomerCallBackDataOrBuilder {
        public static final int CUSTOMERFUNTYPE_FIELD_NUMBER = 1;
        public static final int INIT_FIELD_NUMBER = 2;
        public static final int MESSAGECOUNT_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 3;
        private static final RestCustomerCallBackData DEFAULT_INSTANCE = new RestCustomerCallBackData();
        private static final Parser<RestCustomerCallBackData> PARSER = new AbstractParser<RestCustomerCallBackData>() {
            @Override
            public RestCustomerCallBackData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RestCustomerCallBackData(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int customerFunType_;
        private boolean init_;
        private byte memoizedIsInitialized;
        private volatile Object message_;
        private int messageCount_;

        private RestCustomerCallBackData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RestCustomerCallBackData() {
            this.memoizedIsInitialized = -1;
            this.customerFunType_ = 0;
            this.init_ = false;
            this.message_ = "";
            this.messageCount_ = 0;
        }

        public static RestCustomerCallBackData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RestCustomerCallBackDataOuterClass.internal_static_RestCustomerCallBackData_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RestCustomerCallBackData restCustomerCallBackData) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(restCustomerCallBackData);
        }

        public static RestCustomerCallBackData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static RestCustomerCallBackData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<RestCustomerCallBackData> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RestCustomerCallBackData)) {
                return super.equals(obj);
            }
            RestCustomerCallBackData restCustomerCallBackData = (RestCustomerCallBackData) obj;
            return ((((this.customerFunType_ == restCustomerCallBackData.customerFunType_) && getInit() == restCustomerCallBackData.getInit()) && getMessage().equals(restCustomerCallBackData.getMessage())) && getMessageCount() == restCustomerCallBackData.getMessageCount()) && this.unknownFields.equals(restCustomerCallBackData.unknownFields);
        }

        @Override
        public CustomerFunType getCustomerFunType() {
            CustomerFunType valueOf = CustomerFunType.valueOf(this.customerFunType_);
            return valueOf == null ? CustomerFunType.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getCustomerFunTypeValue() {
            return this.customerFunType_;
        }

        @Override
        public RestCustomerCallBackData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean getInit() {
            return this.init_;
        }

        @Override
        public String getMessage() {
            Object obj = this.message_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.message_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getMessageBytes() {
            Object obj = this.message_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.message_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getMessageCount() {
            return this.messageCount_;
        }

        @Override
        public Parser<RestCustomerCallBackData> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.customerFunType_ != CustomerFunType.INIT.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.customerFunType_);
            }
            boolean init = this.init_;
            if (init) {
                size += CodedOutputStream.computeBoolSize(2, init);
            }
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.message_);
            }
            int count = this.messageCount_;
            if (count != 0) {
                size += CodedOutputStream.computeInt32Size(4, count);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.customerFunType_) * 37) + 2) * 53) + Internal.hashBoolean(getInit())) * 37) + 3) * 53) + getMessage().hashCode()) * 37) + 4) * 53) + getMessageCount();
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RestCustomerCallBackDataOuterClass.internal_static_RestCustomerCallBackData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestCustomerCallBackData.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.customerFunType_ != CustomerFunType.INIT.getNumber()) {
                codedOutputStream.writeEnum(1, this.customerFunType_);
            }
            boolean init = this.init_;
            if (init) {
                codedOutputStream.writeBool(2, init);
            }
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.message_);
            }
            int count = this.messageCount_;
            if (count != 0) {
                codedOutputStream.writeInt32(4, count);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static RestCustomerCallBackData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RestCustomerCallBackData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static RestCustomerCallBackData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RestCustomerCallBackData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RestCustomerCallBackData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RestCustomerCallBackData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static RestCustomerCallBackData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static RestCustomerCallBackData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RestCustomerCallBackData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static RestCustomerCallBackData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        private RestCustomerCallBackData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.customerFunType_ = codedInputStream.readEnum();
                        } else if (readTag == 16) {
                            this.init_ = codedInputStream.readBool();
                        } else if (readTag == 26) {
                            this.message_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 32) {
                            this.messageCount_ = codedInputStream.readInt32();
                        } else if (!parseUnknownFieldProto3(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RestCustomerCallBackDataOrBuilder {
            private boolean init_;
            private int messageCount_;
            private int customerFunType_ = 0;
            private Object message_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return RestCustomerCallBackDataOuterClass.internal_static_RestCustomerCallBackData_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = RestCustomerCallBackData.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public RestCustomerCallBackData build() {
                RestCustomerCallBackData buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public RestCustomerCallBackData buildPartial() {
                RestCustomerCallBackData restCustomerCallBackData = new RestCustomerCallBackData(this);
                restCustomerCallBackData.customerFunType_ = this.customerFunType_;
                restCustomerCallBackData.init_ = this.init_;
                restCustomerCallBackData.message_ = this.message_;
                restCustomerCallBackData.messageCount_ = this.messageCount_;
                onBuilt();
                return restCustomerCallBackData;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.customerFunType_ = 0;
                this.init_ = false;
                this.message_ = "";
                this.messageCount_ = 0;
                return this;
            }

            public Builder clearCustomerFunType() {
                this.customerFunType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearInit() {
                this.init_ = false;
                onChanged();
                return this;
            }

            public Builder clearMessage() {
                this.message_ = RestCustomerCallBackData.getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            public Builder clearMessageCount() {
                this.messageCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public CustomerFunType getCustomerFunType() {
                CustomerFunType valueOf = CustomerFunType.valueOf(this.customerFunType_);
                return valueOf == null ? CustomerFunType.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getCustomerFunTypeValue() {
                return this.customerFunType_;
            }

            @Override
            public RestCustomerCallBackData getDefaultInstanceForType() {
                return RestCustomerCallBackData.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RestCustomerCallBackDataOuterClass.internal_static_RestCustomerCallBackData_descriptor;
            }

            @Override
            public boolean getInit() {
                return this.init_;
            }

            @Override
            public String getMessage() {
                Object obj = this.message_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.message_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getMessageBytes() {
                Object obj = this.message_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.message_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public int getMessageCount() {
                return this.messageCount_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RestCustomerCallBackDataOuterClass.internal_static_RestCustomerCallBackData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestCustomerCallBackData.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RestCustomerCallBackData unfinished = null;
                RestCustomerCallBackData parsed;
                try {
                    try {
                        parsed = RestCustomerCallBackData.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (RestCustomerCallBackData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof RestCustomerCallBackData) {
                    return mergeFrom((RestCustomerCallBackData) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder setCustomerFunType(CustomerFunType customerFunType) {
                customerFunType.getClass();
                this.customerFunType_ = customerFunType.getNumber();
                onChanged();
                return this;
            }

            public Builder setCustomerFunTypeValue(int value) {
                this.customerFunType_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setInit(boolean value) {
                this.init_ = value;
                onChanged();
                return this;
            }

            public Builder setMessage(String str) {
                str.getClass();
                this.message_ = str;
                onChanged();
                return this;
            }

            public Builder setMessageBytes(ByteString byteString) {
                byteString.getClass();
                RestCustomerCallBackData.checkByteStringIsUtf8(byteString);
                this.message_ = byteString;
                onChanged();
                return this;
            }

            public Builder setMessageCount(int value) {
                this.messageCount_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFieldsProto3(unknownFieldSet);
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(RestCustomerCallBackData restCustomerCallBackData) {
                if (restCustomerCallBackData == RestCustomerCallBackData.getDefaultInstance()) {
                    return this;
                }
                if (restCustomerCallBackData.customerFunType_ != 0) {
                    setCustomerFunTypeValue(restCustomerCallBackData.getCustomerFunTypeValue());
                }
                if (restCustomerCallBackData.getInit()) {
                    setInit(restCustomerCallBackData.getInit());
                }
                if (!restCustomerCallBackData.getMessage().isEmpty()) {
                    this.message_ = restCustomerCallBackData.message_;
                    onChanged();
                }
                if (restCustomerCallBackData.getMessageCount() != 0) {
                    setMessageCount(restCustomerCallBackData.getMessageCount());
                }
                mergeUnknownFields(restCustomerCallBackData.unknownFields);
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }
        }
    }
}
