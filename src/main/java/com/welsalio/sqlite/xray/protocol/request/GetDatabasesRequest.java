/*
 * Reads and builds a request table with no fields: building only opens a zero-field object and
 * closes it, and reading only positions a wrapper on the root table.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class GetDatabasesRequest extends Table {
  public static GetDatabasesRequest getRootAsGetDatabasesRequest(ByteBuffer _bb) { return getRootAsGetDatabasesRequest(_bb, new GetDatabasesRequest()); }
  /**
   * Orders the caller's buffer little-endian and adds the stored root offset to the buffer's
   * position to find the table.
   */
  public static GetDatabasesRequest getRootAsGetDatabasesRequest(ByteBuffer _bb, GetDatabasesRequest obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public GetDatabasesRequest __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public static void startGetDatabasesRequest(FlatBufferBuilder builder) { builder.startObject(0); }
  public static int endGetDatabasesRequest(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
