/*
 * Static helpers for building a block cipher, converting between bytes and hex text, and computing
 * MD5 digests as hex. createCipher only wraps a new SymmetricCipher and passes on its exceptions.
 * hexToBytes parses two characters per byte. toHex, toHexString and md5 each write two lowercase
 * hex digits per byte; they differ in how they treat empty input and in md5 falling back to its
 * input.
 */
package com.tormeria.beautylibrary.security;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加解密辅助类
 */
public class CryptoHelper {
    /**
     * 创建块加密接口
     *
     * @param cryptos_code   加密解密的Code值
     * @throws GeneralSecurityException
     */
    public static BlockCipher createCipher(String cryptos_code, String tkey, int cipherMode)
            throws GeneralSecurityException {
        return new SymmetricCipher(cryptos_code, tkey, cipherMode);
    }

    public static byte[] hexToBytes(String sHex) {
        // Characters are read in pairs, so "1f" parses to 31 and "ff" to 255, stored as byte -1.
        // An odd length throws on the last pair, and non-hex characters throw
        // NumberFormatException.
        byte[] bk = sHex.getBytes();
        int iLen = bk.length;
        byte[] buf = new byte[iLen / 2];
        for (int i = 0; i < iLen; i += 2) {
            String ss = new String(bk, i, 2);
            buf[i / 2] = (byte) Integer.parseInt(ss, 16);
        }
        return buf;
    }

    public static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder stringbuilder = new StringBuilder(length * 2);
        for (int j = 0; j < length; j++) {
            int k;
            // Adds 256 to a negative byte, so -1 becomes 255 and prints as "ff", and values below
            // 16 get a leading zero, so 10 prints as "0a".
            for (k = bytes[j]; k < 0; k += 256) {

            }
            if (k < 16)
                stringbuilder.append("0");
            stringbuilder.append(Integer.toString(k, 16));
        }
        return stringbuilder.toString();
    }



	public static String toHexString(byte[] b) {
	     // Unlike toHex, which returns an empty string for an empty array, this method rejects
	     // both null and empty input.
	     if(b == null || b.length < 1){
	    	 throw new IllegalArgumentException("this byteArray must not be null or empty");
	     }
	     final StringBuilder hexString = new StringBuilder();
	     for (int i=0; i<b.length; i++) {
	    	 if ((b[i] & 0xFF) < 0x10)//0~F前面不零
	    	     hexString.append("0");
	    	     // Masking with 0xFF turns a signed byte into 0 to 255, so -16 gives "f0" and 5
	    	     // gives "05".
	    	     hexString.append(Integer.toHexString(0xFF & b[i]));
	    	}
	     return hexString.toString().toLowerCase();
	}

    /**
     * MD5 加密
     */
    public static String md5(String password) {
        // The result starts as the input, so if MD5 is unavailable the password itself is
        // returned.
        String pwEncrypt = password;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and the 16-byte digest yields 32 hex
            // characters; for example, byte -128 becomes 128, written as "80".
            byte[] result = md.digest(password.getBytes());
            StringBuilder buf = new StringBuilder();
            for (byte b1 : result) {
                int b = b1;
                if (b < 0)
                    b += 256;
                if (b < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(b));
            }
            pwEncrypt = buf.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return pwEncrypt;
    }

}
