/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes as lowercase hex. The 20 digest bytes give 40
 * characters, two per byte.
 */
package com.MinoVex.yadaki_application;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Hasher{

    public String hash(String val) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String returVal = "";
        MessageDigest md = MessageDigest.getInstance("SHA1");
        md.reset();
        byte[] buffer = val.getBytes("UTF-8");
        md.update(buffer);
        byte[] digest = md.digest();
        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. Byte 0x0A
            // gives 266, which is "10a" and becomes "0a", and byte -1 masks to 255 and ends as
            // "ff".
            returVal += Integer.toString((digest[i] & 0xff)+0x100, 16).substring(1);
        }
        return returVal;
    }
}
