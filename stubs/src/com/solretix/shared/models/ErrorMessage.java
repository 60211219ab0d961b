// Stand-in for the 3DS protocol error message of the Cardinal-like SDK renamed to com.solretix (no artifact
// can match a renamed package): the tree only carries it in ProtocolErrorEvent and reads none of it.
package com.solretix.shared.models;

public class ErrorMessage {
}
