/*
 * Decodes an incoming chat-protocol packet into header fields and an optional JSON body, and makes
 * it Parcelable. setByte copies fixed slices of the raw array into the shared arrays from
 * SocketResponseBytes.getSocketChatBytes, which uses keys 0 to 5 and then 10 and 11. It converts
 * those slices with ByteConvert and parses any body found after the 24-byte header. Parceling
 * carries only the raw bytes; XResponseCreator calls the Parcel constructor, which decodes them
 * again.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.ByteConvert;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XResponse implements Parcelable {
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
     * Last raw packet given to setByte or setBuffer, and the only thing written to a Parcel.
     */
    private byte[] buffer;

    /**
     * A null array in the parcel skips decoding, leaving every field at its default.
     */
    XResponse(Parcel source) {
        buffer = source.createByteArray();
        if (buffer != null) {
            setByte(buffer);
        }
    }
    
    public XResponse() {
        super();
    }
    
    /**
     * 根据字节流 设置 params
     */
    public void setByte(byte[] res) {
        // res needs at least 24 bytes; the unchecked copies below read up to index 23 and throw on
        // shorter input.
        buffer = res;
        
     // 解码数据
        Map<Integer, byte[]> bytes = SocketResponseBytes.getSocketChatBytes();
        bytes.get(0)[0] = res[0];
        bytes.get(0)[1] = res[1];

        bytes.get(1)[0] = res[2];
        bytes.get(1)[1] = res[3];

        bytes.get(2)[0] = res[4];
        bytes.get(2)[1] = res[5];
        bytes.get(2)[2] = res[6];
        bytes.get(2)[3] = res[7];

        bytes.get(3)[0] = res[8];
        bytes.get(3)[1] = res[9];
        bytes.get(3)[2] = res[10];
        bytes.get(3)[3] = res[11];

        bytes.get(4)[0] = res[12];
        bytes.get(4)[1] = res[13];
        bytes.get(4)[2] = res[14];
        bytes.get(4)[3] = res[15];

        bytes.get(5)[0] = res[16];
        bytes.get(5)[1] = res[17];
        bytes.get(5)[2] = res[18];
        bytes.get(5)[3] = res[19];

        // The reserve fields sit at offsets 20 and 22, right after sequence.
        bytes.get(10)[0] = res[20];
        bytes.get(10)[1] = res[21];

        bytes.get(11)[0] = res[22];
        bytes.get(11)[1] = res[23];

        setCmd(ByteConvert.bytesToShort(bytes.get(0)));
        setFlag(ByteConvert.bytesToShort(bytes.get(1)));
        setLen(ByteConvert.bytesToInt(bytes.get(2)));
        setFrom(ByteConvert.bytesToInt(bytes.get(3)));
        setTo(ByteConvert.bytesToInt(bytes.get(4)));
        setSequence(ByteConvert.bytesToInt(bytes.get(5)));
        setReserve1(ByteConvert.bytesToShort(bytes.get(10)));
        setReserve2(ByteConvert.bytesToShort(bytes.get(11)));
        
        JSONObject xbody = null;
        // Body parsing needs 0 < len <= res.length - 24. A 50-byte array with len 26 reads bytes
        // 24 to 49, while len 27 leaves params null.
        if(getLen() > 0 && getLen() <= res.length - 24){
            byte[] body = new byte[getLen()]; //包体byte
            System.arraycopy(res, 24, body, 0, getLen());

            String bodystr = new String(body);
            try {
                xbody = new JSONObject(bodystr);
            }
            catch(JSONException e) {
                LogGloble.exceptionPrint(e);
            }
        }
        setParams(xbody);
        
        LogGloble.i("info",
          "response" + toString());
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Stores the bytes without decoding them, so the fields still reflect the previous setByte
     * call.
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

    @Override
    public String toString() {
        return "XResponse{" +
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only buffer is written, so values set through the setters without a setByte call do not
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeByteArray(buffer);
    }
    
    public static final Parcelable.Creator<XResponse> CREATOR = new XResponseCreator();
}
