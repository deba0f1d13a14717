/*
 * Owns the file-level descriptor for the event request message. It also owns the message
 * descriptor and field accessor table that EventRequestProto$EventRequest reads for getDescriptor
 * and for reflection. All three static fields stay null until the static block has run the
 * descriptor builder.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;

@SuppressWarnings("all")
public final class EventRequestProto {

  static Descriptors$Descriptor descriptor;
  static GeneratedMessage$FieldAccessorTable fieldAccessorTable;
  static Descriptors$FileDescriptor fileDescriptor;

  public static Descriptors$FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  // Builds the descriptor of EventRequest.proto; the assigner fills in the static fields above.
  static {
    // The serialized descriptor is split across string literals and passed on unchanged.
    String[] descriptorData = {"\n\022EventRequest.proto\022\003msg\032\017CommonMsg.prot"
        + "o\"\313\001\n\014EventRequest\022\024\n\014current_time\030\001 \002(\004\022"
        + "\016\n\006app_id\030\002 \002(\t\022\020\n\010event_id\030\003 \001(\t\022\017\n\007pus"
        + "h_id\030\004 \001(\t\022&\n\005props\030\005 \003(\0132\027.msg.CommonMs"
        + "g.Property\022\020\n\010start_id\030\006 \001(\t\022\021\n\twidget_i"
        + "d\030\007 \001(\t\022\016\n\006result\030\010 \001(\t\022\025\n\rhardware_typ"
        + "e\030\t \001(\tB/\n\032com.letv.tracker.msg.protoB\021Ev"
        + "entRequestProto"};
    DescriptorAssigner assigner = new DescriptorAssigner();
    // CommonMsgProto's descriptor is passed as a dependency because the props field uses its
    // Property message type, so that file must build first.
    Descriptors$FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors$FileDescriptor[] {CommonMsgProto.getDescriptor(), }, assigner);
  }
}
