package com.solretix.cardinalmobilesdk.utils;

import android.util.Base64;

import com.solretix.cardinalmobilesdk.models.CardinalError;
import com.solretix.shared.models.exceptions.InvalidInputException;
import com.solretix.shared.utils.CardinalEvent;

import java.io.UnsupportedEncodingException;

/**
 * com.solretix.cardinalmobilesdk.utils
 * <p>
 * JwtUtils contains helper functions for dealing with JWT objects.
 */
public class JwtUtils {
    public static CardinalEvent eventLogger = CardinalEvent.getInstance();

    /**
     * Converts URL-safe base64 String to Bytes and then to UTF-8 String
     *
     * @param data URL-safe base64 encoded String
     * @return decoded UTF-8 String
     */
    public static String decodeBase64(String data) throws UnsupportedEncodingException {
        // URL_SAFE expects '-' and '_' where standard base64 has '+' and '/'.
        byte[] decodedBytes = Base64.decode(data, Base64.URL_SAFE);

        if (decodedBytes == null) {
            Throwable err = new Throwable("Null decodedBytes");
            throw new InvalidInputException("InvalidInputException", err);
        }

        // For example, "eyJ4IjoxfQ" decodes to {"x":1}.
        return new String(decodedBytes, "UTF-8");
    }

    /**
     * Decodes the body and discards it. The only effect is error 10213 being logged when UTF-8
     * decoding fails. Input without a '.' throws from split[1] instead.
     */
    public static void decoded(String JWTEncoded) {

        try {
            String[] split = JWTEncoded.split("\\.");
            decodeBase64(split[1]);

        } catch (UnsupportedEncodingException e) {
            eventLogger.logError("JWTUtils", new CardinalError(10213, "Error decoding JWT"));
        }

    }

    /**
     * Returns the decoded middle part of header.body.signature. The signature is not checked.
     * Input must contain at least one '.'.
     */
    public static String getJwtBodyString(String jwt) throws UnsupportedEncodingException {
        String[] split = jwt.split("\\.");
        return decodeBase64(split[1]);
    }
}
