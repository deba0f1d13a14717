package com.letv.bigstar.platform.lib.utils;

/**
 * 数值与字节数组互转（网络字节序，高位在前），用于聊天 Socket 包头
 */
public class ByteConvert {

	public static byte[] shortToBytes(short n) {
		return new byte[] { (byte) (n >> 8), (byte) n };
	}

	public static byte[] intToBytes(int n) {
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++) {
			b[i] = (byte) (n >> (8 * (3 - i)));
		}
		return b;
	}

	public static byte[] longToBytes(long n) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (n >> (8 * (7 - i)));
		}
		return b;
	}

	public static short bytesToShort(byte[] b) {
		return (short) (((b[0] & 0xff) << 8) | (b[1] & 0xff));
	}

	public static int bytesToInt(byte[] b) {
		int n = 0;
		for (int i = 0; i < 4; i++) {
			n = (n << 8) | (b[i] & 0xff);
		}
		return n;
	}

	public static long bytesToLong(byte[] b) {
		long n = 0;
		for (int i = 0; i < 8; i++) {
			n = (n << 8) | (b[i] & 0xff);
		}
		return n;
	}

	/**
	 * 合并两个字节数组
	 */
	public static byte[] byteMerger(byte[] first, byte[] second) {
		byte[] merged = new byte[first.length + second.length];
		System.arraycopy(first, 0, merged, 0, first.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}
}
