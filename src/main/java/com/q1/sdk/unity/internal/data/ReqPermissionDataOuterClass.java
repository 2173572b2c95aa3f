/*
 * Defines a protocol buffer message that carries an ordered list of permission strings, with an
 * immutable message class, a mutable builder and the shared descriptor built once in the static
 * initializer. Data enters either through the builder's add, set and merge methods or through
 * PARSER, which runs the stream-reading constructor. buildPartial freezes the builder's list and
 * hands it to the new message, so later builder edits copy it first and never reach a built
 * message. The message and builder share the static descriptor and field accessor table for
 * reflective access, and writeTo emits each string as field 1 followed by any unknown fields kept
 * from parsing.
 */
package com.q1.sdk.unity.internal.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ReqPermissionDataOuterClass {
  /**
   * Not final because it is assigned from inside the assigner callback while the static block
   * runs; getDescriptor returns null until that has happened.
   */
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_ReqPermissionData_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqPermissionData_fieldAccessorTable;

  static {
    // Serialized file descriptor passed to internalBuildGeneratedFileFrom with an empty dependency
    // array; its bytes must stay exactly as they are, since the reflective tables below are built
    // from it.
    String[] ss = new String[] { "\n\027ReqPermissionData.proto\"(\n\021ReqPermissionData\022\023\n\013permissions\030\001 \003(\tBG\n\036com.q1.sdk.unity.internal.data¢\002\003GLAª\002\036Com.Q1.Sdk.Unity.Internal.Datab\006proto3" };
    Descriptors.FileDescriptor.InternalDescriptorAssigner local = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        // The callback stores the built descriptor; returning null means there is no extension
        // registry to fill in.
        ReqPermissionDataOuterClass.descriptor = fileDescriptor;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(ss, new Descriptors.FileDescriptor[0], local);
    // The message type at index 0 of the built file is the descriptor that both the message and
    // the builder report.
    internal_static_ReqPermissionData_descriptor = getDescriptor().getMessageTypes().get(0);
    String[] fieldNames = new String[1];
    // The camel-case field name the accessor table uses to find getPermissions, addPermissions and
    // related methods by reflection, so renaming those methods breaks reflective access.
    fieldNames[0] = "Permissions";
    ss = fieldNames;
    internal_static_ReqPermissionData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqPermissionData_descriptor, ss);
  }

  private ReqPermissionDataOuterClass() {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  /**
   * No-op, so both overloads leave the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static final class ReqPermissionData extends GeneratedMessageV3 implements ReqPermissionDataOrBuilder {
    /**
     * Empty instance returned by getDefaultInstance; toBuilder and mergeFrom test against it by
     * identity to skip work.
     */
    private static final ReqPermissionData DEFAULT_INSTANCE = new ReqPermissionData();

    /**
     * Every parseFrom overload routes through this parser, which builds a message by running the
     * stream-reading constructor.
     */
    private static final Parser<ReqPermissionData> PARSER = new AbstractParser<ReqPermissionData>() {
        public ReqPermissionDataOuterClass.ReqPermissionData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ReqPermissionDataOuterClass.ReqPermissionData(input, extensionRegistry);
      }
    };

    public static final int PERMISSIONS_FIELD_NUMBER = 1;

    private static final long serialVersionUID = 0L;

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Holds String or ByteString elements, converted on access; after construction it is either
     * the shared EMPTY list or an unmodifiable view.
     */
    private LazyStringList permissions_;

    private ReqPermissionData() {
      this.permissions_ = LazyStringArrayList.EMPTY;

    }

    /**
     * Reads tags until end of input, appending each field-1 string in wire order and keeping every
     * other field in the unknown-field set.
     */
    private ReqPermissionData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException at once when no registry is passed.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
      boolean bool = false;
      // Bit 0 records that a private list was allocated, so the shared EMPTY list is never added
      // to and only a private list gets frozen.
      int i = 0;
      while (!bool) {
        try {
          try {
            // readTag returns 0 at end of input, which leaves the loop through the assignment to
            // bool below.
            int j = input.readTag();
            if (j != 0) {
              // Tag 10 is field number 1 with wire type 2, length-delimited, because 1 << 3 | 2 =
              // 10.
              if (j != 10) {
                // Returns true once an unknown field has been stored in builder; a false return
                // falls through and ends parsing.
                if (parseUnknownFieldProto3(input, builder, extensionRegistry, j))
                  continue;
              } else {
                // Rejects bytes that are not valid UTF-8 by throwing
                // InvalidProtocolBufferException.
                String str = input.readStringRequireUtf8();
                if ((i & 0x1) != 1) {
                  this.permissions_ = (LazyStringList)new LazyStringArrayList();
                  i |= 0x1;
                }
                this.permissions_.add(str);
                continue;
              }
            }
            bool = true;
          } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaching this half-built message lets Builder.mergeFrom recover the strings read
            // before the failure.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
          } catch (IOException iOException) {
            throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
          }
        } catch (Throwable throwable) {
          // On failure the partial message is still frozen and given its unknown fields before the
          // exception propagates, so a recovered message matches a normally built one.
          if ((i & 0x1) == 1)
            this.permissions_ = this.permissions_.getUnmodifiableView();
          this.unknownFields = builder.build();
          makeExtensionsImmutable();
          throw throwable;
        }
      }
      if ((i & 0x1) == 1)
        this.permissions_ = this.permissions_.getUnmodifiableView();
      this.unknownFields = builder.build();
      makeExtensionsImmutable();
    }

    private ReqPermissionData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static ReqPermissionData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ReqPermissionDataOuterClass.internal_static_ReqPermissionData_descriptor;
    }

    public static Builder newBuilder() {
      // For the default instance toBuilder returns a fresh empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ReqPermissionData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from a
     * single stream.
     */
    public static ReqPermissionData parseDelimitedFrom(InputStream input) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ReqPermissionData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReqPermissionData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReqPermissionData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReqPermissionData parseFrom(CodedInputStream input) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReqPermissionData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReqPermissionData parseFrom(InputStream input) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReqPermissionData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReqPermissionData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReqPermissionData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ReqPermissionData)PARSER.parseFrom(data);
    }

    public static ReqPermissionData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReqPermissionData)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReqPermissionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReqPermissionData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<ReqPermissionData> parser() {
      return PARSER;
    }

    /**
     * Two messages are equal when their lists match element by element in order and their unknown
     * fields match; for other types the comparison defers to the superclass.
     */
    public boolean equals(Object obj) {
      boolean bool;
      if (obj == this)
        return true;
      if (!(obj instanceof ReqPermissionData))
        return super.equals(obj);
      ReqPermissionData reqPermissionData = (ReqPermissionData)obj;
      if (getPermissionsList().equals(reqPermissionData.getPermissionsList())) {
        bool = true;
      } else {
        bool = false;
      }
      if (bool) {
        bool = this.unknownFields.equals(reqPermissionData.unknownFields);
      } else {
        bool = false;
      }
      return bool;
    }

    public ReqPermissionData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public Parser<ReqPermissionData> getParserForType() {
      return PARSER;
    }

    public String getPermissions(int index) {
      // Converts a ByteString element to String on access; an index outside 0 to count-1 throws
      // from the list.
      return (String)this.permissions_.get(index);
    }

    public ByteString getPermissionsBytes(int index) {
      return this.permissions_.getByteString(index);
    }

    public int getPermissionsCount() {
      return this.permissions_.size();
    }

    public ProtocolStringList getPermissionsList() {
      return this.permissions_;
    }

    /**
     * memoizedSize of -1 means not yet computed. Example: for ["a","bc"] the loop gives
     * (1+1)+(1+2)=5, one tag byte per element adds 2, total 7 bytes with no unknown fields.
     */
    public int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1)
        return i;
      int j = 0;
      int k;
      for (k = 0; k < this.permissions_.size(); k++)
        j += computeStringSizeNoTag(this.permissions_.getRaw(k));
      k = j + 0 + 1 * getPermissionsList().size() + this.unknownFields.getSerializedSize();
      this.memoizedSize = k;
      return k;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * A cached value of 0 means not yet computed; an empty list skips the field term, so it hashes
     * the same as the default instance when no unknown fields are present.
     */
    public int hashCode() {
      int i = this.memoizedHashCode;
      if (i != 0)
        return i;
    i = 779 + getDescriptor().hashCode();
      if (getPermissionsCount() > 0)
        i = (i * 37 + 1) * 53 + getPermissionsList().hashCode();
      i = i * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = i;
      return i;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ReqPermissionDataOuterClass.internal_static_ReqPermissionData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqPermissionData.class, Builder.class);
    }

    /**
     * There are no required fields, so the first call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1)
        return true;
      if (b == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Mutable counterpart of the message; its list is copied on write, so lists shared with
     * messages are never modified.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqPermissionDataOuterClass.ReqPermissionDataOrBuilder {
      /**
       * Bit 0 is set only while permissions_ is a private mutable list; it is clear while the list
       * is EMPTY, frozen by buildPartial or adopted from another message.
       */
      private int bitField0_;

      private LazyStringList permissions_ = LazyStringArrayList.EMPTY;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Copy-on-write: copies the current elements into a new list the first time a change is made
       * after the list was shared.
       */
      private void ensurePermissionsIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.permissions_ = (LazyStringList)new LazyStringArrayList(this.permissions_);
          this.bitField0_ |= 0x1;
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return ReqPermissionDataOuterClass.internal_static_ReqPermissionData_descriptor;
      }

      private void maybeForceBuilderInitialization() {
        boolean bool = ReqPermissionDataOuterClass.ReqPermissionData.alwaysUseFieldBuilders;
      }

      public Builder addAllPermissions(Iterable<String> values) {
        ensurePermissionsIsMutable();
        // Elements are appended after the existing ones, in the iteration order of values.
        AbstractMessageLite.Builder.addAll(values, this.permissions_);
        onChanged();
        return this;
      }

      public Builder addPermissions(String value) {
        // Throws NullPointerException for a null value before the list is touched.
        value.getClass();
        ensurePermissionsIsMutable();
        this.permissions_.add(value);
        onChanged();
        return this;
      }

      public Builder addPermissionsBytes(ByteString value) {
        value.getClass();
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the list only
        // holds strings that can be written as field 1.
        ReqPermissionDataOuterClass.ReqPermissionData.checkByteStringIsUtf8(value);
        ensurePermissionsIsMutable();
        this.permissions_.add(value);
        onChanged();
        return this;
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Because isInitialized returns true for this message type, build returns the result of
       * buildPartial.
       */
      public ReqPermissionDataOuterClass.ReqPermissionData build() {
        ReqPermissionDataOuterClass.ReqPermissionData reqPermissionData = buildPartial();
        if (reqPermissionData.isInitialized())
          return reqPermissionData;
        throw newUninitializedMessageException(reqPermissionData);
      }

      /**
       * Freezes the list and clears bit 0 before sharing it, so the next builder edit copies the
       * list instead of changing the built message.
       */
      public ReqPermissionDataOuterClass.ReqPermissionData buildPartial() {
        ReqPermissionDataOuterClass.ReqPermissionData reqPermissionData = new ReqPermissionDataOuterClass.ReqPermissionData(this);
        if ((this.bitField0_ & 0x1) == 1) {
          this.permissions_ = this.permissions_.getUnmodifiableView();
          this.bitField0_ &= 0xFFFFFFFE;
        }
        reqPermissionData.permissions_ = this.permissions_;
        onBuilt();
        return reqPermissionData;
      }

      public Builder clear() {
        super.clear();
        // Resets to the shared empty list; clearing bit 0 means a later add allocates a private
        // list instead of changing EMPTY.
        this.permissions_ = (LazyStringList)LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      public Builder clearPermissions() {
        this.permissions_ = (LazyStringList)LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFFE;
        onChanged();
        return this;
      }

      public Builder clone() {
        return (Builder)super.clone();
      }

      public ReqPermissionDataOuterClass.ReqPermissionData getDefaultInstanceForType() {
        return ReqPermissionDataOuterClass.ReqPermissionData.getDefaultInstance();
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return ReqPermissionDataOuterClass.internal_static_ReqPermissionData_descriptor;
      }

      public String getPermissions(int index) {
        return (String)this.permissions_.get(index);
      }

      public ByteString getPermissionsBytes(int index) {
        return this.permissions_.getByteString(index);
      }

      public int getPermissionsCount() {
        return this.permissions_.size();
      }

      public ProtocolStringList getPermissionsList() {
        // Unlike the message's getter, this returns an unmodifiable view, so callers cannot bypass
        // onChanged and the copy-on-write check.
        return this.permissions_.getUnmodifiableView();
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ReqPermissionDataOuterClass.internal_static_ReqPermissionData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqPermissionDataOuterClass.ReqPermissionData.class, Builder.class);
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ReqPermissionDataOuterClass.ReqPermissionData reqPermissionData = null;
        try {
          reqPermissionData = (ReqPermissionDataOuterClass.ReqPermissionData)ReqPermissionDataOuterClass.ReqPermissionData.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          reqPermissionData = (ReqPermissionDataOuterClass.ReqPermissionData)invalidProtocolBufferException.getUnfinishedMessage();
          // Rethrows the underlying IOException when one caused the failure; the finally block
          // still merges whatever was read.
          throw invalidProtocolBufferException.unwrapIOException();
        } finally {
          // merges the parsed message, or whatever was read before a failure
          if (reqPermissionData != null)
            mergeFrom(reqPermissionData);
        }
        return this;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ReqPermissionDataOuterClass.ReqPermissionData)
          return mergeFrom((ReqPermissionDataOuterClass.ReqPermissionData)other);
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(ReqPermissionDataOuterClass.ReqPermissionData other) {
        // Merging the default instance would add nothing, so it returns at once.
        if (other == ReqPermissionDataOuterClass.ReqPermissionData.getDefaultInstance())
          return this;
        if (!other.permissions_.isEmpty()) {
          // An empty builder adopts the other message's frozen list without copying. Example:
          // empty builder merges ["a"]; a later addPermissions("b") copies first, giving ["a","b"]
          // while the other message keeps ["a"].
          if (this.permissions_.isEmpty()) {
            this.permissions_ = other.permissions_;
            this.bitField0_ &= 0xFFFFFFFE;
          } else {
            ensurePermissionsIsMutable();
            // Appends after the existing elements; duplicates are kept and order is preserved.
            this.permissions_.addAll(other.permissions_);
          }
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }

      /**
       * Replaces one element; an index outside 0 to count-1 throws from the list after the copy is
       * made.
       */
      public Builder setPermissions(int index, String value) {
        value.getClass();
        ensurePermissionsIsMutable();
        this.permissions_.set(index, value);
        onChanged();
        return this;
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFieldsProto3(unknownFields);
      }
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public Builder toBuilder() {
      // A non-default message is copied into a new builder through mergeFrom, which shares its
      // frozen list until the first edit.
      return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes elements in list order with tag 10, matching the size computed by getSerializedSize,
     * then the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.permissions_.size(); i++)
        GeneratedMessageV3.writeString(output, 1, this.permissions_.getRaw(i));
      this.unknownFields.writeTo(output);
    }
  }

  /**
   * Read accessors common to the message and its builder, so callers can read either one through a
   * single type.
   */
  public static interface ReqPermissionDataOrBuilder extends MessageOrBuilder {
    String getPermissions(int index);

    ByteString getPermissionsBytes(int index);

    int getPermissionsCount();

    List<String> getPermissionsList();
  }
}
