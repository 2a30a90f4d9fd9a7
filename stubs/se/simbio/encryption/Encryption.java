/* Stand-in for se.simbio.encryption (simbiose Encryption), which no registry here serves: the same
   default algorithm (AES/CBC/PKCS5Padding with a PBKDF2WithHmacSHA1 key from the SHA-1 of the key), Base64 output. */
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only encrypts in this stub, unlike the simbiose Encryption class, which also decrypts (decrypt,
 * decryptOrNull, decryptAsync), offers encryptOrNull and builds instances through its Builder.
 */
public class Encryption {

    private final String key;
    private final String salt;
    private final byte[] iv;

    private Encryption(String key, String salt, byte[] iv) {
        this.key = key;
        this.salt = salt;
        this.iv = iv;
    }

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption(key, salt, iv);
    }

    public String encrypt(String data) throws Exception {
        if (data == null) {
            return null;
        }
        byte[] hash = MessageDigest.getInstance("SHA1").digest(key.getBytes(StandardCharsets.UTF_8));
        char[] hashedKey = Base64.encodeToString(hash, Base64.NO_PADDING).toCharArray();
        PBEKeySpec spec = new PBEKeySpec(hashedKey, salt.getBytes(StandardCharsets.UTF_8), 1, 128);
        byte[] secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    /** Encrypts on a thread of its own and answers the callback there. */
    public void encryptAsync(final String data, final Callback callback) {
        if (callback == null) {
            return;
        }
        new Thread(() -> {
            try {
                String encrypted = encrypt(data);
                if (encrypted == null) {
                    callback.onError(new Exception("Encrypt return null, it normally occurs when you send a null data"));
                }
                callback.onSuccess(encrypted);
            } catch (Exception e) {
                callback.onError(e);
            }
        }).start();
    }

    public interface Callback {
        void onSuccess(String result);

        void onError(Exception exception);
    }
}
