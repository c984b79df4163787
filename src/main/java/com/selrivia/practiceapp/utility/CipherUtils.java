/*
 * Encrypts and decrypts strings with one fixed AES key through a lazily created singleton. encrypt
 * draws a fresh IV for every call and puts it before the cipher text before encoding. decrypt
 * splits the decoded bytes at offset 16 back into the IV and the cipher text. A new Cipher is made
 * on each call, so the SecureRandom is the only thing calls share.
 */
package com.selrivia.practiceapp.utility;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the course server's protocol and of encrypted course files: AES-128/CBC with a
 * random IV before the cipher text, written as URL-safe Base64 without padding, so that the text
 * goes into a form body unescaped and fits on one line.
 */
public class CipherUtils {

    private static final byte[] KEY = "SelriviaPracKey1".getBytes(StandardCharsets.US_ASCII);
    private static final String TRANSFORM = "AES/CBC/PKCS5Padding";

    private static CipherUtils mInstance;

    private final SecureRandom random = new SecureRandom();

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized CipherUtils getInstance() {
        if (mInstance == null)
            mInstance = new CipherUtils();
        return mInstance;
    }

    public String encrypt(String plain) {
        try {
            // A new random IV on every call means the same text encrypts differently each time.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The output is the IV followed by the cipher text: 3 UTF-8 bytes pad to 16, which
            // makes 32 bytes and 43 Base64 characters.
            byte[] all = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws IllegalArgumentException or IllegalStateException when the text is not this cipher's.
     */
    public String decrypt(String text) {
        try {
            // Surrounding whitespace, such as a trailing newline, is trimmed before decoding.
            byte[] all = Base64.getUrlDecoder().decode(text.trim());
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                        new IvParameterSpec(all, 0, 16));
            // The bytes from offset 16 to the end are the cipher text, and they are decoded as
            // UTF-8 once the padding is removed.
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
