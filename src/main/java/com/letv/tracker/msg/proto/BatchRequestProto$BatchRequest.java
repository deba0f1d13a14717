/*
 * Holds one batch message of the tracker protocol and converts it to and from the protobuf wire
 * format: a required unsigned 64-bit current time, an optional start id string, and repeated event
 * and property sub-messages. The static parseFrom overloads pass input to the shared parser, which
 * reaches the private stream constructor that decodes the message tag by tag. Builders obtained
 * through newBuilder and toBuilder produce new instances. bitField0_ records which scalar fields
 * were present, and getSerializedSize, writeTo and isInitialized all consult it. Size and
 * initialization results are memoized per instance, so field values are not expected to change
 * after construction, except that startId_ switches between its String and ByteString forms.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the generated-message base class, so reflective field access goes through
 * internalGetFieldAccessorTable, and implements the read-only interface it shares with its
 * builder.
 */
public final class BatchRequestProto$BatchRequest extends GeneratedMessage implements BatchRequestOrBuilder {
    /**
     * Shared empty instance, completed in the static block and returned by getDefaultInstance and
     * getDefaultInstanceForType.
     */
    private static final BatchRequestProto$BatchRequest defaultInstance;
    private static final long serialVersionUID = 0;
    public static Parser<BatchRequestProto$BatchRequest> parser = new BatchRequestParser();
    /**
     * Bit 1 marks the current time as present and bit 2 marks the start id; the repeated fields
     * are not tracked here and count as present when they are non-empty.
     */
    int bitField0_;
    long currentTime_;
    List<EventRequestProto$EventRequest> events_;
    /**
     * -1 means not yet computed, 0 means false and 1 means true, as read and written by
     * isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; the first call to getSerializedSize fills it.
     */
    private int memoizedSerializedSize;
    List<CommonMsgProto$CommonMsg$Property> props_;
    private final UnknownFieldSet unknownFields;
    /**
     * Holds either a String or a ByteString; getStartId and getStartIdBytes convert it on demand
     * and store the converted form back here.
     */
    Object startId_;

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors$Descriptor getDescriptor() {
        return BatchRequestProto.descriptor;
    }

    /**
     * The immutable empty lists mean no elements. Before its first add, the stream constructor
     * replaces each one with an ArrayList, because adding to the empty list throws.
     */
    private void initFields() {
        this.currentTime_ = 0;
        this.startId_ = "";
        this.events_ = Collections.emptyList();
        this.props_ = Collections.emptyList();
    }

    public static BatchRequestBuilder newBuilder() {
        return BatchRequestBuilder.create();
    }

    /**
     * Starts from an empty builder and merges the prototype's present fields and list elements
     * into it.
     */
    public static BatchRequestBuilder newBuilder(com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * The delimited form reads a varint length prefix first, so several messages can be read one
     * after another from the same stream.
     */
    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parser.parseDelimitedFrom(input);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseDelimitedFrom(input, extensionRegistry);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parser.parseFrom(input);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parser.parseFrom(input);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    static {
        // The noInit constructor skips initFields, so it is called here. Without it, startId_ and
        // both lists would stay null and the getters on the default instance would fail.
        defaultInstance = new com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest(true);
        defaultInstance.initFields();
    }

    /**
     * Takes only the unknown fields from the builder; the field values themselves are assigned
     * outside this constructor.
     */
    private BatchRequestProto$BatchRequest(GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private BatchRequestProto$BatchRequest(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until tag 0 (end of input) or until the unknown-field handler rejects a tag. Each
     * tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
     * varint, and 18, 26 and 34 are fields 2, 3 and 4, length-delimited. A repeated field 1 or 2
     * overwrites the earlier value, while fields 3 and 4 append.
     */
    private BatchRequestProto$BatchRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
        // Bit 4 marks that events_ has been swapped for a mutable list, and bit 8 does the same
        // for props_; the finishing code wraps only the lists these bits mark.
        int mutable_bitField0_ = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.currentTime_ = input.readUInt64();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            // Kept as raw bytes; decoding to a String waits until getStartId is
                            // called.
                            this.startId_ = input.readBytes();
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.events_ = new ArrayList();
                                mutable_bitField0_ |= 4;
                            }
                            this.events_.add(input.readMessage(EventRequestProto$EventRequest.parser, extensionRegistry));
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.props_ = new ArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            this.props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.parser, extensionRegistry));
                            break;
                        default:
                            // Unrecognized tags are kept in unknownFields so writeTo emits them
                            // again; a false result ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this partly filled message lets the caller inspect what was read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain IO errors are wrapped so callers only ever see
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Freeze the parsed state before passing the failure on
                if ((mutable_bitField0_ & 4) == 4) {
                    this.events_ = Collections.unmodifiableList(this.events_);
                }
                if ((mutable_bitField0_ & 8) == 8) {
                    this.props_ = Collections.unmodifiableList(this.props_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Wrapping the lists read-only stops them from being altered through getEventsList or
        // getPropsList.
        if ((mutable_bitField0_ & 4) == 4) {
            this.events_ = Collections.unmodifiableList(this.events_);
        }
        if ((mutable_bitField0_ & 8) == 8) {
            this.props_ = Collections.unmodifiableList(this.props_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public long getCurrentTime() {
        return this.currentTime_;
    }

    public com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public EventRequestProto$EventRequest getEvents(int index) {
        return this.events_.get(index);
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public List<EventRequestProto$EventRequest> getEventsList() {
        return this.events_;
    }

    public EventRequestOrBuilder getEventsOrBuilder(int index) {
        return this.events_.get(index);
    }

    public List<? extends EventRequestOrBuilder> getEventsOrBuilderList() {
        return this.events_;
    }

    public Parser<com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest> getParserForType() {
        return parser;
    }

    public CommonMsgProto$CommonMsg$Property getProps(int index) {
        return this.props_.get(index);
    }

    public int getPropsCount() {
        return this.props_.size();
    }

    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
        return this.props_;
    }

    public CommonMsgPropertyOrBuilder getPropsOrBuilder(int index) {
        return this.props_.get(index);
    }

    public List<? extends CommonMsgPropertyOrBuilder> getPropsOrBuilderList() {
        return this.props_;
    }

    /**
     * Adds the tag-plus-value size of each present scalar field and the size of every list
     * element, then the unknown fields. Example: currentTime_ 5 and startId "ab" with empty lists
     * gives 2 bytes for field 1 (one tag byte, one varint byte) plus 4 for field 2 (tag, length,
     * two bytes), so 6 in total.
     */
    public int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.currentTime_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeBytesSize(2, getStartIdBytes());
        }
        int i2 = 0;
        while (i2 < this.events_.size()) {
            size2 += CodedOutputStream.computeMessageSize(3, this.events_.get(i2));
            i2++;
        }
        // Reuses i, which was set to zero at the top, as the props index.
        while (i < this.props_.size()) {
            size2 += CodedOutputStream.computeMessageSize(4, this.props_.get(i));
            i++;
        }
        size = getUnknownFields().getSerializedSize() + size2;
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8. Invalid input therefore keeps
     * its original bytes for re-serialization, while each call still returns the lossily decoded
     * text.
     */
    public String getStartId() {
        Object ref = this.startId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.startId_ = s;
        return s;
    }

    /**
     * Encodes the String once and caches the ByteString, so later size and write calls do not
     * encode it again.
     */
    public ByteString getStartIdBytes() {
        Object ref = this.startId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.startId_ = b;
        return b;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasCurrentTime() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasStartId() {
        return (this.bitField0_ & 2) == 2;
    }

    protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
        return BatchRequestProto.fieldAccessorTable.ensureFieldAccessorsInitialized(com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest.class, BatchRequestBuilder.class);
    }

    /**
     * Of the scalar fields, only the current time is required. Every nested event and property
     * must also report initialized, and the first failure is memoized as 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized == (byte) 1) {
                return true;
            }
            return false;
        } else if (!hasCurrentTime()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            for (int i = 0; i < getEventsCount(); i++) {
                if (!getEvents(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            for (int i2 = 0; i2 < getPropsCount(); i2++) {
                if (!getProps(i2).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public BatchRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Used when this message is edited as a nested field inside a parent builder.
     */
    protected BatchRequestBuilder newBuilderForType(GeneratedMessage$BuilderParent parent) {
        return new BatchRequestBuilder(parent);
    }

    public BatchRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Java serialization uses whatever replacement object the base class supplies, not these
     * fields directly.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called only for its side effect of filling memoizedSerializedSize before any bytes are
        // written; the return value is discarded.
        getSerializedSize();
        // Fields are written in the same order and under the same presence checks as in
        // getSerializedSize, so the computed size matches the bytes produced.
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt64(1, this.currentTime_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getStartIdBytes());
        }
        for (int i = 0; i < this.events_.size(); i++) {
            output.writeMessage(3, this.events_.get(i));
        }
        for (int i2 = 0; i2 < this.props_.size(); i2++) {
            output.writeMessage(4, this.props_.get(i2));
        }
        getUnknownFields().writeTo(output);
    }
}
