/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex, two characters
 * per byte; a null input throws NullPointerException.
 */
package com.letv.component.login.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    
    public static String md5(String input) {
        String result = "";
        try {
            // A missing MD5 algorithm is rethrown unchecked, while an encoding failure is only
            // printed and the method returns "".
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(input.getBytes("utf-8"));
            result = toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
        
    }

    private static String toHex(byte[] input) {
        StringBuilder sb = new StringBuilder();
        for (byte b : input) {
            int v = b;
            // Java bytes are signed, so 0xF0 arrives as -16 and adding 256 gives 240, printed
            // "f0"; values below 16 get a leading zero, so 10 becomes "0a".
            if (v < 0) {
                v += 256;
            }
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

}
