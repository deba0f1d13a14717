/*
 * Holds one record of device, OS, network, router and SIM details and converts it to and from the
 * protobuf wire format. Parsing enters through PARSER or the static parseFrom and
 * parseDelimitedFrom overloads, which reach the stream constructor. That constructor fills fields
 * tag by tag, sets a presence bit in bitField0_ for each singular field it sees, and makes the
 * repeated lists read-only at the end. Serialization calls getSerializedSize and then writeTo;
 * both walk the same presence bits in field-number order, and the size is cached after the first
 * call. String fields hold either a String or a ByteString and are converted lazily by their
 * paired getters. isInitialized demands startId and currentTime before the record counts as
 * complete.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the protobuf library's reflective message base. The accessors below read the fields
 * directly, while the base class reaches the same fields through the table returned by
 * internalGetFieldAccessorTable.
 */
public final class EnvironmentRequestProto$EnvironmentRequest extends GeneratedMessage implements EnvironmentRequestOrBuilder {

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser, and
     * getParserForType returns it as well.
     */
    public static Parser<EnvironmentRequestProto$EnvironmentRequest> PARSER = new EnvironmentRequestParser();
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance built with the no-init constructor. Its reference fields stay null
     * until the static block below calls initFields, so nothing may read it between these two
     * steps of class initialization.
     */
    private static final EnvironmentRequestProto$EnvironmentRequest DEFAULT_INSTANCE = new EnvironmentRequestProto$EnvironmentRequest(true);
    /**
     * Fields met during parsing that match no case in the constructor's switch. They are kept so
     * that writeTo can emit them again and getSerializedSize can count them.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits for singular fields, from bit 0 for startId up to bit 24 for deviceId.
     * Repeated fields take no bit, so after field 20 the bit numbers drift from the field numbers.
     * For example, routerUserId is field 22 but uses 1048576 (1 << 20), and deviceId is field 28
     * but uses 16777216 (1 << 24).
     */
    int bitField0_;
    /**
     * Like every Object-typed text field here, this holds either a String or a ByteString. Parsing
     * stores the raw ByteString, and the getters convert it on demand.
     */
    Object startId_;
    /**
     * Read as an unsigned 64-bit varint but stored in a signed long, so wire values above
     * Long.MAX_VALUE come back negative; for example, 2^64 - 1 reads as -1.
     */
    long currentTime_;
    long startTime_;
    Object hardwareType_;
    Object productVendor_;
    /**
     * Nested Version fields default to the shared Version default instance rather than null. After
     * initFields their getters never return null; hasBuildVersion and its siblings tell whether a
     * value was actually set.
     */
    CommonMsgProto$CommonMsg$Version buildVersion_;
    Object productModel_;
    CommonMsgProto$CommonMsg$Version hardwareVersion_;
    Object macAddress_;
    Object osType_;
    boolean isRoot_;
    Object cpVersion_;
    CommonMsgProto$CommonMsg$Version osVersion_;
    CommonMsgProto$CommonMsg$Version kernelVersion_;
    CommonMsgProto$CommonMsg$Version uiVersion_;
    Object networkType_;
    Object ipAddress_;
    float bandWidth_;
    Object location_;
    /**
     * Read with readUInt32 into a signed int, so wire values of 2^31 or more appear negative.
     */
    int batteryStatus_;
    /**
     * Repeated fields start as Collections.emptyList(), which rejects add. The parsing constructor
     * swaps in an ArrayList on the first element and wraps it as unmodifiable at the end.
     */
    List<CommonMsgProto$CommonMsg$SimCard> cards_;
    Object routerUserId_;
    boolean routerFirstActive_;
    float routerTotalDisk_;
    float routerUsedDisk_;
    List<CommonMsgProto$CommonMsg$Summary> routerUserShare_;
    List<CommonMsgProto$CommonMsg$Summary> routerDeviceList_;
    Object deviceId_;
    List<CommonMsgProto$CommonMsg$Property> props_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not computed. It is computed once because the
     * field values do not change after construction.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Static initializers run in source order, so the field initializer above has already
        // created the object before initFields fills its defaults here.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Parses one message from the stream and is reached through PARSER. initFields runs first, so
     * any field absent from the input keeps its default value and its presence bit stays clear.
     */
    private EnvironmentRequestProto$EnvironmentRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.initFields();
        // Local bits that record which repeated lists have already been replaced by a fresh
        // ArrayList. They are kept apart from bitField0_ because repeated fields carry no presence
        // bit. The bits used are 1 << 20 for cards, 1 << 25 for routerUserShare, 1 << 26 for
        // routerDeviceList and 1 << 28 for props.
        int mutable_bitField0_ = 0;
        // Collects fields that have no matching case. The finally block turns it into the final
        // unknownFields.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            // Reads tags until the end of input or an unparseable unknown field
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three and ORed with the wire type.
                // For example, 10 is field 1 with type 2 (length-delimited), and 16 is field 2
                // with type 0 (varint).
                int tag = input.readTag();
                // Declared once and reused by all five Version cases to hold the earlier value
                // when such a field appears more than once.
                VersionBuilder subBuilder;
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.bitField0_ |= 1;
                        // Kept as raw bytes; UTF-8 decoding waits until getStartId is called.
                        this.startId_ = input.readBytes();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.currentTime_ = input.readUInt64();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.startTime_ = input.readUInt64();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.hardwareType_ = input.readBytes();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.productVendor_ = input.readBytes();
                        break;
                    // Field 6, length-delimited: 6 << 3 | 2 = 50.
                    case 50:
                        subBuilder = null;
                        // If buildVersion already appeared earlier in the input, the earlier value
                        // becomes a builder, and the new occurrence is merged into it instead of
                        // replacing it. This follows protobuf's rule that a singular message field
                        // seen twice is merged.
                        if ((this.bitField0_ & 32) == 32) {
                            subBuilder = this.buildVersion_.toBuilder();
                        }

                        this.buildVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.buildVersion_);
                            // buildPartial skips the required-field check, so the merged Version
                            // is stored even if it is incomplete. No completeness check happens at
                            // this point.
                            this.buildVersion_ = subBuilder.buildPartial();
                        }

                        // The bit is set only after reading, so the check above sees earlier
                        // occurrences only and never the current one.
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.productModel_ = input.readBytes();
                        break;
                    case 66:
                        subBuilder = null;
                        // Same merge-on-repeat handling as buildVersion, here for field 8 (tag
                        // 66).
                        if ((this.bitField0_ & 128) == 128) {
                            subBuilder = this.hardwareVersion_.toBuilder();
                        }

                        this.hardwareVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.hardwareVersion_);
                            this.hardwareVersion_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 128;
                        break;
                    case 74:
                        this.bitField0_ |= 256;
                        this.macAddress_ = input.readBytes();
                        break;
                    case 82:
                        this.bitField0_ |= 512;
                        this.osType_ = input.readBytes();
                        break;
                    // Field 11 as a varint (11 << 3 = 88). readBool treats any nonzero value as
                    // true.
                    case 88:
                        this.bitField0_ |= 1024;
                        this.isRoot_ = input.readBool();
                        break;
                    case 98:
                        this.bitField0_ |= 2048;
                        this.cpVersion_ = input.readBytes();
                        break;
                    case 106:
                        subBuilder = null;
                        // Merge-on-repeat for osVersion, field 13 (tag 106).
                        if ((this.bitField0_ & 4096) == 4096) {
                            subBuilder = this.osVersion_.toBuilder();
                        }

                        this.osVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.osVersion_);
                            this.osVersion_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 4096;
                        break;
                    case 114:
                        subBuilder = null;
                        // Merge-on-repeat for kernelVersion, field 14 (tag 114).
                        if ((this.bitField0_ & 8192) == 8192) {
                            subBuilder = this.kernelVersion_.toBuilder();
                        }

                        this.kernelVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.kernelVersion_);
                            this.kernelVersion_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 8192;
                        break;
                    case 122:
                        subBuilder = null;
                        // Merge-on-repeat for uiVersion, field 15 (tag 122).
                        if ((this.bitField0_ & 16384) == 16384) {
                            subBuilder = this.uiVersion_.toBuilder();
                        }

                        this.uiVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.uiVersion_);
                            this.uiVersion_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 16384;
                        break;
                    // Tags for field 16 and above need two bytes on the wire, but readTag returns
                    // the decoded int, so the case labels stay plain values such as 130 (16 << 3 |
                    // 2).
                    case 130:
                        this.bitField0_ |= 32768;
                        this.networkType_ = input.readBytes();
                        break;
                    case 138:
                        this.bitField0_ |= 65536;
                        this.ipAddress_ = input.readBytes();
                        break;
                    // Wire type 5 marks a fixed 32-bit value: 18 << 3 | 5 = 149. readFloat takes
                    // four little-endian bytes.
                    case 149:
                        this.bitField0_ |= 131072;
                        this.bandWidth_ = input.readFloat();
                        break;
                    case 154:
                        this.bitField0_ |= 262144;
                        this.location_ = input.readBytes();
                        break;
                    case 160:
                        this.bitField0_ |= 524288;
                        this.batteryStatus_ = input.readUInt32();
                        break;
                    case 170:
                        // The first SimCard seen replaces the immutable empty list with an
                        // ArrayList; later elements are appended, keeping their input order.
                        if ((mutable_bitField0_ & 1048576) != 1048576) {
                            this.cards_ = new ArrayList();
                            mutable_bitField0_ |= 1048576;
                        }

                        // Each occurrence of tag 170 (21 << 3 | 2) adds one SimCard. Elements may
                        // be spread across the input and are still all collected.
                        this.cards_.add(input.readMessage(CommonMsgProto$CommonMsg$SimCard.PARSER, extensionRegistry));
                        break;
                    case 178:
                        // routerUserId uses presence bit 1 << 20 in bitField0_. The same value in
                        // mutable_bitField0_ stands for cards, but the two masks are never mixed.
                        this.bitField0_ |= 1048576;
                        this.routerUserId_ = input.readBytes();
                        break;
                    case 184:
                        this.bitField0_ |= 2097152;
                        this.routerFirstActive_ = input.readBool();
                        break;
                    // Field 24 as a fixed 32-bit value: 24 << 3 | 5 = 197. Tag 205, for field 25,
                    // follows the same pattern.
                    case 197:
                        this.bitField0_ |= 4194304;
                        this.routerTotalDisk_ = input.readFloat();
                        break;
                    case 205:
                        this.bitField0_ |= 8388608;
                        this.routerUsedDisk_ = input.readFloat();
                        break;
                    case 210:
                        // Same lazy list creation as cards, here for field 26 (tag 210).
                        if ((mutable_bitField0_ & 33554432) != 33554432) {
                            this.routerUserShare_ = new ArrayList();
                            mutable_bitField0_ |= 33554432;
                        }

                        this.routerUserShare_.add(input.readMessage(CommonMsgProto$CommonMsg$Summary.PARSER, extensionRegistry));
                        break;
                    case 218:
                        // Field 27 (tag 218) shares the Summary type with routerUserShare but
                        // fills its own list.
                        if ((mutable_bitField0_ & 67108864) != 67108864) {
                            this.routerDeviceList_ = new ArrayList();
                            mutable_bitField0_ |= 67108864;
                        }

                        this.routerDeviceList_.add(input.readMessage(CommonMsgProto$CommonMsg$Summary.PARSER, extensionRegistry));
                        break;
                    case 226:
                        this.bitField0_ |= 16777216;
                        this.deviceId_ = input.readBytes();
                        break;
                    case 234:
                        // Field 29 (tag 234) collects Property elements in the same way.
                        if ((mutable_bitField0_ & 268435456) != 268435456) {
                            this.props_ = new ArrayList();
                            mutable_bitField0_ |= 268435456;
                        }

                        this.props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
                        break;
                    default:
                        // parseUnknownField stores the field in unknownFields. It returns false
                        // when the tag ends a group, and that stops parsing of this message.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException var13) {
            // Attaches the partly filled message to the exception, so callers can inspect what was
            // read before the error.
            throw var13.setUnfinishedMessage(this);
        } catch (IOException var14) {
            // Any other I/O error is rethrown as the protobuf exception type, with the same
            // message and the partial message attached.
            throw (new InvalidProtocolBufferException(var14.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the partial message attached to an
            // exception also has read-only lists. A list that was never replaced still holds the
            // empty list from initFields.
            if ((mutable_bitField0_ & 1048576) == 1048576) {
                this.cards_ = Collections.unmodifiableList(this.cards_);
            }

            if ((mutable_bitField0_ & 33554432) == 33554432) {
                this.routerUserShare_ = Collections.unmodifiableList(this.routerUserShare_);
            }

            if ((mutable_bitField0_ & 67108864) == 67108864) {
                this.routerDeviceList_ = Collections.unmodifiableList(this.routerDeviceList_);
            }

            if ((mutable_bitField0_ & 268435456) == 268435456) {
                this.props_ = Collections.unmodifiableList(this.props_);
            }

            // Assigning the final field here, in the finally block, also gives it a value on the
            // partial message handed to the exception.
            this.unknownFields = unknownFields.build();
            // Library hook called after parsing, which freezes any extension state held by the
            // base class.
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Used when a builder produces a message. In this body only unknownFields is set, taken from
     * the builder.
     */
    private EnvironmentRequestProto$EnvironmentRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE. It skips initFields so that the static block can run it
     * after construction, and the flag argument is ignored.
     */
    private EnvironmentRequestProto$EnvironmentRequest(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Sets the default values: empty strings, zeros, false, the default Version instances and
     * empty lists. It sets no presence bits, so has-methods stay false for every field it fills.
     */
    private void initFields() {
        this.startId_ = "";
        this.currentTime_ = 0L;
        this.startTime_ = 0L;
        this.hardwareType_ = "";
        this.productVendor_ = "";
        this.buildVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        this.productModel_ = "";
        this.hardwareVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        this.macAddress_ = "";
        this.osType_ = "";
        this.isRoot_ = false;
        this.cpVersion_ = "";
        this.osVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        this.kernelVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        this.uiVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        this.networkType_ = "";
        this.ipAddress_ = "";
        this.bandWidth_ = 0.0F;
        this.location_ = "";
        this.batteryStatus_ = 0;
        this.cards_ = Collections.emptyList();
        this.routerUserId_ = "";
        this.routerFirstActive_ = false;
        this.routerTotalDisk_ = 0.0F;
        this.routerUsedDisk_ = 0.0F;
        this.routerUserShare_ = Collections.emptyList();
        this.routerDeviceList_ = Collections.emptyList();
        this.deviceId_ = "";
        this.props_ = Collections.emptyList();
    }

    /**
     * Reads the message descriptor held by EnvironmentRequestProto. Referencing that class runs
     * its static initializer, which builds this file's descriptor from the embedded schema and
     * CommonMsgProto's descriptor.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return EnvironmentRequestProto.descriptor;
    }

    /**
     * Returns the shared instance, with every field at its default and no presence bits set.
     */
    public static EnvironmentRequestProto$EnvironmentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EnvironmentRequestBuilder newBuilder() {
        return EnvironmentRequestBuilder.create();
    }

    /**
     * Starts a fresh builder and merges prototype into it, so the builder begins with prototype's
     * values.
     */
    public static EnvironmentRequestBuilder newBuilder(EnvironmentRequestProto$EnvironmentRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix followed by that many bytes, so several messages can share one
     * stream. Per the library's contract it returns null if the stream is already at its end.
     */
    public static EnvironmentRequestProto$EnvironmentRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * This form reads until the stream ends. A stream that carries several messages in a row needs
     * parseDelimitedFrom instead.
     */
    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnvironmentRequestProto$EnvironmentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Returns 0.0 when the field is absent; use hasBandWidth to tell an absent value from an
     * explicit zero.
     */
    public float getBandWidth() {
        return this.bandWidth_;
    }

    public int getBatteryStatus() {
        return this.batteryStatus_;
    }

    /**
     * Never null after initialization. An absent field yields the default Version instance, which
     * hasBuildVersion distinguishes from a set value.
     */
    public CommonMsgProto$CommonMsg$Version getBuildVersion() {
        return this.buildVersion_;
    }

    /**
     * Returns the same object as getBuildVersion, since a built Version also serves as its
     * OrBuilder view.
     */
    public VersionOrBuilder getBuildVersionOrBuilder() {
        return this.buildVersion_;
    }

    /**
     * Delegates to List.get, so an index outside 0 to getCardsCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public CommonMsgProto$CommonMsg$SimCard getCards(int index) {
        return this.cards_.get(index);
    }

    public int getCardsCount() {
        return this.cards_.size();
    }

    /**
     * Returns the internal list itself. After parsing it is either the empty list or an
     * unmodifiable wrapper, so callers cannot add to it.
     */
    public List<CommonMsgProto$CommonMsg$SimCard> getCardsList() {
        return this.cards_;
    }

    public SimCardOrBuilder getCardsOrBuilder(int index) {
        return this.cards_.get(index);
    }

    public List<? extends SimCardOrBuilder> getCardsOrBuilderList() {
        return this.cards_;
    }

    /**
     * Returns the text of the field. When the field holds bytes, they are decoded as UTF-8, and
     * the field is replaced by the String only when the bytes are valid UTF-8. Invalid bytes are
     * therefore decoded again on every call and kept as they were for getCpVersionBytes.
     */
    public String getCpVersion() {
        Object ref = this.cpVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caching only valid text keeps the original bytes for reserialization in the cases
            // where decoding would have altered them, such as malformed sequences replaced during
            // decoding.
            if (bs.isValidUtf8()) {
                this.cpVersion_ = s;
            }

            return s;
        }
    }

    /**
     * Encodes a cached String as UTF-8 and stores the ByteString, so later serialization reuses
     * it. getCpVersion may switch the field back to a String afterwards; the content stays the
     * same either way.
     */
    public ByteString getCpVersionBytes() {
        Object ref = this.cpVersion_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.cpVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Required field: isInitialized reports false while hasCurrentTime is false.
     */
    public long getCurrentTime() {
        return this.currentTime_;
    }

    @Override
    public EnvironmentRequestProto$EnvironmentRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same lazy decode-and-cache as getCpVersion, applied to deviceId_.
     */
    public String getDeviceId() {
        Object ref = this.deviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.deviceId_ = s;
            }

            return s;
        }
    }

    /**
     * Also called by getSerializedSize and writeTo, so serializing a message leaves deviceId_
     * holding a ByteString.
     */
    public ByteString getDeviceIdBytes() {
        Object ref = this.deviceId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns an empty string when the field is absent, because initFields stores "" and the
     * String branch returns it directly.
     */
    public String getHardwareType() {
        Object ref = this.hardwareType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.hardwareType_ = s;
            }

            return s;
        }
    }

    public ByteString getHardwareTypeBytes() {
        Object ref = this.hardwareType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.hardwareType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public CommonMsgProto$CommonMsg$Version getHardwareVersion() {
        return this.hardwareVersion_;
    }

    public VersionOrBuilder getHardwareVersionOrBuilder() {
        return this.hardwareVersion_;
    }

    /**
     * The String branch returns at once, so only the first call after parsing pays for decoding,
     * and only when the bytes are valid UTF-8.
     */
    public String getIpAddress() {
        Object ref = this.ipAddress_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.ipAddress_ = s;
            }

            return s;
        }
    }

    public ByteString getIpAddressBytes() {
        Object ref = this.ipAddress_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ipAddress_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean getIsRoot() {
        return this.isRoot_;
    }

    public CommonMsgProto$CommonMsg$Version getKernelVersion() {
        return this.kernelVersion_;
    }

    public VersionOrBuilder getKernelVersionOrBuilder() {
        return this.kernelVersion_;
    }

    public String getLocation() {
        Object ref = this.location_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.location_ = s;
            }

            return s;
        }
    }

    public ByteString getLocationBytes() {
        Object ref = this.location_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.location_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getMacAddress() {
        Object ref = this.macAddress_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.macAddress_ = s;
            }

            return s;
        }
    }

    public ByteString getMacAddressBytes() {
        Object ref = this.macAddress_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.macAddress_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getNetworkType() {
        Object ref = this.networkType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.networkType_ = s;
            }

            return s;
        }
    }

    public ByteString getNetworkTypeBytes() {
        Object ref = this.networkType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.networkType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getOsType() {
        Object ref = this.osType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.osType_ = s;
            }

            return s;
        }
    }

    public ByteString getOsTypeBytes() {
        Object ref = this.osType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.osType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public CommonMsgProto$CommonMsg$Version getOsVersion() {
        return this.osVersion_;
    }

    public VersionOrBuilder getOsVersionOrBuilder() {
        return this.osVersion_;
    }

    /**
     * Lets library code parse this type through the instance without naming the class.
     */
    @Override
    public Parser<EnvironmentRequestProto$EnvironmentRequest> getParserForType() {
        return PARSER;
    }

    public String getProductModel() {
        Object ref = this.productModel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.productModel_ = s;
            }

            return s;
        }
    }

    public ByteString getProductModelBytes() {
        Object ref = this.productModel_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productModel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getProductVendor() {
        Object ref = this.productVendor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.productVendor_ = s;
            }

            return s;
        }
    }

    public ByteString getProductVendorBytes() {
        Object ref = this.productVendor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productVendor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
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

    public CommonMsgProto$CommonMsg$Summary getRouterDeviceList(int index) {
        return this.routerDeviceList_.get(index);
    }

    public int getRouterDeviceListCount() {
        return this.routerDeviceList_.size();
    }

    public List<CommonMsgProto$CommonMsg$Summary> getRouterDeviceListList() {
        return this.routerDeviceList_;
    }

    public SummaryOrBuilder getRouterDeviceListOrBuilder(int index) {
        return this.routerDeviceList_.get(index);
    }

    public List<? extends SummaryOrBuilder> getRouterDeviceListOrBuilderList() {
        return this.routerDeviceList_;
    }

    public boolean getRouterFirstActive() {
        return this.routerFirstActive_;
    }

    public float getRouterTotalDisk() {
        return this.routerTotalDisk_;
    }

    public float getRouterUsedDisk() {
        return this.routerUsedDisk_;
    }

    public String getRouterUserId() {
        Object ref = this.routerUserId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.routerUserId_ = s;
            }

            return s;
        }
    }

    public ByteString getRouterUserIdBytes() {
        Object ref = this.routerUserId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.routerUserId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public CommonMsgProto$CommonMsg$Summary getRouterUserShare(int index) {
        return this.routerUserShare_.get(index);
    }

    public int getRouterUserShareCount() {
        return this.routerUserShare_.size();
    }

    public List<CommonMsgProto$CommonMsg$Summary> getRouterUserShareList() {
        return this.routerUserShare_;
    }

    public SummaryOrBuilder getRouterUserShareOrBuilder(int index) {
        return this.routerUserShare_.get(index);
    }

    public List<? extends SummaryOrBuilder> getRouterUserShareOrBuilderList() {
        return this.routerUserShare_;
    }

    /**
     * Adds up each present field's tag and encoded value, every element of each repeated list, and
     * the unknown fields, then caches the total. For example, a set isRoot adds
     * computeBoolSize(11, ...) = 2 bytes: one tag byte and one value byte.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Calling getStartIdBytes here converts a cached String into a ByteString as a
                // side effect, and writeTo then reuses it.
                size += CodedOutputStream.computeBytesSize(1, this.getStartIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                // A varint's length depends on its value. For example, a currentTime of 1 costs 2
                // bytes (tag plus one value byte), while a value with the top bit set needs ten
                // value bytes.
                size += CodedOutputStream.computeUInt64Size(2, this.currentTime_);
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt64Size(3, this.startTime_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.getHardwareTypeBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.getProductVendorBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeMessageSize(6, this.buildVersion_);
            }

            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, this.getProductModelBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeMessageSize(8, this.hardwareVersion_);
            }

            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, this.getMacAddressBytes());
            }

            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, this.getOsTypeBytes());
            }

            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBoolSize(11, this.isRoot_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, this.getCpVersionBytes());
            }

            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeMessageSize(13, this.osVersion_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeMessageSize(14, this.kernelVersion_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeMessageSize(15, this.uiVersion_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeBytesSize(16, this.getNetworkTypeBytes());
            }

            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeBytesSize(17, this.getIpAddressBytes());
            }

            if ((this.bitField0_ & 131072) == 131072) {
                // A float always takes four bytes plus its tag. Tag 149 needs two varint bytes
                // because it exceeds 127, so this field adds 6 bytes.
                size += CodedOutputStream.computeFloatSize(18, this.bandWidth_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream.computeBytesSize(19, this.getLocationBytes());
            }

            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream.computeUInt32Size(20, this.batteryStatus_);
            }

            int i;
            // Repeated fields have no presence bit. Every element is counted with its own tag and
            // length prefix, and an empty list adds nothing.
            for (i = 0; i < this.cards_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(21, this.cards_.get(i));
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
                size += CodedOutputStream.computeBytesSize(22, this.getRouterUserIdBytes());
            }

            if ((this.bitField0_ & 2097152) == 2097152) {
                size += CodedOutputStream.computeBoolSize(23, this.routerFirstActive_);
            }

            if ((this.bitField0_ & 4194304) == 4194304) {
                size += CodedOutputStream.computeFloatSize(24, this.routerTotalDisk_);
            }

            if ((this.bitField0_ & 8388608) == 8388608) {
                size += CodedOutputStream.computeFloatSize(25, this.routerUsedDisk_);
            }

            for (i = 0; i < this.routerUserShare_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(26, this.routerUserShare_.get(i));
            }

            for (i = 0; i < this.routerDeviceList_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(27, this.routerDeviceList_.get(i));
            }

            if ((this.bitField0_ & 16777216) == 16777216) {
                size += CodedOutputStream.computeBytesSize(28, this.getDeviceIdBytes());
            }

            for (i = 0; i < this.props_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(29, this.props_.get(i));
            }

            // Unknown fields kept from parsing are counted, so the total matches what writeTo
            // emits.
            size += this.getUnknownFields().getSerializedSize();
            // Later string-getter swaps do not invalidate the cached total, because either
            // representation encodes to the same bytes.
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Required field. It is decoded lazily like the other string getters, and isInitialized fails
     * until hasStartId is true.
     */
    public String getStartId() {
        Object ref = this.startId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.startId_ = s;
            }

            return s;
        }
    }

    /**
     * Called by getSerializedSize and writeTo, so serialization leaves startId_ holding the
     * encoded ByteString.
     */
    public ByteString getStartIdBytes() {
        Object ref = this.startId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.startId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public CommonMsgProto$CommonMsg$Version getUiVersion() {
        return this.uiVersion_;
    }

    public VersionOrBuilder getUiVersionOrBuilder() {
        return this.uiVersion_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Checks bit 1 << 17 (131072), which the parser sets when it reads tag 149.
     */
    public boolean hasBandWidth() {
        return (this.bitField0_ & 131072) == 131072;
    }

    public boolean hasBatteryStatus() {
        return (this.bitField0_ & 524288) == 524288;
    }

    public boolean hasBuildVersion() {
        return (this.bitField0_ & 32) == 32;
    }

    public boolean hasCpVersion() {
        return (this.bitField0_ & 2048) == 2048;
    }

    public boolean hasCurrentTime() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasDeviceId() {
        return (this.bitField0_ & 16777216) == 16777216;
    }

    public boolean hasHardwareType() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasHardwareVersion() {
        return (this.bitField0_ & 128) == 128;
    }

    public boolean hasIpAddress() {
        return (this.bitField0_ & 65536) == 65536;
    }

    public boolean hasIsRoot() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public boolean hasKernelVersion() {
        return (this.bitField0_ & 8192) == 8192;
    }

    public boolean hasLocation() {
        return (this.bitField0_ & 262144) == 262144;
    }

    public boolean hasMacAddress() {
        return (this.bitField0_ & 256) == 256;
    }

    public boolean hasNetworkType() {
        return (this.bitField0_ & 32768) == 32768;
    }

    public boolean hasOsType() {
        return (this.bitField0_ & 512) == 512;
    }

    public boolean hasOsVersion() {
        return (this.bitField0_ & 4096) == 4096;
    }

    public boolean hasProductModel() {
        return (this.bitField0_ & 64) == 64;
    }

    public boolean hasProductVendor() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean hasRouterFirstActive() {
        return (this.bitField0_ & 2097152) == 2097152;
    }

    public boolean hasRouterTotalDisk() {
        return (this.bitField0_ & 4194304) == 4194304;
    }

    public boolean hasRouterUsedDisk() {
        return (this.bitField0_ & 8388608) == 8388608;
    }

    /**
     * Checks bit 1 << 20 in bitField0_, set when tag 178 is read. Field 22 sits at bit 20 because
     * the repeated cards field, number 21, takes no bit.
     */
    public boolean hasRouterUserId() {
        return (this.bitField0_ & 1048576) == 1048576;
    }

    public boolean hasStartId() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasUiVersion() {
        return (this.bitField0_ & 16384) == 16384;
    }

    /**
     * Binds the reflective accessors for this class and its builder.
     * ensureFieldAccessorsInitialized does the binding on its first call and returns the same
     * table after that.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return EnvironmentRequestProto.fieldAccessorTable.ensureFieldAccessorsInitialized(EnvironmentRequestProto$EnvironmentRequest.class, EnvironmentRequestBuilder.class);
    }

    /**
     * Requires both startId and currentTime to be present and every element of the cards,
     * routerUserShare, routerDeviceList and props lists to be initialized itself. The nested
     * Version fields are not examined here. The result, true or false, is cached on the first
     * call.
     */
    @Override
    public final boolean isInitialized() {
        boolean isCalled = true;
        byte isInitialized = this.memoizedIsInitialized;
        // A cached 0 or 1 returns at once. The fields do not change after construction, so one
        // check stays valid.
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasStartId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasCurrentTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            int i;
            // Stops at the first incomplete element and caches false, so the later lists are not
            // visited.
            for (i = 0; i < this.getCardsCount(); ++i) {
                if (!this.getCards(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            for (i = 0; i < this.getRouterUserShareCount(); ++i) {
                if (!this.getRouterUserShare(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            for (i = 0; i < this.getRouterDeviceListCount(); ++i) {
                if (!this.getRouterDeviceList(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            for (i = 0; i < this.getPropsCount(); ++i) {
                if (!this.getProps(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return isCalled;
        }
    }

    @Override
    public EnvironmentRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder tied to a parent builder; the library uses it when this message is edited
     * as a nested field.
     */
    @Override
    protected EnvironmentRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new EnvironmentRequestBuilder(parent);
    }

    @Override
    public EnvironmentRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Java serialization goes through the parent class's replacement object, which carries the
     * encoded bytes instead of these fields.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes present fields in field-number order, from 1 through 29, then the unknown fields,
     * mirroring the checks in getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches every size before any bytes go out. Each writeMessage call writes a
        // nested message's length prefix from that message's cached size, so the sizes must
        // already be known.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getStartIdBytes());
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt64(2, this.currentTime_);
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeUInt64(3, this.startTime_);
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.getHardwareTypeBytes());
        }

        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, this.getProductVendorBytes());
        }

        if ((this.bitField0_ & 32) == 32) {
            output.writeMessage(6, this.buildVersion_);
        }

        if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(7, this.getProductModelBytes());
        }

        if ((this.bitField0_ & 128) == 128) {
            output.writeMessage(8, this.hardwareVersion_);
        }

        if ((this.bitField0_ & 256) == 256) {
            output.writeBytes(9, this.getMacAddressBytes());
        }

        if ((this.bitField0_ & 512) == 512) {
            output.writeBytes(10, this.getOsTypeBytes());
        }

        if ((this.bitField0_ & 1024) == 1024) {
            output.writeBool(11, this.isRoot_);
        }

        if ((this.bitField0_ & 2048) == 2048) {
            output.writeBytes(12, this.getCpVersionBytes());
        }

        if ((this.bitField0_ & 4096) == 4096) {
            output.writeMessage(13, this.osVersion_);
        }

        if ((this.bitField0_ & 8192) == 8192) {
            output.writeMessage(14, this.kernelVersion_);
        }

        if ((this.bitField0_ & 16384) == 16384) {
            output.writeMessage(15, this.uiVersion_);
        }

        if ((this.bitField0_ & 32768) == 32768) {
            output.writeBytes(16, this.getNetworkTypeBytes());
        }

        if ((this.bitField0_ & 65536) == 65536) {
            output.writeBytes(17, this.getIpAddressBytes());
        }

        if ((this.bitField0_ & 131072) == 131072) {
            output.writeFloat(18, this.bandWidth_);
        }

        if ((this.bitField0_ & 262144) == 262144) {
            output.writeBytes(19, this.getLocationBytes());
        }

        if ((this.bitField0_ & 524288) == 524288) {
            output.writeUInt32(20, this.batteryStatus_);
        }

        int i;
        // Each SimCard is written with tag 21 in list order. Parsing appends in the same order, so
        // a round trip keeps the order.
        for (i = 0; i < this.cards_.size(); ++i) {
            output.writeMessage(21, this.cards_.get(i));
        }

        if ((this.bitField0_ & 1048576) == 1048576) {
            output.writeBytes(22, this.getRouterUserIdBytes());
        }

        if ((this.bitField0_ & 2097152) == 2097152) {
            output.writeBool(23, this.routerFirstActive_);
        }

        if ((this.bitField0_ & 4194304) == 4194304) {
            output.writeFloat(24, this.routerTotalDisk_);
        }

        if ((this.bitField0_ & 8388608) == 8388608) {
            output.writeFloat(25, this.routerUsedDisk_);
        }

        // Both Summary lists are written in full with their own tags, 26 and 27, so the parser can
        // sort each element back into the matching list.
        for (i = 0; i < this.routerUserShare_.size(); ++i) {
            output.writeMessage(26, this.routerUserShare_.get(i));
        }

        for (i = 0; i < this.routerDeviceList_.size(); ++i) {
            output.writeMessage(27, this.routerDeviceList_.get(i));
        }

        if ((this.bitField0_ & 16777216) == 16777216) {
            output.writeBytes(28, this.getDeviceIdBytes());
        }

        for (i = 0; i < this.props_.size(); ++i) {
            output.writeMessage(29, this.props_.get(i));
        }

        // Unknown fields go last, after all known fields, wherever they appeared in the original
        // input.
        this.getUnknownFields().writeTo(output);
    }

}
