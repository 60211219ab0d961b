// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The EMVCo receiver of a
// challenge's end: completed, cancelled, or a runtime error.
package com.solretix.emvco.services;

import com.solretix.emvco.models.events.CompletionEvent;
import com.solretix.emvco.models.events.RuntimeErrorEvent;

public interface ChallengeStatusReceiver {
    void completed(CompletionEvent completionEvent);

    void cancelled();

    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);
}
