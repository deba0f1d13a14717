/*
 * Holds one tracked action as an immutable protobuf message with four fields: a uint64 time (field
 * 1), a name (2), a description (3) and a repeated list of Property messages (4). Parsing fills
 * these fields in the private stream constructor and sets bits in bitField0_ to record which of
 * the three scalar fields were present. getSerializedSize and writeTo then emit only the fields
 * whose bits are set, followed by any unknown fields kept from parsing. isInitialized treats time
 * and name as required. Name and description are held as either String or ByteString and converted
 * lazily by their getters, while validity and size are computed once and cached.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.BuilderParent;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonMsgProto$CommonMsg$Action extends GeneratedMessage implements ActionOrBuilder {

    /**
     * Shared empty instance built by the static block; all presence bits are clear and props is
     * the empty list.
     */
    private static final CommonMsgProto$CommonMsg$Action defaultInstance;
    public static Parser<CommonMsgProto$CommonMsg$Action> parser;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 for currentTime_, 2 for actionName_, 4 for actionDes_. Props has no bit;
     * its presence is its size.
     */
    int bitField0_;
    long currentTime_;
    /**
     * Holds either a String or a UTF-8 ByteString, swapped in place by the getters; actionDes_
     * works the same way.
     */
    Object actionName_;//标示
    Object actionDes_;//描述
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize;
    List<CommonMsgProto$CommonMsg$Property> props_;//附加字段
    private final UnknownFieldSet unknownFields;

    static {
        parser=new ActionParser();
        // The boolean constructor skips initFields, so it is called explicitly next to give the
        // default instance "" strings, time 0 and an empty props list.
        defaultInstance = new CommonMsgProto$CommonMsg$Action(true);
        defaultInstance.initFields();
    }

    private CommonMsgProto$CommonMsg$Action(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Starts from defaults, so a field absent from the input keeps 0 or "" and its presence
        // bit stays clear.
        initFields();
        // Tags this class does not handle are collected here so they survive a later writeTo.
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Bit 8 records that props_ was replaced by a fresh mutable list during this parse.
        int mutableBitField0 = 0;
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type, and 0
                // means end of input; e.g. 8 is field 1 as a varint, 18 is field 2
                // length-delimited, 34 is field 4.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        this.currentTime_ = codedInputStream.readUInt64();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.actionName_ = codedInputStream.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.actionDes_ = codedInputStream.readBytes();
                        break;
                    case 34:
                        // The list from initFields is the shared immutable empty list, so a new
                        // ArrayList is made on the first field-4 tag only and later tags append to
                        // it.
                        if ((mutableBitField0 & 8) != 8) {
                            this.props_ = new ArrayList<>();
                            mutableBitField0 |= 8;
                        }
                        this.props_.add(codedInputStream.readMessage(CommonMsgProto$CommonMsg$Property.parser, extensionRegistryLite));
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message just as tag 0 does.
                        if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partially filled message so the caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after a failure, so the final unknownFields is always assigned and a list
            // built here is frozen; when no props were read, props_ stays the empty list from
            // initFields.
            if ((mutableBitField0 & 8) == 8) {
                this.props_ = Collections.unmodifiableList(this.props_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    private CommonMsgProto$CommonMsg$Action(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private CommonMsgProto$CommonMsg$Action(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private void initFields() {
        this.currentTime_ = 0;
        this.actionName_ = "";
        this.actionDes_ = "";
        this.props_ = Collections.emptyList();
    }

    public static CommonMsgProto$CommonMsg$Action getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return CommonMsgProto.actionDescriptor;
    }

    public static ActionBuilder newBuilder() {
        return ActionBuilder.create();
    }

    /**
     * Copies every field of action into a fresh builder; toBuilder relies on this.
     */
    public static ActionBuilder newBuilder(CommonMsgProto$CommonMsg$Action action) {
        return newBuilder().mergeFrom(action);
    }

    public static CommonMsgProto$CommonMsg$Action parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parser.parseDelimitedFrom(inputStream);
    }

    public static CommonMsgProto$CommonMsg$Action parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteString);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteString, extensionRegistryLite);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return parser.parseFrom(codedInputStream);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parser.parseFrom(inputStream);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(inputStream, extensionRegistryLite);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parser.parseFrom(bArr);
    }

    public static CommonMsgProto$CommonMsg$Action parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * Converts a ByteString to a String on demand; the String is cached back only when the bytes
     * are valid UTF-8, so malformed bytes stay as they were and writeTo emits them unchanged.
     */
    public String getActionDes() {
        Object obj = this.actionDes_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.actionDes_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Reverse of getActionDes: a String is encoded once and the ByteString replaces it, so
     * repeated serialization does not re-encode.
     */
    public ByteString getActionDesBytes() {
        Object obj = this.actionDes_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.actionDes_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Same lazy conversion and caching as getActionDes, for actionName_.
     */
    public String getActionName() {
        Object obj = this.actionName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.actionName_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same encoding and caching as getActionDesBytes, for actionName_.
     */
    public ByteString getActionNameBytes() {
        Object obj = this.actionName_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.actionName_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public long getCurrentTime() {
        return this.currentTime_;
    }

    @Override
    public CommonMsgProto$CommonMsg$Action getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser<CommonMsgProto$CommonMsg$Action> getParserForType() {
        return parser;
    }

    public CommonMsgProto$CommonMsg$Property getProps(int i) {
        return this.props_.get(i);
    }

    public int getPropsCount() {
        return this.props_.size();
    }

    /**
     * Returns the stored list itself; after parsing it is either an unmodifiable list or the empty
     * list.
     */
    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
        return this.props_;
    }

    public CommonMsgPropertyOrBuilder getPropsOrBuilder(int i) {
        return this.props_.get(i);
    }

    public List<? extends CommonMsgPropertyOrBuilder> getPropsOrBuilderList() {
        return this.props_;
    }

    @Override
    public int getSerializedSize() {
        int computeUInt64Size;
        // Returns the cached value when present. Example: currentTime_ 5 and actionName_ "ab" with
        // no props or unknown fields give 2 (tag byte, one varint byte) plus 4 (tag, length byte,
        // two bytes) = 6.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            computeUInt64Size = CodedOutputStream.computeUInt64Size(1, this.currentTime_) + 0;
        } else {
            computeUInt64Size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            computeUInt64Size += CodedOutputStream.computeBytesSize(2, getActionNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            computeUInt64Size += CodedOutputStream.computeBytesSize(3, getActionDesBytes());
        }
        // Each prop adds its tag, its length prefix and its own serialized size.
        while (true) {
            int i3 = i2;
            if (i3 >= this.props_.size()) {
                break;
            }
            computeUInt64Size = CodedOutputStream.computeMessageSize(4, this.props_.get(i3)) + computeUInt64Size;
            i2 = i3 + 1;
        }
        i = getUnknownFields().getSerializedSize() + computeUInt64Size;
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasActionDes() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasActionName() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasCurrentTime() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // True only when the time and name bits are set and every prop is itself initialized; the
        // answer is cached, which holds because the message does not change after construction.
        byte b = this.memoizedIsInitialized;
        if (b == (byte) -1) {
            if (hasCurrentTime()) {
                if (hasActionName()) {
                    for (int i = 0; i < getPropsCount(); i++) {
                        if (!getProps(i).isInitialized()) {
                            this.memoizedIsInitialized = (byte) 0;
                            return false;
                        }
                    }
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (b == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors held in CommonMsgProto to this class and ActionBuilder on
        // first use.
        return CommonMsgProto.actionFieldAccessorTable.ensureFieldAccessorsInitialized(CommonMsgProto$CommonMsg$Action.class, ActionBuilder.class);
    }

    @Override
    public ActionBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected ActionBuilder newBuilderForType(BuilderParent builderParent) {
        return new ActionBuilder(builderParent);
    }

    @Override
    public ActionBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling the size cache before any bytes are written.
        getSerializedSize();
        // Fields are written in field-number order and only when their bits are set, matching what
        // getSerializedSize counted.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeUInt64(1, this.currentTime_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getActionNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, getActionDesBytes());
        }
        for (int i = 0; i < this.props_.size(); i++) {
            codedOutputStream.writeMessage(4, this.props_.get(i));
        }
        // Unknown fields kept from parsing are written last, so parsing and rewriting keeps data
        // this class does not read.
        getUnknownFields().writeTo(codedOutputStream);
    }
}
