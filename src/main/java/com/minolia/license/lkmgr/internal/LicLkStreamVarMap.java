/*
 * Mirrors a native byte stream, given as a length and a pointer, and copies it into a Java byte
 * array.
 */
package com.minolia.license.lkmgr.internal;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_stream_var_t.
 */
public class LicLkStreamVarMap extends Structure {

  public int streamSize;

  public Pointer stream;

  /**
   * lic_lk_stream_var_t format convert to byte[].
   * 
   */
  public byte[] outside() {
    byte[] buf = null;
    // Returns null, not an empty array, when the pointer is null or streamSize is 0 or negative; a
    // streamSize of 16 copies 16 bytes.
    if (stream != null && streamSize > 0) {
      buf = new byte[streamSize];
      stream.read(0, buf, 0, buf.length);
    }

    return buf;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"streamSize", "stream"});
  }

  public static class ByValue
      extends LicLkStreamVarMap
      implements Structure.ByValue {}
}
