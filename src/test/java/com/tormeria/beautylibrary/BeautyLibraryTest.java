/*
 * Tests CryptoHelper's MD5 digest and hex conversions, and how createCipher handles a bad key and
 * an unknown algorithm. It also checks that FramebufferRenderer runs one pass under Robolectric
 * and reports its source's output texture.
 */
package com.tormeria.beautylibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.raltedex.support.TestServer;
import com.tormeria.beautylibrary.render.gpuImage.GlContext;
import com.tormeria.beautylibrary.render.gpuImage.GpuImageFilter;
import com.tormeria.beautylibrary.render.gpuImage.inputOutput.FramebufferRenderer;
import com.tormeria.beautylibrary.security.CryptoHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class BeautyLibraryTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void md5AndHexGiveTheKnownValuesBothWays() {
        // This is the standard MD5 digest of "abc", written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoHelper.md5("abc"));
        // The bytes cover a leading zero nibble (0x0f gives "0f") and the negative Java bytes 0x80
        // and 0xff. Each must give two digits without sign extension, so the expected string is
        // "000f7f80ff".
        byte[] bytes = {0x00, 0x0f, 0x7f, (byte) 0x80, (byte) 0xff};
        assertEquals("000f7f80ff", CryptoHelper.toHex(bytes));
        assertEquals("000f7f80ff", CryptoHelper.toHexString(bytes));
        assertArrayEquals(bytes, CryptoHelper.hexToBytes("000f7f80ff"));
    }

    @Test
    public void createCipherPreparesTheCipherAndRefusesBadArguments() throws GeneralSecurityException {
        assertNotNull(CryptoHelper.createCipher("AES/ECB/PKCS5Padding", "0123456789abcdef", Cipher.ENCRYPT_MODE));
        // "short" has 5 characters, which is not an AES key length, and "NOPE" names no algorithm.
        // Both cases must surface as a GeneralSecurityException subclass.
        assertThrows(GeneralSecurityException.class,
                () -> CryptoHelper.createCipher("AES/ECB/PKCS5Padding", "short", Cipher.ENCRYPT_MODE));
        assertThrows(GeneralSecurityException.class,
                () -> CryptoHelper.createCipher("NOPE/ECB/NoPadding", "0123456789abcdef", Cipher.DECRYPT_MODE));
    }

    @Test
    public void framebufferRendererRunsItsPassWithoutAGpu() {
        FramebufferRenderer renderer = new FramebufferRenderer(new GlContext());
        GpuImageFilter source = new GpuImageFilter();
        // Texture id 7 on the source is the value that getTextureId must report back after the
        // pass.
        source.outputTextures[0] = 7;
        renderer.initFramebufferWithTexture(3, 64, 32, true);
        renderer.setSource(source);
        renderer.drawFrame();
        assertEquals(7, renderer.getTextureId());
        renderer.releaseFramebuffer();
    }
}
