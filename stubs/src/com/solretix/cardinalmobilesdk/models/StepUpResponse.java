// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. What the challenge screen
// collected for one step-up (StepUpRequest copies the set fields into its request).
package com.solretix.cardinalmobilesdk.models;

public class StepUpResponse {
    public String cancelIndicator;
    public String data;
    public String htmlDataEntry;
    public boolean oobContinue;
    public String resendChallenge;
}
