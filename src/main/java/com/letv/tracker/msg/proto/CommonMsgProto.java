package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class CommonMsgProto {
    static Descriptor actionDescriptor;
    static FieldAccessorTable actionFieldAccessorTable;
    static Descriptor adDescriptor;
    static FieldAccessorTable adFieldAccessorTable;
    static Descriptor commonMsgDescriptor;
    static FieldAccessorTable commonMsgFieldAccessorTable;
    static FileDescriptor descriptor;
    static Descriptor propertyDescriptor;
    static FieldAccessorTable propertyFieldAccessorTable;
    static Descriptor simCardDescriptor;
    static FieldAccessorTable simCardFieldAccessorTable;
    static Descriptor summaryDescriptor;
    static FieldAccessorTable summaryFieldAccessorTable;
    static Descriptor versionDescriptor;
    static FieldAccessorTable versionFieldAccessorTable;

    static {
        FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000fCommonMsg.proto\u0012\u0003msg\"\u00b6\u0004\n\tCommonMsg\u001a\u007f\n\u0007SimCard\u0012\u000e\n\u0006number\u0018\u0001 \u0001(\t\u0012\u0018\n\u0010carrier_operator\u0018\u0002 \u0001(\t\u0012\u0014\n\fnetwork_type\u0018\u0003 \u0001(\t\u0012\f\n\u0004imei\u0018\u0004 \u0001(\t\u0012&\n\u0005props\u0018\u0005 \u0003(\u000b2\u0017.msg.CommonMsg.Property\u001aV\n\u0007Version\u0012\r\n\u0005major\u0018\u0001 \u0001(\r\u0012\r\n\u0005minor\u0018\u0002 \u0001(\r\u0012\r\n\u0005patch\u0018\u0003 \u0001(\r\u0012\r\n\u0005build\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007version\u0018\u0005 \u0001(\t\u001aD\n\u0007Summary\u0012\u0010\n\btime_key\u0018\u0001 \u0002(\t\u0012'\n\u0006values\u0018\u0002 \u0003(\u000b2\u0017.msg.CommonMsg.Property\u001aL\n\bProperty\u0012\u000b\n\u0003key\u0018\u0001 \u0002(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t\u0012\u0010\n\bintValue\u0018\u0003 \u0001(\r\u0012\u0012\n\nfloatValue\u0018\u0004 \u0001(", "\u0002\u001ao\n\u0006Action\u0012\u0014\n\fcurrent_time\u0018\u0001 \u0002(\u0004\u0012\u0013\n\u000baction_name\u0018\u0002 \u0002(\t\u0012\u0012\n\naction_des\u0018\u0003 \u0001(\t\u0012&\n\u0005props\u0018\u0004 \u0003(\u000b2\u0017.msg.CommonMsg.Property\u001aK\n\u0002Ad\u0012\r\n\u0005ad_id\u0018\u0001 \u0002(\t\u0012\u000e\n\u0006ad_len\u0018\u0002 \u0001(\r\u0012&\n\u0005props\u0018\u0003 \u0003(\u000b2\u0017.msg.CommonMsg.PropertyB,\n\u001acom.letv.tracker.msg.protoB\u000eCommonMsgProto"}, new FileDescriptor[0], new DescriptorAssigner6());
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
