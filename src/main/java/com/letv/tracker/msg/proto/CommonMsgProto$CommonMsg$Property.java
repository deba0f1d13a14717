/*
 * Represents one immutable key/value entry with a required string key and three optional payloads:
 * a string value, an unsigned 32-bit integer and a float. The stream constructor decodes wire tags
 * into the fields and sets one presence bit per field, and the parseFrom overloads delegate to
 * PARSER. isInitialized, getSerializedSize and writeTo all test those same bits, so only fields
 * that were set are checked, measured and written, in field-number order followed by any unknown
 * fields. String fields are stored as either String or ByteString and converted on demand by their
 * getters.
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

public final class CommonMsgProto$CommonMsg$Property extends GeneratedMessage implements PropertyOrBuilder {
  // Use CommonMsgProto$CommonMsg$Property.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Property(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Carries over unknown fields gathered by the builder so they are serialised again.
    this.unknownFields = builder.getUnknownFields();
  }
  private CommonMsgProto$CommonMsg$Property(boolean noInit) {
    // Only the default instance uses this; its fields are filled by initFields in the static
    // block.
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  private static final CommonMsgProto$CommonMsg$Property defaultInstance;
  public static CommonMsgProto$CommonMsg$Property getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public CommonMsgProto$CommonMsg$Property getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private CommonMsgProto$CommonMsg$Property(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    // Fields missing from the input keep these defaults, and their presence bits stay clear.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown tags are stored rather than dropped; false means an end-group tag closed
            // this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 (key), wire type 2: 1<<3|2 = 10. A repeated key keeps the last
          // value.
          case 10: {
            bitField0_ |= 0x00000001;
            key_ = input.readBytes();
            break;
          }
          // Tag 18 is field 2 (value), length-delimited: 2<<3|2 = 18.
          case 18: {
            bitField0_ |= 0x00000002;
            value_ = input.readBytes();
            break;
          }
          // Tag 24 is field 3 as a varint: 3<<3|0 = 24. Values above 2147483647 land in a Java int
          // as negatives, so 4294967295 reads back as -1.
          case 24: {
            bitField0_ |= 0x00000004;
            intValue_ = input.readUInt32();
            break;
          }
          // Tag 37 is field 4 with wire type 5, a fixed 4-byte float: 4<<3|5 = 37.
          case 37: {
            bitField0_ |= 0x00000008;
            floatValue_ = input.readFloat();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partial message goes with the exception so callers can see fields decoded before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the partial message still holds the unknown fields seen
      // so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return CommonMsgProto.propertyDescriptor;
  }
  
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonMsgProto.propertyFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Property.class, PropertyBuilder.class);
  }
  
  public static Parser<CommonMsgProto$CommonMsg$Property> PARSER = new PropertyParser();
  
  @Override
  public Parser<CommonMsgProto$CommonMsg$Property> getParserForType() {
    return PARSER;
  }
  
  /**
   * Presence bits: 0x1 key, 0x2 value, 0x4 intValue, 0x8 floatValue.
   */
  int bitField0_;
  /**
   * Either a String or a ByteString: getKey caches a valid decode, and getKeyBytes caches the
   * encoding.
   */
  Object key_;
  public boolean hasKey() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  // Decodes the stored bytes and caches the string when they are valid UTF-8
  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        key_ = s;
      }
      return s;
    }
  }
  public ByteString
      getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  Object value_;
  public boolean hasValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Same lazy scheme as getKey: bytes become a cached String only when they are valid UTF-8;
   * otherwise every call decodes them again.
   */
  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        value_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a stored String to UTF-8 once and keeps the bytes for later writes.
   */
  public ByteString
      getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      value_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  int intValue_;
  public boolean hasIntValue() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Returns 0 when unset; hasIntValue tells an explicit 0 from absence.
   */
  public int getIntValue() {
    return intValue_;
  }
  
  float floatValue_;
  public boolean hasFloatValue() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * Returns 0.0 when unset; check hasFloatValue to tell the two apart.
   */
  public float getFloatValue() {
    return floatValue_;
  }
  
  private void initFields() {
    key_ = "";
    value_ = "";
    intValue_ = 0;
    floatValue_ = 0F;
  }
  /**
   * Tri-state cache: -1 unchecked, 1 valid, 0 invalid.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    // key is the only required field; value, intValue and floatValue may all be absent.
    if (!hasKey()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The returned size is ignored; the call only makes sure memoizedSerializedSize is filled
    // before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getValueBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeUInt32(3, intValue_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      // A float always goes out as 4 little-endian bytes, whatever its value.
      output.writeFloat(4, floatValue_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Reused once computed.
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: key "k" and intValue 5 give (1 tag + 1 length + 1 byte) + (1 tag + 1 varint byte)
      // = 5 bytes; a float always adds 1 tag byte + 4 = 5.
      size += CodedOutputStream
        .computeBytesSize(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getValueBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeUInt32Size(3, intValue_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeFloatSize(4, floatValue_);
    }
    // Unknown fields kept from parsing are counted here and written after field 4.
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
  
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Expects a varint byte count before the message body.
   */
  public static CommonMsgProto$CommonMsg$Property parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Property parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static PropertyBuilder newBuilder()
    { return PropertyBuilder.create(); }
  @Override
  public PropertyBuilder newBuilderForType()
    { return newBuilder(); }
  public static PropertyBuilder newBuilder(CommonMsgProto$CommonMsg$Property prototype) {
    // Starts a builder and merges the prototype's set fields into it.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public PropertyBuilder toBuilder()
    { return newBuilder(this); }
  
  @Override
  protected PropertyBuilder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    PropertyBuilder builder = new PropertyBuilder(parent);
    return builder;
  }
  
  static {
    // Built without input; initFields gives it "", "", 0 and 0.0 with no presence bits, so every
    // has method returns false and isInitialized fails for lack of a key.
    defaultInstance = new CommonMsgProto$CommonMsg$Property(true);
    defaultInstance.initFields();
  }
}
