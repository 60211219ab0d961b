// Stand-in for the base of the 3DS challenge events of the Cardinal-like SDK renamed to com.solretix (no
// artifact can match a renamed package): the tree's events extend it and carry their own data.
package com.solretix.emvco.models.events;

public class ThreeDSEvent {
}
