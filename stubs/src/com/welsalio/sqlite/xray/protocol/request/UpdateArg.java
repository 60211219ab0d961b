// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): one argument of an insert,
// update or delete statement, read as a table; the tree only points it at a position of a buffer.
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class UpdateArg extends Table {
    public void __init(int _i, ByteBuffer _bb) {
        d = _bb;
        c = _i;
    }

    public UpdateArg __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }
}
