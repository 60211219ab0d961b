/*
 * Reads and builds an insert request with three fields: databaseName and statement strings at
 * vtable offsets 4 and 6, and a vector of UpdateArg tables at offset 8. Readers resolve the root
 * with getRootAsExecuteInsertRequest, and each accessor looks its field up in the vtable, giving
 * null when the entry is 0. Writers create both strings and the args vector, filled with finished
 * UpdateArg offsets, before calling createExecuteInsertRequest, which opens a three-field object,
 * adds the offsets and ends it with all three fields declared required.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class ExecuteInsertRequest extends Table {
  public static ExecuteInsertRequest getRootAsExecuteInsertRequest(ByteBuffer _bb) { return getRootAsExecuteInsertRequest(_bb, new ExecuteInsertRequest()); }
  public static ExecuteInsertRequest getRootAsExecuteInsertRequest(ByteBuffer _bb, ExecuteInsertRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public ExecuteInsertRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable entry o is relative to the table start c, so c(o + c) follows the offset stored
   * there to the string and decodes its length-prefixed UTF-8 bytes.
   */
  public String databaseName() { int o = a(4); return o != 0 ? c(o + c) : null; }
  public ByteBuffer databaseNameAsByteBuffer() { return a(4, 1); }
  public String statement() { int o = a(6); return o != 0 ? c(o + c) : null; }
  public ByteBuffer statementAsByteBuffer() { return a(6, 1); }
  public UpdateArg args(int j) { return args(new UpdateArg(), j); }
  /**
   * Each slot holds a 4-byte relative offset, so j = 2 reads e(o) + 8 and b() follows it to the
   * UpdateArg table; passing obj lets callers reuse one wrapper across elements.
   */
  public UpdateArg args(UpdateArg obj, int j) { int o = a(8); return o != 0 ? obj.__assign(b(e(o) + j * 4), d) : null; }
  public int argsLength() { int o = a(8); return Request.forceDefaults ? o : o != 0 ? d(o) : 0; }

  public static int createExecuteInsertRequest(FlatBufferBuilder builder,
      int databaseNameOffset,
      int statementOffset,
      int argsOffset) {
    // Slots 0, 1 and 2 map to vtable offsets 4, 6 and 8; each add call passes its slot explicitly,
    // so the order of the calls does not change where a field lands.
    builder.startObject(3);
    ExecuteInsertRequest.addArgs(builder, argsOffset);
    ExecuteInsertRequest.addStatement(builder, statementOffset);
    ExecuteInsertRequest.addDatabaseName(builder, databaseNameOffset);
    return ExecuteInsertRequest.endExecuteInsertRequest(builder);
  }

  public static void startExecuteInsertRequest(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addDatabaseName(FlatBufferBuilder builder, int databaseNameOffset) { builder.addOffset(0, databaseNameOffset, 0); }
  public static void addStatement(FlatBufferBuilder builder, int statementOffset) { builder.addOffset(1, statementOffset, 0); }
  public static void addArgs(FlatBufferBuilder builder, int argsOffset) { builder.addOffset(2, argsOffset, 0); }
  /**
   * Offsets are pushed from last to first so data[0] is read back as args(0).
   */
  public static int createArgsVector(FlatBufferBuilder builder, int[] data) { boolean f = Request.forceDefaults; builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0 && !f; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startArgsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endExecuteInsertRequest(FlatBufferBuilder builder) {
    boolean f = Request.forceDefaults;
    int o = builder.endObject();
    builder.required(o, 4);  // databaseName
    builder.required(o, 6);  // statement
    builder.required(o, 8);  // args
    if (Table.e) Request.forceDefaults = !f;
    return o;
  }
}
