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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class ReqThirdFirebaseDataOuterClass {
    public static final class ReqThirdFirebaseData extends GeneratedMessageV3 implements ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseDataOrBuilder {
        public static final class Builder extends GeneratedMessageV3.Builder<ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder> implements ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseDataOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.class, ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder.class);
            }

            @Override
            protected MapField internalGetMapField(int number) {
                switch(number) {
                case 5:
                    return internalGetStringMap();

                case 6:
                    return internalGetIntMap();

                case 7:
                    return internalGetLongMap();

                case 8:
                    return internalGetBoolMap();

                case 9:
                    return internalGetDoubleMap();

                default:
                    throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            protected MapField internalGetMutableMapField(int number) {
                switch(number) {
                case 5:
                    return internalGetMutableStringMap();

                case 6:
                    return internalGetMutableIntMap();

                case 7:
                    return internalGetMutableLongMap();

                case 8:
                    return internalGetMutableBoolMap();

                case 9:
                    return internalGetMutableDoubleMap();

                default:
                    throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clear() {
                super.clear();
                firebaseEventName_ = 0;
                eventName_ = "";
                payRevenue_ = 0.0D;
                payCurrency_ = "";
                internalGetMutableStringMap().clear();
                internalGetMutableIntMap().clear();
                internalGetMutableLongMap().clear();
                internalGetMutableBoolMap().clear();
                internalGetMutableDoubleMap().clear();
                userId_ = "";
                if (dmaDataBuilder_ == null) {
                    dmaData_ = null;
                } else {
                    dmaData_ = null;
                    dmaDataBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_descriptor;
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData getDefaultInstanceForType() {
                return ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.getDefaultInstance();
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData build() {
                ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                else
                    return result;
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData buildPartial() {
                ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData result = new ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData(this);
                int to_bitField0_ = 0;
                result.firebaseEventName_ = firebaseEventName_;
                result.eventName_ = eventName_;
                result.payRevenue_ = payRevenue_;
                result.payCurrency_ = payCurrency_;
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
                result.userId_ = userId_;
                if (dmaDataBuilder_ == null)
                    result.dmaData_ = dmaData_;
                else
                    result.dmaData_ = dmaDataBuilder_.build();
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clone() {
                return super.clone();
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder mergeFrom(Message other) {
                if(other instanceof ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData)
                    return mergeFrom((ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData)other);
                else
                    super.mergeFrom(other);
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder mergeFrom(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData other) {
                if(other == ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.getDefaultInstance())
                    return this;
                if(other.firebaseEventName_ != 0)
                    setFirebaseEventNameValue(other.getFirebaseEventNameValue());
                if(!other.getEventName().isEmpty()) {
                    eventName_ = other.eventName_;
                    onChanged();
                }
                if(other.getPayRevenue() != 0.0D)
                    setPayRevenue(other.getPayRevenue());
                if(!other.getPayCurrency().isEmpty()) {
                    payCurrency_ = other.payCurrency_;
                    onChanged();
                }
                internalGetMutableStringMap().mergeFrom(other.internalGetStringMap());
                internalGetMutableIntMap().mergeFrom(other.internalGetIntMap());
                internalGetMutableLongMap().mergeFrom(other.internalGetLongMap());
                internalGetMutableBoolMap().mergeFrom(other.internalGetBoolMap());
                internalGetMutableDoubleMap().mergeFrom(other.internalGetDoubleMap());
                if(!other.getUserId().isEmpty()) {
                    userId_ = other.userId_;
                    onChanged();
                }
                if(other.hasDmaData())
                    mergeDmaData(other.getDmaData());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parsedMessage = null;
                try {
                    parsedMessage = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch(InvalidProtocolBufferException e) {
                    parsedMessage = (ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            private int bitField0_;
            private int firebaseEventName_ = 0;
            private Object eventName_ = "";
            private double payRevenue_;
            private Object payCurrency_ = "";
            private MapField<String, String> stringMap_;
            private MapField<String, Integer> intMap_;
            private MapField<String, Long> longMap_;
            private MapField<String, Boolean> boolMap_;
            private MapField<String, Double> doubleMap_;
            private Object userId_ = "";
            private DMADataOuterClass.DMAData dmaData_ = null;
            private SingleFieldBuilderV3<DMADataOuterClass.DMAData, DMADataOuterClass.DMAData.Builder, DMADataOuterClass.DMADataOrBuilder> dmaDataBuilder_;

            private MapField<String, String> internalGetStringMap() {
                if(stringMap_ == null)
                    return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry);
                else
                    return stringMap_;
            }

            private MapField<String, String> internalGetMutableStringMap() {
                onChanged();
                if(stringMap_ == null)
                    stringMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry);
                if(!stringMap_.isMutable())
                    stringMap_ = stringMap_.copy();
                return stringMap_;
            }

            @Override
            public int getStringMapCount() {
                return internalGetStringMap().getMap().size();
            }

            @Override
            public boolean containsStringMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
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
                if(key == null)
                    throw new NullPointerException();
                Map<String, String> map = internalGetStringMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getStringMapOrThrow(String key) {
                if(key == null)
                    throw new NullPointerException();
                Map<String, String> map = internalGetStringMap().getMap();
                if(!map.containsKey(key))
                    throw new IllegalArgumentException();
                else
                    return map.get(key);
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearStringMap() {
                internalGetMutableStringMap().getMutableMap().clear();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder removeStringMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
                    internalGetMutableStringMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String> getMutableStringMap() {
                return internalGetMutableStringMap().getMutableMap();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putStringMap(String key, String value) {
                if(key == null)
                    throw new NullPointerException();
                if(value == null)  {
                    throw new NullPointerException();
                } else {
                    internalGetMutableStringMap().getMutableMap().put(key, value);
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putAllStringMap(Map<String, String> values) {
                internalGetMutableStringMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Integer> internalGetIntMap() {
                if(intMap_ == null)
                    return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry);
                else
                    return intMap_;
            }

            private MapField<String, Integer> internalGetMutableIntMap() {
                onChanged();
                if(intMap_ == null)
                    intMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry);
                if(!intMap_.isMutable())
                    intMap_ = intMap_.copy();
                return intMap_;
            }

            @Override
            public int getIntMapCount() {
                return internalGetIntMap().getMap().size();
            }

            @Override
            public boolean containsIntMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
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
                if(key == null)
                    throw new NullPointerException();
                Map<String, Integer> map = internalGetIntMap().getMap();
                return map.containsKey(key) ? map.get(key).intValue() : defaultValue;
            }

            @Override
            public int getIntMapOrThrow(String key) {
                if(key == null)
                    throw new NullPointerException();
                Map<String, Integer> map = internalGetIntMap().getMap();
                if(!map.containsKey(key))
                    throw new IllegalArgumentException();
                else
                    return map.get(key).intValue();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearIntMap() {
                internalGetMutableIntMap().getMutableMap().clear();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder removeIntMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
                    internalGetMutableIntMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Integer> getMutableIntMap() {
                return internalGetMutableIntMap().getMutableMap();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putIntMap(String key, int value) {
                if(key == null)  {
                    throw new NullPointerException();
                } else {
                    internalGetMutableIntMap().getMutableMap().put(key, Integer.valueOf(value));
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putAllIntMap(Map<String, Integer> values) {
                internalGetMutableIntMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Long> internalGetLongMap() {
                if(longMap_ == null)
                    return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry);
                else
                    return longMap_;
            }

            private MapField<String, Long> internalGetMutableLongMap() {
                onChanged();
                if(longMap_ == null)
                    longMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry);
                if(!longMap_.isMutable())
                    longMap_ = longMap_.copy();
                return longMap_;
            }

            @Override
            public int getLongMapCount() {
                return internalGetLongMap().getMap().size();
            }

            @Override
            public boolean containsLongMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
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
                if(key == null)
                    throw new NullPointerException();
                Map<String, Long> map = internalGetLongMap().getMap();
                return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
            }

            @Override
            public long getLongMapOrThrow(String key) {
                if(key == null)
                    throw new NullPointerException();
                Map<String, Long> map = internalGetLongMap().getMap();
                if(!map.containsKey(key))
                    throw new IllegalArgumentException();
                else
                    return map.get(key).longValue();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearLongMap() {
                internalGetMutableLongMap().getMutableMap().clear();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder removeLongMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
                    internalGetMutableLongMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Long> getMutableLongMap() {
                return internalGetMutableLongMap().getMutableMap();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putLongMap(String key, long value) {
                if(key == null)  {
                    throw new NullPointerException();
                } else {
                    internalGetMutableLongMap().getMutableMap().put(key, Long.valueOf(value));
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putAllLongMap(Map<String, Long> values) {
                internalGetMutableLongMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Boolean> internalGetBoolMap() {
                if(boolMap_ == null)
                    return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry);
                else
                    return boolMap_;
            }

            private MapField<String, Boolean> internalGetMutableBoolMap() {
                onChanged();
                if(boolMap_ == null)
                    boolMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry);
                if(!boolMap_.isMutable())
                    boolMap_ = boolMap_.copy();
                return boolMap_;
            }

            @Override
            public int getBoolMapCount() {
                return internalGetBoolMap().getMap().size();
            }

            @Override
            public boolean containsBoolMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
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
                if(key == null)
                    throw new NullPointerException();
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                return map.containsKey(key) ? map.get(key).booleanValue() : defaultValue;
            }

            @Override
            public boolean getBoolMapOrThrow(String key) {
                if(key == null)
                    throw new NullPointerException();
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                if(!map.containsKey(key))
                    throw new IllegalArgumentException();
                else
                    return map.get(key).booleanValue();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearBoolMap() {
                internalGetMutableBoolMap().getMutableMap().clear();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder removeBoolMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
                    internalGetMutableBoolMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Boolean> getMutableBoolMap() {
                return internalGetMutableBoolMap().getMutableMap();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putBoolMap(String key, boolean value) {
                if(key == null)  {
                    throw new NullPointerException();
                } else {
                    internalGetMutableBoolMap().getMutableMap().put(key, Boolean.valueOf(value));
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putAllBoolMap(Map<String, Boolean> values) {
                internalGetMutableBoolMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Double> internalGetDoubleMap() {
                if(doubleMap_ == null)
                    return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry);
                else
                    return doubleMap_;
            }

            private MapField<String, Double> internalGetMutableDoubleMap() {
                onChanged();
                if(doubleMap_ == null)
                    doubleMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry);
                if(!doubleMap_.isMutable())
                    doubleMap_ = doubleMap_.copy();
                return doubleMap_;
            }

            @Override
            public int getDoubleMapCount() {
                return internalGetDoubleMap().getMap().size();
            }

            @Override
            public boolean containsDoubleMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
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
                if(key == null)
                    throw new NullPointerException();
                Map<String, Double> map = internalGetDoubleMap().getMap();
                return map.containsKey(key) ? map.get(key).doubleValue() : defaultValue;
            }

            @Override
            public double getDoubleMapOrThrow(String key) {
                if(key == null)
                    throw new NullPointerException();
                Map<String, Double> map = internalGetDoubleMap().getMap();
                if(!map.containsKey(key))
                    throw new IllegalArgumentException();
                else
                    return map.get(key).doubleValue();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearDoubleMap() {
                internalGetMutableDoubleMap().getMutableMap().clear();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder removeDoubleMap(String key) {
                if(key == null)
                    throw new NullPointerException();
                else
                    internalGetMutableDoubleMap().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, Double> getMutableDoubleMap() {
                return internalGetMutableDoubleMap().getMutableMap();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putDoubleMap(String key, double value) {
                if(key == null)  {
                    throw new NullPointerException();
                } else {
                    internalGetMutableDoubleMap().getMutableMap().put(key, Double.valueOf(value));
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder putAllDoubleMap(Map<String, Double> values) {
                internalGetMutableDoubleMap().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public int getFirebaseEventNameValue() {
                return firebaseEventName_;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setFirebaseEventNameValue(int value) {
                firebaseEventName_ = value;
                onChanged();
                return this;
            }

            @Override
            public FirebaseEventName getFirebaseEventName() {
                FirebaseEventName result = FirebaseEventName.valueOf(firebaseEventName_);
                return result != null ? result : FirebaseEventName.UNRECOGNIZED;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setFirebaseEventName(FirebaseEventName value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    firebaseEventName_ = value.getNumber();
                    onChanged();
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearFirebaseEventName() {
                firebaseEventName_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getEventName() {
                Object ref = eventName_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    eventName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            @Override
            public ByteString getEventNameBytes() {
                Object ref = eventName_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    eventName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setEventName(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    eventName_ = value;
                    onChanged();
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearEventName() {
                eventName_ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.getDefaultInstance().getEventName();
                onChanged();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setEventNameBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.checkByteStringIsUtf8(value);
                    eventName_ = value;
                    onChanged();
                    return this;
                }
            }

            @Override
            public double getPayRevenue() {
                return payRevenue_;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setPayRevenue(double value) {
                payRevenue_ = value;
                onChanged();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearPayRevenue() {
                payRevenue_ = 0.0D;
                onChanged();
                return this;
            }

            @Override
            public String getPayCurrency() {
                Object ref = payCurrency_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    payCurrency_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            @Override
            public ByteString getPayCurrencyBytes() {
                Object ref = payCurrency_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    payCurrency_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setPayCurrency(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    payCurrency_ = value;
                    onChanged();
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearPayCurrency() {
                payCurrency_ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.getDefaultInstance().getPayCurrency();
                onChanged();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setPayCurrencyBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.checkByteStringIsUtf8(value);
                    payCurrency_ = value;
                    onChanged();
                    return this;
                }
            }

            @Override
            public String getUserId() {
                Object ref = userId_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    userId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            @Override
            public ByteString getUserIdBytes() {
                Object ref = userId_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    userId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setUserId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    userId_ = value;
                    onChanged();
                    return this;
                }
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearUserId() {
                userId_ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setUserIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.checkByteStringIsUtf8(value);
                    userId_ = value;
                    onChanged();
                    return this;
                }
            }

            @Override
            public boolean hasDmaData() {
                return dmaDataBuilder_ != null || dmaData_ != null;
            }

            @Override
            public DMADataOuterClass.DMAData getDmaData() {
                if(dmaDataBuilder_ == null)
                    return dmaData_ == null ? DMADataOuterClass.DMAData.getDefaultInstance() : dmaData_;
                else
                    return dmaDataBuilder_.getMessage();
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setDmaData(DMADataOuterClass.DMAData value) {
                if(dmaDataBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        dmaData_ = value;
                        onChanged();
                    }
                } else {
                    dmaDataBuilder_.setMessage(value);
                }
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder setDmaData(DMADataOuterClass.DMAData.Builder builderForValue) {
                if(dmaDataBuilder_ == null) {
                    dmaData_ = builderForValue.build();
                    onChanged();
                } else {
                    dmaDataBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder mergeDmaData(DMADataOuterClass.DMAData value) {
                if(dmaDataBuilder_ == null) {
                    if(dmaData_ != null)
                        dmaData_ = DMADataOuterClass.DMAData.newBuilder(dmaData_).mergeFrom(value).buildPartial();
                    else
                        dmaData_ = value;
                    onChanged();
                } else {
                    dmaDataBuilder_.mergeFrom(value);
                }
                return this;
            }

            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder clearDmaData() {
                if(dmaDataBuilder_ == null) {
                    dmaData_ = null;
                    onChanged();
                } else {
                    dmaData_ = null;
                    dmaDataBuilder_ = null;
                }
                return this;
            }

            public DMADataOuterClass.DMAData.Builder getDmaDataBuilder() {
                onChanged();
                return getDmaDataFieldBuilder().getBuilder();
            }

            @Override
            public DMADataOuterClass.DMADataOrBuilder getDmaDataOrBuilder() {
                if(dmaDataBuilder_ != null)
                    return dmaDataBuilder_.getMessageOrBuilder();
                else
                    return dmaData_ == null ? DMADataOuterClass.DMAData.getDefaultInstance() : dmaData_;
            }

            private SingleFieldBuilderV3<DMADataOuterClass.DMAData, DMADataOuterClass.DMAData.Builder, DMADataOuterClass.DMADataOrBuilder> getDmaDataFieldBuilder() {
                if(dmaDataBuilder_ == null) {
                    dmaDataBuilder_ = new SingleFieldBuilderV3<>(getDmaData(), getParentForChildren(), isClean());
                    dmaData_ = null;
                }
                return dmaDataBuilder_;
            }
        }


        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqThirdFirebaseData> parser() {
            return PARSER;
        }

        @Override
        public Parser<ReqThirdFirebaseData> getParserForType() {
            return PARSER;
        }

        @Override
        public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ReqThirdFirebaseData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ReqThirdFirebaseData() {
            firebaseEventName_ = 0;
            eventName_ = "";
            payRevenue_ = 0.0D;
            payCurrency_ = "";
            userId_ = "";
        }

        private ReqThirdFirebaseData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null)
                throw new NullPointerException();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                    case 0:
                        done = true;
                        break;

                    case 8:
                        firebaseEventName_ = input.readEnum();
                        break;

                    case 18:
                        eventName_ = input.readStringRequireUtf8();
                        break;

                    case 25:
                        payRevenue_ = input.readDouble();
                        break;

                    case 34:
                        payCurrency_ = input.readStringRequireUtf8();
                        break;

                    case 42: {
                        if((mutable_bitField0_ & 0x10) != 16) {
                            stringMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x10;
                        }
                        MapEntry<String, String> stringMap__ = input.readMessage(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        stringMap_.getMutableMap().put(stringMap__.getKey(), stringMap__.getValue());
                        break;
                    }

                    case 50: {
                        if((mutable_bitField0_ & 0x20) != 32) {
                            intMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x20;
                        }
                        MapEntry<String, Integer> intMap__ = input.readMessage(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        intMap_.getMutableMap().put(intMap__.getKey(), intMap__.getValue());
                        break;
                    }

                    case 58: {
                        if((mutable_bitField0_ & 0x40) != 64) {
                            longMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x40;
                        }
                        MapEntry<String, Long> longMap__ = input.readMessage(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        longMap_.getMutableMap().put(longMap__.getKey(), longMap__.getValue());
                        break;
                    }

                    case 66: {
                        if((mutable_bitField0_ & 0x80) != 128) {
                            boolMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x80;
                        }
                        MapEntry<String, Boolean> boolMap__ = input.readMessage(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        boolMap_.getMutableMap().put(boolMap__.getKey(), boolMap__.getValue());
                        break;
                    }

                    case 74: {
                        if((mutable_bitField0_ & 0x100) != 256) {
                            doubleMap_ = MapField.newMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x100;
                        }
                        MapEntry<String, Double> doubleMap__ = input.readMessage(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        doubleMap_.getMutableMap().put(doubleMap__.getKey(), doubleMap__.getValue());
                        break;
                    }

                    case 82:
                        userId_ = input.readStringRequireUtf8();
                        break;

                    case 90: {
                        DMADataOuterClass.DMAData.Builder subBuilder = null;
                        if(dmaData_ != null)
                            subBuilder = dmaData_.toBuilder();
                        dmaData_ = input.readMessage(DMADataOuterClass.DMAData.parser(), extensionRegistry);
                        if(subBuilder != null) {
                            subBuilder.mergeFrom(dmaData_);
                            dmaData_ = subBuilder.buildPartial();
                        }
                        break;
                    }

                    default:
                        if(!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
            } catch(InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch(IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_descriptor;
        }

        @Override
        protected MapField internalGetMapField(int number) {
            switch(number) {
            case 5:
                return internalGetStringMap();

            case 6:
                return internalGetIntMap();

            case 7:
                return internalGetLongMap();

            case 8:
                return internalGetBoolMap();

            case 9:
                return internalGetDoubleMap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.class, ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.Builder.class);
        }

        @Override
        public int getFirebaseEventNameValue() {
            return firebaseEventName_;
        }

        @Override
        public FirebaseEventName getFirebaseEventName() {
            FirebaseEventName result = FirebaseEventName.valueOf(firebaseEventName_);
            return result != null ? result : FirebaseEventName.UNRECOGNIZED;
        }

        @Override
        public String getEventName() {
            Object ref = eventName_;
            if(ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            eventName_ = s;
            return s;
        }

        @Override
        public ByteString getEventNameBytes() {
            Object ref = eventName_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                eventName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public double getPayRevenue() {
            return payRevenue_;
        }

        @Override
        public String getPayCurrency() {
            Object ref = payCurrency_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                payCurrency_ = s;
                return s;
            }
        }

        @Override
        public ByteString getPayCurrencyBytes() {
            Object ref = payCurrency_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                payCurrency_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        private MapField<String, String> internalGetStringMap() {
            if(stringMap_ == null)
                return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry);
            else
                return stringMap_;
        }

        @Override
        public int getStringMapCount() {
            return internalGetStringMap().getMap().size();
        }

        @Override
        public boolean containsStringMap(String key) {
            if(key == null)
                throw new NullPointerException();
            else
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
            if(key == null)
                throw new NullPointerException();
            Map<String, String> map = internalGetStringMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getStringMapOrThrow(String key) {
            if(key == null)
                throw new NullPointerException();
            Map<String, String> map = internalGetStringMap().getMap();
            if(!map.containsKey(key))
                throw new IllegalArgumentException();
            else
                return map.get(key);
        }

        private MapField<String, Integer> internalGetIntMap() {
            if(intMap_ == null)
                return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry);
            else
                return intMap_;
        }

        @Override
        public int getIntMapCount() {
            return internalGetIntMap().getMap().size();
        }

        @Override
        public boolean containsIntMap(String key) {
            if(key == null)
                throw new NullPointerException();
            else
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
            if(key == null)
                throw new NullPointerException();
            Map<String, Integer> map = internalGetIntMap().getMap();
            return map.containsKey(key) ? map.get(key).intValue() : defaultValue;
        }

        @Override
        public int getIntMapOrThrow(String key) {
            if(key == null)
                throw new NullPointerException();
            Map<String, Integer> map = internalGetIntMap().getMap();
            if(!map.containsKey(key))
                throw new IllegalArgumentException();
            else
                return map.get(key).intValue();
        }

        private MapField<String, Long> internalGetLongMap() {
            if(longMap_ == null)
                return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry);
            else
                return longMap_;
        }

        @Override
        public int getLongMapCount() {
            return internalGetLongMap().getMap().size();
        }

        @Override
        public boolean containsLongMap(String key) {
            if(key == null)
                throw new NullPointerException();
            else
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
            if(key == null)
                throw new NullPointerException();
            Map<String, Long> map = internalGetLongMap().getMap();
            return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
        }

        @Override
        public long getLongMapOrThrow(String key) {
            if(key == null)
                throw new NullPointerException();
            Map<String, Long> map = internalGetLongMap().getMap();
            if(!map.containsKey(key))
                throw new IllegalArgumentException();
            else
                return map.get(key).longValue();
        }

        private MapField<String, Boolean> internalGetBoolMap() {
            if(boolMap_ == null)
                return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry);
            else
                return boolMap_;
        }

        @Override
        public int getBoolMapCount() {
            return internalGetBoolMap().getMap().size();
        }

        @Override
        public boolean containsBoolMap(String key) {
            if(key == null)
                throw new NullPointerException();
            else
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
            if(key == null)
                throw new NullPointerException();
            Map<String, Boolean> map = internalGetBoolMap().getMap();
            return map.containsKey(key) ? map.get(key).booleanValue() : defaultValue;
        }

        @Override
        public boolean getBoolMapOrThrow(String key) {
            if(key == null)
                throw new NullPointerException();
            Map<String, Boolean> map = internalGetBoolMap().getMap();
            if(!map.containsKey(key))
                throw new IllegalArgumentException();
            else
                return map.get(key).booleanValue();
        }

        private MapField<String, Double> internalGetDoubleMap() {
            if(doubleMap_ == null)
                return MapField.emptyMapField(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry);
            else
                return doubleMap_;
        }

        @Override
        public int getDoubleMapCount() {
            return internalGetDoubleMap().getMap().size();
        }

        @Override
        public boolean containsDoubleMap(String key) {
            if(key == null)
                throw new NullPointerException();
            else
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
            if(key == null)
                throw new NullPointerException();
            Map<String, Double> map = internalGetDoubleMap().getMap();
            return map.containsKey(key) ? map.get(key).doubleValue() : defaultValue;
        }

        @Override
        public double getDoubleMapOrThrow(String key) {
            if(key == null)
                throw new NullPointerException();
            Map<String, Double> map = internalGetDoubleMap().getMap();
            if(!map.containsKey(key))
                throw new IllegalArgumentException();
            else
                return map.get(key).doubleValue();
        }

        @Override
        public String getUserId() {
            Object ref = userId_;
            if(ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            userId_ = s;
            return s;
        }

        @Override
        public ByteString getUserIdBytes() {
            Object ref = userId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasDmaData() {
            return dmaData_ != null;
        }

        @Override
        public DMADataOuterClass.DMAData getDmaData() {
            return dmaData_ == null ? DMADataOuterClass.DMAData.getDefaultInstance() : dmaData_;
        }

        @Override
        public DMADataOuterClass.DMADataOrBuilder getDmaDataOrBuilder() {
            return getDmaData();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1)
                return true;
            if(isInitialized == 0)
                return false;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if(firebaseEventName_ != FirebaseEventName.SCREEN_VIEW.getNumber())
                codedOutputStream.writeEnum(1, firebaseEventName_);
            if(!getEventNameBytes().isEmpty())
                GeneratedMessageV3.writeString(codedOutputStream, 2, eventName_);
            if(payRevenue_ != 0.0D)
                codedOutputStream.writeDouble(3, payRevenue_);
            if(!getPayCurrencyBytes().isEmpty())
                GeneratedMessageV3.writeString(codedOutputStream, 4, payCurrency_);
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetStringMap(), ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry, 5);
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetIntMap(), ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry, 6);
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetLongMap(), ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry, 7);
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetBoolMap(), ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry, 8);
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetDoubleMap(), ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry, 9);
            if(!getUserIdBytes().isEmpty())
                GeneratedMessageV3.writeString(codedOutputStream, 10, userId_);
            if(dmaData_ != null)
                codedOutputStream.writeMessage(11, getDmaData());
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(firebaseEventName_ != FirebaseEventName.SCREEN_VIEW.getNumber())
                    size += CodedOutputStream.computeEnumSize(1, firebaseEventName_);
                if(!getEventNameBytes().isEmpty())
                    size += GeneratedMessageV3.computeStringSize(2, eventName_);
                if(payRevenue_ != 0.0D)
                    size += CodedOutputStream.computeDoubleSize(3, payRevenue_);
                if(!getPayCurrencyBytes().isEmpty())
                    size += GeneratedMessageV3.computeStringSize(4, payCurrency_);
                for(Map.Entry<String, String> entry : internalGetStringMap().getMap().entrySet()) {
                    MapEntry<String, String> stringMap__ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.StringMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(5, stringMap__);
                }

                for(Map.Entry<String, Integer> entry : internalGetIntMap().getMap().entrySet()) {
                    MapEntry<String, Integer> intMap__ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.IntMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(6, intMap__);
                }

                for(Map.Entry<String, Long> entry : internalGetLongMap().getMap().entrySet()) {
                    MapEntry<String, Long> longMap__ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.LongMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(7, longMap__);
                }

                for(Map.Entry<String, Boolean> entry : internalGetBoolMap().getMap().entrySet()) {
                    MapEntry<String, Boolean> boolMap__ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.BoolMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(8, boolMap__);
                }

                for(Map.Entry<String, Double> entry : internalGetDoubleMap().getMap().entrySet()) {
                    MapEntry<String, Double> doubleMap__ = ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.DoubleMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(9, doubleMap__);
                }

                if(!getUserIdBytes().isEmpty())
                    size += GeneratedMessageV3.computeStringSize(10, userId_);
                if(dmaData_ != null)
                    size += CodedOutputStream.computeMessageSize(11, getDmaData());
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this)
                return true;
            if(!(obj instanceof ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData))
                return super.equals(obj);
            ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData other = (ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData)obj;
            boolean result = true;
            result = result && firebaseEventName_ == other.firebaseEventName_;
            result = result && getEventName().equals(other.getEventName());
            result = result && Double.doubleToLongBits(getPayRevenue()) == Double.doubleToLongBits(other.getPayRevenue());
            result = result && getPayCurrency().equals(other.getPayCurrency());
            result = result && internalGetStringMap().equals(other.internalGetStringMap());
            result = result && internalGetIntMap().equals(other.internalGetIntMap());
            result = result && internalGetLongMap().equals(other.internalGetLongMap());
            result = result && internalGetBoolMap().equals(other.internalGetBoolMap());
            result = result && internalGetDoubleMap().equals(other.internalGetDoubleMap());
            result = result && getUserId().equals(other.getUserId());
            result = result && hasDmaData() == other.hasDmaData();
            if(hasDmaData())
                result = result && getDmaData().equals(other.getDmaData());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if(memoizedHashCode != 0)
                return memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + firebaseEventName_;
            hash = 37 * hash + 2;
            hash = 53 * hash + getEventName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getPayRevenue()));
            hash = 37 * hash + 4;
            hash = 53 * hash + getPayCurrency().hashCode();
            if(!internalGetStringMap().getMap().isEmpty()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + internalGetStringMap().hashCode();
            }
            if(!internalGetIntMap().getMap().isEmpty()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + internalGetIntMap().hashCode();
            }
            if(!internalGetLongMap().getMap().isEmpty()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + internalGetLongMap().hashCode();
            }
            if(!internalGetBoolMap().getMap().isEmpty()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + internalGetBoolMap().hashCode();
            }
            if(!internalGetDoubleMap().getMap().isEmpty()) {
                hash = 37 * hash + 9;
                hash = 53 * hash + internalGetDoubleMap().hashCode();
            }
            hash = 37 * hash + 10;
            hash = 53 * hash + getUserId().hashCode();
            if(hasDmaData()) {
                hash = 37 * hash + 11;
                hash = 53 * hash + getDmaData().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this != DEFAULT_INSTANCE ? (new Builder()).mergeFrom(this) : new Builder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final int FIREBASEEVENTNAME_FIELD_NUMBER = 1;
        private int firebaseEventName_;
        public static final int EVENTNAME_FIELD_NUMBER = 2;
        private volatile Object eventName_;
        public static final int PAYREVENUE_FIELD_NUMBER = 3;
        private double payRevenue_;
        public static final int PAYCURRENCY_FIELD_NUMBER = 4;
        private volatile Object payCurrency_;
        public static final int STRINGMAP_FIELD_NUMBER = 5;
        private MapField<String, String> stringMap_;
        public static final int INTMAP_FIELD_NUMBER = 6;
        private MapField<String, Integer> intMap_;
        public static final int LONGMAP_FIELD_NUMBER = 7;
        private MapField<String, Long> longMap_;
        public static final int BOOLMAP_FIELD_NUMBER = 8;
        private MapField<String, Boolean> boolMap_;
        public static final int DOUBLEMAP_FIELD_NUMBER = 9;
        private MapField<String, Double> doubleMap_;
        public static final int USERID_FIELD_NUMBER = 10;
        private volatile Object userId_;
        public static final int DMADATA_FIELD_NUMBER = 11;
        private DMADataOuterClass.DMAData dmaData_;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private static final ReqThirdFirebaseData DEFAULT_INSTANCE = new ReqThirdFirebaseData();
        private static final Parser<ReqThirdFirebaseData> PARSER = new AbstractParser<ReqThirdFirebaseData>() {

            @Override
            public ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData(input, extensionRegistry);
            }

        }
;

        private static final class StringMapDefaultEntryHolder {

            static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_StringMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }


        private static final class IntMapDefaultEntryHolder {

            static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_IntMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, Integer.valueOf(0));
        }


        private static final class LongMapDefaultEntryHolder {

            static final MapEntry<String, Long> defaultEntry = MapEntry.newDefaultInstance(ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_LongMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, Long.valueOf(0L));
        }


        private static final class BoolMapDefaultEntryHolder {

            static final MapEntry<String, Boolean> defaultEntry = MapEntry.newDefaultInstance(ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_BoolMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.BOOL, Boolean.valueOf(false));
        }


        private static final class DoubleMapDefaultEntryHolder {

            static final MapEntry<String, Double> defaultEntry = MapEntry.newDefaultInstance(ReqThirdFirebaseDataOuterClass.internal_static_ReqThirdFirebaseData_DoubleMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.DOUBLE, Double.valueOf(0.0D));
        }

    }

    public static interface ReqThirdFirebaseDataOrBuilder extends MessageOrBuilder {

        public abstract int getFirebaseEventNameValue();

        public abstract FirebaseEventName getFirebaseEventName();

        public abstract String getEventName();

        public abstract ByteString getEventNameBytes();

        public abstract double getPayRevenue();

        public abstract String getPayCurrency();

        public abstract ByteString getPayCurrencyBytes();

        public abstract int getStringMapCount();

        public abstract boolean containsStringMap(String s);

        public abstract Map<String, String> getStringMapMap();

        @Deprecated
        public abstract Map<String, String> getStringMap();

        public abstract String getStringMapOrDefault(String s, String s1);

        public abstract String getStringMapOrThrow(String s);

        public abstract int getIntMapCount();

        public abstract boolean containsIntMap(String s);

        public abstract Map<String, Integer> getIntMapMap();

        @Deprecated
        public abstract Map<String, Integer> getIntMap();

        public abstract int getIntMapOrDefault(String s, int i);

        public abstract int getIntMapOrThrow(String s);

        public abstract int getLongMapCount();

        public abstract boolean containsLongMap(String s);

        public abstract Map<String, Long> getLongMapMap();

        @Deprecated
        public abstract Map<String, Long> getLongMap();

        public abstract long getLongMapOrDefault(String s, long l);

        public abstract long getLongMapOrThrow(String s);

        public abstract int getBoolMapCount();

        public abstract boolean containsBoolMap(String s);

        public abstract Map<String, Boolean> getBoolMapMap();

        @Deprecated
        public abstract Map<String, Boolean> getBoolMap();

        public abstract boolean getBoolMapOrDefault(String s, boolean flag);

        public abstract boolean getBoolMapOrThrow(String s);

        public abstract int getDoubleMapCount();

        public abstract boolean containsDoubleMap(String s);

        public abstract Map<String, Double> getDoubleMapMap();

        @Deprecated
        public abstract Map<String, Double> getDoubleMap();

        public abstract double getDoubleMapOrDefault(String s, double d);

        public abstract double getDoubleMapOrThrow(String s);

        public abstract String getUserId();

        public abstract ByteString getUserIdBytes();

        public abstract boolean hasDmaData();

        public abstract DMADataOuterClass.DMAData getDmaData();

        public abstract DMADataOuterClass.DMADataOrBuilder getDmaDataOrBuilder();
    }

    public enum FirebaseEventName implements ProtocolMessageEnum {
        SCREEN_VIEW(0),
        UNRECOGNIZED(-1);

        public final int getNumber() {
            if(this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            else
                return value;
        }

        @Deprecated
        public static FirebaseEventName valueOf(int value) {
            return forNumber(value);
        }

        public static FirebaseEventName forNumber(int value) {
            switch(value) {
            case 0:
                return SCREEN_VIEW;
            }
            return null;
        }

        public static Internal.EnumLiteMap<FirebaseEventName> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ReqThirdFirebaseDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static FirebaseEventName valueOf(Descriptors.EnumValueDescriptor desc) {
            if(desc.getType() != getDescriptor())
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            if(desc.getIndex() == -1)
                return UNRECOGNIZED;
            else
                return VALUES[desc.getIndex()];
        }

        private final int value;
        public static final int SCREEN_VIEW_VALUE = 0;
        private static final FirebaseEventName VALUES[] = values();
        private static final Internal.EnumLiteMap<FirebaseEventName> internalValueMap = new Internal.EnumLiteMap<FirebaseEventName>() {

            @Override
            public FirebaseEventName findValueByNumber(int number) {
                return FirebaseEventName.forNumber(number);
            }

        }
;

        FirebaseEventName(int value) {
            this.value = value;
        }
    }


    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_StringMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_StringMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_IntMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_IntMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_LongMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_LongMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_BoolMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_BoolMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFirebaseData_DoubleMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFirebaseData_DoubleMapEntry_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private ReqThirdFirebaseDataOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static
    {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom((new String[] {
            "\n\u001aReqThirdFirebaseData.proto\u001a\rDMAData.proto\"\u00ae\u0005\n\u0014ReqThirdFirebaseData\u0012-\n\u0011firebaseEventName\u0018\u0001 \u0001(\u000e2\u0012.FirebaseEventName\u0012\u0011\n\teventName\u0018\u0002 \u0001(\t\u0012\u0012\n\npayRevenue\u0018\u0003 \u0001(\u0001\u0012\u0013\n\u000bpayCurrency\u0018\u0004 \u0001(\t\u00127\n\tstringMap\u0018\u0005 \u0003(\u000b2$.ReqThirdFirebaseData.StringMapEntry\u00121\n\u0006intMap\u0018\u0006 \u0003(\u000b2!.ReqThirdFirebaseData.IntMapEntry\u00123\n\u0007longMap\u0018\u0007 \u0003(\u000b2\".ReqThirdFirebaseData.LongMapEntry\u00123\n\u0007boolMap\u0018\b \u0003(\u000b2\".ReqThirdFirebaseData.BoolMapEntry\u00127\n\tdoubleMap\u0018\t \u0003(\u000b2$.ReqThirdFirebaseData.DoubleMapEntry\u0012\u000e\n\u0006userId\u0018\n \u0001(\t\u0012\u0019\n\u0007dmaData\u0018\u000b \u0001(\u000b2\b.DMAData\u001a0\n\u000eStringMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a-\n\u000bIntMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001\u001a.\n\fLongMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0003:\u00028\u0001\u001a.\n\fBoolMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\b:\u00028\u0001\u001a0\n\u000eDoubleMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0001:\u00028\u0001*$\n\u0011FirebaseEventName\u0012\u000f\n\u000bSCREEN_VIEW\u0010\0BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"
        }), new Descriptors.FileDescriptor[] {
            DMADataOuterClass.getDescriptor()
        }, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                descriptor = root;
                return null;
            }

        }
);
        internal_static_ReqThirdFirebaseData_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReqThirdFirebaseData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_descriptor, new String[] {
            "FirebaseEventName", "EventName", "PayRevenue", "PayCurrency", "StringMap", "IntMap", "LongMap", "BoolMap", "DoubleMap", "UserId", 
            "DmaData"
        });
        internal_static_ReqThirdFirebaseData_StringMapEntry_descriptor = internal_static_ReqThirdFirebaseData_descriptor.getNestedTypes().get(0);
        internal_static_ReqThirdFirebaseData_StringMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_StringMapEntry_descriptor, new String[] {
            "Key", "Value"
        });
        internal_static_ReqThirdFirebaseData_IntMapEntry_descriptor = internal_static_ReqThirdFirebaseData_descriptor.getNestedTypes().get(1);
        internal_static_ReqThirdFirebaseData_IntMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_IntMapEntry_descriptor, new String[] {
            "Key", "Value"
        });
        internal_static_ReqThirdFirebaseData_LongMapEntry_descriptor = internal_static_ReqThirdFirebaseData_descriptor.getNestedTypes().get(2);
        internal_static_ReqThirdFirebaseData_LongMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_LongMapEntry_descriptor, new String[] {
            "Key", "Value"
        });
        internal_static_ReqThirdFirebaseData_BoolMapEntry_descriptor = internal_static_ReqThirdFirebaseData_descriptor.getNestedTypes().get(3);
        internal_static_ReqThirdFirebaseData_BoolMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_BoolMapEntry_descriptor, new String[] {
            "Key", "Value"
        });
        internal_static_ReqThirdFirebaseData_DoubleMapEntry_descriptor = internal_static_ReqThirdFirebaseData_descriptor.getNestedTypes().get(4);
        internal_static_ReqThirdFirebaseData_DoubleMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFirebaseData_DoubleMapEntry_descriptor, new String[] {
            "Key", "Value"
        });
        DMADataOuterClass.getDescriptor();
    }
}
