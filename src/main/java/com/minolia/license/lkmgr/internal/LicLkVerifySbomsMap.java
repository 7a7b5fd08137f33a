/*
 * Converts a native block of verify-SBOM records, given as a pointer plus a count num and a
 * capacity cap, into a Java list. JNA fills the fields in the order getFieldOrder gives, and
 * outside then reads num records starting at verifySbom.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkVerifySbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkVerifySbomsMap extends Structure {

    public static class ByValue extends LicLkVerifySbomsMap implements Structure.ByValue {
    }

    public static class ByReference extends LicLkVerifySbomsMap implements Structure.ByReference {
    }

    public LicLkVerifySbomMap.ByReference verifySbom;//?记录数组结构体对象
    public int  num;//?元素个数,记录对象个数
    public int cap;

    public List<LicLkVerifySbom> outside() {
        List<LicLkVerifySbom> listVerifySbom = new ArrayList<>(10);
        if (num == 0 || verifySbom == null) {
            return listVerifySbom;
        }
        // toArray views num adjacent structures in the memory verifySbom points to, built with its
        // runtime class, so the cast holds.
        LicLkVerifySbomMap.ByReference[] lt = (LicLkVerifySbomMap.ByReference[]) verifySbom.toArray(num);
        for (int i = 0; i < num; i++) {
           //? 转换为用户层对应类的对象
            listVerifySbom.add(lt[i].outside());
        }
        return listVerifySbom;
    }

    /**
     * 返回结构体字段的顺序,需与本地结构体一致.
     */
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{"verifySbom", "num", "cap"});
    }

}
