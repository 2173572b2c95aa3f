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

public final class ReqThirdAppsflyerDataOuterClass {
    private static Descriptors.FileDescriptor descriptor = null;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_BoolMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_BoolMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_DoubleMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_DoubleMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_IntMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_IntMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_LongMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_LongMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_StringMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_StringMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdAppsflyerData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdAppsflyerData_fieldAccessorTable;

    private ReqThirdAppsflyerDataOuterClass() {
    }

    public interface ReqThirdAppsflyerDataOrBuilder extends MessageOrBuilder {
        boolean containsBoolMap(String str);

        boolean containsDoubleMap(String str);

        boolean containsIntMap(String str);

        boolean containsLongMap(String str);

        boolean containsStringMap(String str);

        @Deprecated
        Map<String, Boolean> getBoolMap();

        int getBoolMapCount();

        Map<String, Boolean> getBoolMapMap();

        boolean getBoolMapOrDefault(String str, boolean z);

        boolean getBoolMapOrThrow(String str);

        @Deprecated
        Map<String, Double> getDoubleMap();

        int getDoubleMapCount();

        Map<String, Double> getDoubleMapMap();

        double getDoubleMapOrDefault(String str, double d);

        double getDoubleMapOrThrow(String str);

        String getEventName();

        ByteString getEventNameBytes();

        @Deprecated
        Map<String, Integer> getIntMap();

        int getIntMapCount();

        Map<String, Integer> getIntMapMap();

        int getIntMapOrDefault(String str, int i);

        int getIntMapOrThrow(String str);

        @Deprecated
        Map<String, Long> getLongMap();

        int getLongMapCount();

        Map<String, Long> getLongMapMap();

        long getLongMapOrDefault(String str, long j);

        long getLongMapOrThrow(String str);

        String getPayCurrency();

        ByteString getPayCurrencyBytes();

        double getPayRevenue();

        @Deprecated
        Map<String, String> getStringMap();

        int getStringMapCount();

        Map<String, String> getStringMapMap();

        String getStringMapOrDefault(String str, String str2);

        String getStringMapOrThrow(String str);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n\u001bReqThirdAppsflyerData.proto\"Ú\u0004\n\u0015ReqThirdAppsflyerData\u0012\u0011\n\teventName\u0018\u0001 \u0001(\t\u0012\u0012\n\npayRevenue\u0018\u0002 \u0001(\u0001\u0012\u0013\n\u000bpayCurrency\u0018\u0003 \u0001(\t\u00128\n\tstringMap\u0018\u0004 \u0003(\u000b2%.ReqThirdAppsflyerData.StringMapEntry\u00122\n\u0006intMap\u0018\u0005 \u0003(\u000b2\".ReqThirdAppsflyerData.IntMapEntry\u00124\n\u0007longMap\u0018\u0006 \u0003(\u000b2#.ReqThirdAppsflyerData.LongMapEntry\u00124\n\u0007boolMap\u0018\u0007 \u0003(\u000b2#.ReqThirdAppsflyerData.BoolMapEntry\u00128\n\tdoubleMap\u0018\b \u0003(\u000b2%.ReqThirdAppsflyerData.DoubleMapEntry\u001a0\n\u000eStringMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a-\n\u000bIntMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001\u001a.\n\fLongMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0003:\u00028\u0001\u001a.\n\fBoolMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\b:\u00028\u0001\u001a0\n\u000eDoubleMapEntry\u0012\u000b\n\u0003key\u0018\u0001 ", "\u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0001:\u00028\u0001BG\n\u001ecom.q1.sdk.unity.internal.data¢\u0002\u0003GLAª\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ReqThirdAppsflyerDataOuterClass.descriptor = root;
                return null;
            }
        });
        internal_static_ReqThirdAppsflyerData_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReqThirdAppsflyerData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_descriptor, new String[]{"EventName", "PayRevenue", "PayCurrency", "StringMap", "IntMap", "LongMap", "BoolMap", "DoubleMap"});
        internal_static_ReqThirdAppsflyerData_StringMapEntry_descriptor = internal_static_ReqThirdAppsflyerData_descriptor.getNestedTypes().get(0);
        internal_static_ReqThirdAppsflyerData_StringMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_StringMapEntry_descriptor, new String[]{"Key", "Value"});
        internal_static_ReqThirdAppsflyerData_IntMapEntry_descriptor = internal_static_ReqThirdAppsflyerData_descriptor.getNestedTypes().get(1);
        internal_static_ReqThirdAppsflyerData_IntMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_IntMapEntry_descriptor, new String[]{"Key", "Value"});
        internal_static_ReqThirdAppsflyerData_LongMapEntry_descriptor = internal_static_ReqThirdAppsflyerData_descriptor.getNestedTypes().get(2);
        internal_static_ReqThirdAppsflyerData_LongMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_LongMapEntry_descriptor, new String[]{"Key", "Value"});
        internal_static_ReqThirdAppsflyerData_BoolMapEntry_descriptor = internal_static_ReqThirdAppsflyerData_descriptor.getNestedTypes().get(3);
        internal_static_ReqThirdAppsflyerData_BoolMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_BoolMapEntry_descriptor, new String[]{"Key", "Value"});
        internal_static_ReqThirdAppsflyerData_DoubleMapEntry_descriptor = internal_static_ReqThirdAppsflyerData_descriptor.getNestedTypes().get(4);
        internal_static_ReqThirdAppsflyerData_DoubleMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdAppsflyerData_DoubleMapEntry_descriptor, new String[]{"Key", "Value"});
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class ReqThirdAppsflyerData extends GeneratedMessageV3 implements ReqThirdAppsflyerDataOrBuilder {
        public static final int BOOLMAP_FIELD_NUMBER = 7;
        public static final int DOUBLEMAP_FIELD_NUMBER = 8;
        public static final int EVENTNAME_FIELD_NUMBER = 1;
        public static final int INTMAP_FIELD_NUMBER = 5;
        public static final int LONGMAP_FIELD_NUMBER = 6;
        public static final int PAYCURRENCY_FIELD_NUMBER = 3;
        public static final int PAYREVENUE_FIELD_NUMBER = 2;
        public static final int STRINGMAP_FIELD_NUMBER = 4;
        private static final ReqThirdAppsflyerData DEFAULT_INSTANCE = new ReqThirdAppsflyerData();
        private static final Parser<ReqThirdAppsflyerData> PARSER = new AbstractParser<ReqThirdAppsflyerData>() {
            @Override
            public ReqThirdAppsflyerData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqThirdAppsflyerData(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private MapField<String, Boolean> boolMap_;
        private MapField<String, Double> doubleMap_;
        private volatile Object eventName_;
        private MapField<String, Integer> intMap_;
        private MapField<String, Long> longMap_;
        private byte memoizedIsInitialized;
        private volatile Object payCurrency_;
        private double payRevenue_;
        private MapField<String, String> stringMap_;

        private ReqThirdAppsflyerData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ReqThirdAppsflyerData() {
            this.memoizedIsInitialized = -1;
            this.eventName_ = "";
            this.payRevenue_ = 0.0;
            this.payCurrency_ = "";
        }

        private ReqThirdAppsflyerData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            int mutable_bitField0_ = 0;
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.eventName_ = input.readStringRequireUtf8();
                        } else if (tag == 17) {
                            this.payRevenue_ = input.readDouble();
                        } else if (tag == 26) {
                            this.payCurrency_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.stringMap_ = MapField.newMapField(StringMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 8;
                            }
                            MapEntry<String, String> stringMap__ = (MapEntry) input.readMessage(StringMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.stringMap_.getMutableMap().put(stringMap__.getKey(), stringMap__.getValue());
                        } else if (tag == 42) {
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.intMap_ = MapField.newMapField(IntMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 16;
                            }
                            MapEntry<String, Integer> intMap__ = (MapEntry) input.readMessage(IntMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.intMap_.getMutableMap().put(intMap__.getKey(), intMap__.getValue());
                        } else if (tag == 50) {
                            if ((mutable_bitField0_ & 32) != 32) {
                                this.longMap_ = MapField.newMapField(LongMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 32;
                            }
                            MapEntry<String, Long> longMap__ = (MapEntry) input.readMessage(LongMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.longMap_.getMutableMap().put(longMap__.getKey(), longMap__.getValue());
                        } else if (tag == 58) {
                            if ((mutable_bitField0_ & 64) != 64) {
                                this.boolMap_ = MapField.newMapField(BoolMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 64;
                            }
                            MapEntry<String, Boolean> boolMap__ = (MapEntry) input.readMessage(BoolMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.boolMap_.getMutableMap().put(boolMap__.getKey(), boolMap__.getValue());
                        } else if (tag == 66) {
                            if ((mutable_bitField0_ & 128) != 128) {
                                this.doubleMap_ = MapField.newMapField(DoubleMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 128;
                            }
                            MapEntry<String, Double> doubleMap__ = (MapEntry) input.readMessage(DoubleMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.doubleMap_.getMutableMap().put(doubleMap__.getKey(), doubleMap__.getValue());
                        } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdAppsflyerData.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private static final class StringMapDefaultEntryHolder {
            static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_StringMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        private MapField<String, String> internalGetStringMap() {
            MapField<String, String> mapField = this.stringMap_;
            return mapField == null ? MapField.emptyMapField(StringMapDefaultEntryHolder.defaultEntry) : mapField;
        }

        private static final class IntMapDefaultEntryHolder {
            static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_IntMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
        }

        private MapField<String, Integer> internalGetIntMap() {
            MapField<String, Integer> mapField = this.intMap_;
            return mapField == null ? MapField.emptyMapField(IntMapDefaultEntryHolder.defaultEntry) : mapField;
        }

        private static final class LongMapDefaultEntryHolder {
            static final MapEntry<String, Long> defaultEntry = MapEntry.newDefaultInstance(ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_LongMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
        }

        private MapField<String, Long> internalGetLongMap() {
            MapField<String, Long> mapField = this.longMap_;
            return mapField == null ? MapField.emptyMapField(LongMapDefaultEntryHolder.defaultEntry) : mapField;
        }

        private static final class BoolMapDefaultEntryHolder {
            static final MapEntry<String, Boolean> defaultEntry = MapEntry.newDefaultInstance(ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_BoolMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.BOOL, false);
        }

        private MapField<String, Boolean> internalGetBoolMap() {
            MapField<String, Boolean> mapField = this.boolMap_;
            return mapField == null ? MapField.emptyMapField(BoolMapDefaultEntryHolder.defaultEntry) : mapField;
        }

        private static final class DoubleMapDefaultEntryHolder {
            static final MapEntry<String, Double> defaultEntry = MapEntry.newDefaultInstance(ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_DoubleMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.DOUBLE, 0.0);
        }

        private MapField<String, Double> internalGetDoubleMap() {
            MapField<String, Double> mapField = this.doubleMap_;
            return mapField == null ? MapField.emptyMapField(DoubleMapDefaultEntryHolder.defaultEntry) : mapField;
        }

        @Override
        protected MapField internalGetMapField(int number) {
            switch (number) {
                case 4:
                    return internalGetStringMap();
                case 5:
                    return internalGetIntMap();
                case 6:
                    return internalGetLongMap();
                case 7:
                    return internalGetBoolMap();
                case 8:
                    return internalGetDoubleMap();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        public String getEventName() {
            Object ref = this.eventName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.eventName_ = s;
            return s;
        }

        @Override
        public ByteString getEventNameBytes() {
            Object ref = this.eventName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.eventName_ = b;
            return b;
        }

        @Override
        public double getPayRevenue() {
            return this.payRevenue_;
        }

        @Override
        public String getPayCurrency() {
            Object ref = this.payCurrency_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.payCurrency_ = s;
            return s;
        }

        @Override
        public ByteString getPayCurrencyBytes() {
            Object ref = this.payCurrency_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.payCurrency_ = b;
            return b;
        }

        @Override
        public int getStringMapCount() {
            return internalGetStringMap().getMap().size();
        }

        @Override
        public boolean containsStringMap(String key) {
            key.getClass();
            return internalGetStringMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, String> getStringMap() {
            return getStringMapMap();
        }

        @Override
        public Map<String, String> getStringMapMap() {
            return internalGetStringMap().getMap();
        }

        @Override
        public String getStringMapOrDefault(String key, String defaultValue) {
            Map<String, String> map = internalGetStringMap().getMap();
            key.getClass();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getStringMapOrThrow(String key) {
            Map<String, String> map = internalGetStringMap().getMap();
            key.getClass();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getIntMapCount() {
            return internalGetIntMap().getMap().size();
        }

        @Override
        public boolean containsIntMap(String key) {
            key.getClass();
            return internalGetIntMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Integer> getIntMap() {
            return getIntMapMap();
        }

        @Override
        public Map<String, Integer> getIntMapMap() {
            return internalGetIntMap().getMap();
        }

        @Override
        public int getIntMapOrDefault(String key, int defaultValue) {
            Map<String, Integer> map = internalGetIntMap().getMap();
            key.getClass();
            return map.containsKey(key) ? map.get(key).intValue() : defaultValue;
        }

        @Override
        public int getIntMapOrThrow(String key) {
            Map<String, Integer> map = internalGetIntMap().getMap();
            key.getClass();
            if (map.containsKey(key)) {
                return map.get(key).intValue();
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getLongMapCount() {
            return internalGetLongMap().getMap().size();
        }

        @Override
        public boolean containsLongMap(String key) {
            key.getClass();
            return internalGetLongMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Long> getLongMap() {
            return getLongMapMap();
        }

        @Override
        public Map<String, Long> getLongMapMap() {
            return internalGetLongMap().getMap();
        }

        @Override
        public long getLongMapOrDefault(String key, long defaultValue) {
            Map<String, Long> map = internalGetLongMap().getMap();
            key.getClass();
            return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
        }

        @Override
        public long getLongMapOrThrow(String key) {
            Map<String, Long> map = internalGetLongMap().getMap();
            key.getClass();
            if (map.containsKey(key)) {
                return map.get(key).longValue();
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getBoolMapCount() {
            return internalGetBoolMap().getMap().size();
        }

        @Override
        public boolean containsBoolMap(String key) {
            key.getClass();
            return internalGetBoolMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Boolean> getBoolMap() {
            return getBoolMapMap();
        }

        @Override
        public Map<String, Boolean> getBoolMapMap() {
            return internalGetBoolMap().getMap();
        }

        @Override
        public boolean getBoolMapOrDefault(String key, boolean defaultValue) {
            Map<String, Boolean> map = internalGetBoolMap().getMap();
            key.getClass();
            return map.containsKey(key) ? map.get(key).booleanValue() : defaultValue;
        }

        @Override
        public boolean getBoolMapOrThrow(String key) {
            Map<String, Boolean> map = internalGetBoolMap().getMap();
            key.getClass();
            if (map.containsKey(key)) {
                return map.get(key).booleanValue();
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getDoubleMapCount() {
            return internalGetDoubleMap().getMap().size();
        }

        @Override
        public boolean containsDoubleMap(String key) {
            key.getClass();
            return internalGetDoubleMap().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Double> getDoubleMap() {
            return getDoubleMapMap();
        }

        @Override
        public Map<String, Double> getDoubleMapMap() {
            return internalGetDoubleMap().getMap();
        }

        @Override
        public double getDoubleMapOrDefault(String key, double defaultValue) {
            Map<String, Double> map = internalGetDoubleMap().getMap();
            key.getClass();
            return map.containsKey(key) ? map.get(key).doubleValue() : defaultValue;
        }

        @Override
        public double getDoubleMapOrThrow(String key) {
            Map<String, Double> map = internalGetDoubleMap().getMap();
            key.getClass();
            if (map.containsKey(key)) {
                return map.get(key).doubleValue();
            }
            throw new IllegalArgumentException();
        }

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getEventNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.eventName_);
            }
            if (this.payRevenue_ != 0.0) {
                output.writeDouble(2, this.payRevenue_);
            }
            if (!getPayCurrencyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.payCurrency_);
            }
            GeneratedMessageV3.serializeStringMapTo(output, internalGetStringMap(), StringMapDefaultEntryHolder.defaultEntry, 4);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetIntMap(), IntMapDefaultEntryHolder.defaultEntry, 5);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetLongMap(), LongMapDefaultEntryHolder.defaultEntry, 6);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetBoolMap(), BoolMapDefaultEntryHolder.defaultEntry, 7);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetDoubleMap(), DoubleMapDefaultEntryHolder.defaultEntry, 8);
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getEventNameBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.eventName_);
            }
            double d = this.payRevenue_;
            if (d != 0.0) {
                size2 += CodedOutputStream.computeDoubleSize(2, d);
            }
            if (!getPayCurrencyBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.payCurrency_);
            }
            for (Map.Entry<String, String> entry : internalGetStringMap().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(4, StringMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            for (Map.Entry<String, Integer> entry2 : internalGetIntMap().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(5, IntMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry2.getKey()).setValue(entry2.getValue()).build());
            }
            for (Map.Entry<String, Long> entry3 : internalGetLongMap().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(6, LongMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry3.getKey()).setValue(entry3.getValue()).build());
            }
            for (Map.Entry<String, Boolean> entry4 : internalGetBoolMap().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(7, BoolMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry4.getKey()).setValue(entry4.getValue()).build());
            }
            for (Map.Entry<String, Double> entry5 : internalGetDoubleMap().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(8, DoubleMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry5.getKey()).setValue(entry5.getValue()).build());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqThirdAppsflyerData)) {
                return super.equals(obj);
            }
            ReqThirdAppsflyerData other = (ReqThirdAppsflyerData) obj;
            return getEventName().equals(other.getEventName())
                    && Double.doubleToLongBits(getPayRevenue()) == Double.doubleToLongBits(other.getPayRevenue())
                    && getPayCurrency().equals(other.getPayCurrency())
                    && internalGetStringMap().equals(other.internalGetStringMap())
                    && internalGetIntMap().equals(other.internalGetIntMap())
                    && internalGetLongMap().equals(other.internalGetLongMap())
                    && internalGetBoolMap().equals(other.internalGetBoolMap())
                    && internalGetDoubleMap().equals(other.internalGetDoubleMap())
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash5 = ((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getEventName().hashCode()) * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getPayRevenue()))) * 37) + 3) * 53) + getPayCurrency().hashCode();
            if (!internalGetStringMap().getMap().isEmpty()) {
                hash5 = (((hash5 * 37) + 4) * 53) + internalGetStringMap().hashCode();
            }
            if (!internalGetIntMap().getMap().isEmpty()) {
                hash5 = (((hash5 * 37) + 5) * 53) + internalGetIntMap().hashCode();
            }
            if (!internalGetLongMap().getMap().isEmpty()) {
                hash5 = (((hash5 * 37) + 6) * 53) + internalGetLongMap().hashCode();
            }
            if (!internalGetBoolMap().getMap().isEmpty()) {
                hash5 = (((hash5 * 37) + 7) * 53) + internalGetBoolMap().hashCode();
            }
            if (!internalGetDoubleMap().getMap().isEmpty()) {
                hash5 = (((hash5 * 37) + 8) * 53) + internalGetDoubleMap().hashCode();
            }
            int hash6 = (hash5 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash6;
            return hash6;
        }

        public static ReqThirdAppsflyerData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdAppsflyerData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdAppsflyerData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdAppsflyerData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdAppsflyerData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdAppsflyerData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdAppsflyerData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdAppsflyerData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqThirdAppsflyerData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqThirdAppsflyerData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqThirdAppsflyerData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdAppsflyerData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqThirdAppsflyerData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqThirdAppsflyerDataOrBuilder {
            private int bitField0_;
            private MapField<String, Boolean> boolMap_;
            private MapField<String, Double> doubleMap_;
            private Object eventName_;
            private MapField<String, Integer> intMap_;
            private MapField<String, Long> longMap_;
            private Object payCurrency_;
            private double payRevenue_;
            private MapField<String, String> stringMap_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_descriptor;
            }

            @Override
            protected MapField internalGetMapField(int number) {
                switch (number) {
                    case 4:
                        return internalGetStringMap();
                    case 5:
                        return internalGetIntMap();
                    case 6:
                        return internalGetLongMap();
                    case 7:
                        return internalGetBoolMap();
                    case 8:
                        return internalGetDoubleMap();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            protected MapField internalGetMutableMapField(int number) {
                switch (number) {
                    case 4:
                        return internalGetMutableStringMap();
                    case 5:
                        return internalGetMutableIntMap();
                    case 6:
                        return internalGetMutableLongMap();
                    case 7:
                        return internalGetMutableBoolMap();
                    case 8:
                        return internalGetMutableDoubleMap();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdAppsflyerData.class, Builder.class);
            }

            private Builder() {
                this.eventName_ = "";
                this.payCurrency_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.eventName_ = "";
                this.payCurrency_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = ReqThirdAppsflyerData.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.eventName_ = "";
                this.payRevenue_ = 0.0;
                this.payCurrency_ = "";
                internalGetMutableStringMap().clear();
                internalGetMutableIntMap().clear();
                internalGetMutableLongMap().clear();
                internalGetMutableBoolMap().clear();
                internalGetMutableDoubleMap().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ReqThirdAppsflyerDataOuterClass.internal_static_ReqThirdAppsflyerData_descriptor;
            }

            @Override
            public ReqThirdAppsflyerData getDefaultInstanceForType() {
                return ReqThirdAppsflyerData.getDefaultInstance();
            }

            @Override
            public ReqThirdAppsflyerData build() {
                ReqThirdAppsflyerData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public ReqThirdAppsflyerData buildPartial() {
                ReqThirdAppsflyerData result = new ReqThirdAppsflyerData((GeneratedMessageV3.Builder<?>) this);
                result.eventName_ = this.eventName_;
                result.payRevenue_ = this.payRevenue_;
                result.payCurrency_ = this.payCurrency_;
                result.stringMap_ = internalGetStringMap();
                result.stringMap_.makeImmutable();
                result.intMap_ = internalGetIntMap();
                result.intMap_.makeImmutable();
                result.longMap_ = internalGetLongMap();
                result.longMap_.makeImmutable();
                result.boolMap_ = internalGetBoolMap();
                result.boolMap_.makeImmutable();
                result.doubleMap_ = internalGetDoubleMap();
                result.doubleMap_.makeImmutable();
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ReqThirdAppsflyerData) {
                    return mergeFrom((ReqThirdAppsflyerData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqThirdAppsflyerData other) {
                if (other == ReqThirdAppsflyerData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getEventName().isEmpty()) {
                    this.eventName_ = other.eventName_;
                    onChanged();
                }
                if (other.getPayRevenue() != 0.0) {
                    setPayRevenue(other.getPayRevenue());
                }
                if (!other.getPayCurrency().isEmpty()) {
                    this.payCurrency_ = other.payCurrency_;
                    onChanged();
                }
                internalGetMutableStringMap().mergeFrom(other.internalGetStringMap());
                internalGetMutableIntMap().mergeFrom(other.internalGetIntMap());
                internalGetMutableLongMap().mergeFrom(other.internalGetLongMap());
                internalGetMutableBoolMap().mergeFrom(other.internalGetBoolMap());
                internalGetMutableDoubleMap().mergeFrom(other.internalGetDoubleMap());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqThirdAppsflyerData parsedMessage = null;
                try {
                    parsedMessage = (ReqThirdAppsflyerData) ReqThirdAppsflyerData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (ReqThirdAppsflyerData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private MapField<String, String> internalGetStringMap() {
                MapField<String, String> mapField = this.stringMap_;
                return mapField == null ? MapField.emptyMapField(StringMapDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableStringMap() {
                onChanged();
                if (this.stringMap_ == null) {
                    this.stringMap_ = MapField.newMapField(StringMapDefaultEntryHolder.defaultEntry);
                }
                if (!this.stringMap_.isMutable()) {
                    this.stringMap_ = this.stringMap_.copy();
                }
                return this.stringMap_;
            }

            @Override
            public int getStringMapCount() {
                return internalGetStringMap().getMap().size();
            }

            @Override
            public boolean containsStringMap(String key) {
                key.getClass();
                return internalGetStringMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, String> getStringMap() {
                return getStringMapMap();
            }

            @Override
            public Map<String, String> getStringMapMap() {
                return internalGetStringMap().getMap();
            }

            @Override
            public String getStringMapOrDefault(String key, String defaultValue) {
                Map<String, String> map = internalGetStringMap().getMap();
                key.getClass();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getStringMapOrThrow(String key) {
                Map<String, String> map = internalGetStringMap().getMap();
                key.getClass();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearStringMap() {
                internalGetMutableStringMap().getMutableMap().clear();
                return this;
            }

            public Builder removeStringMap(String key) {
                key.getClass();
                internalGetMutableStringMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String> getMutableStringMap() {
                return internalGetMutableStringMap().getMutableMap();
            }

            public Builder putStringMap(String key, String value) {
                key.getClass();
                value.getClass();
                internalGetMutableStringMap().getMutableMap().put(key, value);
                return this;
            }

            public Builder putAllStringMap(Map<String, String> values) {
                internalGetMutableStringMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Integer> internalGetIntMap() {
                MapField<String, Integer> mapField = this.intMap_;
                return mapField == null ? MapField.emptyMapField(IntMapDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, Integer> internalGetMutableIntMap() {
                onChanged();
                if (this.intMap_ == null) {
                    this.intMap_ = MapField.newMapField(IntMapDefaultEntryHolder.defaultEntry);
                }
                if (!this.intMap_.isMutable()) {
                    this.intMap_ = this.intMap_.copy();
                }
                return this.intMap_;
            }

            @Override
            public int getIntMapCount() {
                return internalGetIntMap().getMap().size();
            }

            @Override
            public boolean containsIntMap(String key) {
                key.getClass();
                return internalGetIntMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Integer> getIntMap() {
                return getIntMapMap();
            }

            @Override
            public Map<String, Integer> getIntMapMap() {
                return internalGetIntMap().getMap();
            }

            @Override
            public int getIntMapOrDefault(String key, int defaultValue) {
                Map<String, Integer> map = internalGetIntMap().getMap();
                key.getClass();
                return map.containsKey(key) ? map.get(key).intValue() : defaultValue;
            }

            @Override
            public int getIntMapOrThrow(String key) {
                Map<String, Integer> map = internalGetIntMap().getMap();
                key.getClass();
                if (map.containsKey(key)) {
                    return map.get(key).intValue();
                }
                throw new IllegalArgumentException();
            }

            public Builder clearIntMap() {
                internalGetMutableIntMap().getMutableMap().clear();
                return this;
            }

            public Builder removeIntMap(String key) {
                key.getClass();
                internalGetMutableIntMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Integer> getMutableIntMap() {
                return internalGetMutableIntMap().getMutableMap();
            }

            public Builder putIntMap(String key, int value) {
                key.getClass();
                internalGetMutableIntMap().getMutableMap().put(key, Integer.valueOf(value));
                return this;
            }

            public Builder putAllIntMap(Map<String, Integer> values) {
                internalGetMutableIntMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Long> internalGetLongMap() {
                MapField<String, Long> mapField = this.longMap_;
                return mapField == null ? MapField.emptyMapField(LongMapDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, Long> internalGetMutableLongMap() {
                onChanged();
                if (this.longMap_ == null) {
                    this.longMap_ = MapField.newMapField(LongMapDefaultEntryHolder.defaultEntry);
                }
                if (!this.longMap_.isMutable()) {
                    this.longMap_ = this.longMap_.copy();
                }
                return this.longMap_;
            }

            @Override
            public int getLongMapCount() {
                return internalGetLongMap().getMap().size();
            }

            @Override
            public boolean containsLongMap(String key) {
                key.getClass();
                return internalGetLongMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Long> getLongMap() {
                return getLongMapMap();
            }

            @Override
            public Map<String, Long> getLongMapMap() {
                return internalGetLongMap().getMap();
            }

            @Override
            public long getLongMapOrDefault(String key, long defaultValue) {
                Map<String, Long> map = internalGetLongMap().getMap();
                key.getClass();
                return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
            }

            @Override
            public long getLongMapOrThrow(String key) {
                Map<String, Long> map = internalGetLongMap().getMap();
                key.getClass();
                if (map.containsKey(key)) {
                    return map.get(key).longValue();
                }
                throw new IllegalArgumentException();
            }

            public Builder clearLongMap() {
                internalGetMutableLongMap().getMutableMap().clear();
                return this;
            }

            public Builder removeLongMap(String key) {
                key.getClass();
                internalGetMutableLongMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Long> getMutableLongMap() {
                return internalGetMutableLongMap().getMutableMap();
            }

            public Builder putLongMap(String key, long value) {
                key.getClass();
                internalGetMutableLongMap().getMutableMap().put(key, Long.valueOf(value));
                return this;
            }

            public Builder putAllLongMap(Map<String, Long> values) {
                internalGetMutableLongMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Boolean> internalGetBoolMap() {
                MapField<String, Boolean> mapField = this.boolMap_;
                if (mapField == null) {
                    return MapField.emptyMapField(BoolMapDefaultEntryHolder.defaultEntry);
                }
                return mapField;
            }

            private MapField<String, Boolean> internalGetMutableBoolMap() {
                onChanged();
                if (this.boolMap_ == null) {
                    this.boolMap_ = MapField.newMapField(BoolMapDefaultEntryHolder.defaultEntry);
                }
                if (!this.boolMap_.isMutable()) {
                    this.boolMap_ = this.boolMap_.copy();
                }
                return this.boolMap_;
            }

            @Override
            public int getBoolMapCount() {
                return internalGetBoolMap().getMap().size();
            }

            @Override
            public boolean containsBoolMap(String key) {
                key.getClass();
                return internalGetBoolMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Boolean> getBoolMap() {
                return getBoolMapMap();
            }

            @Override
            public Map<String, Boolean> getBoolMapMap() {
                return internalGetBoolMap().getMap();
            }

            @Override
            public boolean getBoolMapOrDefault(String key, boolean defaultValue) {
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                key.getClass();
                return map.containsKey(key) ? map.get(key).booleanValue() : defaultValue;
            }

            @Override
            public boolean getBoolMapOrThrow(String key) {
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                key.getClass();
                if (map.containsKey(key)) {
                    return map.get(key).booleanValue();
                }
                throw new IllegalArgumentException();
            }

            public Builder clearBoolMap() {
                internalGetMutableBoolMap().getMutableMap().clear();
                return this;
            }

            public Builder removeBoolMap(String key) {
                key.getClass();
                internalGetMutableBoolMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Boolean> getMutableBoolMap() {
                return internalGetMutableBoolMap().getMutableMap();
            }

            public Builder putBoolMap(String key, boolean value) {
                key.getClass();
                internalGetMutableBoolMap().getMutableMap().put(key, Boolean.valueOf(value));
                return this;
            }

            public Builder putAllBoolMap(Map<String, Boolean> values) {
                internalGetMutableBoolMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Double> internalGetDoubleMap() {
                MapField<String, Double> mapField = this.doubleMap_;
                if (mapField == null) {
                    return MapField.emptyMapField(DoubleMapDefaultEntryHolder.defaultEntry);
                }
                return mapField;
            }

            private MapField<String, Double> internalGetMutableDoubleMap() {
                onChanged();
                if (this.doubleMap_ == null) {
                    this.doubleMap_ = MapField.newMapField(DoubleMapDefaultEntryHolder.defaultEntry);
                }
                if (!this.doubleMap_.isMutable()) {
                    this.doubleMap_ = this.doubleMap_.copy();
                }
                return this.doubleMap_;
            }

            @Override
            public int getDoubleMapCount() {
                return internalGetDoubleMap().getMap().size();
            }

            @Override
            public boolean containsDoubleMap(String key) {
                key.getClass();
                return internalGetDoubleMap().getMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Double> getDoubleMap() {
                return getDoubleMapMap();
            }

            @Override
            public Map<String, Double> getDoubleMapMap() {
                return internalGetDoubleMap().getMap();
            }

            @Override
            public double getDoubleMapOrDefault(String key, double defaultValue) {
                Map<String, Double> map = internalGetDoubleMap().getMap();
                key.getClass();
                return map.containsKey(key) ? map.get(key).doubleValue() : defaultValue;
            }

            @Override
            public double getDoubleMapOrThrow(String key) {
                Map<String, Double> map = internalGetDoubleMap().getMap();
                key.getClass();
                if (map.containsKey(key)) {
                    return map.get(key).doubleValue();
                }
                throw new IllegalArgumentException();
            }

            public Builder clearDoubleMap() {
                internalGetMutableDoubleMap().getMutableMap().clear();
                return this;
            }

            public Builder removeDoubleMap(String key) {
                key.getClass();
                internalGetMutableDoubleMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Double> getMutableDoubleMap() {
                return internalGetMutableDoubleMap().getMutableMap();
            }

            public Builder putDoubleMap(String key, double value) {
                key.getClass();
                internalGetMutableDoubleMap().getMutableMap().put(key, Double.valueOf(value));
                return this;
            }

            public Builder putAllDoubleMap(Map<String, Double> values) {
                internalGetMutableDoubleMap().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public String getEventName() {
                Object ref = this.eventName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.eventName_ = s;
                return s;
            }

            @Override
            public ByteString getEventNameBytes() {
                Object ref = this.eventName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.eventName_ = b;
                return b;
            }

            public Builder setEventName(String value) {
                value.getClass();
                this.eventName_ = value;
                onChanged();
                return this;
            }

            public Builder clearEventName() {
                this.eventName_ = ReqThirdAppsflyerData.getDefaultInstance().getEventName();
                onChanged();
                return this;
            }

            public Builder setEventNameBytes(ByteString value) {
                value.getClass();
                ReqThirdAppsflyerData.checkByteStringIsUtf8(value);
                this.eventName_ = value;
                onChanged();
                return this;
            }

            @Override
            public double getPayRevenue() {
                return this.payRevenue_;
            }

            public Builder setPayRevenue(double value) {
                this.payRevenue_ = value;
                onChanged();
                return this;
            }

            public Builder clearPayRevenue() {
                this.payRevenue_ = 0.0;
                onChanged();
                return this;
            }

            @Override
            public String getPayCurrency() {
                Object ref = this.payCurrency_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.payCurrency_ = s;
                return s;
            }

            @Override
            public ByteString getPayCurrencyBytes() {
                Object ref = this.payCurrency_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.payCurrency_ = b;
                return b;
            }

            public Builder setPayCurrency(String value) {
                value.getClass();
                this.payCurrency_ = value;
                onChanged();
                return this;
            }

            public Builder clearPayCurrency() {
                this.payCurrency_ = ReqThirdAppsflyerData.getDefaultInstance().getPayCurrency();
                onChanged();
                return this;
            }

            public Builder setPayCurrencyBytes(ByteString value) {
                value.getClass();
                ReqThirdAppsflyerData.checkByteStringIsUtf8(value);
                this.payCurrency_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static ReqThirdAppsflyerData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqThirdAppsflyerData> parser() {
            return PARSER;
        }

        @Override
        public Parser<ReqThirdAppsflyerData> getParserForType() {
            return PARSER;
        }

        @Override
        public ReqThirdAppsflyerData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
