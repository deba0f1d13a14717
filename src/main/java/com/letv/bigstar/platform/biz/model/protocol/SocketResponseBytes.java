/*
 * Keeps two lazily built maps of scratch byte arrays, one per protocol, with each array sized to a
 * header field so decoders can copy raw bytes into it before conversion. getSocketLikeBytes serves
 * the 40-byte header read by SocketResponse, and getSocketChatBytes serves the 24-byte header read
 * by XResponse. The maps are static and handed out directly, so every decode of a protocol writes
 * into the same arrays. The clear methods drop a map so that the next getter call builds a fresh
 * one.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import java.util.HashMap;
import java.util.Map;

public class SocketResponseBytes {
    /**
     * Chat layout, keyed 0 to 5 plus 10 and 11; keys 6 to 9 are never present, so a lookup for
     * them returns null.
     */
    private static Map<Integer, byte[]> socketChatHeaderBytes;
    private static Map<Integer, byte[]> socketLikeHeaderBytes;

    /**
     * Empties and then nulls the chat map; a caller still holding the old reference sees an empty
     * map whose get calls return null.
     */
    public static void clearChatData() {
        if (socketChatHeaderBytes != null) {
            socketChatHeaderBytes.clear();
            socketChatHeaderBytes = null;
        }
    }
    public static void clearLikeData() {
        if (socketLikeHeaderBytes != null) {
            socketLikeHeaderBytes.clear();
            socketLikeHeaderBytes = null;
        }
    }

    public static Map<Integer, byte[]> getSocketChatBytes(){
        if(socketChatHeaderBytes == null) {
            socketChatHeaderBytes = new HashMap<Integer, byte[]>();

            byte[] bytes0 = new byte[2]; //cmd
            socketChatHeaderBytes.put(0, bytes0);

            byte[] bytes1 = new byte[2]; //flag
            socketChatHeaderBytes.put(1, bytes1);

            byte[] bytes2 = new byte[4]; //len 包体(body)长度
            socketChatHeaderBytes.put(2, bytes2);

            // from and to are 4 bytes in this layout, against 8 in the like layout.
            byte[] bytes3 = new byte[4]; //from
            socketChatHeaderBytes.put(3, bytes3);

            byte[] bytes4 = new byte[4]; //to
            socketChatHeaderBytes.put(4, bytes4);

            byte[] bytes5 = new byte[4]; //sequence
            socketChatHeaderBytes.put(5, bytes5);

            byte[] bytes10 = new byte[2]; //reserve1
            socketChatHeaderBytes.put(10, bytes10);

            byte[] bytes11 = new byte[2]; //reserve2
            socketChatHeaderBytes.put(11, bytes11);
        }

        return socketChatHeaderBytes;
    }

    public static Map<Integer, byte[]> getSocketLikeBytes(){
        if(socketLikeHeaderBytes == null) {
            socketLikeHeaderBytes = new HashMap<Integer, byte[]>();

            byte[] bytes0 = new byte[2]; //cmd
            socketLikeHeaderBytes.put(0, bytes0);

            byte[] bytes1 = new byte[2]; //flag
            socketLikeHeaderBytes.put(1, bytes1);

            byte[] bytes2 = new byte[4]; //len 包体(body)长度
            socketLikeHeaderBytes.put(2, bytes2);

            byte[] bytes3 = new byte[8]; //from
            socketLikeHeaderBytes.put(3, bytes3);

            byte[] bytes4 = new byte[8]; //to
            socketLikeHeaderBytes.put(4, bytes4);

            byte[] bytes5 = new byte[4]; //sequence
            socketLikeHeaderBytes.put(5, bytes5);

            byte[] bytes6 = new byte[2]; //mid
            socketLikeHeaderBytes.put(6, bytes6);

            byte[] bytes7 = new byte[2]; //version
            socketLikeHeaderBytes.put(7, bytes7);

            byte[] bytes8 = new byte[4]; //rsv1
            socketLikeHeaderBytes.put(8, bytes8);

            byte[] bytes9 = new byte[4]; //rsv2
            socketLikeHeaderBytes.put(9, bytes9);
        }

        return socketLikeHeaderBytes;
    }

}
