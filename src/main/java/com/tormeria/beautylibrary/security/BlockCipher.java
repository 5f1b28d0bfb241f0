package com.tormeria.beautylibrary.security;

/**
 * 块加密接口: a cipher made by CryptoHelper.createCipher.
 */
public interface BlockCipher {
}
