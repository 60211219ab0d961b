// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The SDK's configuration;
// the tree reads only its environment (none set gives the default URL).
package com.solretix.shared.models.parameters;

import com.solretix.shared.models.enums.CardinalEnvironment;

public class CardinalConfigurationParameters {
    private CardinalEnvironment environment;

    public CardinalEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(CardinalEnvironment environment) {
        this.environment = environment;
    }
}
