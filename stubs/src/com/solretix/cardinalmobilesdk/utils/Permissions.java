// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The permissions that
// PermissionManager found granted, one flag each (false until it sets them).
package com.solretix.cardinalmobilesdk.utils;

public class Permissions {
    public boolean hasReadPhoneState;
    public boolean hasAcessCoarseLocation;
    public boolean hasAcessFineLocation;
    public boolean hasAcessLocationExtraCommands;
    public boolean hasReadContacts;
    public boolean hasGetAccounts;
    public boolean hasReadSMS;
    public boolean hasReadCallLog;
    public boolean hasReadExternalStorage;
    public boolean hasBluetoothPermission;
}
