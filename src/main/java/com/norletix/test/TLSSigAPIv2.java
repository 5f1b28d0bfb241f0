/*
 * Builds Tencent Cloud TLS UserSig tickets from an app id and a secret key. genUserSig writes a
 * JSON document of version, user id, app id, expiry and current time, and signs those fields with
 * HmacSHA256 via hmacsha256. It then adds the signature, compresses the JSON with Deflater and
 * encodes it with Base64URL's modified alphabet. The private-map variants first pack room and
 * privilege data into a binary userbuf with genUserBuf; its Base64 form is both signed and stored
 * in the JSON.
 */
package com.norletix.test;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于生成腾讯云 TLS UserSig 的工具类
 */
public class TLSSigAPIv2 {
    private final long sdkappid;
    private final String key;

    public TLSSigAPIv2(long sdkappid, String key) {
        this.sdkappid = sdkappid;
        this.key = key;
    }

    public String genUserSig(String userid, long expire) throws JSONException {
        return this.genUserSig(userid, expire, null);
    }

    public String genPrivateMapKey(String userid, long expire, long roomid, long privilegeMap) throws JSONException {
        return genUserSig(userid, expire, genUserBuf(userid, roomid, expire, privilegeMap, 0, ""));

    }

    public String genPrivateMapKeyWithStringRoomID(String userid, long expire, String roomid, long privilegeMap) throws JSONException {
        return genUserSig(userid, expire, genUserBuf(userid, 0, expire, privilegeMap, 0, roomid));
    }

    // Generate HmacSHA256 signature
    private String hmacsha256(String identifier, long currTime, long expire, String base64UserBuf) {
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n"
                + "TLS.sdkappid:" + sdkappid + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        if (null != base64UserBuf) {
            contentToBeSigned += "TLS.userbuf:" + base64UserBuf + "\n";
        }
        try {
            byte[] byteKey = key.getBytes(StandardCharsets.UTF_8);
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, "HmacSHA256");
            hmac.init(keySpec);
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes(StandardCharsets.UTF_8));

            return Base64.getEncoder().encodeToString(byteSig).replaceAll("\\s*", "");
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            return "";
        }
    }

    private String genUserSig(String userid, long expire, byte[] userbufBytes) throws JSONException {
        // Seconds since the epoch; the same value goes into both the JSON and the signed text, so
        // the two match.
        long currTime = System.currentTimeMillis() / 1000;
        JSONObject sigDoc = new JSONObject();
        sigDoc.put("TLS.ver", "2.0");
        sigDoc.put("TLS.identifier", userid);
        sigDoc.put("TLS.sdkappid", sdkappid);
        sigDoc.put("TLS.expire", expire);
        sigDoc.put("TLS.time", currTime);
        String base64UserBuf = null;
        if (null != userbufBytes) {
            base64UserBuf = Base64.getEncoder().encodeToString(userbufBytes).replaceAll("\\s*", "");
            sigDoc.put("TLS.userbuf", base64UserBuf);
        }
        String sig = hmacsha256(userid, currTime, expire, base64UserBuf);
        if (sig.length() == 0) {
            return "";
        }
        sigDoc.put("TLS.sig", sig);

        // 压缩
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(StandardCharsets.UTF_8));
        compressor.finish();
        byte[] compressedBytes = new byte[2048];
        // Only the compressedBytesLength bytes that deflate reports as written are copied and
        // encoded.
        int compressedBytesLength = compressor.deflate(compressedBytes);
        compressor.end();
        return new String(Base64URL.base64EncodeUrl(Arrays.copyOfRange(compressedBytes, 0, compressedBytesLength)))
                .replaceAll("\\s*", "");
    }

    /**
     * Packs fields big-endian into a byte array. It writes a version byte (1 with a room string, 0
     * without), a 2-byte account length and the account chars. Next come five 4-byte words: app
     * id, auth id, expiry, privilege map and account type. With a room string, its 2-byte length
     * and chars follow. For example, account "ab" with no room string gives 1 + 2 + 2 + 20 = 25
     * bytes. Each char is cast to one byte, so only its low 8 bits are kept.
     */
    public byte[] genUserBuf(String account, long dwAuthid, long dwExpTime, long dwPrivilegeMap, long dwAccountType, String roomStr) {
        int accounLength = account.length();
        int roomStrLen = roomStr.length();
        int bufLen;

        if (roomStrLen > 0) {
            //roomstr
            bufLen = 1 + 2 + accounLength + 20 + 2 + roomStrLen;
        } else {
            //no room string
            bufLen = 1 + 2 + accounLength + 20;
        }

        byte[] userBuf = new byte[bufLen];
        //ver
        if (roomStrLen > 0) {
            userBuf[0] = (byte) 1;
        } else {
            userBuf[0] = (byte) 0;
        }

        int index = 1;
        //account len
        userBuf[index++] = (byte) ((accounLength & 0xFF00) >> 8);
        userBuf[index++] = (byte) (accounLength & 0x00FF);
        //account buf
        for (int i = 0; i < accounLength; ++i, ++index) {
            userBuf[index] = (byte) account.charAt(i);
        }

        //dwSdkAppid
        userBuf[index++] = (byte) ((sdkappid & 0xFF000000) >> 24);
        userBuf[index++] = (byte) ((sdkappid & 0x00FF0000) >> 16);
        userBuf[index++] = (byte) ((sdkappid & 0x0000FF00) >> 8);
        userBuf[index++] = (byte) (sdkappid & 0x000000FF);

        //dwAuthId
        userBuf[index++] = (byte) ((dwAuthid & 0xFF000000) >> 24);
        userBuf[index++] = (byte) ((dwAuthid & 0x00FF0000) >> 16);
        userBuf[index++] = (byte) ((dwAuthid & 0x0000FF00) >> 8);
        userBuf[index++] = (byte) (dwAuthid & 0x000000FF);

        //dwExpTime
        long expire = System.currentTimeMillis() / 1000 + dwExpTime;
        userBuf[index++] = (byte) ((expire & 0xFF000000) >> 24);
        userBuf[index++] = (byte) ((expire & 0x00FF0000) >> 16);
        userBuf[index++] = (byte) ((expire & 0x0000FF00) >> 8);
        userBuf[index++] = (byte) (expire & 0x000000FF);

        //dwPrivilegeMap
        userBuf[index++] = (byte) ((dwPrivilegeMap & 0xFF000000) >> 24);
        userBuf[index++] = (byte) ((dwPrivilegeMap & 0x00FF0000) >> 16);
        userBuf[index++] = (byte) ((dwPrivilegeMap & 0x0000FF00) >> 8);
        userBuf[index++] = (byte) (dwPrivilegeMap & 0x000000FF);

        //dwAccountType
        userBuf[index++] = (byte) ((dwAccountType & 0xFF000000) >> 24);
        userBuf[index++] = (byte) ((dwAccountType & 0x00FF0000) >> 16);
        userBuf[index++] = (byte) ((dwAccountType & 0x0000FF00) >> 8);
        userBuf[index++] = (byte) (dwAccountType & 0x000000FF);

        if (roomStrLen > 0) {
            //len buf
            userBuf[index++] = (byte) ((roomStrLen & 0xFF00) >> 8);
            userBuf[index++] = (byte) (roomStrLen & 0x00FF);

            //room buf
            int roomBufIndex = bufLen - roomStrLen;
            for (int i = 0; i < roomStrLen; ++i, ++roomBufIndex) {
                userBuf[roomBufIndex] = (byte) roomStr.charAt(i);
            }
        }

        return userBuf;
    }
}
