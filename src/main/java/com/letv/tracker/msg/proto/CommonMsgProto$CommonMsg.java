/*
 * Defines a message with no fields of its own: every tag read from the input goes into the
 * unknown-field set, and serialization writes that set back out. So whatever bytes are parsed come
 * back unchanged through writeTo, and the size is just the size of those unknown fields.
 * Construction follows the usual pattern: a builder-based constructor, a no-init constructor for
 * the shared default instance, and a stream constructor used for parsing. The static parseFrom and
 * parseDelimitedFrom overloads all go through PARSER, and builders come from CommonMsgBuilder.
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

public final class CommonMsgProto$CommonMsg extends
    GeneratedMessage
    implements CommonMsgOrBuilder {
  // Use CommonMsg.newBuilder() to construct.
  private CommonMsgProto$CommonMsg(GeneratedMessage$Builder<?> builder) {
    super(builder);
    // Takes the builder's unknown fields, which are the only content this message carries.
    this.unknownFields = builder.getUnknownFields();
  }
  private CommonMsgProto$CommonMsg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  /**
   * The shared empty instance; initFields has nothing to set, so it holds no fields at all.
   */
  private static final CommonMsgProto$CommonMsg defaultInstance = new CommonMsgProto$CommonMsg(true);
  static {
    defaultInstance.initFields();
  }
  public static CommonMsgProto$CommonMsg getDefaultInstance() {
    return defaultInstance;
  }
  
  public CommonMsgProto$CommonMsg getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private CommonMsgProto$CommonMsg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet$Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // No field numbers are declared, so every nonzero tag reaches the default branch; a tag 8
        // (field 1, varint) is stored as an unknown varint and written back unchanged.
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
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so a caller can see the fields collected before the
      // error.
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
    return CommonMsgProto.internal_static_CommonMsg_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CommonMsgProto.internal_static_CommonMsg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg.class, CommonMsgBuilder.class);
  }
  
  /**
   * Every static parse method below uses this parser.
   */
  public static Parser<CommonMsgProto$CommonMsg> PARSER =
      new CommonMsgParser();
  
  @Override
  public Parser<CommonMsgProto$CommonMsg> getParserForType() {
    return PARSER;
  }
  
  private void initFields() {
  }
  private byte memoizedIsInitialized = -1;
  /**
   * With no required fields this always reports true; the cache just skips the check after the
   * first call.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The size is cached first; the output is only the unknown fields, so an empty message writes
    // zero bytes.
    getSerializedSize();
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; later calls return the cached value.
    if (size != -1) return size;
  
    size = 0;
    // The total equals the unknown fields' own size, 0 for a message parsed from empty input.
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
  
  public static CommonMsgProto$CommonMsg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes its input, and the registry if given, straight to PARSER.
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix and then that many bytes as one message.
    return PARSER.parseDelimitedFrom(input);
  }
  public static CommonMsgProto$CommonMsg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static CommonMsgBuilder newBuilder() { return CommonMsgBuilder.create(); }
  public CommonMsgBuilder newBuilderForType() { return newBuilder(); }
  public static CommonMsgBuilder newBuilder(CommonMsgProto$CommonMsg prototype) {
    // An empty builder with the prototype's unknown fields merged in.
    return newBuilder().mergeFrom(prototype);
  }
  public CommonMsgBuilder toBuilder() { return newBuilder(this); }
  
  @Override
  protected CommonMsgBuilder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    // A builder tied to a parent builder, for editing this message inside another.
    CommonMsgBuilder builder = new CommonMsgBuilder(parent);
    return builder;
  }
}
