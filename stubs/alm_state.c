/* STAND-IN for the native licence library (see alm.h): states, alarms and auto refresh. */
#include "alm.h"

void alm_state_clear(void)
{
}

int alm_alarm_raise(int prdId, int reason)
{
    (void)prdId;
    (void)reason;
    return ALM_OK;
}
