// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): FlatBuffers' per-thread UTF-8
// decoder that Table reads strings with.
package com.welsalio.sqlite.xray.google.fbs;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class c extends ThreadLocal<CharsetDecoder> {
    @Override
    protected CharsetDecoder initialValue() {
        return Charset.forName("UTF-8").newDecoder();
    }
}
