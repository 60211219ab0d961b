/*
 * Posts a step-up challenge request as JSON to a server endpoint on a background thread and
 * reports the outcome through the supplied CResReceiver. The reply is read as a JWT. Its Payload
 * claim may hold an encoded CRes, which becomes StepUpData for onCReqSuccess, or a
 * ValidateResponse for onValidated. Network and JSON failures are turned into numeric error codes
 * and also reported through onValidated. A request whose challenge-cancel value is "01" is
 * reported as cancelled before the background work starts, and its reply is not read.
 */
package com.solretix.cardinalmobilesdk.Tasks.NewtworkTask;

import android.os.AsyncTask;

import com.solretix.cardinalmobilesdk.models.StepUpRequest;
import com.solretix.cardinalmobilesdk.models.response.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.response.ValidateResponse;
import com.solretix.cardinalmobilesdk.utils.JwtUtils;
import com.solretix.shared.models.challenge.CResReceiver;
import com.solretix.shared.models.challenge.StepUpData;
import com.solretix.shared.utils.CardinalEvent;
import com.solretix.shared.utils.Constants;
import com.solretix.shared.utils.StringUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CentinelChallengeTask extends AsyncTask<Void, Void, Void> {

  public static final String TAG = CentinelChallengeTask.class.getSimpleName();
  /**
   * A single logger comes from CardinalEvent.getInstance(), so every instance of this task logs
   * through the same object.
   */
  public static CardinalEvent eventLogger = CardinalEvent.getInstance();

  public StepUpRequest stepUpRequest;
  public CResReceiver cResReceiver;
  public String baseUrl;

  public CentinelChallengeTask(StepUpRequest request, CResReceiver cReqReceiver, String url) {
    stepUpRequest = request;
    cResReceiver = cReqReceiver;
    baseUrl = url;
    eventLogger.logEvent(TAG, "Challenge task initialized");
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();

    // Runs on the calling thread before doInBackground. A cancel value of "01", compared ignoring
    // case, reports CANCEL with error number 0 and a null raw response string.
    if ((stepUpRequest.getChallengeCancel() != null)
        && (stepUpRequest.getChallengeCancel().equalsIgnoreCase("01"))) {
      eventLogger.logEvent(TAG, "Challenge Cancelled");
      ValidateResponse validateResponse =
          new ValidateResponse(
              false,
              CardinalActionCode.CANCEL,
              0,
              "");
      cResReceiver.onValidated(validateResponse, null);
    }
  }

  @Override
  public Void doInBackground(Void... voids) {

    URL requestUrl = null;
    HttpURLConnection urlConnection = null;
    OutputStreamWriter out = null;
    try {
      String endpoint = baseUrl + "Order/JWT/StepUp";
      requestUrl = new URL(endpoint);
      urlConnection =
          (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
      urlConnection.setRequestMethod("POST");
      urlConnection.setRequestProperty("Content-Type", "application/json");
      urlConnection.setRequestProperty("Accept", "application/json");
      // Only the read timeout is set here; the connect timeout keeps the connection's default.
      urlConnection.setReadTimeout(Constants.DEFAULT_TIMEOUT);
      // Getting the output stream opens the connection for the POST, so the request body is
      // written before the input stream is read.
      out = new OutputStreamWriter(urlConnection.getOutputStream());
      eventLogger.logEvent(TAG, "Challenge task endpoint : " + requestUrl.toString());

      out.write(String.valueOf(stepUpRequest.getJson()));
      out.flush();
      BufferedReader in =
          new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

      StringBuilder response = new StringBuilder();

      String responseLine;

      // This repeats the cancel test from onPreExecute. For a cancelled request the body has
      // already been sent, but the reply is not read and no further callback is made from here.
      if (!((stepUpRequest.getChallengeCancel() != null)
          && (stepUpRequest.getChallengeCancel().equalsIgnoreCase("01")))) {
        while ((responseLine = in.readLine()) != null) {
          response.append(responseLine);
          response.append("\n");
        }
      } else {
        return null;
      }

      String responseString = response.toString();

      out.close();
      // Only the body section of the returned JWT is parsed as JSON, and of its claims only
      // Payload decides the outcome below.
      String sJwtString = JwtUtils.getJwtBodyString(responseString);

      JSONObject jsonResponse = new JSONObject(sJwtString);

      String iss = jsonResponse.optString("iss", "");
      int iat = jsonResponse.optInt("iat", 0);
      int exp = jsonResponse.optInt("exp", 0);
      String jti = jsonResponse.optString("jti", "");
      String sessionId = jsonResponse.optString("ConsumerSessionId", "");
      String referenceId = jsonResponse.optString("ReferenceId", "");
      String aud = jsonResponse.optString("aud", "");
      String sPayLoad = jsonResponse.optString("Payload", "");

      StepUpData stepUpData = null;
      ValidateResponse validateResponse = null;

      boolean successful = false;
      int errorNumber = 0;
      String errorDescription = null;
      String cRes;
      String sValidateResponse = null;

      // When Payload is missing or empty, successful stays false and errorNumber stays 0, which
      // leads to the 10702 "Challenge Response Error" branch.
      if ((sPayLoad != null) && (!sPayLoad.equalsIgnoreCase(""))) {

        JSONObject jsonPayLoad = new JSONObject(sPayLoad);
        successful = jsonPayLoad.optBoolean("Successful", false);
        errorNumber = jsonPayLoad.optInt("errorNumber", 0);
        errorDescription = jsonPayLoad.optString("errorDescription", "");
        cRes = jsonPayLoad.optString("CRes", "");

        if ((cRes != null) && (!cRes.equalsIgnoreCase(""))) {
          // The CRes arrives encoded and is decoded by StringUtils before StepUpData parses it.
          cRes = StringUtils.getDecodeString(cRes);
          stepUpData = new StepUpData(cRes);
        }
        sValidateResponse = jsonPayLoad.optString("ValidateResponse", "");

        if ((sValidateResponse != null) && (!sValidateResponse.equalsIgnoreCase(""))) {
          validateResponse = new ValidateResponse(sValidateResponse);
        }
      }

      // A nonzero errorNumber takes precedence. Otherwise a present CRes wins over Successful: a
      // payload {"Successful":true,"CRes":"..."} goes to onCReqSuccess, not onValidated.
      if (errorNumber == 0) {

        if (stepUpData != null) {
          eventLogger.logEvent(
              TAG, "Step update ready AcsCounterAtoS " + stepUpData.getAcsCounterAtoS());
          if (stepUpRequest.currentUIType.equals(stepUpData.getUiType())) {
            cResReceiver.onCReqSuccess(stepUpData);
          } else {
            cResReceiver.onCReqSuccess(stepUpData);
          }
        } else if (successful) {
          // When the payload has no ValidateResponse, the parsed object is null and the raw string
          // is "" because optString falls back to its default.
          cResReceiver.onValidated(validateResponse, sValidateResponse);
        } else {
          validateResponse =
              new ValidateResponse(
                  false,
                  CardinalActionCode.ERROR,
                  10702,
                  "Challenge Response Error");
          cResReceiver.onValidated(validateResponse, null);
        }
      } else {
        validateResponse =
            new ValidateResponse(
                false, CardinalActionCode.ERROR, errorNumber, errorDescription);
        cResReceiver.onValidated(validateResponse, null);
      }

    } catch (ProtocolException e) {
      eventLogger.logError(TAG, "10608", e);
      notifyFailure(e, 10608);
    } catch (MalformedURLException e) {
      eventLogger.logError(TAG, "10611", e);
      notifyFailure(e, 10611);
    } catch (SocketTimeoutException e) {
      eventLogger.logError(TAG, "10612", e);
      notifyFailure(e, 10612);
    } catch (IOException e) {
      eventLogger.logError(TAG, "10610", e);
      notifyFailure(e, 10610);
    } catch (JSONException e) {
      eventLogger.logError(TAG, "10609", e);
      notifyFailure(e, 10609);
    } finally {
      // Runs after both success and failure. If closing the writer fails here, a second error
      // callback with 10610 is sent.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          eventLogger.logError(TAG, e.getMessage());
          notifyFailure(e, 10610);
        }
      }
    }
    return null;
  }

  /**
   * Wraps the given code and the exception message in an ERROR ValidateResponse and delivers it to
   * onValidated on the caller's thread, which here is the background thread.
   */
  public final void notifyFailure(Exception e, int errorNumber) {
    ValidateResponse validateResponse =
        new ValidateResponse(false, CardinalActionCode.ERROR, errorNumber, e.getMessage());
    cResReceiver.onValidated(validateResponse, null);
  }

}
