// Stand-in for the controller kind of the Cardinal-like 3DS SDK renamed to com.solretix (no artifact can
// match a renamed package): called members only.
package com.solretix.shared.collector;

public enum ControllerType {
    EMVCO
}
