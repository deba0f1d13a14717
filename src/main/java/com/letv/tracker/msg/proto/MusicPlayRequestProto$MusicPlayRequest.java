/*
 * Holds one music-play request as a protobuf message and converts it to and from the binary wire
 * format. The parsing constructor reads tagged fields from a CodedInputStream, sets one presence
 * bit in bitField0_ per optional or required scalar it sees, and collects repeated nested Property
 * and Action messages into lists. Text fields are kept as either a String or a raw ByteString and
 * converted lazily on first access in whichever direction is asked for. getSerializedSize computes
 * the encoded length once and caches it, and writeTo calls it before writing so that nested sizes
 * are also ready. isInitialized accepts a message only when current time, start id and play id are
 * present and every nested message is itself initialized.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each singular field has a presence bit in bitField0_, in field-number order from 0x1 (current
 * time, field 1) up to 0x1000 (network, field 13), with 0x2000 for hardware type (field 16). The
 * repeated props and actions fields have no presence bit: an empty list means they are absent.
 */
public final class MusicPlayRequestProto$MusicPlayRequest extends
        GeneratedMessage implements
        MusicPlayRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser, and
     * getParserForType returns it as well.
     */
    public static Parser<MusicPlayRequestProto$MusicPlayRequest> PARSER = new MusicPlayRequestParser();

    /**
     * Built once in the static initializer at the bottom with all fields at their defaults and no
     * presence bits set, so every has method on it returns false.
     */
    private static final MusicPlayRequestProto$MusicPlayRequest defaultInstance;

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize: -1 means not yet computed. Once set, later calls return it
     * without looking at the fields again.
     */
    private int memoizedSerializedSize = -1;

    int bitField0_;
    long currentTime_;
    /**
     * Either the immutable empty list set by initFields or, after parsing at least one entry, an
     * unmodifiable wrapper around the list the parser built. Callers therefore cannot add to the
     * list returned by getPropsList.
     */
    List<CommonMsgProto$CommonMsg$Property> props_;
    List<CommonMsgProto$CommonMsg$Action> actions_;

    /**
     * Fields whose tags this class does not recognise. They are kept so that writeTo can emit them
     * again and a parse-then-write round trip preserves them.
     */
    private final UnknownFieldSet unknownFields;

    /**
     * Holds a String or a ByteString. Parsing stores the raw bytes, and the getters swap in the
     * other form on demand, so code reading this field directly must handle both types.
     */
    Object startId_;
    Object playId_;
    Object appId_;
    Object widgetId_;
    Object songId_;
    Object albumId_;
    Object stationId_;
    Object prePlayId_;
    /**
     * Holds an unsigned 32-bit wire value in a Java int. Values of 2^31 or more therefore read
     * back as negative numbers.
     */
    int length_;
    Object bitStream_;
    Object from_;
    Object network_;
    Object hardwareType_;

    /**
     * Parses one message. It loops over tags until end of input or an end-group tag, and the
     * finally block seals the lists and unknown fields whether parsing succeeds or fails.
     */
    private MusicPlayRequestProto$MusicPlayRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the defaults first, so a field whose tag never appears keeps its empty or zero
        // value while its presence bit stays clear.
        initFields();
        // Tracks only which repeated lists have been swapped for a growable ArrayList during this
        // parse. It is separate from bitField0_, so 0x2000 here concerns props and does not mean
        // hardware type.
        int mutable_bitField0_ = 0;
        UnknownFieldSet$Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type. For example, field 2 with wire type 2
                // (length-delimited) gives 2 << 3 | 2 = 18.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which is the normal way the loop
                    // ends.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores unrecognised fields in the unknown-field
                        // builder. It returns false on an end-group tag, which also ends this
                        // message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 = field 1, wire type 0 (varint).
                    case 8: {
                        bitField0_ |= 0x00000001;
                        currentTime_ = input.readUInt64();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Stores the raw bytes without UTF-8 decoding. The first getStartId call
                        // decodes them.
                        startId_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        playId_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        appId_ = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        widgetId_ = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField0_ |= 0x00000020;
                        songId_ = input.readBytes();
                        break;
                    }
                    case 58: {
                        bitField0_ |= 0x00000040;
                        albumId_ = input.readBytes();
                        break;
                    }
                    case 66: {
                        bitField0_ |= 0x00000080;
                        stationId_ = input.readBytes();
                        break;
                    }
                    case 74: {
                        bitField0_ |= 0x00000100;
                        prePlayId_ = input.readBytes();
                        break;
                    }
                    // Tag 80 = field 10 << 3 | 0, a varint.
                    case 80: {
                        bitField0_ |= 0x00000200;
                        length_ = input.readUInt32();
                        break;
                    }
                    case 90: {
                        bitField0_ |= 0x00000400;
                        bitStream_ = input.readBytes();
                        break;
                    }
                    case 98: {
                        bitField0_ |= 0x00000800;
                        from_ = input.readBytes();
                        break;
                    }
                    case 106: {
                        bitField0_ |= 0x00001000;
                        network_ = input.readBytes();
                        break;
                    }
                    // Tag 114 = field 14 << 3 | 2, one length-delimited Property message. Each
                    // occurrence of the tag appends one element.
                    case 114: {
                        // On the first element the immutable empty list from initFields is
                        // replaced by an ArrayList. For two props entries, the first allocates the
                        // list and sets the mutable bit, and the second only appends.
                        if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                            props_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00002000;
                        }
                        // Reads a length prefix, then parses exactly that many bytes as a nested
                        // Property message using the same extension registry.
                        props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
                        break;
                    }
                    case 122: {
                        if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                            actions_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00004000;
                        }
                        actions_.add(input.readMessage(CommonMsgProto$CommonMsg$Action.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 130 = 16 << 3 | 2. Field numbers from 16 upward need a two-byte tag
                    // varint, which is why this field's tag exceeds 127.
                    case 130: {
                        bitField0_ |= 0x00002000;
                        hardwareType_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller can inspect
            // whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Converts plain I/O failures into the protobuf exception type so callers only have to
            // handle one exception type, with the partial message attached the same way.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception has read-only lists.
            if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                props_ = Collections.unmodifiableList(props_);
            }
            if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                actions_ = Collections.unmodifiableList(actions_);
            }
            // The final unknownFields field can only be assigned once, and doing it in finally
            // guarantees the assignment on every exit path.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Use MusicPlayRequest.newBuilder() to construct.
    private MusicPlayRequestProto$MusicPlayRequest(GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips initFields, so the caller must call it afterwards, as the static initializer does.
     * Otherwise the Object and List fields would stay null.
     */
    private MusicPlayRequestProto$MusicPlayRequest(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Text fields start as the empty String and numbers as 0. The lists start as the shared
     * immutable empty list, which the parser replaces before adding to it.
     */
    private void initFields() {
        currentTime_ = 0L;
        startId_ = "";
        playId_ = "";
        appId_ = "";
        widgetId_ = "";
        songId_ = "";
        albumId_ = "";
        stationId_ = "";
        prePlayId_ = "";
        length_ = 0;
        bitStream_ = "";
        from_ = "";
        network_ = "";
        props_ = Collections.emptyList();
        actions_ = Collections.emptyList();
        hardwareType_ = "";
    }

    /**
     * Returns the shared default instance. All its has methods return false and isInitialized
     * returns false, because the required fields are unset.
     */
    public static MusicPlayRequestProto$MusicPlayRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors$Descriptor
    getDescriptor() {
        return MusicPlayRequestProto.descriptor;
    }

    public static MusicPlayRequestBuilder newBuilder() {
        return MusicPlayRequestBuilder.create();
    }

    public static MusicPlayRequestBuilder newBuilder(MusicPlayRequestProto$MusicPlayRequest prototype) {
        // Starts from a fresh builder and copies every set field of prototype into it. toBuilder
        // uses this to get an editable copy.
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static MusicPlayRequestProto$MusicPlayRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Expects the whole input to be a single message with no length prefix.
     */
    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MusicPlayRequestProto$MusicPlayRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getActionsCount() - 1, including
     * any index when the list is empty.
     */
    public CommonMsgProto$CommonMsg$Action getActions(int index) {
        return actions_.get(index);
    }

    public int getActionsCount() {
        return actions_.size();
    }

    /**
     * Returns the internal list itself, not a copy. Attempts to modify it throw
     * UnsupportedOperationException, because it is either an empty list or an unmodifiable
     * wrapper.
     */
    public List<CommonMsgProto$CommonMsg$Action> getActionsList() {
        return actions_;
    }

    public CommonMsgActionOrBuilder getActionsOrBuilder(
            int index) {
        return actions_.get(index);
    }

    public List<? extends CommonMsgActionOrBuilder>
    getActionsOrBuilderList() {
        return actions_;
    }

    /**
     * Decodes the stored bytes as UTF-8 on first use. For example, bytes 61 62 become "ab" and
     * replace the ByteString, so later calls return the cached String without decoding again.
     */
    public String getAlbumId() {
        Object ref = albumId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the String only when the bytes are valid UTF-8. Invalid bytes stay stored as
            // they are, so getAlbumIdBytes and writeTo still emit exactly what was received, while
            // this getter returns a decoded string containing replacement characters.
            if (bs.isValidUtf8()) {
                albumId_ = s;
            }
            return s;
        }
    }

    /**
     * The mirror of getAlbumId. A stored String is encoded to UTF-8 once and the ByteString
     * replaces it, so repeated size and write calls do not encode it again.
     */
    public ByteString
    getAlbumIdBytes() {
        Object ref = albumId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            albumId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getAppId() {
        Object ref = appId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                appId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            appId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getBitStream() {
        Object ref = bitStream_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                bitStream_ = s;
            }
            return s;
        }
    }

    public ByteString
    getBitStreamBytes() {
        Object ref = bitStream_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bitStream_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns 0 when the field was never set, so use hasCurrentTime to tell an explicit 0 from an
     * absent value.
     */
    public long getCurrentTime() {
        return currentTime_;
    }

    @Override
    public MusicPlayRequestProto$MusicPlayRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public String getFrom() {
        Object ref = from_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                from_ = s;
            }
            return s;
        }
    }

    public ByteString
    getFromBytes() {
        Object ref = from_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            from_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getHardwareType() {
        Object ref = hardwareType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                hardwareType_ = s;
            }
            return s;
        }
    }

    public ByteString
    getHardwareTypeBytes() {
        Object ref = hardwareType_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            hardwareType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The unsigned value is returned in a signed int. Use Integer.toUnsignedLong to read values
     * above Integer.MAX_VALUE correctly.
     */
    public int getLength() {
        return length_;
    }

    public String getNetwork() {
        Object ref = network_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                network_ = s;
            }
            return s;
        }
    }

    public ByteString
    getNetworkBytes() {
        Object ref = network_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            network_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<MusicPlayRequestProto$MusicPlayRequest> getParserForType() {
        return PARSER;
    }

    public String getPlayId() {
        Object ref = playId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                playId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getPlayIdBytes() {
        Object ref = playId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            playId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getPrePlayId() {
        Object ref = prePlayId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                prePlayId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getPrePlayIdBytes() {
        Object ref = prePlayId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            prePlayId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public CommonMsgProto$CommonMsg$Property getProps(int index) {
        return props_.get(index);
    }

    public int getPropsCount() {
        return props_.size();
    }

    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
        return props_;
    }

    public CommonMsgPropertyOrBuilder getPropsOrBuilder(
            int index) {
        return props_.get(index);
    }

    public List<? extends CommonMsgPropertyOrBuilder>
    getPropsOrBuilderList() {
        return props_;
    }

    /**
     * Computes the encoded byte count once and caches it. Only fields with their presence bit set,
     * every list element and the unknown fields count toward the total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // For example, currentTime_ = 5 costs 2 bytes (a 1-byte tag and a 1-byte varint), and a
        // play id of "abc" costs 5 bytes (tag, length byte and 3 data bytes).
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeUInt64Size(1, currentTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getStartIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getPlayIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getAppIdBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getWidgetIdBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getSongIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getAlbumIdBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getStationIdBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeBytesSize(9, getPrePlayIdBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream
                    .computeUInt32Size(10, length_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream
                    .computeBytesSize(11, getBitStreamBytes());
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream
                    .computeBytesSize(12, getFromBytes());
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream
                    .computeBytesSize(13, getNetworkBytes());
        }
        // Each element costs its tag, its length-prefix varint and its own serialized size.
        // Calling computeMessageSize also caches each nested message's size.
        for (int i = 0; i < props_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(14, props_.get(i));
        }
        for (int i = 0; i < actions_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(15, actions_.get(i));
        }
        // Field 16 is counted after the repeated fields 14 and 15, matching the order in which
        // writeTo writes them.
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream
                    .computeBytesSize(16, getHardwareTypeBytes());
        }
        // Unknown fields are written back out, so their bytes count toward the total too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public String getSongId() {
        Object ref = songId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                songId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getSongIdBytes() {
        Object ref = songId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            songId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getStartId() {
        Object ref = startId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                startId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getStartIdBytes() {
        Object ref = startId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            startId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getStationId() {
        Object ref = stationId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                stationId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getStationIdBytes() {
        Object ref = stationId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            stationId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public String getWidgetId() {
        Object ref = widgetId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                widgetId_ = s;
            }
            return s;
        }
    }

    public ByteString
    getWidgetIdBytes() {
        Object ref = widgetId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            widgetId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Each has method tests a single presence bit. The bit is set only when the tag was read
     * during parsing, never by a getter call.
     */
    public boolean hasAlbumId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public boolean hasAppId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasBitStream() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public boolean hasCurrentTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public boolean hasFrom() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    /**
     * Bit 0x2000 of bitField0_ belongs to hardware type, the 14th singular field, even though
     * hardware type has field number 16.
     */
    public boolean hasHardwareType() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public boolean hasLength() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public boolean hasNetwork() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public boolean hasPlayId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasPrePlayId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public boolean hasSongId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public boolean hasStartId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasStationId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public boolean hasWidgetId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * Supplies the reflection accessors that GeneratedMessage uses for generic field access.
     * ensureFieldAccessorsInitialized binds them to this class and its builder the first time it
     * is needed.
     */
    @Override
    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MusicPlayRequestProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MusicPlayRequestProto$MusicPlayRequest.class, MusicPlayRequestBuilder.class);
    }

    /**
     * A message is complete only when all three required fields are present and every nested
     * Property and Action is complete. The result is cached after the first call.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Current time, start id and play id are checked one after another, and the first one
        // missing makes the result false.
        if (!hasCurrentTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStartId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPlayId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // A nested message can fail its own required-field checks even when this message has every
        // required field set.
        for (int i = 0; i < getPropsCount(); i++) {
            if (!getProps(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getActionsCount(); i++) {
            if (!getActions(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public MusicPlayRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Makes a builder tied to a parent builder, used when this message is edited as part of an
     * enclosing message's builder.
     */
    @Override
    protected MusicPlayRequestBuilder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        MusicPlayRequestBuilder builder = new MusicPlayRequestBuilder(parent);
        return builder;
    }

    /**
     * Gives a builder that already holds a copy of this message's fields, so the message can be
     * changed without touching this immutable instance.
     */
    @Override
    public MusicPlayRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Java serialization calls this and writes the replacement object that GeneratedMessage
     * supplies instead of this instance.
     */
    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Writes the set fields in field-number order, then the unknown fields. Parsing accepts the
     * fields in any order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the sizes of this message and its nested messages first, so
        // writeMessage can write each nested message's length prefix from the cached value.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, currentTime_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getStartIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getPlayIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getAppIdBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getWidgetIdBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getSongIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getAlbumIdBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getStationIdBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeBytes(9, getPrePlayIdBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeUInt32(10, length_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeBytes(11, getBitStreamBytes());
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeBytes(12, getFromBytes());
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeBytes(13, getNetworkBytes());
        }
        // Each list element is written as its own tagged, length-prefixed record, so duplicate
        // tags on the wire are expected here.
        for (int i = 0; i < props_.size(); i++) {
            output.writeMessage(14, props_.get(i));
        }
        for (int i = 0; i < actions_.size(); i++) {
            output.writeMessage(15, actions_.get(i));
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeBytes(16, getHardwareTypeBytes());
        }
        // Re-emits any unrecognised fields read during parsing, so data written by a newer message
        // layout survives a round trip through this class.
        getUnknownFields().writeTo(output);
    }

    static {
        // Builds the instance without field defaults and sets them on the next line. No presence
        // bits are set, so the instance encodes to zero bytes apart from any unknown fields.
        defaultInstance = new MusicPlayRequestProto$MusicPlayRequest(true);
        defaultInstance.initFields();
    }
}
