/*
 * Gets a product's ESN string from the user callback and writes it into the native ESN structure
 * through toMap.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.basecallback.internal.LicEnvEsnMap;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackGetEsnByPrdId;

public class LicOtherCallbackGetEsnByPrdIdMapImpl implements LicOtherCallbackGetEsnByPrdIdMap
{
	private LicOtherCallbackGetEsnByPrdId callback = null;
    
    public LicOtherCallbackGetEsnByPrdIdMapImpl(LicOtherCallbackGetEsnByPrdId callback)
    {
        this.callback = callback;
    }
    
    public int invoke(int PrdId, LicEnvEsnMap.ByReference envEsn)
    {
        String esn = null;
        try
        {
            esn = this.callback.getEsnByPrdId(PrdId);
        }
        catch (LicenseCallbackException e)
        {
            return 2030043301;
        }
        
        // A null ESN returns the same code as a thrown LicenseCallbackException, and envEsn is
        // left unwritten in both cases.
        if (esn == null)
        {
            return 2030043301;
        }
        envEsn.toMap(esn);
        
        return 0;
    }
}
