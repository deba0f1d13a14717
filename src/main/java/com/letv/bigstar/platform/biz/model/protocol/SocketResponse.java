/*
 * Decodes an incoming like-protocol packet into typed header fields and an optional JSON body, and
 * lets the decoded packet travel between Android components as a Parcelable. setByte copies fixed
 * offsets of the raw array into shared scratch arrays from SocketResponseBytes.getSocketLikeBytes
 * and converts each slice with ByteConvert. It then parses the body that follows the 40-byte
 * header. Only the raw buffer is parceled, and the receiving side rebuilds every field by running
 * setByte again through SocketResponseCreator.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.ByteConvert;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * x点赞内收为Socket子协议
 */
public class SocketResponse implements Parcelable {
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
    private JSONObject params;
    
    /**
     * Raw packet last passed to setByte or setBuffer; it is the only state written to a Parcel.
     */
    private byte[] buffer;

    /**
     * Used by SocketResponseCreator; a null array from the parcel leaves all fields at their
     * defaults and params null.
     */
    SocketResponse(Parcel source) {
        buffer = source.createByteArray();
        if (buffer != null) {
            setByte(buffer);
        }
    }
    
    public SocketResponse() {
        super();
    }
    
    /**
     * 根据字节流 设置 params
     */
    public void setByte(byte[] res) {
        // res must hold at least 40 bytes, since the header copies below read up to index 39
        // without a length check; a shorter array throws ArrayIndexOutOfBoundsException.
        buffer = res;
        
     // 解码数据
        Map<Integer, byte[]> bytes = SocketResponseBytes.getSocketLikeBytes();
        bytes.get(0)[0] = res[0];
        bytes.get(0)[1] = res[1];

        bytes.get(1)[0] = res[2];
        bytes.get(1)[1] = res[3];

        bytes.get(2)[0] = res[4];
        bytes.get(2)[1] = res[5];
        bytes.get(2)[2] = res[6];
        bytes.get(2)[3] = res[7];

        // from and to take 8 bytes each, at offsets 8 and 16, matching the long fields that
        // SocketRequest writes.
        bytes.get(3)[0] = res[8];
        bytes.get(3)[1] = res[9];
        bytes.get(3)[2] = res[10];
        bytes.get(3)[3] = res[11];
        bytes.get(3)[4] = res[12];
        bytes.get(3)[5] = res[13];
        bytes.get(3)[6] = res[14];
        bytes.get(3)[7] = res[15];

        bytes.get(4)[0] = res[16];
        bytes.get(4)[1] = res[17];
        bytes.get(4)[2] = res[18];
        bytes.get(4)[3] = res[19];
        bytes.get(4)[4] = res[20];
        bytes.get(4)[5] = res[21];
        bytes.get(4)[6] = res[22];
        bytes.get(4)[7] = res[23];

        bytes.get(5)[0] = res[24];
        bytes.get(5)[1] = res[25];
        bytes.get(5)[2] = res[26];
        bytes.get(5)[3] = res[27];

        bytes.get(6)[0] = res[28];
        bytes.get(6)[1] = res[29];

        bytes.get(7)[0] = res[30];
        bytes.get(7)[1] = res[31];

        bytes.get(8)[0] = res[32];
        bytes.get(8)[1] = res[33];
        bytes.get(8)[2] = res[34];
        bytes.get(8)[3] = res[35];

        bytes.get(9)[0] = res[36];
        bytes.get(9)[1] = res[37];
        bytes.get(9)[2] = res[38];
        bytes.get(9)[3] = res[39];

        setCmd(ByteConvert.bytesToShort(bytes.get(0)));
        setFlag(ByteConvert.bytesToShort(bytes.get(1)));
        setLen(ByteConvert.bytesToInt(bytes.get(2)));
        setFrom(ByteConvert.bytesToLong(bytes.get(3)));
        setTo(ByteConvert.bytesToLong(bytes.get(4)));
        setSequence(ByteConvert.bytesToInt(bytes.get(5)));
        setMid(ByteConvert.bytesToShort(bytes.get(6)));
        setVersion(ByteConvert.bytesToShort(bytes.get(7)));
        setRsv1(ByteConvert.bytesToInt(bytes.get(8)));
        setRsv2(ByteConvert.bytesToInt(bytes.get(9)));
        
        JSONObject xbody = null;
        // The body is parsed only when len is positive and fits after the header. For a 100-byte
        // array, len 60 reads bytes 40 to 99, while len 61 or len 0 leaves params null; any bytes
        // past len are ignored.
        if(getLen() > 0 && getLen() <= res.length - 40){
            byte[] body = new byte[getLen()]; //包体byte
            System.arraycopy(res, 40, body, 0, getLen());

            // Decoded with the platform default charset; malformed JSON is logged and params stays
            // null instead of failing the whole decode.
            String bodystr = new String(body);
            try {
                xbody = new JSONObject(bodystr);
            }
            catch(JSONException e) {
                LogGloble.exceptionPrint(e);
            }
        }
        setParams(xbody);
        
        LogGloble.i("SocketResponse",
          "response" + " : " + toString());
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Replaces the stored bytes without decoding them, so the header fields and params keep their
     * previous values.
     */
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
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

    @Override
    public String toString() {
        return "SocketResponse{" +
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only buffer, so values set through the setters without a setByte call are lost when
     * the object is recreated from the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeByteArray(buffer);
    }
    
    public static final Parcelable.Creator<SocketResponse> CREATOR = new SocketResponseCreator();
}
