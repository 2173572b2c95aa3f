/*
 * Defines two protocol buffer message types, ReqReportData and ReqHandleThinkingProperties, each
 * with an immutable message class, a mutable Builder and a parser, plus the file descriptor that
 * describes both. Data comes in through a Builder's setters or through parseFrom, which hands the
 * bytes to PARSER and from there to a private parsing constructor. Data goes out through writeTo
 * and getSerializedSize, which emit fields in ascending field-number order and skip empty strings,
 * zero numbers and empty maps. String fields are stored as either a String or a UTF-8 ByteString
 * and are converted lazily, with the converted form cached. The static block at the end assigns
 * the descriptors and accessor tables that getDescriptor and all reflection-based field access
 * read.
 */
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Holder for both message types and for the descriptors they share; the private constructor means
 * it is never instantiated, and its static fields are set by the static block at the bottom of the
 * class.
 */
public final class ReqReportDataOuterClass {
  private ReqReportDataOuterClass() {}

  /**
   * The empty body adds nothing to the registry, but callers that register extensions for every
   * schema can still call it the same way as for any other schema.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Narrows the full registry to its lite supertype so both overloads end up in the same empty
   * method.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the built message and its Builder, so code can accept either a
   * finished message or one still being assembled. Each string field has a String getter and a
   * UTF-8 ByteString getter, and each map field has count, contains, whole-map, or-default and
   * or-throw lookups.
   */
  public interface ReqReportDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ReqReportData)
      MessageOrBuilder {

    /**
     * <code>string action = 1;</code>
     *
     * @return The action.
     */
    String getAction();
    /**
     * <code>string action = 1;</code>
     *
     * @return The bytes for action.
     */
    ByteString getActionBytes();

    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    int getExtraMapsCount();
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    boolean containsExtraMaps(
        String key);
    /**
     * Use {@link #getExtraMapsMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtraMaps();
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    Map<String, String>
    getExtraMapsMap();
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */

    String getExtraMapsOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */

    String getExtraMapsOrThrow(
        String key);

    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    int getParamsMapsCount();
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    boolean containsParamsMaps(
        String key);
    /**
     * Use {@link #getParamsMapsMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getParamsMaps();
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    Map<String, String>
    getParamsMapsMap();
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */

    String getParamsMapsOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */

    String getParamsMapsOrThrow(
        String key);

    /**
     * <code>int32 serverId = 4;</code>
     *
     * @return The serverId.
     */
    int getServerId();

    /**
     * <code>string serverName = 5;</code>
     *
     * @return The serverName.
     */
    String getServerName();
    /**
     * <code>string serverName = 5;</code>
     *
     * @return The bytes for serverName.
     */
    ByteString getServerNameBytes();

    /**
     * <code>int32 totalRevenue = 6;</code>
     *
     * @return The totalRevenue.
     */
    int getTotalRevenue();

    /**
     * <code>int64 roleCreateTime = 7;</code>
     *
     * @return The roleCreateTime.
     */
    long getRoleCreateTime();

    /**
     * <code>int64 roleLevelTime = 8;</code>
     *
     * @return The roleLevelTime.
     */
    long getRoleLevelTime();

    /**
     * <code>string roleId = 9;</code>
     *
     * @return The roleId.
     */
    String getRoleId();
    /**
     * <code>string roleId = 9;</code>
     *
     * @return The bytes for roleId.
     */
    ByteString getRoleIdBytes();

    /**
     * <code>string gameUserId = 10;</code>
     *
     * @return The gameUserId.
     */
    String getGameUserId();
    /**
     * <code>string gameUserId = 10;</code>
     *
     * @return The bytes for gameUserId.
     */
    ByteString getGameUserIdBytes();

    /**
     * <code>string roleName = 11;</code>
     *
     * @return The roleName.
     */
    String getRoleName();
    /**
     * <code>string roleName = 11;</code>
     *
     * @return The bytes for roleName.
     */
    ByteString getRoleNameBytes();

    /**
     * <code>int32 roleLevel = 12;</code>
     *
     * @return The roleLevel.
     */
    int getRoleLevel();

    /**
     * <code>int32 vipLevel = 13;</code>
     *
     * @return The vipLevel.
     */
    int getVipLevel();

    /**
     * <code>string userId = 14;</code>
     *
     * @return The userId.
     */
    String getUserId();
    /**
     * <code>string userId = 14;</code>
     *
     * @return The bytes for userId.
     */
    ByteString getUserIdBytes();

    /**
     * <code>string thinkUserId = 15;</code>
     *
     * @return The thinkUserId.
     */
    String getThinkUserId();
    /**
     * <code>string thinkUserId = 15;</code>
     *
     * @return The bytes for thinkUserId.
     */
    ByteString getThinkUserIdBytes();
  }
  /**
   * Protobuf type {@code ReqReportData}
   */
  public static final class ReqReportData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ReqReportData)
      ReqReportDataOrBuilder {
  private static final long serialVersionUID = 0L;
    private int bitField0_;
    // Use ReqReportData.newBuilder() to construct.
    private ReqReportData(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial, which copies every field into the new instance right after
      // this returns; the superclass constructor takes the unknown fields from the builder.
      super(builder);
    }
    /**
     * Sets every string field to "" so getters never return null. Numbers start at 0, and the map
     * fields stay null, which internalGetExtraMaps and internalGetParamsMaps treat as empty. Used
     * for DEFAULT_INSTANCE and as the first step of the parsing constructor.
     */
    private ReqReportData() {
      action_ = "";
      serverName_ = "";
      roleId_ = "";
      gameUserId_ = "";
      roleName_ = "";
      userId_ = "";
      thinkUserId_ = "";
    }

    /**
     * Returns the fields the parser did not recognise. writeTo writes them back out last, so they
     * survive a parse-then-serialize round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor, reached only through PARSER. It reads tags until the input ends, and
     * each tag packs the field number and wire type as (number << 3) | type. For example, tag 10
     * is field 1 length-delimited (1*8+2) and tag 32 is field 4 varint (4*8+0). If a field appears
     * twice in the input, the later value overwrites the earlier one.
     */
    private ReqReportData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read, rather than failing later when a
      // map entry is read with it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local bit set recording which map fields have been allocated during this parse: 0x2 is
      // extraMaps and 0x4 is paramsMaps. Each MapField is created only when its first entry
      // arrives.
      int mutable_bitField0_ = 0;
      // Collects unrecognised fields during the loop; the finally block builds it into
      // this.unknownFields.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, so this is the normal way out of the
            // loop.
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // after parsing every string field holds a valid String, not a ByteString.
              String s = input.readStringRequireUtf8();

              action_ = s;
              break;
            }
            // Tag 18 = field 2 length-delimited (2*8+2). Each occurrence carries one extraMaps
            // entry, encoded as a nested key/value message.
            case 18: {
              // Allocates the map the first time an entry is seen and sets the bit so later
              // entries reuse the same map.
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                extraMaps_ = MapField.newMapField(
                    ExtraMapsDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000002;
              }
              com.google.protobuf.MapEntry<String, String>
              extraMaps__ = input.readMessage(
                  ExtraMapsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              // put replaces any earlier value for the same key. For example, the entries
              // ("a","1") then ("a","2") leave the map holding "a" -> "2".
              extraMaps_.getMutableMap().put(
                  extraMaps__.getKey(), extraMaps__.getValue());
              break;
            }
            // Tag 26 = field 3 (3*8+2): one paramsMaps entry, handled the same way as extraMaps
            // but with its own allocation bit 0x4.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                paramsMaps_ = MapField.newMapField(
                    ParamsMapsDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000004;
              }
              com.google.protobuf.MapEntry<String, String>
              paramsMaps__ = input.readMessage(
                  ParamsMapsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              paramsMaps_.getMutableMap().put(
                  paramsMaps__.getKey(), paramsMaps__.getValue());
              break;
            }
            // Tag 32 = field 4 varint: serverId as a 32-bit signed value.
            case 32: {

              serverId_ = input.readInt32();
              break;
            }
            // Tag 42 = field 5 (5*8+2): serverName, with the same UTF-8 check as action.
            case 42: {
              String s = input.readStringRequireUtf8();

              serverName_ = s;
              break;
            }
            // Tag 48 = field 6 varint (6*8+0): totalRevenue.
            case 48: {

              totalRevenue_ = input.readInt32();
              break;
            }
            // Tags 56 and 64 are fields 7 and 8 as varints. They are read as 64-bit values, so
            // roleCreateTime and roleLevelTime keep their full long range.
            case 56: {

              roleCreateTime_ = input.readInt64();
              break;
            }
            case 64: {

              roleLevelTime_ = input.readInt64();
              break;
            }
            // Tags 74, 82 and 90 are the length-delimited string fields 9, 10 and 11: roleId,
            // gameUserId and roleName.
            case 74: {
              String s = input.readStringRequireUtf8();

              roleId_ = s;
              break;
            }
            case 82: {
              String s = input.readStringRequireUtf8();

              gameUserId_ = s;
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              roleName_ = s;
              break;
            }
            // Tags 96 and 104 are fields 12 and 13 as varints: roleLevel and vipLevel.
            case 96: {

              roleLevel_ = input.readInt32();
              break;
            }
            case 104: {

              vipLevel_ = input.readInt32();
              break;
            }
            // Tags 114 and 122 are fields 14 and 15 (14*8+2, 15*8+2): userId and thinkUserId.
            case 114: {
              String s = input.readStringRequireUtf8();

              userId_ = s;
              break;
            }
            case 122: {
              String s = input.readStringRequireUtf8();

              thinkUserId_ = s;
              break;
            }
            // Any other tag is kept in unknownFields. parseUnknownFieldProto3 returns false for a
            // tag that closes an enclosing group, and that stops the loop as well.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps a plain I/O error so callers deal with a single exception type, which also carries
        // the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the unfinished message attached to an exception
        // has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor assigned in the outer class's static block. Reading that static field
     * forces the outer class to initialise first, so the value is in place by the time it is
     * returned.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ReqReportDataOuterClass.internal_static_ReqReportData_descriptor;
    }

    /**
     * Lets the reflection-based accessor table reach map fields by number: 2 gives extraMaps and 3
     * gives paramsMaps. Any other number throws, because no other field of this type is a map.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      switch (number) {
        case 2:
          return internalGetExtraMaps();
        case 3:
          return internalGetParamsMaps();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Binds the shared accessor table to this class and its Builder on first use and returns it;
     * later calls return the table that is already bound.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ReqReportDataOuterClass.internal_static_ReqReportData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReqReportData.class, ReqReportData.Builder.class);
    }

    /**
     * Field-number constants; they match the tag arithmetic in the parser and writeTo, and
     * hashCode mixes them in.
     */
    public static final int ACTION_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
     * thread is seen whole by another. Whichever getter ran last decides the stored form, so
     * alternating calls convert each time.
     */
    private volatile Object action_;
    /**
     * <code>string action = 1;</code>
     *
     * @return The action.
     */
    @Override
    public String getAction() {
      // Returns the stored String directly, or decodes the stored ByteString as UTF-8 and keeps
      // the String in its place.
      Object ref = action_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        action_ = s;
        return s;
      }
    }
    /**
     * <code>string action = 1;</code>
     *
     * @return The bytes for action.
     */
    @Override
    public ByteString
        getActionBytes() {
      // Encodes a stored String to UTF-8 and keeps the ByteString in its place. writeTo and
      // getSerializedSize call this getter, so serialising leaves every string field in byte form.
      Object ref = action_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        action_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXTRAMAPS_FIELD_NUMBER = 2;
    /**
     * Lazy holder, so defaultEntry is built on first use, when the outer descriptors already
     * exist. The entry has a string key and a string value, both defaulting to "", and is used to
     * parse, size and write every extraMaps entry.
     */
    private static final class ExtraMapsDefaultEntryHolder {
      static final MapEntry<
          String, String> defaultEntry =
              MapEntry
              .<String, String>newDefaultInstance(
                  ReqReportDataOuterClass.internal_static_ReqReportData_ExtraMapsEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Null until a parse or a build assigns it. A built message gets a map field that buildPartial
     * has made immutable.
     */
    @SuppressWarnings("serial")
    private MapField<
        String, String> extraMaps_;
    /**
     * Substitutes an empty map field for null, so callers never have to check for null.
     */
    private MapField<String, String>
    internalGetExtraMaps() {
      if (extraMaps_ == null) {
        return MapField.emptyMapField(
            ExtraMapsDefaultEntryHolder.defaultEntry);
      }
      return extraMaps_;
    }
    public int getExtraMapsCount() {
      return internalGetExtraMaps().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */

    @Override
    public boolean containsExtraMaps(
        String key) {
      // Rejects null keys before the lookup, matching the Builder, which never stores a null key.
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtraMaps().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtraMapsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtraMaps() {
      // Deprecated alias that returns the same view as getExtraMapsMap.
      return getExtraMapsMap();
    }
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    @Override

    public Map<String, String> getExtraMapsMap() {
      // Returns the map view of the field. For a built message the field was made immutable in
      // buildPartial, so changes belong in a Builder.
      return internalGetExtraMaps().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    @Override

    public String getExtraMapsOrDefault(
        String key,
        String defaultValue) {
      // Null keys are rejected here as well; only the default value may be null.
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtraMaps().getMap();
      // Tests containsKey instead of comparing get to null. With extraMaps {"k":"v"}, the key "k"
      // returns "v" and the key "x" returns defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extraMaps = 2;</code>
     */
    @Override

    public String getExtraMapsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtraMaps().getMap();
      // A missing key throws IllegalArgumentException with no message, instead of returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int PARAMSMAPS_FIELD_NUMBER = 3;
    /**
     * Same lazy holder pattern as ExtraMapsDefaultEntryHolder, but tied to the descriptor for the
     * second nested entry type, used for field 3.
     */
    private static final class ParamsMapsDefaultEntryHolder {
      static final MapEntry<
          String, String> defaultEntry =
              MapEntry
              .<String, String>newDefaultInstance(
                  ReqReportDataOuterClass.internal_static_ReqReportData_ParamsMapsEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Null until parsed or built; internalGetParamsMaps below supplies an empty field in its
     * place.
     */
    @SuppressWarnings("serial")
    private MapField<
        String, String> paramsMaps_;
    /**
     * Never returns null, so the count, contains and lookup methods below can call getMap
     * directly.
     */
    private MapField<String, String>
    internalGetParamsMaps() {
      if (paramsMaps_ == null) {
        return MapField.emptyMapField(
            ParamsMapsDefaultEntryHolder.defaultEntry);
      }
      return paramsMaps_;
    }
    public int getParamsMapsCount() {
      return internalGetParamsMaps().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */

    @Override
    public boolean containsParamsMaps(
        String key) {
      // Null keys throw before the lookup.
      if (key == null) { throw new NullPointerException(); }
      return internalGetParamsMaps().getMap().containsKey(key);
    }
    /**
     * Use {@link #getParamsMapsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getParamsMaps() {
      return getParamsMapsMap();
    }
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    @Override

    public Map<String, String> getParamsMapsMap() {
      return internalGetParamsMaps().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    @Override

    public String getParamsMapsOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetParamsMaps().getMap();
      // An absent key gives defaultValue; a present key gives its stored value, even if that value
      // is "".
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
     */
    @Override

    public String getParamsMapsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetParamsMaps().getMap();
      // A missing key throws IllegalArgumentException, like getExtraMapsOrThrow.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int SERVERID_FIELD_NUMBER = 4;
    /**
     * Plain int with no presence bit: unset and explicitly 0 look the same, and writeTo omits
     * both.
     */
    private int serverId_;
    /**
     * <code>int32 serverId = 4;</code>
     *
     * @return The serverId.
     */
    @Override
    public int getServerId() {
      return serverId_;
    }

    public static final int SERVERNAME_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString storage and lazy conversion as action_.
     */
    private volatile Object serverName_;
    /**
     * <code>string serverName = 5;</code>
     *
     * @return The serverName.
     */
    @Override
    public String getServerName() {
      // Decodes and caches on the first String read of a ByteString value; later reads return the
      // cached String.
      Object ref = serverName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        serverName_ = s;
        return s;
      }
    }
    /**
     * <code>string serverName = 5;</code>
     *
     * @return The bytes for serverName.
     */
    @Override
    public ByteString
        getServerNameBytes() {
      // Encodes and caches the UTF-8 bytes on the first byte read of a String value.
      Object ref = serverName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        serverName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TOTALREVENUE_FIELD_NUMBER = 6;
    /**
     * 32-bit signed value. A negative amount still serialises, as a 10-byte varint.
     */
    private int totalRevenue_;
    /**
     * <code>int32 totalRevenue = 6;</code>
     *
     * @return The totalRevenue.
     */
    @Override
    public int getTotalRevenue() {
      return totalRevenue_;
    }

    public static final int ROLECREATETIME_FIELD_NUMBER = 7;
    /**
     * 64-bit value with no unit enforced here; 0 means both unset and zero.
     */
    private long roleCreateTime_;
    /**
     * <code>int64 roleCreateTime = 7;</code>
     *
     * @return The roleCreateTime.
     */
    @Override
    public long getRoleCreateTime() {
      return roleCreateTime_;
    }

    public static final int ROLELEVELTIME_FIELD_NUMBER = 8;
    private long roleLevelTime_;
    /**
     * <code>int64 roleLevelTime = 8;</code>
     *
     * @return The roleLevelTime.
     */
    @Override
    public long getRoleLevelTime() {
      return roleLevelTime_;
    }

    public static final int ROLEID_FIELD_NUMBER = 9;
    /**
     * Same dual storage as the other string fields, here for field 9.
     */
    private volatile Object roleId_;
    /**
     * <code>string roleId = 9;</code>
     *
     * @return The roleId.
     */
    @Override
    public String getRoleId() {
      Object ref = roleId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        roleId_ = s;
        return s;
      }
    }
    /**
     * <code>string roleId = 9;</code>
     *
     * @return The bytes for roleId.
     */
    @Override
    public ByteString
        getRoleIdBytes() {
      Object ref = roleId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        roleId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int GAMEUSERID_FIELD_NUMBER = 10;
    /**
     * Dual-stored string for field 10, converted lazily like roleId_.
     */
    private volatile Object gameUserId_;
    /**
     * <code>string gameUserId = 10;</code>
     *
     * @return The gameUserId.
     */
    @Override
    public String getGameUserId() {
      Object ref = gameUserId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        gameUserId_ = s;
        return s;
      }
    }
    /**
     * <code>string gameUserId = 10;</code>
     *
     * @return The bytes for gameUserId.
     */
    @Override
    public ByteString
        getGameUserIdBytes() {
      Object ref = gameUserId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameUserId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ROLENAME_FIELD_NUMBER = 11;
    /**
     * Dual-stored string for field 11.
     */
    private volatile Object roleName_;
    /**
     * <code>string roleName = 11;</code>
     *
     * @return The roleName.
     */
    @Override
    public String getRoleName() {
      Object ref = roleName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        roleName_ = s;
        return s;
      }
    }
    /**
     * <code>string roleName = 11;</code>
     *
     * @return The bytes for roleName.
     */
    @Override
    public ByteString
        getRoleNameBytes() {
      Object ref = roleName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        roleName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ROLELEVEL_FIELD_NUMBER = 12;
    /**
     * int32 fields roleLevel_ and vipLevel_ behave like serverId_: zero is never written.
     */
    private int roleLevel_;
    /**
     * <code>int32 roleLevel = 12;</code>
     *
     * @return The roleLevel.
     */
    @Override
    public int getRoleLevel() {
      return roleLevel_;
    }

    public static final int VIPLEVEL_FIELD_NUMBER = 13;
    private int vipLevel_;
    /**
     * <code>int32 vipLevel = 13;</code>
     *
     * @return The vipLevel.
     */
    @Override
    public int getVipLevel() {
      return vipLevel_;
    }

    public static final int USERID_FIELD_NUMBER = 14;
    /**
     * Dual-stored string for field 14.
     */
    private volatile Object userId_;
    /**
     * <code>string userId = 14;</code>
     *
     * @return The userId.
     */
    @Override
    public String getUserId() {
      Object ref = userId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userId_ = s;
        return s;
      }
    }
    /**
     * <code>string userId = 14;</code>
     *
     * @return The bytes for userId.
     */
    @Override
    public ByteString
        getUserIdBytes() {
      Object ref = userId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int THINKUSERID_FIELD_NUMBER = 15;
    /**
     * Dual-stored string for field 15, the last field in number order.
     */
    private volatile Object thinkUserId_;
    /**
     * <code>string thinkUserId = 15;</code>
     *
     * @return The thinkUserId.
     */
    @Override
    public String getThinkUserId() {
      Object ref = thinkUserId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        thinkUserId_ = s;
        return s;
      }
    }
    /**
     * <code>string thinkUserId = 15;</code>
     *
     * @return The bytes for thinkUserId.
     */
    @Override
    public ByteString
        getThinkUserIdBytes() {
      Object ref = thinkUserId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        thinkUserId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // This type has no required fields, so the first call stores 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending number order. A string whose UTF-8 form is empty, or a number
     * equal to 0, is skipped, so a reader cannot tell it apart from unset. Unknown fields are
     * written last.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Calling getActionBytes both tests emptiness and leaves action_ as a ByteString, so
      // writeString can output it without encoding it again.
      if (!getActionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, action_);
      }
      // Writes each extraMaps entry as a nested key/value message under field 2; an empty map
      // writes nothing.
      GeneratedMessageV3
        .serializeStringMapTo(
          output,
          internalGetExtraMaps(),
          ExtraMapsDefaultEntryHolder.defaultEntry,
          2);
      GeneratedMessageV3
        .serializeStringMapTo(
          output,
          internalGetParamsMaps(),
          ParamsMapsDefaultEntryHolder.defaultEntry,
          3);
      // Example: serverId 5 writes tag byte 32 then value byte 5, while serverId 0 writes nothing.
      if (serverId_ != 0) {
        output.writeInt32(4, serverId_);
      }
      if (!getServerNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, serverName_);
      }
      if (totalRevenue_ != 0) {
        output.writeInt32(6, totalRevenue_);
      }
      if (roleCreateTime_ != 0L) {
        output.writeInt64(7, roleCreateTime_);
      }
      if (roleLevelTime_ != 0L) {
        output.writeInt64(8, roleLevelTime_);
      }
      if (!getRoleIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, roleId_);
      }
      if (!getGameUserIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, gameUserId_);
      }
      if (!getRoleNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, roleName_);
      }
      if (roleLevel_ != 0) {
        output.writeInt32(12, roleLevel_);
      }
      if (vipLevel_ != 0) {
        output.writeInt32(13, vipLevel_);
      }
      if (!getUserIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 14, userId_);
      }
      if (!getThinkUserIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 15, thinkUserId_);
      }
      // Re-emits fields kept from parsing that this schema does not define.
      getUnknownFields().writeTo(output);
    }

    /**
     * Memoised in memoizedSize, where -1 means not yet computed. The checks mirror writeTo one for
     * one, and they must stay in step, because the result can be used as the length prefix when
     * the message is nested or delimited.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getActionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, action_);
      }
      // Sizes each entry by building a temporary MapEntry. The memoisation means this allocation
      // happens once per message.
      for (Map.Entry<String, String> entry
           : internalGetExtraMaps().getMap().entrySet()) {
        com.google.protobuf.MapEntry<String, String>
        extraMaps__ = ExtraMapsDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream.computeMessageSize(2, extraMaps__);
      }
      for (Map.Entry<String, String> entry
           : internalGetParamsMaps().getMap().entrySet()) {
        com.google.protobuf.MapEntry<String, String>
        paramsMaps__ = ParamsMapsDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream.computeMessageSize(3, paramsMaps__);
      }
      if (serverId_ != 0) {
        // Example: serverId 5 adds computeInt32Size(4, 5) = 1 tag byte + 1 value byte = 2. A
        // negative serverId adds 1 + 10 = 11.
        size += CodedOutputStream.computeInt32Size(4, serverId_);
      }
      if (!getServerNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, serverName_);
      }
      if (totalRevenue_ != 0) {
        size += CodedOutputStream.computeInt32Size(6, totalRevenue_);
      }
      if (roleCreateTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(7, roleCreateTime_);
      }
      if (roleLevelTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(8, roleLevelTime_);
      }
      if (!getRoleIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, roleId_);
      }
      if (!getGameUserIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, gameUserId_);
      }
      if (!getRoleNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, roleName_);
      }
      if (roleLevel_ != 0) {
        size += CodedOutputStream.computeInt32Size(12, roleLevel_);
      }
      if (vipLevel_ != 0) {
        size += CodedOutputStream.computeInt32Size(13, vipLevel_);
      }
      if (!getUserIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(14, userId_);
      }
      if (!getThinkUserIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(15, thinkUserId_);
      }
      // Adds the bytes of the retained unknown fields, which writeTo also outputs.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares values through the getters, so a String stored on one side and a ByteString on the
     * other still compare equal. An object of a different type is passed to the superclass equals.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ReqReportData)) {
        return super.equals(obj);
      }
      ReqReportData other = (ReqReportData) obj;

      if (!getAction()
          .equals(other.getAction())) return false;
      // MapField equality compares the entries, so the same pairs are equal regardless of
      // insertion order.
      if (!internalGetExtraMaps().equals(
          other.internalGetExtraMaps())) return false;
      if (!internalGetParamsMaps().equals(
          other.internalGetParamsMaps())) return false;
      if (getServerId()
          != other.getServerId()) return false;
      if (!getServerName()
          .equals(other.getServerName())) return false;
      if (getTotalRevenue()
          != other.getTotalRevenue()) return false;
      if (getRoleCreateTime()
          != other.getRoleCreateTime()) return false;
      if (getRoleLevelTime()
          != other.getRoleLevelTime()) return false;
      if (!getRoleId()
          .equals(other.getRoleId())) return false;
      if (!getGameUserId()
          .equals(other.getGameUserId())) return false;
      if (!getRoleName()
          .equals(other.getRoleName())) return false;
      if (getRoleLevel()
          != other.getRoleLevel()) return false;
      if (getVipLevel()
          != other.getVipLevel()) return false;
      if (!getUserId()
          .equals(other.getUserId())) return false;
      if (!getThinkUserId()
          .equals(other.getThinkUserId())) return false;
      // Unknown fields take part: two messages with identical known fields but different unknown
      // fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Memoised in memoizedHashCode, where 0 means not yet computed. The multipliers 19, 37, 53 and
     * 29 separate the descriptor, field numbers, values and unknown fields.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ACTION_FIELD_NUMBER;
      hash = (53 * hash) + getAction().hashCode();
      // Maps add to the hash only when non-empty. This keeps an absent map and an empty map
      // hashing alike, just as equals treats them alike.
      if (!internalGetExtraMaps().getMap().isEmpty()) {
        hash = (37 * hash) + EXTRAMAPS_FIELD_NUMBER;
        hash = (53 * hash) + internalGetExtraMaps().hashCode();
      }
      if (!internalGetParamsMaps().getMap().isEmpty()) {
        hash = (37 * hash) + PARAMSMAPS_FIELD_NUMBER;
        hash = (53 * hash) + internalGetParamsMaps().hashCode();
      }
      hash = (37 * hash) + SERVERID_FIELD_NUMBER;
      hash = (53 * hash) + getServerId();
      hash = (37 * hash) + SERVERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getServerName().hashCode();
      hash = (37 * hash) + TOTALREVENUE_FIELD_NUMBER;
      hash = (53 * hash) + getTotalRevenue();
      hash = (37 * hash) + ROLECREATETIME_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low halves.
      hash = (53 * hash) + Internal.hashLong(
          getRoleCreateTime());
      hash = (37 * hash) + ROLELEVELTIME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getRoleLevelTime());
      hash = (37 * hash) + ROLEID_FIELD_NUMBER;
      hash = (53 * hash) + getRoleId().hashCode();
      hash = (37 * hash) + GAMEUSERID_FIELD_NUMBER;
      hash = (53 * hash) + getGameUserId().hashCode();
      hash = (37 * hash) + ROLENAME_FIELD_NUMBER;
      hash = (53 * hash) + getRoleName().hashCode();
      hash = (37 * hash) + ROLELEVEL_FIELD_NUMBER;
      hash = (53 * hash) + getRoleLevel();
      hash = (37 * hash) + VIPLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + getVipLevel();
      hash = (37 * hash) + USERID_FIELD_NUMBER;
      hash = (53 * hash) + getUserId().hashCode();
      hash = (37 * hash) + THINKUSERID_FIELD_NUMBER;
      hash = (53 * hash) + getThinkUserId().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All byte-source overloads go through PARSER, so the parsing constructor handles every input.
     * With no required fields, the completeness check after parsing never rejects a message.
     */
    public static ReqReportData parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqReportData parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReqReportData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqReportData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReqReportData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqReportData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream overloads use parseWithIOException, so I/O failures
     * reach the caller as IOException rather than wrapped.
     */
    public static ReqReportData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReqReportData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * in one stream. It returns null if the stream is already at its end.
     */
    public static ReqReportData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReqReportData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReqReportData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReqReportData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder takes the cheap path of an empty Builder
     * without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into an empty builder. Empty or zero fields of the prototype leave
     * defaults, which are the same values anyway.
     */
    public static Builder newBuilder(ReqReportData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any instance other than the default is copied into the new Builder through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent, which the library notifies when this builder
     * changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ReqReportData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ReqReportData)
        ReqReportDataOrBuilder {
      /**
       * Same descriptor as the message's getDescriptor, available without an instance.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ReqReportDataOuterClass.internal_static_ReqReportData_descriptor;
      }

      /**
       * Read-only map lookup for the accessor table; this path never copies.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapField internalGetMapField(
          int number) {
        switch (number) {
          case 2:
            return internalGetExtraMaps();
          case 3:
            return internalGetParamsMaps();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      /**
       * Mutable map lookup: goes through internalGetMutableExtraMaps or
       * internalGetMutableParamsMaps, which copy a map that is frozen before returning it.
       */
      @SuppressWarnings({"rawtypes"})
      @Override
      protected MapField internalGetMutableMapField(
          int number) {
        switch (number) {
          case 2:
            return internalGetMutableExtraMaps();
          case 3:
            return internalGetMutableParamsMaps();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ReqReportDataOuterClass.internal_static_ReqReportData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReqReportData.class, ReqReportData.Builder.class);
      }

      // Construct using com.q1.sdk.unity.internal.data.ReqReportDataOuterClass.ReqReportData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ReqReportData.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the same values DEFAULT_INSTANCE holds; super.clear also drops
       * unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        action_ = "";
        // Clears through the mutable accessors, so a map already handed to a built message is
        // copied first and that message keeps its entries.
        internalGetMutableExtraMaps().clear();
        internalGetMutableParamsMaps().clear();
        serverId_ = 0;
        serverName_ = "";
        totalRevenue_ = 0;
        roleCreateTime_ = 0L;
        roleLevelTime_ = 0L;
        roleId_ = "";
        gameUserId_ = "";
        roleName_ = "";
        roleLevel_ = 0;
        vipLevel_ = 0;
        userId_ = "";
        thinkUserId_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ReqReportDataOuterClass.internal_static_ReqReportData_descriptor;
      }

      @Override
      public ReqReportData getDefaultInstanceForType() {
        return ReqReportData.getDefaultInstance();
      }

      /**
       * Always returns the result here, because isInitialized cannot be false for this type.
       */
      @Override
      public ReqReportData build() {
        ReqReportData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field's stored object (String or ByteString) into a new message without
       * converting it.
       */
      @Override
      public ReqReportData buildPartial() {
        ReqReportData result = new ReqReportData(this);
        result.action_ = action_;
        // The map field is handed over, not copied, and then frozen. The builder keeps the same
        // reference, so its next change goes through internalGetMutableExtraMaps, which sees
        // !isMutable and copies first. For example, build, then putExtraMaps("k","v"): the first
        // message does not see "k".
        result.extraMaps_ = internalGetExtraMaps();
        result.extraMaps_.makeImmutable();
        result.paramsMaps_ = internalGetParamsMaps();
        result.paramsMaps_.makeImmutable();
        result.serverId_ = serverId_;
        result.serverName_ = serverName_;
        result.totalRevenue_ = totalRevenue_;
        result.roleCreateTime_ = roleCreateTime_;
        result.roleLevelTime_ = roleLevelTime_;
        result.roleId_ = roleId_;
        result.gameUserId_ = gameUserId_;
        result.roleName_ = roleName_;
        result.roleLevel_ = roleLevel_;
        result.vipLevel_ = vipLevel_;
        result.userId_ = userId_;
        result.thinkUserId_ = thinkUserId_;
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * This override and those around it only narrow the return type to Builder so chained calls
       * keep the concrete type; the work is done by the superclass.
       */
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A ReqReportData goes to the typed merge below. Any other message goes to the library's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ReqReportData) {
          return mergeFrom((ReqReportData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing. Non-empty strings and non-zero numbers from
       * other overwrite this builder's values, while empty or zero ones leave them, so a merge can
       * never clear a field. Example: builder has action "a" and serverId 7, other has action ""
       * and serverId 9; the result is action "a", serverId 9.
       */
      public Builder mergeFrom(ReqReportData other) {
        if (other == ReqReportData.getDefaultInstance()) return this;
        if (!other.getAction().isEmpty()) {
          // Copies other's stored object directly, avoiding a UTF-8 conversion.
          action_ = other.action_;
          onChanged();
        }
        // Merges map entries key by key: keys in other replace this builder's values, and keys
        // only in this builder stay.
        internalGetMutableExtraMaps().mergeFrom(
            other.internalGetExtraMaps());
        internalGetMutableParamsMaps().mergeFrom(
            other.internalGetParamsMaps());
        if (other.getServerId() != 0) {
          setServerId(other.getServerId());
        }
        if (!other.getServerName().isEmpty()) {
          serverName_ = other.serverName_;
          onChanged();
        }
        if (other.getTotalRevenue() != 0) {
          setTotalRevenue(other.getTotalRevenue());
        }
        if (other.getRoleCreateTime() != 0L) {
          setRoleCreateTime(other.getRoleCreateTime());
        }
        if (other.getRoleLevelTime() != 0L) {
          setRoleLevelTime(other.getRoleLevelTime());
        }
        if (!other.getRoleId().isEmpty()) {
          roleId_ = other.roleId_;
          onChanged();
        }
        if (!other.getGameUserId().isEmpty()) {
          gameUserId_ = other.gameUserId_;
          onChanged();
        }
        if (!other.getRoleName().isEmpty()) {
          roleName_ = other.roleName_;
          onChanged();
        }
        if (other.getRoleLevel() != 0) {
          setRoleLevel(other.getRoleLevel());
        }
        if (other.getVipLevel() != 0) {
          setVipLevel(other.getVipLevel());
        }
        if (!other.getUserId().isEmpty()) {
          userId_ = other.userId_;
          onChanged();
        }
        if (!other.getThinkUserId().isEmpty()) {
          thinkUserId_ = other.thinkUserId_;
          onChanged();
        }
        // Appends other's unknown fields to this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * True for every builder state, since the schema declares no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a complete message first and then merges it. On failure the finally block still
       * merges whatever was read, and the original IOException is rethrown, so a failed call can
       * leave the builder partly updated.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReqReportData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReqReportData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Same String-or-ByteString storage as the message field, starting as "".
       */
      private Object action_ = "";
      /**
       * <code>string action = 1;</code>
       *
       * @return The action.
       */
      public String getAction() {
        Object ref = action_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          action_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string action = 1;</code>
       *
       * @return The bytes for action.
       */
      public ByteString
          getActionBytes() {
        Object ref = action_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          action_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string action = 1;</code>
       *
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(
          String value) {
        // Null is rejected; "" is accepted and means the field is not written.
        if (value == null) { throw new NullPointerException(); }
        action_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string action = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        // Resets to the default instance's value, which is "".
        action_ = getDefaultInstance().getAction();
        onChanged();
        return this;
      }
      /**
       * <code>string action = 1;</code>
       *
       * @param value The bytes for action to set.
       * @return This builder for chaining.
       */
      public Builder setActionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws here, before the field is touched, so the builder keeps its
        // previous value.
        checkByteStringIsUtf8(value);
        action_ = value;
        onChanged();
        return this;
      }

      /**
       * Null, a mutable field owned by this builder, or a frozen field shared with a message
       * already built.
       */
      private MapField<
          String, String> extraMaps_;
      private MapField<String, String>
      internalGetExtraMaps() {
        if (extraMaps_ == null) {
          return MapField.emptyMapField(
              ExtraMapsDefaultEntryHolder.defaultEntry);
        }
        return extraMaps_;
      }
      /**
       * Every mutating path goes through here. It marks the builder changed, allocates the field
       * if it is null, and copies it if it is frozen, so a built message never sees later edits.
       */
      private MapField<String, String>
      internalGetMutableExtraMaps() {
        onChanged();
        if (extraMaps_ == null) {
          extraMaps_ = MapField.newMapField(
              ExtraMapsDefaultEntryHolder.defaultEntry);
        }
        if (!extraMaps_.isMutable()) {
          extraMaps_ = extraMaps_.copy();
        }
        return extraMaps_;
      }
      /**
       * Reads without copying; size 0 when nothing has been put.
       */
      public int getExtraMapsCount() {
        return internalGetExtraMaps().getMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */
      @Override
      public boolean containsExtraMaps(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetExtraMaps().getMap().containsKey(key);
      }
      /**
       * Use {@link #getExtraMapsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtraMaps() {
        return getExtraMapsMap();
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */
      @Override
      public Map<String, String> getExtraMapsMap() {
        return internalGetExtraMaps().getMap();
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */
      @Override
      public String getExtraMapsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetExtraMaps().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */
      @Override
      public String getExtraMapsOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetExtraMaps().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Empties the builder's own copy; messages built earlier keep their entries.
       */
      public Builder clearExtraMaps() {
        internalGetMutableExtraMaps().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */

      public Builder removeExtraMaps(
          String key) {
        // Removing an absent key is a no-op; only a null key throws.
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableExtraMaps().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public Map<String, String>
      getMutableExtraMaps() {
        // Returns the live mutable map, so direct changes apply to this builder until the next
        // build freezes the map.
        return internalGetMutableExtraMaps().getMutableMap();
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */
      public Builder putExtraMaps(
          String key,
          String value) {
        // Both key and value are checked before the map is touched; an existing key has its value
        // replaced.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        internalGetMutableExtraMaps().getMutableMap()
            .put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extraMaps = 2;</code>
       */

      public Builder putAllExtraMaps(
          Map<String, String> values) {
        // Copies every pair in, replacing values for keys already present.
        internalGetMutableExtraMaps().getMutableMap()
            .putAll(values);
        return this;
      }

      /**
       * Same ownership rules as extraMaps_: null, owned and mutable, or frozen and shared.
       */
      private MapField<
          String, String> paramsMaps_;
      private MapField<String, String>
      internalGetParamsMaps() {
        if (paramsMaps_ == null) {
          return MapField.emptyMapField(
              ParamsMapsDefaultEntryHolder.defaultEntry);
        }
        return paramsMaps_;
      }
      /**
       * Copy-on-write path for paramsMaps, identical to internalGetMutableExtraMaps.
       */
      private MapField<String, String>
      internalGetMutableParamsMaps() {
        onChanged();
        if (paramsMaps_ == null) {
          paramsMaps_ = MapField.newMapField(
              ParamsMapsDefaultEntryHolder.defaultEntry);
        }
        if (!paramsMaps_.isMutable()) {
          paramsMaps_ = paramsMaps_.copy();
        }
        return paramsMaps_;
      }
      public int getParamsMapsCount() {
        return internalGetParamsMaps().getMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */
      @Override
      public boolean containsParamsMaps(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetParamsMaps().getMap().containsKey(key);
      }
      /**
       * Use {@link #getParamsMapsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getParamsMaps() {
        return getParamsMapsMap();
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */
      @Override
      public Map<String, String> getParamsMapsMap() {
        return internalGetParamsMaps().getMap();
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */
      @Override
      public String getParamsMapsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetParamsMaps().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */
      @Override
      public String getParamsMapsOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetParamsMaps().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Clears only this builder's copy, leaving earlier messages intact.
       */
      public Builder clearParamsMaps() {
        internalGetMutableParamsMaps().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */

      public Builder removeParamsMaps(
          String key) {
        // Absent keys are ignored; null keys throw.
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableParamsMaps().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public Map<String, String>
      getMutableParamsMaps() {
        return internalGetMutableParamsMaps().getMutableMap();
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */
      public Builder putParamsMaps(
          String key,
          String value) {
        // Rejects a null key or value, then inserts or replaces.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        internalGetMutableParamsMaps().getMutableMap()
            .put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; paramsMaps = 3;</code>
       */

      public Builder putAllParamsMaps(
          Map<String, String> values) {
        // Bulk insert that replaces values for existing keys.
        internalGetMutableParamsMaps().getMutableMap()
            .putAll(values);
        return this;
      }

      private int serverId_ ;
      /**
       * <code>int32 serverId = 4;</code>
       *
       * @return The serverId.
       */
      @Override
      public int getServerId() {
        return serverId_;
      }
      /**
       * <code>int32 serverId = 4;</code>
       *
       * @param value The serverId to set.
       * @return This builder for chaining.
       */
      public Builder setServerId(int value) {

        // Any int is accepted. Setting 0 has the same effect on the wire as clearServerId.
        serverId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 serverId = 4;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearServerId() {
        serverId_ = 0;
        onChanged();
        return this;
      }

      private Object serverName_ = "";
      /**
       * <code>string serverName = 5;</code>
       *
       * @return The serverName.
       */
      public String getServerName() {
        Object ref = serverName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          serverName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string serverName = 5;</code>
       *
       * @return The bytes for serverName.
       */
      public ByteString
          getServerNameBytes() {
        Object ref = serverName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          serverName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string serverName = 5;</code>
       *
       * @param value The serverName to set.
       * @return This builder for chaining.
       */
      public Builder setServerName(
          String value) {
        // Null is rejected; "" is accepted and means the field is not written.
        if (value == null) { throw new NullPointerException(); }
        serverName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string serverName = 5;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearServerName() {
        serverName_ = getDefaultInstance().getServerName();
        onChanged();
        return this;
      }
      /**
       * <code>string serverName = 5;</code>
       *
       * @param value The bytes for serverName to set.
       * @return This builder for chaining.
       */
      public Builder setServerNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Checks UTF-8 first, so a rejected value leaves serverName_ unchanged.
        checkByteStringIsUtf8(value);
        serverName_ = value;
        onChanged();
        return this;
      }

      private int totalRevenue_ ;
      /**
       * <code>int32 totalRevenue = 6;</code>
       *
       * @return The totalRevenue.
       */
      @Override
      public int getTotalRevenue() {
        return totalRevenue_;
      }
      /**
       * <code>int32 totalRevenue = 6;</code>
       *
       * @param value The totalRevenue to set.
       * @return This builder for chaining.
       */
      public Builder setTotalRevenue(int value) {

        // Negative values are stored as given.
        totalRevenue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 totalRevenue = 6;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearTotalRevenue() {
        totalRevenue_ = 0;
        onChanged();
        return this;
      }

      private long roleCreateTime_ ;
      /**
       * <code>int64 roleCreateTime = 7;</code>
       *
       * @return The roleCreateTime.
       */
      @Override
      public long getRoleCreateTime() {
        return roleCreateTime_;
      }
      /**
       * <code>int64 roleCreateTime = 7;</code>
       *
       * @param value The roleCreateTime to set.
       * @return This builder for chaining.
       */
      public Builder setRoleCreateTime(long value) {

        // Stores the full 64-bit value; 0 is written to the wire as absent.
        roleCreateTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 roleCreateTime = 7;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRoleCreateTime() {
        roleCreateTime_ = 0L;
        onChanged();
        return this;
      }

      private long roleLevelTime_ ;
      /**
       * <code>int64 roleLevelTime = 8;</code>
       *
       * @return The roleLevelTime.
       */
      @Override
      public long getRoleLevelTime() {
        return roleLevelTime_;
      }
      /**
       * <code>int64 roleLevelTime = 8;</code>
       *
       * @param value The roleLevelTime to set.
       * @return This builder for chaining.
       */
      public Builder setRoleLevelTime(long value) {

        // Same rule as setRoleCreateTime: 0 is omitted from serialised output.
        roleLevelTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 roleLevelTime = 8;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRoleLevelTime() {
        roleLevelTime_ = 0L;
        onChanged();
        return this;
      }

      private Object roleId_ = "";
      /**
       * <code>string roleId = 9;</code>
       *
       * @return The roleId.
       */
      public String getRoleId() {
        Object ref = roleId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          roleId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string roleId = 9;</code>
       *
       * @return The bytes for roleId.
       */
      public ByteString
          getRoleIdBytes() {
        Object ref = roleId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          roleId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string roleId = 9;</code>
       *
       * @param value The roleId to set.
       * @return This builder for chaining.
       */
      public Builder setRoleId(
          String value) {
        // Null throws; any other String, including "", replaces the stored value.
        if (value == null) { throw new NullPointerException(); }
        roleId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string roleId = 9;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRoleId() {
        roleId_ = getDefaultInstance().getRoleId();
        onChanged();
        return this;
      }
      /**
       * <code>string roleId = 9;</code>
       *
       * @param value The bytes for roleId to set.
       * @return This builder for chaining.
       */
      public Builder setRoleIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws before roleId_ changes.
        checkByteStringIsUtf8(value);
        roleId_ = value;
        onChanged();
        return this;
      }

      private Object gameUserId_ = "";
      /**
       * <code>string gameUserId = 10;</code>
       *
       * @return The gameUserId.
       */
      public String getGameUserId() {
        Object ref = gameUserId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          gameUserId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string gameUserId = 10;</code>
       *
       * @return The bytes for gameUserId.
       */
      public ByteString
          getGameUserIdBytes() {
        Object ref = gameUserId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameUserId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string gameUserId = 10;</code>
       *
       * @param value The gameUserId to set.
       * @return This builder for chaining.
       */
      public Builder setGameUserId(
          String value) {
        // Null throws; the value is stored as a String until bytes are requested.
        if (value == null) { throw new NullPointerException(); }
        gameUserId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string gameUserId = 10;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearGameUserId() {
        gameUserId_ = getDefaultInstance().getGameUserId();
        onChanged();
        return this;
      }
      /**
       * <code>string gameUserId = 10;</code>
       *
       * @param value The bytes for gameUserId to set.
       * @return This builder for chaining.
       */
      public Builder setGameUserIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes are checked before storing, so gameUserId_ keeps holding valid UTF-8.
        checkByteStringIsUtf8(value);
        gameUserId_ = value;
        onChanged();
        return this;
      }

      private Object roleName_ = "";
      /**
       * <code>string roleName = 11;</code>
       *
       * @return The roleName.
       */
      public String getRoleName() {
        Object ref = roleName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          roleName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string roleName = 11;</code>
       *
       * @return The bytes for roleName.
       */
      public ByteString
          getRoleNameBytes() {
        Object ref = roleName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          roleName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string roleName = 11;</code>
       *
       * @param value The roleName to set.
       * @return This builder for chaining.
       */
      public Builder setRoleName(
          String value) {
        // Null throws; "" effectively clears the field on the wire.
        if (value == null) { throw new NullPointerException(); }
        roleName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string roleName = 11;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRoleName() {
        roleName_ = getDefaultInstance().getRoleName();
        onChanged();
        return this;
      }
      /**
       * <code>string roleName = 11;</code>
       *
       * @param value The bytes for roleName to set.
       * @return This builder for chaining.
       */
      public Builder setRoleNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is checked before roleName_ is replaced.
        checkByteStringIsUtf8(value);
        roleName_ = value;
        onChanged();
        return this;
      }

      private int roleLevel_ ;
      /**
       * <code>int32 roleLevel = 12;</code>
       *
       * @return The roleLevel.
       */
      @Override
      public int getRoleLevel() {
        return roleLevel_;
      }
      /**
       * <code>int32 roleLevel = 12;</code>
       *
       * @param value The roleLevel to set.
       * @return This builder for chaining.
       */
      public Builder setRoleLevel(int value) {

        // Stored as given; 0 and unset serialise the same way.
        roleLevel_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 roleLevel = 12;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRoleLevel() {
        roleLevel_ = 0;
        onChanged();
        return this;
      }

      private int vipLevel_ ;
      /**
       * <code>int32 vipLevel = 13;</code>
       *
       * @return The vipLevel.
       */
      @Override
      public int getVipLevel() {
        return vipLevel_;
      }
      /**
       * <code>int32 vipLevel = 13;</code>
       *
       * @param value The vipLevel to set.
       * @return This builder for chaining.
       */
      public Builder setVipLevel(int value) {

        // Stored as given; 0 is not written.
        vipLevel_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 vipLevel = 13;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearVipLevel() {
        vipLevel_ = 0;
        onChanged();
        return this;
      }

      private Object userId_ = "";
      /**
       * <code>string userId = 14;</code>
       *
       * @return The userId.
       */
      public String getUserId() {
        Object ref = userId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string userId = 14;</code>
       *
       * @return The bytes for userId.
       */
      public ByteString
          getUserIdBytes() {
        Object ref = userId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string userId = 14;</code>
       *
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
          String value) {
        // Null throws; empty means not written.
        if (value == null) { throw new NullPointerException(); }
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string userId = 14;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        userId_ = getDefaultInstance().getUserId();
        onChanged();
        return this;
      }
      /**
       * <code>string userId = 14;</code>
       *
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is checked before userId_ is replaced.
        checkByteStringIsUtf8(value);
        userId_ = value;
        onChanged();
        return this;
      }

      private Object thinkUserId_ = "";
      /**
       * <code>string thinkUserId = 15;</code>
       *
       * @return The thinkUserId.
       */
      public String getThinkUserId() {
        Object ref = thinkUserId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          thinkUserId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string thinkUserId = 15;</code>
       *
       * @return The bytes for thinkUserId.
       */
      public ByteString
          getThinkUserIdBytes() {
        Object ref = thinkUserId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          thinkUserId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string thinkUserId = 15;</code>
       *
       * @param value The thinkUserId to set.
       * @return This builder for chaining.
       */
      public Builder setThinkUserId(
          String value) {
        // Null throws; the value is stored as a String.
        if (value == null) { throw new NullPointerException(); }
        thinkUserId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string thinkUserId = 15;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearThinkUserId() {
        thinkUserId_ = getDefaultInstance().getThinkUserId();
        onChanged();
        return this;
      }
      /**
       * <code>string thinkUserId = 15;</code>
       *
       * @param value The bytes for thinkUserId to set.
       * @return This builder for chaining.
       */
      public Builder setThinkUserIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is checked before thinkUserId_ is replaced.
        checkByteStringIsUtf8(value);
        thinkUserId_ = value;
        onChanged();
        return this;
      }
      /**
       * Replaces the whole unknown-field set using the superclass's proto3 variant.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      /**
       * Combines the given unknown fields with those already held, instead of replacing them.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ReqReportData)
    }

    // @@protoc_insertion_point(class_scope:ReqReportData)
    private static final ReqReportData DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every string is "", every number is 0 and both
      // maps are absent. Instances are shared and never modified.
      DEFAULT_INSTANCE = new ReqReportData();
    }

    public static ReqReportData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and mergeFrom path ends in parsePartialFrom, which runs the parsing
     * constructor; completeness checks happen outside it.
     */
    private static final Parser<ReqReportData>
        PARSER = new AbstractParser<ReqReportData>() {
      @Override
      public ReqReportData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ReqReportData(input, extensionRegistry);
      }
    };

    /**
     * Exposes the shared parser; the instance method below returns the same object.
     */
    public static Parser<ReqReportData> parser() {
      return PARSER;
    }

    @Override
    public Parser<ReqReportData> getParserForType() {
      return PARSER;
    }

    @Override
    public ReqReportData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of a message with two string fields, type and properties, each with a String
   * getter and a UTF-8 byte getter.
   */
  public interface ReqHandleThinkingPropertiesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ReqHandleThinkingProperties)
      MessageOrBuilder {

    /**
     * <code>string type = 1;</code>
     *
     * @return The type.
     */
    String getType();
    /**
     * <code>string type = 1;</code>
     *
     * @return The bytes for type.
     */
    ByteString
        getTypeBytes();

    /**
     * <code>string properties = 2;</code>
     *
     * @return The properties.
     */
    String getProperties();
    /**
     * <code>string properties = 2;</code>
     *
     * @return The bytes for properties.
     */
    ByteString
        getPropertiesBytes();
  }
  /**
   * Protobuf type {@code ReqHandleThinkingProperties}
   */
  public static final class ReqHandleThinkingProperties extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ReqHandleThinkingProperties)
      ReqHandleThinkingPropertiesOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ReqHandleThinkingProperties.newBuilder() to construct.
    private ReqHandleThinkingProperties(GeneratedMessageV3.Builder<?> builder) {
      // Called only from Builder.buildPartial, which fills both fields next.
      super(builder);
    }
    /**
     * Both strings start as "" so getters never return null.
     */
    private ReqHandleThinkingProperties() {
      type_ = "";
      properties_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as ReqReportData's parser, with only two known fields. Tag 10 is field 1
     * (1*8+2) and tag 18 is field 2 (2*8+2).
     */
    private ReqHandleThinkingProperties(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();

              type_ = s;
              break;
            }
            // Properties is kept as an opaque UTF-8 string, with no structure checked here.
            case 18: {
              String s = input.readStringRequireUtf8();

              properties_ = s;
              break;
            }
            // Unrecognised tags are kept in unknownFields; a group-closing tag ends the loop.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message so a Builder merge can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure, so even a partial message has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the second message descriptor assigned by the outer static block.
      return ReqReportDataOuterClass.internal_static_ReqHandleThinkingProperties_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ReqReportDataOuterClass.internal_static_ReqHandleThinkingProperties_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReqHandleThinkingProperties.class, ReqHandleThinkingProperties.Builder.class);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * String or ByteString, volatile so a cached conversion is seen whole by other threads.
     */
    private volatile Object type_;
    /**
     * <code>string type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public String getType() {
      // Decodes a stored ByteString once and caches the String.
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      }
    }
    /**
     * <code>string type = 1;</code>
     *
     * @return The bytes for type.
     */
    @Override
    public ByteString
        getTypeBytes() {
      // Encodes a stored String once and caches the ByteString; writeTo relies on this.
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PROPERTIES_FIELD_NUMBER = 2;
    private volatile Object properties_;
    /**
     * <code>string properties = 2;</code>
     *
     * @return The properties.
     */
    @Override
    public String getProperties() {
      Object ref = properties_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        properties_ = s;
        return s;
      }
    }
    /**
     * <code>string properties = 2;</code>
     *
     * @return The bytes for properties.
     */
    @Override
    public ByteString
        getPropertiesBytes() {
      Object ref = properties_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        properties_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not computed; with no required fields the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes type and then properties, each only if non-empty, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!getTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, type_);
      }
      if (!getPropertiesBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, properties_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Memoised like ReqReportData's size. Example: type "ab" and properties "" give
     * computeStringSize(1,"ab") = 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, type_);
      }
      if (!getPropertiesBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, properties_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares both strings and the unknown fields; storage form does not matter because the
     * getters return Strings.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ReqHandleThinkingProperties)) {
        return super.equals(obj);
      }
      ReqHandleThinkingProperties other = (ReqHandleThinkingProperties) obj;

      if (!getType()
          .equals(other.getType())) return false;
      if (!getProperties()
          .equals(other.getProperties())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Memoised, with 0 meaning not computed; both fields are mixed in even when empty.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType().hashCode();
      hash = (37 * hash) + PROPERTIES_FIELD_NUMBER;
      hash = (53 * hash) + getProperties().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All variants delegate to PARSER; the stream variants let IOException through unwrapped.
     */
    public static ReqHandleThinkingProperties parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqHandleThinkingProperties parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReqHandleThinkingProperties parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqHandleThinkingProperties parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReqHandleThinkingProperties parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReqHandleThinkingProperties parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReqHandleThinkingProperties parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReqHandleThinkingProperties parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message and returns null if the stream is already at its end.
     */
    public static ReqHandleThinkingProperties parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReqHandleThinkingProperties parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReqHandleThinkingProperties parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReqHandleThinkingProperties parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which yields an empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReqHandleThinkingProperties prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Copies a non-default instance into a fresh Builder through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ReqHandleThinkingProperties}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ReqHandleThinkingProperties)
        ReqHandleThinkingPropertiesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ReqReportDataOuterClass.internal_static_ReqHandleThinkingProperties_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ReqReportDataOuterClass.internal_static_ReqHandleThinkingProperties_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReqHandleThinkingProperties.class, ReqHandleThinkingProperties.Builder.class);
      }

      // Construct using com.q1.sdk.unity.internal.data.ReqReportDataOuterClass.ReqHandleThinkingProperties.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ReqHandleThinkingProperties.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets both strings to "" and drops unknown fields through super.clear.
       */
      @Override
      public Builder clear() {
        super.clear();
        type_ = "";
        properties_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ReqReportDataOuterClass.internal_static_ReqHandleThinkingProperties_descriptor;
      }

      @Override
      public ReqHandleThinkingProperties getDefaultInstanceForType() {
        return ReqHandleThinkingProperties.getDefaultInstance();
      }

      @Override
      public ReqHandleThinkingProperties build() {
        // isInitialized is always true for this type, so build returns the partial result.
        ReqHandleThinkingProperties result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ReqHandleThinkingProperties buildPartial() {
        // Copies the stored objects of both fields; with no map fields there is nothing to freeze.
        ReqHandleThinkingProperties result = new ReqHandleThinkingProperties(this);
        result.type_ = type_;
        result.properties_ = properties_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Delegating overrides that only narrow the return type for chaining.
       */
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * The typed merge is used for the same type; other messages go through the descriptor-driven
       * merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ReqHandleThinkingProperties) {
          return mergeFrom((ReqHandleThinkingProperties)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-empty values from other overwrite, and empty ones leave the builder's value. Example:
       * builder type "t", other type "" and properties "p" give type "t", properties "p".
       */
      public Builder mergeFrom(ReqHandleThinkingProperties other) {
        if (other == ReqHandleThinkingProperties.getDefaultInstance()) return this;
        if (!other.getType().isEmpty()) {
          type_ = other.type_;
          onChanged();
        }
        if (!other.getProperties().isEmpty()) {
          properties_ = other.properties_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever parsed before a failure, then rethrows, so the builder may change even
       * when the call throws.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReqHandleThinkingProperties parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReqHandleThinkingProperties) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts as ""; stores a String or a ByteString depending on the last setter or getter used.
       */
      private Object type_ = "";
      /**
       * <code>string type = 1;</code>
       *
       * @return The type.
       */
      public String getType() {
        Object ref = type_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          type_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string type = 1;</code>
       *
       * @return The bytes for type.
       */
      public ByteString
          getTypeBytes() {
        Object ref = type_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          type_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string type = 1;</code>
       *
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(
          String value) {
        // Null throws; "" is accepted and is not written to the wire.
        if (value == null) { throw new NullPointerException(); }
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string type = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearType() {
        // Restores "", the default instance's value.
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      /**
       * <code>string type = 1;</code>
       *
       * @param value The bytes for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects invalid UTF-8 before type_ changes.
        checkByteStringIsUtf8(value);
        type_ = value;
        onChanged();
        return this;
      }

      private Object properties_ = "";
      /**
       * <code>string properties = 2;</code>
       *
       * @return The properties.
       */
      public String getProperties() {
        Object ref = properties_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          properties_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string properties = 2;</code>
       *
       * @return The bytes for properties.
       */
      public ByteString
          getPropertiesBytes() {
        Object ref = properties_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          properties_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string properties = 2;</code>
       *
       * @param value The properties to set.
       * @return This builder for chaining.
       */
      public Builder setProperties(
          String value) {
        // Null throws; the text is stored unchanged.
        if (value == null) { throw new NullPointerException(); }
        properties_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string properties = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearProperties() {
        properties_ = getDefaultInstance().getProperties();
        onChanged();
        return this;
      }
      /**
       * <code>string properties = 2;</code>
       *
       * @param value The bytes for properties to set.
       * @return This builder for chaining.
       */
      public Builder setPropertiesBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is checked before properties_ is replaced.
        checkByteStringIsUtf8(value);
        properties_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ReqHandleThinkingProperties)
    }

    // @@protoc_insertion_point(class_scope:ReqHandleThinkingProperties)
    private static final ReqHandleThinkingProperties DEFAULT_INSTANCE;
    static {
      // Default instance with both strings "", shared by every caller.
      DEFAULT_INSTANCE = new ReqHandleThinkingProperties();
    }

    public static ReqHandleThinkingProperties getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser; every parse path builds through the private parsing constructor.
     */
    private static final Parser<ReqHandleThinkingProperties>
        PARSER = new AbstractParser<ReqHandleThinkingProperties>() {
      @Override
      public ReqHandleThinkingProperties parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ReqHandleThinkingProperties(input, extensionRegistry);
      }
    };

    public static Parser<ReqHandleThinkingProperties> parser() {
      return PARSER;
    }

    @Override
    public Parser<ReqHandleThinkingProperties> getParserForType() {
      return PARSER;
    }

    @Override
    public ReqHandleThinkingProperties getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table for ReqReportData, assigned once in the static block below and
   * read by its getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_ReqReportData_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ReqReportData_fieldAccessorTable;
  /**
   * Descriptors for the two nested map-entry types, used by ExtraMapsDefaultEntryHolder and
   * ParamsMapsDefaultEntryHolder.
   */
  private static final Descriptors.Descriptor
    internal_static_ReqReportData_ExtraMapsEntry_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ReqReportData_ExtraMapsEntry_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_ReqReportData_ParamsMapsEntry_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ReqReportData_ParamsMapsEntry_fieldAccessorTable;
  /**
   * Descriptor and accessor table for ReqHandleThinkingProperties.
   */
  private static final Descriptors.Descriptor
    internal_static_ReqHandleThinkingProperties_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ReqHandleThinkingProperties_fieldAccessorTable;

  /**
   * Returns the file descriptor set by the assigner callback during static initialisation.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the anonymous assigner's callback, not directly in the
   * static block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialised description of the schema, split into string pieces and joined into one array
    // element. Its field names, numbers and types must agree with the tags the parsing
    // constructors read and writeTo emits.
    String[] descriptorData = {
      "\n\023ReqReportData.proto\"\325\003\n\rReqReportData\022" +
      "\016\n\006action\030\001 \001(\t\0220\n\textraMaps\030\002 \003(\0132\035.Req" +
      "ReportData.ExtraMapsEntry\0222\n\nparamsMaps\030" +
      "\003 \003(\0132\036.ReqReportData.ParamsMapsEntry\022\020\n" +
      "\010serverId\030\004 \001(\005\022\022\n\nserverName\030\005 \001(\t\022\024\n\f" +
      "totalRevenue\030\006 \001(\005\022\026\n\016roleCreateTime\030\007 " +
      "\001(\003\022\025\n\rroleLevelTime\030\010 \001(\003\022\016\n\006roleId\030\t " +
      "\001(\t\022\022\n\ngameUserId\030\n \001(\t\022\020\n\broleName\030\013 \001(" +
      "\t\022\021\n\troleLevel\030\014 \001(\005\022\020\n\010vipLevel\030\r \001(\005\022" +
      "\016\n\006userId\030\016 \001(\t\022\023\n\013thinkUserId\030\017 \001(\t\0320\n" +
      "\016ExtraMapsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 " +
      "\001(\t:\0028\001\0321\n\017ParamsMapsEntry\022\013\n\003key\030\001 \001(\t" +
      "\022\r\n\005value\030\002 \001(\t:\0028\001\"?\n\033ReqHandleThinkin" +
      "gProperties\022\014\n\004type\030\001 \001(\t\022\022\n\nproperties" +
      "\030\002 \001(\tBG\n\036com.q1.sdk.unity.internal.data" +
      "\242\002\003GLA\252\002\036Com.Q1.Sdk.Unity.Internal.Datab" +
      "\006proto3"
    };
    // Callback that receives the built file descriptor and stores it. Returning null means no
    // extension registry is needed afterwards.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from descriptorData with an empty dependency array and invokes
    // the assigner, so getDescriptor is usable from the next statement onward.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Index 0 is the first message type in the schema; the order must match the order in
    // descriptorData.
    internal_static_ReqReportData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field order and matched to the accessor methods, such as getAction and
    // setAction. Renaming a method, or reordering this list, breaks reflection-based access.
    internal_static_ReqReportData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReqReportData_descriptor,
        new String[] { "Action", "ExtraMaps", "ParamsMaps", "ServerId", "ServerName", "TotalRevenue", "RoleCreateTime", "RoleLevelTime", "RoleId", "GameUserId", "RoleName", "RoleLevel", "VipLevel", "UserId", "ThinkUserId", });
    // Nested types 0 and 1 of ReqReportData are the entry types for extraMaps and paramsMaps, in
    // that order.
    internal_static_ReqReportData_ExtraMapsEntry_descriptor =
      internal_static_ReqReportData_descriptor.getNestedTypes().get(0);
    internal_static_ReqReportData_ExtraMapsEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReqReportData_ExtraMapsEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_ReqReportData_ParamsMapsEntry_descriptor =
      internal_static_ReqReportData_descriptor.getNestedTypes().get(1);
    internal_static_ReqReportData_ParamsMapsEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReqReportData_ParamsMapsEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 1 is the second top-level message, ReqHandleThinkingProperties, whose accessor table
    // maps to getType and getProperties.
    internal_static_ReqHandleThinkingProperties_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_ReqHandleThinkingProperties_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReqHandleThinkingProperties_descriptor,
        new String[] { "Type", "Properties", });
  }


}
