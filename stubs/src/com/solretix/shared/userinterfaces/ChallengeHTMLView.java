// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The SDK's challenge screen
// is not in the tree and its challenge cannot be run here: started, this stand-in tells the
// transaction's receiver (if any) that the challenge failed with a runtime error, answers
// RESULT_CANCELED and closes. It never answers paid.
package com.solretix.shared.userinterfaces;

import android.app.Activity;
import android.os.Bundle;

import com.solretix.emvco.models.events.RuntimeErrorEvent;
import com.solretix.emvco.tasks.transaction.ThreeDSTransaction;

public class ChallengeHTMLView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ThreeDSTransaction.challengeStatusReceiver != null) {
            ThreeDSTransaction.challengeStatusReceiver.runtimeError(
                    new RuntimeErrorEvent("101", "Challenge screen not available"));
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
