// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): the request union table of its
// protocol; the tree reads only its forceDefaults flag (off: fields equal to their default are left
// out, as FlatBuffers does).
package com.welsalio.sqlite.xray.protocol.request;

public final class Request {
    public static boolean forceDefaults;

    private Request() {
    }
}
