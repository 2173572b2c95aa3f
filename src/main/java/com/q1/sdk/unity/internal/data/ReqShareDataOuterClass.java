/*
 * Defines one protocol-buffer message of seventeen fields describing content to share: eleven text
 * strings, four int fields, one raw byte blob and a repeated list of strings. It also defines the
 * mutable Builder, the binary parser and the descriptor wiring that goes with the message. The
 * outer static block builds the file descriptor from an embedded serialized form, and both the
 * message and the Builder read that descriptor and its accessor table for reflective field access.
 * Data enters through Builder setters or through the stream constructor that PARSER calls, is
 * frozen into a ReqShareData by buildPartial, and leaves through writeTo, whose byte count
 * getSerializedSize predicts and caches. Message and Builder share string, byte and list objects
 * rather than copying them, and a 1<<16 flag in the Builder records whether its list is its own
 * mutable copy.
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

public final class ReqShareDataOuterClass
{
	/**
	 * Not final because it is assigned from inside the assigner callback below, not by a direct
	 * assignment in the static block.
	 */
	private static                               Descriptors.FileDescriptor                  descriptor;
	private static final Descriptors.Descriptor               internal_static_ReqShareData_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqShareData_fieldAccessorTable;

	static
	{
		// Serialized form of the file descriptor, split across concatenated literals; the field
		// numbers, wire types and names that the parser and the accessor table depend on come from
		// these exact bytes, so they must not be edited by hand.
		java.lang.String[] descriptorData = {"\n\022ReqShareData.proto\"\305\002\n\014ReqShareData\022\r\n\005titl" +
			"e\030\001 \001(\t\022\017\n\007content\030\002 \001(\t\022\013\n\003url\030\003 \001(\t\022\f\n" +
			"\004link\030\004 \001(\t\022\014\n\004type\030\005 \001(\005\022\023\n\013contentType" +
			"\030\006 \001(\005\022\021\n\timageData\030\007 \001(\014\022\021\n\timagePath\030" +
			"\010 \001(\t\022\021\n\turlString\030\t \001(\t\022\r\n\005quote\030\n \001(\t" +
			"\022\023\n\013description\030\013 \001(\t\022\013\n\003utd\030\014 \001(\t\022\025\n\rs" +
			"harePlatform\030\r \001(\005\022\016\n\006source\030\016 \001(\005\022\023\n\013ha" +
			"shtag_ids\030\017 \001(\t\022\026\n\016group_label_id\030\020 \001(\t\022" +
			"\031\n\021footer_image_urls\030\021 \003(\tBG\n\036com.q1.sdk" +
			".unity.internal.data\242\002\003GLA\252\002\036Com.Q1.Sdk.U" +
			"nity.Internal.Datab\006proto3"};
		// The library hands the freshly built root descriptor to this callback; returning null
		// tells it there is no extension registry to fill in.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.InternalDescriptorAssigner()
				{
					public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
					{
						// This is the only place the static descriptor field is set, so
						// getDescriptor() returns null until internalBuildGeneratedFileFrom has
						// run this callback.
						descriptor = root;
						return null;
					}
				};
		// Builds the descriptor with an empty dependency array and runs the assigner
		// synchronously; this must come before the next line, which reads the result through
		// getDescriptor().
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
		// Takes the first message type declared in the descriptor; the message and Builder classes
		// below read their fields through it.
		internal_static_ReqShareData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
		// Each name must line up, in order, with a field of the descriptor; FieldAccessorTable
		// looks up methods such as getTitle and setTitle by reflection from these names. Renaming
		// an accessor without updating this array breaks reflective get and set for that field.
		internal_static_ReqShareData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqShareData_descriptor,
																									new java.lang.String[] {"Title", "Content", "Url", "Link", "Type", "ContentType", "ImageData", "ImagePath", "UrlString", "Quote", "Description", "Utd", "SharePlatform", "Source", "HashtagIds", "GroupLabelId", "FooterImageUrls"});
	}
	/**
	 * Private so the class serves only as a holder for the static descriptor members and the
	 * nested types.
	 */
	private ReqShareDataOuterClass() { }

	public static Descriptors.FileDescriptor getDescriptor()                   { return descriptor; }
	/**
	 * Forwards to the lite overload, which has nothing to register.
	 */
	public static void                       registerAllExtensions(ExtensionRegistry registry)         { registerAllExtensions((ExtensionRegistryLite)registry); }
	public static void                       registerAllExtensions(ExtensionRegistryLite registry) { }

	/**
	 * Read-only view that both the built message and its Builder implement, so code can read
	 * fields from either one. Each string field has a String getter and a ByteString getter
	 * holding its UTF-8 bytes.
	 */
	public interface ReqShareDataOrBuilder extends MessageOrBuilder
	{
		java.lang.String getTitle();
		ByteString getTitleBytes();

		java.lang.String getContent();
		ByteString getContentBytes();

		java.lang.String getUrl();
		ByteString getUrlBytes();

		java.lang.String getLink();
		ByteString getLinkBytes();

		int getType();

		int getContentType();

		ByteString getImageData();

		java.lang.String getImagePath();
		ByteString getImagePathBytes();

		java.lang.String getUrlString();
		ByteString getUrlStringBytes();

		java.lang.String getQuote();
		ByteString getQuoteBytes();

		java.lang.String getDescription();
		ByteString getDescriptionBytes();

		java.lang.String getUtd();
		ByteString getUtdBytes();

		int getSharePlatform();

		int getSource();

		java.lang.String getHashtagIds();
		ByteString getHashtagIdsBytes();

		java.lang.String getGroupLabelId();
		ByteString getGroupLabelIdBytes();

		/**
		 * The repeated field has list, count, indexed string and indexed UTF-8 byte accessors
		 * instead of a single getter.
		 */
		java.util.List<java.lang.String> getFooterImageUrlsList();
		int getFooterImageUrlsCount();
		java.lang.String getFooterImageUrls(int index);
		ByteString getFooterImageUrlsBytes(int index);
	}

	/**
	 * Immutable from the outside: fields are set only by the constructors and by
	 * Builder.buildPartial. The string getters still rewrite their field between String and
	 * ByteString forms as a cache, which is why those fields are volatile.
	 */
	public static final class ReqShareData extends GeneratedMessageV3
			implements ReqShareDataOrBuilder
	{
		private static final long                     serialVersionUID = 0L;
		/**
		 * The wire tag of each field is computed as number << 3 | wire type; for example
		 * TITLE_FIELD_NUMBER 1 with length-delimited type 2 gives tag 10, the case label the
		 * parser switches on.
		 */
		public static final int TITLE_FIELD_NUMBER            = 1;
		public static final int CONTENT_FIELD_NUMBER          = 2;
		public static final int URL_FIELD_NUMBER              = 3;
		public static final int LINK_FIELD_NUMBER             = 4;
		public static final int TYPE_FIELD_NUMBER             = 5;
		public static final int CONTENTTYPE_FIELD_NUMBER      = 6;
		public static final int IMAGEDATA_FIELD_NUMBER        = 7;
		public static final int IMAGEPATH_FIELD_NUMBER        = 8;
		public static final int URLSTRING_FIELD_NUMBER        = 9;
		public static final int QUOTE_FIELD_NUMBER            = 10;
		public static final int DESCRIPTION_FIELD_NUMBER      = 11;
		public static final int UTD_FIELD_NUMBER              = 12;
		public static final int SHAREPLATFORM_FIELD_NUMBER    = 13;
		public static final int SOURCE_FIELD_NUMBER           = 14;
		public static final int HASHTAG_IDS_FIELD_NUMBER      = 15;
		public static final int GROUP_LABEL_ID_FIELD_NUMBER   = 16;
		public static final int FOOTER_IMAGE_URLS_FIELD_NUMBER = 17;

		/**
		 * The shared instance with every field empty or zero; builders start from it and clear
		 * methods read their defaults from it.
		 */
		public static ReqShareData getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		private static final ReqShareData DEFAULT_INSTANCE;
		private static final Parser<ReqShareData> PARSER;

		public static final Descriptors.Descriptor getDescriptor()
		{
			return internal_static_ReqShareData_descriptor;
		}

		public static Parser<ReqShareData> parser()
		{
			return PARSER;
		}

		/**
		 * The byte-array, ByteBuffer and ByteString overloads throw InvalidProtocolBufferException
		 * on malformed input.
		 */
		public static ReqShareData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static ReqShareData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ReqShareData parseFrom(ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static ReqShareData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ReqShareData parseFrom(byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static ReqShareData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * The stream overloads go through parseWithIOException, which rethrows an underlying
		 * IOException as itself instead of wrapping it.
		 */
		public static ReqShareData parseFrom(InputStream input) throws IOException
		{
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static ReqShareData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static ReqShareData parseFrom(CodedInputStream input) throws IOException
		{
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static ReqShareData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix, then exactly that many bytes as one message, so several
		 * messages can be read one after another from a single stream.
		 */
		public static ReqShareData parseDelimitedFrom(InputStream input) throws IOException
		{
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static ReqShareData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Goes through the default instance's toBuilder, which yields a fresh Builder with all
		 * defaults.
		 */
		public static ReqShareData.Builder newBuilder()
		{
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Merges the prototype into an empty Builder; because mergeFrom skips only empty or zero
		 * fields, the result carries every non-default value of the prototype.
		 */
		public static ReqShareData.Builder newBuilder(ReqShareData prototype)
		{
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public ReqShareData.Builder toBuilder()
		{
			// The default instance gets a plain new Builder, skipping a merge that would copy
			// nothing.
			return this == DEFAULT_INSTANCE ? new ReqShareData.Builder() : new ReqShareData.Builder().mergeFrom(this);
		}

		public ReqShareData.Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Used by the framework when this message is nested in a parent builder, so the child's
		 * changes notify that parent.
		 */
		protected ReqShareData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
		{
			return new ReqShareData.Builder(parent);
		}

		public Parser<ReqShareData> getParserForType()
		{
			return PARSER;
		}

		public ReqShareData getDefaultInstanceForType()
		{
			return DEFAULT_INSTANCE;
		}

		private          int    bitField0_;
		/**
		 * Each string field holds either a String or a ByteString; volatile so that a conversion
		 * cached by one getter call is visible to other threads.
		 */
		private volatile Object title_;
		private volatile Object content_;
		private volatile Object url_;
		private volatile Object link_;
		private          int    type_;
		private          int    contentType_;
		/**
		 * Always a ByteString: bytes need no text conversion, so no caching happens here.
		 */
		private          ByteString imageData_;
		private volatile Object    imagePath_;
		private volatile Object    urlString_;
		private volatile Object    quote_;
		private volatile Object    description_;
		private volatile Object    utd_;
		private          int       sharePlatform_;
		private          int       source_;
		private volatile Object    hashtagIds_;
		private volatile Object    groupLabelId_;
		/**
		 * In a built message this is LazyStringArrayList.EMPTY, an unmodifiable view, or a list
		 * taken over from another message, so it cannot be changed through this object.
		 */
		private          LazyStringList footerImageUrls_;
		/**
		 * -1 means not yet computed; isInitialized stores 1 on first call.
		 */
		private          byte memoizedIsInitialized;

		/**
		 * Sets the defaults that also stand for "absent": empty strings, zero ints, empty bytes,
		 * empty list. It backs DEFAULT_INSTANCE and is the first step of the stream constructor.
		 */
		private ReqShareData()
		{
			this.memoizedIsInitialized = -1;
			this.title_ = "";
			this.content_ = "";
			this.url_ = "";
			this.link_ = "";
			this.type_ = 0;
			this.contentType_ = 0;
			this.imageData_ = ByteString.EMPTY;
			this.imagePath_ = "";
			this.urlString_ = "";
			this.quote_ = "";
			this.description_ = "";
			this.utd_ = "";
			this.sharePlatform_ = 0;
			this.source_ = 0;
			this.hashtagIds_ = "";
			this.groupLabelId_ = "";
			this.footerImageUrls_ = LazyStringArrayList.EMPTY;
		}

		/**
		 * Leaves the fields at Java defaults; Builder.buildPartial fills every one of them right
		 * after.
		 */
		private ReqShareData(GeneratedMessageV3.Builder<?> builder)
		{
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		/**
		 * Reads tag/value pairs until end of input, storing each known field and keeping the rest
		 * as unknown fields. When a scalar field appears twice, the later value wins; each
		 * occurrence of field 17 appends to the list.
		 */
		private ReqShareData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			this();
			// A null registry is rejected before any byte is read.
			if (extensionRegistry == null)
			{
				throw new NullPointerException();
			}

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			// Local copy-on-write flag for this parse: bit 16 is set once the list has been
			// replaced by a private mutable list.
			int mutable_footerImageUrls_ = 0;

			try
			{
				while (!done)
				{
					// readTag returns 0 at the end of input, which is what ends the loop.
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// Unrecognized tags are kept in unknownFields so that a later writeTo
						// emits them again. parseUnknownFieldProto3 returns false on an end-group
						// tag, which also stops the loop.
						default:
							if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						// 10 = (1 << 3) | 2: field 1, length-delimited. readStringRequireUtf8
						// rejects invalid UTF-8 with InvalidProtocolBufferException.
						case 10:
							this.title_ = input.readStringRequireUtf8();
							break;
						case 18:
							this.content_ = input.readStringRequireUtf8();
							break;
						case 26:
							this.url_ = input.readStringRequireUtf8();
							break;
						case 34:
							this.link_ = input.readStringRequireUtf8();
							break;
						// 40 = (5 << 3) | 0: field 5 as a varint.
						case 40:
							this.type_ = input.readInt32();
							break;
						case 48:
							this.contentType_ = input.readInt32();
							break;
						// 58 = (7 << 3) | 2: raw bytes, read without the UTF-8 check the string
						// fields apply.
						case 58:
							this.imageData_ = input.readBytes();
							break;
						case 66:
							this.imagePath_ = input.readStringRequireUtf8();
							break;
						case 74:
							this.urlString_ = input.readStringRequireUtf8();
							break;
						case 82:
							this.quote_ = input.readStringRequireUtf8();
							break;
						case 90:
							this.description_ = input.readStringRequireUtf8();
							break;
						case 98:
							this.utd_ = input.readStringRequireUtf8();
							break;
						// 104 = (13 << 3) | 0 and 112 = (14 << 3) | 0 are the varint tags for
						// fields 13 and 14.
						case 104:
							this.sharePlatform_ = input.readInt32();
							break;
						case 112:
							this.source_ = input.readInt32();
							break;
						case 122:
							this.hashtagIds_ = input.readStringRequireUtf8();
							break;
						case 130:
							this.groupLabelId_ = input.readStringRequireUtf8();
							break;
						// 138 = (17 << 3) | 2. The list starts as the shared EMPTY instance, so a
						// new LazyStringArrayList is created on the first entry only. Later
						// entries append to it, keeping their wire order.
						case 138:
						{
							String s = input.readStringRequireUtf8();
							if ((mutable_footerImageUrls_ & 65536) != 65536)
							{
								this.footerImageUrls_ = new LazyStringArrayList();
								mutable_footerImageUrls_ |= 65536;
							}

							this.footerImageUrls_.add(s);
						}
						break;
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// Attaches the partly filled message so a caller such as Builder.mergeFrom can
				// keep the fields read before the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e)
			{
				// Other I/O failures are wrapped so the constructor throws a single exception
				// type, still carrying the partial message.
				throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
			}
			finally
			{
				// Runs on success and on failure: the list is frozen to an unmodifiable view and
				// the unknown fields are built, so even a partial message is immutable.
				if ((mutable_footerImageUrls_ & 65536) == 65536)
				{
					this.footerImageUrls_ = this.footerImageUrls_.getUnmodifiableView();
				}

				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		/**
		 * ensureFieldAccessorsInitialized resolves the reflective accessors on first use and
		 * returns the same table afterwards.
		 */
		protected FieldAccessorTable internalGetFieldAccessorTable()
		{
			return internal_static_ReqShareData_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqShareData.class, ReqShareData.Builder.class);
		}

		/**
		 * After parsing, the field holds a ByteString; the first call decodes it as UTF-8 and
		 * caches the String in its place, so later calls return it directly. The same scheme
		 * serves every single string field of the message.
		 */
		public java.lang.String getTitle()
		{
			Object ref = this.title_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.title_ = s;
				return s;
			}
		}

		/**
		 * The reverse of getTitle: a String is encoded to UTF-8 once and the ByteString is cached.
		 * writeTo and getSerializedSize call this, so after serializing, the field holds its byte
		 * form.
		 */
		public ByteString getTitleBytes()
		{
			Object ref = this.title_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.title_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getContent()
		{
			Object ref = this.content_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.content_ = s;
				return s;
			}
		}

		public ByteString getContentBytes()
		{
			Object ref = this.content_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.content_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getUrl()
		{
			Object ref = this.url_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.url_ = s;
				return s;
			}
		}

		public ByteString getUrlBytes()
		{
			Object ref = this.url_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.url_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getLink()
		{
			Object ref = this.link_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.link_ = s;
				return s;
			}
		}

		public ByteString getLinkBytes()
		{
			Object ref = this.link_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.link_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		/**
		 * Zero is both the default and "not on the wire", so a message with type 0 and one without
		 * type serialize the same.
		 */
		public int getType()
		{
			return this.type_;
		}

		public int getContentType()
		{
			return this.contentType_;
		}

		/**
		 * Returns the stored ByteString itself; a message built by a Builder shares this object
		 * with that Builder.
		 */
		public ByteString getImageData()
		{
			return this.imageData_;
		}

		public java.lang.String getImagePath()
		{
			Object ref = this.imagePath_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.imagePath_ = s;
				return s;
			}
		}

		public ByteString getImagePathBytes()
		{
			Object ref = this.imagePath_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.imagePath_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getUrlString()
		{
			Object ref = this.urlString_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.urlString_ = s;
				return s;
			}
		}

		public ByteString getUrlStringBytes()
		{
			Object ref = this.urlString_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.urlString_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getQuote()
		{
			Object ref = this.quote_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.quote_ = s;
				return s;
			}
		}

		public ByteString getQuoteBytes()
		{
			Object ref = this.quote_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.quote_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getDescription()
		{
			Object ref = this.description_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.description_ = s;
				return s;
			}
		}

		public ByteString getDescriptionBytes()
		{
			Object ref = this.description_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.description_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getUtd()
		{
			Object ref = this.utd_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.utd_ = s;
				return s;
			}
		}

		public ByteString getUtdBytes()
		{
			Object ref = this.utd_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.utd_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		/**
		 * Like the other int fields, read with readInt32 and written only when nonzero.
		 */
		public int getSharePlatform()
		{
			return this.sharePlatform_;
		}

		public int getSource()
		{
			return this.source_;
		}

		public java.lang.String getHashtagIds()
		{
			Object ref = this.hashtagIds_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.hashtagIds_ = s;
				return s;
			}
		}

		public ByteString getHashtagIdsBytes()
		{
			Object ref = this.hashtagIds_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.hashtagIds_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public java.lang.String getGroupLabelId()
		{
			Object ref = this.groupLabelId_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				java.lang.String        s  = bs.toStringUtf8();
				this.groupLabelId_ = s;
				return s;
			}
		}

		public ByteString getGroupLabelIdBytes()
		{
			Object ref = this.groupLabelId_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
				this.groupLabelId_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		/**
		 * Returns the stored list without copying; see the field comment for why it cannot be
		 * changed through the message.
		 */
		public ProtocolStringList getFooterImageUrlsList()
		{
			return this.footerImageUrls_;
		}

		public int getFooterImageUrlsCount()
		{
			return this.footerImageUrls_.size();
		}

		/**
		 * An index outside 0..count-1 makes the list throw IndexOutOfBoundsException.
		 */
		public java.lang.String getFooterImageUrls(int index)
		{
			return (java.lang.String)this.footerImageUrls_.get(index);
		}

		/**
		 * Returns the element's UTF-8 bytes, whichever form the list holds it in internally.
		 */
		public ByteString getFooterImageUrlsBytes(int index)
		{
			return this.footerImageUrls_.getByteString(index);
		}

		/**
		 * No field is checked, so the first call stores 1 and returns true, and later calls return
		 * the memoized 1.
		 */
		public final boolean isInitialized()
		{
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
			{
				return true;
			}
			else if (isInitialized == 0)
			{
				return false;
			}
			else
			{
				this.memoizedIsInitialized = 1;
				return true;
			}
		}

		/**
		 * Writes each singular field only when it differs from its default, in field-number order.
		 * The getXBytes calls both test emptiness and convert the field to a ByteString, so
		 * writeString emits those bytes without encoding again. Unknown fields go last.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			if (!this.getTitleBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 1, this.title_);
			}

			if (!this.getContentBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 2, this.content_);
			}

			if (!this.getUrlBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 3, this.url_);
			}

			if (!this.getLinkBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 4, this.link_);
			}

			// A negative int32 is written as a ten-byte sign-extended varint, so negative codes
			// cost more space than small positive ones.
			if (this.type_ != 0)
			{
				output.writeInt32(5, this.type_);
			}

			if (this.contentType_ != 0)
			{
				output.writeInt32(6, this.contentType_);
			}

			if (!this.imageData_.isEmpty())
			{
				output.writeBytes(7, this.imageData_);
			}

			if (!this.getImagePathBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 8, this.imagePath_);
			}

			if (!this.getUrlStringBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 9, this.urlString_);
			}

			if (!this.getQuoteBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 10, this.quote_);
			}

			if (!this.getDescriptionBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 11, this.description_);
			}

			if (!this.getUtdBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 12, this.utd_);
			}

			if (this.sharePlatform_ != 0)
			{
				output.writeInt32(13, this.sharePlatform_);
			}

			if (this.source_ != 0)
			{
				output.writeInt32(14, this.source_);
			}

			if (!this.getHashtagIdsBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 15, this.hashtagIds_);
			}

			if (!this.getGroupLabelIdBytes().isEmpty())
			{
				GeneratedMessageV3.writeString(output, 16, this.groupLabelId_);
			}

			// Every list element is written with its own tag 17, including empty strings, since
			// there is no emptiness check here.
			for (int i = 0; i < this.footerImageUrls_.size(); ++i)
			{
				GeneratedMessageV3.writeString(output, 17, this.footerImageUrls_.getRaw(i));
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * memoizedSize stays -1 until the first call, then caches the total. Its conditions must
		 * mirror writeTo exactly, or buffers sized from this value will not match what is written.
		 */
		public int getSerializedSize()
		{
			int size = this.memoizedSize;
			if (size != -1)
			{
				return size;
			}
			else
			{
				size = 0;
				if (!this.getTitleBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(1, this.title_);
				}

				if (!this.getContentBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(2, this.content_);
				}

				if (!this.getUrlBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(3, this.url_);
				}

				if (!this.getLinkBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(4, this.link_);
				}

				if (this.type_ != 0)
				{
					size += CodedOutputStream.computeInt32Size(5, this.type_);
				}

				if (this.contentType_ != 0)
				{
					size += CodedOutputStream.computeInt32Size(6, this.contentType_);
				}

				if (!this.imageData_.isEmpty())
				{
					size += CodedOutputStream.computeBytesSize(7, this.imageData_);
				}

				if (!this.getImagePathBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(8, this.imagePath_);
				}

				if (!this.getUrlStringBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(9, this.urlString_);
				}

				if (!this.getQuoteBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(10, this.quote_);
				}

				if (!this.getDescriptionBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(11, this.description_);
				}

				if (!this.getUtdBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(12, this.utd_);
				}

				if (this.sharePlatform_ != 0)
				{
					size += CodedOutputStream.computeInt32Size(13, this.sharePlatform_);
				}

				if (this.source_ != 0)
				{
					size += CodedOutputStream.computeInt32Size(14, this.source_);
				}

				if (!this.getHashtagIdsBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(15, this.hashtagIds_);
				}

				if (!this.getGroupLabelIdBytes().isEmpty())
				{
					size += GeneratedMessageV3.computeStringSize(16, this.groupLabelId_);
				}

				// List elements are sized without their tags here; the tags are added for all
				// elements at once below.
				int dataSize = 0;

				for (int i = 0; i < this.footerImageUrls_.size(); ++i)
				{
					dataSize += computeStringSizeNoTag(this.footerImageUrls_.getRaw(i));
				}

				size = size + dataSize;
				// Tag 138 is at least 128, so its varint takes two bytes per element. For example,
				// entries "a", "bb" and "" cost (1+1)+(1+2)+(1+0) = 6 data bytes plus 3 × 2 = 6
				// tag bytes, 12 in all.
				size = size + 2 * this.getFooterImageUrlsList().size();
				size = size + this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Compares the decoded String values, so it does not matter whether either side currently
		 * caches a String or a ByteString. An object of another type is handed to super.equals.
		 */
		public boolean equals(Object obj)
		{
			if (obj == this)
			{
				return true;
			}
			else if (!(obj instanceof ReqShareData))
			{
				return super.equals(obj);
			}
			else
			{
				ReqShareData other = (ReqShareData)obj;
				boolean result = true;
				result = result && this.getTitle().equals(other.getTitle());
				result = result && this.getContent().equals(other.getContent());
				result = result && this.getUrl().equals(other.getUrl());
				result = result && this.getLink().equals(other.getLink());
				result = result && this.getType() == other.getType();
				result = result && this.getContentType() == other.getContentType();
				result = result && this.getImageData().equals(other.getImageData());
				result = result && this.getImagePath().equals(other.getImagePath());
				result = result && this.getUrlString().equals(other.getUrlString());
				result = result && this.getQuote().equals(other.getQuote());
				result = result && this.getDescription().equals(other.getDescription());
				result = result && this.getUtd().equals(other.getUtd());
				result = result && this.getSharePlatform() == other.getSharePlatform();
				result = result && this.getSource() == other.getSource();
				result = result && this.getHashtagIds().equals(other.getHashtagIds());
				result = result && this.getGroupLabelId().equals(other.getGroupLabelId());
				result = result && this.getFooterImageUrlsList().equals(other.getFooterImageUrlsList());
				// Unknown fields count too: two messages that differ only in unrecognized data are
				// not equal.
				result = result && this.unknownFields.equals(other.unknownFields);
				return result;
			}
		}

		/**
		 * memoizedHashCode 0 means not yet computed; the computed value is cached after that.
		 */
		public int hashCode()
		{
			if (this.memoizedHashCode != 0)
			{
				return this.memoizedHashCode;
			}
			else
			{
				// Mixes the descriptor, then for each field its number (× 37) and its value (×
				// 53), so equal values in different fields still change the hash differently.
				int hash = 41;
				hash = 19 * hash + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getTitle().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getContent().hashCode();
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getUrl().hashCode();
				hash = 37 * hash + 4;
				hash = 53 * hash + this.getLink().hashCode();
				hash = 37 * hash + 5;
				hash = 53 * hash + this.getType();
				hash = 37 * hash + 6;
				hash = 53 * hash + this.getContentType();
				hash = 37 * hash + 7;
				hash = 53 * hash + this.getImageData().hashCode();
				hash = 37 * hash + 8;
				hash = 53 * hash + this.getImagePath().hashCode();
				hash = 37 * hash + 9;
				hash = 53 * hash + this.getUrlString().hashCode();
				hash = 37 * hash + 10;
				hash = 53 * hash + this.getQuote().hashCode();
				hash = 37 * hash + 11;
				hash = 53 * hash + this.getDescription().hashCode();
				hash = 37 * hash + 12;
				hash = 53 * hash + this.getUtd().hashCode();
				hash = 37 * hash + 13;
				hash = 53 * hash + this.getSharePlatform();
				hash = 37 * hash + 14;
				hash = 53 * hash + this.getSource();
				hash = 37 * hash + 15;
				hash = 53 * hash + this.getHashtagIds().hashCode();
				hash = 37 * hash + 16;
				hash = 53 * hash + this.getGroupLabelId().hashCode();
				// An empty list is left out of the hash, matching equals, where an empty list
				// equals the default EMPTY list.
				if (this.getFooterImageUrlsCount() > 0)
				{
					hash = 37 * hash + 17;
					hash = 53 * hash + this.getFooterImageUrlsList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		/**
		 * DEFAULT_INSTANCE is created first so getDefaultInstance works while PARSER is set up.
		 * PARSER builds a new message through the stream constructor on every parse.
		 */
		static
		{
			DEFAULT_INSTANCE = new ReqShareData();
			PARSER = new AbstractParser<ReqShareData>()
			{
				public ReqShareData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
				{
					return new ReqShareData(input, extensionRegistry);
				}
			};
		}

		/**
		 * Mutable counterpart of ReqShareData. Setters store values and call onChanged so a parent
		 * builder, if any, is notified, and build or buildPartial hands the stored objects to a
		 * new message.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<ReqShareData.Builder>
				implements ReqShareDataOrBuilder
		{
			/**
			 * Bit 16 (65536 = 1 << 16) is set while footerImageUrls_ is this Builder's own mutable
			 * list. When it is clear, the list may be shared or immutable and must be copied
			 * before any write.
			 */
			private              int bitField0_;
			/**
			 * Like the message's fields, each string field holds either a String or a ByteString,
			 * converted lazily by its getters.
			 */
			private              Object title_;
			private              Object content_;
			private              Object url_;
			private              Object link_;
			private              int    type_;
			private              int    contentType_;
			private              ByteString imageData_;
			private              Object    imagePath_;
			private              Object    urlString_;
			private              Object    quote_;
			private              Object    description_;
			private              Object    utd_;
			private              int       sharePlatform_;
			private              int       source_;
			private              Object    hashtagIds_;
			private              Object    groupLabelId_;
			private              LazyStringList footerImageUrls_;

			public static final Descriptors.Descriptor getDescriptor()
			{
				return internal_static_ReqShareData_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable()
			{
				return internal_static_ReqShareData_fieldAccessorTable.ensureFieldAccessorsInitialized(
						ReqShareData.class,
						ReqShareData.Builder.class);
			}

			/**
			 * The int fields are not assigned here because Java's default 0 is already their
			 * protocol default.
			 */
			private Builder()
			{
				this.title_ = "";
				this.content_ = "";
				this.url_ = "";
				this.link_ = "";
				this.imageData_ = ByteString.EMPTY;
				this.imagePath_ = "";
				this.urlString_ = "";
				this.quote_ = "";
				this.description_ = "";
				this.utd_ = "";
				this.hashtagIds_ = "";
				this.groupLabelId_ = "";
				this.footerImageUrls_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			/**
			 * Keeps a link to the parent builder so that onChanged can notify it.
			 */
			private Builder(GeneratedMessageV3.BuilderParent parent)
			{
				super(parent);
				this.title_ = "";
				this.content_ = "";
				this.url_ = "";
				this.link_ = "";
				this.imageData_ = ByteString.EMPTY;
				this.imagePath_ = "";
				this.urlString_ = "";
				this.quote_ = "";
				this.description_ = "";
				this.utd_ = "";
				this.hashtagIds_ = "";
				this.groupLabelId_ = "";
				this.footerImageUrls_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (ReqShareData.alwaysUseFieldBuilders)
				{
					;
				}

			}

			/**
			 * Restores every default and drops list ownership: -65537 is ~65536, clearing only bit
			 * 16, because the list is back to the shared EMPTY instance.
			 */
			public ReqShareData.Builder clear()
			{
				super.clear();
				this.title_ = "";
				this.content_ = "";
				this.url_ = "";
				this.link_ = "";
				this.type_ = 0;
				this.contentType_ = 0;
				this.imageData_ = ByteString.EMPTY;
				this.imagePath_ = "";
				this.urlString_ = "";
				this.quote_ = "";
				this.description_ = "";
				this.utd_ = "";
				this.sharePlatform_ = 0;
				this.source_ = 0;
				this.hashtagIds_ = "";
				this.groupLabelId_ = "";
				this.footerImageUrls_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -65537;
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return internal_static_ReqShareData_descriptor;
			}

			public ReqShareData getDefaultInstanceForType()
			{
				return ReqShareData.getDefaultInstance();
			}

			/**
			 * result.isInitialized() returns true for every ReqShareData, so build never throws
			 * here and behaves like buildPartial.
			 */
			public ReqShareData build()
			{
				ReqShareData result = this.buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				else
				{
					return result;
				}
			}

			/**
			 * Hands the Builder's current objects to the new message without copying them. If the
			 * Builder owns its list, the list is first frozen and ownership is dropped, so the
			 * next edit copies it instead of changing the built message. For example, add "a" and
			 * build msg1; a later add of "b" copies the list, leaving msg1 with [a] while the
			 * Builder holds [a, b].
			 */
			public ReqShareData buildPartial()
			{
				ReqShareData result = new ReqShareData(this);
				result.title_ = this.title_;
				result.content_ = this.content_;
				result.url_ = this.url_;
				result.link_ = this.link_;
				result.type_ = this.type_;
				result.contentType_ = this.contentType_;
				result.imageData_ = this.imageData_;
				result.imagePath_ = this.imagePath_;
				result.urlString_ = this.urlString_;
				result.quote_ = this.quote_;
				result.description_ = this.description_;
				result.utd_ = this.utd_;
				result.sharePlatform_ = this.sharePlatform_;
				result.source_ = this.source_;
				result.hashtagIds_ = this.hashtagIds_;
				result.groupLabelId_ = this.groupLabelId_;
				if ((this.bitField0_ & 65536) == 65536)
				{
					this.footerImageUrls_ = this.footerImageUrls_.getUnmodifiableView();
					this.bitField0_ &= -65537;
				}

				result.footerImageUrls_ = this.footerImageUrls_;
				// The message does not use this flag, so it is zeroed.
				result.bitField0_ = 0;
				// Lets the base class record that the current state has been built, which it uses
				// for change notification to a parent.
				this.onBuilt();
				return result;
			}

			public ReqShareData.Builder clone()
			{
				return (ReqShareData.Builder)super.clone();
			}

			/**
			 * The reflective setters and clearers below delegate to the base class, which reaches
			 * fields through the accessor table; they only narrow the return type.
			 */
			public ReqShareData.Builder setField(Descriptors.FieldDescriptor field,
												 Object value
			)
			{
				return (ReqShareData.Builder)super.setField(field, value);
			}

			public ReqShareData.Builder clearField(Descriptors.FieldDescriptor field
			)
			{
				return (ReqShareData.Builder)super.clearField(field);
			}

			public ReqShareData.Builder clearOneof(Descriptors.OneofDescriptor oneof
			)
			{
				return (ReqShareData.Builder)super.clearOneof(oneof);
			}

			public ReqShareData.Builder setRepeatedField(Descriptors.FieldDescriptor field,
														 int index,
														 Object value
			)
			{
				return (ReqShareData.Builder)super.setRepeatedField(field, index, value);
			}

			public ReqShareData.Builder addRepeatedField(Descriptors.FieldDescriptor field,
														 Object value
			)
			{
				return (ReqShareData.Builder)super.addRepeatedField(field, value);
			}

			/**
			 * A ReqShareData takes the typed fast path below; any other message goes through the
			 * base class's descriptor-based merge.
			 */
			public ReqShareData.Builder mergeFrom(Message other)
			{
				if (other instanceof ReqShareData)
				{
					return this.mergeFrom((ReqShareData)other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Follows proto3 merge rules: a non-empty or nonzero value in other overrides this
			 * Builder's value, and an empty or zero one leaves it unchanged. For example, with
			 * this title "A" and other title "", the title stays "A"; with other type 3, type
			 * becomes 3. A field therefore cannot be cleared by merging.
			 */
			public ReqShareData.Builder mergeFrom(ReqShareData other)
			{
				if (other == ReqShareData.getDefaultInstance())
				{
					return this;
				}
				else
				{
					if (!other.getTitle().isEmpty())
					{
						// Copies the raw field object, String or ByteString, as stored, with no
						// conversion.
						this.title_ = other.title_;
						this.onChanged();
					}

					if (!other.getContent().isEmpty())
					{
						this.content_ = other.content_;
						this.onChanged();
					}

					if (!other.getUrl().isEmpty())
					{
						this.url_ = other.url_;
						this.onChanged();
					}

					if (!other.getLink().isEmpty())
					{
						this.link_ = other.link_;
						this.onChanged();
					}

					if (other.getType() != 0)
					{
						this.setType(other.getType());
					}

					if (other.getContentType() != 0)
					{
						this.setContentType(other.getContentType());
					}

					// Compares by identity with the shared EMPTY instance; any other ByteString,
					// even one of length zero, is copied over.
					if (other.getImageData() != ByteString.EMPTY)
					{
						this.setImageData(other.getImageData());
					}

					if (!other.getImagePath().isEmpty())
					{
						this.imagePath_ = other.imagePath_;
						this.onChanged();
					}

					if (!other.getUrlString().isEmpty())
					{
						this.urlString_ = other.urlString_;
						this.onChanged();
					}

					if (!other.getQuote().isEmpty())
					{
						this.quote_ = other.quote_;
						this.onChanged();
					}

					if (!other.getDescription().isEmpty())
					{
						this.description_ = other.description_;
						this.onChanged();
					}

					if (!other.getUtd().isEmpty())
					{
						this.utd_ = other.utd_;
						this.onChanged();
					}

					if (other.getSharePlatform() != 0)
					{
						this.setSharePlatform(other.getSharePlatform());
					}

					if (other.getSource() != 0)
					{
						this.setSource(other.getSource());
					}

					if (!other.getHashtagIds().isEmpty())
					{
						this.hashtagIds_ = other.hashtagIds_;
						this.onChanged();
					}

					if (!other.getGroupLabelId().isEmpty())
					{
						this.groupLabelId_ = other.groupLabelId_;
						this.onChanged();
					}

					// Appends other's entries after this Builder's own. For example, [x] merged
					// with [y, z] gives [x, y, z]. If this list is empty, other's list is taken by
					// reference and ownership is cleared, so the next write copies it rather than
					// changing other.
					if (!other.footerImageUrls_.isEmpty())
					{
						if (this.footerImageUrls_.isEmpty())
						{
							this.footerImageUrls_ = other.footerImageUrls_;
							this.bitField0_ &= -65537;
						}
						else
						{
							this.ensureFooterImageUrlsIsMutable();
							this.footerImageUrls_.addAll(other.footerImageUrls_);
						}

						this.onChanged();
					}

					// Unknown fields from other are merged in as well, and onChanged is called
					// even if nothing else changed.
					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			/**
			 * No field is required, so a Builder is always ready to build.
			 */
			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Parses a whole message and then merges it. On a parse error, the partial message
			 * attached to the exception is still merged in the finally block before the underlying
			 * IOException is rethrown, so this Builder keeps the fields read before the failure.
			 */
			public ReqShareData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ReqShareData parsedMessage = null;

				try
				{
					parsedMessage = (ReqShareData)ReqShareData.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (ReqShareData)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			/**
			 * Same lazy String/ByteString caching as the message getters, applied to the Builder's
			 * field; every Builder string getter uses it.
			 */
			public java.lang.String getTitle()
			{
				Object ref = this.title_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.title_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getTitleBytes()
			{
				Object ref = this.title_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.title_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Null is rejected; the String is stored as given and encoded only when bytes are
			 * requested.
			 */
			public ReqShareData.Builder setTitle(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			/**
			 * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so the string getters
			 * can always decode the field. Valid bytes are stored without decoding.
			 */
			public ReqShareData.Builder setTitleBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			/**
			 * Resets to the default instance's value, the empty string, which writeTo then omits.
			 */
			public ReqShareData.Builder clearTitle()
			{
				this.title_ = ReqShareData.getDefaultInstance().getTitle();
				this.onChanged();
				return this;
			}

			public java.lang.String getContent()
			{
				Object ref = this.content_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.content_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getContentBytes()
			{
				Object ref = this.content_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.content_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setContent(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.content_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setContentBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.content_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearContent()
			{
				this.content_ = ReqShareData.getDefaultInstance().getContent();
				this.onChanged();
				return this;
			}

			public java.lang.String getUrl()
			{
				Object ref = this.url_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.url_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getUrlBytes()
			{
				Object ref = this.url_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.url_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setUrl(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.url_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setUrlBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.url_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearUrl()
			{
				this.url_ = ReqShareData.getDefaultInstance().getUrl();
				this.onChanged();
				return this;
			}

			public java.lang.String getLink()
			{
				Object ref = this.link_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.link_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getLinkBytes()
			{
				Object ref = this.link_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.link_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setLink(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.link_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setLinkBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.link_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearLink()
			{
				this.link_ = ReqShareData.getDefaultInstance().getLink();
				this.onChanged();
				return this;
			}

			/**
			 * Reads the int as stored; there is no separate "has" flag, so 0 also means unset.
			 */
			public int getType()
			{
				return this.type_;
			}

			/**
			 * Any int is accepted, including negatives, and no range check is applied.
			 */
			public ReqShareData.Builder setType(int value)
			{
				this.type_ = value;
				this.onChanged();
				return this;
			}

			public ReqShareData.Builder clearType()
			{
				this.type_ = 0;
				this.onChanged();
				return this;
			}

			public int getContentType()
			{
				return this.contentType_;
			}

			public ReqShareData.Builder setContentType(int value)
			{
				this.contentType_ = value;
				this.onChanged();
				return this;
			}

			public ReqShareData.Builder clearContentType()
			{
				this.contentType_ = 0;
				this.onChanged();
				return this;
			}

			public ByteString getImageData()
			{
				return this.imageData_;
			}

			/**
			 * Stores the given ByteString by reference, with no UTF-8 check, since this is a bytes
			 * field.
			 */
			public ReqShareData.Builder setImageData(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.imageData_ = value;
					this.onChanged();
					return this;
				}
			}

			/**
			 * Restores ByteString.EMPTY from the default instance, the same object mergeFrom
			 * compares against by identity.
			 */
			public ReqShareData.Builder clearImageData()
			{
				this.imageData_ = ReqShareData.getDefaultInstance().getImageData();
				this.onChanged();
				return this;
			}

			public java.lang.String getImagePath()
			{
				Object ref = this.imagePath_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.imagePath_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getImagePathBytes()
			{
				Object ref = this.imagePath_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.imagePath_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setImagePath(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.imagePath_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setImagePathBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.imagePath_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearImagePath()
			{
				this.imagePath_ = ReqShareData.getDefaultInstance().getImagePath();
				this.onChanged();
				return this;
			}

			public java.lang.String getUrlString()
			{
				Object ref = this.urlString_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.urlString_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getUrlStringBytes()
			{
				Object ref = this.urlString_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.urlString_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setUrlString(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.urlString_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setUrlStringBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.urlString_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearUrlString()
			{
				this.urlString_ = ReqShareData.getDefaultInstance().getUrlString();
				this.onChanged();
				return this;
			}

			public java.lang.String getQuote()
			{
				Object ref = this.quote_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.quote_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getQuoteBytes()
			{
				Object ref = this.quote_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.quote_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setQuote(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.quote_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setQuoteBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.quote_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearQuote()
			{
				this.quote_ = ReqShareData.getDefaultInstance().getQuote();
				this.onChanged();
				return this;
			}

			public java.lang.String getDescription()
			{
				Object ref = this.description_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.description_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getDescriptionBytes()
			{
				Object ref = this.description_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.description_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			public ReqShareData.Builder setDescription(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.description_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setDescriptionBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.description_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearDescription()
			{
				this.description_ = ReqShareData.getDefaultInstance().getDescription();
				this.onChanged();
				return this;
			}

			public java.lang.String getUtd()
			{
				Object ref = this.utd_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.utd_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getUtdBytes()
			{
				Object ref = this.utd_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.utd_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Same null check and lazy encoding as setTitle; the value is sent only when it is not
			 * empty.
			 */
			public ReqShareData.Builder setUtd(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.utd_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setUtdBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.utd_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearUtd()
			{
				this.utd_ = ReqShareData.getDefaultInstance().getUtd();
				this.onChanged();
				return this;
			}

			public int getSharePlatform()
			{
				return this.sharePlatform_;
			}

			/**
			 * Like setType: any int is stored, and writeTo sends it as field 13 only when it is
			 * nonzero.
			 */
			public ReqShareData.Builder setSharePlatform(int value)
			{
				this.sharePlatform_ = value;
				this.onChanged();
				return this;
			}

			public ReqShareData.Builder clearSharePlatform()
			{
				this.sharePlatform_ = 0;
				this.onChanged();
				return this;
			}

			public int getSource()
			{
				return this.source_;
			}

			public ReqShareData.Builder setSource(int value)
			{
				this.source_ = value;
				this.onChanged();
				return this;
			}

			public ReqShareData.Builder clearSource()
			{
				this.source_ = 0;
				this.onChanged();
				return this;
			}

			public java.lang.String getHashtagIds()
			{
				Object ref = this.hashtagIds_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.hashtagIds_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getHashtagIdsBytes()
			{
				Object ref = this.hashtagIds_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.hashtagIds_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Stored as one string value; this Builder does not split or validate its contents.
			 */
			public ReqShareData.Builder setHashtagIds(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.hashtagIds_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setHashtagIdsBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.hashtagIds_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearHashtagIds()
			{
				this.hashtagIds_ = ReqShareData.getDefaultInstance().getHashtagIds();
				this.onChanged();
				return this;
			}

			public java.lang.String getGroupLabelId()
			{
				Object ref = this.groupLabelId_;
				if (!(ref instanceof java.lang.String))
				{
					ByteString bs = (ByteString)ref;
					java.lang.String        s  = bs.toStringUtf8();
					this.groupLabelId_ = s;
					return s;
				}
				else
				{
					return (java.lang.String)ref;
				}
			}

			public ByteString getGroupLabelIdBytes()
			{
				Object ref = this.groupLabelId_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((java.lang.String)ref);
					this.groupLabelId_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Same pattern as the other string setters; a null value throws before any state
			 * changes.
			 */
			public ReqShareData.Builder setGroupLabelId(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.groupLabelId_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder setGroupLabelIdBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.groupLabelId_ = value;
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder clearGroupLabelId()
			{
				this.groupLabelId_ = ReqShareData.getDefaultInstance().getGroupLabelId();
				this.onChanged();
				return this;
			}

			/**
			 * Copy-on-write: the first write after construction, clear, merge or build copies the
			 * current list into a new LazyStringArrayList and sets bit 16. Later writes find the
			 * bit set and reuse that copy.
			 */
			private void ensureFooterImageUrlsIsMutable()
			{
				if ((this.bitField0_ & 65536) != 65536)
				{
					this.footerImageUrls_ = new LazyStringArrayList(this.footerImageUrls_);
					this.bitField0_ |= 65536;
				}

			}

			/**
			 * Returns an unmodifiable view, so callers cannot change the list behind the ownership
			 * flag.
			 */
			public ProtocolStringList getFooterImageUrlsList()
			{
				return this.footerImageUrls_.getUnmodifiableView();
			}

			public int getFooterImageUrlsCount()
			{
				return this.footerImageUrls_.size();
			}

			public java.lang.String getFooterImageUrls(int index)
			{
				return (java.lang.String)this.footerImageUrls_.get(index);
			}

			public ByteString getFooterImageUrlsBytes(int index)
			{
				return this.footerImageUrls_.getByteString(index);
			}

			/**
			 * The list checks the index, so it must be within 0..count-1; the list is made private
			 * before it is changed.
			 */
			public ReqShareData.Builder setFooterImageUrls(int index,
														   java.lang.String value
			)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.ensureFooterImageUrlsIsMutable();
					this.footerImageUrls_.set(index, value);
					this.onChanged();
					return this;
				}
			}

			public ReqShareData.Builder addFooterImageUrls(java.lang.String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.ensureFooterImageUrlsIsMutable();
					this.footerImageUrls_.add(value);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Appends each element of values to this Builder's own list, in iteration order.
			 */
			public ReqShareData.Builder addAllFooterImageUrls(Iterable<java.lang.String> values)
			{
				this.ensureFooterImageUrlsIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.footerImageUrls_);
				this.onChanged();
				return this;
			}

			/**
			 * Goes back to the shared EMPTY list and clears bit 16, so the next add allocates a
			 * fresh list instead of writing into EMPTY.
			 */
			public ReqShareData.Builder clearFooterImageUrls()
			{
				this.footerImageUrls_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -65537;
				this.onChanged();
				return this;
			}

			/**
			 * Validates UTF-8 like the other byte setters, then stores the ByteString element as
			 * is.
			 */
			public ReqShareData.Builder addFooterImageUrlsBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					checkByteStringIsUtf8(value);
					this.ensureFooterImageUrlsIsMutable();
					this.footerImageUrls_.add(value);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Replaces the unknown fields using the proto3 variant of the base-class method.
			 */
			public final ReqShareData.Builder setUnknownFields(UnknownFieldSet unknownFields)
			{
				return (ReqShareData.Builder)super.setUnknownFieldsProto3(unknownFields);
			}

			/**
			 * Merges the given unknown fields into the ones already held; mergeFrom(ReqShareData)
			 * relies on this.
			 */
			public final ReqShareData.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
			{
				return (ReqShareData.Builder)super.mergeUnknownFields(unknownFields);
			}
		}
	}
}
