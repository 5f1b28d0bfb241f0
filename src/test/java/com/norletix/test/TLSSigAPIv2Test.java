/*
 * Checks genUserSig by undoing it step by step. It reverses the character substitutions,
 * Base64-decodes and zlib-inflates the result, and parses the JSON document. It then compares the
 * fields and recomputes the HMAC-SHA256 over them with the same key. Plain JUnit with no
 * Robolectric, since only the JDK and org.json are used.
 */
package com.norletix.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Inflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONObject;
import org.junit.Test;

public class TLSSigAPIv2Test {

    @Test
    public void userSigDecodesToTheSignedDocument() throws Exception {
        String key = "5bd2850fff3ecb11d7c805251c51ee463a25727bddc2385f3fa8bfee1bb93b5e";
        // Taken in whole seconds before signing, so the document's TLS.time must lie between this
        // value and the time read after it.
        long before = System.currentTimeMillis() / 1000;
        String sig = new TLSSigAPIv2(1400000000L, key).genUserSig("user_42", 86400);

        // The signature text uses '*', '-' and '_' in place of '+', '/' and '=', so these are
        // mapped back before standard Base64 decoding.
        String base64 = sig.replace('*', '+').replace('-', '/').replace('_', '=');
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.getDecoder().decode(base64));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // inflate returns how many bytes it wrote into buf, so the loop appends that many bytes
        // until the stream reports it has finished.
        while (!inflater.finished()) {
            out.write(buf, 0, inflater.inflate(buf));
        }
        JSONObject doc = new JSONObject(out.toString("UTF-8"));

        assertEquals("user_42", doc.getString("TLS.identifier"));
        assertEquals(1400000000L, doc.getLong("TLS.sdkappid"));
        assertEquals(86400, doc.getLong("TLS.expire"));
        long time = doc.getLong("TLS.time");
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);

        // The signed text lists identifier, sdkappid, time and expire in that order, each line
        // ending in a newline; a different order or layout gives a different MAC.
        String signed = "TLS.identifier:user_42\nTLS.sdkappid:1400000000\nTLS.time:" + time
                + "\nTLS.expire:86400\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key's characters are used as UTF-8 bytes, not decoded from hex.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        assertArrayEquals(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)),
                Base64.getDecoder().decode(doc.getString("TLS.sig")));
    }
}
