/*
 * STAND-IN for the native licence library (see alm.h): emergency, stick and time safe.
 *
 * Emergency and stick licences work alike, one "run kind" each: a product is configured with a
 * number of starts (allowCount), the days each run lasts (allowDays) and BBOM bindings; every
 * fresh start uses one start and takes its enter time from the system time callback. A start asks
 * for the ESN, which it logs, and fails when none can be had. A run is on until it is stopped or
 * its allowDays have passed; a start while it is on is refused. The first start after a restart
 * resumes a run left on before (isRecover), using no start. Starts and stops raise their alarms
 * and announce the product's state change through the notify-change callback.
 *
 * Each product's counters (starts made, run flag, run start, enter time) are kept in the other
 * callbacks' C01 store, type LicR5C01PersistentTypeEnum FIRST (0) for emergency and SECOND (2)
 * for stick, as one alm_run_rec_t each. At load a product with no C01 record takes its records
 * from an older store, which is then written back empty: R5C00 (types as C01, or their backups
 * FIRST_BAK 3 / SECOND_BAK 4), else R2C05 (one record per product: the emergency record followed
 * by the stick record). The configuration is not stored: the application gives it after each
 * start.
 *
 * Time safe: the base time is a string "YYYY-MM-DD HH:MM:SS" (as the enter times are written).
 */
#include "alm.h"

#include <stdio.h>
#include <string.h>

enum { KIND_EM, KIND_STICK, KIND_NUM };

typedef struct { /* LicLkSlicBbomMap */
    int64_t value;
    int32_t type;
    int8_t normalEm;
    char bbomName[64];
} alm_slic_bbom_t;

typedef struct { /* LicEmCfgMap, LicStickCfgMap */
    alm_slic_bbom_t *bboms;
    int num;
    int allowDays;
    int allowCount;
} alm_run_cfg_t;

typedef struct { /* LicLkSlicInfoMap */
    int8_t bIsRun;
    int startTotal, freeStartCount, alreadyStartCount, remainMins, totalMins, validPassMins;
    char acEnterTime[20];
    alm_slic_bbom_t *slicBboms;
    int bbomNum;
    int initFlag;
} alm_slic_info_t;

typedef struct { /* the persistent counters of one run kind */
    int32_t starts;   /* starts made */
    int32_t running;  /* 1 while a run is on (until stopped or expired) */
    int32_t startMin; /* alm_time_minutes of the run's start */
    char enterTime[20];
} alm_run_rec_t;

typedef struct {
    int configured;
    int resumable; /* its run was on when the counters were loaded */
    alm_run_cfg_t cfg; /* cfg.bboms: our own copy */
    alm_run_rec_t rec;
} alm_run_t;

typedef struct alm_em_prd {
    int prdId;
    int stored; /* 1 once a stored record of it was read */
    alm_run_t run[KIND_NUM];
    struct alm_em_prd *next;
} alm_em_prd_t;

static const struct {
    const char *name;
    int psType, bakType; /* C01/R5C00 type, R5C00 backup type */
    int errNotCfg, errNoStart, errNotRun, errRunning;
    int rsnStart, rsnStop; /* LicAlarmReasonEnum, and LicStateOperateEnum alike */
} g_kinds[KIND_NUM] = {
    {"emergency", 0, 3, ALM_ERR_EM_NOT_CFG, ALM_ERR_EM_NO_START, ALM_ERR_EM_NOT_RUN,
     ALM_ERR_EM_RUNNING, 5, 6},
    {"stick", 2, 4, ALM_ERR_STICK_NOT_CFG, ALM_ERR_STICK_NO_START, ALM_ERR_STICK_NOT_RUN,
     ALM_ERR_STICK_RUNNING, 7, 8},
};

static alm_em_prd_t *g_prds = NULL;

static struct {
    int set;
    alm_os_time_t base;    /* as set */
    alm_os_time_t sysAtSet; /* system time when it was set */
    int refreshMin;
} g_ts;

static alm_em_prd_t *prd_find(int prdId, int create)
{
    alm_em_prd_t *p;

    for (p = g_prds; p != NULL; p = p->next) {
        if (p->prdId == prdId) {
            return p;
        }
    }
    if (!create || (p = alm_malloc(sizeof(*p))) == NULL) {
        return NULL;
    }
    p->prdId = prdId;
    p->next = g_prds;
    g_prds = p;
    return p;
}

/* Minutes the run has been on at time now. */
static long run_passed(const alm_run_t *r, const alm_os_time_t *now)
{
    long passed = alm_time_minutes(now) - r->rec.startMin;
    return passed < 0 ? 0 : passed;
}

/* Minutes left of the run at time now: 0 or less once its allowDays have passed. */
static long run_left(const alm_run_t *r, const alm_os_time_t *now)
{
    return (long)r->cfg.allowDays * 24 * 60 - run_passed(r, now);
}

static int run_on(const alm_run_t *r, const alm_os_time_t *now)
{
    return r->rec.running && run_left(r, now) > 0;
}

static int kind_running(int prdId, int kind, st_base_t *base)
{
    alm_em_prd_t *p = prd_find(prdId, 0);
    alm_os_time_t now;
    int timed;

    if (p == NULL || !p->run[kind].rec.running) {
        return 0;
    }
    /* without a time the run is taken as on, as its flag says, with no minutes left known */
    if ((timed = alm_get_time(&now) == ALM_OK) && !run_on(&p->run[kind], &now)) {
        return 0;
    }
    if (base != NULL) {
        memcpy(base->enterTime, p->run[kind].rec.enterTime, sizeof(base->enterTime));
        base->leftMins = timed ? (int32_t)run_left(&p->run[kind], &now) : 0;
    }
    return 1;
}

int alm_em_running(int prdId, st_base_t *base)
{
    return kind_running(prdId, KIND_EM, base);
}

int alm_stick_running(int prdId, st_base_t *base)
{
    return kind_running(prdId, KIND_STICK, base);
}

static int rec_write(int prdId, int kind, alm_run_rec_t *rec)
{
    if (g_alm_other.ps_c01_write == NULL) {
        return ALM_OK;
    }
    return g_alm_other.ps_c01_write(prdId, g_kinds[kind].psType, rec, (int)sizeof(*rec), 0);
}

/* ---- load: C01 records, else an older store's, which is then emptied ---- */

/* What a read callback gave: ALM_OK with *got 1 (a record) or 0 (none), or an error code. */
static int rec_read(int ret, int len, int want, int *got)
{
    *got = ret == ALM_OK && len == want;
    return ret != ALM_OK || len == want || len <= 0 ? ret : ALM_ERR_PS;
}

static int load_c01(alm_em_prd_t *p)
{
    int ret = ALM_OK;

    for (int k = 0; k < KIND_NUM && ret == ALM_OK; k++) {
        int got, len = (int)sizeof(alm_run_rec_t);
        ret = g_alm_other.ps_c01_read(p->prdId, g_kinds[k].psType, &p->run[k].rec, &len, 0);
        ret = rec_read(ret, len, (int)sizeof(alm_run_rec_t), &got);
        p->stored |= got;
        p->run[k].resumable = p->run[k].rec.running;
    }
    return ret;
}

static int load_r5c00(alm_em_prd_t *p)
{
    char empty = 0;
    int ret = ALM_OK;

    for (int k = 0; k < KIND_NUM && ret == ALM_OK; k++) {
        int types[2] = {g_kinds[k].psType, g_kinds[k].bakType}, got = 0;
        for (int t = 0; t < 2 && ret == ALM_OK && !got; t++) {
            int len = (int)sizeof(alm_run_rec_t);
            ret = g_alm_other.ps_r5c00_read(p->prdId, types[t], &p->run[k].rec, &len, 0);
            ret = rec_read(ret, len, (int)sizeof(alm_run_rec_t), &got);
            if (got && g_alm_other.ps_r5c00_write != NULL) {
                ret = g_alm_other.ps_r5c00_write(p->prdId, types[t], &empty, 0, 0);
            }
        }
        p->stored |= got;
        p->run[k].resumable = p->run[k].rec.running;
    }
    return ret;
}

static int load_r2c05(alm_em_prd_t *p)
{
    alm_run_rec_t recs[KIND_NUM];
    int got, len = (int)sizeof(recs);
    char empty = 0;
    int ret = g_alm_other.ps_r2c05_read(p->prdId, recs, &len, 0);

    ret = rec_read(ret, len, (int)sizeof(recs), &got);
    if (!got) {
        return ret;
    }
    for (int k = 0; k < KIND_NUM; k++) {
        p->run[k].rec = recs[k];
        p->run[k].resumable = recs[k].running;
    }
    p->stored = 1;
    return g_alm_other.ps_r2c05_write != NULL ? g_alm_other.ps_r2c05_write(p->prdId, &empty, 0, 0)
                                              : ALM_OK;
}

/*
 * Loads the records of the products a store lists through its get-products callback, skipping
 * products that have records already. Records taken from an older store go to C01. The callback
 * is asked for the count first (no id buffer), then for the ids into a buffer of that size.
 */
static int load_store(int (*get)(void *, int *), int (*load)(alm_em_prd_t *), int old)
{
    int cap = 0, *ids = NULL, ret = get(NULL, &cap), num = cap;

    if (ret == ALM_OK && cap > 0) {
        ret = (ids = alm_malloc((size_t)cap * sizeof(int))) == NULL ? ALM_ERR_NO_MEMORY
                                                                    : get(ids, &num);
    }
    if (ret == ALM_OK && (num < 0 || num > cap)) {
        ret = ALM_ERR_PS;
    }
    for (int i = 0; i < num && ret == ALM_OK; i++) {
        alm_em_prd_t *p = prd_find(ids[i], 1);
        if (p == NULL) {
            ret = ALM_ERR_NO_MEMORY;
        } else if (!p->stored) {
            ret = load(p);
            for (int k = 0; k < KIND_NUM && ret == ALM_OK && old && p->stored; k++) {
                ret = rec_write(p->prdId, k, &p->run[k].rec);
            }
        }
    }
    alm_free(ids);
    return ret;
}

int alm_em_load(void)
{
    int ret = ALM_OK;

    if (g_alm_other.ps_c01_get_prds != NULL && g_alm_other.ps_c01_read != NULL) {
        ret = load_store(g_alm_other.ps_c01_get_prds, load_c01, 0);
    }
    if (ret == ALM_OK && g_alm_other.ps_r5c00_get_prds != NULL && g_alm_other.ps_r5c00_read != NULL) {
        ret = load_store(g_alm_other.ps_r5c00_get_prds, load_r5c00, 1);
    }
    if (ret == ALM_OK && g_alm_other.ps_r2c05_get_prds != NULL && g_alm_other.ps_r2c05_read != NULL) {
        ret = load_store(g_alm_other.ps_r2c05_get_prds, load_r2c05, 1);
    }
    return ret;
}

static void prd_free(alm_em_prd_t *p)
{
    for (int k = 0; k < KIND_NUM; k++) {
        alm_free(p->run[k].cfg.bboms);
    }
    alm_free(p);
}

void alm_em_clear(void)
{
    while (g_prds != NULL) {
        alm_em_prd_t *p = g_prds;
        g_prds = p->next;
        prd_free(p);
    }
    memset(&g_ts, 0, sizeof(g_ts));
}

int alm_em_drop(int prdId)
{
    alm_em_prd_t **at = &g_prds, *p;
    char empty = 0;
    int ret = ALM_OK;

    while (*at != NULL && (*at)->prdId != prdId) {
        at = &(*at)->next;
    }
    if ((p = *at) == NULL) {
        return ALM_OK;
    }
    *at = p->next;
    prd_free(p);
    for (int k = 0; k < KIND_NUM && ret == ALM_OK && g_alm_other.ps_c01_write != NULL; k++) {
        ret = g_alm_other.ps_c01_write(prdId, g_kinds[k].psType, &empty, 0, 0);
    }
    return ret;
}

/* ---- configure, start, stop, query ---- */

static int run_cfg(int kind, int prdId, const alm_run_cfg_t *cfg)
{
    alm_em_prd_t *p;
    alm_slic_bbom_t *bboms = NULL;

    if (cfg == NULL || cfg->num < 0 || (cfg->num > 0 && cfg->bboms == NULL)) {
        return ALM_ERR_PARAM;
    }
    if (alm_prd_status(prdId) < 0) {
        return ALM_ERR_PRD_NOT_FOUND;
    }
    if ((p = prd_find(prdId, 1)) == NULL ||
        (cfg->num > 0 && (bboms = alm_malloc(cfg->num * sizeof(*bboms))) == NULL)) {
        return ALM_ERR_NO_MEMORY;
    }
    if (cfg->num > 0) {
        memcpy(bboms, cfg->bboms, cfg->num * sizeof(*bboms));
    }
    alm_free(p->run[kind].cfg.bboms);
    p->run[kind].cfg = *cfg;
    p->run[kind].cfg.bboms = bboms;
    p->run[kind].configured = 1;
    alm_log(ALM_LOG_INFO, "%s cfg: product %d, %d starts of %d days, %d BBOMs", g_kinds[kind].name,
            prdId, cfg->allowCount, cfg->allowDays, cfg->num);
    return ALM_OK;
}

static int run_start(int kind, int prdId, uint8_t *isRecover)
{
    alm_em_prd_t *p = prd_find(prdId, 0);
    alm_run_t *r;
    alm_run_rec_t old;
    alm_os_time_t now;
    alm_env_esn_t esn;
    char text[48];
    int ret, state = alm_prd_state(prdId);

    if (isRecover == NULL) {
        return ALM_ERR_PARAM;
    }
    *isRecover = 0;
    if (alm_prd_status(prdId) < 0) {
        return ALM_ERR_PRD_NOT_FOUND;
    }
    if (p == NULL || !p->run[kind].configured) {
        return g_kinds[kind].errNotCfg;
    }
    r = &p->run[kind];
    if ((ret = alm_get_time(&now)) != ALM_OK) {
        return ret;
    }
    if (r->resumable && run_on(r, &now)) {
        *isRecover = 1;
    } else if (run_on(r, &now)) {
        return g_kinds[kind].errRunning;
    } else if (r->rec.starts >= r->cfg.allowCount) {
        return g_kinds[kind].errNoStart;
    }
    if ((ret = alm_get_esn(prdId, &esn)) != ALM_OK) {
        return ret;
    }
    old = r->rec;
    r->resumable = 0;
    if (!*isRecover) {
        r->rec.starts++;
        r->rec.running = 1;
        r->rec.startMin = (int32_t)alm_time_minutes(&now);
        snprintf(text, sizeof(text), "%04d-%02d-%02d %02d:%02d:%02d", now.year, now.month,
                 now.date, now.hour, now.minute, now.second);
        memcpy(r->rec.enterTime, text, sizeof(r->rec.enterTime) - 1);
        if ((ret = rec_write(prdId, kind, &r->rec)) != ALM_OK) {
            r->rec = old;
            return ret;
        }
    }
    alm_log(ALM_LOG_INFO, "%s start: product %d, %s start %d of %d, ESN %.64s",
            g_kinds[kind].name, prdId, *isRecover ? "resumed" : "new", r->rec.starts,
            r->cfg.allowCount, esn.esn);
    ret = alm_alarm_raise(prdId, g_kinds[kind].rsnStart);
    return ret == ALM_OK ? alm_prd_notify_state(prdId, state, g_kinds[kind].rsnStart) : ret;
}

static int run_stop(int kind, int prdId)
{
    alm_em_prd_t *p = prd_find(prdId, 0);
    int ret, state = alm_prd_state(prdId);

    if (alm_prd_status(prdId) < 0) {
        return ALM_ERR_PRD_NOT_FOUND;
    }
    if (p == NULL || !p->run[kind].rec.running) {
        return g_kinds[kind].errNotRun;
    }
    p->run[kind].rec.running = 0;
    p->run[kind].resumable = 0;
    if ((ret = rec_write(prdId, kind, &p->run[kind].rec)) != ALM_OK) {
        p->run[kind].rec.running = 1;
        return ret;
    }
    alm_log(ALM_LOG_INFO, "%s stop: product %d", g_kinds[kind].name, prdId);
    ret = alm_alarm_raise(prdId, g_kinds[kind].rsnStop);
    return ret == ALM_OK ? alm_prd_notify_state(prdId, state, g_kinds[kind].rsnStop) : ret;
}

static int run_query(int kind, int prdId, alm_slic_info_t *info)
{
    alm_em_prd_t *p = prd_find(prdId, 0);
    alm_run_t *r;
    alm_os_time_t now;
    int ret;

    if (info == NULL) {
        return ALM_ERR_PARAM;
    }
    if (alm_prd_status(prdId) < 0) {
        return ALM_ERR_PRD_NOT_FOUND;
    }
    if (p == NULL || !p->run[kind].configured) {
        return g_kinds[kind].errNotCfg;
    }
    r = &p->run[kind];
    if ((ret = alm_get_time(&now)) != ALM_OK) {
        return ret;
    }
    info->bIsRun = (int8_t)run_on(r, &now);
    info->startTotal = r->cfg.allowCount;
    info->alreadyStartCount = r->rec.starts;
    info->freeStartCount = r->cfg.allowCount > r->rec.starts ? r->cfg.allowCount - r->rec.starts : 0;
    info->totalMins = r->cfg.allowDays * 24 * 60;
    info->validPassMins = info->bIsRun ? (int)run_passed(r, &now) : 0;
    info->remainMins = info->bIsRun ? (int)run_left(r, &now) : 0;
    memcpy(info->acEnterTime, r->rec.enterTime, sizeof(info->acEnterTime));
    info->slicBboms = NULL;
    info->bbomNum = 0;
    if (r->cfg.num > 0) {
        if ((info->slicBboms = alm_malloc(r->cfg.num * sizeof(alm_slic_bbom_t))) == NULL) {
            return ALM_ERR_NO_MEMORY;
        }
        memcpy(info->slicBboms, r->cfg.bboms, r->cfg.num * sizeof(alm_slic_bbom_t));
        info->bbomNum = r->cfg.num;
    }
    alm_log(ALM_LOG_INFO, "%s query: product %d, running %d, %d of %d starts made",
            g_kinds[kind].name, prdId, info->bIsRun, r->rec.starts, r->cfg.allowCount);
    return ALM_OK;
}

#define ALM_LOCKED(call)         \
    do {                         \
        int ret_;                \
        ALM_ENTER();             \
        ret_ = (call);           \
        alm_unlock();            \
        return ret_;             \
    } while (0)

ALM_EXPORT int ALM_LicEmergencyCfg(int prdId, const alm_run_cfg_t *cfg)
{
    ALM_LOCKED(run_cfg(KIND_EM, prdId, cfg));
}

ALM_EXPORT int ALM_LicEmergencyStart(int prdId, uint8_t *isRecover)
{
    ALM_LOCKED(run_start(KIND_EM, prdId, isRecover));
}

ALM_EXPORT int ALM_LicEmergencyStop(int prdId)
{
    ALM_LOCKED(run_stop(KIND_EM, prdId));
}

ALM_EXPORT int ALM_LicEmergencyQuery(int prdId, alm_slic_info_t *info)
{
    ALM_LOCKED(run_query(KIND_EM, prdId, info));
}

ALM_EXPORT int ALM_LicStickCfg(int prdId, const alm_run_cfg_t *cfg)
{
    ALM_LOCKED(run_cfg(KIND_STICK, prdId, cfg));
}

ALM_EXPORT int ALM_LicStickStart(int prdId, uint8_t *isRecover)
{
    ALM_LOCKED(run_start(KIND_STICK, prdId, isRecover));
}

ALM_EXPORT int ALM_LicStickStop(int prdId)
{
    ALM_LOCKED(run_stop(KIND_STICK, prdId));
}

ALM_EXPORT int ALM_LicStickQuery(int prdId, alm_slic_info_t *info)
{
    ALM_LOCKED(run_query(KIND_STICK, prdId, info));
}

/* Frees the BBOM array a query allocated. */
ALM_EXPORT void ALM_StClsSlicInfo(alm_slic_info_t *info)
{
    if (info != NULL) {
        alm_free(info->slicBboms);
        info->slicBboms = NULL;
        info->bbomNum = 0;
    }
}

/* ---- time safe ---- */

typedef struct { /* LicTimeSafeInfoMap */
    alm_os_time_t baseTime;
    int baseRunMin;
    alm_os_time_t lastValidDay;
    int lastRunMin, validRunMin, changeMin;
} alm_ts_info_t;

/* Parses "YYYY-MM-DD HH:MM:SS" (exactly so, a real calendar date) into t. */
static int ts_parse(const char *s, alm_os_time_t *t)
{
    static const char form[] = "dddd-dd-dd dd:dd:dd";
    static const int mdays[12] = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    int v[6] = {0}, n = 0;

    if (s == NULL || strlen(s) != sizeof(form) - 1) {
        return ALM_ERR_TIME_FORMAT;
    }
    for (size_t i = 0; form[i] != '\0'; i++) {
        if (form[i] == 'd' && s[i] >= '0' && s[i] <= '9') {
            v[n] = v[n] * 10 + (s[i] - '0');
        } else if (form[i] != 'd' && form[i] == s[i]) {
            n++;
        } else {
            return ALM_ERR_TIME_FORMAT;
        }
    }
    int leap = (v[0] % 4 == 0 && v[0] % 100 != 0) || v[0] % 400 == 0;
    if (v[1] < 1 || v[1] > 12 || v[2] < 1 || v[2] > mdays[v[1] - 1] ||
        (v[1] == 2 && v[2] == 29 && !leap) || v[3] > 23 || v[4] > 59 || v[5] > 59) {
        return ALM_ERR_TIME_FORMAT;
    }
    memset(t, 0, sizeof(*t));
    t->year = (int16_t)v[0];
    t->month = (int8_t)v[1];
    t->date = (int8_t)v[2];
    t->hour = (int8_t)v[3];
    t->minute = (int8_t)v[4];
    t->second = (int8_t)v[5];
    return ALM_OK;
}

static int ts_set(const char *pcTime, int refreshTime)
{
    alm_os_time_t base, now;
    int ret = ts_parse(pcTime, &base);

    if (ret == ALM_OK) {
        ret = alm_get_time(&now);
    }
    if (ret != ALM_OK) {
        return ret;
    }
    g_ts.set = 1;
    g_ts.base = base;
    g_ts.sysAtSet = now;
    g_ts.refreshMin = refreshTime;
    alm_log(ALM_LOG_INFO, "time safe: base time %s, refresh every %d minutes", pcTime, refreshTime);
    return ALM_OK;
}

/*
 * baseRunMin: minutes the system time has run since the base time was set; changeMin: minutes it
 * stands behind that moment (turned back); validRunMin: minutes left of refreshTime before the
 * base time needs setting again; lastValidDay: the system time now, or when the base time was set
 * if the clock was turned back since; lastRunMin: minutes of that day run by then.
 */
static int ts_info(alm_ts_info_t *info)
{
    alm_os_time_t now;
    long run;
    int ret;

    if (info == NULL) {
        return ALM_ERR_PARAM;
    }
    if ((ret = alm_get_time(&now)) != ALM_OK) {
        return ret;
    }
    memset(info, 0, sizeof(*info));
    info->lastValidDay = now;
    if (g_ts.set) {
        run = alm_time_minutes(&now) - alm_time_minutes(&g_ts.sysAtSet);
        info->baseTime = g_ts.base;
        info->baseRunMin = run > 0 ? (int)run : 0;
        info->changeMin = run < 0 ? (int)-run : 0;
        info->validRunMin = run >= 0 && g_ts.refreshMin > run ? g_ts.refreshMin - (int)run : 0;
        if (run < 0) {
            info->lastValidDay = g_ts.sysAtSet;
        }
    }
    info->lastRunMin = info->lastValidDay.hour * 60 + info->lastValidDay.minute;
    return ALM_OK;
}

ALM_EXPORT int ALM_SafeTimeSetBaseTime(const char *pcTime, int refreshTime)
{
    ALM_LOCKED(ts_set(pcTime, refreshTime));
}

ALM_EXPORT int ALM_SafeTimeGetBaseInfo(alm_ts_info_t *info)
{
    ALM_LOCKED(ts_info(info));
}
