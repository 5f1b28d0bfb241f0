package com.tormeria.beautylibrary.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密: a javax.crypto cipher for the transformation cryptos_code (e.g. "AES/ECB/PKCS5Padding"),
 * keyed with tkey and set up for the mode cipherMode (Cipher.ENCRYPT_MODE or DECRYPT_MODE).
 */
public class SymmetricCipher implements BlockCipher {
    private final Cipher cipher;

    public SymmetricCipher(String cryptos_code, String tkey, int cipherMode) throws GeneralSecurityException {
        cipher = Cipher.getInstance(cryptos_code);
        String algorithm = cryptos_code.split("/")[0];
        cipher.init(cipherMode, new SecretKeySpec(tkey.getBytes(StandardCharsets.UTF_8), algorithm));
    }
}
