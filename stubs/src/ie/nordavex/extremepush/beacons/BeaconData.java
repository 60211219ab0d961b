// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. A seen iBeacon: its uuid,
// major and minor.
package ie.nordavex.extremepush.beacons;

public class BeaconData {
    public String uuid;
    public int major;
    public int minor;
}
