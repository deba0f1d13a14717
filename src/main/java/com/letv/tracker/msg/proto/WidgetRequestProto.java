/*
 * Builds, once at class load, the protobuf file descriptor for the widget request type from
 * serialized descriptor data, with CommonMsgProto's descriptor as its dependency. The message
 * class reads the descriptor and field-accessor table stored here for reflection and accessor
 * setup.
 */
package com.letv.tracker.msg.proto;

public final class WidgetRequestProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static  com.google.protobuf.Descriptors.Descriptor internal_static_msg_WidgetRequest_descriptor;
  static  com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_msg_WidgetRequest_fieldAccessorTable;
  static {
    String[] descriptorData = {
      "\n\023WidgetRequest.proto\022\003msg\032\017CommonMsg.pr" +
      "oto\"\231\001\n\rWidgetRequest\022\024\n\014current_time\030\001 " +
      "\002(\004\022\021\n\twidget_id\030\002 \002(\t\022\020\n\010start_id\030\003 \001(\t" +
      "\022\016\n\006app_id\030\004 \001(\t\022&\n\005props\030\005 \003(\0132\027.msg.Co" +
      "mmonMsg.Property\022\025\n\rhardware_type\030\006 \001(\tB" +
      "0\n\032com.letv.tracker.msg.protoB\022WidgetReq" +
      "uestProto"
    };
    // the assigner fills in the descriptor fields of this class
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
            assigner = new DescriptorAssigner4();
    // CommonMsgProto.getDescriptor() must already be built, because the widget request refers to
    // its Property type; the descriptor fields stay null until this static block finishes.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new com.google.protobuf.Descriptors.FileDescriptor[] {
        CommonMsgProto.getDescriptor()
      }, assigner);
  }
  
}
