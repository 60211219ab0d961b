// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): FlatBuffers' per-thread UTF-8
// charset (Table.UTF8_CHARSET).
package com.welsalio.sqlite.xray.google.fbs;

import java.nio.charset.Charset;

public class d extends ThreadLocal<Charset> {
    @Override
    protected Charset initialValue() {
        return Charset.forName("UTF-8");
    }
}
