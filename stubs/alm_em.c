/* STAND-IN for the native licence library (see alm.h): emergency, stick and time safe. */
#include "alm.h"

int alm_em_load(void)
{
    return ALM_OK;
}

void alm_em_clear(void)
{
}

int alm_em_running(int prdId)
{
    (void)prdId;
    return 0;
}

int alm_stick_running(int prdId)
{
    (void)prdId;
    return 0;
}
