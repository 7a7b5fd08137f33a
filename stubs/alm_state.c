/*
 * STAND-IN for the native licence library (see alm.h): alarms, the state settings and the
 * automatic refresh. The product states themselves are read from the product table in alm_prd.c;
 * this file reaches them through the exported ALM_StateMgrQueryPrd / ALM_StateMgrQueryAllPrd.
 */
#include "alm.h"

#include <string.h>

/* ---- structures of the Java ...Map classes (field orders of getFieldOrder) ---- */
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

/* exported by alm_prd.c */
int ALM_StateMgrQueryPrd(int prdId, st_prd_t *prd);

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

/* Calls the alarm callback with one alarm of the product: name, type and reason mask. */
static int alarm_call(int prdId, int name, int type, int64_t reasons)
{
    alarm_prd_chg_t chg;
    alarm_base_t base;
    alarm_lk_t lk;
    st_prd_t state;

    if (g_alm_other.alarm == NULL) {
        return ALM_OK;
    }
    memset(&chg, 0, sizeof(chg));
    memset(&lk, 0, sizeof(lk));
    chg.prdId = prdId;
    chg.prdState = ALM_StateMgrQueryPrd(prdId, &state) == ALM_OK ? &state : NULL;
    memset(&base, 0, sizeof(base)); /* state: ALM_STATE_LIC_INVALID, no licence is ever present */
    base.alarmName = name;
    base.alarmLevel = LEVEL_MAJOR;
    base.alarmType = type;
    base.alarmReason = reasons;
    if (name == NAME_EMERGENCY_START || name == NAME_EMERGENCY_STOP) {
        chg.alarm.emAlarm = &base;
    } else if (name == NAME_STICK_START || name == NAME_STICK_STOP) {
        chg.alarm.stickAlarm = &base;
    } else {
        lk.baseAlarm = base;
        if (type == TYPE_RECOVERY) {
            chg.alarm.recoveryLKAlarm = &lk;
        } else {
            chg.alarm.faultLKAlarm = &lk;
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

void alm_state_clear(void)
{
    g_active_num = 0;
    g_grace_alarm_on = 0;
}
