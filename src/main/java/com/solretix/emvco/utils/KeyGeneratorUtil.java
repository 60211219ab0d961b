/*
 * Builds and loads the keys that EncryptionUtils needs: P-256 key pairs, EC and RSA public keys
 * from PEM text or X.509 certificates, EC public keys from JWK coordinates, and a 256-bit secret
 * from ECDH plus Concat KDF. One BouncyCastleProvider instance is passed to key generation, ECDH
 * and JWK conversion, while the PEM loaders use the platform's default KeyFactory. Several methods
 * report failure by returning null instead of throwing, so callers must check results before use.
 */
package com.solretix.emvco.utils;

import android.util.Base64;

import com.solretix.emvco.tasks.challenge.JWK;
import com.solretix.emvco.tasks.challenge.crypto.ConcatKDF;
import com.solretix.emvco.tasks.challenge.crypto.ECDH;
import com.solretix.shared.utils.CardinalEvent;
import com.nimbusds.jose.util.Base64URL;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.SecretKey;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

public class KeyGeneratorUtil {
    /**
     * Shared by key generation, ECDH and JWK conversion; calls that do not name it use the
     * platform's default providers.
     */
    public static final BouncyCastleProvider bcProvider = new BouncyCastleProvider();

    /**
     * Returns a fresh P-256 pair from the given provider, or logs and returns null when the
     * provider lacks ECDH or the curve; unlike generateEphemeralKeyPair it never throws.
     */
    public static KeyPair generateECDHKeyPair(Provider provider) {
        try {
            ECGenParameterSpec ecSpec = new ECGenParameterSpec("P-256");

            KeyPairGenerator g = KeyPairGenerator.getInstance("ECDH", provider);
            g.initialize(ecSpec, new SecureRandom());

            return g.generateKeyPair();
        }catch(Exception e){
            CardinalEvent.getInstance().logError("KeyGeneratorUtil", new EMVCoError(11316, "Error generating ECDH Key Pair. " + e.getLocalizedMessage()));
        }
        return null;
    }

    /**
     * Rebuilds the peer's point from the JWK using the curve parameters of the local key pair, so
     * the JWK must lie on that same curve; a bad JWK yields a null key that is passed on to the
     * next overload.
     */
    public static SecretKey generateECDHSecret(JWK ephemeralPublicKeyJWK, KeyPair keyPair, String directoryServerId){
        ECPublicKey ephemeralPublicKey = publicKeyFromJWK(ephemeralPublicKeyJWK,
                ((ECPublicKey) keyPair.getPublic()).getParams());

        return generateECDHSecret(ephemeralPublicKey, keyPair.getPrivate(), directoryServerId);
    }

    /**
     * Derives the 256-bit key shared with the other party: raw ECDH between one side's public key
     * and the other side's private key, then Concat KDF over SHA-256. Any exception returns null
     * with nothing logged.
     */
    public static SecretKey generateECDHSecret(PublicKey emvco_ds_key, PrivateKey host_private_key, String directoryServerId){

        try {
            ConcatKDF kdf = new ConcatKDF("SHA-256");

            //Perform ECDH
            SecretKey rawECDHKey = ECDH.deriveSharedSecret((ECPublicKey) emvco_ds_key, (ECPrivateKey) host_private_key, bcProvider);

            String encodedDSKey = Base64.encodeToString(emvco_ds_key.getEncoded(), Base64.DEFAULT);
            String encodedHostPrivateKey = Base64.encodeToString(host_private_key.getEncoded(), Base64.DEFAULT);

            // Both parties must feed identical KDF inputs: a null algorithm id, null party U info,
            // the base64url form of directoryServerId as party V info, and 256 as supplementary
            // public info; ids VISA01 and VISA02 thus give different keys from the same ECDH
            // secret.
            SecretKey secretKeyGenerated = kdf.deriveKey (
                    rawECDHKey,
                    256,
                    ConcatKDF.encodeStringData(null), // Encode AlgorithmID
                    ConcatKDF.encodeDataWithLength((Base64URL) null), // Encode APU
                    ConcatKDF.encodeDataWithLength(Base64URL.encode(directoryServerId)), // Encode APV
                    ConcatKDF.encodeIntData(256), // Encode SuppPubInfo (256)
                    ConcatKDF.encodeNoData()); // Encode SuppPrivInfo

            return secretKeyGenerated;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Generates a random EC based key pair.
     *
     * @return Generated Ephemeral Key Pair
     */
    public static KeyPair generateEphemeralKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // Same curve as generateECDHKeyPair but always through the shared provider, and failures
        // propagate as checked exceptions.
        ECGenParameterSpec ecSpec = new ECGenParameterSpec("P-256");

        KeyPairGenerator g = KeyPairGenerator.getInstance("ECDH", bcProvider);
        g.initialize(ecSpec, new SecureRandom());

        return g.generateKeyPair();
    }

    /**
     * Reads only the first PEM block, whose body must be a DER SubjectPublicKeyInfo as in a BEGIN
     * PUBLIC KEY block; a key of another type is rejected by the EC KeyFactory.
     */
    public static ECPublicKey getECPublicKeyFromString(String publicKey) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        InputStream in = new ByteArrayInputStream(publicKey.getBytes(Charset.forName("UTF-8")));
        PemReader reader = new PemReader(new InputStreamReader(in));
        PemObject pemObject = reader.readPemObject();
        byte[] content = pemObject.getContent();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(content);
        KeyFactory keyFactory = KeyFactory.getInstance("EC");
        return (ECPublicKey) keyFactory.generatePublic(keySpec);
    }

    /**
     * Parses certificates back to back until the byte stream is used up and keeps only the last,
     * so for a chain of two the second certificate's key is returned. Empty input returns null,
     * and a non-RSA key throws ClassCastException.
     */
    public static RSAPublicKey getRSAPublicKeyFromCertificate(String certificate) throws IOException, CertificateException{
        InputStream in = new ByteArrayInputStream(certificate.getBytes(Charset.forName("UTF-8")));
        InputStream caInput = new BufferedInputStream(in);
        CertificateFactory factory =  CertificateFactory.getInstance("X.509");

        java.security.cert.Certificate ca = null;
        while (caInput.available() > 0) {
            ca = factory.generateCertificate(caInput);
        }
        RSAPublicKey publicKey = null;
        if(ca != null) {
            publicKey = (RSAPublicKey) ca.getPublicKey();
        }
        return publicKey;
    }

    /**
     * Mirrors getECPublicKeyFromString for RSA: first PEM block, SubjectPublicKeyInfo body,
     * default RSA KeyFactory.
     */
    public static RSAPublicKey getRSAPublicKeyFromKey(String publicKey) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        InputStream in = new ByteArrayInputStream(publicKey.getBytes(Charset.forName("UTF-8")));
        PemReader reader = new PemReader(new InputStreamReader(in));
        PemObject pemObject = reader.readPemObject();
        byte[] content = pemObject.getContent();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(content);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    ////
    // helper method to convert the string
    // of hex data into a byte array
    ////
    public static byte[] hexStringToByteArray(String s) {
        // Two hex digits become one byte; for example "0aff" gives {0x0a, (byte) 0xff}, that is 10
        // and -1. With an odd length such as "0af" the last substring runs past the end and throws
        // StringIndexOutOfBoundsException.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i * 2 < s.length(); i++) {
            int index = i * 2;
            int v = Integer.parseInt(s.substring(index, index + 2),
                    16);
            b[i] = (byte) v;
            String formatted = String.format("0x%x", b[i]);
        }
        return b;
    }

    public static ECPublicKey publicKeyFromJWK(JWK jwk, ECParameterSpec parameters) {
        return publicKeyFromJWK(jwk, parameters, bcProvider);
    }

    public static ECPublicKey publicKeyFromJWK(JWK jwk, ECParameterSpec parameters,
                                               Provider provider) {
        ECPublicKey ecPublicKey;
        // Base64 decode the X and Y coordinates
        try {
            // Coordinates decode as unsigned big-endian integers; any failure in decoding or in
            // the KeyFactory yields null rather than an exception.
            BigInteger x = new Base64URL(jwk.getX()).decodeToBigInteger();
            BigInteger y = new Base64URL(jwk.getY()).decodeToBigInteger();

            java.security.spec.ECPoint w = new java.security.spec.ECPoint(x, y);

            java.security.spec.ECPublicKeySpec ecPublicKeySpec = new java.security.spec.ECPublicKeySpec(w, parameters);

            KeyFactory keyFactory;

            keyFactory = KeyFactory.getInstance("EC", provider);
            ecPublicKey = (ECPublicKey) keyFactory.generatePublic(ecPublicKeySpec);
        } catch (Exception e) {
            ecPublicKey = null;
        }

        return ecPublicKey;
    }
}
