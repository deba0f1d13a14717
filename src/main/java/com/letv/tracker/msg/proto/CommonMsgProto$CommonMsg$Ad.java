/*
 * Holds one immutable ad record: a required string id, an optional unsigned 32-bit length and a
 * repeated list of Property messages, read from and written to the protocol buffer wire format.
 * The stream constructor decodes wire input tag by tag, and the static parseFrom overloads
 * delegate to PARSER. The accessors, isInitialized, getSerializedSize and writeTo all test the
 * same presence bitmask, so only fields that were set are checked, counted and written. Builders
 * come from newBuilder or toBuilder, and getDefaultInstance returns one shared empty instance made
 * in the static block.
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

public final class CommonMsgProto$CommonMsg$Ad extends GeneratedMessage implements AdOrBuilder {
  // Use CommonMsgProto$CommonMsg$Ad.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Ad(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Unknown fields collected by the builder stay with the message so writeTo can emit them
    // again.
    this.unknownFields = builder.getUnknownFields();
  }
  private CommonMsgProto$CommonMsg$Ad(boolean noInit) {
    // Only the default instance is made this way; its fields stay unset until the static block
    // calls initFields.
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  private static final CommonMsgProto$CommonMsg$Ad defaultInstance;
  public static CommonMsgProto$CommonMsg$Ad getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public CommonMsgProto$CommonMsg$Ad getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private CommonMsgProto$CommonMsg$Ad(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    // Defaults go in first, so fields absent from the input read as "", 0 and an empty list.
    initFields();
    // Bit 0x4 is set once props_ has been replaced by a mutable list
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (field << 3) | type; readTag returns 0 at end
        // of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are kept in unknownFields; a false return marks an end-group tag,
            // which also ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited (1<<3|2). If the id appears twice, the later value
          // wins.
          case 10: {
            bitField0_ |= 0x00000001;
            adId_ = input.readBytes();
            break;
          }
          // Tag 16 is field 2 as a varint (2<<3|0).
          case 16: {
            bitField0_ |= 0x00000002;
            adLen_ = input.readUInt32();
            break;
          }
          // Tag 26 is field 3, length-delimited, and each occurrence appends one Property. The
          // empty list from initFields cannot be added to, so the first occurrence swaps in an
          // ArrayList.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
              mutable_bitField0_ |= 0x00000004;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets callers inspect what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike: a list built during parsing is frozen so the message
      // stays immutable, and the bit check leaves the empty default list alone.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        props_ = Collections.unmodifiableList(props_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return CommonMsgProto.adDescriptor;
  }
  
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonMsgProto.adFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Ad.class, AdBuilder.class);
  }
  
  public static Parser<CommonMsgProto$CommonMsg$Ad> PARSER = new AdParser();
  
  @Override
  public Parser<CommonMsgProto$CommonMsg$Ad> getParserForType() {
    return PARSER;
  }
  
  /**
   * Presence bits: 0x1 adId, 0x2 adLen. props has no bit; an empty list means no properties.
   */
  int bitField0_;
  /**
   * Holds either a String or a ByteString, converted lazily by the two getters below.
   */
  Object adId_;
  public boolean hasAdId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  // Decodes the stored bytes and caches the string when they are valid UTF-8
  public String getAdId() {
    Object ref = adId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Invalid bytes are not cached, so each call decodes them again and the raw bytes are kept
      // for writing.
      if (bs.isValidUtf8()) {
        adId_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a stored String once and keeps the ByteString, so repeated serialisation does not
   * encode it again.
   */
  public ByteString
      getAdIdBytes() {
    Object ref = adId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      adId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  int adLen_;
  public boolean hasAdLen() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getAdLen() {
    return adLen_;
  }
  
  java.util.List<CommonMsgProto$CommonMsg$Property> props_;
  public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    return props_;
  }
  public java.util.List<? extends PropertyOrBuilder> 
      getPropsOrBuilderList() {
    return props_;
  }
  public int getPropsCount() {
    return props_.size();
  }
  public CommonMsgProto$CommonMsg$Property getProps(int index) {
    return props_.get(index);
  }
  public PropertyOrBuilder getPropsOrBuilder(
      int index) {
    return props_.get(index);
  }
  
  private void initFields() {
    adId_ = "";
    adLen_ = 0;
    props_ = Collections.emptyList();
  }
  /**
   * -1 means not yet checked, 1 valid, 0 invalid; the result is cached after the first call.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    // adId is required: a message without it fails even if every Property is complete.
    if (!hasAdId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Each nested Property must have its own required key set.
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
                      throws IOException {
    // Computes and caches sizes, nested ones included, before writing; writeMessage needs each
    // Property's size for its length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getAdIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt32(2, adLen_);
    }
    // Properties are written in list order, each as a separate field 3 entry.
    for (int i = 0; i < props_.size(); i++) {
      output.writeMessage(3, props_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // The first computed size is reused on every later call.
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: adId "abc" takes 1 tag byte + 1 length byte + 3 bytes = 5; adLen 300 takes 1 tag
      // byte + 2 varint bytes = 3.
      size += CodedOutputStream
        .computeBytesSize(1, getAdIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeUInt32Size(2, adLen_);
    }
    for (int i = 0; i < props_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, props_.get(i));
    }
    // Unknown fields kept from parsing count toward the size and are written after the known
    // fields.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }
  
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes, so several messages can
   * share one stream.
   */
  public static CommonMsgProto$CommonMsg$Ad parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Ad parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static AdBuilder newBuilder()
    { return AdBuilder.create(); }
  @Override
  public AdBuilder newBuilderForType()
    { return newBuilder(); }
  public static AdBuilder newBuilder(CommonMsgProto$CommonMsg$Ad prototype) {
    // Merges the prototype's set fields into a fresh builder.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public AdBuilder toBuilder()
    { return newBuilder(this); }
  
  @Override
  protected AdBuilder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    AdBuilder builder = new AdBuilder(parent);
    return builder;
  }
  
  static {
    // Built without a builder or stream; initFields gives it empty defaults and no presence bits
    // are set, so hasAdId and hasAdLen return false.
    defaultInstance = new CommonMsgProto$CommonMsg$Ad(true);
    defaultInstance.initFields();
  }
}
