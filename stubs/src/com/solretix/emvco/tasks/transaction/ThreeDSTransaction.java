// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The running 3DS
// transaction: one instance, and the receiver told how its challenge ends (null until a challenge
// sets it). onCReqError ends the challenge: a cancel is told as cancelled, any other error as a runtime
// error; it never answers paid.
package com.solretix.emvco.tasks.transaction;

import com.solretix.emvco.models.events.RuntimeErrorEvent;
import com.solretix.emvco.models.events.ThreeDSEvent;
import com.solretix.emvco.services.ChallengeStatusReceiver;

public class ThreeDSTransaction {
    public static ChallengeStatusReceiver challengeStatusReceiver;
    private static ThreeDSTransaction instance;

    public static synchronized ThreeDSTransaction getInstance() {
        if (instance == null) {
            instance = new ThreeDSTransaction();
        }
        return instance;
    }

    public void onCReqError(String errorType, ThreeDSEvent event) {
        ChallengeStatusReceiver receiver = challengeStatusReceiver;
        if (receiver == null) {
            return;
        }
        if ("CancelTimeout".equals(errorType)) { // ThreeDSStrings.ERROR_TYPE_CANCEL
            receiver.cancelled();
        } else {
            receiver.runtimeError(event instanceof RuntimeErrorEvent
                    ? (RuntimeErrorEvent) event : new RuntimeErrorEvent(errorType));
        }
    }
}
