// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. InitResponse only carries it;
// the tree reads none of its members.
package com.solretix.cardinalmobilesdk.models.response;

public class Payload {
}
