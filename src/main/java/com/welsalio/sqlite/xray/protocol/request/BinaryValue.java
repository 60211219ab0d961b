/*
 * Reads and builds a table with one field, a byte vector at vtable offset 4. Readers find the root
 * with getRootAsBinaryValue, then value, valueLength and valueAsByteBuffer look the field up in
 * the vtable and read through the offset helpers inherited from Table. Writers create the vector
 * with createValueVector first and pass its offset to createBinaryValue, which declares the field
 * required.
 */
package com.welsalio.sqlite.xray.protocol.request;

import com.welsalio.sqlite.xray.google.fbs.FlatBufferBuilder;
import com.welsalio.sqlite.xray.google.fbs.Table;

import java.nio.ByteBuffer;

public final class BinaryValue extends Table {
  public static BinaryValue getRootAsBinaryValue(ByteBuffer _bb) { return getRootAsBinaryValue(_bb, new BinaryValue()); }
  /**
   * Sets little-endian order on the caller's own buffer, then adds the root offset stored at the
   * current position: position 0 holding 12 puts the table at 12.
   */
  public static BinaryValue getRootAsBinaryValue(ByteBuffer _bb, BinaryValue obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { d = _bb; c = _i; }
  public BinaryValue __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Byte j lies at the first-element position plus j, so j = 3 reads e(o) + 3; j is not checked
   * against valueLength.
   */
  public byte value(int j) { int o = a(4); if (!Request.forceDefaults) o = o != 0 ? d.get(e(o) + j * 1) : 0; return (byte)o; }
  public int valueLength() { int o = a(4); return Request.forceDefaults ? o : o != 0 ? d(o) : 0; }
  /**
   * Returns a view over the vector's bytes sharing the buffer's content, limited to the element
   * count times 1, or null when the field is absent.
   */
  public ByteBuffer valueAsByteBuffer() { return a(4, 1); }

  public static int createBinaryValue(FlatBufferBuilder builder, int value) {
    builder.startObject(1);
    BinaryValue.addValue(builder, value);
    return BinaryValue.endBinaryValue(builder);
  }

  public static void startBinaryValue(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(0, valueOffset, 0); }
  /**
   * Bytes are pushed from last to first so that data[0] is read back as value(0).
   */
  public static int createValueVector(FlatBufferBuilder builder, byte[] data) { boolean f = Request.forceDefaults; builder.startVector(1, data.length, 1); for (int i = data.length - 1; i >= 0 && !f; i--) builder.addByte(data[i]); return builder.endVector(); }
  public static void startValueVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static int endBinaryValue(FlatBufferBuilder builder) {
    int o = builder.endObject();
    builder.required(o, 4);  // value
    return o;
  }
}
