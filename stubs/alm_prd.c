/* STAND-IN for the native licence library (see alm.h): products. */
#include "alm.h"

int alm_prd_load(void)
{
    return ALM_OK;
}

void alm_prd_clear(void)
{
}

int alm_prd_status(int prdId)
{
    (void)prdId;
    return -1;
}
