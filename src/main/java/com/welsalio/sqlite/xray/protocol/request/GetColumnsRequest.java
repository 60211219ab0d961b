/*
 * Reads and builds a request naming a database and a table, both required strings at vtable
 * offsets 4 and 6. Accessors decode each string as UTF-8 or return null when its vtable entry is
 * 0, and the AsByteBuffer forms return a view over the raw bytes instead. Both strings must be
 * created in the builder before createGetColumnsRequest opens the two-field object and adds their
 * offsets.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class GetColumnsRequest extends Table {
  public static GetColumnsRequest getRootAsGetColumnsRequest(ByteBuffer _bb) { return getRootAsGetColumnsRequest(_bb, new GetColumnsRequest()); }
  public static GetColumnsRequest getRootAsGetColumnsRequest(ByteBuffer _bb, GetColumnsRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public GetColumnsRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String databaseName() { int o = a(4); return o != 0 ? c(o + c) : null; }
  public ByteBuffer databaseNameAsByteBuffer() { return a(4, 1); }
  /**
   * tableName is slot 1, hence vtable offset 6; c(o + c) follows the stored offset from the table
   * start to the string.
   */
  public String tableName() { int o = a(6); return o != 0 ? c(o + c) : null; }
  public ByteBuffer tableNameAsByteBuffer() { return a(6, 1); }

  public static int createGetColumnsRequest(FlatBufferBuilder builder,
      int databaseNameOffset,
      int tableNameOffset) {
    // The two add calls name slots 1 and 0 explicitly, so their order does not affect the layout;
    // ending declares both fields required.
    builder.startObject(2);
    GetColumnsRequest.addTableName(builder, tableNameOffset);
    GetColumnsRequest.addDatabaseName(builder, databaseNameOffset);
    return GetColumnsRequest.endGetColumnsRequest(builder);
  }

  public static void startGetColumnsRequest(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addDatabaseName(FlatBufferBuilder builder, int databaseNameOffset) { builder.addOffset(0, databaseNameOffset, 0); }
  public static void addTableName(FlatBufferBuilder builder, int tableNameOffset) { builder.addOffset(1, tableNameOffset, 0); }
  public static int endGetColumnsRequest(FlatBufferBuilder builder) {
    int o = builder.endObject();
    builder.required(o, 4);  // databaseName
    builder.required(o, 6);  // tableName
    return o;
  }
}
