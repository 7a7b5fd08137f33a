/*
 * Mirrors a native result made of a count followed by four inline group-state records, and
 * converts the entries in use into a list of LicLkFixTimeGroupState. The constructor sizes the
 * array so JNA knows the fixed native layout; toMap does nothing.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkFixTimeGroupState;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 各个授权组的生效状态结果。
 *
 * 
 * 
 */
public class LicLkGroupFixStateRsltMap extends Structure {

  public int uiNum;

  public LicLkGroupFixStateMap.ByValue[] array;

  public LicLkGroupFixStateRsltMap() {
    array = new LicLkGroupFixStateMap.ByValue[4];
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
   * @return 各个授权组的生效状态结果。
   */
  public List<LicLkFixTimeGroupState> outside() {
    List<LicLkFixTimeGroupState> groupStates = new ArrayList<LicLkFixTimeGroupState>();
    // Both bounds are checked so that an oversized native count cannot read past the four slots:
    // uiNum 6 yields 4 entries, and uiNum 0 yields an empty list.
    for (int index = 0; index < uiNum && index < array.length; index++) {
      groupStates.add(array[index].outside());
    }
    return groupStates;
  }

  /**
   * 返回字段排列集合。
   *
   * @return 字段排列集合。
   * @see com.sun.jna.Structure#getFieldOrder()
   */
  @Override
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"uiNum", "array"});
  }

  public static class ByReference extends LicLkGroupFixStateRsltMap
      implements com.sun.jna.Structure.ByReference {};

  public static class ByValue extends LicLkGroupFixStateRsltMap
      implements com.sun.jna.Structure.ByValue {};
}
