package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat.FieldType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class ReqThirdTiktokDataOuterClass {
   private static final Descriptor internal_static_ReqThirdTiktokData_BoolMapEntry_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_BoolMapEntry_fieldAccessorTable;
   private static final Descriptor internal_static_ReqThirdTiktokData_DoubleMapEntry_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_DoubleMapEntry_fieldAccessorTable;
   private static final Descriptor internal_static_ReqThirdTiktokData_IntMapEntry_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_IntMapEntry_fieldAccessorTable;
   private static final Descriptor internal_static_ReqThirdTiktokData_LongMapEntry_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_LongMapEntry_fieldAccessorTable;
   private static final Descriptor internal_static_ReqThirdTiktokData_StringMapEntry_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_StringMapEntry_fieldAccessorTable;
   private static final Descriptor internal_static_ReqThirdTiktokData_descriptor;
   private static final FieldAccessorTable internal_static_ReqThirdTiktokData_fieldAccessorTable;
   private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u0018ReqThirdTiktokData.proto\"\u00ad\u0005\n\u0012ReqThirdTiktokData\u0012)\n\u000ftiktokEventName\u0018\u0001 \u0001(\u000e2\u0010.TiktokEventName\u0012\u0011\n\teventName\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007eventId\u0018\u0003 \u0001(\t\u00125\n\tstringMap\u0018\u0004 \u0003(\u000b2\".ReqThirdTiktokData.StringMapEntry\u0012/\n\u0006intMap\u0018\u0005 \u0003(\u000b2\u001f.ReqThirdTiktokData.IntMapEntry\u00121\n\u0007longMap\u0018\u0006 \u0003(\u000b2 .ReqThirdTiktokData.LongMapEntry\u00121\n\u0007boolMap\u0018\u0007 \u0003(\u000b2 .ReqThirdTiktokData.BoolMapEntry\u00125\n\tdoubleMap\u0018\b \u0003(\u000b2\".ReqThirdTiktokData.DoubleMapEntry\u0012\u0012\n\nexternalId\u0018\t \u0001(\t\u0012\u0018\n\u0010externalUserName\u0018\n \u0001(\t\u0012\u0013\n\u000bphoneNumber\u0018\u000b \u0001(\t\u0012\r\n\u0005email\u0018\f \u0001(\t\u001a0\n\u000eStringMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a-\n\u000bIntMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001\u001a.\n\fLongMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0003:\u00028\u0001\u001a.\n\fBoolMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\b:\u00028\u0001\u001a0\n\u000eDoubleMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0001:\u00028\u0001*\u00cb\u0001\n\u000fTiktokEventName\u0012\u0014\n\u0010CompleteTutorial\u0010\u0000\u0012\u0010\n\fRegistration\u0010\u0001\u0012\t\n\u0005Login\u0010\u0002\u0012\u0010\n\fAchieveLevel\u0010\u0003\u0012\u000e\n\nCreateRole\u0010\u0004\u0012\f\n\bCheckout\u0010\u0005\u0012\u0015\n\u0011UnlockAchievement\u0010\u0006\u0012\u000f\n\u000bCreateGroup\u0010\u0007\u0012\r\n\tJoinGroup\u0010\b\u0012\u0010\n\fSpendCredits\u0010\t\u0012\f\n\bpurchase\u0010\nBG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
      InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            ReqThirdTiktokDataOuterClass.descriptor = root;
            return null;
         }
      };
      com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
      internal_static_ReqThirdTiktokData_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_ReqThirdTiktokData_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_descriptor, new String[]{"TiktokEventName", "EventName", "EventId", "StringMap", "IntMap", "LongMap", "BoolMap", "DoubleMap", "ExternalId", "ExternalUserName", "PhoneNumber", "Email"});
      internal_static_ReqThirdTiktokData_StringMapEntry_descriptor = (Descriptor)internal_static_ReqThirdTiktokData_descriptor.getNestedTypes().get(0);
      internal_static_ReqThirdTiktokData_StringMapEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_StringMapEntry_descriptor, new String[]{"Key", "Value"});
      internal_static_ReqThirdTiktokData_IntMapEntry_descriptor = (Descriptor)internal_static_ReqThirdTiktokData_descriptor.getNestedTypes().get(1);
      internal_static_ReqThirdTiktokData_IntMapEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_IntMapEntry_descriptor, new String[]{"Key", "Value"});
      internal_static_ReqThirdTiktokData_LongMapEntry_descriptor = (Descriptor)internal_static_ReqThirdTiktokData_descriptor.getNestedTypes().get(2);
      internal_static_ReqThirdTiktokData_LongMapEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_LongMapEntry_descriptor, new String[]{"Key", "Value"});
      internal_static_ReqThirdTiktokData_BoolMapEntry_descriptor = (Descriptor)internal_static_ReqThirdTiktokData_descriptor.getNestedTypes().get(3);
      internal_static_ReqThirdTiktokData_BoolMapEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_BoolMapEntry_descriptor, new String[]{"Key", "Value"});
      internal_static_ReqThirdTiktokData_DoubleMapEntry_descriptor = (Descriptor)internal_static_ReqThirdTiktokData_descriptor.getNestedTypes().get(4);
      internal_static_ReqThirdTiktokData_DoubleMapEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_ReqThirdTiktokData_DoubleMapEntry_descriptor, new String[]{"Key", "Value"});
   }

   private ReqThirdTiktokDataOuterClass() {
   }

   public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static enum TiktokEventName implements ProtocolMessageEnum {
      CompleteTutorial(0),
      Registration(1),
      Login(2),
      AchieveLevel(3),
      CreateRole(4),
      Checkout(5),
      UnlockAchievement(6),
      CreateGroup(7),
      JoinGroup(8),
      SpendCredits(9),
      purchase(10),
      UNRECOGNIZED(-1);

      public static final int AchieveLevel_VALUE = 3;
      public static final int Checkout_VALUE = 5;
      public static final int CompleteTutorial_VALUE = 0;
      public static final int CreateGroup_VALUE = 7;
      public static final int CreateRole_VALUE = 4;
      public static final int JoinGroup_VALUE = 8;
      public static final int Login_VALUE = 2;
      public static final int Registration_VALUE = 1;
      public static final int SpendCredits_VALUE = 9;
      public static final int UnlockAchievement_VALUE = 6;
      public static final int purchase_VALUE = 10;
      private static final TiktokEventName[] VALUES = values();
      private static final EnumLiteMap<TiktokEventName> internalValueMap = new EnumLiteMap<TiktokEventName>() {
         public TiktokEventName findValueByNumber(int number) {
            return TiktokEventName.forNumber(number);
         }
      };
      private final int value;

      private TiktokEventName(int value) {
         this.value = value;
      }

      @Deprecated
      public static TiktokEventName valueOf(int value) {
         return forNumber(value);
      }

      public static TiktokEventName forNumber(int value) {
         switch(value) {
         case 0:
            return CompleteTutorial;
         case 1:
            return Registration;
         case 2:
            return Login;
         case 3:
            return AchieveLevel;
         case 4:
            return CreateRole;
         case 5:
            return Checkout;
         case 6:
            return UnlockAchievement;
         case 7:
            return CreateGroup;
         case 8:
            return JoinGroup;
         case 9:
            return SpendCredits;
         case 10:
            return purchase;
         default:
            return null;
         }
      }

      public static EnumLiteMap<TiktokEventName> internalGetValueMap() {
         return internalValueMap;
      }

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public final EnumValueDescriptor getValueDescriptor() {
         return (EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
      }

      public final EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      public static final EnumDescriptor getDescriptor() {
         return (EnumDescriptor)ReqThirdTiktokDataOuterClass.getDescriptor().getEnumTypes().get(0);
      }

      public static TiktokEventName valueOf(EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         }
      }
   }

   public interface ReqThirdTiktokDataOrBuilder extends MessageOrBuilder {
      String getEmail();

      ByteString getEmailBytes();

      String getEventId();

      ByteString getEventIdBytes();

      String getEventName();

      ByteString getEventNameBytes();

      String getExternalId();

      ByteString getExternalIdBytes();

      String getExternalUserName();

      ByteString getExternalUserNameBytes();

      int getBoolMapCount();

      boolean containsBoolMap(String key);

      @Deprecated
      Map<String, Boolean> getBoolMap();

      Map<String, Boolean> getBoolMapMap();

      boolean getBoolMapOrDefault(String key, boolean defaultValue);

      boolean getBoolMapOrThrow(String key);

      int getDoubleMapCount();

      boolean containsDoubleMap(String key);

      @Deprecated
      Map<String, Double> getDoubleMap();

      Map<String, Double> getDoubleMapMap();

      double getDoubleMapOrDefault(String key, double defaultValue);

      double getDoubleMapOrThrow(String key);

      int getIntMapCount();

      boolean containsIntMap(String key);

      @Deprecated
      Map<String, Integer> getIntMap();

      Map<String, Integer> getIntMapMap();

      int getIntMapOrDefault(String key, int defaultValue);

      int getIntMapOrThrow(String key);

      int getLongMapCount();

      boolean containsLongMap(String key);

      @Deprecated
      Map<String, Long> getLongMap();

      Map<String, Long> getLongMapMap();

      long getLongMapOrDefault(String key, long defaultValue);

      long getLongMapOrThrow(String key);

      String getPhoneNumber();

      ByteString getPhoneNumberBytes();

      int getStringMapCount();

      boolean containsStringMap(String key);

      @Deprecated
      Map<String, String> getStringMap();

      Map<String, String> getStringMapMap();

      String getStringMapOrDefault(String key, String defaultValue);

      String getStringMapOrThrow(String key);

      int getTiktokEventNameValue();

      TiktokEventName getTiktokEventName();
   }

   public static final class ReqThirdTiktokData extends GeneratedMessageV3 implements ReqThirdTiktokDataOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int TIKTOKEVENTNAME_FIELD_NUMBER = 1;
      private int tiktokEventName_;
      public static final int EVENTNAME_FIELD_NUMBER = 2;
      private volatile Object eventName_;
      public static final int EVENTID_FIELD_NUMBER = 3;
      private volatile Object eventId_;
      public static final int STRINGMAP_FIELD_NUMBER = 4;
      private MapField<String, String> stringMap_;
      public static final int INTMAP_FIELD_NUMBER = 5;
      private MapField<String, Integer> intMap_;
      public static final int LONGMAP_FIELD_NUMBER = 6;
      private MapField<String, Long> longMap_;
      public static final int BOOLMAP_FIELD_NUMBER = 7;
      private MapField<String, Boolean> boolMap_;
      public static final int DOUBLEMAP_FIELD_NUMBER = 8;
      private MapField<String, Double> doubleMap_;
      public static final int EXTERNALID_FIELD_NUMBER = 9;
      private volatile Object externalId_;
      public static final int EXTERNALUSERNAME_FIELD_NUMBER = 10;
      private volatile Object externalUserName_;
      public static final int PHONENUMBER_FIELD_NUMBER = 11;
      private volatile Object phoneNumber_;
      public static final int EMAIL_FIELD_NUMBER = 12;
      private volatile Object email_;
      private byte memoizedIsInitialized;
      private static final ReqThirdTiktokData DEFAULT_INSTANCE = new ReqThirdTiktokData();
      private static final Parser<ReqThirdTiktokData> PARSER = new AbstractParser<ReqThirdTiktokData>() {
         public ReqThirdTiktokData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ReqThirdTiktokData(input, extensionRegistry);
         }
      };

      private ReqThirdTiktokData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private ReqThirdTiktokData() {
         this.memoizedIsInitialized = -1;
         this.tiktokEventName_ = 0;
         this.eventName_ = "";
         this.eventId_ = "";
         this.externalId_ = "";
         this.externalUserName_ = "";
         this.phoneNumber_ = "";
         this.email_ = "";
      }

      public static final Descriptor getDescriptor() {
         return ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_descriptor;
      }

      private ReqThirdTiktokData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.tiktokEventName_ = input.readEnum();
                     break;
                  case 18:
                     this.eventName_ = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.eventId_ = input.readStringRequireUtf8();
                     break;
                  case 34:
                     if ((mutable_bitField0_ & 8) != 8) {
                        this.stringMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry);
                        mutable_bitField0_ |= 8;
                     }

                     MapEntry<String, String> stringMap__ = (MapEntry)input.readMessage(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                     this.stringMap_.getMutableMap().put(stringMap__.getKey(), stringMap__.getValue());
                     break;
                  case 42:
                     if ((mutable_bitField0_ & 16) != 16) {
                        this.intMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry);
                        mutable_bitField0_ |= 16;
                     }

                     MapEntry<String, Integer> intMap__ = (MapEntry)input.readMessage(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                     this.intMap_.getMutableMap().put(intMap__.getKey(), intMap__.getValue());
                     break;
                  case 50:
                     if ((mutable_bitField0_ & 32) != 32) {
                        this.longMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry);
                        mutable_bitField0_ |= 32;
                     }

                     MapEntry<String, Long> longMap__ = (MapEntry)input.readMessage(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                     this.longMap_.getMutableMap().put(longMap__.getKey(), longMap__.getValue());
                     break;
                  case 58:
                     if ((mutable_bitField0_ & 64) != 64) {
                        this.boolMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry);
                        mutable_bitField0_ |= 64;
                     }

                     MapEntry<String, Boolean> boolMap__ = (MapEntry)input.readMessage(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                     this.boolMap_.getMutableMap().put(boolMap__.getKey(), boolMap__.getValue());
                     break;
                  case 66:
                     if ((mutable_bitField0_ & 128) != 128) {
                        this.doubleMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry);
                        mutable_bitField0_ |= 128;
                     }

                     MapEntry<String, Double> doubleMap__ = (MapEntry)input.readMessage(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                     this.doubleMap_.getMutableMap().put(doubleMap__.getKey(), doubleMap__.getValue());
                     break;
                  case 74:
                     this.externalId_ = input.readStringRequireUtf8();
                     break;
                  case 82:
                     this.externalUserName_ = input.readStringRequireUtf8();
                     break;
                  case 90:
                     this.phoneNumber_ = input.readStringRequireUtf8();
                     break;
                  case 98:
                     this.email_ = input.readStringRequireUtf8();
                     break;
                  default:
                     if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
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
      }

      protected MapField internalGetMapField(int number) {
         switch(number) {
         case 4:
            return this.internalGetStringMap();
         case 5:
            return this.internalGetIntMap();
         case 6:
            return this.internalGetLongMap();
         case 7:
            return this.internalGetBoolMap();
         case 8:
            return this.internalGetDoubleMap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdTiktokData.class, ReqThirdTiktokData.Builder.class);
      }

      public int getTiktokEventNameValue() {
         return this.tiktokEventName_;
      }

      public TiktokEventName getTiktokEventName() {
         TiktokEventName result = TiktokEventName.valueOf(this.tiktokEventName_);
         return result == null ? TiktokEventName.UNRECOGNIZED : result;
      }

      public String getEventName() {
         Object ref = this.eventName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.eventName_ = s;
            return s;
         }
      }

      public ByteString getEventNameBytes() {
         Object ref = this.eventName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.eventName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getEventId() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.eventId_ = s;
            return s;
         }
      }

      public ByteString getEventIdBytes() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.eventId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      private MapField<String, String> internalGetStringMap() {
         return this.stringMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry) : this.stringMap_;
      }

      public int getStringMapCount() {
         return this.internalGetStringMap().getMap().size();
      }

      public boolean containsStringMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetStringMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, String> getStringMap() {
         return this.getStringMapMap();
      }

      public Map<String, String> getStringMapMap() {
         return this.internalGetStringMap().getMap();
      }

      public String getStringMapOrDefault(String key, String defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, String> map = this.internalGetStringMap().getMap();
            return map.containsKey(key) ? (String)map.get(key) : defaultValue;
         }
      }

      public String getStringMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, String> map = this.internalGetStringMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (String)map.get(key);
            }
         }
      }

      private MapField<String, Integer> internalGetIntMap() {
         return this.intMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry) : this.intMap_;
      }

      public int getIntMapCount() {
         return this.internalGetIntMap().getMap().size();
      }

      public boolean containsIntMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetIntMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, Integer> getIntMap() {
         return this.getIntMapMap();
      }

      public Map<String, Integer> getIntMapMap() {
         return this.internalGetIntMap().getMap();
      }

      public int getIntMapOrDefault(String key, int defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetIntMap().getMap();
            return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
         }
      }

      public int getIntMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetIntMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Integer)map.get(key);
            }
         }
      }

      private MapField<String, Long> internalGetLongMap() {
         return this.longMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry) : this.longMap_;
      }

      public int getLongMapCount() {
         return this.internalGetLongMap().getMap().size();
      }

      public boolean containsLongMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetLongMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, Long> getLongMap() {
         return this.getLongMapMap();
      }

      public Map<String, Long> getLongMapMap() {
         return this.internalGetLongMap().getMap();
      }

      public long getLongMapOrDefault(String key, long defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Long> map = this.internalGetLongMap().getMap();
            return map.containsKey(key) ? (Long)map.get(key) : defaultValue;
         }
      }

      public long getLongMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Long> map = this.internalGetLongMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Long)map.get(key);
            }
         }
      }

      private MapField<String, Boolean> internalGetBoolMap() {
         return this.boolMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry) : this.boolMap_;
      }

      public int getBoolMapCount() {
         return this.internalGetBoolMap().getMap().size();
      }

      public boolean containsBoolMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetBoolMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, Boolean> getBoolMap() {
         return this.getBoolMapMap();
      }

      public Map<String, Boolean> getBoolMapMap() {
         return this.internalGetBoolMap().getMap();
      }

      public boolean getBoolMapOrDefault(String key, boolean defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Boolean> map = this.internalGetBoolMap().getMap();
            return map.containsKey(key) ? (Boolean)map.get(key) : defaultValue;
         }
      }

      public boolean getBoolMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Boolean> map = this.internalGetBoolMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Boolean)map.get(key);
            }
         }
      }

      private MapField<String, Double> internalGetDoubleMap() {
         return this.doubleMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry) : this.doubleMap_;
      }

      public int getDoubleMapCount() {
         return this.internalGetDoubleMap().getMap().size();
      }

      public boolean containsDoubleMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetDoubleMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, Double> getDoubleMap() {
         return this.getDoubleMapMap();
      }

      public Map<String, Double> getDoubleMapMap() {
         return this.internalGetDoubleMap().getMap();
      }

      public double getDoubleMapOrDefault(String key, double defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Double> map = this.internalGetDoubleMap().getMap();
            return map.containsKey(key) ? (Double)map.get(key) : defaultValue;
         }
      }

      public double getDoubleMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Double> map = this.internalGetDoubleMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Double)map.get(key);
            }
         }
      }

      public String getExternalId() {
         Object ref = this.externalId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.externalId_ = s;
            return s;
         }
      }

      public ByteString getExternalIdBytes() {
         Object ref = this.externalId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.externalId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getExternalUserName() {
         Object ref = this.externalUserName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.externalUserName_ = s;
            return s;
         }
      }

      public ByteString getExternalUserNameBytes() {
         Object ref = this.externalUserName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.externalUserName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getPhoneNumber() {
         Object ref = this.phoneNumber_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.phoneNumber_ = s;
            return s;
         }
      }

      public ByteString getPhoneNumberBytes() {
         Object ref = this.phoneNumber_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.phoneNumber_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getEmail() {
         Object ref = this.email_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.email_ = s;
            return s;
         }
      }

      public ByteString getEmailBytes() {
         Object ref = this.email_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.email_ = b;
            return b;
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
         if (this.tiktokEventName_ != ReqThirdTiktokDataOuterClass.TiktokEventName.CompleteTutorial.getNumber()) {
            output.writeEnum(1, this.tiktokEventName_);
         }

         if (!this.getEventNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.eventName_);
         }

         if (!this.getEventIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.eventId_);
         }

         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetStringMap(), ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry, 4);
         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetIntMap(), ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry, 5);
         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetLongMap(), ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry, 6);
         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetBoolMap(), ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry, 7);
         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetDoubleMap(), ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry, 8);
         if (!this.getExternalIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.externalId_);
         }

         if (!this.getExternalUserNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, this.externalUserName_);
         }

         if (!this.getPhoneNumberBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.phoneNumber_);
         }

         if (!this.getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, this.email_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.tiktokEventName_ != ReqThirdTiktokDataOuterClass.TiktokEventName.CompleteTutorial.getNumber()) {
               size += CodedOutputStream.computeEnumSize(1, this.tiktokEventName_);
            }

            if (!this.getEventNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.eventName_);
            }

            if (!this.getEventIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.eventId_);
            }

            for (Map.Entry<String, String> entry : this.internalGetStringMap().getMap().entrySet()) {
               size += CodedOutputStream.computeMessageSize(4, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            for (Map.Entry<String, Integer> entry : this.internalGetIntMap().getMap().entrySet()) {
               size += CodedOutputStream.computeMessageSize(5, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            for (Map.Entry<String, Long> entry : this.internalGetLongMap().getMap().entrySet()) {
               size += CodedOutputStream.computeMessageSize(6, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            for (Map.Entry<String, Boolean> entry : this.internalGetBoolMap().getMap().entrySet()) {
               size += CodedOutputStream.computeMessageSize(7, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            for (Map.Entry<String, Double> entry : this.internalGetDoubleMap().getMap().entrySet()) {
               size += CodedOutputStream.computeMessageSize(8, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            if (!this.getExternalIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(9, this.externalId_);
            }

            if (!this.getExternalUserNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(10, this.externalUserName_);
            }

            if (!this.getPhoneNumberBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(11, this.phoneNumber_);
            }

            if (!this.getEmailBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(12, this.email_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ReqThirdTiktokData)) {
            return super.equals(obj);
         } else {
            ReqThirdTiktokData other = (ReqThirdTiktokData)obj;
            boolean result = true;
            result = result && this.tiktokEventName_ == other.tiktokEventName_;
            result = result && this.getEventName().equals(other.getEventName());
            result = result && this.getEventId().equals(other.getEventId());
            result = result && this.internalGetStringMap().equals(other.internalGetStringMap());
            result = result && this.internalGetIntMap().equals(other.internalGetIntMap());
            result = result && this.internalGetLongMap().equals(other.internalGetLongMap());
            result = result && this.internalGetBoolMap().equals(other.internalGetBoolMap());
            result = result && this.internalGetDoubleMap().equals(other.internalGetDoubleMap());
            result = result && this.getExternalId().equals(other.getExternalId());
            result = result && this.getExternalUserName().equals(other.getExternalUserName());
            result = result && this.getPhoneNumber().equals(other.getPhoneNumber());
            result = result && this.getEmail().equals(other.getEmail());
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
            hash = 53 * hash + this.tiktokEventName_;
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getEventName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getEventId().hashCode();
            if (!this.internalGetStringMap().getMap().isEmpty()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.internalGetStringMap().hashCode();
            }

            if (!this.internalGetIntMap().getMap().isEmpty()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.internalGetIntMap().hashCode();
            }

            if (!this.internalGetLongMap().getMap().isEmpty()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.internalGetLongMap().hashCode();
            }

            if (!this.internalGetBoolMap().getMap().isEmpty()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.internalGetBoolMap().hashCode();
            }

            if (!this.internalGetDoubleMap().getMap().isEmpty()) {
               hash = 37 * hash + 8;
               hash = 53 * hash + this.internalGetDoubleMap().hashCode();
            }

            hash = 37 * hash + 9;
            hash = 53 * hash + this.getExternalId().hashCode();
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getExternalUserName().hashCode();
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getPhoneNumber().hashCode();
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getEmail().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ReqThirdTiktokData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data);
      }

      public static ReqThirdTiktokData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReqThirdTiktokData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data);
      }

      public static ReqThirdTiktokData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReqThirdTiktokData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data);
      }

      public static ReqThirdTiktokData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ReqThirdTiktokData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReqThirdTiktokData parseFrom(InputStream input) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ReqThirdTiktokData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ReqThirdTiktokData parseDelimitedFrom(InputStream input) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ReqThirdTiktokData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ReqThirdTiktokData parseFrom(CodedInputStream input) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ReqThirdTiktokData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ReqThirdTiktokData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public ReqThirdTiktokData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ReqThirdTiktokData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ReqThirdTiktokData.Builder newBuilder(ReqThirdTiktokData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ReqThirdTiktokData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ReqThirdTiktokData.Builder() : (new ReqThirdTiktokData.Builder()).mergeFrom(this);
      }

      protected ReqThirdTiktokData.Builder newBuilderForType(BuilderParent parent) {
         ReqThirdTiktokData.Builder builder = new ReqThirdTiktokData.Builder(parent);
         return builder;
      }

      public static ReqThirdTiktokData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ReqThirdTiktokData> parser() {
         return PARSER;
      }

      public Parser<ReqThirdTiktokData> getParserForType() {
         return PARSER;
      }

      public ReqThirdTiktokData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ReqThirdTiktokData.Builder> implements ReqThirdTiktokDataOrBuilder {
         private int bitField0_;
         private int tiktokEventName_;
         private Object eventName_;
         private Object eventId_;
         private MapField<String, String> stringMap_;
         private MapField<String, Integer> intMap_;
         private MapField<String, Long> longMap_;
         private MapField<String, Boolean> boolMap_;
         private MapField<String, Double> doubleMap_;
         private Object externalId_;
         private Object externalUserName_;
         private Object phoneNumber_;
         private Object email_;

         public static final Descriptor getDescriptor() {
            return ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_descriptor;
         }

         protected MapField internalGetMapField(int number) {
            switch(number) {
            case 4:
               return this.internalGetStringMap();
            case 5:
               return this.internalGetIntMap();
            case 6:
               return this.internalGetLongMap();
            case 7:
               return this.internalGetBoolMap();
            case 8:
               return this.internalGetDoubleMap();
            default:
               throw new RuntimeException("Invalid map field number: " + number);
            }
         }

         protected MapField internalGetMutableMapField(int number) {
            switch(number) {
            case 4:
               return this.internalGetMutableStringMap();
            case 5:
               return this.internalGetMutableIntMap();
            case 6:
               return this.internalGetMutableLongMap();
            case 7:
               return this.internalGetMutableBoolMap();
            case 8:
               return this.internalGetMutableDoubleMap();
            default:
               throw new RuntimeException("Invalid map field number: " + number);
            }
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdTiktokData.class, ReqThirdTiktokData.Builder.class);
         }

         private Builder() {
            this.tiktokEventName_ = 0;
            this.eventName_ = "";
            this.eventId_ = "";
            this.externalId_ = "";
            this.externalUserName_ = "";
            this.phoneNumber_ = "";
            this.email_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.tiktokEventName_ = 0;
            this.eventName_ = "";
            this.eventId_ = "";
            this.externalId_ = "";
            this.externalUserName_ = "";
            this.phoneNumber_ = "";
            this.email_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ReqThirdTiktokData.alwaysUseFieldBuilders) {
            }

         }

         public ReqThirdTiktokData.Builder clear() {
            super.clear();
            this.tiktokEventName_ = 0;
            this.eventName_ = "";
            this.eventId_ = "";
            this.internalGetMutableStringMap().clear();
            this.internalGetMutableIntMap().clear();
            this.internalGetMutableLongMap().clear();
            this.internalGetMutableBoolMap().clear();
            this.internalGetMutableDoubleMap().clear();
            this.externalId_ = "";
            this.externalUserName_ = "";
            this.phoneNumber_ = "";
            this.email_ = "";
            return this;
         }

         public Descriptor getDescriptorForType() {
            return ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_descriptor;
         }

         public ReqThirdTiktokData getDefaultInstanceForType() {
            return ReqThirdTiktokData.getDefaultInstance();
         }

         public ReqThirdTiktokData build() {
            ReqThirdTiktokData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ReqThirdTiktokData buildPartial() {
            ReqThirdTiktokData result = new ReqThirdTiktokData(this);
            result.tiktokEventName_ = this.tiktokEventName_;
            result.eventName_ = this.eventName_;
            result.eventId_ = this.eventId_;
            result.stringMap_ = this.internalGetStringMap();
            result.stringMap_.makeImmutable();
            result.intMap_ = this.internalGetIntMap();
            result.intMap_.makeImmutable();
            result.longMap_ = this.internalGetLongMap();
            result.longMap_.makeImmutable();
            result.boolMap_ = this.internalGetBoolMap();
            result.boolMap_.makeImmutable();
            result.doubleMap_ = this.internalGetDoubleMap();
            result.doubleMap_.makeImmutable();
            result.externalId_ = this.externalId_;
            result.externalUserName_ = this.externalUserName_;
            result.phoneNumber_ = this.phoneNumber_;
            result.email_ = this.email_;
            result.bitField0_ = 0;
            this.onBuilt();
            return result;
         }

         public ReqThirdTiktokData.Builder clone() {
            return (ReqThirdTiktokData.Builder)super.clone();
         }

         public ReqThirdTiktokData.Builder setField(FieldDescriptor field, Object value) {
            return (ReqThirdTiktokData.Builder)super.setField(field, value);
         }

         public ReqThirdTiktokData.Builder clearField(FieldDescriptor field) {
            return (ReqThirdTiktokData.Builder)super.clearField(field);
         }

         public ReqThirdTiktokData.Builder clearOneof(OneofDescriptor oneof) {
            return (ReqThirdTiktokData.Builder)super.clearOneof(oneof);
         }

         public ReqThirdTiktokData.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return (ReqThirdTiktokData.Builder)super.setRepeatedField(field, index, value);
         }

         public ReqThirdTiktokData.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return (ReqThirdTiktokData.Builder)super.addRepeatedField(field, value);
         }

         public ReqThirdTiktokData.Builder mergeFrom(Message other) {
            if (other instanceof ReqThirdTiktokData) {
               return this.mergeFrom((ReqThirdTiktokData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder mergeFrom(ReqThirdTiktokData other) {
            if (other == ReqThirdTiktokData.getDefaultInstance()) {
               return this;
            } else {
               if (other.tiktokEventName_ != 0) {
                  this.setTiktokEventNameValue(other.getTiktokEventNameValue());
               }

               if (!other.getEventName().isEmpty()) {
                  this.eventName_ = other.eventName_;
                  this.onChanged();
               }

               if (!other.getEventId().isEmpty()) {
                  this.eventId_ = other.eventId_;
                  this.onChanged();
               }

               this.internalGetMutableStringMap().mergeFrom(other.internalGetStringMap());
               this.internalGetMutableIntMap().mergeFrom(other.internalGetIntMap());
               this.internalGetMutableLongMap().mergeFrom(other.internalGetLongMap());
               this.internalGetMutableBoolMap().mergeFrom(other.internalGetBoolMap());
               this.internalGetMutableDoubleMap().mergeFrom(other.internalGetDoubleMap());
               if (!other.getExternalId().isEmpty()) {
                  this.externalId_ = other.externalId_;
                  this.onChanged();
               }

               if (!other.getExternalUserName().isEmpty()) {
                  this.externalUserName_ = other.externalUserName_;
                  this.onChanged();
               }

               if (!other.getPhoneNumber().isEmpty()) {
                  this.phoneNumber_ = other.phoneNumber_;
                  this.onChanged();
               }

               if (!other.getEmail().isEmpty()) {
                  this.email_ = other.email_;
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

         public ReqThirdTiktokData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ReqThirdTiktokData parsedMessage = null;

            try {
               parsedMessage = (ReqThirdTiktokData)ReqThirdTiktokData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ReqThirdTiktokData)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getTiktokEventNameValue() {
            return this.tiktokEventName_;
         }

         public ReqThirdTiktokData.Builder setTiktokEventNameValue(int value) {
            this.tiktokEventName_ = value;
            this.onChanged();
            return this;
         }

         public TiktokEventName getTiktokEventName() {
            TiktokEventName result = TiktokEventName.valueOf(this.tiktokEventName_);
            return result == null ? TiktokEventName.UNRECOGNIZED : result;
         }

         public ReqThirdTiktokData.Builder setTiktokEventName(TiktokEventName value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.tiktokEventName_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearTiktokEventName() {
            this.tiktokEventName_ = 0;
            this.onChanged();
            return this;
         }

         public String getEventName() {
            Object ref = this.eventName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.eventName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getEventNameBytes() {
            Object ref = this.eventName_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.eventName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setEventName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.eventName_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearEventName() {
            this.eventName_ = ReqThirdTiktokData.getDefaultInstance().getEventName();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setEventNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.eventName_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getEventId() {
            Object ref = this.eventId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.eventId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getEventIdBytes() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.eventId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setEventId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearEventId() {
            this.eventId_ = ReqThirdTiktokData.getDefaultInstance().getEventId();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setEventIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         private MapField<String, String> internalGetStringMap() {
            return this.stringMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry) : this.stringMap_;
         }

         private MapField<String, String> internalGetMutableStringMap() {
            this.onChanged();
            if (this.stringMap_ == null) {
               this.stringMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.StringMapDefaultEntryHolder.defaultEntry);
            }

            if (!this.stringMap_.isMutable()) {
               this.stringMap_ = this.stringMap_.copy();
            }

            return this.stringMap_;
         }

         public int getStringMapCount() {
            return this.internalGetStringMap().getMap().size();
         }

         public boolean containsStringMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetStringMap().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, String> getStringMap() {
            return this.getStringMapMap();
         }

         public Map<String, String> getStringMapMap() {
            return this.internalGetStringMap().getMap();
         }

         public String getStringMapOrDefault(String key, String defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, String> map = this.internalGetStringMap().getMap();
               return map.containsKey(key) ? (String)map.get(key) : defaultValue;
            }
         }

         public String getStringMapOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, String> map = this.internalGetStringMap().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (String)map.get(key);
               }
            }
         }

         public ReqThirdTiktokData.Builder clearStringMap() {
            this.internalGetMutableStringMap().getMutableMap().clear();
            return this;
         }

         public ReqThirdTiktokData.Builder removeStringMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableStringMap().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, String> getMutableStringMap() {
            return this.internalGetMutableStringMap().getMutableMap();
         }

         public ReqThirdTiktokData.Builder putStringMap(String key, String value) {
            if (key == null) {
               throw new NullPointerException();
            } else if (value == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableStringMap().getMutableMap().put(key, value);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder putAllStringMap(Map<String, String> values) {
            this.internalGetMutableStringMap().getMutableMap().putAll(values);
            return this;
         }

         private MapField<String, Integer> internalGetIntMap() {
            return this.intMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry) : this.intMap_;
         }

         private MapField<String, Integer> internalGetMutableIntMap() {
            this.onChanged();
            if (this.intMap_ == null) {
               this.intMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.IntMapDefaultEntryHolder.defaultEntry);
            }

            if (!this.intMap_.isMutable()) {
               this.intMap_ = this.intMap_.copy();
            }

            return this.intMap_;
         }

         public int getIntMapCount() {
            return this.internalGetIntMap().getMap().size();
         }

         public boolean containsIntMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetIntMap().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, Integer> getIntMap() {
            return this.getIntMapMap();
         }

         public Map<String, Integer> getIntMapMap() {
            return this.internalGetIntMap().getMap();
         }

         public int getIntMapOrDefault(String key, int defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Integer> map = this.internalGetIntMap().getMap();
               return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
            }
         }

         public int getIntMapOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Integer> map = this.internalGetIntMap().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (Integer)map.get(key);
               }
            }
         }

         public ReqThirdTiktokData.Builder clearIntMap() {
            this.internalGetMutableIntMap().getMutableMap().clear();
            return this;
         }

         public ReqThirdTiktokData.Builder removeIntMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableIntMap().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, Integer> getMutableIntMap() {
            return this.internalGetMutableIntMap().getMutableMap();
         }

         public ReqThirdTiktokData.Builder putIntMap(String key, int value) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableIntMap().getMutableMap().put(key, value);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder putAllIntMap(Map<String, Integer> values) {
            this.internalGetMutableIntMap().getMutableMap().putAll(values);
            return this;
         }

         private MapField<String, Long> internalGetLongMap() {
            return this.longMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry) : this.longMap_;
         }

         private MapField<String, Long> internalGetMutableLongMap() {
            this.onChanged();
            if (this.longMap_ == null) {
               this.longMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.LongMapDefaultEntryHolder.defaultEntry);
            }

            if (!this.longMap_.isMutable()) {
               this.longMap_ = this.longMap_.copy();
            }

            return this.longMap_;
         }

         public int getLongMapCount() {
            return this.internalGetLongMap().getMap().size();
         }

         public boolean containsLongMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetLongMap().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, Long> getLongMap() {
            return this.getLongMapMap();
         }

         public Map<String, Long> getLongMapMap() {
            return this.internalGetLongMap().getMap();
         }

         public long getLongMapOrDefault(String key, long defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Long> map = this.internalGetLongMap().getMap();
               return map.containsKey(key) ? (Long)map.get(key) : defaultValue;
            }
         }

         public long getLongMapOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Long> map = this.internalGetLongMap().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (Long)map.get(key);
               }
            }
         }

         public ReqThirdTiktokData.Builder clearLongMap() {
            this.internalGetMutableLongMap().getMutableMap().clear();
            return this;
         }

         public ReqThirdTiktokData.Builder removeLongMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableLongMap().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, Long> getMutableLongMap() {
            return this.internalGetMutableLongMap().getMutableMap();
         }

         public ReqThirdTiktokData.Builder putLongMap(String key, long value) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableLongMap().getMutableMap().put(key, value);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder putAllLongMap(Map<String, Long> values) {
            this.internalGetMutableLongMap().getMutableMap().putAll(values);
            return this;
         }

         private MapField<String, Boolean> internalGetBoolMap() {
            return this.boolMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry) : this.boolMap_;
         }

         private MapField<String, Boolean> internalGetMutableBoolMap() {
            this.onChanged();
            if (this.boolMap_ == null) {
               this.boolMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.BoolMapDefaultEntryHolder.defaultEntry);
            }

            if (!this.boolMap_.isMutable()) {
               this.boolMap_ = this.boolMap_.copy();
            }

            return this.boolMap_;
         }

         public int getBoolMapCount() {
            return this.internalGetBoolMap().getMap().size();
         }

         public boolean containsBoolMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetBoolMap().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, Boolean> getBoolMap() {
            return this.getBoolMapMap();
         }

         public Map<String, Boolean> getBoolMapMap() {
            return this.internalGetBoolMap().getMap();
         }

         public boolean getBoolMapOrDefault(String key, boolean defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Boolean> map = this.internalGetBoolMap().getMap();
               return map.containsKey(key) ? (Boolean)map.get(key) : defaultValue;
            }
         }

         public boolean getBoolMapOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Boolean> map = this.internalGetBoolMap().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (Boolean)map.get(key);
               }
            }
         }

         public ReqThirdTiktokData.Builder clearBoolMap() {
            this.internalGetMutableBoolMap().getMutableMap().clear();
            return this;
         }

         public ReqThirdTiktokData.Builder removeBoolMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableBoolMap().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, Boolean> getMutableBoolMap() {
            return this.internalGetMutableBoolMap().getMutableMap();
         }

         public ReqThirdTiktokData.Builder putBoolMap(String key, boolean value) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableBoolMap().getMutableMap().put(key, value);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder putAllBoolMap(Map<String, Boolean> values) {
            this.internalGetMutableBoolMap().getMutableMap().putAll(values);
            return this;
         }

         private MapField<String, Double> internalGetDoubleMap() {
            return this.doubleMap_ == null ? MapField.emptyMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry) : this.doubleMap_;
         }

         private MapField<String, Double> internalGetMutableDoubleMap() {
            this.onChanged();
            if (this.doubleMap_ == null) {
               this.doubleMap_ = MapField.newMapField(ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.DoubleMapDefaultEntryHolder.defaultEntry);
            }

            if (!this.doubleMap_.isMutable()) {
               this.doubleMap_ = this.doubleMap_.copy();
            }

            return this.doubleMap_;
         }

         public int getDoubleMapCount() {
            return this.internalGetDoubleMap().getMap().size();
         }

         public boolean containsDoubleMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetDoubleMap().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, Double> getDoubleMap() {
            return this.getDoubleMapMap();
         }

         public Map<String, Double> getDoubleMapMap() {
            return this.internalGetDoubleMap().getMap();
         }

         public double getDoubleMapOrDefault(String key, double defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Double> map = this.internalGetDoubleMap().getMap();
               return map.containsKey(key) ? (Double)map.get(key) : defaultValue;
            }
         }

         public double getDoubleMapOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Double> map = this.internalGetDoubleMap().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (Double)map.get(key);
               }
            }
         }

         public ReqThirdTiktokData.Builder clearDoubleMap() {
            this.internalGetMutableDoubleMap().getMutableMap().clear();
            return this;
         }

         public ReqThirdTiktokData.Builder removeDoubleMap(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableDoubleMap().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, Double> getMutableDoubleMap() {
            return this.internalGetMutableDoubleMap().getMutableMap();
         }

         public ReqThirdTiktokData.Builder putDoubleMap(String key, double value) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableDoubleMap().getMutableMap().put(key, value);
               return this;
            }
         }

         public ReqThirdTiktokData.Builder putAllDoubleMap(Map<String, Double> values) {
            this.internalGetMutableDoubleMap().getMutableMap().putAll(values);
            return this;
         }

         public String getExternalId() {
            Object ref = this.externalId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.externalId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getExternalIdBytes() {
            Object ref = this.externalId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.externalId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setExternalId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.externalId_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearExternalId() {
            this.externalId_ = ReqThirdTiktokData.getDefaultInstance().getExternalId();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setExternalIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.externalId_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getExternalUserName() {
            Object ref = this.externalUserName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.externalUserName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getExternalUserNameBytes() {
            Object ref = this.externalUserName_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.externalUserName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setExternalUserName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.externalUserName_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearExternalUserName() {
            this.externalUserName_ = ReqThirdTiktokData.getDefaultInstance().getExternalUserName();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setExternalUserNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.externalUserName_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getPhoneNumber() {
            Object ref = this.phoneNumber_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.phoneNumber_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getPhoneNumberBytes() {
            Object ref = this.phoneNumber_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.phoneNumber_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setPhoneNumber(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.phoneNumber_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearPhoneNumber() {
            this.phoneNumber_ = ReqThirdTiktokData.getDefaultInstance().getPhoneNumber();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setPhoneNumberBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.phoneNumber_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getEmail() {
            Object ref = this.email_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.email_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getEmailBytes() {
            Object ref = this.email_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.email_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReqThirdTiktokData.Builder setEmail(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.email_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReqThirdTiktokData.Builder clearEmail() {
            this.email_ = ReqThirdTiktokData.getDefaultInstance().getEmail();
            this.onChanged();
            return this;
         }

         public ReqThirdTiktokData.Builder setEmailBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ReqThirdTiktokData.checkByteStringIsUtf8(value);
               this.email_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ReqThirdTiktokData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (ReqThirdTiktokData.Builder)super.setUnknownFieldsProto3(unknownFields);
         }

         public final ReqThirdTiktokData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (ReqThirdTiktokData.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      private static final class DoubleMapDefaultEntryHolder {
         static final MapEntry<String, Double> defaultEntry;

         static {
            defaultEntry = MapEntry.newDefaultInstance(ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_DoubleMapEntry_descriptor, FieldType.STRING, "", FieldType.DOUBLE, 0.0D);
         }
      }

      private static final class BoolMapDefaultEntryHolder {
         static final MapEntry<String, Boolean> defaultEntry;

         static {
            defaultEntry = MapEntry.newDefaultInstance(ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_BoolMapEntry_descriptor, FieldType.STRING, "", FieldType.BOOL, false);
         }
      }

      private static final class LongMapDefaultEntryHolder {
         static final MapEntry<String, Long> defaultEntry;

         static {
            defaultEntry = MapEntry.newDefaultInstance(ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_LongMapEntry_descriptor, FieldType.STRING, "", FieldType.INT64, 0L);
         }
      }

      private static final class IntMapDefaultEntryHolder {
         static final MapEntry<String, Integer> defaultEntry;

         static {
            defaultEntry = MapEntry.newDefaultInstance(ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_IntMapEntry_descriptor, FieldType.STRING, "", FieldType.INT32, 0);
         }
      }

      private static final class StringMapDefaultEntryHolder {
         static final MapEntry<String, String> defaultEntry;

         static {
            defaultEntry = MapEntry.newDefaultInstance(ReqThirdTiktokDataOuterClass.internal_static_ReqThirdTiktokData_StringMapEntry_descriptor, FieldType.STRING, "", FieldType.STRING, "");
         }
      }
   }
}
