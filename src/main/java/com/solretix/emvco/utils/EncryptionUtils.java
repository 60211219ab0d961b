/*
 * Encrypts device data into a compact JWE for a chosen directory server. encryptDeviceData maps
 * the server id to a stored DSPublicKey, then branches on the key's algorithm. RSA keys go to
 * encryptClaimsWithRsa. EC keys use a flow in which KeyGeneratorUtil makes a P-256 ephemeral pair
 * and derives a content key with Concat KDF, and that key encrypts the payload directly. Both
 * paths use A128CBC-HS256 and return the dot-separated compact serialization.
 */
package com.solretix.emvco.utils;

import com.solretix.emvco.models.DSPublicKey;
import com.solretix.emvco.models.PublicKeyAlgorithm;
import com.solretix.emvco.models.PublicKeyType;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jwt.EncryptedJWT;
import com.nimbusds.jwt.JWTClaimsSet;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;

import javax.crypto.SecretKey;

public class EncryptionUtils {
    public static String encryptDeviceData(String deviceData, String directoryServerId) throws JOSEException, IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, CertificateException, InvalidKeySpecException, ParseException {
        DSPublicKey key = DirectoryServerKeys.amexKey;
        // Ids are matched exactly and case-sensitively. Several ids share one key, any unlisted id
        // falls back to emvco1Key, and a null id throws NullPointerException from the string
        // switch.
        switch(directoryServerId) {
            case "MASTER_CARD":
                key = DirectoryServerKeys.mastercardKey;
                break;
            case "VISA01":
                key = DirectoryServerKeys.visa01Key;
                break;
            case "VISA02":
                key = DirectoryServerKeys.visa02Key;
                break;
            case "VISA03":
                key = DirectoryServerKeys.visa03Key;
                break;
            case "VISA04":
                key = DirectoryServerKeys.visa04Key;
                break;
            case "AMEX":
            case "AMEX_STAGING":
                key = DirectoryServerKeys.amexKey;
                break;
            case "EMVCO1":
            case "F000000000":
                key = DirectoryServerKeys.emvco1Key;
                break;
            case "EMVCO2":
            case "F000000001":
                key = DirectoryServerKeys.emvco2Key;
                break;
            default:
                key = DirectoryServerKeys.emvco1Key;
        }

        if (key.getAlgorithm() == PublicKeyAlgorithm.RSA) {
            RSAPublicKey rsaPublicKey;
            // KEY-type entries hold a PEM public key; any other type is read as X.509 certificate
            // text, and the key of the last certificate in it is used.
            if(key.getKeyType() == PublicKeyType.KEY){
                rsaPublicKey = KeyGeneratorUtil.getRSAPublicKeyFromKey(key.getKey());
            }else{
                rsaPublicKey = KeyGeneratorUtil.getRSAPublicKeyFromCertificate(key.getKey());
            }
            return encryptClaimsWithRsa(deviceData, rsaPublicKey);
        }
        ECPublicKey emvcoECPublicKey = KeyGeneratorUtil.getECPublicKeyFromString(key.getKey());

        // Parsing here rejects device data that is not a JSON object, raising ParseException
        // before any key work; the EC path still encrypts the original string, not the parsed
        // claims.
        JWTClaimsSet claims = JWTClaimsSet.parse(deviceData);

        KeyPair ephemeralKeyPair = KeyGeneratorUtil.generateEphemeralKeyPair();

        // The secret depends on the server's static key, the fresh ephemeral private key and the
        // id string, which the KDF binds in as party V info, so the receiver must use the same id.
        SecretKey ecdhSecret = KeyGeneratorUtil.generateECDHSecret(emvcoECPublicKey,
                ephemeralKeyPair.getPrivate(), directoryServerId);

        // Only the public half goes into the header as epk, so the holder of the server's private
        // key can repeat ECDH; the ephemeral private key is not serialized.
        JWK ephemeralPublicKey = new ECKey.Builder(ECKey.Curve.P_256, (ECPublicKey) ephemeralKeyPair.getPublic()).build();

        // With dir the derived secret is itself the content key, so its 256 bits must match what
        // A128CBC-HS256 needs: 128 for the HMAC key and 128 for the AES key.
        JWEHeader jweHeaderToSend = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                .ephemeralPublicKey(ECKey.parse(ephemeralPublicKey.toJSONString()))
                    .build();

        JWEObject jweObject = new JWEObject(jweHeaderToSend, new Payload(deviceData));

        DirectEncrypter encrypter = new DirectEncrypter(ecdhSecret == null ? null : ecdhSecret);
        jweObject.encrypt(encrypter);
        return jweObject.serialize();
    }

    /**
     * Unlike the EC path, the payload is rebuilt from the parsed claims, and RSA-OAEP-256 wraps a
     * random content key that travels in the token's second part.
     */
    public static String encryptClaimsWithRsa(String payloadToEncrypt, RSAPublicKey rsaPublicKey) throws JOSEException, ParseException {
        JWTClaimsSet claims = JWTClaimsSet.parse(payloadToEncrypt);
        JWEHeader jweHeaderToSend = new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256);
        JWEObject jweObject = new EncryptedJWT(jweHeaderToSend, claims);
        RSAEncrypter encrypter = new RSAEncrypter(rsaPublicKey);
        jweObject.encrypt(encrypter);
        return jweObject.serialize();
    }
}
