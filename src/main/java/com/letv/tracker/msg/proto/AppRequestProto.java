/*
 * Holds the schema for the app request message: the file descriptor, the message descriptor and
 * the reflection table that AppRequestProto$AppRequest reads. The file descriptor is built once,
 * when the class is first loaded, from an embedded serialized descriptor and the CommonMsgProto
 * file descriptor as its one dependency. The assigner is called back with the built file.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;

public final class AppRequestProto {
  static Descriptors$Descriptor
    descriptor;
  static GeneratedMessage$FieldAccessorTable
    fieldAccessorTable;

  public static Descriptors$FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }

  static Descriptors$FileDescriptor fileDescriptor;

  static {
    // The serialized descriptor is kept exactly as written, split into string pieces, because
    // internalBuildGeneratedFileFrom parses it byte for byte.
    String[] descriptorData = {
      "\n\020AppRequest.proto\022\003msg\032\017CommonMsg.proto" +
      "\"\374\001\n\nAppRequest\022\024\n\014current_time\030\001 \002(\004\022\016\n\006" +
      "app_id\030\002 \002(\t\022+\n\013app_version\030\003 \001(\0132\026.msg." +
      "CommonMsg.Version\022\017\n\007user_id\030\004 \001(\t\022&\n\005pro" +
      "ps\030\005 \003(\0132\027.msg.CommonMsg.Property\022&\n\007acti" +
      "ons\030\006 \003(\0132\025.msg.CommonMsg.Action\022\020\n\010star" +
      "t_id\030\007 \001(\t\022\021\n\tapp_store\030\010 \001(\t\022\025\n\rhardware_type\030\t \001(\tB-\n\032com.letv.tracker.msg.protoB\017AppRequestProto"
    };
    AppRequestDescriptorAssigner assigner = new AppRequestDescriptorAssigner();
    Descriptors$FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors$FileDescriptor[] {
          com.letv.tracker.msg.proto.CommonMsgProto.getDescriptor(),
        }, assigner);
  }
}
