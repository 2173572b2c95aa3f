/*
 * Defines a protocol-buffers message that carries an event kind enum, an event name, a revenue
 * amount, a currency string and five string-keyed maps holding string, int32, int64, bool and
 * double values, together with its builder, parser and the enum itself. The static block parses
 * the embedded serialized file descriptor and builds descriptors and reflection tables, which the
 * message, builder, enum and map-entry holders then look up by index, so it must complete before
 * any of them is used. Data comes in through the parsing constructor, which PARSER and every
 * parseFrom overload use, or through Builder setters and buildPartial, and goes out through
 * writeTo, with getSerializedSize, equals and hashCode reading the same fields. A built message
 * shares its map storage with the builder that produced it, and the builder copies a map before
 * its next change, so later builder edits do not reach a message that was already built.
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Serves only as a namespace: it holds the file-level descriptors and reflection tables that the
 * nested enum, message and builder read, and its private constructor keeps it from being
 * instantiated.
 */
@SuppressWarnings({"all", "MissingOverride"})
public final class ReqThirdFacebookDataOuterClass {
    private ReqThirdFacebookDataOuterClass() {
    }

    // Descriptor and reflective accessor table for the top-level message, assigned once in the
    // static block below and returned by getDescriptor and internalGetFieldAccessorTable of both
    // the message and its Builder.
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_fieldAccessorTable;
    // One descriptor-and-table pair per map field's entry type; each entry descriptor is also what
    // the matching DefaultEntryHolder passes to MapEntry.newDefaultInstance, together with the key
    // and value wire types that holder fixes for that map.
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_StringMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_StringMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_IntMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_IntMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_LongMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_LongMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_BoolMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqThirdFacebookData_DoubleMapEntry_fieldAccessorTable;

    // Returns the root stored by the assigner callback in the static block; calling this static
    // method from outside triggers class initialization first, so callers outside this class
    // receive the assigned descriptor.
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // Assigned only inside the assigner callback rather than at its declaration, which is why it
    // cannot be final like the fields above.
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the file's descriptor, split into string pieces that the library
        // joins and parses; it must stay byte-exact, because the parser reads it as a serialized
        // descriptor message with lengths embedded in the bytes, and a parse failure here would
        // fail class initialization.
        String[] descriptorData = {
                "\n\032ReqThirdFacebookData.proto\"\203\005\n\024"
                        + "ReqThirdFacebookData\022-\n\021facebookEvent"
                        + "Name\030\001 \001(\0162\022.FacebookEventName\022\021\n\teve"
                        + "ntName\030\002 \001(\t\022\022\n\npayRevenue\030\003 \001(\001\022\023\n\013pay"
                        + "Currency\030\004 \001(\t\0227\n\tstringMap\030\005 \003(\0132$.Req"
                        + "ThirdFacebookData.StringMapEntry\0221\n\006int"
                        + "Map\030\006 \003(\0132!.ReqThirdFacebookData.IntMap"
                        + "Entry\0223\n\007longMap\030\007 \003(\0132\".ReqThirdFacebo"
                        + "okData.LongMapEntry\0223\n\007boolMap\030\010 \003(\0132\"."
                        + "ReqThirdFacebookData.BoolMapEntry\0227\n\tdo"
                        + "ubleMap\030\t \003(\0132$.ReqThirdFacebookData.Do"
                        + "ubleMapEntry\0320\n\016StringMapEntry\022\013\n\003key\030\001"
                        + " \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\032-\n\013IntMapEntry\022"
                        + "\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\005:\0028\001\032.\n\014Long"
                        + "MapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\003:\0028"
                        + "\001\032.\n\014BoolMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value"
                        + "\030\002 \001(\010:\0028\001\0320\n\016DoubleMapEntry\022\013\n\003key\030\001 \001("
                        + "\t\022\r\n\005value\030\002 \001(\001:\0028\001"
                        + "*\312\001\n\021FacebookEventName\022\021\n\rACTIVATED_AP"
                        + "P\020\000\022\021\n\rADDED_TO_CART\020\001\022\032\n\026COMPLETED_REG"
                        + "ISTRATION\020\002\022\026\n\022COMPLETED_TUTORIAL\020\003\022\r\n\t"
                        + "PURCHASED\020\004\022\030\n\024UNLOCKED_ACHIEVEMENT\020\005\022\022"
                        + "\n\016ACHIEVED_LEVEL\020\006\022\014\n\010AD_CLICK\020\007\022\020\n\014AD_S"
                        + "UBSCRIBE\020\010BG\n\036com.q1.sdk.unity.internal."
                        + "data\242\002\003GLA\252\002\036Com.Q1.Sdk.Unity.Internal.D"
                        + "atab\006proto3"
        };
        // Callback the library invokes with the finished file descriptor; it only captures the
        // root in the static field and returns null, which tells the library there is no extension
        // registry to apply afterwards.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds the descriptor from descriptorData with an empty dependency array and passes it
        // to the assigner; every lookup below reads descriptor, so this call must come before
        // them.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        }, assigner);
        // Message types and their nested types are fetched by position in declaration order, so
        // index 0 is the top-level message; a reordered schema would shift these indexes and bind
        // the wrong descriptors.
        internal_static_ReqThirdFacebookData_descriptor = getDescriptor().getMessageTypes().get(0);
        // Camel-case field names in field-number order; FieldAccessorTable resolves each name
        // reflectively to methods such as getEventName and setEventName when
        // ensureFieldAccessorsInitialized first runs, so renaming an accessor breaks reflective
        // access to that field.
        String[] internal_static_ReqThirdFacebookData_descriptor_Data =
                {"FacebookEventName", "EventName", "PayRevenue", "PayCurrency", "StringMap", "IntMap", "LongMap", "BoolMap", "DoubleMap",};
        internal_static_ReqThirdFacebookData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_descriptor, internal_static_ReqThirdFacebookData_descriptor_Data);
        // Nested type 0 is the string-to-string entry; every entry type has only a key and a
        // value, so each receives the same two-name table of Key and Value accessors.
        internal_static_ReqThirdFacebookData_StringMapEntry_descriptor = internal_static_ReqThirdFacebookData_descriptor.getNestedTypes().get(0);
        String[] internal_static_ReqThirdFacebookData_StringMapEntry_descriptor_Data = {"Key", "Value",};
        internal_static_ReqThirdFacebookData_StringMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_StringMapEntry_descriptor, internal_static_ReqThirdFacebookData_StringMapEntry_descriptor_Data);
        // Indexes 1 to 4 continue in the order of the map fields: int, long, bool and then double
        // entries, lining up with field numbers 6 through 9 and with the holder classes in the
        // message.
        internal_static_ReqThirdFacebookData_IntMapEntry_descriptor = internal_static_ReqThirdFacebookData_descriptor.getNestedTypes().get(1);
        String[] internal_static_ReqThirdFacebookData_IntMapEntry_descriptor_Data = {"Key", "Value",};
        internal_static_ReqThirdFacebookData_IntMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_IntMapEntry_descriptor, internal_static_ReqThirdFacebookData_IntMapEntry_descriptor_Data);
        internal_static_ReqThirdFacebookData_LongMapEntry_descriptor = internal_static_ReqThirdFacebookData_descriptor.getNestedTypes().get(2);
        String[] internal_static_ReqThirdFacebookData_LongMapEntry_descriptor_Data = {"Key", "Value",};
        internal_static_ReqThirdFacebookData_LongMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_LongMapEntry_descriptor, internal_static_ReqThirdFacebookData_LongMapEntry_descriptor_Data);
        internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor = internal_static_ReqThirdFacebookData_descriptor.getNestedTypes().get(3);
        String[] internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor_Data = {"Key", "Value",};
        internal_static_ReqThirdFacebookData_BoolMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor, internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor_Data);
        internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor = internal_static_ReqThirdFacebookData_descriptor.getNestedTypes().get(4);
        String[] internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor_Data = {"Key", "Value",};
        internal_static_ReqThirdFacebookData_DoubleMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor, internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor_Data);
    }

    // Narrows to the lite overload, so both overloads end up in the same empty method body.
    public static void registerAllExtensions(ExtensionRegistry registry) {
        ReqThirdFacebookDataOuterClass.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    // Has an empty body, so calling either overload leaves the passed registry unchanged.
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code FacebookEventName}
     */
    public enum FacebookEventName implements ProtocolMessageEnum {
        /**
         * <code>ACTIVATED_APP = 0;</code>
         */
        ACTIVATED_APP(0),
        /**
         * <code>ADDED_TO_CART = 1;</code>
         */
        ADDED_TO_CART(1),
        /**
         * <code>COMPLETED_REGISTRATION = 2;</code>
         */
        COMPLETED_REGISTRATION(2),
        /**
         * <code>COMPLETED_TUTORIAL = 3;</code>
         */
        COMPLETED_TUTORIAL(3),
        /**
         * <code>PURCHASED = 4;</code>
         */
        PURCHASED(4),
        /**
         * <code>UNLOCKED_ACHIEVEMENT = 5;</code>
         */
        UNLOCKED_ACHIEVEMENT(5),
        /**
         * <code>ACHIEVED_LEVEL = 6;</code>
         */
        ACHIEVED_LEVEL(6),
        /**
         * <code>AD_CLICK = 7;</code>
         */
        AD_CLICK(7),
        /**
         * <code>AD_SUBSCRIBE = 8;</code>
         */
        AD_SUBSCRIBE(8),
        /**
         * Stands for any wire number outside 0 to 8; it has no number of its own, so getNumber
         * throws for it, and it is what the message and builder getters return when the stored
         * number matches no constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ACTIVATED_APP = 0;</code>
         */
        public static final int ACTIVATED_APP_VALUE = 0;
        /**
         * <code>ADDED_TO_CART = 1;</code>
         */
        public static final int ADDED_TO_CART_VALUE = 1;
        /**
         * <code>COMPLETED_REGISTRATION = 2;</code>
         */
        public static final int COMPLETED_REGISTRATION_VALUE = 2;
        /**
         * <code>COMPLETED_TUTORIAL = 3;</code>
         */
        public static final int COMPLETED_TUTORIAL_VALUE = 3;
        /**
         * <code>PURCHASED = 4;</code>
         */
        public static final int PURCHASED_VALUE = 4;
        /**
         * <code>UNLOCKED_ACHIEVEMENT = 5;</code>
         */
        public static final int UNLOCKED_ACHIEVEMENT_VALUE = 5;
        /**
         * <code>ACHIEVED_LEVEL = 6;</code>
         */
        public static final int ACHIEVED_LEVEL_VALUE = 6;
        /**
         * <code>AD_CLICK = 7;</code>
         */
        public static final int AD_CLICK_VALUE = 7;
        /**
         * <code>AD_SUBSCRIBE = 8;</code>
         */
        public static final int AD_SUBSCRIBE_VALUE = 8;

        /**
         * Returns the wire number given to the constructor. Example: PURCHASED.getNumber() returns
         * 4, while UNRECOGNIZED.getNumber() throws IllegalArgumentException, which is also why
         * Builder.setFacebookEventName cannot store UNRECOGNIZED.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FacebookEventName valueOf(int value) {
            // Alias that forwards to forNumber, so it also returns null for numbers with no
            // constant; the message getters call it under a deprecation suppression.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static FacebookEventName forNumber(int value) {
            // Maps a wire number to its constant and returns null, not UNRECOGNIZED, for anything
            // else: forNumber(9) and forNumber(-1) both give null. Callers needing a non-null
            // value substitute UNRECOGNIZED themselves, as getFacebookEventName does.
            switch (value) {
                case 0:
                    return ACTIVATED_APP;
                case 1:
                    return ADDED_TO_CART;
                case 2:
                    return COMPLETED_REGISTRATION;
                case 3:
                    return COMPLETED_TUTORIAL;
                case 4:
                    return PURCHASED;
                case 5:
                    return UNLOCKED_ACHIEVEMENT;
                case 6:
                    return ACHIEVED_LEVEL;
                case 7:
                    return AD_CLICK;
                case 8:
                    return AD_SUBSCRIBE;
                default:
                    return null;
            }
        }

        /**
         * Exposes number lookup to library code that only knows the lite enum-map interface rather
         * than this enum type.
         */
        public static Internal.EnumLiteMap<FacebookEventName> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless adapter whose findValueByNumber forwards to forNumber, so it too yields null
         * for an unknown number.
         */
        private static final Internal.EnumLiteMap<
                FacebookEventName> internalValueMap =
                new Internal.EnumLiteMap<FacebookEventName>() {
                    public FacebookEventName findValueByNumber(int number) {
                        return FacebookEventName.forNumber(number);
                    }
                };

        /**
         * Looks the descriptor up by ordinal, which relies on the constants being declared in the
         * same order as the values in the enum descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The enum is the first enum type in the file descriptor, hence index 0; reaching it goes
         * through the outer class, whose static block has then already run.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return ReqThirdFacebookDataOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached result of values(), taken once because values() returns a fresh array copy on
         * every call; valueOf(EnumValueDescriptor) indexes into it.
         */
        private static final FacebookEventName[] VALUES = values();

        /**
         * Converts a reflective value descriptor back to a constant: a descriptor of another enum
         * type throws IllegalArgumentException, index -1 yields UNRECOGNIZED, and any other index
         * selects the constant at that position of VALUES.
         */
        public static FacebookEventName valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number of this constant; -1 for UNRECOGNIZED, which getNumber refuses to hand out.
         */
        private final int value;

        /**
         * Each constant passes its wire number here; UNRECOGNIZED passes -1.
         */
        private FacebookEventName(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * 第三方数据
     * </pre>
     * <p>
     * Protobuf type {@code ReqThirdFacebookData}
     */
    public static final class ReqThirdFacebookData extends GeneratedMessageV3 implements ReqThirdFacebookDataOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;

        // Use ReqThirdFacebookData.newBuilder() to construct.
        private ReqThirdFacebookData(GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial; the superclass constructor takes the builder's unknown fields,
            // and buildPartial then copies every declared field in afterwards.
            super(builder);
        }

        /**
         * Sets the proto3 defaults: enum number 0, empty strings and 0.0. Map fields stay null and
         * are read through the internalGet helpers, which substitute an empty map;
         * DEFAULT_INSTANCE and the parsing constructor both start from this state.
         */
        private ReqThirdFacebookData() {
            facebookEventName_ = 0;
            eventName_ = "";
            payRevenue_ = 0D;
            payCurrency_ = "";
        }

        /**
         * Returns the unknown fields captured while parsing or carried over from a builder;
         * writeTo, getSerializedSize, equals and hashCode all include them, so fields this schema
         * does not know survive a parse and rewrite.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads one message from the stream field by field. Each tag packs the field number and
         * wire type as (number << 3) | type, so every case below matches exactly one field with
         * one wire type, and unmatched tags are kept as unknown fields.
         */
        private ReqThirdFacebookData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read, so the stream is left untouched
            // on that error.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local bit set recording which map fields have been allocated during this parse; bits
            // 0x10, 0x20, 0x40, 0x80 and 0x100 belong to fields 5, 6, 7, 8 and 9.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or of the current length limit,
                    // which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with wire type 0, a varint: 1 << 3 | 0. The raw number
                        // is stored unchecked, so a value outside the enum is preserved and later
                        // reads as UNRECOGNIZED; a repeated occurrence simply overwrites the
                        // earlier one.
                        case 8: {
                            int rawValue = input.readEnum();
                            facebookEventName_ = rawValue;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: 2 << 3 | 2. readStringRequireUtf8
                        // throws InvalidProtocolBufferException on malformed UTF-8, which is why
                        // the result can be stored directly as a String.
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            eventName_ = s;
                            break;
                        }
                        // Tag 25 is field 3 with wire type 1, a fixed 64-bit value: 3 << 3 | 1 =
                        // 25, read as a little-endian double.
                        case 25: {
                            payRevenue_ = input.readDouble();
                            break;
                        }
                        // Tag 34 is 4 << 3 | 2, the second string field, validated and stored
                        // exactly like eventName.
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            payCurrency_ = s;
                            break;
                        }
                        // Tag 42 is 5 << 3 | 2: each map entry arrives as its own length-delimited
                        // submessage. The MapField is allocated only on the first entry of this
                        // parse, and put replaces an existing key, so when a key repeats in the
                        // stream the last occurrence wins.
                        case 42: {
                            if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                                stringMap_ = MapField.newMapField(StringMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // The entry parser comes from the holder's default entry, so a key or
                            // value missing inside an entry submessage takes that entry's default.
                            MapEntry<String, String> stringMap__ = input.readMessage(StringMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            stringMap_.getMutableMap().put(stringMap__.getKey(), stringMap__.getValue());
                            break;
                        }
                        // Tags 50, 58, 66 and 74 are fields 6 to 9, all wire type 2, and repeat
                        // the allocate-once-then-put pattern with their own bit and their own
                        // entry holder.
                        case 50: {
                            if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                                intMap_ = MapField.newMapField(IntMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000020;
                            }
                            MapEntry<String, Integer> intMap__ = input.readMessage(IntMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            intMap_.getMutableMap().put(intMap__.getKey(), intMap__.getValue());
                            break;
                        }
                        case 58: {
                            if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
                                longMap_ = MapField.newMapField(LongMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000040;
                            }
                            MapEntry<String, Long> longMap__ = input.readMessage(LongMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            longMap_.getMutableMap().put(longMap__.getKey(), longMap__.getValue());
                            break;
                        }
                        case 66: {
                            if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
                                boolMap_ = MapField.newMapField(BoolMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000080;
                            }
                            MapEntry<String, Boolean> boolMap__ = input.readMessage(BoolMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            boolMap_.getMutableMap().put(boolMap__.getKey(), boolMap__.getValue());
                            break;
                        }
                        case 74: {
                            if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
                                doubleMap_ = MapField.newMapField(DoubleMapDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000100;
                            }
                            MapEntry<String, Double> doubleMap__ = input.readMessage(DoubleMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            doubleMap_.getMutableMap().put(doubleMap__.getKey(), doubleMap__.getValue());
                            break;
                        }
                        // Any other tag, including a known field number arriving with a different
                        // wire type, goes to parseUnknownFieldProto3; it returns false on an
                        // end-group tag, which stops the loop.
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets callers such as Builder.mergeFrom keep
                // the fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are wrapped so only InvalidProtocolBufferException leaves the
                // constructor, again carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even the partial message attached to an
                // exception has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static descriptor for the message, taken from the field the outer class's static block
         * assigned.
         */
        @SuppressWarnings({"RedundantSuppression"})
        public static final Descriptors.Descriptor getDescriptor() {
            return ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_descriptor;
        }

        /**
         * Reflection hook from field number to map storage: only 5 to 9 are map fields, and any
         * other number throws a RuntimeException naming it.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(int number) {
            switch (number) {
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

        /**
         * ensureFieldAccessorsInitialized resolves the reflective accessors against the message
         * and Builder classes on first use and returns the same table on later calls.
         */
        @SuppressWarnings({"RedundantSuppression"})
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdFacebookData.class, Builder.class);
        }

        /**
         * Field-number constants are public for callers and are reused by hashCode to tag each
         * field's contribution.
         */
        public static final int FACEBOOKEVENTNAME_FIELD_NUMBER = 1;
        /**
         * Raw enum number rather than a constant, so an unknown number read from the wire is kept
         * and written back unchanged.
         */
        private int facebookEventName_;

        /**
         * <code>.FacebookEventName facebookEventName = 1;</code>
         *
         * @return The enum numeric value on the wire for facebookEventName.
         */
        @Override
        public int getFacebookEventNameValue() {
            return facebookEventName_;
        }

        /**
         * <code>.FacebookEventName facebookEventName = 1;</code>
         *
         * @return The facebookEventName.
         */
        @Override
        public FacebookEventName getFacebookEventName() {
            // A null result means the stored number has no constant. Example: a stored 12 reads
            // back as UNRECOGNIZED here, while getFacebookEventNameValue still returns 12 and
            // writeTo still writes 12.
            @SuppressWarnings("deprecation") FacebookEventName result = FacebookEventName.valueOf(facebookEventName_);
            return result == null ? FacebookEventName.UNRECOGNIZED : result;
        }

        public static final int EVENTNAME_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString; the two getters below convert on demand and cache
         * the converted form. The field is volatile so a replaced cached form is visible to other
         * threads, and both forms carry the same text.
         */
        private volatile Object eventName_;

        /**
         * <code>string eventName = 2;</code>
         *
         * @return The eventName.
         */
        @Override
        public String getEventName() {
            // Reads the field once into a local so the type test and the cast act on the same
            // object even if another thread swaps the cached form meanwhile.
            Object ref = eventName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                // Decodes the bytes as UTF-8 and caches the String so later calls skip the
                // conversion.
                String s = bs.toStringUtf8();
                eventName_ = s;
                return s;
            }
        }

        /**
         * <code>string eventName = 2;</code>
         *
         * @return The bytes for eventName.
         */
        @Override
        public ByteString getEventNameBytes() {
            // Encodes to UTF-8 and caches the ByteString; writeTo and getSerializedSize call this
            // to test for emptiness, so after serialization the field holds bytes until
            // getEventName converts it back.
            Object ref = eventName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                eventName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PAYREVENUE_FIELD_NUMBER = 3;
        /**
         * Plain double defaulting to 0.0; proto3 keeps no presence flag for it, so writeTo and
         * mergeFrom treat 0.0 and unset alike.
         */
        private double payRevenue_;

        /**
         * <code>double payRevenue = 3;</code>
         *
         * @return The payRevenue.
         */
        @Override
        public double getPayRevenue() {
            return payRevenue_;
        }

        public static final int PAYCURRENCY_FIELD_NUMBER = 4;
        /**
         * Same String-or-ByteString slot with on-demand conversion and caching as eventName_, used
         * by the two payCurrency getters below.
         */
        private volatile Object payCurrency_;

        /**
         * <code>string payCurrency = 4;</code>
         *
         * @return The payCurrency.
         */
        @Override
        public String getPayCurrency() {
            Object ref = payCurrency_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                payCurrency_ = s;
                return s;
            }
        }

        /**
         * <code>string payCurrency = 4;</code>
         *
         * @return The bytes for payCurrency.
         */
        @Override
        public ByteString getPayCurrencyBytes() {
            Object ref = payCurrency_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                payCurrency_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRINGMAP_FIELD_NUMBER = 5;

        /**
         * Lazy holder for the map's prototype entry: the nested class is initialized only when
         * first touched, by which time the outer static block has built the entry descriptor it
         * needs. Keys and values are both STRING and default to empty strings.
         */
        private static final class StringMapDefaultEntryHolder {
            static final MapEntry<
                    String,
                    String>
                    defaultEntry =
                    MapEntry.<
                            String,
                            String>newDefaultInstance(
                            ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_StringMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        /**
         * Null until a map entry is parsed or buildPartial assigns it; readers in this class go
         * through internalGetStringMap so they never handle the null directly.
         */
        @SuppressWarnings("serial")
        private MapField<
                String,
                String>
                stringMap_;

        /**
         * Returns the shared empty MapField when nothing is stored, so callers can call getMap
         * without a null check.
         */
        private MapField<
                String,
                String>
        internalGetStringMap() {
            if (stringMap_ == null) {
                return MapField.emptyMapField(
                        StringMapDefaultEntryHolder.defaultEntry);
            }
            return stringMap_;
        }

        /**
         * Counts entries through the map view; an unset field counts 0.
         */
        public int getStringMapCount() {
            return internalGetStringMap().getMap().size();
        }

        /**
         * <code>map&lt;string, string&gt; stringMap = 5;</code>
         */
        @Override
        public boolean containsStringMap(String key) {
            // Null keys are rejected before the lookup because proto maps hold no null keys; the
            // check applies even when the map is empty.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetStringMap().getMap().containsKey(key);
        }

        /**
         * <p>Use {@link #getStringMapMap()} instead.</p>
         */
        @Override
        @SuppressWarnings({"RedundantSuppression"})
        @Deprecated
        public Map<String, String> getStringMap() {
            // Alias kept alongside getStringMapMap; both return the same map view.
            return getStringMapMap();
        }

        /**
         * <code>map&lt;string, string&gt; stringMap = 5;</code>
         */
        @Override
        public Map<String, String> getStringMapMap() {
            // Returns the map view of the MapField, or of the shared empty MapField when the field
            // is unset.
            return internalGetStringMap().getMap();
        }

        /**
         * <code>map&lt;string, string&gt; stringMap = 5;</code>
         */
        @Override
        public String getStringMapOrDefault(String key, String defaultValue) {
            // Null keys throw NullPointerException. containsKey is tested first, so a present key
            // returns its stored value and an absent one returns defaultValue; for example a
            // lookup of k with default x on an empty map returns x.
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetStringMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, string&gt; stringMap = 5;</code>
         */
        @Override
        public String getStringMapOrThrow(String key) {
            // An absent key raises IllegalArgumentException with no message, unlike the OrDefault
            // variant; call containsStringMap first when absence is expected.
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetStringMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int INTMAP_FIELD_NUMBER = 6;

        /**
         * Int32 entry holder: values default to 0 and are encoded as varints, so a negative value
         * takes the full ten-byte varint.
         */
        private static final class IntMapDefaultEntryHolder {
            static final MapEntry<
                    String,
                    Integer>
                    defaultEntry =
                    MapEntry.<
                            String,
                            Integer>newDefaultInstance(
                            ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_IntMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.INT32,
                            0);
        }

        @SuppressWarnings("serial")
        private MapField<
                String,
                Integer>
                intMap_;

        private MapField<
                String,
                Integer>
        internalGetIntMap() {
            if (intMap_ == null) {
                return MapField.emptyMapField(
                        IntMapDefaultEntryHolder.defaultEntry);
            }
            return intMap_;
        }

        public int getIntMapCount() {
            return internalGetIntMap().getMap().size();
        }

        /**
         * <code>map&lt;string, int32&gt; intMap = 6;</code>
         */
        @Override
        public boolean containsIntMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetIntMap().getMap().containsKey(key);
        }

        /**
         * <p>Use {@link #getIntMapMap()} instead.</p>
         */
        @Override
        @SuppressWarnings({"RedundantSuppression"})
        @Deprecated
        public Map<String, Integer> getIntMap() {
            return getIntMapMap();
        }

        /**
         * <code>map&lt;string, int32&gt; intMap = 6;</code>
         */
        @Override
        public Map<String, Integer> getIntMapMap() {
            return internalGetIntMap().getMap();
        }

        /**
         * <code>map&lt;string, int32&gt; intMap = 6;</code>
         */
        @Override
        public int getIntMapOrDefault(String key, int defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Integer> map =
                    internalGetIntMap().getMap();
            // map.get returns a boxed Integer that is unboxed on return; containsKey is tested
            // first so the default branch handles absent keys.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, int32&gt; intMap = 6;</code>
         */
        @Override
        public int getIntMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Integer> map =
                    internalGetIntMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int LONGMAP_FIELD_NUMBER = 7;

        /**
         * Int64 entry holder: values are varints with default 0L, keys are strings as in every map
         * here.
         */
        private static final class LongMapDefaultEntryHolder {
            static final MapEntry<
                    String,
                    Long>
                    defaultEntry =
                    MapEntry.<
                            String,
                            Long>newDefaultInstance(
                            ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_LongMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.INT64,
                            0L);
        }

        @SuppressWarnings("serial")
        private MapField<
                String,
                Long>
                longMap_;

        private MapField<
                String,
                Long>
        internalGetLongMap() {
            if (longMap_ == null) {
                return MapField.emptyMapField(
                        LongMapDefaultEntryHolder.defaultEntry);
            }
            return longMap_;
        }

        public int getLongMapCount() {
            return internalGetLongMap().getMap().size();
        }

        /**
         * <code>map&lt;string, int64&gt; longMap = 7;</code>
         */
        @Override
        public boolean containsLongMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetLongMap().getMap().containsKey(key);
        }

        /**
         * <p>Use {@link #getLongMapMap()} instead.</p>
         */
        @Override
        @SuppressWarnings({"RedundantSuppression"})
        @Deprecated
        public Map<String, Long> getLongMap() {
            return getLongMapMap();
        }

        /**
         * <code>map&lt;string, int64&gt; longMap = 7;</code>
         */
        @Override
        public Map<String, Long> getLongMapMap() {
            return internalGetLongMap().getMap();
        }

        /**
         * <code>map&lt;string, int64&gt; longMap = 7;</code>
         */
        @Override
        public long getLongMapOrDefault(String key, long defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetLongMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, int64&gt; longMap = 7;</code>
         */
        @Override
        public long getLongMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetLongMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int BOOLMAP_FIELD_NUMBER = 8;

        /**
         * Bool entry holder: values default to false and occupy a one-byte varint.
         */
        private static final class BoolMapDefaultEntryHolder {
            static final MapEntry<
                    String,
                    Boolean>
                    defaultEntry =
                    MapEntry.<
                            String,
                            Boolean>newDefaultInstance(
                            ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_BoolMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.BOOL,
                            false);
        }

        @SuppressWarnings("serial")
        private MapField<
                String,
                Boolean>
                boolMap_;

        private MapField<
                String,
                Boolean>
        internalGetBoolMap() {
            if (boolMap_ == null) {
                return MapField.emptyMapField(
                        BoolMapDefaultEntryHolder.defaultEntry);
            }
            return boolMap_;
        }

        public int getBoolMapCount() {
            return internalGetBoolMap().getMap().size();
        }

        /**
         * <code>map&lt;string, bool&gt; boolMap = 8;</code>
         */
        @Override
        public boolean containsBoolMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetBoolMap().getMap().containsKey(key);
        }

        /**
         * <p>Use {@link #getBoolMapMap()} instead.</p>
         */
        @Override
        @SuppressWarnings({"RedundantSuppression"})
        @Deprecated
        public Map<String, Boolean> getBoolMap() {
            return getBoolMapMap();
        }

        /**
         * <code>map&lt;string, bool&gt; boolMap = 8;</code>
         */
        @Override
        public Map<String, Boolean> getBoolMapMap() {
            return internalGetBoolMap().getMap();
        }

        /**
         * <code>map&lt;string, bool&gt; boolMap = 8;</code>
         */
        @Override
        public boolean getBoolMapOrDefault(String key, boolean defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Boolean> map =
                    internalGetBoolMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, bool&gt; boolMap = 8;</code>
         */
        @Override
        public boolean getBoolMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Boolean> map =
                    internalGetBoolMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int DOUBLEMAP_FIELD_NUMBER = 9;

        /**
         * Double entry holder: values use the fixed 64-bit encoding with default 0.0, so each
         * value costs eight bytes plus its tag.
         */
        private static final class DoubleMapDefaultEntryHolder {
            static final MapEntry<
                    String,
                    Double>
                    defaultEntry =
                    MapEntry.<
                            String,
                            Double>newDefaultInstance(
                            ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_DoubleMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.DOUBLE,
                            0D);
        }

        @SuppressWarnings("serial")
        private MapField<
                String,
                Double>
                doubleMap_;

        private MapField<
                String,
                Double>
        internalGetDoubleMap() {
            if (doubleMap_ == null) {
                return MapField.emptyMapField(
                        DoubleMapDefaultEntryHolder.defaultEntry);
            }
            return doubleMap_;
        }

        public int getDoubleMapCount() {
            return internalGetDoubleMap().getMap().size();
        }

        /**
         * <code>map&lt;string, double&gt; doubleMap = 9;</code>
         */
        @Override
        public boolean containsDoubleMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetDoubleMap().getMap().containsKey(key);
        }

        /**
         * <p>Use {@link #getDoubleMapMap()} instead.</p>
         */
        @Override
        @SuppressWarnings({"RedundantSuppression"})
        @Deprecated
        public Map<String, Double> getDoubleMap() {
            return getDoubleMapMap();
        }

        /**
         * <code>map&lt;string, double&gt; doubleMap = 9;</code>
         */
        @Override
        public Map<String, Double> getDoubleMapMap() {
            return internalGetDoubleMap().getMap();
        }

        /**
         * <code>map&lt;string, double&gt; doubleMap = 9;</code>
         */
        @Override
        public double getDoubleMapOrDefault(String key, double defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Double> map =
                    internalGetDoubleMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, double&gt; doubleMap = 9;</code>
         */
        @Override
        public double getDoubleMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Double> map =
                    internalGetDoubleMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // The message declares no required fields, so the first call records 1 and returns
            // true, and later calls return at the first check.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order, skipping any scalar still at its proto3
         * default, then each map entry as its own tagged submessage, then unknown fields last. The
         * byte count must match getSerializedSize, since length-prefixed writers size their output
         * from it.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Enum number 0 is the default and is omitted; an unknown number such as 12 is written
            // as stored.
            if (facebookEventName_ != FacebookEventName.ACTIVATED_APP.getNumber()) {
                output.writeEnum(1, facebookEventName_);
            }
            // Emptiness is tested on the UTF-8 bytes, which also caches the ByteString form that
            // writeString then uses.
            if (!getEventNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, eventName_);
            }
            // 0.0 is the default and is omitted, so a zero revenue adds no bytes to the output.
            if (payRevenue_ != 0D) {
                output.writeDouble(3, payRevenue_);
            }
            if (!getPayCurrencyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, payCurrency_);
            }
            // serializeStringMapTo writes one length-delimited entry per key under the given field
            // number and writes nothing for an empty map; when the output stream is set to
            // deterministic serialization it emits the keys in sorted order.
            GeneratedMessageV3.serializeStringMapTo(output, internalGetStringMap(), StringMapDefaultEntryHolder.defaultEntry, 5);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetIntMap(), IntMapDefaultEntryHolder.defaultEntry, 6);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetLongMap(), LongMapDefaultEntryHolder.defaultEntry, 7);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetBoolMap(), BoolMapDefaultEntryHolder.defaultEntry, 8);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetDoubleMap(), DoubleMapDefaultEntryHolder.defaultEntry, 9);
            unknownFields.writeTo(output);
        }

        /**
         * Computes and caches the exact byte count writeTo produces, using the same
         * skip-if-default tests; memoizedSize of -1 means not yet computed. The cached value stays
         * valid because a built message's field values do not change, only their cached String or
         * ByteString form.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (facebookEventName_ != FacebookEventName.ACTIVATED_APP.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, facebookEventName_);
            }
            if (!getEventNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, eventName_);
            }
            if (payRevenue_ != 0D) {
                size += CodedOutputStream.computeDoubleSize(3, payRevenue_);
            }
            if (!getPayCurrencyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, payCurrency_);
            }
            // Each map entry is sized by building a throwaway MapEntry and measuring it as a
            // submessage. Example: key a with value b gives a 6-byte entry, two fields of tag,
            // length and one character, plus 1 tag byte and 1 length byte, 8 bytes in total.
            for (Map.Entry<String, String> entry : internalGetStringMap().getMap().entrySet()) {
                MapEntry<String, String> stringMap__ = StringMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(5, stringMap__);
            }
            for (Map.Entry<String, Integer> entry : internalGetIntMap().getMap().entrySet()) {
                MapEntry<String, Integer> intMap__ = IntMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(6, intMap__);
            }
            for (Map.Entry<String, Long> entry : internalGetLongMap().getMap().entrySet()) {
                MapEntry<String, Long> longMap__ = LongMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(7, longMap__);
            }
            for (Map.Entry<String, Boolean> entry : internalGetBoolMap().getMap().entrySet()) {
                MapEntry<String, Boolean> boolMap__ = BoolMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(8, boolMap__);
            }
            for (Map.Entry<String, Double> entry : internalGetDoubleMap().getMap().entrySet()) {
                MapEntry<String, Double> doubleMap__ = DoubleMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(9, doubleMap__);
            }
            // Unknown fields are counted last, matching the order in which writeTo appends them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the raw enum number, so two different unknown numbers are unequal, then the
         * strings by content, the revenue by bit pattern, each map by contents and finally the
         * unknown fields. An object that is not this message type goes to the superclass
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqThirdFacebookData)) {
                return super.equals(obj);
            }
            ReqThirdFacebookData other = (ReqThirdFacebookData) obj;

            if (facebookEventName_ != other.facebookEventName_) return false;
            if (!getEventName()
                    .equals(other.getEventName())) return false;
            // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==; hashCode
            // mixes the same bits, so equal messages hash alike.
            if (Double.doubleToLongBits(getPayRevenue())
                    != Double.doubleToLongBits(
                    other.getPayRevenue())) return false;
            if (!getPayCurrency()
                    .equals(other.getPayCurrency())) return false;
            if (!internalGetStringMap().equals(
                    other.internalGetStringMap())) return false;
            if (!internalGetIntMap().equals(
                    other.internalGetIntMap())) return false;
            if (!internalGetLongMap().equals(
                    other.internalGetLongMap())) return false;
            if (!internalGetBoolMap().equals(
                    other.internalGetBoolMap())) return false;
            if (!internalGetDoubleMap().equals(
                    other.internalGetDoubleMap())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Starts from 41, mixes the descriptor hash, then each field as 37 * hash + number
         * followed by 53 * hash + value, and caches the result in memoizedHashCode. A computed
         * hash of exactly 0 looks the same as not cached and is recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Example with the enum at its default: after the descriptor step with value h, hash
            // becomes 37h + 1 and then 53 * (37h + 1) + 0.
            hash = (37 * hash) + FACEBOOKEVENTNAME_FIELD_NUMBER;
            hash = (53 * hash) + facebookEventName_;
            hash = (37 * hash) + EVENTNAME_FIELD_NUMBER;
            hash = (53 * hash) + getEventName().hashCode();
            hash = (37 * hash) + PAYREVENUE_FIELD_NUMBER;
            hash = (53 * hash)
                    + Internal.hashLong(
                    Double.doubleToLongBits(getPayRevenue()));
            hash = (37 * hash) + PAYCURRENCY_FIELD_NUMBER;
            hash = (53 * hash) + getPayCurrency().hashCode();
            // Maps are mixed only when non-empty, so an unset map and an empty map hash alike,
            // matching equals, where both compare as empty MapFields.
            if (!internalGetStringMap().getMap().isEmpty()) {
                hash = (37 * hash) + STRINGMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetStringMap().hashCode();
            }
            if (!internalGetIntMap().getMap().isEmpty()) {
                hash = (37 * hash) + INTMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetIntMap().hashCode();
            }
            if (!internalGetLongMap().getMap().isEmpty()) {
                hash = (37 * hash) + LONGMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetLongMap().hashCode();
            }
            if (!internalGetBoolMap().getMap().isEmpty()) {
                hash = (37 * hash) + BOOLMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetBoolMap().hashCode();
            }
            if (!internalGetDoubleMap().getMap().isEmpty()) {
                hash = (37 * hash) + DOUBLEMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetDoubleMap().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Byte-based overloads parse through PARSER, which runs the parsing constructor, and throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static ReqThirdFacebookData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFacebookData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdFacebookData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFacebookData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqThirdFacebookData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqThirdFacebookData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException so an I/O failure surfaces as the
         * underlying IOException rather than the protocol-buffer wrapper.
         */
        public static ReqThirdFacebookData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdFacebookData parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Delimited parsing reads a varint length first and then only that many bytes, so several
         * messages can follow one another on one stream.
         */
        public static ReqThirdFacebookData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqThirdFacebookData parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqThirdFacebookData parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqThirdFacebookData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A new builder starts from DEFAULT_INSTANCE, which toBuilder turns into an empty Builder
         * without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder; only its non-default fields, map entries and
         * unknown fields are copied, and the builder already holds defaults for the rest, so the
         * result equals the prototype.
         */
        public static Builder newBuilder(ReqThirdFacebookData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips mergeFrom and returns a plain
            // new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used by the library when this message sits inside a parent builder; the parent reference
         * lets onChanged notify that parent of edits.
         */
        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * <pre>
         * 第三方数据
         * </pre>
         * <p>
         * Protobuf type {@code ReqThirdFacebookData}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqThirdFacebookDataOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_descriptor;
            }

            /**
             * Read-only reflection hook by field number, with the same 5-to-9 mapping as the
             * message and the same RuntimeException for other numbers.
             */
            @SuppressWarnings({"rawtypes"})
            protected MapField internalGetMapField(
                    int number) {
                switch (number) {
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
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * Mutable counterpart used by reflective setters; it goes through the copy-on-write
             * accessors, so it marks the builder changed and unshares the map before returning it.
             */
            @SuppressWarnings({"rawtypes"})
            protected MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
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
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqThirdFacebookData.class, Builder.class);
            }

            // Construct using ReqThirdFacebookDataOuterClass.ReqThirdFacebookData.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ReqThirdFacebookData.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Restores every field to its default, and super.clear also discards the unknown
             * fields. Maps are cleared through the mutable accessors, so a map already handed to a
             * built message is copied and the copy emptied.
             */
            @Override
            public Builder clear() {
                super.clear();
                facebookEventName_ = 0;
                eventName_ = "";
                payRevenue_ = 0D;
                payCurrency_ = "";
                internalGetMutableStringMap().clear();
                internalGetMutableIntMap().clear();
                internalGetMutableLongMap().clear();
                internalGetMutableBoolMap().clear();
                internalGetMutableDoubleMap().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ReqThirdFacebookDataOuterClass.internal_static_ReqThirdFacebookData_descriptor;
            }

            @Override
            public ReqThirdFacebookData getDefaultInstanceForType() {
                return ReqThirdFacebookData.getDefaultInstance();
            }

            /**
             * isInitialized reports true for this type in every case, so build returns the same
             * message buildPartial does and newUninitializedMessageException is not reached.
             */
            @Override
            public ReqThirdFacebookData build() {
                ReqThirdFacebookData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies scalars by value and the string slots by reference, as String and ByteString
             * are both immutable, then hands each builder MapField to the result and freezes it.
             * The builder keeps the frozen field, and its next mutable access copies it, so the
             * built message is unaffected by later builder edits.
             */
            @Override
            public ReqThirdFacebookData buildPartial() {
                ReqThirdFacebookData result = new ReqThirdFacebookData(this);
                result.facebookEventName_ = facebookEventName_;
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
                result.bitField0_ = 0;
                // onBuilt marks the builder clean so that, when it has a parent, the next change
                // notifies that parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * setField and the overrides below only narrow the return type to Builder for
             * chaining; the reflective work stays in the superclass.
             */
            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Dispatches to the typed merge when possible; any other Message is merged by the
             * superclass through descriptors and reflection.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ReqThirdFacebookData) {
                    return mergeFrom((ReqThirdFacebookData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only fields that differ from the proto3 default, so a zero or empty value in
             * other never clears a value already set here. Example: a builder with eventName open
             * merged with other holding an empty eventName and payRevenue 2.5 keeps open and takes
             * 2.5.
             */
            public Builder mergeFrom(ReqThirdFacebookData other) {
                // Merging the default instance would change nothing, so it returns early without
                // calling onChanged.
                if (other == ReqThirdFacebookData.getDefaultInstance()) return this;
                if (other.facebookEventName_ != 0) {
                    setFacebookEventNameValue(other.getFacebookEventNameValue());
                }
                if (!other.getEventName().isEmpty()) {
                    // Takes the raw String-or-ByteString object directly, so no decode happens;
                    // both forms are immutable, and sharing one does not tie the two objects
                    // together.
                    eventName_ = other.eventName_;
                    onChanged();
                }
                if (other.getPayRevenue() != 0D) {
                    setPayRevenue(other.getPayRevenue());
                }
                if (!other.getPayCurrency().isEmpty()) {
                    payCurrency_ = other.payCurrency_;
                    onChanged();
                }
                // Each map merge copies other's entries into this builder's own unshared map; a
                // key present on both sides ends with other's value.
                internalGetMutableStringMap().mergeFrom(
                        other.internalGetStringMap());
                internalGetMutableIntMap().mergeFrom(
                        other.internalGetIntMap());
                internalGetMutableLongMap().mergeFrom(
                        other.internalGetLongMap());
                internalGetMutableBoolMap().mergeFrom(
                        other.internalGetBoolMap());
                internalGetMutableDoubleMap().mergeFrom(
                        other.internalGetDoubleMap());
                // Unknown fields are merged rather than replaced, so fields unknown to either side
                // are kept.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message, then merges it. On a parse error the partial message carried
             * by the exception is merged in the finally block before the exception leaves, so
             * fields read before the failure end up in the builder.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                ReqThirdFacebookData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqThirdFacebookData) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int facebookEventName_ = 0;

            /**
             * <code>.FacebookEventName facebookEventName = 1;</code>
             *
             * @return The enum numeric value on the wire for facebookEventName.
             */
            @Override
            public int getFacebookEventNameValue() {
                return facebookEventName_;
            }

            /**
             * <code>.FacebookEventName facebookEventName = 1;</code>
             *
             * @param value The enum numeric value on the wire for facebookEventName to set.
             * @return This builder for chaining.
             */
            public Builder setFacebookEventNameValue(int value) {
                // Accepts any int, including numbers with no constant; getFacebookEventName then
                // reports UNRECOGNIZED while the number itself is kept and serialized.
                facebookEventName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.FacebookEventName facebookEventName = 1;</code>
             *
             * @return The facebookEventName.
             */
            @Override
            public FacebookEventName getFacebookEventName() {
                @SuppressWarnings("deprecation") FacebookEventName result = FacebookEventName.valueOf(facebookEventName_);
                return result == null ? FacebookEventName.UNRECOGNIZED : result;
            }

            /**
             * <code>.FacebookEventName facebookEventName = 1;</code>
             *
             * @param value The facebookEventName to set.
             * @return This builder for chaining.
             */
            public Builder setFacebookEventName(FacebookEventName value) {
                // Null is rejected; passing UNRECOGNIZED throws IllegalArgumentException from
                // getNumber before anything is stored.
                if (value == null) {
                    throw new NullPointerException();
                }

                facebookEventName_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.FacebookEventName facebookEventName = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearFacebookEventName() {
                facebookEventName_ = 0;
                onChanged();
                return this;
            }

            /**
             * Either a String or a ByteString, converted and cached by the two getters below as in
             * the message, but not volatile here.
             */
            private Object eventName_ = "";

            /**
             * <code>string eventName = 2;</code>
             *
             * @return The eventName.
             */
            public String getEventName() {
                Object ref = eventName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    eventName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string eventName = 2;</code>
             *
             * @return The bytes for eventName.
             */
            public ByteString getEventNameBytes() {
                Object ref = eventName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    eventName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string eventName = 2;</code>
             *
             * @param value The eventName to set.
             * @return This builder for chaining.
             */
            public Builder setEventName(String value) {
                // Null is rejected; any String is accepted and encoded to UTF-8 only when the
                // bytes are first requested.
                if (value == null) {
                    throw new NullPointerException();
                }

                eventName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string eventName = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEventName() {
                // Resets to the default instance's value, which the no-argument message
                // constructor sets to an empty string.
                eventName_ = getDefaultInstance().getEventName();
                onChanged();
                return this;
            }

            /**
             * <code>string eventName = 2;</code>
             *
             * @param value The bytes for eventName to set.
             * @return This builder for chaining.
             */
            public Builder setEventNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8, so getEventName can decode whatever was stored.
                checkByteStringIsUtf8(value);

                eventName_ = value;
                onChanged();
                return this;
            }

            private double payRevenue_;

            /**
             * <code>double payRevenue = 3;</code>
             *
             * @return The payRevenue.
             */
            @Override
            public double getPayRevenue() {
                return payRevenue_;
            }

            /**
             * <code>double payRevenue = 3;</code>
             *
             * @param value The payRevenue to set.
             * @return This builder for chaining.
             */
            public Builder setPayRevenue(double value) {

                // Any double is stored, NaN included; a stored 0.0 is later omitted by writeTo and
                // ignored by mergeFrom.
                payRevenue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double payRevenue = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPayRevenue() {

                payRevenue_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString slot as eventName_, with the same null checks, UTF-8 check
             * and reset-to-default behaviour in the methods below.
             */
            private Object payCurrency_ = "";

            /**
             * <code>string payCurrency = 4;</code>
             *
             * @return The payCurrency.
             */
            public String getPayCurrency() {
                Object ref = payCurrency_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    payCurrency_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string payCurrency = 4;</code>
             *
             * @return The bytes for payCurrency.
             */
            public ByteString getPayCurrencyBytes() {
                Object ref = payCurrency_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    payCurrency_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string payCurrency = 4;</code>
             *
             * @param value The payCurrency to set.
             * @return This builder for chaining.
             */
            public Builder setPayCurrency(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                payCurrency_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string payCurrency = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPayCurrency() {
                payCurrency_ = getDefaultInstance().getPayCurrency();
                onChanged();
                return this;
            }

            /**
             * <code>string payCurrency = 4;</code>
             *
             * @param value The bytes for payCurrency to set.
             * @return This builder for chaining.
             */
            public Builder setPayCurrencyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                payCurrency_ = value;
                onChanged();
                return this;
            }

            private MapField<String, String> stringMap_;

            /**
             * Read path: it never allocates, returning the shared empty MapField while nothing has
             * been set.
             */
            private MapField<String, String> internalGetStringMap() {
                if (stringMap_ == null) {
                    return MapField.emptyMapField(StringMapDefaultEntryHolder.defaultEntry);
                }
                return stringMap_;
            }

            /**
             * Write path called before every map mutation: it marks the builder changed, allocates
             * the field on first use, and copies it if buildPartial has frozen it for a message.
             * Without that copy, edits after a build would change the built message's map.
             */
            private MapField<String, String> internalGetMutableStringMap() {
                onChanged();
                if (stringMap_ == null) {
                    stringMap_ = MapField.newMapField(StringMapDefaultEntryHolder.defaultEntry);
                }
                if (!stringMap_.isMutable()) {
                    stringMap_ = stringMap_.copy();
                }
                return stringMap_;
            }

            public int getStringMapCount() {
                return internalGetStringMap().getMap().size();
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            @Override
            public boolean containsStringMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetStringMap().getMap().containsKey(key);
            }

            /**
             * <p>Use {@link #getStringMapMap()} instead.</p>
             */
            @Override
            @Deprecated
            public Map<String, String> getStringMap() {
                return getStringMapMap();
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            @Override
            public Map<String, String> getStringMapMap() {
                return internalGetStringMap().getMap();
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            @Override
            public String getStringMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetStringMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            @Override
            public String getStringMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetStringMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Goes through the mutable accessor, so clearing after a build empties a copy and
             * leaves the built message's map as it was.
             */
            public Builder clearStringMap() {
                internalGetMutableStringMap().getMutableMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            public Builder removeStringMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // Removing an absent key changes no entries, though the builder is still marked
                // changed by the mutable accessor.
                internalGetMutableStringMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, String> getMutableStringMap() {
                // Returns the live mutable map, so writes go straight into this builder; after a
                // build freezes the field, a reference obtained earlier no longer feeds the
                // builder, because the next mutable access works on a copy.
                return internalGetMutableStringMap().getMutableMap();
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            public Builder putStringMap(
                    String key,
                    String value) {
                // Key and value must both be non-null; an existing key has its value replaced.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableStringMap().getMutableMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, string&gt; stringMap = 5;</code>
             */
            public Builder putAllStringMap(
                    Map<String, String> values) {
                // Adds every entry of values, replacing the values of keys already present.
                internalGetMutableStringMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Integer> intMap_;

            private MapField<String, Integer> internalGetIntMap() {
                if (intMap_ == null) {
                    return MapField.emptyMapField(IntMapDefaultEntryHolder.defaultEntry);
                }
                return intMap_;
            }

            /**
             * Same copy-on-write write path as the string map: mark changed, allocate on first
             * use, copy when frozen by a build.
             */
            private MapField<String, Integer> internalGetMutableIntMap() {
                onChanged();
                if (intMap_ == null) {
                    intMap_ = MapField.newMapField(IntMapDefaultEntryHolder.defaultEntry);
                }
                if (!intMap_.isMutable()) {
                    intMap_ = intMap_.copy();
                }
                return intMap_;
            }

            public int getIntMapCount() {
                return internalGetIntMap().getMap().size();
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            @Override
            public boolean containsIntMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetIntMap().getMap().containsKey(key);
            }

            /**
             * <p>Use {@link #getIntMapMap()} instead.</p>
             */
            @Override
            @Deprecated
            public Map<String, Integer> getIntMap() {
                return getIntMapMap();
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            @Override
            public Map<String, Integer> getIntMapMap() {
                return internalGetIntMap().getMap();
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            @Override
            public int getIntMapOrDefault(
                    String key,
                    int defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Integer> map = internalGetIntMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            @Override
            public int getIntMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Integer> map = internalGetIntMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearIntMap() {
                internalGetMutableIntMap().getMutableMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            public Builder removeIntMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableIntMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, Integer> getMutableIntMap() {
                return internalGetMutableIntMap().getMutableMap();
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            public Builder putIntMap(
                    String key,
                    int value) {
                // Only the key needs a null check because the value is a primitive int, boxed when
                // put into the map.
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableIntMap().getMutableMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, int32&gt; intMap = 6;</code>
             */
            public Builder putAllIntMap(
                    Map<String, Integer> values) {
                internalGetMutableIntMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Long> longMap_;

            private MapField<String, Long> internalGetLongMap() {
                if (longMap_ == null) {
                    return MapField.emptyMapField(LongMapDefaultEntryHolder.defaultEntry);
                }
                return longMap_;
            }

            private MapField<String, Long> internalGetMutableLongMap() {
                onChanged();
                if (longMap_ == null) {
                    longMap_ = MapField.newMapField(LongMapDefaultEntryHolder.defaultEntry);
                }
                if (!longMap_.isMutable()) {
                    longMap_ = longMap_.copy();
                }
                return longMap_;
            }

            public int getLongMapCount() {
                return internalGetLongMap().getMap().size();
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            @Override
            public boolean containsLongMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetLongMap().getMap().containsKey(key);
            }

            /**
             * <p>Use {@link #getLongMapMap()} instead.</p>
             */
            @Override
            @Deprecated
            public Map<String, Long> getLongMap() {
                return getLongMapMap();
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            @Override
            public Map<String, Long> getLongMapMap() {
                return internalGetLongMap().getMap();
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            @Override
            public long getLongMapOrDefault(
                    String key,
                    long defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Long> map = internalGetLongMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            @Override
            public long getLongMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Long> map = internalGetLongMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearLongMap() {
                internalGetMutableLongMap().getMutableMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            public Builder removeLongMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableLongMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, Long> getMutableLongMap() {
                return internalGetMutableLongMap().getMutableMap();
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            public Builder putLongMap(
                    String key,
                    long value) {
                // The value is a primitive long, so only the key is checked before it is boxed and
                // stored.
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableLongMap().getMutableMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, int64&gt; longMap = 7;</code>
             */
            public Builder putAllLongMap(
                    Map<String, Long> values) {
                internalGetMutableLongMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, Boolean> boolMap_;

            private MapField<String, Boolean> internalGetBoolMap() {
                if (boolMap_ == null) {
                    return MapField.emptyMapField(BoolMapDefaultEntryHolder.defaultEntry);
                }
                return boolMap_;
            }

            private MapField<String, Boolean> internalGetMutableBoolMap() {
                onChanged();
                if (boolMap_ == null) {
                    boolMap_ = MapField.newMapField(BoolMapDefaultEntryHolder.defaultEntry);
                }
                if (!boolMap_.isMutable()) {
                    boolMap_ = boolMap_.copy();
                }
                return boolMap_;
            }

            public int getBoolMapCount() {
                return internalGetBoolMap().getMap().size();
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            @Override
            public boolean containsBoolMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetBoolMap().getMap().containsKey(key);
            }

            /**
             * <p>Use {@link #getBoolMapMap()} instead.</p>
             */
            @Override
            @Deprecated
            public Map<String, Boolean> getBoolMap() {
                return getBoolMapMap();
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            @Override
            public Map<String, Boolean> getBoolMapMap() {
                return internalGetBoolMap().getMap();
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            @Override
            public boolean getBoolMapOrDefault(
                    String key,
                    boolean defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            @Override
            public boolean getBoolMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Boolean> map = internalGetBoolMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearBoolMap() {
                internalGetMutableBoolMap().getMutableMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            public Builder removeBoolMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableBoolMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, Boolean> getMutableBoolMap() {
                return internalGetMutableBoolMap().getMutableMap();
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            public Builder putBoolMap(
                    String key,
                    boolean value) {
                // The value is a primitive boolean, so only the key is checked; an existing key is
                // overwritten.
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableBoolMap().getMutableMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, bool&gt; boolMap = 8;</code>
             */
            public Builder putAllBoolMap(
                    Map<String, Boolean> values) {
                internalGetMutableBoolMap().getMutableMap().putAll(values);
                return this;
            }

            private MapField<
                    String,
                    Double>
                    doubleMap_;

            private MapField<
                    String,
                    Double>
            internalGetDoubleMap() {
                if (doubleMap_ == null) {
                    return MapField.emptyMapField(
                            DoubleMapDefaultEntryHolder.defaultEntry);
                }
                return doubleMap_;
            }

            /**
             * Same copy-on-write write path as the other maps, here for the double entries.
             */
            private MapField<
                    String,
                    Double>
            internalGetMutableDoubleMap() {
                onChanged();
                if (doubleMap_ == null) {
                    doubleMap_ = MapField.newMapField(
                            DoubleMapDefaultEntryHolder.defaultEntry);
                }
                if (!doubleMap_.isMutable()) {
                    doubleMap_ = doubleMap_.copy();
                }
                return doubleMap_;
            }

            public int getDoubleMapCount() {
                return internalGetDoubleMap().getMap().size();
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            @Override
            public boolean containsDoubleMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetDoubleMap().getMap().containsKey(key);
            }

            /**
             * <p>Use {@link #getDoubleMapMap()} instead.</p>
             */
            @Override
            @Deprecated
            public Map<String, Double> getDoubleMap() {
                return getDoubleMapMap();
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            @Override
            public Map<String, Double> getDoubleMapMap() {
                return internalGetDoubleMap().getMap();
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            @Override
            public double getDoubleMapOrDefault(
                    String key,
                    double defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Double> map = internalGetDoubleMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            @Override
            public double getDoubleMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Double> map = internalGetDoubleMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearDoubleMap() {
                internalGetMutableDoubleMap().getMutableMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            public Builder removeDoubleMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableDoubleMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, Double> getMutableDoubleMap() {
                return internalGetMutableDoubleMap().getMutableMap();
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            public Builder putDoubleMap(
                    String key,
                    double value) {
                if (key == null) {
                    throw new NullPointerException();
                }

                // Only the key is checked, as the primitive double cannot be null; NaN values are
                // stored as given.
                internalGetMutableDoubleMap().getMutableMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, double&gt; doubleMap = 9;</code>
             */
            public Builder putAllDoubleMap(
                    Map<String, Double> values) {
                internalGetMutableDoubleMap().getMutableMap().putAll(values);
                return this;
            }

            /**
             * Uses the proto3 variant of the superclass setter to replace the builder's unknown
             * fields.
             */
            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Merges the given unknown fields into the builder's existing set instead of replacing
             * it.
             */
            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared default message with every field at its default; newBuilder, toBuilder and the
         * typed mergeFrom compare against it by identity.
         */
        private static final ReqThirdFacebookData DEFAULT_INSTANCE;

        static {
            // Created through the no-argument constructor, so no map field is allocated and every
            // getter reports defaults.
            DEFAULT_INSTANCE = new ReqThirdFacebookData();
        }

        public static ReqThirdFacebookData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single stateless parser: parsePartialFrom runs the parsing constructor, and the
         * library's parseFrom wrappers add an initialization check that passes for this type.
         */
        private static final Parser<ReqThirdFacebookData> PARSER = new AbstractParser<ReqThirdFacebookData>() {
            @Override
            public ReqThirdFacebookData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqThirdFacebookData(input, extensionRegistry);
            }
        };

        /**
         * Returns the same instance as getParserForType, for callers that have no message in hand.
         */
        public static Parser<ReqThirdFacebookData> parser() {
            return PARSER;
        }

        @Override
        public Parser<ReqThirdFacebookData> getParserForType() {
            return PARSER;
        }

        @Override
        public ReqThirdFacebookData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    // Read-only view implemented by both the message and its Builder, so code that only reads
    // fields can accept either.
    public interface ReqThirdFacebookDataOrBuilder extends MessageOrBuilder {
        /**
         * Raw enum number, which can hold values with no constant; getFacebookEventName reports
         * those as UNRECOGNIZED.
         */
        int getFacebookEventNameValue();

        FacebookEventName getFacebookEventName();

        String getEventName();

        ByteString getEventNameBytes();

        double getPayRevenue();

        String getPayCurrency();

        ByteString getPayCurrencyBytes();

        /**
         * Each map field exposes the same six readers: count, contains, a deprecated map getter,
         * the map view, lookup with a default, and lookup that throws IllegalArgumentException for
         * an absent key.
         */
        int getStringMapCount();

        boolean containsStringMap(String key);

        @Deprecated
        Map<String, String> getStringMap();

        Map<String, String> getStringMapMap();

        String getStringMapOrDefault(String key, String defaultValue);

        String getStringMapOrThrow(String key);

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
    }
}
