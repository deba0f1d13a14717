package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;

public final class PlayRequestProto
{
  static Descriptors$Descriptor playRequestDescriptor;
  static GeneratedMessage$FieldAccessorTable playRequestFieldAccessorTable;
  static Descriptors$FileDescriptor fileDescriptor;

  public static Descriptors$FileDescriptor getFileDescriptor()
  {
    return fileDescriptor;
  }

  static
  {
    // Serialized PlayRequest.proto, which depends on CommonMsg.proto
    String[] descriptorData = { "\n\u0011PlayRequest.proto\u0012\u0003msg\u001a\u000fCommonMsg.proto\"\u0080\u0003\n\u000bPlayRequest\u0012\u0014\n\fcurrent_time\u0018\u0001 \u0002(\u0004\u0012\u000f\n\u0007play_id\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006app_id\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003vid\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007push_id\u0018\u0005 \u0001(\t\u0012&\n\u0005props\u0018\u0006 \u0003(\u000b2\u0017.msg.CommonMsg.Property\u0012&\n\u0007actions\u0018\u0007 \u0003(\u000b2\u0015.msg.CommonMsg.Action\u0012\u0010\n\bstart_id\u0018\b \u0001(\t\u0012\u0011\n\twidget_id\u0018\t \u0001(\t\u0012\u000b\n\u0003cid\u0018\n \u0001(\t\u0012\u000b\n\u0003url\u0018\u000b \u0001(\t\u0012\r\n\u0005mmsid\u0018\f \u0001(\t\u0012\u000b\n\u0003pid\u0018\r \u0001(\t\u0012\u000e\n\u0006length\u0018\u000e \u0001(\r\u0012\f\n\u0004type\u0018\u000f \u0001(\t\u0012\u000e\n\u0006stream\u0018\u0010 \u0001(\t\u0012\f\n\u0004from\u0018\u0011 \u0001(\t\u0012\u001e\n\u0003ads\u0018\u0012 \u0003(\u000b2\u0011.msg.CommonM",
        "sg.Ad\u0012\u0015\n\rhardware_type\u0018\u0013 \u0001(\tB.\n\u001acom.letv.tracker.msg.protoB\u0010PlayRequestProto" };

    PlayRequestDescriptorAssigner assigner = new PlayRequestDescriptorAssigner();
    Descriptors$FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors$FileDescriptor[] { CommonMsgProto.getDescriptor() }, assigner);
  }
}
