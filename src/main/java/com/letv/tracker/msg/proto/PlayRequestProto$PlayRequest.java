/*
 * Holds one play request as a protobuf message, built by parsing wire bytes or by a builder, and
 * writes it back out in the same wire format. The parsing constructor reads tags in a loop and
 * sets a presence bit in bitField0_ for each singular field it sees. Repeated sub-messages are
 * collected into lists that are frozen at the end, and unrecognized tags are kept in
 * unknownFields. String fields hold either a String or a ByteString, and the getters convert
 * between the two lazily. getSerializedSize and writeTo walk the fields in field-number order
 * under the same presence bits, and isInitialized requires currentTime, playId and every nested
 * message to be initialized.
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

public final class PlayRequestProto$PlayRequest extends GeneratedMessage
  implements PlayRequestOrBuilder
{
  /**
   * Created with the no-init constructor, so its fields stay unset until the static block calls
   * initFields. getDefaultInstance and getDefaultInstanceForType both return it.
   */
  private static final PlayRequestProto$PlayRequest defaultInstance = new PlayRequestProto$PlayRequest(true);
  /**
   * Presence bits for the 16 singular fields, in field order. Repeated fields 6, 7 and 18 take no
   * bit, so startId (field 8) gets 0x20, and hardwareType (field 19) gets 0x8000, which is bit 15.
   */
  int bitField0_;
  long currentTime_;
  /**
   * Each string-typed field holds either a String or a ByteString. Parsing stores a ByteString,
   * initFields stores "", and the paired getters swap between the two forms.
   */
  Object playId_;
  Object appId_;
  Object vid_;
  Object pushId_;
  /**
   * After construction this is either the shared Collections.emptyList() or an unmodifiable list
   * built while parsing.
   */
  List<CommonMsgProto$CommonMsg$Property> props_;
  List<CommonMsgProto$CommonMsg$Action> actions_;
  Object startId_;
  Object widgetId_;
  Object cid_;
  Object url_;
  Object mmsid_;
  Object pid_;
  int length_;
  Object type_;
  Object stream_;
  Object from_;
  List<CommonMsgProto$CommonMsg$Ad> ads_;
  Object hardwareType_;
  /**
   * Fields whose tags this class does not recognize; they are counted in getSerializedSize and
   * written back by writeTo.
   */
  private final UnknownFieldSet unknownFields;
  /**
   * Tri-state cache: -1 means not yet checked, 0 means not initialized, 1 means initialized.
   */
  private byte memoizedIsInitialized;
  /**
   * -1 means not yet computed. Once set it is never recomputed; the getters below only switch a
   * string field between String and ByteString forms of the same text.
   */
  private int memoizedSerializedSize;
  private static final long serialVersionUID = 0L;
  /**
   * Shared by every static parseFrom and parseDelimitedFrom overload and by getParserForType.
   */
  public static Parser<PlayRequestProto$PlayRequest> parser = new PlayRequestParser();

  /**
   * Runs after defaultInstance and parser are assigned, because static initializers execute in
   * textual order.
   */
  static
  {
    defaultInstance.initFields();
  }

  /**
   * Reads tag after tag until it gets tag 0 or parseUnknownField reports a stop. A field that
   * appears twice keeps its last value, while repeated fields accumulate every occurrence.
   */
  private PlayRequestProto$PlayRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults are set first so that any field absent from the input reads as "", 0 or an empty
    // list.
    initFields();
    UnknownFieldSet$Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    // Tracks which repeated fields got a fresh list while parsing
    int mutableBitField0 = 0;
    try
    {
      boolean done = false;
      while (!done)
      {
        // readTag returns 0 at end of input. Otherwise the tag is the field number shifted left 3,
        // ORed with the wire type.
        int tag = input.readTag();
        switch (tag)
        {
          case 0:
            done = true;
            break;
          // 8 = 1<<3 | 0, which is field 1 as a varint.
          case 8:
            this.bitField0_ |= 1;
            this.currentTime_ = input.readUInt64();
            break;
          // 18 = 2<<3 | 2, which is field 2 as length-delimited bytes. Decoding to a String is
          // deferred to getPlayId.
          case 18:
            this.bitField0_ |= 2;
            this.playId_ = input.readBytes();
            break;
          case 26:
            this.bitField0_ |= 4;
            this.appId_ = input.readBytes();
            break;
          case 34:
            this.bitField0_ |= 8;
            this.vid_ = input.readBytes();
            break;
          case 42:
            this.bitField0_ |= 0x10;
            this.pushId_ = input.readBytes();
            break;
          // 50 = 6<<3 | 2. The first Property replaces the immutable empty list with an ArrayList,
          // and each later Property is appended to it.
          case 50:
            // This tests mutableBitField0, not bitField0_. Its 0x20 marks "props list created" and
            // has nothing to do with startId's presence bit.
            if ((mutableBitField0 & 0x20) != 32)
            {
              this.props_ = new ArrayList<>();
              mutableBitField0 |= 0x20;
            }
            this.props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.parser, extensionRegistry));
            break;
          // 58 = 7<<3 | 2. The list handling is the same as for props, but uses mutable bit 0x40.
          case 58:
            if ((mutableBitField0 & 0x40) != 64)
            {
              this.actions_ = new ArrayList<>();
              mutableBitField0 |= 0x40;
            }
            this.actions_.add(input.readMessage(CommonMsgProto$CommonMsg$Action.parser, extensionRegistry));
            break;
          // 66 = 8<<3 | 2. The presence bit is 0x20 because the two repeated fields before it take
          // no bit.
          case 66:
            this.bitField0_ |= 0x20;
            this.startId_ = input.readBytes();
            break;
          case 74:
            this.bitField0_ |= 0x40;
            this.widgetId_ = input.readBytes();
            break;
          case 82:
            this.bitField0_ |= 0x80;
            this.cid_ = input.readBytes();
            break;
          case 90:
            this.bitField0_ |= 0x100;
            this.url_ = input.readBytes();
            break;
          case 98:
            this.bitField0_ |= 0x200;
            this.mmsid_ = input.readBytes();
            break;
          case 106:
            this.bitField0_ |= 0x400;
            this.pid_ = input.readBytes();
            break;
          // 112 = 14<<3 | 0, a varint. The uint32 goes into an int, so values above
          // Integer.MAX_VALUE read back as negative.
          case 112:
            this.bitField0_ |= 0x800;
            this.length_ = input.readUInt32();
            break;
          case 122:
            this.bitField0_ |= 0x1000;
            this.type_ = input.readBytes();
            break;
          // 130 = 16<<3 | 2. That tag needs two varint bytes on the wire, but readTag returns the
          // decoded value.
          case 130:
            this.bitField0_ |= 0x2000;
            this.stream_ = input.readBytes();
            break;
          case 138:
            this.bitField0_ |= 0x4000;
            this.from_ = input.readBytes();
            break;
          // 146 = 18<<3 | 2. The mutable bits for lists are the field number minus one: 0x20 is
          // bit 5 for field 6, 0x40 is bit 6 for field 7, and 0x20000 is bit 17 for field 18.
          case 146:
            if ((mutableBitField0 & 0x20000) != 131072)
            {
              this.ads_ = new ArrayList<>();
              mutableBitField0 |= 0x20000;
            }
            this.ads_.add(input.readMessage(CommonMsgProto$CommonMsg$Ad.parser, extensionRegistry));
            break;
          // 154 = 19<<3 | 2, which sets the last presence bit, 0x8000.
          case 154:
            this.bitField0_ |= 0x8000;
            this.hardwareType_ = input.readBytes();
            break;
          // Unrecognized tags are stored in unknownFieldsBuilder. A false return, such as for an
          // end-group tag, ends the loop.
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly parsed message to the exception, so a caller can see what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Any other I/O failure is rethrown as InvalidProtocolBufferException, again with the
      // partial message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // The finally block runs on both success and failure, so the lists are always frozen and the
      // final unknownFields field is always assigned. Only lists created in this call are wrapped;
      // untouched ones remain the shared empty list.
      if ((mutableBitField0 & 0x20) == 32)
        this.props_ = Collections.unmodifiableList(this.props_);
      if ((mutableBitField0 & 0x40) == 64)
        this.actions_ = Collections.unmodifiableList(this.actions_);
      if ((mutableBitField0 & 0x20000) == 131072)
        this.ads_ = Collections.unmodifiableList(this.ads_);
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Both memo caches start at -1 and the unknown fields are taken from the builder.
   */
  private PlayRequestProto$PlayRequest(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Called only for defaultInstance, and it skips initFields. The static block must call
   * initFields afterwards before the instance is usable.
   */
  private PlayRequestProto$PlayRequest(boolean noInit)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static PlayRequestProto$PlayRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors$Descriptor getDescriptor()
  {
    return PlayRequestProto.playRequestDescriptor;
  }

  /**
   * Sets defaults. Repeated fields share the immutable Collections.emptyList(), which is why the
   * parser must swap in an ArrayList before adding.
   */
  private void initFields()
  {
    this.currentTime_ = 0L;
    this.playId_ = "";
    this.appId_ = "";
    this.vid_ = "";
    this.pushId_ = "";
    this.props_ = Collections.emptyList();
    this.actions_ = Collections.emptyList();
    this.startId_ = "";
    this.widgetId_ = "";
    this.cid_ = "";
    this.url_ = "";
    this.mmsid_ = "";
    this.pid_ = "";
    this.length_ = 0;
    this.type_ = "";
    this.stream_ = "";
    this.from_ = "";
    this.ads_ = Collections.emptyList();
    this.hardwareType_ = "";
  }

  public static PlayRequestBuilder newBuilder()
  {
    return PlayRequestBuilder.create();
  }

  /**
   * Returns a fresh builder already merged with prototype's values; toBuilder relies on this.
   */
  public static PlayRequestBuilder newBuilder(PlayRequestProto$PlayRequest prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes as one message, so several
   * messages can follow each other on a single stream.
   */
  public static PlayRequestProto$PlayRequest parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return parser.parseDelimitedFrom(input);
  }

  public static PlayRequestProto$PlayRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parser.parseDelimitedFrom(input, extensionRegistry);
  }

  /**
   * All parseFrom overloads delegate to the shared parser. The variants that take an
   * ExtensionRegistryLite pass it through to the parsing constructor and on to nested messages.
   */
  public static PlayRequestProto$PlayRequest parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(data);
  }

  public static PlayRequestProto$PlayRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(data, extensionRegistry);
  }

  public static PlayRequestProto$PlayRequest parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(input);
  }

  public static PlayRequestProto$PlayRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(input, extensionRegistry);
  }

  public static PlayRequestProto$PlayRequest parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(input);
  }

  public static PlayRequestProto$PlayRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(input, extensionRegistry);
  }

  public static PlayRequestProto$PlayRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(data);
  }

  public static PlayRequestProto$PlayRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parser.parseFrom(data, extensionRegistry);
  }

  /**
   * Uses List.get, so an index outside 0..getActionsCount()-1 throws IndexOutOfBoundsException.
   */
  public CommonMsgProto$CommonMsg$Action getActions(int index)
  {
    return this.actions_.get(index);
  }

  public int getActionsCount()
  {
    return this.actions_.size();
  }

  /**
   * Returns the stored list itself, which is unmodifiable after parsing or is the empty list.
   */
  public List<CommonMsgProto$CommonMsg$Action> getActionsList()
  {
    return this.actions_;
  }

  public ActionOrBuilder getActionsOrBuilder(int index)
  {
    return this.actions_.get(index);
  }

  /**
   * Returns the same list as getActionsList, seen through the OrBuilder interface that the
   * messages implement.
   */
  public List<? extends ActionOrBuilder> getActionsOrBuilderList()
  {
    return this.actions_;
  }

  public CommonMsgProto$CommonMsg$Ad getAds(int index)
  {
    return this.ads_.get(index);
  }

  public int getAdsCount()
  {
    return this.ads_.size();
  }

  public List<CommonMsgProto$CommonMsg$Ad> getAdsList()
  {
    return this.ads_;
  }

  public AdOrBuilder getAdsOrBuilder(int index)
  {
    return this.ads_.get(index);
  }

  public List<? extends AdOrBuilder> getAdsOrBuilderList()
  {
    return this.ads_;
  }

  /**
   * If the field holds bytes, decodes them as UTF-8. The String is cached only when the bytes are
   * valid UTF-8; otherwise the bytes are kept and decoded again on every call.
   */
  public String getAppId()
  {
    Object ref = this.appId_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.appId_ = s;
    return s;
  }

  /**
   * Encodes a String once and caches the ByteString in its place, so calling getAppId and
   * getAppIdBytes alternately keeps converting the field back and forth.
   */
  public ByteString getAppIdBytes()
  {
    Object ref = this.appId_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.appId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy String/ByteString scheme as getAppId, for field 10.
   */
  public String getCid()
  {
    Object ref = this.cid_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.cid_ = s;
    return s;
  }

  public ByteString getCidBytes()
  {
    Object ref = this.cid_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.cid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Returns 0 when the field was never set; hasCurrentTime tells that case apart from an explicit
   * 0.
   */
  public long getCurrentTime()
  {
    return this.currentTime_;
  }

  @Override
  public PlayRequestProto$PlayRequest getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 17.
   */
  public String getFrom()
  {
    Object ref = this.from_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.from_ = s;
    return s;
  }

  public ByteString getFromBytes()
  {
    Object ref = this.from_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.from_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy decoding and caching for field 19, the last field.
   */
  public String getHardwareType()
  {
    Object ref = this.hardwareType_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.hardwareType_ = s;
    return s;
  }

  public ByteString getHardwareTypeBytes()
  {
    Object ref = this.hardwareType_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.hardwareType_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Returns 0 when the field is absent; check hasLength to tell absent from 0.
   */
  public int getLength()
  {
    return this.length_;
  }

  public String getMmsid()
  {
    Object ref = this.mmsid_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.mmsid_ = s;
    return s;
  }

  public ByteString getMmsidBytes()
  {
    Object ref = this.mmsid_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.mmsid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Lets generic protobuf code parse this type without knowing the class.
   */
  @Override
  public Parser<PlayRequestProto$PlayRequest> getParserForType()
  {
    return parser;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 13.
   */
  public String getPid()
  {
    Object ref = this.pid_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.pid_ = s;
    return s;
  }

  public ByteString getPidBytes()
  {
    Object ref = this.pid_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.pid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * isInitialized requires this field, but it still returns "" when unset.
   */
  public String getPlayId()
  {
    Object ref = this.playId_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.playId_ = s;
    return s;
  }

  public ByteString getPlayIdBytes()
  {
    Object ref = this.playId_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.playId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Returns the Property at index from the frozen list and throws if the index is out of range.
   */
  public CommonMsgProto$CommonMsg$Property getProps(int index)
  {
    return this.props_.get(index);
  }

  public int getPropsCount()
  {
    return this.props_.size();
  }

  public List<CommonMsgProto$CommonMsg$Property> getPropsList()
  {
    return this.props_;
  }

  public CommonMsgPropertyOrBuilder getPropsOrBuilder(int index)
  {
    return this.props_.get(index);
  }

  public List<? extends CommonMsgPropertyOrBuilder> getPropsOrBuilderList()
  {
    return this.props_;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 5.
   */
  public String getPushId()
  {
    Object ref = this.pushId_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.pushId_ = s;
    return s;
  }

  public ByteString getPushIdBytes()
  {
    Object ref = this.pushId_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.pushId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Sums each present field's tag, length and payload in field-number order. For example,
   * currentTime=5 alone costs 2 bytes (a 1-byte tag and a 1-byte varint), and adding playId="ab"
   * adds 4 bytes (tag, length, 2 data bytes), for a total of 6.
   */
  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((this.bitField0_ & 0x1) == 1)
      i = 0 + CodedOutputStream.computeUInt64Size(1, this.currentTime_);
    if ((this.bitField0_ & 0x2) == 2)
      i += CodedOutputStream.computeBytesSize(2, getPlayIdBytes());
    if ((this.bitField0_ & 0x4) == 4)
      i += CodedOutputStream.computeBytesSize(3, getAppIdBytes());
    if ((this.bitField0_ & 0x8) == 8)
      i += CodedOutputStream.computeBytesSize(4, getVidBytes());
    if ((this.bitField0_ & 0x10) == 16)
      i += CodedOutputStream.computeBytesSize(5, getPushIdBytes());
    // Repeated fields have no presence bit. Each element adds its own tag, length prefix and body,
    // and an empty list adds nothing.
    for (int j = 0; j < this.props_.size(); j++)
      i += CodedOutputStream.computeMessageSize(6, this.props_.get(j));
    for (int j = 0; j < this.actions_.size(); j++)
      i += CodedOutputStream.computeMessageSize(7, this.actions_.get(j));
    if ((this.bitField0_ & 0x20) == 32)
      i += CodedOutputStream.computeBytesSize(8, getStartIdBytes());
    if ((this.bitField0_ & 0x40) == 64)
      i += CodedOutputStream.computeBytesSize(9, getWidgetIdBytes());
    if ((this.bitField0_ & 0x80) == 128)
      i += CodedOutputStream.computeBytesSize(10, getCidBytes());
    if ((this.bitField0_ & 0x100) == 256)
      i += CodedOutputStream.computeBytesSize(11, getUrlBytes());
    if ((this.bitField0_ & 0x200) == 512)
      i += CodedOutputStream.computeBytesSize(12, getMmsidBytes());
    if ((this.bitField0_ & 0x400) == 1024)
      i += CodedOutputStream.computeBytesSize(13, getPidBytes());
    if ((this.bitField0_ & 0x800) == 2048)
      i += CodedOutputStream.computeUInt32Size(14, this.length_);
    if ((this.bitField0_ & 0x1000) == 4096)
      i += CodedOutputStream.computeBytesSize(15, getTypeBytes());
    if ((this.bitField0_ & 0x2000) == 8192)
      i += CodedOutputStream.computeBytesSize(16, getStreamBytes());
    if ((this.bitField0_ & 0x4000) == 16384)
      i += CodedOutputStream.computeBytesSize(17, getFromBytes());
    for (int k = 0; k < this.ads_.size(); k++)
      i += CodedOutputStream.computeMessageSize(18, this.ads_.get(k));
    if ((this.bitField0_ & 0x8000) == 32768)
      i += CodedOutputStream.computeBytesSize(19, getHardwareTypeBytes());
    // Counts the unknown fields too, so they survive a parse and re-serialize round trip.
    i += getUnknownFields().getSerializedSize();
    // The size is cached here and returned directly on later calls.
    this.memoizedSerializedSize = i;
    return i;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 8.
   */
  public String getStartId()
  {
    Object ref = this.startId_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.startId_ = s;
    return s;
  }

  public ByteString getStartIdBytes()
  {
    Object ref = this.startId_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.startId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 16.
   */
  public String getStream()
  {
    Object ref = this.stream_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.stream_ = s;
    return s;
  }

  public ByteString getStreamBytes()
  {
    Object ref = this.stream_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.stream_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 15.
   */
  public String getType()
  {
    Object ref = this.type_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.type_ = s;
    return s;
  }

  public ByteString getTypeBytes()
  {
    Object ref = this.type_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.type_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Returns the unknown fields collected during parsing or taken from the builder.
   */
  @Override
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 11.
   */
  public String getUrl()
  {
    Object ref = this.url_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.url_ = s;
    return s;
  }

  public ByteString getUrlBytes()
  {
    Object ref = this.url_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.url_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 4.
   */
  public String getVid()
  {
    Object ref = this.vid_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.vid_ = s;
    return s;
  }

  public ByteString getVidBytes()
  {
    Object ref = this.vid_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.vid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Follows the same lazy decoding and caching as getAppId, for field 9.
   */
  public String getWidgetId()
  {
    Object ref = this.widgetId_;
    if (ref instanceof String)
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.widgetId_ = s;
    return s;
  }

  public ByteString getWidgetIdBytes()
  {
    Object ref = this.widgetId_;
    if (ref instanceof String)
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.widgetId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Field 3 is the third singular field, so its bit is 1<<2 = 0x4.
   */
  public boolean hasAppId()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public boolean hasCid()
  {
    return (this.bitField0_ & 0x80) == 128;
  }

  public boolean hasCurrentTime()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Field 17 uses 0x4000 = 1<<14. That is its field number minus 3, because fields 6 and 7 take no
   * bit.
   */
  public boolean hasFrom()
  {
    return (this.bitField0_ & 0x4000) == 16384;
  }

  /**
   * Field 19 uses 0x8000 = 1<<15. That is its field number minus 4, because repeated field 18 also
   * takes no bit.
   */
  public boolean hasHardwareType()
  {
    return (this.bitField0_ & 0x8000) == 32768;
  }

  /**
   * Field 14 uses 0x800 = 1<<11, which is again its field number minus 3.
   */
  public boolean hasLength()
  {
    return (this.bitField0_ & 0x800) == 2048;
  }

  public boolean hasMmsid()
  {
    return (this.bitField0_ & 0x200) == 512;
  }

  public boolean hasPid()
  {
    return (this.bitField0_ & 0x400) == 1024;
  }

  public boolean hasPlayId()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public boolean hasPushId()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  /**
   * 0x20 here is the presence bit in bitField0_, separate from the parser's local props flag that
   * happens to share the value.
   */
  public boolean hasStartId()
  {
    return (this.bitField0_ & 0x20) == 32;
  }

  public boolean hasStream()
  {
    return (this.bitField0_ & 0x2000) == 8192;
  }

  public boolean hasType()
  {
    return (this.bitField0_ & 0x1000) == 4096;
  }

  public boolean hasUrl()
  {
    return (this.bitField0_ & 0x100) == 256;
  }

  public boolean hasVid()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public boolean hasWidgetId()
  {
    return (this.bitField0_ & 0x40) == 64;
  }

  /**
   * Supplies the reflection accessors from PlayRequestProto's table, initializing them on first
   * use for both this class and its builder class.
   */
  @Override
  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return PlayRequestProto.playRequestFieldAccessorTable.ensureFieldAccessorsInitialized(PlayRequestProto$PlayRequest.class, PlayRequestBuilder.class);
  }

  /**
   * Checks that the required fields are present and that nested messages are complete, then caches
   * the result in memoizedIsInitialized.
   */
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;
    // currentTime and playId are the only singular fields checked; all others may be absent.
    if (!hasCurrentTime())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPlayId())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    // Every nested Property, Action and Ad must also report initialized. The first failure caches
    // 0 and returns false.
    for (int i = 0; i < getPropsCount(); i++)
    {
      if (!getProps(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int j = 0; j < getActionsCount(); j++)
    {
      if (!getActions(j).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int k = 0; k < getAdsCount(); k++)
    {
      if (!getAds(k).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public PlayRequestBuilder newBuilderForType()
  {
    return newBuilder();
  }

  /**
   * Creates a builder tied to a parent builder, used when this message is edited as a nested
   * field.
   */
  @Override
  protected PlayRequestBuilder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    return new PlayRequestBuilder(parent);
  }

  /**
   * Returns a new builder pre-filled with this message's values; the message itself is left
   * unchanged.
   */
  @Override
  public PlayRequestBuilder toBuilder()
  {
    return newBuilder(this);
  }

  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * Writes the fields in the same order and under the same conditions as getSerializedSize, so the
   * two methods must be changed together.
   */
  @Override
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // The result is discarded; the call only makes sure the sizes are computed and memoized before
    // any bytes are written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1)
      output.writeUInt64(1, this.currentTime_);
    if ((this.bitField0_ & 0x2) == 2)
      output.writeBytes(2, getPlayIdBytes());
    if ((this.bitField0_ & 0x4) == 4)
      output.writeBytes(3, getAppIdBytes());
    if ((this.bitField0_ & 0x8) == 8)
      output.writeBytes(4, getVidBytes());
    if ((this.bitField0_ & 0x10) == 16)
      output.writeBytes(5, getPushIdBytes());
    // Each props element is written as its own field-6 entry, in list order.
    for (int i = 0; i < this.props_.size(); i++)
      output.writeMessage(6, this.props_.get(i));
    for (int i = 0; i < this.actions_.size(); i++)
      output.writeMessage(7, this.actions_.get(i));
    if ((this.bitField0_ & 0x20) == 32)
      output.writeBytes(8, getStartIdBytes());
    if ((this.bitField0_ & 0x40) == 64)
      output.writeBytes(9, getWidgetIdBytes());
    if ((this.bitField0_ & 0x80) == 128)
      output.writeBytes(10, getCidBytes());
    if ((this.bitField0_ & 0x100) == 256)
      output.writeBytes(11, getUrlBytes());
    if ((this.bitField0_ & 0x200) == 512)
      output.writeBytes(12, getMmsidBytes());
    if ((this.bitField0_ & 0x400) == 1024)
      output.writeBytes(13, getPidBytes());
    if ((this.bitField0_ & 0x800) == 2048)
      output.writeUInt32(14, this.length_);
    if ((this.bitField0_ & 0x1000) == 4096)
      output.writeBytes(15, getTypeBytes());
    if ((this.bitField0_ & 0x2000) == 8192)
      output.writeBytes(16, getStreamBytes());
    if ((this.bitField0_ & 0x4000) == 16384)
      output.writeBytes(17, getFromBytes());
    for (int i = 0; i < this.ads_.size(); i++)
      output.writeMessage(18, this.ads_.get(i));
    if ((this.bitField0_ & 0x8000) == 32768)
      output.writeBytes(19, getHardwareTypeBytes());
    // Unknown fields are written after all known fields, whatever position they had in the
    // original input.
    getUnknownFields().writeTo(output);
  }
}
