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

public final class RestImageStatusDataOuterClass {
   private static final Descriptors.Descriptor internal_static_RestImageStatusData_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_RestImageStatusData_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   // Builds the file descriptor from its serialized form.
   static {
      String[] descriptorData = new String[]{"\n\u0019RestImageStatusData.proto\"h\n\u0013RestImageStatusData\u0012\u000b\n\u0003url\u0018\u0001 \u0001(\t\u0012\u0012\n\nobjectName\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007actorId\u0018\u0003 \u0001(\u0003\u0012\u000f\n\u0007imageId\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005BG\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            RestImageStatusDataOuterClass.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_RestImageStatusData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_RestImageStatusData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_RestImageStatusData_descriptor, new String[]{"Url", "ObjectName", "ActorId", "ImageId", "Status"});
   }

   private RestImageStatusDataOuterClass() {}

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public interface RestImageStatusDataOrBuilder extends MessageOrBuilder {
      String getImageId();

      ByteString getImageIdBytes();

      int getStatus();

      String getObjectName();

      ByteString getObjectNameBytes();

      long getActorId();

      String getUrl();

      ByteString getUrlBytes();
   }

   public static final class RestImageStatusData extends GeneratedMessageV3 implements RestImageStatusDataOuterClass.RestImageStatusDataOrBuilder {
      public static final int URL_FIELD_NUMBER = 1;
      private volatile Object url_;
      public static final int OBJECTNAME_FIELD_NUMBER = 2;
      private volatile Object objectName_;
      public static final int ACTORID_FIELD_NUMBER = 3;
      private long actorId_;
      public static final int IMAGEID_FIELD_NUMBER = 4;
      private volatile Object imageId_;
      public static final int STATUS_FIELD_NUMBER = 5;
      private int status_;
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private static final RestImageStatusDataOuterClass.RestImageStatusData DEFAULT_INSTANCE = new RestImageStatusDataOuterClass.RestImageStatusData();
      private static final Parser<RestImageStatusDataOuterClass.RestImageStatusData> PARSER = new AbstractParser<RestImageStatusDataOuterClass.RestImageStatusData>() {
         public RestImageStatusDataOuterClass.RestImageStatusData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RestImageStatusDataOuterClass.RestImageStatusData(input, extensionRegistry);
         }
      };

      private RestImageStatusData(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RestImageStatusData() {
         this.memoizedIsInitialized = -1;
         this.url_ = "";
         this.objectName_ = "";
         this.actorId_ = 0L;
         this.imageId_ = "";
         this.status_ = 0;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private RestImageStatusData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.url_ = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.objectName_ = input.readStringRequireUtf8();
                     break;
                  case 24:
                     this.actorId_ = input.readInt64();
                     break;
                  case 34:
                     this.imageId_ = input.readStringRequireUtf8();
                     break;
                  case 40:
                     this.status_ = input.readInt32();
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

      public static final Descriptors.Descriptor getDescriptor() {
         return RestImageStatusDataOuterClass.internal_static_RestImageStatusData_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RestImageStatusDataOuterClass.internal_static_RestImageStatusData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestImageStatusDataOuterClass.RestImageStatusData.class, RestImageStatusDataOuterClass.RestImageStatusData.Builder.class);
      }

      public String getUrl() {
         Object ref = this.url_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.url_ = s;
            return s;
         }
      }

      public ByteString getUrlBytes() {
         Object ref = this.url_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.url_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getObjectName() {
         Object ref = this.objectName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.objectName_ = s;
            return s;
         }
      }

      public ByteString getObjectNameBytes() {
         Object ref = this.objectName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.objectName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public long getActorId() {
         return this.actorId_;
      }

      public String getImageId() {
         Object ref = this.imageId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.imageId_ = s;
            return s;
         }
      }

      public ByteString getImageIdBytes() {
         Object ref = this.imageId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.imageId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getStatus() {
         return this.status_;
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

         if (!this.getObjectNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.objectName_);
         }

         if (this.actorId_ != 0L) {
            output.writeInt64(3, this.actorId_);
         }

         if (!this.getImageIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.imageId_);
         }

         if (this.status_ != 0) {
            output.writeInt32(5, this.status_);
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

            if (!this.getObjectNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.objectName_);
            }

            if (this.actorId_ != 0L) {
               size += CodedOutputStream.computeInt64Size(3, this.actorId_);
            }

            if (!this.getImageIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.imageId_);
            }

            if (this.status_ != 0) {
               size += CodedOutputStream.computeInt32Size(5, this.status_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RestImageStatusDataOuterClass.RestImageStatusData)) {
            return super.equals(obj);
         } else {
            RestImageStatusDataOuterClass.RestImageStatusData other = (RestImageStatusDataOuterClass.RestImageStatusData)obj;
            boolean result = true;
            result = result && this.getUrl().equals(other.getUrl());
            result = result && this.getObjectName().equals(other.getObjectName());
            result = result && this.getActorId() == other.getActorId();
            result = result && this.getImageId().equals(other.getImageId());
            result = result && this.getStatus() == other.getStatus();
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
            hash = 53 * hash + this.getObjectName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(this.getActorId());
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getImageId().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getStatus();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(InputStream input) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseDelimitedFrom(InputStream input) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(CodedInputStream input) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RestImageStatusDataOuterClass.RestImageStatusData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public RestImageStatusDataOuterClass.RestImageStatusData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData.Builder newBuilder(RestImageStatusDataOuterClass.RestImageStatusData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public RestImageStatusDataOuterClass.RestImageStatusData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new RestImageStatusDataOuterClass.RestImageStatusData.Builder() : (new RestImageStatusDataOuterClass.RestImageStatusData.Builder()).mergeFrom(this);
      }

      protected RestImageStatusDataOuterClass.RestImageStatusData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         RestImageStatusDataOuterClass.RestImageStatusData.Builder builder = new RestImageStatusDataOuterClass.RestImageStatusData.Builder(parent);
         return builder;
      }

      public static RestImageStatusDataOuterClass.RestImageStatusData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<RestImageStatusDataOuterClass.RestImageStatusData> parser() {
         return PARSER;
      }

      public Parser<RestImageStatusDataOuterClass.RestImageStatusData> getParserForType() {
         return PARSER;
      }

      public RestImageStatusDataOuterClass.RestImageStatusData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<RestImageStatusDataOuterClass.RestImageStatusData.Builder> implements RestImageStatusDataOuterClass.RestImageStatusDataOrBuilder {
         private Object url_;
         private Object objectName_;
         private long actorId_;
         private Object imageId_;
         private int status_;

         public static final Descriptors.Descriptor getDescriptor() {
            return RestImageStatusDataOuterClass.internal_static_RestImageStatusData_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RestImageStatusDataOuterClass.internal_static_RestImageStatusData_fieldAccessorTable.ensureFieldAccessorsInitialized(RestImageStatusDataOuterClass.RestImageStatusData.class, RestImageStatusDataOuterClass.RestImageStatusData.Builder.class);
         }

         private Builder() {
            this.url_ = "";
            this.objectName_ = "";
            this.imageId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.url_ = "";
            this.objectName_ = "";
            this.imageId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (RestImageStatusDataOuterClass.RestImageStatusData.alwaysUseFieldBuilders) {
            }

         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clear() {
            super.clear();
            this.url_ = "";
            this.objectName_ = "";
            this.actorId_ = 0L;
            this.imageId_ = "";
            this.status_ = 0;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RestImageStatusDataOuterClass.internal_static_RestImageStatusData_descriptor;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData getDefaultInstanceForType() {
            return RestImageStatusDataOuterClass.RestImageStatusData.getDefaultInstance();
         }

         public RestImageStatusDataOuterClass.RestImageStatusData build() {
            RestImageStatusDataOuterClass.RestImageStatusData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData buildPartial() {
            RestImageStatusDataOuterClass.RestImageStatusData result = new RestImageStatusDataOuterClass.RestImageStatusData(this);
            result.url_ = this.url_;
            result.objectName_ = this.objectName_;
            result.actorId_ = this.actorId_;
            result.imageId_ = this.imageId_;
            result.status_ = this.status_;
            this.onBuilt();
            return result;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clone() {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.clone();
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.setField(field, value);
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearField(Descriptors.FieldDescriptor field) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.clearField(field);
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.clearOneof(oneof);
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.setRepeatedField(field, index, value);
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.addRepeatedField(field, value);
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder mergeFrom(Message other) {
            if (other instanceof RestImageStatusDataOuterClass.RestImageStatusData) {
               return this.mergeFrom((RestImageStatusDataOuterClass.RestImageStatusData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder mergeFrom(RestImageStatusDataOuterClass.RestImageStatusData other) {
            if (other == RestImageStatusDataOuterClass.RestImageStatusData.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getUrl().isEmpty()) {
                  this.url_ = other.url_;
                  this.onChanged();
               }

               if (!other.getObjectName().isEmpty()) {
                  this.objectName_ = other.objectName_;
                  this.onChanged();
               }

               if (other.getActorId() != 0L) {
                  this.setActorId(other.getActorId());
               }

               if (!other.getImageId().isEmpty()) {
                  this.imageId_ = other.imageId_;
                  this.onChanged();
               }

               if (other.getStatus() != 0) {
                  this.setStatus(other.getStatus());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RestImageStatusDataOuterClass.RestImageStatusData parsedMessage = null;

            try {
               parsedMessage = (RestImageStatusDataOuterClass.RestImageStatusData)RestImageStatusDataOuterClass.RestImageStatusData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RestImageStatusDataOuterClass.RestImageStatusData)e.getUnfinishedMessage();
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
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.url_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
               String s = (String)ref;
               ByteString b = ByteString.copyFromUtf8(s);
               this.url_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setUrl(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.url_ = value;
               this.onChanged();
               return this;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearUrl() {
            this.url_ = RestImageStatusDataOuterClass.RestImageStatusData.getDefaultInstance().getUrl();
            this.onChanged();
            return this;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setUrlBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RestImageStatusDataOuterClass.RestImageStatusData.checkByteStringIsUtf8(value);
               this.url_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getObjectName() {
            Object ref = this.objectName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.objectName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getObjectNameBytes() {
            Object ref = this.objectName_;
            if (ref instanceof String) {
               String s = (String)ref;
               ByteString b = ByteString.copyFromUtf8(s);
               this.objectName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setObjectName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.objectName_ = value;
               this.onChanged();
               return this;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearObjectName() {
            this.objectName_ = RestImageStatusDataOuterClass.RestImageStatusData.getDefaultInstance().getObjectName();
            this.onChanged();
            return this;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setObjectNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RestImageStatusDataOuterClass.RestImageStatusData.checkByteStringIsUtf8(value);
               this.objectName_ = value;
               this.onChanged();
               return this;
            }
         }

         public long getActorId() {
            return this.actorId_;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setActorId(long value) {
            this.actorId_ = value;
            this.onChanged();
            return this;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearActorId() {
            this.actorId_ = 0L;
            this.onChanged();
            return this;
         }

         public String getImageId() {
            Object ref = this.imageId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.imageId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getImageIdBytes() {
            Object ref = this.imageId_;
            if (ref instanceof String) {
               String s = (String)ref;
               ByteString b = ByteString.copyFromUtf8(s);
               this.imageId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setImageId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.imageId_ = value;
               this.onChanged();
               return this;
            }
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearImageId() {
            this.imageId_ = RestImageStatusDataOuterClass.RestImageStatusData.getDefaultInstance().getImageId();
            this.onChanged();
            return this;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setImageIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RestImageStatusDataOuterClass.RestImageStatusData.checkByteStringIsUtf8(value);
               this.imageId_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getStatus() {
            return this.status_;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder setStatus(int value) {
            this.status_ = value;
            this.onChanged();
            return this;
         }

         public RestImageStatusDataOuterClass.RestImageStatusData.Builder clearStatus() {
            this.status_ = 0;
            this.onChanged();
            return this;
         }

         public final RestImageStatusDataOuterClass.RestImageStatusData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.setUnknownFieldsProto3(unknownFields);
         }

         public final RestImageStatusDataOuterClass.RestImageStatusData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (RestImageStatusDataOuterClass.RestImageStatusData.Builder)super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
