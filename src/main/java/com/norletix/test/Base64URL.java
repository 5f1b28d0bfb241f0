/*
 * Encodes bytes as standard Base64 and then swaps three characters in place: '+' becomes '*', '/'
 * becomes '-' and the '=' padding becomes '_'.
 */
package com.norletix.test;

import java.util.Base64;

public class Base64URL {

    public static byte[] base64EncodeUrl(byte[] input) {
        byte[] base64 = Base64.getEncoder().encode(input);
        // The swap happens inside the encoded array, so the result keeps the standard encoding's
        // length, padding included.
        for (int i = 0; i < base64.length; ++i) {
            switch (base64[i]) {
                case '+':
                    base64[i] = '*';
                    break;
                case '/':
                    base64[i] = '-';
                    break;
                case '=':
                    base64[i] = '_';
                    break;
                default:
                    break;
            }
        }

        return base64;
    }

}
