// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. Told the outcome of one
// challenge request: a further step, or the final validation.
package com.solretix.shared.models.challenge;

import com.solretix.cardinalmobilesdk.models.response.ValidateResponse;

public interface CResReceiver {
    void onCReqSuccess(StepUpData stepUpData);

    void onValidated(ValidateResponse validateResponse, String serverJwt);
}
