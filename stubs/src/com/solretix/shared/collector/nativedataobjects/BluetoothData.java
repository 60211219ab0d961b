// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The SDK's collector of
// Bluetooth data is not in the tree and nothing in the tree makes one: ConnectionData only carries it
// when a caller sets it.
package com.solretix.shared.collector.nativedataobjects;

public abstract class BluetoothData extends LassoObject {
}
