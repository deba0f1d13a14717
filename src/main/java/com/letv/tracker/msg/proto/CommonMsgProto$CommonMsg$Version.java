/*
 * Holds an immutable version record of three unsigned 32-bit numbers and two text fields, read
 * from and written to the protocol buffers wire format. The private stream constructor reads
 * tagged fields one by one, setting a bit in bitField0_ for each field it sees and keeping
 * unrecognized tags in an unknown-field set. writeTo and getSerializedSize emit only the fields
 * whose bit is set, in field-number order, then the unknown fields. The two text fields are held
 * as either a String or a ByteString and switched between those forms by their getters. The static
 * parseFrom overloads go through PARSER, and new values are made through VersionBuilder.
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

public final class CommonMsgProto$CommonMsg$Version extends
    GeneratedMessage
    implements VersionOrBuilder {
  // Use Version.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Version(GeneratedMessage$Builder<?> builder) {
    super(builder);
    // Keeps the builder's unrecognized fields so they are written back out unchanged.
    this.unknownFields = builder.getUnknownFields();
  }
  private CommonMsgProto$CommonMsg$Version(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  /**
   * Built with the no-init constructor, then given zeros and empty strings by initFields below;
   * all presence bits stay clear.
   */
  private static final CommonMsgProto$CommonMsg$Version defaultInstance = new CommonMsgProto$CommonMsg$Version(true);
  static {
    defaultInstance.initFields();
  }
  public static CommonMsgProto$CommonMsg$Version getDefaultInstance() {
    return defaultInstance;
  }
  
  public CommonMsgProto$CommonMsg$Version getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private CommonMsgProto$CommonMsg$Version(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Sets defaults first so fields absent from the input read as 0 or "" rather than null.
    initFields();
    UnknownFieldSet$Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by 3, combined with the wire type, so 8 is field
        // 1 as a varint and 34 is field 4 length-delimited; 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are stored in the unknown-field builder; a false result ends the
            // loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // If a field appears twice, the later value overwrites the earlier one and the bit
            // stays set.
            bitField0_ |= 0x00000001;
            major_ = input.readUInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            minor_ = input.readUInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            patch_ = input.readUInt32();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            // Keeps the raw bytes; UTF-8 decoding waits until getBuild is called.
            build_ = input.readBytes();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            version_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller can inspect what was read before the
      // failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so the final unknownFields field is always assigned.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors$Descriptor
      getDescriptor() {
    return CommonMsgProto.internal_static_CommonMsg_Version_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonMsgProto.internal_static_CommonMsg_Version_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Version.class, VersionBuilder.class);
  }
  
  public static Parser<CommonMsgProto$CommonMsg$Version> PARSER =
      new VersionParser();
  
  @Override
  public Parser<CommonMsgProto$CommonMsg$Version> getParserForType() {
    return PARSER;
  }
  
  /**
   * Presence bits: 0x1 major, 0x2 minor, 0x4 patch, 0x8 build, 0x10 version.
   */
  int bitField0_;
  // optional uint32 major = 1;
  int major_;
  /**
   * <code>optional uint32 major = 1;</code>
   */
  public boolean hasMajor() {
    // getMajor returns 0 both when the field is absent and when it was sent as 0; only this bit
    // tells the two apart.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional uint32 major = 1;</code>
   */
  public int getMajor() {
    // The uint32 sits in a signed int, so a value above 2147483647 reads back negative; 4294967295
    // comes back as -1.
    return major_;
  }
  
  // optional uint32 minor = 2;
  int minor_;
  /**
   * <code>optional uint32 minor = 2;</code>
   */
  public boolean hasMinor() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional uint32 minor = 2;</code>
   */
  public int getMinor() {
    return minor_;
  }
  
  // optional uint32 patch = 3;
  int patch_;
  /**
   * <code>optional uint32 patch = 3;</code>
   */
  public boolean hasPatch() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional uint32 patch = 3;</code>
   */
  public int getPatch() {
    return patch_;
  }
  
  // optional string build = 4;
  Object build_;
  /**
   * <code>optional string build = 4;</code>
   */
  public boolean hasBuild() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string build = 4;</code>
   */
  public String getBuild() {
    // Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid;
    // invalid bytes are decoded again on every call and stay as bytes, so they serialize back
    // exactly as received.
    Object ref = build_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString byteString = (ByteString) ref;
      String stringValue = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        build_ = stringValue;
      }
      return stringValue;
    }
  }
  /**
   * <code>optional string build = 4;</code>
   */
  public ByteString getBuildBytes() {
    // Encodes a held String to UTF-8 once and replaces it with the bytes, so a later getBuild
    // decodes again.
    Object ref = build_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      build_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  // optional string version = 5;
  Object version_;
  /**
   * <code>optional string version = 5;</code>
   */
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string version = 5;</code>
   */
  public String getVersion() {
    // Same String-or-bytes caching as getBuild.
    Object ref = version_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString byteString = (ByteString) ref;
      String stringValue = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        version_ = stringValue;
      }
      return stringValue;
    }
  }
  /**
   * <code>optional string version = 5;</code>
   */
  public ByteString getVersionBytes() {
    Object ref = version_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      version_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  private void initFields() {
    major_ = 0;
    minor_ = 0;
    patch_ = 0;
    build_ = "";
    version_ = "";
  }
  /**
   * -1 means not yet computed, 1 means initialized; with no required fields the answer is always
   * true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt32(1, major_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt32(2, minor_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeUInt32(3, patch_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getBuildBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getVersionBytes());
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * -1 means not yet computed; after the first call the cached value is returned.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // A tag byte plus the varint: major 5 costs 2 bytes, major 300 costs 3.
      size += CodedOutputStream
        .computeUInt32Size(1, major_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeUInt32Size(2, minor_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeUInt32Size(3, patch_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      // Tag, length prefix and bytes: a build of "abc" costs 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream
        .computeBytesSize(4, getBuildBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(5, getVersionBytes());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization is handled by the superclass's replacement object.
    return super.writeReplace();
  }
  
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes its input, and the registry if given, to PARSER.
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then parses exactly that many bytes as one message.
   */
  public static CommonMsgProto$CommonMsg$Version parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Version parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Version parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static VersionBuilder newBuilder() { return VersionBuilder.create(); }
  public VersionBuilder newBuilderForType() { return newBuilder(); }
  public static VersionBuilder newBuilder(CommonMsgProto$CommonMsg$Version prototype) {
    // Starts from an empty builder and copies in the prototype's fields.
    return newBuilder().mergeFrom(prototype);
  }
  public VersionBuilder toBuilder() { return newBuilder(this); }
  
  @Override
  protected VersionBuilder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    // A builder tied to a parent builder, for use when this message is edited inside another.
    VersionBuilder builder = new VersionBuilder(parent);
    return builder;
  }
  }
