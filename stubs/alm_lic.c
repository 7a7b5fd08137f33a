/* STAND-IN for the native licence library (see alm.h): licences, which it always refuses. */
#include "alm.h"

void alm_lic_clear(void)
{
}
