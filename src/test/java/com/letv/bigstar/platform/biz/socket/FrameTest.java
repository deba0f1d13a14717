/*
 * Round-trips both frame formats. SocketRequest and SocketResponse use a 40-byte header and
 * XRequest and XResponse a 24-byte header, each followed by len bytes of JSON. The values are
 * chosen at edges: negative shorts, a long beyond 32 bits, an int beyond 16 bits and a non-ASCII
 * string. A wrong byte order or sign handling would therefore show up. asRead gives each response
 * what a socket reader would hand it.
 */
package com.letv.bigstar.platform.biz.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.letv.bigstar.platform.biz.model.protocol.SocketRequest;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.platform.biz.model.protocol.XRequest;
import com.letv.bigstar.platform.biz.model.protocol.XResponse;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two frame formats, written by the requests and read back by the responses. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /** A reader hands over its whole 1024-byte buffer: the header's len bounds the body. */
    private static byte[] asRead(byte[] frame) {
        // Filler after the frame, so only the header's len can mark where the body ends.
        byte[] buffer = new byte[1024];
        Arrays.fill(buffer, (byte) '}');
        System.arraycopy(frame, 0, buffer, 0, frame.length);
        return buffer;
    }

    @Test
    public void countFrameHas40ByteHeaderInNetworkOrder() throws Exception {
        JSONObject params = new JSONObject().put("resId", "直播7").put("likeCount", 3L);
        SocketRequest request = new SocketRequest();
        request.setCmd((short) 7);
        request.setFlag((short) -1);
        request.setLen(params.toString().getBytes().length);
        // 1L << 40 survives only if more than 32 bits of from are carried.
        request.setFrom(1L << 40);
        request.setTo(-2L);
        // 70000 is beyond the short range, so sequence must be carried as a wider field.
        request.setSequence(70000);
        request.setMid((short) 3);
        request.setVersion((short) 2);
        request.setRsv1(5);
        request.setRsv2(-6);
        request.setParams(params);
        byte[] frame = request.getByte();

        // The frame is the header plus exactly len body bytes.
        assertEquals(40 + request.getLen(), frame.length);
        // Big-endian: cmd 7 gives bytes 0, 7, and flag -1 gives two 0xFF bytes, which read as -1,
        // -1.
        assertArrayEquals(new byte[] {0, 7, -1, -1}, Arrays.copyOf(frame, 4));

        SocketResponse response = new SocketResponse();
        response.setByte(asRead(frame));
        assertEquals(7, response.getCmd());
        assertEquals(-1, response.getFlag());
        assertEquals(1L << 40, response.getFrom());
        assertEquals(-2L, response.getTo());
        assertEquals(70000, response.getSequence());
        assertEquals(3, response.getMid());
        assertEquals(2, response.getVersion());
        assertEquals(5, response.getRsv1());
        assertEquals(-6, response.getRsv2());
        // The non-ASCII value checks that the body is decoded with the same encoding its len was
        // measured in.
        assertEquals("直播7", response.getParams().getString("resId"));
        assertEquals(3L, response.getParams().getLong("likeCount"));
    }

    @Test
    public void chatFrameHas24ByteHeaderAndMayBeHeaderOnly() throws Exception {
        XRequest ping = new XRequest();
        ping.setCmd((short) 1);
        // With no params and len left unset, a ping is exactly the 24-byte header, and the
        // response then has null params.
        assertEquals(24, ping.getByte().length);
        XResponse pong = new XResponse();
        pong.setByte(asRead(ping.getByte()));
        assertEquals(1, pong.getCmd());
        assertNull(pong.getParams());

        JSONObject params = new JSONObject().put("roomId", 12).put("token", "t");
        XRequest join = new XRequest();
        join.setCmd((short) 261);
        join.setLen(params.toString().getBytes().length);
        join.setFrom(-3);
        // 65536 needs more than 16 bits, so to must be carried as a wider field.
        join.setTo(65536);
        join.setSequence(4);
        join.setReserve1((short) 1);
        join.setReserve2((short) -1);
        join.setParams(params);
        byte[] frame = join.getByte();
        assertEquals(24 + join.getLen(), frame.length);
        // cmd 261 is 0x0105, so the first two bytes are 1, 5.
        assertArrayEquals(new byte[] {1, 5}, Arrays.copyOf(frame, 2));

        XResponse response = new XResponse();
        response.setByte(asRead(frame));
        assertEquals(261, response.getCmd());
        assertEquals(-3, response.getFrom());
        assertEquals(65536, response.getTo());
        assertEquals(4, response.getSequence());
        assertEquals(1, response.getReserve1());
        assertEquals(-1, response.getReserve2());
        assertEquals(12, response.getParams().getInt("roomId"));
        assertEquals("t", response.getParams().getString("token"));
    }
}
