/*
 * Encrypts a string into one Base64 payload and reverses it. encrypt draws a random 16-character
 * IV and 32-character key, NUL-pads the message, runs AES/CFB and wraps IV + hex cipher text + key
 * in Base64; decrypt slices those three parts back out by fixed offsets. Any exception yields "".
 */
package com.ralnovel.activities.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    private static String TAG = EncryptionUtils.class.getSimpleName();

    /**
     * Always appends 1 to 16 NULs to reach the next multiple of 16: a 5-character message gets 11,
     * a 16-character message gets a full 16 and grows to 32.
     */
    private static String addPadding(String data) {
        StringBuilder message = new StringBuilder(data);
        int last_size = 16 - (message.length() % 16);
        for (int i = last_size; i > 0; i--)
            message.append("\0");
        return message.toString();
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, negatives included (-1 gives "ff", 10
     * gives "0a"), so the output has the even length hexStringToBytes needs.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static String decrypt(String encrypted) {
        String decrypted="";

        try {
            if(TextUtils.isEmpty(encrypted)) {
                return decrypted;
            }

            // Payload layout: 16-char IV, hex cipher text, 32-char key
            byte[] dataByte = Base64.decode(encrypted, Base64.DEFAULT);
            // Byte-count offsets line up with string positions only because encrypt builds the
            // payload from ASCII characters; a payload under 48 bytes makes substring throw, which
            // the catch turns into "".
            String ivtemp = toString(dataByte).substring(0, 16);
            String keytemp = toString(dataByte).substring(dataByte.length - 32);
            String decryptstring = toString(dataByte).substring(16, dataByte.length - 32);

            IvParameterSpec iv = new IvParameterSpec(ivtemp.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(keytemp.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] finalbytes = cipher.doFinal(hexStringToBytes(decryptstring));

            decrypted = new String(finalbytes);
            // Strips every NUL, including any that were part of the original message.
            decrypted = removePadding(decrypted);
        }catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return decrypted;
    }

    public static String encrypt(String message) {
        String encrypt="";
        try {
            if(TextUtils.isEmpty(message)) {
                return encrypt;
            }

            // All pool characters are ASCII, so the key gives 32 bytes (AES-256) and the IV 16
            // bytes, matching the AES block size.
            String iv = generateRandomString(16);
            String secretKey = generateRandomString(32);
            message =  addPadding(message);

            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            SecretKeySpec keyspec = new SecretKeySpec(secretKey.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            String encrypted2RandomString = bytesToHexString(cipher.doFinal(message.getBytes()));
            encrypt = Base64.encodeToString((iv + encrypted2RandomString + secretKey).getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return encrypt;
    }

    private static String generateRandomString(int length) {
        if (length < 1)
            return "";
        String randomString = "";
        String ALPHANUMERIC_STRING = "123hHJ456(*&^AZXSWwsx7890)zaqEDCVBNMmnbvcdeRFGTtgf%$#@!QrYUIOPlkjKLpoiuy";
        SecureRandom rn = new SecureRandom();
        for (int i = 0; i < length; i++) {
            randomString += ALPHANUMERIC_STRING.charAt(rn.nextInt(ALPHANUMERIC_STRING.length()));
        }
        return randomString;
    }

    /**
     * Reads two hex digits per byte, high nibble first, so "0aff" becomes {10, -1}; an odd-length
     * string throws on charAt(i + 1).
     */
    private static byte[] hexStringToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    private static String removePadding(String data) {
        return data.replace("\0", "");
    }

    private static String toString(byte[] bytes) {
        String s = new String(bytes);
        Logger.d(TAG, "to String : " + s);
        return s;
    }
}
