package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;

public final class BatchRequestProto {

    static Descriptors$Descriptor descriptor;
    static GeneratedMessage$FieldAccessorTable fieldAccessorTable;
    static Descriptors$FileDescriptor fileDescriptor;

    static {
        String[] fileData = {"\n\u0012BatchRequest.proto\u0012\u0003msg\u001a\u0010AppRequest.proto\u001a\u0012EventRequest.proto\u001a\u0011PlayRequest.proto\u001a\u0013WidgetRequest.proto\u001a\u000fCommonMsg.proto\"\u0081\u0001\n\fBatchRequest\u0012\u0014\n\fcurrent_time\u0018\u0001 \u0002(\u0004\u0012\u0010\n\bstart_id\u0018\u0002 \u0001(\t\u0012!\n\u0006events\u0018\u0003 \u0003(\u000b2\u0011.msg.EventRequest\u0012&\n\u0005props\u0018\u0004 \u0003(\u000b2\u0017.msg.CommonMsg.PropertyB/\n\u001acom.letv.tracker.msg.protoB\u0011BatchRequestProto"};
        DescriptorAssigner5 assigner = new DescriptorAssigner5();
        Descriptors$FileDescriptor[] dependencies = new Descriptors$FileDescriptor[5];
        dependencies[0] = AppRequestProto.getDescriptor();
        dependencies[1] = EventRequestProto.getFileDescriptor();
        dependencies[2] = PlayRequestProto.getFileDescriptor();
        dependencies[3] = WidgetRequestProto.getFileDescriptor();
        dependencies[4] = CommonMsgProto.getDescriptor();
        Descriptors$FileDescriptor.internalBuildGeneratedFileFrom(fileData, dependencies, assigner);
    }

    public static Descriptors$FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
