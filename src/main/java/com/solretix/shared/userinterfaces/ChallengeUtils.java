/*
 * Routes step-up challenge data by its transaction status and challenge completion indicator. It
 * either launches a challenge screen or reports an outcome. processPayload sends its failures to a
 * validate receiver. processTheResponse reports to the static challenge status receiver held by
 * ThreeDSTransaction. Both methods call launchChallenge when the indicator is "N". launchChallenge
 * picks a native or HTML activity from the UI type and starts it on the UI thread. All logging
 * goes through one shared CardinalEvent instance.
 */
package com.solretix.shared.userinterfaces;

import android.app.Activity;
import android.content.Intent;

import com.solretix.cardinalmobilesdk.models.response.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.response.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver;
import com.solretix.emvco.models.events.CompletionEvent;
import com.solretix.emvco.models.events.RuntimeErrorEvent;
import com.solretix.emvco.services.ChallengeStatusReceiver;
import com.solretix.emvco.tasks.transaction.ThreeDSTransaction;
import com.solretix.shared.models.challenge.StepUpData;
import com.solretix.shared.utils.CardinalEvent;

public class ChallengeUtils {
    public static final String logTag = ChallengeUtils.class.getSimpleName();
    public static CardinalEvent cardinalEvent = CardinalEvent.getInstance();

    public static void launchChallenge(final Activity activity, StepUpData setupData, UiCustomization uiCustomization) {
        Intent launchIntent = null;
        // UI types "01" to "04" open the native view and "05" opens the HTML view. Any other
        // value, such as "06", leaves the intent null, so nothing is launched and no callback
        // fires.
        switch (setupData.getUiType()) {
            case "01":
            case "02":
            case "03":
            case "04":
                launchIntent = new Intent(activity.getApplicationContext(), ChallengeNativeView.class);
                break;

            case "05":
                launchIntent = new Intent(activity.getApplicationContext(), ChallengeHTMLView.class);
                break;

            default:
                // Do nothing
                break;
        }

        if (launchIntent != null) {
            launchIntent.putExtra("StepUpData", setupData);
            launchIntent.putExtra("UiCustomization", uiCustomization);
            final Intent finalLaunchIntent = launchIntent;

            // Posting to the UI thread lets callers on other threads use this method. The request
            // code is fixed at 1, so the activity's onActivityResult receives 1.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startActivityForResult(finalLaunchIntent, 1);
                }
            });
        }
    }

    /**
     * Method for reporting validation errors and calling the callback.
     *
     * @param validateReceiver receiver for the Validate callback
     * @param errorCode        Cardinal error code
     * @param errorDescription String description of the error
     */
    public static void reportValidationError(CardinalValidateReceiver validateReceiver, int errorCode, String errorDescription, Activity activity) {
        // For example, code 10606 with "Cardinal Continue Payload Error" is logged as "10606 -
        // Cardinal Continue Payload Error".
        String combinedError = Integer.toString(errorCode) + " - " + errorDescription;
        cardinalEvent.logError(logTag, combinedError);

        // With a null receiver the error is only logged. Otherwise the receiver gets an
        // unsuccessful response with action code ERROR and an empty string as the third argument.
        if (validateReceiver != null) {
            ValidateResponse response = new ValidateResponse(false, CardinalActionCode.ERROR, errorCode, errorDescription);
            validateReceiver.onValidated(
                    activity.getApplicationContext(),
                    response,
                    "");
        }
    }

    public static void processPayload(StepUpData setupData, Activity activity, UiCustomization uiCustomization, CardinalValidateReceiver validateReceiver) {
        String transStatus = setupData.getTransStatus();
        // Status "Y" or "N", in any case, is reported as error 10606. Any indicator other than "N"
        // gives 10607 with the status appended to the description.
        if (transStatus.equalsIgnoreCase("Y") || transStatus.equalsIgnoreCase("N")) {
            reportValidationError(validateReceiver, 10606, "Cardinal Continue Payload Error", activity);
        } else if (setupData.getChallengeCompletionInd().equalsIgnoreCase("N")) {
            launchChallenge(activity, setupData, uiCustomization);
        } else {
            reportValidationError(validateReceiver, 10607, "Cardinal Continue Payload Error. " + setupData.getTransStatus(), activity);
        }
    }

    public static void processTheResponse(StepUpData setupData,
                                          Activity activity,
                                          UiCustomization uiCustomization) {

        // The returned instance is discarded, and the receiver is read from the static field
        // instead.
        ThreeDSTransaction.getInstance();
        ChallengeStatusReceiver challengeStatusReceiver = ThreeDSTransaction.challengeStatusReceiver;
        String transStatus = setupData.getTransStatus();
        // Status "Y" or "N" completes the transaction with the SDK transaction ID and that status.
        if (transStatus.equalsIgnoreCase("Y") || transStatus.equalsIgnoreCase("N")) {

            challengeStatusReceiver.completed(new CompletionEvent(
                    setupData.getSdkTransID(),
                    setupData.getTransStatus()));
        } else if (setupData.getChallengeCompletionInd().equalsIgnoreCase("N")) {
            launchChallenge(activity, setupData, uiCustomization);
        } else {
            // Error code "101" carries the status followed by " : ", so status "C" gives "C : ".
            challengeStatusReceiver.runtimeError(new RuntimeErrorEvent("101",
                    setupData.getTransStatus()
                            + " : "));
        }
    }
}
