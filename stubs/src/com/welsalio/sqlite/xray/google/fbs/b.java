// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): FlatBuffers' comparator of
// table offsets by their keys, which Table's sort uses: it asks the table to compare the two keys.
package com.welsalio.sqlite.xray.google.fbs;

import java.nio.ByteBuffer;
import java.util.Comparator;

public class b implements Comparator<Integer> {
    private final Table table;
    private final ByteBuffer bb;

    public b(Table table, ByteBuffer bb) {
        this.table = table;
        this.bb = bb;
    }

    @Override
    public int compare(Integer first, Integer second) {
        return table.a(first, second, bb);
    }
}
