/*
 * Holds one event record as an immutable protobuf message. A parsing constructor reads wire-format
 * tags into fields and sets presence bits, typed getters expose the values, and writeTo together
 * with getSerializedSize turns them back into bytes in field-number order. Each string field is
 * stored as either a String or a ByteString and is converted lazily when read. The static
 * parseFrom methods go through the shared parser, and new instances come from EventRequestBuilder.
 * A message counts as valid only when current time and app id are set and every property message
 * is itself valid.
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

@SuppressWarnings("all")
public final class EventRequestProto$EventRequest extends GeneratedMessage
    implements EventRequestOrBuilder {
  // Use EventRequest.newBuilder() to construct.
  private EventRequestProto$EventRequest(GeneratedMessage$Builder<?> builder) {
    super(builder);
    // Unknown fields collected by the builder are carried over, so fields this type does not
    // recognize survive a round trip through the builder.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only to create the default instance; it skips initFields, which the static block calls
   * right afterwards.
   */
  private EventRequestProto$EventRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Every field is at its initFields default and no presence bit is set, so every has* method
   * returns false on it.
   */
  private static final EventRequestProto$EventRequest defaultInstance;
  public static EventRequestProto$EventRequest getDefaultInstance() {
    return defaultInstance;
  }

  public EventRequestProto$EventRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private EventRequestProto$EventRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Local flag that records whether props_ has been replaced by a private ArrayList. It is
    // separate from bitField0_, where bit 0x10 means start_id.
    int mutable_bitField0_ = 0;
    UnknownFieldSet$Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, ORed with the wire type. For example 8
        // = (1<<3)|0 is the varint field 1, and 18 = (2<<3)|2 is the length-delimited field 2.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are kept in unknownFields. A false return, for an end-group tag,
            // stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            currentTime_ = input.readUInt64();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            appId_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            eventId_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            pushId_ = input.readBytes();
            break;
          }
          case 42: {
            // The first property swaps the shared immutable empty list from initFields for a
            // mutable list. Later properties append to it, so repeated field 5 entries keep their
            // wire order.
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
              mutable_bitField0_ |= 0x00000010;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.parser, extensionRegistry));
            break;
          }
          case 50: {
            // Bit 0x10 of bitField0_ is the presence bit of start_id. props has no presence bit
            // because it is repeated.
            bitField0_ |= 0x00000010;
            startId_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000020;
            widgetId_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000040;
            result_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000080;
            hardwareType_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly parsed message is attached to the exception, so callers can inspect what was
      // read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O errors are wrapped, so callers only ever see InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs even when parsing fails, so the list is frozen and the unknown fields are built
      // before an unfinished message is exposed through the exception.
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        props_ = Collections.unmodifiableList(props_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors$Descriptor
      getDescriptor() {
    return EventRequestProto.descriptor;
  }

  @Override
  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The reflection table is bound to the message and builder classes lazily, on first use.
    return EventRequestProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            EventRequestProto$EventRequest.class, EventRequestBuilder.class);
  }

  /**
   * A single shared parser that every static parseFrom and parseDelimitedFrom overload delegates
   * to.
   */
  public static Parser<EventRequestProto$EventRequest> parser = new EventRequestParser();

  @Override
  public Parser<EventRequestProto$EventRequest> getParserForType() {
    return parser;
  }

  /**
   * Presence bits: 0x01 current_time, 0x02 app_id, 0x04 event_id, 0x08 push_id, 0x10 start_id,
   * 0x20 widget_id, 0x40 result, 0x80 hardware_type.
   */
  int bitField0_;
  long currentTime_;

  public boolean hasCurrentTime() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Returns 0 when the field is unset. Call hasCurrentTime to tell an unset value from a real
   * zero.
   */
  public long getCurrentTime() {
    return currentTime_;
  }

  /**
   * Holds either a String or a ByteString. The two getters below convert between them and cache
   * the result back into this field.
   */
  Object appId_;

  public boolean hasAppId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes stay as a
   * ByteString, so getAppIdBytes still returns the original bytes; each call then decodes again,
   * with replacement characters.
   */
  public String getAppId() {
    Object ref = appId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appId_ = s;
      }
      return s;
    }
  }

  /**
   * Encodes the String once and caches the ByteString in its place. A later getAppId decodes again
   * and restores the String.
   */
  public ByteString getAppIdBytes() {
    Object ref = appId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      appId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x04.
   */
  Object eventId_;

  public boolean hasEventId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public String getEventId() {
    Object ref = eventId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        eventId_ = s;
      }
      return s;
    }
  }

  public ByteString getEventIdBytes() {
    Object ref = eventId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      eventId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x08.
   */
  Object pushId_;

  public boolean hasPushId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public String getPushId() {
    Object ref = pushId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pushId_ = s;
      }
      return s;
    }
  }

  public ByteString getPushIdBytes() {
    Object ref = pushId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      pushId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * The list is immutable in both cases: the empty list from initFields, or the unmodifiable
   * wrapper applied after parsing. The getters hand it out directly without copying.
   */
  List<CommonMsgProto$CommonMsg$Property> props_;

  public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    return props_;
  }

  public List<? extends PropertyOrBuilder>
      getPropsOrBuilderList() {
    return props_;
  }

  public int getPropsCount() {
    return props_.size();
  }

  public CommonMsgProto$CommonMsg$Property getProps(int index) {
    // Throws IndexOutOfBoundsException for any index outside 0 to getPropsCount()-1.
    return props_.get(index);
  }

  public PropertyOrBuilder getPropsOrBuilder(
      int index) {
    return props_.get(index);
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x10.
   */
  Object startId_;

  public boolean hasStartId() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public String getStartId() {
    Object ref = startId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        startId_ = s;
      }
      return s;
    }
  }

  public ByteString getStartIdBytes() {
    Object ref = startId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      startId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x20.
   */
  Object widgetId_;

  public boolean hasWidgetId() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public String getWidgetId() {
    Object ref = widgetId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        widgetId_ = s;
      }
      return s;
    }
  }

  public ByteString getWidgetIdBytes() {
    Object ref = widgetId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      widgetId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x40.
   */
  Object result_;

  public boolean hasResult() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public String getResult() {
    Object ref = result_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        result_ = s;
      }
      return s;
    }
  }

  public ByteString getResultBytes() {
    Object ref = result_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      result_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String/ByteString caching as appId_; presence bit 0x80.
   */
  Object hardwareType_;

  public boolean hasHardwareType() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }

  public String getHardwareType() {
    Object ref = hardwareType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        hardwareType_ = s;
      }
      return s;
    }
  }

  public ByteString getHardwareTypeBytes() {
    Object ref = hardwareType_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      hardwareType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Runs at the start of parsing and for the default instance, so fields absent from the input
   * read as 0, an empty string or an empty list.
   */
  private void initFields() {
    currentTime_ = 0L;
    appId_ = "";
    eventId_ = "";
    pushId_ = "";
    props_ = Collections.emptyList();
    startId_ = "";
    widgetId_ = "";
    result_ = "";
    hardwareType_ = "";
  }
  /**
   * -1 means not yet computed, 0 means invalid and 1 means valid. The answer is cached because
   * field values do not change after construction.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // current_time and app_id are the only scalar fields checked. The other string fields may be
    // absent.
    if (!hasCurrentTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAppId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Each property is checked recursively; a single invalid property makes the whole message
    // invalid.
    for (int i = 0; i < getPropsCount(); i++) {
      if (!getProps(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the sizes, including those of the nested property messages, before any
    // bytes are written.
    getSerializedSize();
    // A field is written only when its presence bit is set, so the initFields defaults of unset
    // fields never reach the output.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt64(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getAppIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getEventIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getPushIdBytes());
    }
    // Properties are written between fields 4 and 6 to keep field-number order. An empty list
    // writes nothing.
    for (int i = 0; i < props_.size(); i++) {
      output.writeMessage(5, props_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getStartIdBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(7, getWidgetIdBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(8, getResultBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(9, getHardwareTypeBytes());
    }
    // Unknown fields kept from parsing are appended last, so re-serializing preserves them.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed. The value stays valid once set because the content is fixed.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // One tag byte plus the varint value. For example, 300 needs two varint bytes, so this field
      // adds 3.
      size += CodedOutputStream
        .computeUInt64Size(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Tag byte, then a length varint, then the UTF-8 bytes. For example, an app id of "abc" adds
      // 1+1+3 = 5.
      size += CodedOutputStream
        .computeBytesSize(2, getAppIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getEventIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getPushIdBytes());
    }
    for (int i = 0; i < props_.size(); i++) {
      // Each property adds its tag, its length prefix and its own serialized size.
      size += CodedOutputStream
        .computeMessageSize(5, props_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(6, getStartIdBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBytesSize(7, getWidgetIdBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeBytesSize(8, getResultBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeBytesSize(9, getHardwareTypeBytes());
    }
    // Unknown fields are counted too, matching what writeTo appends.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static EventRequestProto$EventRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload below delegates to the shared parser and reports bad input as
    // InvalidProtocolBufferException.
    return parser.parseFrom(data);
  }
  public static EventRequestProto$EventRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static EventRequestProto$EventRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }
  public static EventRequestProto$EventRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static EventRequestProto$EventRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input);
  }
  public static EventRequestProto$EventRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message, so several
   * messages can share one stream.
   */
  public static EventRequestProto$EventRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseDelimitedFrom(input);
  }
  public static EventRequestProto$EventRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseDelimitedFrom(input, extensionRegistry);
  }
  public static EventRequestProto$EventRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input);
  }
  public static EventRequestProto$EventRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input, extensionRegistry);
  }

  public static EventRequestBuilder newBuilder() {
    return EventRequestBuilder.create();
  }
  public EventRequestBuilder newBuilderForType() {
    return newBuilder();
  }

  public static EventRequestBuilder newBuilder(EventRequestProto$EventRequest prototype) {
    // Starts from an empty builder and merges in the prototype's fields.
    return newBuilder().mergeFrom(prototype);
  }
  public EventRequestBuilder toBuilder() {
    return newBuilder(this);
  }
  @Override
  protected EventRequestBuilder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    // Creates a builder attached to a parent builder, for use when this message is edited as a
    // nested field.
    return new EventRequestBuilder(parent);
  }
  static {
    // Built through the no-init constructor, then given its defaults, before any caller can reach
    // getDefaultInstance.
    defaultInstance = new EventRequestProto$EventRequest(true);
    defaultInstance.initFields();
  }
}
