/*
 * Fetches the details of one payment from PayPal. It POSTs a JSON body holding the pay key to the
 * configured URL, and sends the API credentials and app id as request headers. getPaymentDetails
 * opens the connection through getConnectionFromUrlString, writes the body, and on a 2xx status
 * hands the connection to readResponse. readResponse decodes the body with the charset named in
 * the response Content-Type, or UTF-8 when none is named. The nested PaymentDetails wraps a parsed
 * reply and gives either the sender email or the error text, depending on whether an "error" key
 * is present.
 */
package com.jalmevel.android.engine.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PaypalPaymentDetailsRequest {

    private final static String CHARSET_UTF8 = "utf-8";
    private final String apiUsername;
    private final String apiPassword;
    private final String apiSignature;
    private final String appId;
    private final String payKey;
    private final String baseUrl;

    public PaypalPaymentDetailsRequest(String apiUsername, String apiPassword, String apiSignature, String appId,
                                       String payKey, String baseUrl) {
        this.apiUsername = apiUsername;
        this.apiPassword = apiPassword;
        this.apiSignature = apiSignature;
        this.appId = appId;
        this.payKey = payKey;
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the raw reply text, or null when the status is outside 200–299 or a
     * ProtocolException or IOException is thrown; the caller must parse the text itself, for
     * example into a JSONObject for PaymentDetails.
     */
    public String getPaymentDetails() {
        String response = null;
        try {

            // The credentials and format choices travel as HTTP headers, not in the body; the two
            // format headers declare both the request and the reply as JSON.
            ArrayList<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("X-PAYPAL-SECURITY-USERID", apiUsername));
            params.add(new BasicNameValuePair("X-PAYPAL-SECURITY-PASSWORD", apiPassword));
            params.add(new BasicNameValuePair("X-PAYPAL-SECURITY-SIGNATURE", apiSignature));
            params.add(new BasicNameValuePair("X-PAYPAL-APPLICATION-ID", appId));
            params.add(new BasicNameValuePair("X-PAYPAL-REQUEST-DATA-FORMAT", "JSON"));
            params.add(new BasicNameValuePair("X-PAYPAL-RESPONSE-DATA-FORMAT", "JSON"));

            StringBuffer uri = new StringBuffer();
            uri.append(baseUrl);

            // Opening the connection sends nothing yet; the method and headers must be set before
            // connect() below, because they cannot change once the request has started.
            HttpURLConnection connection = getConnectionFromUrlString(uri.toString());
            try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Accept-Charset", CHARSET_UTF8);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET_UTF8);
            connection.setRequestMethod("POST");
            for (BasicNameValuePair vp : params) {
                connection.addRequestProperty(vp.getName(), vp.getValue());
            }
            connection.connect();

            // The pay key is spliced in verbatim, so it must not contain characters that need JSON
            // escaping.
            String query = "{\"payKey\":\"" + payKey + "\",\"requestEnvelope\":{\"errorLanguage\":\"en_US\"}}";
            Log.d("Sending JSON", query);

            OutputStream output = null;
            try {
                output = connection.getOutputStream();
                output.write(query.getBytes(CHARSET_UTF8));
            } finally {
                if (output != null) try {
                    output.close();
                } catch (IOException e) {
                }
            }
            // getResponseCode finishes the exchange; for 4xx or 5xx the body is not read and
            // response stays null.
            int statusCode = connection.getResponseCode();
            if (statusCode >= 200 && statusCode < 300) {
                response = readResponse(connection);
            }
            } finally {
                // The finally block releases the connection even when writing or reading throws.
                connection.disconnect();
            }

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    private static HttpURLConnection getConnectionFromUrlString(final String urlString) throws IOException {
        URL url = new URL(urlString);
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Takes the charset from a "charset=" parameter of Content-Type. For example,
     * "application/json; charset=ISO-8859-1" becomes "application/json;charset=ISO-8859-1", and
     * splitting on ";" yields "charset=ISO-8859-1", giving "ISO-8859-1".
     */
    private static String readResponse(HttpURLConnection connection) {
        StringBuilder responseBuilder = new StringBuilder();
        String contentType = connection.getHeaderField("Content-Type");
        String charset = CHARSET_UTF8;
        if (!TextUtils.isEmpty(contentType)) {
            // Spaces are stripped so that a parameter written as "; charset=" still starts with
            // "charset=".
            contentType = contentType.replace(" ", "");
            String charsetStr = "charset=";
            for (String param : contentType.split(";")) {
                if (param.startsWith(charsetStr)) {
                    // A limit of 2 keeps any later '=' inside the value.
                    charset = param.split("=", 2)[1];
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(charset)) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));

                // readLine drops each line terminator, and lines are rejoined with "\n" between
                // them, so the text never ends with a newline.
                boolean firstLine = true;
                for (String line; (line = reader.readLine()) != null; ) {
                    if (firstLine) {
                        firstLine = false;
                    } else {
                        responseBuilder.append("\n");
                    }
                    responseBuilder.append(line);
                }
            } catch (UnsupportedEncodingException ignored) {
            } catch (IOException ignored) {
                // A read failure yields null. An unsupported charset name instead falls through to
                // return an empty string, since the reader was never built.
                return null;
            } finally {
                if (reader != null) try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return responseBuilder != null ? responseBuilder.toString() : null;
    }



    /**
     * Wraps a parsed payment-details reply; the presence of an "error" key decides which accessor
     * returns a value and which returns null.
     */
    public static class PaymentDetails {
        private JSONObject bindObject;

        public PaymentDetails(JSONObject jsonObject) {
            bindObject = jsonObject;
        }


        public String getSenderEmail() throws JSONException {
            // getString throws JSONException when a non-error reply has no senderEmail.
            return !isError() ? this.bindObject.getString("senderEmail") : null;
        }

        public boolean isError() {
            return this.bindObject.has("error");
        }

        public String getErrorString() throws JSONException {
            // The error array is returned as its JSON text.
            return isError() ? this.bindObject.getJSONArray("error").toString() : null;
        }
    }

}
