/*
 * Holds one immutable protocol-buffer request: a timestamp, a widget id, a start id, an app id, a
 * repeated list of CommonMsg Property messages and a hardware type. Instances come from the
 * parsing constructor (reached through the static parser and every parseFrom/parseDelimitedFrom
 * overload), from a builder, or from the single shared default instance. Presence of each
 * non-repeated field is a bit in bitField0_, which the has-methods, writeTo and getSerializedSize
 * all test, so unset fields are never written. The four string fields store either a String or a
 * ByteString and convert lazily between the two, caching the result.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetRequestProto$WidgetRequest extends GeneratedMessage implements WidgetRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Used when a builder builds; it keeps the builder's unknown fields so writeTo and
   * getSerializedSize carry them through.
   */
  private WidgetRequestProto$WidgetRequest(GeneratedMessage$Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance, so unknown fields are the shared empty set and the field
   * values are set afterwards by the static block.
   */
  private WidgetRequestProto$WidgetRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final WidgetRequestProto$WidgetRequest defaultInstance = new WidgetRequestProto$WidgetRequest(true);
  static {
    // Without this call the default instance would hold nulls; after it, it reports time 0, empty
    // strings and an empty props list.
    defaultInstance.initFields();
  }
  public static WidgetRequestProto$WidgetRequest getDefaultInstance() {
    return defaultInstance;
  }

  public WidgetRequestProto$WidgetRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
   * field number shifted left three bits OR'd with the wire type: 8 = (1<<3)|0 is field 1 as a
   * varint, 18 = (2<<3)|2 is field 2 length-delimited, up to 50 = (6<<3)|2 for field 6. Props
   * arrive as one tag 42 per element, and any tag not matched goes into the unknown-field set.
   */
  private WidgetRequestProto$WidgetRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Records only whether props_ has been swapped for a fresh mutable list during this parse; it
    // is separate from bitField0_, so its 0x10 bit does not clash with the hardware-type bit.
    int mutable_bitField0_ = 0;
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
          default: {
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
            widgetId_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            startId_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            appId_ = input.readBytes();
            break;
          }
          case 42: {
            // The first element replaces the immutable empty list set by initFields with a mutable
            // ArrayList, and later elements append to it.
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
              mutable_bitField0_ |= 0x00000010;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.parser, extensionRegistry));
            break;
          }
          case 50: {
            // Field 6 uses bit 0x10 rather than 0x20 because props, being repeated, has no
            // presence bit.
            bitField0_ |= 0x00000010;
            hardwareType_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets a caller see the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // The finally block runs on failure too, so even an unfinished message attached to an
      // exception has a frozen props list and its unknown fields built.
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        props_ = Collections.unmodifiableList(props_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors$Descriptor getDescriptor() {
    return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
  }

  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    return WidgetRequestProto.internal_static_msg_WidgetRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            WidgetRequestProto$WidgetRequest.class, WidgetRequestProto$WidgetRequest$Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
   */
  public static Parser<WidgetRequestProto$WidgetRequest> parser = new WidgetRequestParser();

  @Override
  public Parser<WidgetRequestProto$WidgetRequest> getParserForType() {
    return parser;
  }

  int bitField0_;
  long currentTime_;
  /**
   * Needed because getCurrentTime returns 0 both when the field was never set and when it was set
   * to 0.
   */
  public boolean hasCurrentTime() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public long getCurrentTime() {
    return currentTime_;
  }

  Object widgetId_;
  public boolean hasWidgetId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * A parsed message holds the raw ByteString, so the first call decodes it as UTF-8. The String
   * is cached only when the bytes are valid UTF-8; otherwise each call decodes again and
   * getWidgetIdBytes still returns the original bytes unchanged.
   */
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
  /**
   * Reverse of getWidgetId: a String is encoded once and the ByteString cached, so the field's
   * stored form follows whichever accessor ran last.
   */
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

  Object startId_;
  public boolean hasStartId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  /**
   * Same lazy decode-and-cache as getWidgetId, on startId_.
   */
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

  Object appId_;
  public boolean hasAppId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  /**
   * Same lazy decode-and-cache as getWidgetId, on appId_.
   */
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

  /**
   * Never null: initFields sets an immutable empty list and parsing wraps the filled list as
   * unmodifiable.
   */
  List<CommonMsgProto$CommonMsg$Property> props_;

  /**
   * Returns the field itself, not a copy.
   */
  public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    return props_;
  }

  public List<? extends CommonMsgPropertyOrBuilder>
      getPropsOrBuilderList() {
    return props_;
  }

  public int getPropsCount() {
    return props_.size();
  }

  /**
   * Index must lie in 0..getPropsCount()-1, otherwise List.get throws IndexOutOfBoundsException.
   */
  public CommonMsgProto$CommonMsg$Property getProps(int index) {
    return props_.get(index);
  }

  public CommonMsgPropertyOrBuilder getPropsOrBuilder(
      int index) {
    return props_.get(index);
  }

  Object hardwareType_;
  public boolean hasHardwareType() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  /**
   * Same lazy decode-and-cache as getWidgetId, on hardwareType_.
   */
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
   * Runs before parsing, so fields absent from the input keep these values with their presence
   * bits clear.
   */
  private void initFields() {
    currentTime_ = 0L;
    widgetId_ = "";
    startId_ = "";
    appId_ = "";
    props_ = Collections.emptyList();
    hardwareType_ = "";
  }
  /**
   * -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only current time and widget id are required; start id, app id and hardware type are not
    // checked, and every props element must pass its own check. A message with only widget id set
    // returns false and caches 0.
    if (!hasCurrentTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasWidgetId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getPropsCount(); i++) {
      if (!getProps(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * The getSerializedSize call first computes and memoizes the sizes of the nested props, which
   * writeMessage needs for their length prefixes. Fields go out in number order 1 to 6 with
   * unknown fields last, and the string fields go through their Bytes accessors, which cache the
   * encoded form.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt64(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getWidgetIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getStartIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getAppIdBytes());
    }
    for (int i = 0; i < props_.size(); i++) {
      output.writeMessage(5, props_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getHardwareTypeBytes());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Sums tag, length and payload size of each set field. With only currentTime = 300 set: one tag
   * byte plus a two-byte varint gives 3. The result is memoized, -1 meaning not computed.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeUInt64Size(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getWidgetIdBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getStartIdBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getAppIdBytes());
    }
    for (int i = 0; i < props_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, props_.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(6, getHardwareTypeBytes());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Delegates Java serialization to the superclass's replacement object.
   */
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static WidgetRequestProto$WidgetRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input, extensionRegistry);
  }
  public static WidgetRequestProto$WidgetRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseDelimitedFrom(input);
  }
  public static WidgetRequestProto$WidgetRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseDelimitedFrom(input, extensionRegistry);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input);
  }
  public static WidgetRequestProto$WidgetRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(input, extensionRegistry);
  }

  public static WidgetRequestProto$WidgetRequest$Builder newBuilder() { return WidgetRequestProto$WidgetRequest$Builder.create(); }
  public WidgetRequestProto$WidgetRequest$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies every field of the prototype into a fresh builder through mergeFrom, so a changed copy
   * can be built while the original stays untouched.
   */
  public static WidgetRequestProto$WidgetRequest$Builder newBuilder(WidgetRequestProto$WidgetRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public WidgetRequestProto$WidgetRequest$Builder toBuilder() { return newBuilder(this); }

  /**
   * Variant used when this message's builder is nested inside a parent builder.
   */
  @Override
  protected WidgetRequestProto$WidgetRequest$Builder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    WidgetRequestProto$WidgetRequest$Builder builder = new WidgetRequestProto$WidgetRequest$Builder(parent);
    return builder;
  }

}
