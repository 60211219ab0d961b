/*
 * Reads and builds an update-or-delete request laid out like the insert request: databaseName and
 * statement strings at vtable offsets 4 and 6 and a vector of UpdateArg tables at offset 8.
 * Readers locate the root, then string accessors decode UTF-8 and args resolves one element at a
 * time through its stored relative offset. Writers build each UpdateArg, then the args vector,
 * then the strings, before createExecuteUpdateOrDeleteRequest adds the three offsets and ends the
 * object with every field required.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class ExecuteUpdateOrDeleteRequest extends Table {
  public static ExecuteUpdateOrDeleteRequest getRootAsExecuteUpdateOrDeleteRequest(ByteBuffer _bb) { return getRootAsExecuteUpdateOrDeleteRequest(_bb, new ExecuteUpdateOrDeleteRequest()); }
  /**
   * The root offset is read at the buffer's position, so a buffer holding the request after other
   * bytes works as long as its position is set to the request's start.
   */
  public static ExecuteUpdateOrDeleteRequest getRootAsExecuteUpdateOrDeleteRequest(ByteBuffer _bb, ExecuteUpdateOrDeleteRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public ExecuteUpdateOrDeleteRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String databaseName() { int o = a(4); return o != 0 ? c(o + c) : null; }
  public ByteBuffer databaseNameAsByteBuffer() { return a(4, 1); }
  public String statement() { int o = a(6); return o != 0 ? c(o + c) : null; }
  public ByteBuffer statementAsByteBuffer() { return a(6, 1); }
  public UpdateArg args(int j) { return args(new UpdateArg(), j); }
  /**
   * Element j's offset is read at e(o) + 4 * j and followed by b(); with j = 0 the wrapper points
   * at the first UpdateArg, and an absent field gives null rather than an empty list.
   */
  public UpdateArg args(UpdateArg obj, int j) { int o = a(8); return o != 0 ? obj.__assign(b(e(o) + j * 4), d) : null; }
  /**
   * When the field is present, d(o) reads the element count stored just before the first element;
   * absent fields report 0.
   */
  public int argsLength() { int o = a(8); return Request.forceDefaults ? o : o != 0 ? d(o) : 0; }

  public static int createExecuteUpdateOrDeleteRequest(FlatBufferBuilder builder,
      int databaseNameOffset,
      int statementOffset,
      int argsOffset) {
    builder.startObject(3);
    ExecuteUpdateOrDeleteRequest.addArgs(builder, argsOffset);
    ExecuteUpdateOrDeleteRequest.addStatement(builder, statementOffset);
    ExecuteUpdateOrDeleteRequest.addDatabaseName(builder, databaseNameOffset);
    return ExecuteUpdateOrDeleteRequest.endExecuteUpdateOrDeleteRequest(builder);
  }

  public static void startExecuteUpdateOrDeleteRequest(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addDatabaseName(FlatBufferBuilder builder, int databaseNameOffset) { builder.addOffset(0, databaseNameOffset, 0); }
  public static void addStatement(FlatBufferBuilder builder, int statementOffset) { builder.addOffset(1, statementOffset, 0); }
  public static void addArgs(FlatBufferBuilder builder, int argsOffset) { builder.addOffset(2, argsOffset, 0); }
  /**
   * Pushing data from its last index down keeps data[0] as args(0) when read back.
   */
  public static int createArgsVector(FlatBufferBuilder builder, int[] data) { boolean f = Request.forceDefaults; builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0 && !f; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startArgsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endExecuteUpdateOrDeleteRequest(FlatBufferBuilder builder) {
    boolean f = Request.forceDefaults;
    int o = builder.endObject();
    builder.required(o, 4);  // databaseName
    builder.required(o, 6);  // statement
    builder.required(o, 8);  // args
    if (f) Table.e ^= true;
    return o;
  }
}
