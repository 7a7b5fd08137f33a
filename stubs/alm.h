/*
 * STAND-IN for the native licence library "jnilicense" (libjnilicense.so).
 *
 * The real native licence engine cannot be had here, so this plain C stand-in takes its place for
 * the tests and the example. It is written from the Java callers (the ...Internal classes and the
 * field orders of the ...Map structures) and exports only the functions this SDK version calls,
 * plus ALMStateRefreshByAuto. It holds no key and accepts no licence file: every licence is
 * refused. Every other output is computed from what the caller gave it earlier or now.
 *
 * Layout: alm_base.c (adapters, start/stop, settings, log, memory, errors), alm_prd.c (products),
 * alm_state.c (states, alarms, auto refresh), alm_lic.c (licences, hash), alm_em.c (emergency,
 * stick, time safe).
 */
#ifndef ALM_H
#define ALM_H

#include <stddef.h>
#include <stdint.h>

#define ALM_EXPORT __attribute__((visibility("default")))

/* ---- return codes: 0 is success, each failure its own code (texts in alm_base.c) ---- */
#define ALM_OK                  0
#define ALM_ERR_PARAM           0x79000001 /* invalid or null parameter (also the Java side's) */
#define ALM_ERR_NOT_STARTED     0x79000002
#define ALM_ERR_STARTED         0x79000003
#define ALM_ERR_NO_ADAPTER      0x79000004 /* base malloc/free/mutex callbacks not registered */
#define ALM_ERR_NO_MEMORY       0x79000005
#define ALM_ERR_PS              0x79000006 /* persistent data missing, short or malformed */
#define ALM_ERR_MUTEX           0x79000007
#define ALM_ERR_NO_CALLBACK     0x79000009 /* a callback the operation needs is not registered */
#define ALM_ERR_PRD_NOT_FOUND   0x79000010
#define ALM_ERR_PRD_EXIST       0x79000011
#define ALM_ERR_PRD_FULL        0x79000012
#define ALM_ERR_LIC_REFUSED     0x79000020 /* the stand-in refuses every licence file */
#define ALM_ERR_NO_LIC          0x79000021 /* no licence is active */
#define ALM_ERR_ESN             0x79000022 /* no ESN could be had */
#define ALM_ERR_EM_NOT_CFG      0x79000030
#define ALM_ERR_EM_NO_START     0x79000031 /* no emergency starts left */
#define ALM_ERR_EM_NOT_RUN      0x79000032
#define ALM_ERR_STICK_NOT_CFG   0x79000033
#define ALM_ERR_STICK_NO_START  0x79000034
#define ALM_ERR_STICK_NOT_RUN   0x79000035
#define ALM_ERR_EM_RUNNING      0x79000036 /* a start while the run is on */
#define ALM_ERR_STICK_RUNNING   0x79000037
#define ALM_ERR_TIME_FORMAT     0x79000040
/* codes the Java side gives itself (see the ...MapImpl callback wrappers and Utility) */
#define ALM_ERR_KEY_LEN         0x79000013 /* a key callback gave a key over 7613 bytes */
#define ALM_ERR_READ_LIC_FILE   0x790000A3
#define ALM_ERR_LIC_FILE_LEN    0x790000A4
#define ALM_ERR_CALLBACK        0x790000A5 /* an application callback threw LicenseCallbackException or gave null */

/* log levels, as LicLogLevelEnum */
enum { ALM_LOG_TRACE, ALM_LOG_DEBUG, ALM_LOG_INFO, ALM_LOG_NOTICE, ALM_LOG_WARNING, ALM_LOG_ERROR,
       ALM_LOG_CRITICAL, ALM_LOG_FATAL };

/* ---- structures shared by several files (field orders of the Java ...Map classes) ---- */
typedef struct { /* LicTimeSafeOsTimeMap */
    int16_t year;
    int8_t month, date, hour, minute, second, reserved;
} alm_os_time_t;

#define ALM_ESN_LEN 2048
typedef struct { /* LicEnvEsnMap */
    char esn[ALM_ESN_LEN + 1];
} alm_env_esn_t;

typedef void (*alm_timer_run_fn)(void *pData);

typedef struct { /* LicBaseCallbackFuncMap */
    void *(*malloc_fn)(int size);
    void (*free_fn)(void *addr);
    int (*sm_create)(const char *name, int *smId);
    int (*sm_p)(int smId, int timeoutMs);
    int (*sm_v)(int smId);
    int (*sm_delete)(int smId);
    int (*start_timer)(int timerId, int cycleMs, alm_timer_run_fn run, void *data, int *maxLockMs);
    int (*stop_timer)(int timerId);
    int (*get_sys_time)(alm_os_time_t *t);
    int (*get_esn)(alm_env_esn_t *esn);
    int (*ps_write)(void *buf, int len, int offset);
    int (*ps_read)(void *buf, int *len, int offset);
} alm_base_funcs_t;

typedef struct { /* LicOtherCallbacksMap; struct arguments are typed in the file that uses them */
    int (*log)(int level, const char *text);
    int (*notify)(void *changes);                                   /* LicNotifyChangesMap* */
    int (*alarm)(void *chgArray, int num);                          /* LicAlarmPrdChangeMap* */
    int (*ps_c01_read)(int prdId, int type, void *buf, int *len, int offset);
    int (*ps_c01_get_prds)(void *prds, int *prdNum);
    int (*ps_c01_write)(int prdId, int type, void *buf, int len, int offset);
    int (*get_esn_by_prd_id)(int prdId, alm_env_esn_t *esn);
    int (*ps_r2c05_read)(int prdId, void *buf, int *len, int offset);
    int (*ps_r2c05_get_prds)(void *prds, int *prdNum);
    int (*ps_r2c05_write)(int prdId, void *buf, int len, int offset);
    int (*ps_r5c00_read)(int prdId, int type, void *buf, int *len, int offset);
    int (*ps_r5c00_get_prds)(void *prds, int *prdNum);
    int (*ps_r5c00_write)(int prdId, int type, void *buf, int len, int offset);
    int (*keyfile_read)(int prdId, void *key);
    int (*second_keyfile_read)(int prdId, void *key);
    int (*get_conf_used_list)(int prdId, int num, void *items);     /* LicLkBbomConfUsedMap* */
    int (*backup_ps_read)(void *buf, int *len, int offset);
} alm_other_funcs_t;

/* ---- alm_base.c: shared state and helpers ---- */
extern alm_base_funcs_t g_alm_base;   /* what the application registered (zeroed when none) */
extern alm_other_funcs_t g_alm_other;
extern int g_alm_started;
extern unsigned char g_alm_ps_cfg[3]; /* prdMaxCount, prdLicMaxCount, prdRvkLicMaxCount */

void *alm_malloc(size_t size);        /* zeroed memory through the registered malloc callback */
void alm_free(void *p);               /* through the registered free callback; NULL is ignored */
int alm_lock(void);                   /* the module mutex, through the mutex callbacks */
void alm_unlock(void);
void alm_log(int level, const char *fmt, ...) __attribute__((format(printf, 2, 3)));
/* The ESN of a product: the get-ESN-by-product callback when registered, else the base one. */
int alm_get_esn(int prdId, alm_env_esn_t *esn);
/* The system time from the registered time callback. */
int alm_get_time(alm_os_time_t *t);
/* Minutes from 2000-01-01 00:00 to t (a plain day count, for time differences). */
long alm_time_minutes(const alm_os_time_t *t);

/* Guards of an exported function that needs a started library: lock, or return the error. */
#define ALM_ENTER()                                     \
    do {                                                \
        if (!g_alm_started) return ALM_ERR_NOT_STARTED; \
        if (alm_lock() != ALM_OK) return ALM_ERR_MUTEX; \
    } while (0)

/* ---- product states, filled in alm_prd.c and read by alm_state.c ---- */
/* LicStatePrdEnumType */
enum { ST_PRD_INVALID = 0, ST_PRD_DEFAULT = 1, ST_PRD_EMERGENCY = 4, ST_PRD_STICK = 6 };

typedef struct { /* LicStatePrdBaseMap */
    int32_t stateType;
    char enterTime[20];
    int32_t leftMins;
    int8_t isPerm;
    char lsn[18];
} st_base_t;

typedef struct { /* LicStatePrdMap */
    int32_t prdId, anyDemoRunMins, anyDemoTotalMins;
    st_base_t baseInfo;
} st_prd_t;

typedef struct { /* LicStatePrdsMap */
    st_prd_t *prds;
    int32_t num, cap, initFlag;
} st_prds_t;
int ALM_StateMgrQueryPrd(int prdId, st_prd_t *prd);
int ALM_StateMgrQueryAllPrd(st_prds_t *prds);
void ALM_StClsStatePrds(st_prds_t *prds);

/* ---- what the files ask of each other ---- */
enum { ALM_PRD_NORMAL = 0, ALM_PRD_DISABLED = 1 };
/* alm_prd.c: ALM_PRD_* of an added product, -1 when none or (logically) deleted */
int alm_prd_status(int prdId);
int alm_prd_state(int prdId);      /* alm_prd.c: the product's ST_PRD_* */
/* alm_prd.c: announces through the notify-change callback that the product's state went from
 * oldState to its present one by operate, a LicStateOperateEnum value */
int alm_prd_notify_state(int prdId, int oldState, int operate);
/* alm_em.c: 1 while an emergency (stick) run of the product is on; base, when not NULL, then gets
 * the run's enter time and minutes left */
int alm_em_running(int prdId, st_base_t *base);
int alm_stick_running(int prdId, st_base_t *base);
/* alm_state.c: calls the alarm callback (when registered) with the product's state and the
 * reason, a LicAlarmReasonEnum value; returns the callback's code. */
int alm_alarm_raise(int prdId, int reason);

/* ---- hooks of the other files, called by ALM_Start / ALM_Stop in alm_base.c and, for one
 * product, by ALM_PrdMgrPsDel in alm_prd.c ---- */
int alm_prd_load(void);   /* alm_prd.c: read the product table back through PS read */
void alm_prd_clear(void); /* alm_prd.c: free the product table */
void alm_state_clear(void); /* alm_state.c: stop the refresh timer, free state settings */
void alm_lic_clear(void); /* alm_lic.c: free licence settings */
int alm_em_load(void);    /* alm_em.c: read emergency/stick counters back */
void alm_em_clear(void);  /* alm_em.c: free emergency/stick/time-safe data */
void alm_state_drop(int prdId); /* alm_state.c: drop the product's check configs and alarm mask */
void alm_lic_drop(int prdId);   /* alm_lic.c: drop the product's fix-time switches and groups */
int alm_em_drop(int prdId);     /* alm_em.c: drop its emergency/stick data, empty its C01 records */
/* alm_state.c: ALMStateRefreshByAuto calls in flight; ALM_Stop waits for them to leave */
extern int g_alm_ticks;

#endif
