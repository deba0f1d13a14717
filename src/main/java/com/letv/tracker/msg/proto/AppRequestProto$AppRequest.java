/*
 * Immutable-style protobuf message for an app request: nine fields, of which current time and app
 * id are required, along with repeated property and action sub-messages. Bytes are decoded by the
 * private stream constructor, which the static PARSER and every parseFrom overload lead to. That
 * constructor records in bitField0_ which optional fields were present, freezes the repeated
 * lists, and keeps unknown tags so they are written back unchanged. String fields are stored
 * either as String or as ByteString and switch form lazily in their getters. writeTo and
 * getSerializedSize walk the same presence bits in field-number order, and the size, like
 * isInitialized, is memoized.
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

public final class AppRequestProto$AppRequest extends
    GeneratedMessage
    implements AppRequestOrBuilder {

  /**
   * Builds a message from a builder, taking over the builder's unknown fields; the field values
   * are assigned elsewhere, before this object is handed out.
   */
  private AppRequestProto$AppRequest(GeneratedMessage$Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the shared default instance; the flag is ignored and just separates this
   * constructor's signature from the others.
   */
  private AppRequestProto$AppRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final AppRequestProto$AppRequest defaultInstance;

  static {
    defaultInstance = new AppRequestProto$AppRequest(true);
    // The default instance gets every field at its default and bitField0_ at zero, so every
    // has-method returns false on it.
    defaultInstance.initFields();
  }

  public static AppRequestProto$AppRequest getDefaultInstance() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;

  /**
   * Reads tag after tag until end of input (tag 0) or an end-group tag, filling fields and marking
   * each one present. A tag is the field number shifted left by 3, OR the wire type: field 1 as a
   * varint gives 8, field 3 length-delimited gives (3<<3)|2 = 26.
   */
  private AppRequestProto$AppRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Marks which repeated lists were swapped for fresh ArrayLists during this parse (16 for
    // props, 32 for actions); these bits are unrelated to bitField0_ bits 16 and 32.
    int unfinishedFlags = 0;
    UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 8: {
            bitField0_ |= 1;
            currentTime_ = input.readUInt64();
            break;
          }
          case 18: {
            bitField0_ |= 2;
            appId_ = input.readBytes();
            break;
          }
          case 26: {
            // A singular message field that appears more than once is merged: the second
            // occurrence sees bit 4 already set, turns the earlier Version into a builder, and
            // merges the new one into it. On the first occurrence the bit is still clear, so
            // subBuilder is null and the parsed value is used as it is.
            VersionBuilder subBuilder = (bitField0_ & 4) == 4 ? appVersion_.toBuilder() : null;
            appVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(appVersion_);
              appVersion_ = subBuilder.buildPartial();
            }
            bitField0_ |= 4;
            break;
          }
          case 34: {
            bitField0_ |= 8;
            userId_ = input.readBytes();
            break;
          }
          case 42: {
            // The list begins as the shared immutable empty list from initFields, so it is
            // replaced by an ArrayList before the first add and never again.
            if((unfinishedFlags & 16) != 16) {
              props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
              unfinishedFlags |= 16;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
            break;
          }
          case 50: {
            if((unfinishedFlags & 32) != 32) {
              actions_ = new ArrayList<CommonMsgProto$CommonMsg$Action>();
              unfinishedFlags |= 32;
            }
            actions_.add(input.readMessage(CommonMsgProto$CommonMsg$Action.PARSER, extensionRegistry));
            break;
          }
          case 58: {
            bitField0_ |= 16;
            startId_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 32;
            appStore_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 64;
            hardwareType_ = input.readBytes();
            break;
          }
          default: {
            // Unknown tags are saved in unknownFields so they survive re-serialization;
            // parseUnknownField returns false on an end-group tag, and that stops the loop.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partial message is attached to the exception; because finally runs afterwards on the
      // same object, that partial message still has frozen lists and its unknown fields.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so a parsed message never exposes a mutable list.
      if ((unfinishedFlags & 16) == 16) {
        props_ = Collections.unmodifiableList(props_);
      }
      if ((unfinishedFlags & 32) == 32) {
        actions_ = Collections.unmodifiableList(actions_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors$Descriptor
      getDescriptor() {
    return AppRequestProto.descriptor;
  }

  public static Parser<AppRequestProto$AppRequest> PARSER =
      new AppRequestParser();

  @Override
  public Parser<AppRequestProto$AppRequest> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 1 currentTime, 2 appId, 4 appVersion, 8 userId, 16 startId, 32 appStore, 64
   * hardwareType. The repeated fields have no bit, and their presence is just a non-empty list.
   */
  int bitField0_;
  long currentTime_;
  public boolean hasCurrentTime() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 1) == 1;
  }

  public long getCurrentTime() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.currentTime_;
  }

  Object appId_;
  public boolean hasAppId() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 2) == 2;
  }

  /**
   * Decodes the stored bytes as UTF-8 the first time this is called. The String is cached only
   * when the bytes are valid UTF-8; otherwise the raw bytes stay in place, so serializing the
   * message still writes the original bytes rather than the lossy decoded text.
   */
  public String getAppId() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.appId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appRequest.appId_ = s;
      }
      return s;
    }
  }

  /**
   * Encodes a cached String to UTF-8 and stores the ByteString in its place, so later size and
   * write calls reuse it; a following getAppId decodes again and switches the field back to
   * String.
   */
  public ByteString getAppIdBytes() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.appId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appRequest.appId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  CommonMsgProto$CommonMsg$Version appVersion_;
  public boolean hasAppVersion() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 4) == 4;
  }

  public CommonMsgProto$CommonMsg$Version getAppVersion() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.appVersion_;
  }

  /**
   * Returns the same object as getAppVersion; a parsed message holds a built Version, never a live
   * builder.
   */
  public VersionOrBuilder getAppVersionOrBuilder() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.appVersion_;
  }

  Object userId_;
  public boolean hasUserId() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 8) == 8;
  }

  public String getUserId() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.userId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appRequest.userId_ = s;
      }
      return s;
    }
  }

  public ByteString getUserIdBytes() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.userId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appRequest.userId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  List<CommonMsgProto$CommonMsg$Property> props_;
  /**
   * After parsing this is an unmodifiable list, or the shared empty list when no props were read,
   * so callers cannot add to it.
   */
  public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.props_;
  }

  public List<? extends PropertyOrBuilder> getPropsOrBuilderList() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.props_;
  }

  public int getPropsCount() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.props_.size();
  }

  public CommonMsgProto$CommonMsg$Property getProps(int index) {
    AppRequestProto$AppRequest appRequest = this;
    // Throws IndexOutOfBoundsException for an index outside 0 to getPropsCount() - 1.
    return appRequest.props_.get(index);
  }

  public PropertyOrBuilder getPropsOrBuilder(int index) {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.props_.get(index);
  }

  List<CommonMsgProto$CommonMsg$Action> actions_;
  public List<CommonMsgProto$CommonMsg$Action> getActionsList() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.actions_;
  }

  public List<? extends ActionOrBuilder> getActionsOrBuilderList() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.actions_;
  }

  public int getActionsCount() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.actions_.size();
  }

  public CommonMsgProto$CommonMsg$Action getActions(int index) {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.actions_.get(index);
  }

  public ActionOrBuilder getActionsOrBuilder(int index) {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.actions_.get(index);
  }

  Object startId_;
  public boolean hasStartId() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 16) == 16;
  }

  public String getStartId() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.startId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appRequest.startId_ = s;
      }
      return s;
    }
  }

  public ByteString getStartIdBytes() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.startId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appRequest.startId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object appStore_;
  public boolean hasAppStore() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 32) == 32;
  }

  public String getAppStore() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.appStore_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appRequest.appStore_ = s;
      }
      return s;
    }
  }

  public ByteString getAppStoreBytes() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.appStore_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appRequest.appStore_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object hardwareType_;
  public boolean hasHardwareType() {
    AppRequestProto$AppRequest appRequest = this;
    return (appRequest.bitField0_ & 64) == 64;
  }

  public String getHardwareType() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.hardwareType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appRequest.hardwareType_ = s;
      }
      return s;
    }
  }

  public ByteString getHardwareTypeBytes() {
    AppRequestProto$AppRequest appRequest = this;
    Object ref = appRequest.hardwareType_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appRequest.hardwareType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults used before parsing and for the default instance: zero, empty strings, the default
   * Version and shared empty lists. None of them set a presence bit.
   */
  private void initFields() {
    AppRequestProto$AppRequest appRequest = this;
    appRequest.currentTime_ = 0L;
    appRequest.appId_ = "";
    appRequest.appVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
    appRequest.userId_ = "";
    appRequest.props_ = Collections.emptyList();
    appRequest.actions_ = Collections.emptyList();
    appRequest.startId_ = "";
    appRequest.appStore_ = "";
    appRequest.hardwareType_ = "";
  }

  /**
   * Three states: -1 not yet checked, 0 false, 1 true. The result is computed once and never reset
   * inside this class.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    AppRequestProto$AppRequest appRequest = this;
    byte isInitialized = appRequest.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only current time and app id are required; a missing optional field does not make the
    // message invalid.
    if (!appRequest.hasCurrentTime()) {
      appRequest.memoizedIsInitialized = 0;
      return false;
    }
    if (!appRequest.hasAppId()) {
      appRequest.memoizedIsInitialized = 0;
      return false;
    }
    // Nested messages are checked as well, so one incomplete property or action makes the whole
    // request uninitialized.
    for (int i = 0; i < appRequest.getPropsCount(); i++) {
      if (!appRequest.getProps(i).isInitialized()) {
        appRequest.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < appRequest.getActionsCount(); i++) {
      if (!appRequest.getActions(i).isInitialized()) {
        appRequest.memoizedIsInitialized = 0;
        return false;
      }
    }
    appRequest.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    AppRequestProto$AppRequest appRequest = this;
    // Computes and memoizes the total size first; the result is discarded here, but writing nested
    // messages needs their lengths.
    getSerializedSize();
    // Fields are written in field-number order, 1 to 9, with the repeated fields 5 and 6 written
    // one entry per tag, in the same order getSerializedSize counts them.
    if (((appRequest.bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt64(1, appRequest.currentTime_);
    }
    if (((appRequest.bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, appRequest.getAppIdBytes());
    }
    if (((appRequest.bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, appRequest.appVersion_);
    }
    if (((appRequest.bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, appRequest.getUserIdBytes());
    }
    for (int i = 0; i < appRequest.props_.size(); i++) {
      output.writeMessage(5, appRequest.props_.get(i));
    }
    for (int i = 0; i < appRequest.actions_.size(); i++) {
      output.writeMessage(6, appRequest.actions_.get(i));
    }
    if (((appRequest.bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(7, appRequest.getStartIdBytes());
    }
    if (((appRequest.bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(8, appRequest.getAppStoreBytes());
    }
    if (((appRequest.bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(9, appRequest.getHardwareTypeBytes());
    }
    // Unknown fields kept from parsing go last, so a message read and then written again keeps
    // tags this schema does not define.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed; 0 cannot serve as the marker because an empty message really has
   * size 0.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    AppRequestProto$AppRequest appRequest = this;
    int size = appRequest.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((appRequest.bitField0_ & 0x00000001) == 0x00000001)) {
      // Each field costs its tag plus its payload: current time 1 takes one tag byte and one
      // varint byte, so 2 bytes; an app id of "ab" takes tag, length and 2 data bytes, so 4 bytes.
      size += CodedOutputStream
        .computeUInt64Size(1, appRequest.currentTime_);
    }
    if (((appRequest.bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, appRequest.getAppIdBytes());
    }
    if (((appRequest.bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, appRequest.appVersion_);
    }
    if (((appRequest.bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, appRequest.getUserIdBytes());
    }
    for (int i = 0; i < appRequest.props_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, appRequest.props_.get(i));
    }
    for (int i = 0; i < appRequest.actions_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(6, appRequest.actions_.get(i));
    }
    if (((appRequest.bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(7, appRequest.getStartIdBytes());
    }
    if (((appRequest.bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBytesSize(8, appRequest.getAppStoreBytes());
    }
    if (((appRequest.bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeBytesSize(9, appRequest.getHardwareTypeBytes());
    }
    // Unknown fields are counted too, so the size equals exactly what writeTo produces.
    size += getUnknownFields().getSerializedSize();
    appRequest.memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Hands Java serialization the superclass's replacement object rather than this object's
    // fields.
    return super.writeReplace();
  }

  public static AppRequestProto$AppRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // The parser rejects input that leaves a required field unset, throwing
    // InvalidProtocolBufferException instead of returning a partial message.
    return PARSER.parseFrom(data);
  }
  public static AppRequestProto$AppRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppRequestProto$AppRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppRequestProto$AppRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppRequestProto$AppRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static AppRequestProto$AppRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static AppRequestProto$AppRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix before the message, so several messages can sit back to back on
    // one stream.
    return PARSER.parseDelimitedFrom(input);
  }
  public static AppRequestProto$AppRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static AppRequestProto$AppRequest parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static AppRequestProto$AppRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static AppRequestBuilder newBuilder() { return AppRequestBuilder.create(); }
  @Override
  public AppRequestBuilder newBuilderForType() { return newBuilder(); }
  public static AppRequestBuilder newBuilder(AppRequestProto$AppRequest prototype) {
    // Copies every field of the prototype into a new builder; the prototype itself is not changed.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public AppRequestBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected AppRequestBuilder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    // The builder reports changes to the given parent, which is how a builder nested inside
    // another builder stays linked to it.
    AppRequestBuilder builder = new AppRequestBuilder(parent);
    return builder;
  }

  @Override
  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and its builder on first use and reuses the
    // table afterwards.
    return AppRequestProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AppRequestProto$AppRequest.class, AppRequestBuilder.class);
  }

  @Override
  public AppRequestProto$AppRequest getDefaultInstanceForType() {
    AppRequestProto$AppRequest appRequest = this;
    // Every instance returns the one shared default, not a default of its own.
    return defaultInstance;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    AppRequestProto$AppRequest appRequest = this;
    return appRequest.unknownFields;
  }
}
