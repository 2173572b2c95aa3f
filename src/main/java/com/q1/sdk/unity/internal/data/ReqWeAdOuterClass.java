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

public final class ReqWeAdOuterClass {
    private static final Descriptors.Descriptor internal_static_ReqWeAd_ParamsMapsEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqWeAd_ParamsMapsEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqWeAd_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqWeAd_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\rReqWeAd.proto\"\u0084\u0001\n\u0007ReqWeAd\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012,\n\nparamsMaps\u0018\u0002 \u0003(\u000b2\u0018.ReqWeAd.ParamsMapsEntry\u0012\n\n\u0002id\u0018\u0003 \u0001(\u0005\u001a1\n\u000fParamsMapsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ReqWeAdOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReqWeAd_descriptor = messageDescriptor;
        internal_static_ReqWeAd_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Name", "ParamsMaps", "Id"});
        Descriptors.Descriptor entryDescriptor = internal_static_ReqWeAd_descriptor.getNestedTypes().get(0);
        internal_static_ReqWeAd_ParamsMapsEntry_descriptor = entryDescriptor;
        internal_static_ReqWeAd_ParamsMapsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(entryDescriptor, new String[]{"Key", "Value"});
    }

    private ReqWeAdOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface ReqWeAdOrBuilder extends MessageOrBuilder {
        boolean containsParamsMaps(String key);

        int getId();

        String getName();

        ByteString getNameBytes();

        @Deprecated
        Map<String, String> getParamsMaps();

        int getParamsMapsCount();

        Map<String, String> getParamsMapsMap();

        String getParamsMapsOrDefault(String key, String defaultValue);

        String getParamsMapsOrThrow(String key);
    }

    private static final class ParamsMapsDefaultEntryHolder {
        static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ReqWeAdOuterClass.internal_static_ReqWeAd_ParamsMapsEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static final class ReqWeAd extends GeneratedMessageV3 implements ReqWeAdOrBuilder {
        public static final int ID_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PARAMSMAPS_FIELD_NUMBER = 2;
        private static final ReqWeAd DEFAULT_INSTANCE = new ReqWeAd();
        private static final Parser<ReqWeAd> PARSER = new AbstractParser<ReqWeAd>() {
            public ReqWeAd parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqWeAd(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int id_;
        private volatile Object name_;
        private MapField<String, String> paramsMaps_;

        private ReqWeAd(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ReqWeAd() {
            this.memoizedIsInitialized = -1;
            this.name_ = "";
            this.id_ = 0;
        }

        private ReqWeAd(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean mutable_paramsMaps = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag != 18) {
                                if (tag != 24) {
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.id_ = input.readInt32();
                                }
                            } else {
                                if (!(mutable_paramsMaps & true)) {
                                    this.paramsMaps_ = MapField.newMapField(ParamsMapsDefaultEntryHolder.defaultEntry);
                                    mutable_paramsMaps |= true;
                                }
                                MapEntry<String, String> paramsMaps = (MapEntry) input.readMessage(ParamsMapsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                                this.paramsMaps_.getMutableMap().put(paramsMaps.getKey(), paramsMaps.getValue());
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw null;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReqWeAdOuterClass.internal_static_ReqWeAd_descriptor;
        }

        @Override
        protected MapField internalGetMapField(int number) {
            if (number == 2) {
                return internalGetParamsMaps();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqWeAdOuterClass.internal_static_ReqWeAd_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqWeAd.class, Builder.class);
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        private MapField<String, String> internalGetParamsMaps() {
            MapField<String, String> mapField = this.paramsMaps_;
            return mapField == null ? MapField.emptyMapField(ParamsMapsDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getParamsMapsCount() {
            return internalGetParamsMaps().getMap().size();
        }

        public boolean containsParamsMaps(String key) {
            if (key != null) {
                return internalGetParamsMaps().getMap().containsKey(key);
            }
            throw null;
        }

        @Deprecated
        public Map<String, String> getParamsMaps() {
            return getParamsMapsMap();
        }

        public Map<String, String> getParamsMapsMap() {
            return internalGetParamsMaps().getMap();
        }

        public String getParamsMapsOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetParamsMaps().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw null;
        }

        public String getParamsMapsOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetParamsMaps().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        public int getId() {
            return this.id_;
        }

        private byte memoizedIsInitialized = -1;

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
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.name_);
            }
            GeneratedMessageV3.serializeStringMapTo(output, internalGetParamsMaps(), ParamsMapsDefaultEntryHolder.defaultEntry, 2);
            int i = this.id_;
            if (i != 0) {
                output.writeInt32(3, i);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (!getNameBytes().isEmpty()) {
                fieldsSize = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
            }
            for (Map.Entry<String, String> entry : internalGetParamsMaps().getMap().entrySet()) {
                fieldsSize += CodedOutputStream.computeMessageSize(2, ParamsMapsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            int i = this.id_;
            if (i != 0) {
                fieldsSize += CodedOutputStream.computeInt32Size(3, i);
            }
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqWeAd)) {
                return super.equals(obj);
            }
            ReqWeAd other = (ReqWeAd) obj;
            if (getName().equals(other.getName()) && internalGetParamsMaps().equals(other.internalGetParamsMaps()) && getId() == other.getId() && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getName().hashCode();
            if (!internalGetParamsMaps().getMap().isEmpty()) {
                hash = (((hash * 37) + 2) * 53) + internalGetParamsMaps().hashCode();
            }
            int hashWithId = (((hash * 37) + 3) * 53) + getId();
            int result = (hashWithId * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static ReqWeAd parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqWeAd parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeAd parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqWeAd parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeAd parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqWeAd parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqWeAd parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqWeAd parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqWeAd parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqWeAd parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqWeAd parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqWeAd parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqWeAd prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ReqWeAd getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqWeAd> parser() {
            return PARSER;
        }

        public Parser<ReqWeAd> getParserForType() {
            return PARSER;
        }

        public ReqWeAd getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqWeAdOrBuilder {
            private int bitField0_;
            private int id_;
            private MapField<String, String> paramsMaps_;
            private Object name_ = "";

            @Override
            protected MapField internalGetMapField(int number) {
                if (number == 2) {
                    return internalGetParamsMaps();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            @Override
            protected MapField internalGetMutableMapField(int number) {
                if (number == 2) {
                    return internalGetMutableParamsMaps();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ReqWeAdOuterClass.internal_static_ReqWeAd_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqWeAdOuterClass.internal_static_ReqWeAd_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqWeAd.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ReqWeAd.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.name_ = "";
                internalGetMutableParamsMaps().clear();
                this.id_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ReqWeAdOuterClass.internal_static_ReqWeAd_descriptor;
            }

            public ReqWeAd getDefaultInstanceForType() {
                return ReqWeAd.getDefaultInstance();
            }

            public ReqWeAd build() {
                ReqWeAd result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public ReqWeAd buildPartial() {
                ReqWeAd result = new ReqWeAd(this);
                result.bitField0_ = 0;
                result.name_ = this.name_;
                result.paramsMaps_ = internalGetParamsMaps();
                result.paramsMaps_.makeImmutable();
                result.id_ = this.id_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqWeAd) {
                    return mergeFrom((ReqWeAd) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqWeAd other) {
                if (other == ReqWeAd.getDefaultInstance()) {
                    return this;
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    onChanged();
                }
                internalGetMutableParamsMaps().mergeFrom(other.internalGetParamsMaps());
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqWeAd parsedMessage = null;
                ReqWeAd completeMessage;
                try {
                    try {
                        completeMessage = (ReqWeAd) ReqWeAd.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ReqWeAd) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                if (completeMessage != null) {
                    mergeFrom(completeMessage);
                }
                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.name_ = s;
                return s;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            }

            public Builder setName(String value) {
                if (value != null) {
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearName() {
                this.name_ = ReqWeAd.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value != null) {
                    ReqWeAd.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            private MapField<String, String> internalGetParamsMaps() {
                MapField<String, String> mapField = this.paramsMaps_;
                return mapField == null ? MapField.emptyMapField(ParamsMapsDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableParamsMaps() {
                onChanged();
                if (this.paramsMaps_ == null) {
                    this.paramsMaps_ = MapField.newMapField(ParamsMapsDefaultEntryHolder.defaultEntry);
                }
                if (!this.paramsMaps_.isMutable()) {
                    this.paramsMaps_ = this.paramsMaps_.copy();
                }
                return this.paramsMaps_;
            }

            public int getParamsMapsCount() {
                return internalGetParamsMaps().getMap().size();
            }

            public boolean containsParamsMaps(String key) {
                if (key != null) {
                    return internalGetParamsMaps().getMap().containsKey(key);
                }
                throw null;
            }

            @Deprecated
            public Map<String, String> getParamsMaps() {
                return getParamsMapsMap();
            }

            public Map<String, String> getParamsMapsMap() {
                return internalGetParamsMaps().getMap();
            }

            public String getParamsMapsOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetParamsMaps().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw null;
            }

            public String getParamsMapsOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetParamsMaps().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw null;
            }

            public Builder clearParamsMaps() {
                internalGetMutableParamsMaps().getMutableMap().clear();
                return this;
            }

            public Builder removeParamsMaps(String key) {
                if (key != null) {
                    internalGetMutableParamsMaps().getMutableMap().remove(key);
                    return this;
                }
                throw null;
            }

            @Deprecated
            public Map<String, String> getMutableParamsMaps() {
                return internalGetMutableParamsMaps().getMutableMap();
            }

            public Builder putParamsMaps(String key, String value) {
                if (key == null) {
                    throw null;
                } else if (value != null) {
                    internalGetMutableParamsMaps().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw null;
                }
            }

            public Builder putAllParamsMaps(Map<String, String> values) {
                internalGetMutableParamsMaps().getMutableMap().putAll(values);
                return this;
            }

            public int getId() {
                return this.id_;
            }

            public Builder setId(int value) {
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = 0;
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }
        }
    }
}
