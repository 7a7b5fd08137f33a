/*
 * Mirrors a native record of one authorization group's on/off state: a 64-byte group name followed
 * by one flag byte. toMap does nothing, and outside() builds a LicLkFixTimeGroupState from the two
 * fields.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkFixTimeGroupState;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 单个授权组的生效状态。
 *
 * 
 * 
 */
public class LicLkGroupFixStateMap extends Structure {
  /**
   * The 64-byte length places bOn at offset 64, which makes a 65-byte record;
   * LicLkGroupFixStateRsltMap embeds four of these records.
   */
  public byte[] acGroup = new byte[64];
  public byte bOn;

  public LicLkGroupFixStateMap() {

  }

  /**
   * 转换内部数据结构（无需转换）。
   *
   * @throws LicenseException 转换失败
   */
  public void toMap() throws LicenseException {}

  /**
   * 转换为外部数据结构。
   *
   * @return 单个授权组的生效状态。
   */
  public LicLkFixTimeGroupState outside() {
    LicLkFixTimeGroupState groupState = new LicLkFixTimeGroupState();
    groupState.setGroup(Utility.byteToString(this.acGroup));
    // Zero means off; any other byte means on.
    if (this.bOn == 0) {
      groupState.setOn(false);
    } else {
      groupState.setOn(true);
    }
    return groupState;
  }

  /**
   * 返回字段排列集合。
   *
   * @return 字段排列集合。
   * @see com.sun.jna.Structure#getFieldOrder()
   */
  @Override
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"acGroup", "bOn"});
  }

  public static class ByReference extends LicLkGroupFixStateMap
      implements com.sun.jna.Structure.ByReference {};

  public static class ByValue extends LicLkGroupFixStateMap
      implements com.sun.jna.Structure.ByValue {};
}
