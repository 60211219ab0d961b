/*
 * Reads and builds a request carrying one required string, databaseName, at vtable offset 4.
 * getRootAsFindDatabaseRequest positions a wrapper on the root table; databaseName decodes the
 * string or returns null if absent, and the builder side needs the string offset before
 * createFindDatabaseRequest.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class FindDatabaseRequest extends Table {
  public static FindDatabaseRequest getRootAsFindDatabaseRequest(ByteBuffer _bb) { return getRootAsFindDatabaseRequest(_bb, new FindDatabaseRequest()); }
  public static FindDatabaseRequest getRootAsFindDatabaseRequest(ByteBuffer _bb, FindDatabaseRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public FindDatabaseRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field slot 0 sits at vtable offset 4, and a 0 entry there means the field was never written.
   */
  public String databaseName() { int o = a(4); return o != 0 ? c(o + c) : null; }
  public ByteBuffer databaseNameAsByteBuffer() { return a(4, 1); }

  public static int createFindDatabaseRequest(FlatBufferBuilder builder,
      int databaseNameOffset) {
    // Opens a one-field object, stores the string offset in slot 0 and ends it with the field
    // declared required.
    builder.startObject(1);
    FindDatabaseRequest.addDatabaseName(builder, databaseNameOffset);
    return FindDatabaseRequest.endFindDatabaseRequest(builder);
  }

  public static void startFindDatabaseRequest(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addDatabaseName(FlatBufferBuilder builder, int databaseNameOffset) { builder.addOffset(0, databaseNameOffset, 0); }
  public static int endFindDatabaseRequest(FlatBufferBuilder builder) {
    int o = builder.endObject();
    builder.required(o, 4);  // databaseName
    return o;
  }
}
