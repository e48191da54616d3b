package telvaria;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EspRmakerUserMapping {
    private EspRmakerUserMapping() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum RMakerConfigMsgType implements Internal.EnumLite {
        /**
         * <pre>
         * Message from Phone to Node
         * </pre>
         *
         * <code>TypeCmdSetUserMapping = 0;</code>
         */
        TypeCmdSetUserMapping(0),
        /**
         * <pre>
         * Message from Node to Phone
         * </pre>
         *
         * <code>TypeRespSetUserMapping = 1;</code>
         */
        TypeRespSetUserMapping(1),
        UNRECOGNIZED(-1);
        /**
         * <pre>
         * Message from Phone to Node
         * </pre>
         *
         * <code>TypeCmdSetUserMapping = 0;</code>
         */
        public static final int TypeCmdSetUserMapping_VALUE = 0;
        /**
         * <pre>
         * Message from Node to Phone
         * </pre>
         *
         * <code>TypeRespSetUserMapping = 1;</code>
         */
        public static final int TypeRespSetUserMapping_VALUE = 1;
        private static final Internal.EnumLiteMap<RMakerConfigMsgType>
                internalValueMap =
                new Internal.EnumLiteMap<RMakerConfigMsgType>() {
                    public RMakerConfigMsgType findValueByNumber(int number) {
                        return RMakerConfigMsgType.forNumber(number);
                    }
                };
        private final int value;

        RMakerConfigMsgType(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RMakerConfigMsgType valueOf(int value) {
            return forNumber(value);
        }

        public static RMakerConfigMsgType forNumber(int value) {
            switch (value) {
                case 0:
                    return TypeCmdSetUserMapping;
                case 1:
                    return TypeRespSetUserMapping;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RMakerConfigMsgType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RMakerConfigMsgTypeVerifier.INSTANCE;
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class RMakerConfigMsgTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RMakerConfigMsgTypeVerifier();

            public boolean isInRange(int number) {
                return RMakerConfigMsgType.forNumber(number) != null;
            }
        }
    }

    public enum RMakerConfigStatus implements Internal.EnumLite {
        Success(0),
        InvalidParam(1),
        InvalidState(2),
        UNRECOGNIZED(-1);

        public static final int Success_VALUE = 0;
        public static final int InvalidParam_VALUE = 1;
        public static final int InvalidState_VALUE = 2;
        private static final Internal.EnumLiteMap<RMakerConfigStatus>
                internalValueMap =
                new Internal.EnumLiteMap<RMakerConfigStatus>() {
                    public RMakerConfigStatus findValueByNumber(int number) {
                        return RMakerConfigStatus.forNumber(number);
                    }
                };
        private final int value;

        RMakerConfigStatus(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RMakerConfigStatus valueOf(int value) {
            return forNumber(value);
        }

        public static RMakerConfigStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return Success;
                case 1:
                    return InvalidParam;
                case 2:
                    return InvalidState;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RMakerConfigStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RMakerConfigStatusVerifier.INSTANCE;
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class RMakerConfigStatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RMakerConfigStatusVerifier();

            public boolean isInRange(int number) {
                return RMakerConfigStatus.forNumber(number) != null;
            }
        }
    }

    public static final class CmdSetUserMapping extends
            GeneratedMessageLite<
                    CmdSetUserMapping, CmdSetUserMapping.Builder> implements
            CmdSetUserMappingOrBuilder {
        public static final int USERID_FIELD_NUMBER = 1;
        public static final int SECRETKEY_FIELD_NUMBER = 2;
        private static final CmdSetUserMapping DEFAULT_INSTANCE;
        private static volatile Parser<CmdSetUserMapping> PARSER;
        static {
            DEFAULT_INSTANCE = new CmdSetUserMapping();
            GeneratedMessageLite.registerDefaultInstance(CmdSetUserMapping.class, DEFAULT_INSTANCE);
        }

        private String userID_ = "";
        private String secretKey_ = "";

        private CmdSetUserMapping() {
        }

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         */
        public String getUserID() {
            return userID_;
        }

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         */
        public ByteString
        getUserIDBytes() {
            return ByteString.copyFromUtf8(userID_);
        }

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         *
         * @param value The userID to set.
         */
        private void setUserID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userID_ = value;
        }

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         */
        private void clearUserID() {

            userID_ = getDefaultInstance().getUserID();
        }

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         *
         * @param value The bytes for userID to set.
         */
        private void setUserIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userID_ = value.toStringUtf8();
        }

        /**
         * <code>string secretKey = 2;</code>
         */
        public String getSecretKey() {
            return secretKey_;
        }

        /**
         * <code>string secretKey = 2;</code>
         */
        public ByteString
        getSecretKeyBytes() {
            return ByteString.copyFromUtf8(secretKey_);
        }

        /**
         * <code>string secretKey = 2;</code>
         *
         * @param value The secretKey to set.
         */
        private void setSecretKey(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            secretKey_ = value;
        }

        /**
         * <code>string secretKey = 2;</code>
         */
        private void clearSecretKey() {

            secretKey_ = getDefaultInstance().getSecretKey();
        }

        /**
         * <code>string secretKey = 2;</code>
         *
         * @param value The bytes for secretKey to set.
         */
        private void setSecretKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            secretKey_ = value.toStringUtf8();
        }

        public static CmdSetUserMapping parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CmdSetUserMapping parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CmdSetUserMapping parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CmdSetUserMapping parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CmdSetUserMapping parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CmdSetUserMapping parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CmdSetUserMapping parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CmdSetUserMapping parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CmdSetUserMapping parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CmdSetUserMapping parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CmdSetUserMapping parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CmdSetUserMapping parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CmdSetUserMapping prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CmdSetUserMapping getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CmdSetUserMapping> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CmdSetUserMapping();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userID_",
                            "secretKey_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                    "\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CmdSetUserMapping> parser = PARSER;
                    if (parser == null) {
                        synchronized (CmdSetUserMapping.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CmdSetUserMapping>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CmdSetUserMapping, Builder> implements
                CmdSetUserMappingOrBuilder {
            // Construct using CmdSetUserMapping.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * User ID to which the node should be mapped
             * </pre>
             * <p>
             * <code>string userID = 1;</code>
             */
            public String getUserID() {
                return instance.getUserID();
            }

            /**
             * <pre>
             * User ID to which the node should be mapped
             * </pre>
             * <p>
             * <code>string userID = 1;</code>
             */
            public ByteString
            getUserIDBytes() {
                return instance.getUserIDBytes();
            }

            /**
             * <pre>
             * User ID to which the node should be mapped
             * </pre>
             * <p>
             * <code>string userID = 1;</code>
             *
             * @param value The userID to set.
             */
            public Builder setUserID(
                    String value) {
                copyOnWrite();
                instance.setUserID(value);
                return this;
            }

            /**
             * <pre>
             * User ID to which the node should be mapped
             * </pre>
             * <p>
             * <code>string userID = 1;</code>
             */
            public Builder clearUserID() {
                copyOnWrite();
                instance.clearUserID();
                return this;
            }

            /**
             * <pre>
             * User ID to which the node should be mapped
             * </pre>
             * <p>
             * <code>string userID = 1;</code>
             *
             * @param value The bytes for userID to set.
             */
            public Builder setUserIDBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIDBytes(value);
                return this;
            }

            /**
             * <code>string secretKey = 2;</code>
             */
            public String getSecretKey() {
                return instance.getSecretKey();
            }

            /**
             * <code>string secretKey = 2;</code>
             */
            public ByteString
            getSecretKeyBytes() {
                return instance.getSecretKeyBytes();
            }

            /**
             * <code>string secretKey = 2;</code>
             *
             * @param value The secretKey to set.
             */
            public Builder setSecretKey(
                    String value) {
                copyOnWrite();
                instance.setSecretKey(value);
                return this;
            }

            /**
             * <code>string secretKey = 2;</code>
             */
            public Builder clearSecretKey() {
                copyOnWrite();
                instance.clearSecretKey();
                return this;
            }

            /**
             * <code>string secretKey = 2;</code>
             *
             * @param value The bytes for secretKey to set.
             */
            public Builder setSecretKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSecretKeyBytes(value);
                return this;
            }
        }
    }

    public interface CmdSetUserMappingOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         */
        String getUserID();

        /**
         * <pre>
         * User ID to which the node should be mapped
         * </pre>
         * <p>
         * <code>string userID = 1;</code>
         */
        ByteString
        getUserIDBytes();

        /**
         * <code>string secretKey = 2;</code>
         */
        String getSecretKey();

        /**
         * <code>string secretKey = 2;</code>
         */
        ByteString
        getSecretKeyBytes();
    }

    public interface RespSetUserMappingOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         */
        int getStatusValue();

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         */
        RMakerConfigStatus getStatus();

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         */
        String getNodeId();

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         */
        ByteString
        getNodeIdBytes();
    }

    /**
     * <pre>
     * Message from Node to Phone
     * </pre>
     */
    public static final class RespSetUserMapping extends
            GeneratedMessageLite<
                    RespSetUserMapping, RespSetUserMapping.Builder> implements
            RespSetUserMappingOrBuilder {
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int NODEID_FIELD_NUMBER = 2;
        private static final RespSetUserMapping DEFAULT_INSTANCE;
        private static volatile Parser<RespSetUserMapping> PARSER;
        static {
            DEFAULT_INSTANCE = new RespSetUserMapping();
            GeneratedMessageLite.registerDefaultInstance(RespSetUserMapping.class, DEFAULT_INSTANCE);
        }

        private int status_;
        private String nodeId_ = "";

        private RespSetUserMapping() {
        }

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         */
        public int getStatusValue() {
            return status_;
        }

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         */
        public RMakerConfigStatus getStatus() {
            RMakerConfigStatus result = RMakerConfigStatus.forNumber(status_);
            return result == null ? RMakerConfigStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         *
         * @param value The enum numeric value on the wire for status to set.
         */
        private void setStatusValue(int value) {
            status_ = value;
        }

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         *
         * @param value The status to set.
         */
        private void setStatus(RMakerConfigStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            status_ = value.getNumber();
        }

        /**
         * <pre>
         * Status can be one of the Status values defined above
         * </pre>
         */
        private void clearStatus() {

            status_ = 0;
        }

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         */
        public String getNodeId() {
            return nodeId_;
        }

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         */
        public ByteString
        getNodeIdBytes() {
            return ByteString.copyFromUtf8(nodeId_);
        }

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         *
         * @param value The nodeId to set.
         */
        private void setNodeId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nodeId_ = value;
        }

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         */
        private void clearNodeId() {

            nodeId_ = getDefaultInstance().getNodeId();
        }

        /**
         * <pre>
         * NodeID
         * </pre>
         * <p>
         * <code>string nodeId = 2;</code>
         *
         * @param value The bytes for nodeId to set.
         */
        private void setNodeIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nodeId_ = value.toStringUtf8();
        }

        public static RespSetUserMapping parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RespSetUserMapping parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RespSetUserMapping parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RespSetUserMapping parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RespSetUserMapping parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RespSetUserMapping parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RespSetUserMapping parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RespSetUserMapping parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RespSetUserMapping parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RespSetUserMapping parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RespSetUserMapping parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RespSetUserMapping parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RespSetUserMapping.Builder newBuilder() {
            return (RespSetUserMapping.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RespSetUserMapping.Builder newBuilder(RespSetUserMapping prototype) {
            return (RespSetUserMapping.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static RespSetUserMapping getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RespSetUserMapping> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RespSetUserMapping();
                }
                case NEW_BUILDER: {
                    return new RespSetUserMapping.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                            "nodeId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                    "\u0001\f\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RespSetUserMapping> parser = PARSER;
                    if (parser == null) {
                        synchronized (RespSetUserMapping.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RespSetUserMapping>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * <pre>
         * Message from Node to Phone
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RespSetUserMapping, Builder> implements
                RespSetUserMappingOrBuilder {
            // Construct using RespSetUserMapping.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Status can be one of the Status values defined above
             * </pre>
             */
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            /**
             * <pre>
             * Status can be one of the Status values defined above
             * </pre>
             *
             * @param value The status to set.
             */
            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }

            /**
             * <pre>
             * Status can be one of the Status values defined above
             * </pre>
             */
            public RMakerConfigStatus getStatus() {
                return instance.getStatus();
            }

            /**
             * <pre>
             * Status can be one of the Status values defined above
             * </pre>
             *
             * @param value The status to set.
             */
            public Builder setStatus(RMakerConfigStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            /**
             * <pre>
             * Status can be one of the Status values defined above
             * </pre>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * NodeID
             * </pre>
             * <p>
             * <code>string nodeId = 2;</code>
             */
            public String getNodeId() {
                return instance.getNodeId();
            }

            /**
             * <pre>
             * NodeID
             * </pre>
             * <p>
             * <code>string nodeId = 2;</code>
             */
            public ByteString
            getNodeIdBytes() {
                return instance.getNodeIdBytes();
            }

            /**
             * <pre>
             * NodeID
             * </pre>
             * <p>
             * <code>string nodeId = 2;</code>
             *
             * @param value The nodeId to set.
             */
            public Builder setNodeId(
                    String value) {
                copyOnWrite();
                instance.setNodeId(value);
                return this;
            }

            /**
             * <pre>
             * NodeID
             * </pre>
             * <p>
             * <code>string nodeId = 2;</code>
             */
            public Builder clearNodeId() {
                copyOnWrite();
                instance.clearNodeId();
                return this;
            }

            /**
             * <pre>
             * NodeID
             * </pre>
             * <p>
             * <code>string nodeId = 2;</code>
             *
             * @param value The bytes for nodeId to set.
             */
            public Builder setNodeIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNodeIdBytes(value);
                return this;
            }
        }
    }

    public interface RMakerConfigPayloadOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         */
        int getMsgValue();

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         */
        RMakerConfigMsgType getMsg();

        boolean hasCmdSetUserMapping();

        CmdSetUserMapping getCmdSetUserMapping();

        boolean hasRespSetUserMapping();

        RespSetUserMapping getRespSetUserMapping();

        RMakerConfigPayload.PayloadCase getPayloadCase();
    }

    public static final class RMakerConfigPayload extends
            GeneratedMessageLite<
                    RMakerConfigPayload, RMakerConfigPayload.Builder> implements
            RMakerConfigPayloadOrBuilder {
        public static final int MSG_FIELD_NUMBER = 1;
        public static final int CMD_SET_USER_MAPPING_FIELD_NUMBER = 10;
        public static final int RESP_SET_USER_MAPPING_FIELD_NUMBER = 11;
        private static final RMakerConfigPayload DEFAULT_INSTANCE;
        private static volatile Parser<RMakerConfigPayload> PARSER;
        static {
            DEFAULT_INSTANCE = new RMakerConfigPayload();
            GeneratedMessageLite.registerDefaultInstance(RMakerConfigPayload.class, DEFAULT_INSTANCE);
        }

        private int msg_;
        private Object payload_;
        private int payloadCase_ = 0;

        private RMakerConfigPayload() {
        }

        public PayloadCase
        getPayloadCase() {
            return PayloadCase.forNumber(
                    payloadCase_);
        }

        private void clearPayload() {
            payloadCase_ = 0;
            payload_ = null;
        }

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         */
        public int getMsgValue() {
            return msg_;
        }

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         */
        public RMakerConfigMsgType getMsg() {
            RMakerConfigMsgType result = RMakerConfigMsgType.forNumber(msg_);
            return result == null ? RMakerConfigMsgType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         *
         * @param value The enum numeric value on the wire for msg to set.
         */
        private void setMsgValue(int value) {
            msg_ = value;
        }

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         *
         * @param value The msg to set.
         */
        private void setMsg(RMakerConfigMsgType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value.getNumber();
        }

        /**
         * <pre>
         * Type of message, can be one of the RMakerConfigMsgType
         * </pre>
         */
        private void clearMsg() {

            msg_ = 0;
        }

        @Override
        public boolean hasCmdSetUserMapping() {
            return payloadCase_ == 10;
        }

        @Override
        public CmdSetUserMapping getCmdSetUserMapping() {
            if (payloadCase_ == 10) {
                return (CmdSetUserMapping) payload_;
            }
            return CmdSetUserMapping.getDefaultInstance();
        }

        private void setCmdSetUserMapping(CmdSetUserMapping value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payload_ = value;
            payloadCase_ = 10;
        }

        private void setCmdSetUserMapping(
                CmdSetUserMapping.Builder builderForValue) {
            payload_ = builderForValue.build();
            payloadCase_ = 10;
        }

        private void mergeCmdSetUserMapping(CmdSetUserMapping value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (payloadCase_ == 10
                    && payload_ != CmdSetUserMapping.getDefaultInstance()) {
                payload_ = CmdSetUserMapping.newBuilder((CmdSetUserMapping) payload_)
                        .mergeFrom(value).buildPartial();
            } else {
                payload_ = value;
            }
            payloadCase_ = 10;
        }

        private void clearCmdSetUserMapping() {
            if (payloadCase_ == 10) {
                payloadCase_ = 0;
                payload_ = null;
            }
        }

        @Override
        public boolean hasRespSetUserMapping() {
            return payloadCase_ == 11;
        }

        @Override
        public RespSetUserMapping getRespSetUserMapping() {
            if (payloadCase_ == 11) {
                return (RespSetUserMapping) payload_;
            }
            return RespSetUserMapping.getDefaultInstance();
        }

        private void setRespSetUserMapping(RespSetUserMapping value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payload_ = value;
            payloadCase_ = 11;
        }

        private void setRespSetUserMapping(
                RespSetUserMapping.Builder builderForValue) {
            payload_ = builderForValue.build();
            payloadCase_ = 11;
        }

        private void mergeRespSetUserMapping(RespSetUserMapping value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (payloadCase_ == 11
                    && payload_ != RespSetUserMapping.getDefaultInstance()) {
                payload_ = RespSetUserMapping.newBuilder((RespSetUserMapping) payload_)
                        .mergeFrom(value).buildPartial();
            } else {
                payload_ = value;
            }
            payloadCase_ = 11;
        }

        private void clearRespSetUserMapping() {
            if (payloadCase_ == 11) {
                payloadCase_ = 0;
                payload_ = null;
            }
        }

        public static RMakerConfigPayload parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RMakerConfigPayload parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RMakerConfigPayload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RMakerConfigPayload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RMakerConfigPayload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RMakerConfigPayload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RMakerConfigPayload parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RMakerConfigPayload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RMakerConfigPayload parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RMakerConfigPayload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RMakerConfigPayload parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RMakerConfigPayload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RMakerConfigPayload.Builder newBuilder() {
            return (RMakerConfigPayload.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RMakerConfigPayload.Builder newBuilder(RMakerConfigPayload prototype) {
            return (RMakerConfigPayload.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static RMakerConfigPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RMakerConfigPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RMakerConfigPayload();
                }
                case NEW_BUILDER: {
                    return new RMakerConfigPayload.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "payload_",
                            "payloadCase_",
                            "msg_",
                            CmdSetUserMapping.class,
                            RespSetUserMapping.class,
                    };
                    String info =
                            "\u0000\u0003\u0001\u0000\u0001\u000b\u0003\u0000\u0000\u0000" +
                                    "\u0001\f\n<\u0000\u000b<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RMakerConfigPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (RMakerConfigPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RMakerConfigPayload>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public enum PayloadCase
                implements Internal.EnumLite {
            CMD_SET_USER_MAPPING(10),
            RESP_SET_USER_MAPPING(11),
            PAYLOAD_NOT_SET(0);
            private final int value;

            PayloadCase(int value) {
                this.value = value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static PayloadCase valueOf(int value) {
                return forNumber(value);
            }

            public static PayloadCase forNumber(int value) {
                switch (value) {
                    case 10:
                        return CMD_SET_USER_MAPPING;
                    case 11:
                        return RESP_SET_USER_MAPPING;
                    case 0:
                        return PAYLOAD_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RMakerConfigPayload, RMakerConfigPayload.Builder> implements
                RMakerConfigPayloadOrBuilder {
            // Construct using RMakerConfigPayload.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public PayloadCase
            getPayloadCase() {
                return instance.getPayloadCase();
            }

            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }


            /**
             * <pre>
             * Type of message, can be one of the RMakerConfigMsgType
             * </pre>
             */
            @Override
            public int getMsgValue() {
                return instance.getMsgValue();
            }

            /**
             * <pre>
             * Type of message, can be one of the RMakerConfigMsgType
             * </pre>
             *
             * @param value The msg to set.
             */
            public Builder setMsgValue(int value) {
                copyOnWrite();
                instance.setMsgValue(value);
                return this;
            }

            /**
             * <pre>
             * Type of message, can be one of the RMakerConfigMsgType
             * </pre>
             */
            @Override
            public RMakerConfigMsgType getMsg() {
                return instance.getMsg();
            }

            /**
             * <pre>
             * Type of message, can be one of the RMakerConfigMsgType
             * </pre>
             *
             * @param value The msg to set.
             */
            public Builder setMsg(RMakerConfigMsgType value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }

            /**
             * <pre>
             * Type of message, can be one of the RMakerConfigMsgType
             * </pre>
             */
            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            @Override
            public boolean hasCmdSetUserMapping() {
                return instance.hasCmdSetUserMapping();
            }

            @Override
            public CmdSetUserMapping getCmdSetUserMapping() {
                return instance.getCmdSetUserMapping();
            }

            public Builder setCmdSetUserMapping(CmdSetUserMapping value) {
                copyOnWrite();
                instance.setCmdSetUserMapping(value);
                return this;
            }

            public Builder setCmdSetUserMapping(
                    CmdSetUserMapping.Builder builderForValue) {
                copyOnWrite();
                instance.setCmdSetUserMapping(builderForValue);
                return this;
            }

            public Builder mergeCmdSetUserMapping(CmdSetUserMapping value) {
                copyOnWrite();
                instance.mergeCmdSetUserMapping(value);
                return this;
            }

            public Builder clearCmdSetUserMapping() {
                copyOnWrite();
                instance.clearCmdSetUserMapping();
                return this;
            }

            @Override
            public boolean hasRespSetUserMapping() {
                return instance.hasRespSetUserMapping();
            }

            @Override
            public RespSetUserMapping getRespSetUserMapping() {
                return instance.getRespSetUserMapping();
            }

            public Builder setRespSetUserMapping(RespSetUserMapping value) {
                copyOnWrite();
                instance.setRespSetUserMapping(value);
                return this;
            }

            public Builder setRespSetUserMapping(
                    RespSetUserMapping.Builder builderForValue) {
                copyOnWrite();
                instance.setRespSetUserMapping(builderForValue);
                return this;
            }

            public Builder mergeRespSetUserMapping(RespSetUserMapping value) {
                copyOnWrite();
                instance.mergeRespSetUserMapping(value);
                return this;
            }

            public Builder clearRespSetUserMapping() {
                copyOnWrite();
                instance.clearRespSetUserMapping();
                return this;
            }
        }
    }
}
