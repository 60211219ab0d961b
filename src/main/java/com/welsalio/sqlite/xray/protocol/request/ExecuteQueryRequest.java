/*
 * Reads and builds a query request with two required strings, databaseName at vtable offset 4 and
 * query at offset 6. Accessors return null when a field's vtable entry is 0, while the
 * AsByteBuffer forms give a view over the raw UTF-8 bytes without decoding them. Both strings must
 * already be in the builder when createExecuteQueryRequest opens the two-field object.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class ExecuteQueryRequest extends Table {
  public static ExecuteQueryRequest getRootAsExecuteQueryRequest(ByteBuffer _bb) { return getRootAsExecuteQueryRequest(_bb, new ExecuteQueryRequest()); }
  public static ExecuteQueryRequest getRootAsExecuteQueryRequest(ByteBuffer _bb, ExecuteQueryRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public ExecuteQueryRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String databaseName() { int o = a(4); return o != 0 ? c(o + c) : null; }
  public ByteBuffer databaseNameAsByteBuffer() { return a(4, 1); }
  /**
   * Decoding goes through a thread-local decoder and a reused thread-local character buffer, so
   * each call still returns its own String.
   */
  public String query() { int o = a(6); return o != 0 ? c(o + c) : null; }
  public ByteBuffer queryAsByteBuffer() { return a(6, 1); }

  public static int createExecuteQueryRequest(FlatBufferBuilder builder,
      int databaseNameOffset,
      int queryOffset) {
    // Slot 0 is vtable offset 4 and slot 1 is offset 6; the add calls pass their slots, so adding
    // query first is harmless.
    builder.startObject(2);
    ExecuteQueryRequest.addQuery(builder, queryOffset);
    ExecuteQueryRequest.addDatabaseName(builder, databaseNameOffset);
    return ExecuteQueryRequest.endExecuteQueryRequest(builder);
  }

  public static void startExecuteQueryRequest(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addDatabaseName(FlatBufferBuilder builder, int databaseNameOffset) { builder.addOffset(0, databaseNameOffset, 0); }
  public static void addQuery(FlatBufferBuilder builder, int queryOffset) { builder.addOffset(1, queryOffset, 0); }
  /**
   * endObject yields the table's offset, which is then checked for both fields through their
   * vtable offsets 4 and 6.
   */
  public static int endExecuteQueryRequest(FlatBufferBuilder builder) {
    int o = builder.endObject();
    builder.required(o, 4);  // databaseName
    builder.required(o, 6);  // query
    return o;
  }
}
