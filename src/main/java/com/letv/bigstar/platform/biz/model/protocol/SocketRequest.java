/*
 * Builds the outgoing byte form of a like-protocol request: callers fill the header fields and an
 * optional JSON body through the setters, then call getByte to get one byte array. The header is
 * written in declaration order, cmd through rsv2, followed by the body text. SocketResponse
 * decodes replies against the same field order with a 40-byte header. No field is derived from
 * another, so len, sequence and the rest go out exactly as set.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import com.letv.bigstar.platform.lib.utils.ByteConvert;

import org.json.JSONObject;

public class SocketRequest {
    private short cmd;
    private short flag;
    private int len;
    private long from;
    private long to;
    private int sequence;
    private short mid;
    private short version;
    private int rsv1;
    private int rsv2;
    /**
     * Packet body; when it is null or holds no keys, getByte emits the header alone.
     */
    private JSONObject params;

    /**
     * 根据包体 JSONObject params 转换 byte
     */
    public byte[] getByte(){
        byte[] cmd2 = ByteConvert.shortToBytes(cmd);
        byte[] flag2 = ByteConvert.shortToBytes(flag);
        byte[] len2 = ByteConvert.intToBytes(len);
        byte[] from2 = ByteConvert.longToBytes(from);
        byte[] to2 = ByteConvert.longToBytes(to);
        byte[] sequence2 = ByteConvert.intToBytes(sequence);
        byte[] mid2 = ByteConvert.shortToBytes(mid);
        byte[] version2 = ByteConvert.shortToBytes(version);
        byte[] rsv1_2 = ByteConvert.intToBytes(rsv1);
        byte[] rsv2_2 = ByteConvert.intToBytes(rsv2);

        // Fields are appended in a fixed order that the receiver relies on; moving or dropping a
        // merge shifts the offset of every later field.
        byte[] buffer = ByteConvert.byteMerger(cmd2, flag2);
        buffer = ByteConvert.byteMerger(buffer, len2);
        buffer = ByteConvert.byteMerger(buffer, from2);
        buffer = ByteConvert.byteMerger(buffer, to2);
        buffer = ByteConvert.byteMerger(buffer, sequence2);
        buffer = ByteConvert.byteMerger(buffer, mid2);
        buffer = ByteConvert.byteMerger(buffer, version2);
        buffer = ByteConvert.byteMerger(buffer, rsv1_2);
        buffer = ByteConvert.byteMerger(buffer, rsv2_2);

        // An empty JSONObject is skipped as well as null, so setParams(new JSONObject()) yields
        // the same bytes as having no body at all.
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

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public short getMid() {
        return mid;
    }

    public void setMid(short mid) {
        this.mid = mid;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public int getRsv1() {
        return rsv1;
    }

    public void setRsv1(int rsv1) {
        this.rsv1 = rsv1;
    }

    public int getRsv2() {
        return rsv2;
    }

    public void setRsv2(int rsv2) {
        this.rsv2 = rsv2;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * Lists every header field and the body for logging; it says nothing about the byte layout.
     */
    @Override
    public String toString() {
        return "SocketRequest{" +
          "cmd=" + cmd +
          ", flag=" + flag +
          ", len=" + len +
          ", from=" + from +
          ", to=" + to +
          ", sequence=" + sequence +
          ", mid=" + mid +
          ", version=" + version +
          ", rsv1=" + rsv1 +
          ", rsv2=" + rsv2 +
          ", params=" + params +
          '}';
    }
}
