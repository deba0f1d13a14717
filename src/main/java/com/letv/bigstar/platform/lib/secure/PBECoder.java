package com.letv.bigstar.platform.lib.secure;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 口令加密: the text is encrypted with AES-256 (CBC) under a key derived from the password and the
 * salt string by PBKDF2 (HMAC-SHA1, which every supported Android version has), and kept as Base64
 * of a random 16-byte IV followed by the ciphertext.
 */
public class PBECoder {

	private static final String KEY_ALGORITHM = "PBKDF2WithHmacSHA1";

	private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

	private static final int ITERATION_COUNT = 10000;

	private static final int KEY_LENGTH = 256;

	private static final int IV_LENGTH = 16;

	public static String encrypt(String data, String password, String salt) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		byte[] result = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(data.getBytes("UTF-8"));
		byte[] stored = Arrays.copyOf(iv, IV_LENGTH + result.length);
		System.arraycopy(result, 0, stored, IV_LENGTH, result.length);
		return Base64.encodeToString(stored, Base64.NO_WRAP);
	}

	public static String decrypt(String data, String password, String salt) throws Exception {
		byte[] stored = Base64.decode(data, Base64.NO_WRAP);
		Cipher cipher = cipher(Cipher.DECRYPT_MODE, password, salt, Arrays.copyOf(stored, IV_LENGTH));
		return new String(cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH), "UTF-8");
	}

	private static Cipher cipher(int mode, String password, String salt, byte[] iv) throws Exception {
		byte[] key = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(new PBEKeySpec(
				password.toCharArray(), salt.getBytes("UTF-8"), ITERATION_COUNT, KEY_LENGTH)).getEncoded();
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
