/*
 * Creates and stores the device's RSA key pair and decrypts payloads with it or with a shared AES
 * key. generateCredentials makes a 4096-bit pair, saves both halves Base64-encoded in shared
 * preferences, then calls updateDevice. The string overload of decryptRSA Base64-decodes the text,
 * rebuilds the PKCS#8 private key through getPrivateKey, and passes both to the byte overload.
 * Most failures are logged and turned into an empty string or null rather than thrown. A failed
 * RSA decryption in the byte overload also triggers generateCredentials on the PushConnector
 * singleton, so the stored pair is replaced.
 */
package ie.nordavex.extremepush.network.security;

import android.content.Context;
import android.util.Base64;

import ie.nordavex.extremepush.PushConnector;
import ie.nordavex.extremepush.network.ConnectionManager;
import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.SharedPrefUtils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generates and stores the SDK's RSA key pair (4096 bit keysize) and decrypts
 * RSA and AES encrypted payloads.
 */
public class SecurePushCredentials {
    /**
     * Decrypts with RSA using OAEP padding with SHA-1 and MGF1, and builds the string with the
     * platform default charset; any failure, including a null key, is logged and the method
     * returns an empty string.
     */
    public static String decryptRSA(byte[] cipherText, PrivateKey key){
        String plainText = "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key);
            plainText = new String(cipher.doFinal(cipherText));
        } catch (Exception e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
            // Regenerates the key pair on any decryption failure, so a payload encrypted for an
            // older public key causes new keys to be made, yet this caller still gets an empty
            // string.
            PushConnector.mPushConnector.generateCredentials();
        }
        return plainText;
    }

    /**
     * Every exception, including a failure to save or to update the device, is logged and
     * swallowed, so callers cannot tell whether new keys were stored.
     */
    public static void generateCredentials(Context context){
        try {
            KeyPairGenerator kpg = null;
            kpg = KeyPairGenerator.getInstance("RSA");
            kpg.initialize(4096);
            KeyPair kp = kpg.genKeyPair();
            kp.getPrivate().getEncoded();
            kp.getPublic().getEncoded();
            KeyFactory.getInstance("RSA");

            // Base64.DEFAULT inserts line breaks into long output; getPrivateKey and getPublicKey
            // decode with the same flag, which accepts them.
            String privateKeyString = Base64.encodeToString(kp.getPrivate().getEncoded(), Base64.DEFAULT);
            String publicKeyString = Base64.encodeToString(kp.getPublic().getEncoded(), Base64.DEFAULT);
            SharedPrefUtils.setPushRSAPrivate(privateKeyString, context);
            SharedPrefUtils.setPushRsaPublic(publicKeyString, context);
            // Runs only after both keys are saved, so the device update happens after the stored
            // pair has been replaced.
            ConnectionManager.getInstance().updateDevice(context);
        } catch (Exception e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials",e.toString());
        }
    }


    /**
     * Expects Base64 of PKCS#8 bytes, the format generateCredentials stores; returns null on a bad
     * key spec, while a null key or invalid Base64 throws out of this method uncaught.
     */
    public static PrivateKey getPrivateKey(String key){
        byte[] privKeyByteArray = Base64.decode(key.getBytes(), Base64.DEFAULT);

        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(privKeyByteArray);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);
            return priKey;
        } catch (NoSuchAlgorithmException e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
        } catch (InvalidKeySpecException e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
        }
        return null;
    }

    /**
     * Expects Base64 of X.509 SubjectPublicKeyInfo bytes; returns null if the key spec is
     * rejected, but a null key or invalid Base64 throws to the caller.
     */
    public static PublicKey getPublicKey(String key){
        PublicKey publicKey = null;
        try{
            byte[] keyBytes = Base64.decode(key.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            publicKey = kf.generatePublic(spec);
        } catch (NoSuchAlgorithmException e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
        } catch (InvalidKeySpecException e) {
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
        }
        return publicKey;
    }

    /**
     * Base64 or key-parsing exceptions are caught here and give an empty string without
     * regenerating keys; a null private key instead reaches the byte overload, whose failure path
     * does regenerate.
     */
    public static String decryptRSA(String encText, String key){
        try {
            String encryptedString = encText;
            byte[] encryptedData = Base64.decode(encryptedString.getBytes(), Base64.DEFAULT);
            PrivateKey privateKey = getPrivateKey(key);
            return SecurePushCredentials.decryptRSA(encryptedData, privateKey);
        } catch (Exception e){
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.getMessage());
        }
        return "";
    }

    /**
     * Uses the string's default-charset bytes directly as key material, so a 16-character ASCII
     * key gives AES-128; other lengths are accepted here and only fail at cipher init.
     */
    public static SecretKey getSecret(String key){
        byte[] encodedKey = key.getBytes();
        SecretKey originalKey = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
        return originalKey;

    }
    /**
     * Decrypts Base64 text with AES in ECB mode and PKCS5 padding, decoding the result as UTF-8;
     * failures return an empty string and, unlike the RSA path, never regenerate keys.
     */
    public static String decryptAES(String sEncrypted, String key){
        try
        {
            SecretKey originalKey = getSecret(key);
            byte[] encodedData = Base64.decode(sEncrypted , Base64.DEFAULT);
            Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aesCipher.init(Cipher.DECRYPT_MODE, originalKey);
            byte[] byteDecryptedText = aesCipher.doFinal(encodedData);
            String sDecrypted = new String(byteDecryptedText, "UTF-8");
            return sDecrypted;
        }
        catch (Exception e){
            LogEventsUtils.sendLogTextMessage("SecurePushCredentials", e.toString());
        }
        return "";
    }

}
