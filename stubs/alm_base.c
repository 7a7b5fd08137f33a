/*
 * STAND-IN for the native licence library (see alm.h): adapters, start/stop, settings, log,
 * memory and error texts.
 */
#include "alm.h"

#include <sched.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

alm_base_funcs_t g_alm_base;
alm_other_funcs_t g_alm_other;
int g_alm_started = 0;
unsigned char g_alm_ps_cfg[3] = {16, 4, 4};

static int g_base_registered = 0;
static int g_log_level = ALM_LOG_INFO;
static int g_mutex_id = -1;

static const struct {
    int code;
    const char *text;
} g_err_texts[] = {
    {ALM_OK, "Success."},
    {ALM_ERR_PARAM, "Invalid parameter."},
    {ALM_ERR_NOT_STARTED, "The license module is not started."},
    {ALM_ERR_STARTED, "The license module is already started."},
    {ALM_ERR_NO_ADAPTER, "The base adapter functions (memory, mutex) are not registered."},
    {ALM_ERR_NO_MEMORY, "Out of memory."},
    {ALM_ERR_PS, "Persistent data is missing or malformed."},
    {ALM_ERR_MUTEX, "Mutex operation failed."},
    {ALM_ERR_NO_CALLBACK, "A callback the operation needs is not registered."},
    {ALM_ERR_PRD_NOT_FOUND, "Product not found."},
    {ALM_ERR_PRD_EXIST, "Product already exists."},
    {ALM_ERR_PRD_FULL, "Product table is full."},
    {ALM_ERR_LIC_REFUSED, "License refused: no license key is valid here."},
    {ALM_ERR_NO_LIC, "No license is active."},
    {ALM_ERR_ESN, "No ESN available."},
    {ALM_ERR_EM_NOT_CFG, "Emergency license is not configured."},
    {ALM_ERR_EM_NO_START, "No emergency starts left."},
    {ALM_ERR_EM_NOT_RUN, "Emergency license is not running."},
    {ALM_ERR_STICK_NOT_CFG, "Stick license is not configured."},
    {ALM_ERR_STICK_NO_START, "No stick starts left."},
    {ALM_ERR_STICK_NOT_RUN, "Stick license is not running."},
    {ALM_ERR_EM_RUNNING, "Emergency license is already running."},
    {ALM_ERR_STICK_RUNNING, "Stick license is already running."},
    {ALM_ERR_TIME_FORMAT, "Malformed time string."},
    {ALM_ERR_KEY_LEN, "The key is too long."},
    {ALM_ERR_READ_LIC_FILE, "Read License File Failed."},
    {ALM_ERR_LIC_FILE_LEN, "The length of license file is invalid."},
    {ALM_ERR_CALLBACK, "Application callback failed."},
};

ALM_EXPORT const char *ALM_ErrStr(int ret)
{
    for (size_t i = 0; i < sizeof(g_err_texts) / sizeof(g_err_texts[0]); i++) {
        if (g_err_texts[i].code == ret) {
            return g_err_texts[i].text;
        }
    }
    return "Unknown error.";
}

void *alm_malloc(size_t size)
{
    void *p = (g_alm_base.malloc_fn != NULL && size > 0) ? g_alm_base.malloc_fn((int)size) : NULL;
    if (p != NULL) {
        memset(p, 0, size);
    }
    return p;
}

void alm_free(void *p)
{
    if (p != NULL && g_alm_base.free_fn != NULL) {
        g_alm_base.free_fn(p);
    }
}

int alm_lock(void)
{
    if (g_mutex_id < 0 || g_alm_base.sm_p(g_mutex_id, 0) != 0) {
        return ALM_ERR_MUTEX;
    }
    return ALM_OK;
}

void alm_unlock(void)
{
    if (g_mutex_id >= 0) {
        g_alm_base.sm_v(g_mutex_id);
    }
}

void alm_log(int level, const char *fmt, ...)
{
    char line[512];
    va_list ap;

    if (g_alm_other.log == NULL || level < g_log_level) {
        return;
    }
    va_start(ap, fmt);
    vsnprintf(line, sizeof(line), fmt, ap);
    va_end(ap);
    g_alm_other.log(level, line);
}

int alm_get_esn(int prdId, alm_env_esn_t *esn)
{
    memset(esn, 0, sizeof(*esn));
    if (g_alm_other.get_esn_by_prd_id != NULL) {
        return g_alm_other.get_esn_by_prd_id(prdId, esn);
    }
    if (g_alm_base.get_esn != NULL) {
        return g_alm_base.get_esn(esn);
    }
    return ALM_ERR_NO_CALLBACK;
}

int alm_get_time(alm_os_time_t *t)
{
    memset(t, 0, sizeof(*t));
    if (g_alm_base.get_sys_time == NULL) {
        return ALM_ERR_NO_CALLBACK;
    }
    return g_alm_base.get_sys_time(t);
}

long alm_time_minutes(const alm_os_time_t *t)
{
    static const int before[12] = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    long days = 0;
    int month = (t->month >= 1 && t->month <= 12) ? t->month : 1;

    for (int y = 2000; y < t->year; y++) {
        days += ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) ? 366 : 365;
    }
    days += before[month - 1] + (t->date > 0 ? t->date - 1 : 0);
    if (month > 2 && ((t->year % 4 == 0 && t->year % 100 != 0) || t->year % 400 == 0)) {
        days++;
    }
    return days * 24 * 60 + t->hour * 60 + t->minute;
}

ALM_EXPORT int ALM_AdapterBaseFuncs(const alm_base_funcs_t *funcs)
{
    if (funcs == NULL) {
        return ALM_ERR_PARAM;
    }
    g_alm_base = *funcs;
    g_base_registered = 1;
    return ALM_OK;
}

ALM_EXPORT int ALM_AdapterOtherFuncs(const alm_other_funcs_t *funcs)
{
    if (funcs == NULL) {
        return ALM_ERR_PARAM;
    }
    g_alm_other = *funcs;
    return ALM_OK;
}

typedef struct { /* LicBaseStartCfgMap */
    const char *pcLicLibVer;
    char bProPrdWrite;
} alm_start_cfg_t;

ALM_EXPORT int ALM_Start(const alm_start_cfg_t *cfg)
{
    int ret;

    if (cfg == NULL || cfg->pcLicLibVer == NULL) {
        return ALM_ERR_PARAM;
    }
    if (g_alm_started) {
        return ALM_ERR_STARTED;
    }
    if (!g_base_registered || g_alm_base.malloc_fn == NULL || g_alm_base.free_fn == NULL ||
        g_alm_base.sm_create == NULL || g_alm_base.sm_p == NULL || g_alm_base.sm_v == NULL ||
        g_alm_base.sm_delete == NULL) {
        return ALM_ERR_NO_ADAPTER;
    }
    if (g_alm_base.sm_create("ALM_MAIN", &g_mutex_id) != 0) {
        g_mutex_id = -1;
        return ALM_ERR_MUTEX;
    }
    g_alm_started = 1;
    ret = alm_prd_load();
    if (ret == ALM_OK) {
        ret = alm_em_load();
    }
    if (ret != ALM_OK) {
        alm_em_clear();
        alm_prd_clear();
        g_alm_started = 0;
        g_alm_base.sm_delete(g_mutex_id);
        g_mutex_id = -1;
        return ret;
    }
    alm_log(ALM_LOG_INFO, "ALM_Start: library version %s, product writes %s", cfg->pcLicLibVer,
            cfg->bProPrdWrite ? "allowed" : "denied");
    return ALM_OK;
}

/* Frees all the stand-in holds and forgets the registered callbacks: the application registers
 * them again before the next start, as the Java side clears its own callback objects. A timer
 * tick in flight sees that the library is stopped and leaves before the mutex and the callbacks
 * go. */
ALM_EXPORT int ALM_Stop(void)
{
    ALM_ENTER();
    alm_log(ALM_LOG_INFO, "ALM_Stop");
    alm_state_clear();
    alm_lic_clear();
    alm_em_clear();
    alm_prd_clear();
    __atomic_store_n(&g_alm_started, 0, __ATOMIC_SEQ_CST);
    alm_unlock();
    while (__atomic_load_n(&g_alm_ticks, __ATOMIC_SEQ_CST) > 0) {
        sched_yield();
    }
    g_alm_base.sm_delete(g_mutex_id);
    g_mutex_id = -1;
    memset(&g_alm_base, 0, sizeof(g_alm_base));
    memset(&g_alm_other, 0, sizeof(g_alm_other));
    g_base_registered = 0;
    return ALM_OK;
}

typedef struct { /* LicBaseVerMap */
    const char *cVer;
    const char *bVer;
} alm_ver_t;

ALM_EXPORT int ALM_BaseGetVer(alm_ver_t *ver)
{
    if (ver == NULL) {
        return ALM_ERR_PARAM;
    }
    ver->cVer = "V1.0.0 (native stand-in)";
    ver->bVer = "1.0.0." __DATE__;
    return ALM_OK;
}

ALM_EXPORT int ALM_LogSetLevel(int level)
{
    if (level < ALM_LOG_TRACE || level > ALM_LOG_FATAL) {
        return ALM_ERR_PARAM;
    }
    g_log_level = level;
    return ALM_OK;
}

ALM_EXPORT int ALM_PsCfgSet(const unsigned char *cfg)
{
    if (cfg == NULL) {
        return ALM_ERR_PARAM;
    }
    memcpy(g_alm_ps_cfg, cfg, sizeof(g_alm_ps_cfg));
    return ALM_OK;
}

ALM_EXPORT int ALM_PsCfgGet(unsigned char *cfg)
{
    if (cfg == NULL) {
        return ALM_ERR_PARAM;
    }
    memcpy(cfg, g_alm_ps_cfg, sizeof(g_alm_ps_cfg));
    return ALM_OK;
}
