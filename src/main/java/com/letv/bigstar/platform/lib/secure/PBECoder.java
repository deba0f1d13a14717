package com.letv.bigstar.platform.lib.secure;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 口令加密 (PBE with MD5 and DES): the text is encrypted with a key made from the password and an
 * 8-byte salt taken from the salt string, and kept as Base64.
 */
public class PBECoder {

	private static final String ALGORITHM = "PBEWithMD5AndDES";

	private static final int ITERATION_COUNT = 100;

	public static String encrypt(String data, String password, String salt) throws Exception {
		byte[] result = doFinal(Cipher.ENCRYPT_MODE, data.getBytes("UTF-8"), password, salt);
		return Base64.encodeToString(result, Base64.NO_WRAP);
	}

	public static String decrypt(String data, String password, String salt) throws Exception {
		byte[] result = doFinal(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP), password, salt);
		return new String(result, "UTF-8");
	}

	private static byte[] doFinal(int mode, byte[] data, String password, String salt) throws Exception {
		SecretKey key = SecretKeyFactory.getInstance(ALGORITHM)
				.generateSecret(new PBEKeySpec(password.toCharArray()));
		byte[] saltBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(salt.getBytes("UTF-8")), 8);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, key, new PBEParameterSpec(saltBytes, ITERATION_COUNT));
		return cipher.doFinal(data);
	}
}
