/*
 * Serializes a request in the chat-style protocol. Its header uses 4-byte from and to values and
 * two short reserve fields in place of the mid, version and rsv fields of SocketRequest. Callers
 * set fields through the setters and call getByte; the header goes out in declaration order,
 * followed by the JSON body text. XResponse reads replies using a 24-byte header in that same
 * order.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import com.letv.bigstar.platform.lib.utils.ByteConvert;

import org.json.JSONObject;

public class XRequest {
    private short cmd;
    private short flag;
    private int len;
    private int from;
    private int to;
    private int sequence;
    private short reserve1;
    private short reserve2;
    private JSONObject params;

    /**
     * 根据包体 JSONObject params 转换 byte
     */
    public byte[] getByte(){
        byte[] cmd2 = ByteConvert.shortToBytes(cmd);
        byte[] flag2 = ByteConvert.shortToBytes(flag);
        byte[] len2 = ByteConvert.intToBytes(len);
        // from and to are ints here, so ids beyond the int range cannot be carried by this
        // protocol.
        byte[] from2 = ByteConvert.intToBytes(from);
        byte[] to2 = ByteConvert.intToBytes(to);
        byte[] sequence2 = ByteConvert.intToBytes(sequence);
        byte[] reserve1_2 = ByteConvert.shortToBytes(reserve1);
        byte[] reserve2_2 = ByteConvert.shortToBytes(reserve2);

        // Merge order defines the wire offsets: cmd must stay first and reserve2 last before the
        // body.
        byte[] buffer = ByteConvert.byteMerger(cmd2, flag2);
        buffer = ByteConvert.byteMerger(buffer, len2);
        buffer = ByteConvert.byteMerger(buffer, from2);
        buffer = ByteConvert.byteMerger(buffer, to2);
        buffer = ByteConvert.byteMerger(buffer, sequence2);
        buffer = ByteConvert.byteMerger(buffer, reserve1_2);
        buffer = ByteConvert.byteMerger(buffer, reserve2_2);

        // Null or key-less params add no body bytes; len is written as stored and is not derived
        // from the body.
        if( (params != null) && (params.length() != 0) ) {
            //把包体合并进去
            byte[] params2 = params.toString().getBytes();
            buffer = ByteConvert.byteMerger(buffer, params2);
        }
        return buffer;
    }

    public short getCmd() {
        return cmd;
    }

    public void setCmd(short cmd) {
        this.cmd = cmd;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public short getReserve1() {
        return reserve1;
    }

    public void setReserve1(short reserve1) {
        this.reserve1 = reserve1;
    }

    public short getReserve2() {
        return reserve2;
    }

    public void setReserve2(short reserve2) {
        this.reserve2 = reserve2;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * Logging view of the fields; it is unrelated to the byte layout.
     */
    @Override
    public String toString() {
        return "XRequest{" +
          "cmd=" + cmd +
          ", flag=" + flag +
          ", len=" + len +
          ", from=" + from +
          ", to=" + to +
          ", sequence=" + sequence +
          ", reserve1=" + reserve1 +
          ", reserve2=" + reserve2 +
          ", params=" + params +
          '}';
    }
}
