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

public final class ReqTapLanguageDataOuterClass
{
    private static final Descriptors.Descriptor internal_static_ReqTapLanguageData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqTapLanguageData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static
    {
        // Serialized file descriptor of ReqTapLanguageData.proto
        String[] descriptor_data = {"\n\u0018ReqTapLanguageData.proto\"1\n\u0012ReqTapLanguageData\u0012\u001b\n\blanguage\u0018\u0001 \u0001(\u000e2\t.Language*\u008e\u0001\n\bLanguage\u0012\b\n\u0004AUTO\u0010\0\u0012\u000b\n\u0007ZH_HANS\u0010\u0001\u0012\u0006\n\u0002EN\u0010\u0002\u0012\u000b\n\u0007ZH_HANT\u0010\u0003\u0012\u0006\n\u0002JA\u0010\u0004\u0012\u0006\n\u0002KO\u0010\u0005\u0012\u0006\n\u0002TH\u0010\u0006\u0012\u0006\n\u0002ID\u0010\u0007\u0012\u0006\n\u0002DE\u0010\b\u0012\u0006\n\u0002ES\u0010\t\u0012\u0006\n\u0002FR\u0010\n\u0012\u0006\n\u0002PT\u0010\u000b\u0012\u0006\n\u0002RU\u0010\f\u0012\u0006\n\u0002TR\u0010\r\u0012\u0006\n\u0002VI\u0010\u000eBG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor)
            {
                ReqTapLanguageDataOuterClass.descriptor = descriptor;
                return null;
            }

        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptor_data, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
        internal_static_ReqTapLanguageData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = {"Language"};
        internal_static_ReqTapLanguageData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqTapLanguageData_descriptor, fieldNames);
    }

    private ReqTapLanguageDataOuterClass()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    public enum Language
        implements ProtocolMessageEnum
    {
        AUTO(0),
        ZH_HANS(1),
        EN(2),
        ZH_HANT(3),
        JA(4),
        KO(5),
        TH(6),
        ID(7),
        DE(8),
        ES(9),
        FR(10),
        PT(11),
        RU(12),
        TR(13),
        VI(14),
        UNRECOGNIZED(-1);

        public static final int AUTO_VALUE = 0;
        public static final int DE_VALUE = 8;
        public static final int EN_VALUE = 2;
        public static final int ES_VALUE = 9;
        public static final int FR_VALUE = 10;
        public static final int ID_VALUE = 7;
        public static final int JA_VALUE = 4;
        public static final int KO_VALUE = 5;
        public static final int PT_VALUE = 11;
        public static final int RU_VALUE = 12;
        public static final int TH_VALUE = 6;
        public static final int TR_VALUE = 13;
        public static final int VI_VALUE = 14;
        public static final int ZH_HANS_VALUE = 1;
        public static final int ZH_HANT_VALUE = 3;
        private final static Language[] VALUES = values();

        private final static Internal.EnumLiteMap<Language> internalValueMap;
        private final int value;

        static
        {
            internalValueMap = new Internal.EnumLiteMap<Language>()
            {
                public Language findValueByNumber(int number)
                {
                    return Language.forNumber(number);
                }
            };
        }

        private Language(int value)
        {
            this.value = value;
        }

        public static Language forNumber(int number)
        {
            switch (number)
            {
                default:
                    return null;
                case 0:
                    return AUTO;
                case 1:
                    return ZH_HANS;
                case 2:
                    return EN;
                case 3:
                    return ZH_HANT;
                case 4:
                    return JA;
                case 5:
                    return KO;
                case 6:
                    return TH;
                case 7:
                    return ID;
                case 8:
                    return DE;
                case 9:
                    return ES;
                case 10:
                    return FR;
                case 11:
                    return PT;
                case 12:
                    return RU;
                case 13:
                    return TR;
                case 14:
                    return VI;
            }
        }

        public static Descriptors.EnumDescriptor getDescriptor()
        {
            return ReqTapLanguageDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<Language> internalGetValueMap()
        {
            return internalValueMap;
        }

        @Deprecated
        public static Language valueOf(int number)
        {
            return forNumber(number);
        }

        public static Language valueOf(Descriptors.EnumValueDescriptor valueDescriptor)
        {
            if (valueDescriptor.getType() != getDescriptor())
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            if (valueDescriptor.getIndex() == -1)
                return UNRECOGNIZED;
            return VALUES[valueDescriptor.getIndex()];
        }

        public final Descriptors.EnumDescriptor getDescriptorForType()
        {
            return getDescriptor();
        }

        public final int getNumber()
        {
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor()
        {
            return getDescriptor().getValues().get(ordinal());
        }
    }

    public static final class ReqTapLanguageData extends GeneratedMessageV3
            implements ReqTapLanguageDataOuterClass.ReqTapLanguageDataOrBuilder
    {
        public static final int LANGUAGE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final ReqTapLanguageData DEFAULT_INSTANCE = new ReqTapLanguageData();
        private static final Parser<ReqTapLanguageData> PARSER = new AbstractParser<ReqTapLanguageData>()
        {
            public ReqTapLanguageDataOuterClass.ReqTapLanguageData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new ReqTapLanguageDataOuterClass.ReqTapLanguageData(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;

        private int language_;

        private ReqTapLanguageData()
        {
            language_ = 0;
        }

        private ReqTapLanguageData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this();
            extensionRegistry.getClass();
            boolean bool = false;
            com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try
            {
                while (!bool)
                {
                    int i = input.readTag();
                    switch (i)
                    {
                        default:
                            bool = !parseUnknownFieldProto3(input, builder, extensionRegistry, i);
                            break;
                        case 8:
                            language_ = input.readEnum();
                            break;
                        case 0:
                            bool = true;
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally
            {
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        private ReqTapLanguageData(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        public static ReqTapLanguageData getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return ReqTapLanguageDataOuterClass.internal_static_ReqTapLanguageData_descriptor;
        }

        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqTapLanguageData prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ReqTapLanguageData parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqTapLanguageData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqTapLanguageData parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data);
        }

        public static ReqTapLanguageData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqTapLanguageData parseFrom(CodedInputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqTapLanguageData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqTapLanguageData parseFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqTapLanguageData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqTapLanguageData parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data);
        }

        public static ReqTapLanguageData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqTapLanguageData parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data);
        }

        public static ReqTapLanguageData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (ReqTapLanguageData)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<ReqTapLanguageData> parser()
        {
            return PARSER;
        }

        public boolean equals(Object object)
        {
            if (object == this)
                return true;
            if (!(object instanceof ReqTapLanguageData))
                return super.equals(object);
            ReqTapLanguageData other = (ReqTapLanguageData)object;
            return language_ == other.language_ && unknownFields.equals(other.unknownFields);
        }

        public ReqTapLanguageData getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public Language getLanguage()
        {
            Language language = Language.valueOf(language_);
            if (language == null)
                language = Language.UNRECOGNIZED;
            return language;
        }

        public int getLanguageValue()
        {
            return language_;
        }

        public Parser<ReqTapLanguageData> getParserForType()
        {
            return PARSER;
        }

        public int getSerializedSize()
        {
            int j = memoizedSize;
            int i = j;
            if (j == -1)
            {
                j = 0;
                if (language_ != Language.AUTO.getNumber())
                    j = 0 + CodedOutputStream.computeEnumSize(1, language_);
                i = j + unknownFields.getSerializedSize();
                memoizedSize = i;
            }
            return i;
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        public int hashCode()
        {
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int j = getDescriptor().hashCode() + 779;
            int k = language_;
            int i = (j * 37 + 1) * 53 + k;
            memoizedHashCode = (i * 29 + unknownFields.hashCode());
            return memoizedHashCode;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ReqTapLanguageDataOuterClass.internal_static_ReqTapLanguageData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqTapLanguageData.class, Builder.class);
        }

        public final boolean isInitialized()
        {
            byte b = memoizedIsInitialized;
            if (b == 1)
                return true;
            if (b == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            return new Builder(parent);
        }

        public Builder toBuilder()
        {
            if (this == DEFAULT_INSTANCE)
            {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            if (language_ != Language.AUTO.getNumber())
                output.writeEnum(1, language_);
            unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements ReqTapLanguageDataOuterClass.ReqTapLanguageDataOrBuilder
        {

            private int language_;

            private Builder()
            {
                language_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                language_ = 0;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor()
            {
                return ReqTapLanguageDataOuterClass.internal_static_ReqTapLanguageData_descriptor;
            }

            private void maybeForceBuilderInitialization()
            {
                boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return (Builder)super.addRepeatedField(field, value);
            }

            public ReqTapLanguageData build()
            {
                ReqTapLanguageData result = buildPartial();
                if (result.isInitialized())
                    return result;
                throw newUninitializedMessageException(result);
            }

            public ReqTapLanguageData buildPartial()
            {
                ReqTapLanguageData result = new ReqTapLanguageData(this);
                result.language_ = language_;
                onBuilt();
                return result;
            }

            public Builder clear()
            {
                super.clear();
                language_ = 0;
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field)
            {
                return (Builder)super.clearField(field);
            }

            public Builder clearLanguage()
            {
                language_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder clone()
            {
                return (Builder)super.clone();
            }

            public ReqTapLanguageData getDefaultInstanceForType()
            {
                return ReqTapLanguageData.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return ReqTapLanguageDataOuterClass.internal_static_ReqTapLanguageData_descriptor;
            }

            public Language getLanguage()
            {
                Language language = Language.valueOf(language_);
                if (language == null)
                    language = Language.UNRECOGNIZED;
                return language;
            }

            public int getLanguageValue()
            {
                return language_;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ReqTapLanguageDataOuterClass.internal_static_ReqTapLanguageData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqTapLanguageData.class, Builder.class);
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                ReqTapLanguageData unfinished = null;
                ReqTapLanguageData parsed;
                try
                {
                    parsed = (ReqTapLanguageData)ReqTapLanguageData.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    unfinished = (ReqTapLanguageData)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    // Keep whatever was read before a parse failure
                    if (unfinished != null)
                        mergeFrom(unfinished);
                }
                if (parsed != null)
                    mergeFrom(parsed);
                return this;
            }

            public Builder mergeFrom(Message other)
            {
                if ((other instanceof ReqTapLanguageData))
                    return mergeFrom((ReqTapLanguageData)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqTapLanguageData other)
            {
                if (other == ReqTapLanguageData.getDefaultInstance())
                    return this;
                if (other.language_ != 0)
                    setLanguageValue(other.getLanguageValue());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return (Builder)super.setField(field, value);
            }

            public Builder setLanguage(Language language)
            {
                language.getClass();
                language_ = language.getNumber();
                onChanged();
                return this;
            }

            public Builder setLanguageValue(int value)
            {
                language_ = value;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }
        }

    }

    public static abstract interface ReqTapLanguageDataOrBuilder extends MessageOrBuilder
    {
        public abstract Language getLanguage();

        public abstract int getLanguageValue();
    }
}
