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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReqQuestionnaireOuterClass {
    private static final Descriptors.Descriptor internal_static_ReqQuestionnaire_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReqQuestionnaire_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        final String[] descriptorData = new String[]{"\n\u0016ReqQuestionnaire.proto\"Y\n\u0010ReqQuestionnaire\u0012\u0011\n\tlinkTitle\u0018\u0001 \u0001(\t\u0012\u0010\n"
                + "\blinkText\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bmessageIcon\u0018\u0004 \u0001(\tBG"
                + "\n\u001ecom.q1.sdk.unity.internal.data\u00a2\u0002\u0003GLA\u00aa"
                + "\u0002\u001eCom.Q1.Sdk.Unity.Internal.Datab\u0006proto3"};
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ReqQuestionnaireOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_ReqQuestionnaire_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReqQuestionnaire_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_ReqQuestionnaire_descriptor, new String[]{
                        "LinkTitle", "LinkText", "Url", "MessageIcon"
                });
    }

    private ReqQuestionnaireOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ReqQuestionnaireOrBuilder extends
            MessageOrBuilder {
        /**
         * <code>string linkText = 2;</code>
         */
        String getLinkText();

        /**
         * <code>string linkText = 2;</code>
         */
        ByteString
        getLinkTextBytes();

        /**
         * <code>string linkTitle = 1;</code>
         */
        String getLinkTitle();

        /**
         * <code>string linkTitle = 1;</code>
         */
        ByteString
        getLinkTitleBytes();

        /**
         * <code>string messageIcon = 4;</code>
         */
        String getMessageIcon();

        /**
         * <code>string messageIcon = 4;</code>
         */
        ByteString
        getMessageIconBytes();

        /**
         * <code>string url = 3;</code>
         */
        String getUrl();

        /**
         * <code>string url = 3;</code>
         */
        ByteString
        getUrlBytes();
    }

    /**
     * Protobuf type {@code ReqQuestionnaire}
     */
    public static final class ReqQuestionnaire extends
            GeneratedMessageV3 implements
            ReqQuestionnaireOrBuilder {
        public static final int LINKTEXT_FIELD_NUMBER = 2;
        public static final int LINKTITLE_FIELD_NUMBER = 1;
        public static final int MESSAGEICON_FIELD_NUMBER = 4;
        public static final int URL_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final ReqQuestionnaire DEFAULT_INSTANCE = new ReqQuestionnaire();
        private static final Parser<ReqQuestionnaire> PARSER =
                new AbstractParser<ReqQuestionnaire>() {
                    @Override
                    public ReqQuestionnaire parsePartialFrom(CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ReqQuestionnaire(input, extensionRegistry);
                    }
                };
        private volatile Object linkText_;
        private volatile Object linkTitle_;
        private volatile Object messageIcon_;
        private byte memoizedIsInitialized = -1;
        private volatile Object url_;

        // Use ReqQuestionnaire.newBuilder() to construct.
        private ReqQuestionnaire() {
            linkTitle_ = "";
            linkText_ = "";
            url_ = "";
            messageIcon_ = "";
        }

        private ReqQuestionnaire(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10:
                            final String s = input.readStringRequireUtf8();

                            linkTitle_ = s;
                            break;
                        case 18:
                            linkText_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            url_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            messageIcon_ = input.readStringRequireUtf8();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private ReqQuestionnaire(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ReqQuestionnaire getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_ReqQuestionnaire_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqQuestionnaire prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ReqQuestionnaire parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqQuestionnaire parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input,
                            extensionRegistry);
        }

        public static ReqQuestionnaire parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqQuestionnaire parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqQuestionnaire parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqQuestionnaire parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqQuestionnaire parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ReqQuestionnaire parseFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqQuestionnaire parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ReqQuestionnaire parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqQuestionnaire parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReqQuestionnaire parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<ReqQuestionnaire> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqQuestionnaire)) {
                return super.equals(obj);
            }
            final ReqQuestionnaire other = (ReqQuestionnaire) obj;

            return (getLinkTitle()
                    .equals(other.getLinkTitle())) && (getLinkText()
                    .equals(other.getLinkText())) && (getUrl()
                    .equals(other.getUrl())) && (getMessageIcon()
                    .equals(other.getMessageIcon())) && unknownFields
                    .equals(other.unknownFields);
        }

        @Override
        public ReqQuestionnaire getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getLinkText() {
            final Object ref = linkText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                linkText_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getLinkTextBytes() {
            final Object ref = linkText_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                linkText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getLinkTitle() {
            final Object ref = linkTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                linkTitle_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getLinkTitleBytes() {
            final Object ref = linkTitle_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                linkTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getMessageIcon() {
            final Object ref = messageIcon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                messageIcon_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getMessageIconBytes() {
            final Object ref = messageIcon_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                messageIcon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<ReqQuestionnaire>
        getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getLinkTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, linkTitle_);
            }
            if (!getLinkTextBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, linkText_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, url_);
            }
            if (!getMessageIconBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, messageIcon_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        @Override
        public String getUrl() {
            final Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getUrlBytes() {
            final Object ref = url_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash =
                    (19 * hash) + getDescriptor()
                            .hashCode();
            hash = (37 * hash) + LINKTITLE_FIELD_NUMBER;
            hash =
                    (53 * hash) + getLinkTitle()
                            .hashCode();
            hash = (37 * hash) + LINKTEXT_FIELD_NUMBER;
            hash =
                    (53 * hash) + getLinkText()
                            .hashCode();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash =
                    (53 * hash) + getUrl()
                            .hashCode();
            hash = (37 * hash) + MESSAGEICON_FIELD_NUMBER;
            hash =
                    (53 * hash) + getMessageIcon()
                            .hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_ReqQuestionnaire_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ReqQuestionnaire.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getLinkTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, linkTitle_);
            }
            if (!getLinkTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, linkText_);
            }
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, url_);
            }
            if (!getMessageIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, messageIcon_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Protobuf type {@code ReqQuestionnaire}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ReqQuestionnaireOrBuilder {
            private Object linkText_ = "";
            private Object linkTitle_ = "";
            private Object messageIcon_ = "";
            private Object url_ = "";

            // Construct using com.q1.sdk.unity.internal.data.ReqQuestionnaireOuterClass.ReqQuestionnaire.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_ReqQuestionnaire_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (ReqQuestionnaire.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ReqQuestionnaire build() {
                final ReqQuestionnaire result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ReqQuestionnaire buildPartial() {
                final ReqQuestionnaire result = new ReqQuestionnaire(
                        this);
                result.linkTitle_ = linkTitle_;
                result.linkText_ = linkText_;
                result.url_ = url_;
                result.messageIcon_ = messageIcon_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                linkTitle_ = "";

                linkText_ = "";

                url_ = "";

                messageIcon_ = "";

                return this;
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * <code>string linkText = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLinkText() {

                linkText_ = getDefaultInstance().getLinkText();
                onChanged();
                return this;
            }

            /**
             * <code>string linkTitle = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLinkTitle() {

                linkTitle_ = getDefaultInstance().getLinkTitle();
                onChanged();
                return this;
            }

            /**
             * <code>string messageIcon = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMessageIcon() {

                messageIcon_ = getDefaultInstance().getMessageIcon();
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            /**
             * <code>string url = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrl() {

                url_ = getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public ReqQuestionnaire getDefaultInstanceForType() {
                return ReqQuestionnaire.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_ReqQuestionnaire_descriptor;
            }

            /**
             * <code>string linkText = 2;</code>
             *
             * @return The linkText.
             */
            public String getLinkText() {
                final Object ref = linkText_;
                if (!(ref instanceof String)) {
                    final ByteString bs =
                            (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    linkText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string linkText = 2;</code>
             *
             * @return The bytes for linkText.
             */
            public ByteString
            getLinkTextBytes() {
                final Object ref = linkText_;
                if (ref instanceof String) {
                    final ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    linkText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string linkTitle = 1;</code>
             *
             * @return The linkTitle.
             */
            public String getLinkTitle() {
                final Object ref = linkTitle_;
                if (!(ref instanceof String)) {
                    final ByteString bs =
                            (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    linkTitle_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string linkTitle = 1;</code>
             *
             * @return The bytes for linkTitle.
             */
            public ByteString
            getLinkTitleBytes() {
                final Object ref = linkTitle_;
                if (ref instanceof String) {
                    final ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    linkTitle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string messageIcon = 4;</code>
             *
             * @return The messageIcon.
             */
            public String getMessageIcon() {
                final Object ref = messageIcon_;
                if (!(ref instanceof String)) {
                    final ByteString bs =
                            (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    messageIcon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string messageIcon = 4;</code>
             *
             * @return The bytes for messageIcon.
             */
            public ByteString
            getMessageIconBytes() {
                final Object ref = messageIcon_;
                if (ref instanceof String) {
                    final ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    messageIcon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url = 3;</code>
             *
             * @return The url.
             */
            public String getUrl() {
                final Object ref = url_;
                if (!(ref instanceof String)) {
                    final ByteString bs =
                            (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url = 3;</code>
             *
             * @return The bytes for url.
             */
            public ByteString
            getUrlBytes() {
                final Object ref = url_;
                if (ref instanceof String) {
                    final ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_ReqQuestionnaire_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ReqQuestionnaire.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ReqQuestionnaire parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (ReqQuestionnaire) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ReqQuestionnaire) {
                    return mergeFrom((ReqQuestionnaire) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ReqQuestionnaire other) {
                if (other == ReqQuestionnaire.getDefaultInstance()) {
                    return this;
                }
                if (!other.getLinkTitle().isEmpty()) {
                    linkTitle_ = other.linkTitle_;
                    onChanged();
                }
                if (!other.getLinkText().isEmpty()) {
                    linkText_ = other.linkText_;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    url_ = other.url_;
                    onChanged();
                }
                if (!other.getMessageIcon().isEmpty()) {
                    messageIcon_ = other.messageIcon_;
                    onChanged();
                }

                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            /**
             * <code>string linkText = 2;</code>
             *
             * @param value The linkText to set.
             * @return This builder for chaining.
             */
            public Builder setLinkText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                linkText_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string linkText = 2;</code>
             *
             * @param value The bytes for linkText to set.
             * @return This builder for chaining.
             */
            public Builder setLinkTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                linkText_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string linkTitle = 1;</code>
             *
             * @param value The linkTitle to set.
             * @return This builder for chaining.
             */
            public Builder setLinkTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                linkTitle_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string linkTitle = 1;</code>
             *
             * @param value The bytes for linkTitle to set.
             * @return This builder for chaining.
             */
            public Builder setLinkTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                linkTitle_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string messageIcon = 4;</code>
             *
             * @param value The messageIcon to set.
             * @return This builder for chaining.
             */
            public Builder setMessageIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                messageIcon_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string messageIcon = 4;</code>
             *
             * @param value The bytes for messageIcon to set.
             * @return This builder for chaining.
             */
            public Builder setMessageIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                messageIcon_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * <code>string url = 3;</code>
             *
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                url_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 3;</code>
             *
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                url_ = value;
                onChanged();
                return this;
            }
        }
    }
}
