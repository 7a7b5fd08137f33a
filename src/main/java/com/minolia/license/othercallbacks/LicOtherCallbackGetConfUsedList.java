package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.lkmgr.LicLkBbomConfUsed;

import java.util.List;

/**
 * 回调函数,获取指定产品下每个BBOM已使用的配置信息.
 * 主要用于用户层对应C层中的LicGetConfUsedListCBFunc类型指针.
 */
public interface LicOtherCallbackGetConfUsedList {
    /**
     *
     * @param ProductId 产品ID.
     * @param num 缺省配置项的个数.
     * @param plistConfUsedList 输出产品下每个BBOM的已使用配置情况.
     * @return 执行结果
     * @throws LicenseCallbackException
     */
    int getConfUsedList(int ProductId, int num, List<LicLkBbomConfUsed> plistConfUsedList)throws LicenseCallbackException;

}
