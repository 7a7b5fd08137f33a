/*
 * STAND-IN for the native licence library (see alm.h): alarms, the state settings and the
 * automatic refresh. The product states themselves are read from the product table in alm_prd.c;
 * this file reaches them through the exported ALM_StateMgrQueryPrd / ALM_StateMgrQueryAllPrd.
 */
#include "alm.h"

#include <string.h>

/* ---- structures of the Java ...Map classes (field orders of getFieldOrder) ---- */
typedef struct { /* LicStateMgrCfgMap */
    int8_t isFixRefreshHour;
    uint8_t autoRefreshAtHour, autoRefreshInterval;
} refresh_cfg_t;

typedef struct { /* LicStateChkCfgMap */
    int32_t itemType, misStateType, misStateByGoOnType;
    int8_t isIgnoreUpAndLower, isIgnore;
} chk_cfg_t;

typedef struct { /* LicStateChkCfgsMap */
    chk_cfg_t *cfgs;
    int32_t num, cap, initFlag;
} chk_cfgs_t;

typedef struct { /* LicStateLicVerifyMap: LicStateMap, then LicStatePrdLicVerifyMap */
    int64_t stateRsn;
    int32_t stateType, totalMins, leftMins, validPassMins, gracePassMins;
    int8_t isPerm;
    int32_t reserved;
    char enterTime[20], rvkTime[20], enterTrialTime[20];
    int8_t verify[6];
} st_lic_t;

typedef struct { /* LicAlarmBaseMap */
    int32_t alarmName, alarmLevel, alarmType, state;
    int64_t alarmReason;
    int32_t stateLeftMins;
    char stateStartTime[20];
    char lsn[18];
    int32_t reserved;
} alarm_base_t;

typedef struct { /* LicAlarmLKMap */
    alarm_base_t baseAlarm;
    char graceEnterTime[20];
    char graceDeadline[20];
} alarm_lk_t;

typedef struct { /* LicAlarmMap */
    alarm_base_t *stickAlarm;
    alarm_lk_t *recoveryLKAlarm, *faultLKAlarm; /* LicAlarmTotalLKMap, inline */
    alarm_base_t *emAlarm;
    int32_t featureNum;
    void *featureAlarms;
} alarm_t;

typedef struct { /* LicAlarmPrdChangeMap */
    int32_t prdId;
    st_prd_t *prdState;
    alarm_t alarm;
} alarm_prd_chg_t;

/* LicAlarmReasonEnum, LicAlarmNameEnum, LicAlarmTypeEnum, LicAlarmLevelEnum */
enum { RSN_EMERGENCY_START = 5, RSN_EMERGENCY_STOP = 6, RSN_STICK_START = 7, RSN_STICK_STOP = 8,
       RSN_NO_DEFAULT_LK = 9, RSN_NUM = 11 };
enum { NAME_DEFAULT = 2, NAME_EMERGENCY_START = 5, NAME_EMERGENCY_STOP = 6, NAME_STICK_START = 7,
       NAME_STICK_STOP = 8 };
enum { TYPE_FAULT = 1, TYPE_RECOVERY = 2 };
enum { LEVEL_MAJOR = 2 };

/* ---- alarms ---- */
/* The licence-key alarms raised and not yet recovered, a reason bit mask per product. */
#define ALM_ACTIVE_MAX 256
static struct {
    int prdId;
    int64_t mask;
} g_active[ALM_ACTIVE_MAX];
static int g_active_num = 0;
static int g_grace_alarm_on = 0;
static st_prds_t g_last; /* the states found by the last re-evaluation of the automatic refresh */

static int64_t *alarm_active(int prdId, int add)
{
    for (int i = 0; i < g_active_num; i++) {
        if (g_active[i].prdId == prdId) {
            return &g_active[i].mask;
        }
    }
    if (!add || g_active_num == ALM_ACTIVE_MAX) {
        return NULL;
    }
    g_active[g_active_num].prdId = prdId;
    g_active[g_active_num].mask = 0;
    return &g_active[g_active_num++].mask;
}

/* Calls the alarm callback with one alarm of the product: name, type and reason mask. An
 * emergency or stick alarm carries the run's enter time and minutes left, and the next refresh
 * compares with the product state it announces, so that it does not raise it again. */
static int alarm_call(int prdId, int name, int type, int64_t reasons)
{
    alarm_prd_chg_t chg;
    alarm_base_t base;
    alarm_lk_t lk;
    st_prd_t state;
    st_base_t run;

    if (g_alm_other.alarm == NULL) {
        return ALM_OK;
    }
    memset(&chg, 0, sizeof(chg));
    memset(&lk, 0, sizeof(lk));
    memset(&run, 0, sizeof(run));
    chg.prdId = prdId;
    chg.prdState = ALM_StateMgrQueryPrd(prdId, &state) == ALM_OK ? &state : NULL;
    memset(&base, 0, sizeof(base)); /* state: ALM_STATE_LIC_INVALID, no licence is ever present */
    base.alarmName = name;
    base.alarmLevel = LEVEL_MAJOR;
    base.alarmType = type;
    base.alarmReason = reasons;
    if (name == NAME_EMERGENCY_START || name == NAME_EMERGENCY_STOP) {
        chg.alarm.emAlarm = &base;
        alm_em_running(prdId, &run);
    } else if (name == NAME_STICK_START || name == NAME_STICK_STOP) {
        chg.alarm.stickAlarm = &base;
        alm_stick_running(prdId, &run);
    } else {
        lk.baseAlarm = base;
        if (type == TYPE_RECOVERY) {
            chg.alarm.recoveryLKAlarm = &lk;
        } else {
            chg.alarm.faultLKAlarm = &lk;
        }
    }
    base.stateLeftMins = run.leftMins;
    memcpy(base.stateStartTime, run.enterTime, sizeof(base.stateStartTime));
    for (int i = 0; name != NAME_DEFAULT && chg.prdState != NULL && i < g_last.num; i++) {
        if (g_last.prds[i].prdId == prdId) {
            g_last.prds[i].baseInfo.stateType = state.baseInfo.stateType;
        }
    }
    return g_alm_other.alarm(&chg, 1);
}

/* Emergency and stick alarms go as start (fault) and stop (recovery) pairs; every other reason is
 * a licence-key fault alarm, kept until ALM_AlarmRecovery. */
int alm_alarm_raise(int prdId, int reason)
{
    static const int names[RSN_NUM] = {NAME_DEFAULT, NAME_DEFAULT, NAME_DEFAULT, NAME_DEFAULT,
        NAME_DEFAULT, NAME_EMERGENCY_START, NAME_EMERGENCY_STOP, NAME_STICK_START, NAME_STICK_STOP,
        NAME_DEFAULT, NAME_DEFAULT};
    int name, ret;

    if (reason < 0 || reason >= RSN_NUM) {
        return ALM_ERR_PARAM;
    }
    name = names[reason];
    ret = alarm_call(prdId, name, reason == RSN_EMERGENCY_STOP || reason == RSN_STICK_STOP ?
                     TYPE_RECOVERY : TYPE_FAULT, (int64_t)1 << reason);
    if (ret == ALM_OK && name == NAME_DEFAULT) {
        int64_t *mask = alarm_active(prdId, 1);
        if (mask != NULL) {
            *mask |= (int64_t)1 << reason;
        }
    }
    alm_log(ALM_LOG_INFO, "alm_alarm_raise: product %d, reason %d: 0x%x", prdId, reason,
            (unsigned)ret);
    return ret;
}

ALM_EXPORT int ALM_AlarmRecovery(int prdId)
{
    int ret = ALM_OK;
    int64_t *mask;

    ALM_ENTER();
    if (alm_prd_status(prdId) < 0) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else if ((mask = alarm_active(prdId, 0)) != NULL && *mask != 0 &&
               (ret = alarm_call(prdId, NAME_DEFAULT, TYPE_RECOVERY, *mask)) == ALM_OK) {
        *mask = 0;
    }
    alm_log(ALM_LOG_INFO, "ALM_AlarmRecovery: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_AlarmFeatureGracePeriodAlarmSwitch(int8_t turnOn)
{
    ALM_ENTER();
    g_grace_alarm_on = turnOn != 0;
    alm_log(ALM_LOG_INFO, "ALM_AlarmFeatureGracePeriodAlarmSwitch: %s", g_grace_alarm_on ? "on" : "off");
    alm_unlock();
    return ALM_OK;
}

/* ---- reasons: bit i of the mask is reason i (LicStateRsnEnumType, LicAlarmReasonEnum) ---- */
#define ALM_RSN_OUT_MAX 10 /* the Java callers have room for ten */

static int split_rsn(const char *name, int64_t rsn, int32_t *rsns, int32_t *rsnNum)
{
    ALM_ENTER();
    if (rsns == NULL || rsnNum == NULL) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    *rsnNum = 0;
    for (int i = 0; i < RSN_NUM && *rsnNum < ALM_RSN_OUT_MAX; i++) {
        if ((rsn >> i) & 1) {
            rsns[(*rsnNum)++] = i;
        }
    }
    alm_log(ALM_LOG_INFO, "%s: 0x%llx, %d reasons", name, (unsigned long long)rsn, *rsnNum);
    alm_unlock();
    return ALM_OK;
}

ALM_EXPORT int ALM_StateMgrSplitRsn(int64_t rsn, int32_t *rsns, int32_t *rsnNum)
{
    return split_rsn("ALM_StateMgrSplitRsn", rsn, rsns, rsnNum);
}

ALM_EXPORT int ALM_AlarmSplitRsn(int64_t rsn, int32_t *rsns, int32_t *rsnNum)
{
    return split_rsn("ALM_AlarmSplitRsn", rsn, rsns, rsnNum);
}

/* ---- per-product check configurations, stored as set ---- */
typedef struct chk_node {
    struct chk_node *next;
    int prdId, num;
    chk_cfg_t cfgs[];
} chk_node_t;

static chk_node_t *g_chk = NULL;

static int prd_visible(int prdId)
{
    return alm_prd_status(prdId) >= 0;
}

/* Unlinks and frees the product's check configurations, if any. */
static void chk_drop(int prdId)
{
    chk_node_t **at = &g_chk, *old;

    while (*at != NULL && (*at)->prdId != prdId) {
        at = &(*at)->next;
    }
    if ((old = *at) != NULL) {
        *at = old->next;
        alm_free(old);
    }
}

void alm_state_drop(int prdId)
{
    int64_t *mask = alarm_active(prdId, 0);

    chk_drop(prdId);
    if (mask != NULL) {
        *mask = 0;
    }
}

ALM_EXPORT int ALM_StateMgrSetCheckCfgs(int prdId, const chk_cfg_t *cfgs, int num)
{
    chk_node_t *node = NULL;
    int ret = ALM_OK;

    ALM_ENTER();
    if (num < 0 || (num > 0 && cfgs == NULL)) {
        ret = ALM_ERR_PARAM;
    } else if (!prd_visible(prdId)) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else if (num > 0 && (node = alm_malloc(sizeof(*node) + (size_t)num * sizeof(chk_cfg_t))) == NULL) {
        ret = ALM_ERR_NO_MEMORY;
    } else {
        chk_drop(prdId); /* the new list replaces the old one */
        if (node != NULL) {
            node->prdId = prdId;
            node->num = num;
            memcpy(node->cfgs, cfgs, (size_t)num * sizeof(chk_cfg_t));
            node->next = g_chk;
            g_chk = node;
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrSetCheckCfgs: product %d, %d items: 0x%x", prdId, num,
            (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_StateMgrGetCheckCfgs(int prdId, chk_cfgs_t *cfgs)
{
    chk_node_t *node = g_chk;
    int ret = ALM_OK;

    ALM_ENTER();
    if (cfgs == NULL) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    cfgs->cfgs = NULL;
    cfgs->num = cfgs->cap = 0;
    while (node != NULL && node->prdId != prdId) {
        node = node->next;
    }
    if (!prd_visible(prdId)) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else if (node != NULL) {
        if ((cfgs->cfgs = alm_malloc((size_t)node->num * sizeof(chk_cfg_t))) == NULL) {
            ret = ALM_ERR_NO_MEMORY;
        } else {
            memcpy(cfgs->cfgs, node->cfgs, (size_t)node->num * sizeof(chk_cfg_t));
            cfgs->num = cfgs->cap = node->num;
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrGetCheckCfgs: product %d, %d items: 0x%x", prdId, cfgs->num,
            (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT void ALM_StClsStateCheckCfgs(chk_cfgs_t *cfgs)
{
    if (cfgs != NULL) {
        alm_free(cfgs->cfgs);
        cfgs->cfgs = NULL;
        cfgs->num = cfgs->cap = 0;
    }
}

/* The licence state of a product: the stand-in never has a licence, so it is invalid
 * (ALM_STATE_LIC_INVALID), with no reason and no verification item set. */
ALM_EXPORT int ALM_StateMgrQueryLic(int prdId, st_lic_t *lic)
{
    int ret = ALM_OK;

    ALM_ENTER();
    if (lic == NULL) {
        ret = ALM_ERR_PARAM;
    } else if (!prd_visible(prdId)) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else {
        memset(lic, 0, sizeof(*lic));
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrQueryLic: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

/* ---- automatic refresh ----
 * On while the interval is not 0: a timer, started through the timer-start callback, runs
 * ALMStateRefreshByAuto every autoRefreshInterval seconds; with isFixRefreshHour set, a run
 * re-evaluates only within the hour autoRefreshAtHour of the system time. A re-evaluation compares
 * each product's state with the one the run before found, and raises the alarms of the change. */
#define ALM_REFRESH_TIMER_ID 1

static refresh_cfg_t g_refresh;
static int g_timer_on = 0;
static int g_max_lock_ms = 0; /* written by the application's timer */
int g_alm_ticks = 0;

static int refresh_stop(void)
{
    int ret = ALM_OK;

    if (g_timer_on) {
        ret = g_alm_base.stop_timer != NULL ? g_alm_base.stop_timer(ALM_REFRESH_TIMER_ID)
                                            : ALM_ERR_NO_CALLBACK;
        if (ret == ALM_OK) {
            g_timer_on = 0;
            memset(&g_refresh, 0, sizeof(g_refresh));
            ALM_StClsStatePrds(&g_last);
        }
    }
    return ret;
}

static void refresh_alarms(int prdId, int oldState, int newState)
{
    if (oldState == ST_PRD_EMERGENCY) {
        alm_alarm_raise(prdId, RSN_EMERGENCY_STOP);
    }
    if (oldState == ST_PRD_STICK) {
        alm_alarm_raise(prdId, RSN_STICK_STOP);
    }
    if (newState == ST_PRD_EMERGENCY) {
        alm_alarm_raise(prdId, RSN_EMERGENCY_START);
    }
    if (newState == ST_PRD_STICK) {
        alm_alarm_raise(prdId, RSN_STICK_START);
    }
    if (newState == ST_PRD_INVALID) { /* the product has no default licence key any more */
        alm_alarm_raise(prdId, RSN_NO_DEFAULT_LK);
    }
}

static void refresh(void)
{
    st_prds_t now;
    alm_os_time_t t;
    int changed = 0;

    if (g_refresh.isFixRefreshHour &&
        (alm_get_time(&t) != ALM_OK || t.hour != g_refresh.autoRefreshAtHour)) {
        return;
    }
    memset(&now, 0, sizeof(now));
    if (ALM_StateMgrQueryAllPrd(&now) != ALM_OK) {
        ALM_StClsStatePrds(&now);
        return;
    }
    for (int i = 0; i < now.num; i++) {
        for (int j = 0; j < g_last.num; j++) {
            int oldState = g_last.prds[j].baseInfo.stateType, newState = now.prds[i].baseInfo.stateType;
            if (g_last.prds[j].prdId == now.prds[i].prdId && oldState != newState) {
                refresh_alarms(now.prds[i].prdId, oldState, newState);
                changed++;
            }
        }
    }
    ALM_StClsStatePrds(&g_last);
    g_last = now;
    alm_log(ALM_LOG_INFO, "ALMStateRefreshByAuto: %d product states re-evaluated, %d changed", now.num,
            changed);
}

/* Run by the application's timer, possibly on its own thread, after start. A tick that comes
 * during or after ALM_Stop does nothing: ALM_Stop clears the started flag, then waits until no
 * tick is in flight before it deletes the mutex and forgets the callbacks. */
ALM_EXPORT void ALMStateRefreshByAuto(void *pData)
{
    (void)pData;
    __atomic_add_fetch(&g_alm_ticks, 1, __ATOMIC_SEQ_CST);
    if (__atomic_load_n(&g_alm_started, __ATOMIC_SEQ_CST) && alm_lock() == ALM_OK) {
        if (g_alm_started && g_timer_on) {
            refresh();
        }
        alm_unlock();
    }
    __atomic_sub_fetch(&g_alm_ticks, 1, __ATOMIC_SEQ_CST);
}

ALM_EXPORT int ALM_StateMgrCfgAutoRefresh(const refresh_cfg_t *cfg)
{
    int ret;

    ALM_ENTER();
    if (cfg == NULL) {
        ret = ALM_ERR_PARAM;
    } else if ((ret = refresh_stop()) == ALM_OK && cfg->autoRefreshInterval != 0) {
        ret = g_alm_base.start_timer == NULL ? ALM_ERR_NO_CALLBACK
              : g_alm_base.start_timer(ALM_REFRESH_TIMER_ID, cfg->autoRefreshInterval * 1000,
                                       ALMStateRefreshByAuto, NULL, &g_max_lock_ms);
        g_timer_on = ret == ALM_OK;
    }
    if (ret == ALM_OK) {
        g_refresh = *cfg;
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrCfgAutoRefresh: every %d s%s: 0x%x",
            cfg != NULL ? cfg->autoRefreshInterval : 0,
            cfg != NULL && cfg->isFixRefreshHour ? " in the set hour" : "", (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_StateMgrGetAutoRefreshCfg(refresh_cfg_t *cfg)
{
    ALM_ENTER();
    if (cfg == NULL) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    *cfg = g_refresh;
    alm_log(ALM_LOG_INFO, "ALM_StateMgrGetAutoRefreshCfg: every %d s", cfg->autoRefreshInterval);
    alm_unlock();
    return ALM_OK;
}

void alm_state_clear(void)
{
    chk_node_t *next;

    refresh_stop();
    g_timer_on = 0;
    memset(&g_refresh, 0, sizeof(g_refresh));
    ALM_StClsStatePrds(&g_last);
    for (; g_chk != NULL; g_chk = next) {
        next = g_chk->next;
        alm_free(g_chk);
    }
    g_active_num = 0;
    g_grace_alarm_on = 0;
}
