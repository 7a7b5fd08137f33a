/*
 * STAND-IN for the native licence library (see alm.h): products, and the product states that are
 * read from the product table (product, all products, BBOMs). alm.h gives the other files only
 * alm_prd_status, so what walks the table lives here; alm_state.c reaches these states through the
 * exported ALM_StateMgrQueryPrd / ALM_StateMgrQueryAllPrd.
 *
 * The table is saved whole through the base PS write callback at offset 0 whenever it changes,
 * and read back at start (PS read, else the backup PS read). The saved form carries its own
 * length and count, so bytes left behind by an earlier, longer table are ignored.
 */
#include "alm.h"

#include <string.h>

/* ---- structures of the Java ...Map classes (field orders of getFieldOrder) ---- */
typedef struct { /* LicPrdBaseInfoMap */
    int32_t prdId;
    char prdName[55];
    char prdVer[31];
} prd_base_t;

typedef struct { /* LicPrdExtendInfoMap: isSafeTimeEnable .. isVerifyMinor */
    int8_t flags[6];
} prd_ext_t;

typedef struct { /* LicPrdBBOMInfoMap */
    int32_t bbomId;
    int32_t type;
    int64_t dfltVal, minVal, maxVal;
    char name[64];
} prd_bbom_t;

typedef struct { /* LicPrdInfoMap */
    prd_base_t base;
    prd_ext_t ext;
    prd_bbom_t *bboms;
    int32_t bbomNum;
    const char *prdKey;
    int32_t ret;
} prd_info_t;

typedef struct { /* LicLkActiveMap, the leading fields read here */
    int32_t prdId;
    const char *licStr;
    int32_t licLen;
} prd_active_t;

typedef struct { /* LicStateBbomMap */
    int32_t bbomId, bbomType;
    int64_t minVal, maxVal, val, permVal, tempVal;
    st_base_t baseMap;
    char bbomName[64];
} st_bbom_t;

typedef struct { /* LicStateBbomsMap */
    st_bbom_t *bboms;
    int32_t num, cap, initFlag;
} st_bboms_t;

typedef struct { /* LicLkBbomConfUsedMap */
    int32_t bbomId;
    int64_t itemConfVal, itemUsedVal;
} conf_used_t;

typedef struct { /* LicNotifyChangeBBOMSMap, LicNotifyChangeLicsMap, LicNotifyChangeLicBBOMSMap */
    void *array;
    int32_t num, cap;
} chg_list_t;

typedef struct { /* LicNotifyChangePrdMap */
    st_base_t old, tnew;
    int8_t isStateChange;
} chg_prd_t;

typedef struct { /* LicNotifyChangeMap */
    int32_t prdId, operate;
    chg_prd_t *prd;
    chg_list_t bboms;
    void *curLicChange;
    chg_list_t lics, licBboms;
} chg_t;

typedef struct { /* LicNotifyChangesMap */
    chg_t *array;
    int32_t num, cap;
} chgs_t;

/* LicStateOperateEnum values announced for product changes */
enum { OP_NO_LK_ACTIVE = 0, OP_RECOVER = 9, OP_DISABLE = 11 };

/* ---- the table ---- */
typedef struct { /* one product as saved */
    prd_base_t base;
    prd_ext_t ext;
    int32_t deleted, disabled; /* a deleted product comes back as it was */
    int32_t bbomNum;
} prd_rec_t;

typedef struct {
    prd_rec_t rec;
    prd_bbom_t *bboms;
} prd_t;

typedef struct {
    uint32_t magic, total, count;
} prd_hdr_t;

#define PRD_MAGIC 0x504D4C41u /* "ALMP" */

static prd_t *g_prds = NULL;
static int g_num = 0;

static prd_t *prd_find(int prdId, int withDeleted)
{
    for (int i = 0; i < g_num; i++) {
        if (g_prds[i].rec.base.prdId == prdId &&
            (withDeleted || !g_prds[i].rec.deleted)) {
            return &g_prds[i];
        }
    }
    return NULL;
}

int alm_prd_status(int prdId)
{
    prd_t *p = prd_find(prdId, 0);
    return p == NULL ? -1 : p->rec.disabled ? ALM_PRD_DISABLED : ALM_PRD_NORMAL;
}

/* The product's state: not usable unless normal; with no licence ever present, a normal product
 * runs on the default (no licence key) state, or in its stick or emergency run, whose enter time
 * and minutes left run gets when not NULL. */
static int prd_state(const prd_t *p, st_base_t *run)
{
    if (p == NULL || p->rec.deleted || p->rec.disabled) {
        return ST_PRD_INVALID;
    }
    if (alm_stick_running(p->rec.base.prdId, run)) {
        return ST_PRD_STICK;
    }
    if (alm_em_running(p->rec.base.prdId, run)) {
        return ST_PRD_EMERGENCY;
    }
    return ST_PRD_DEFAULT;
}

int alm_prd_state(int prdId)
{
    return prd_state(prd_find(prdId, 0), NULL);
}

/* Saves the table, leaving out the entry at index skip (-1: none). */
static int prd_save(int skip)
{
    size_t total = sizeof(prd_hdr_t);
    prd_hdr_t hdr = {PRD_MAGIC, 0, 0};
    unsigned char *buf, *at;
    int ret;

    if (g_alm_base.ps_write == NULL) {
        return ALM_ERR_NO_CALLBACK;
    }
    for (int i = 0; i < g_num; i++) {
        if (i != skip) {
            total += sizeof(prd_rec_t) + (size_t)g_prds[i].rec.bbomNum * sizeof(prd_bbom_t);
            hdr.count++;
        }
    }
    hdr.total = (uint32_t)total;
    if ((buf = alm_malloc(total)) == NULL) {
        return ALM_ERR_NO_MEMORY;
    }
    memcpy(buf, &hdr, sizeof(hdr));
    at = buf + sizeof(hdr);
    for (int i = 0; i < g_num; i++) {
        if (i != skip) {
            size_t n = (size_t)g_prds[i].rec.bbomNum * sizeof(prd_bbom_t);
            memcpy(at, &g_prds[i].rec, sizeof(prd_rec_t));
            if (n > 0) {
                memcpy(at + sizeof(prd_rec_t), g_prds[i].bboms, n);
            }
            at += sizeof(prd_rec_t) + n;
        }
    }
    ret = g_alm_base.ps_write(buf, (int)total, 0);
    alm_free(buf);
    return ret;
}

/* Appends a product; its BBOMs are copied. */
static int prd_append(const prd_rec_t *rec, const void *bboms)
{
    prd_t *grown = alm_malloc((size_t)(g_num + 1) * sizeof(prd_t));
    prd_bbom_t *copy = NULL;

    if (grown == NULL) {
        return ALM_ERR_NO_MEMORY;
    }
    if (rec->bbomNum > 0) {
        if ((copy = alm_malloc((size_t)rec->bbomNum * sizeof(prd_bbom_t))) == NULL) {
            alm_free(grown);
            return ALM_ERR_NO_MEMORY;
        }
        memcpy(copy, bboms, (size_t)rec->bbomNum * sizeof(prd_bbom_t));
    }
    if (g_num > 0) {
        memcpy(grown, g_prds, (size_t)g_num * sizeof(prd_t));
    }
    alm_free(g_prds);
    g_prds = grown;
    g_prds[g_num].rec = *rec;
    g_prds[g_num].bboms = copy;
    g_num++;
    return ALM_OK;
}

static void prd_remove(int idx)
{
    alm_free(g_prds[idx].bboms);
    memmove(&g_prds[idx], &g_prds[idx + 1], (size_t)(g_num - idx - 1) * sizeof(prd_t));
    g_num--;
}

/* Reads a saved table back; an empty store is an empty table. */
static int prd_parse(const unsigned char *buf, int len)
{
    prd_hdr_t hdr;
    size_t at = sizeof(hdr);

    if (len == 0) {
        return ALM_OK;
    }
    if ((size_t)len < sizeof(hdr)) {
        return ALM_ERR_PS;
    }
    memcpy(&hdr, buf, sizeof(hdr));
    if (hdr.magic != PRD_MAGIC || hdr.total > (uint32_t)len || hdr.total < sizeof(hdr)) {
        return ALM_ERR_PS;
    }
    for (uint32_t i = 0; i < hdr.count; i++) {
        prd_rec_t rec;
        int ret;
        if (hdr.total - at < sizeof(rec)) {
            return ALM_ERR_PS;
        }
        memcpy(&rec, buf + at, sizeof(rec));
        at += sizeof(rec);
        if (rec.bbomNum < 0 || (hdr.total - at) / sizeof(prd_bbom_t) < (size_t)rec.bbomNum) {
            return ALM_ERR_PS;
        }
        if ((ret = prd_append(&rec, buf + at)) != ALM_OK) {
            return ret;
        }
        at += (size_t)rec.bbomNum * sizeof(prd_bbom_t);
    }
    return ALM_OK;
}

/* Reads the whole store through a read callback that fills len bytes: first the header, for the
 * length, then all of it. */
static int prd_read_backup(unsigned char **buf, int *len)
{
    prd_hdr_t hdr;
    int ret;

    *len = (int)sizeof(hdr);
    if ((ret = g_alm_other.backup_ps_read(&hdr, len, 0)) != ALM_OK || *len < (int)sizeof(hdr)) {
        return ret;
    }
    *len = hdr.magic == PRD_MAGIC ? (int)hdr.total : (int)sizeof(hdr);
    if ((*buf = alm_malloc((size_t)*len)) == NULL) {
        return ALM_ERR_NO_MEMORY;
    }
    return g_alm_other.backup_ps_read(*buf, len, 0);
}

int alm_prd_load(void)
{
    unsigned char *buf = NULL;
    int len = 0, ret = ALM_OK;

    if (g_alm_base.ps_read != NULL) {
        ret = g_alm_base.ps_read(NULL, &len, 0); /* the stored length */
        if (ret == ALM_OK && len > 0) {
            if ((buf = alm_malloc((size_t)len)) == NULL) {
                return ALM_ERR_NO_MEMORY;
            }
            ret = g_alm_base.ps_read(buf, &len, 0);
        }
    }
    if (ret == ALM_OK && len <= 0 && g_alm_other.backup_ps_read != NULL) {
        alm_free(buf);
        buf = NULL;
        ret = prd_read_backup(&buf, &len);
    }
    if (ret == ALM_OK) {
        ret = prd_parse(buf, len < 0 ? 0 : len);
    }
    alm_free(buf);
    return ret;
}

void alm_prd_clear(void)
{
    while (g_num > 0) {
        prd_remove(g_num - 1);
    }
    alm_free(g_prds);
    g_prds = NULL;
}

/* ---- notify-change callback ---- */
typedef struct {
    int prdId, oldState, newState;
} prd_chg_t;

static int prd_notify(const prd_chg_t *chg, int num, int operate)
{
    chgs_t all = {NULL, num, num};
    chg_prd_t *prds;
    int ret;

    if (g_alm_other.notify == NULL || num == 0) {
        return ALM_OK;
    }
    all.array = alm_malloc((size_t)num * sizeof(chg_t));
    prds = alm_malloc((size_t)num * sizeof(chg_prd_t));
    if (all.array == NULL || prds == NULL) {
        alm_free(all.array);
        alm_free(prds);
        return ALM_ERR_NO_MEMORY;
    }
    for (int i = 0; i < num; i++) {
        prds[i].old.stateType = chg[i].oldState;
        prds[i].tnew.stateType = chg[i].newState;
        prds[i].isStateChange = chg[i].oldState != chg[i].newState;
        all.array[i].prdId = chg[i].prdId;
        all.array[i].operate = operate;
        all.array[i].prd = &prds[i];
    }
    ret = g_alm_other.notify(&all);
    alm_free(all.array);
    alm_free(prds);
    return ret;
}

int alm_prd_notify_state(int prdId, int oldState, int operate)
{
    prd_chg_t chg = {prdId, oldState, alm_prd_state(prdId)};
    return prd_notify(&chg, 1, operate);
}

/* Saves a change made to one product's flag and announces it; when the save fails the flag is
 * put back. */
static int prd_commit(prd_t *p, int32_t *flag, int value, int operate)
{
    int oldState = prd_state(p, NULL), ret;

    *flag = value;
    if ((ret = prd_save(-1)) != ALM_OK) {
        *flag = !value;
        return ret;
    }
    return alm_prd_notify_state(p->rec.base.prdId, oldState, operate);
}

/* ---- exported product functions ---- */
ALM_EXPORT int ALM_PrdMgrAdd(prd_info_t *prds, int num, int *addedNum)
{
    int added = 0, ret = ALM_OK;
    prd_chg_t *chg = NULL;

    ALM_ENTER();
    int first = g_num;
    if (addedNum == NULL || (num > 0 && prds == NULL)) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    for (int i = 0; i < num; i++) {
        prd_info_t *in = &prds[i];
        prd_rec_t rec;
        if (in->bbomNum < 0 || (in->bbomNum > 0 && in->bboms == NULL)) {
            in->ret = ALM_ERR_PARAM;
        } else if (prd_find(in->base.prdId, 1) != NULL) {
            in->ret = ALM_ERR_PRD_EXIST;
        } else if (g_num >= g_alm_ps_cfg[0]) {
            in->ret = ALM_ERR_PRD_FULL;
        } else {
            memset(&rec, 0, sizeof(rec));
            rec.base = in->base;
            rec.ext = in->ext;
            rec.bbomNum = in->bbomNum;
            in->ret = prd_append(&rec, in->bboms);
        }
        if (in->ret == ALM_OK) {
            added++;
        } else if (ret == ALM_OK) {
            ret = in->ret;
        }
        alm_log(ALM_LOG_INFO, "ALM_PrdMgrAdd: product %d (%s %s), %d BBOMs: 0x%x", in->base.prdId,
                in->base.prdName, in->base.prdVer, in->bbomNum, (unsigned)in->ret);
    }
    if (added > 0) {
        int saved = prd_save(-1);
        if (saved == ALM_OK && (chg = alm_malloc((size_t)added * sizeof(prd_chg_t))) == NULL) {
            saved = ALM_ERR_NO_MEMORY;
        }
        if (saved != ALM_OK) { /* nothing of this call stays */
            while (g_num > first) {
                prd_remove(g_num - 1);
            }
            for (int i = 0; i < num; i++) {
                prds[i].ret = prds[i].ret == ALM_OK ? saved : prds[i].ret;
            }
            added = 0;
            ret = saved;
        }
    }
    for (int i = 0; i < added; i++) {
        chg[i].prdId = g_prds[first + i].rec.base.prdId;
        chg[i].oldState = ST_PRD_INVALID;
        chg[i].newState = prd_state(&g_prds[first + i], NULL);
    }
    if (added > 0) {
        int notified = prd_notify(chg, added, OP_NO_LK_ACTIVE);
        ret = ret == ALM_OK ? notified : ret;
    }
    alm_free(chg);
    *addedNum = added;
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_PrdMgrDel(int prdId)
{
    prd_t *p;
    int ret = ALM_ERR_PRD_NOT_FOUND;

    ALM_ENTER();
    if ((p = prd_find(prdId, 0)) != NULL) {
        ret = prd_commit(p, &p->rec.deleted, 1, OP_DISABLE);
    }
    alm_log(ALM_LOG_INFO, "ALM_PrdMgrDel: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_PrdMgrDisable(int prdId)
{
    prd_t *p;
    int ret = ALM_ERR_PRD_NOT_FOUND;

    ALM_ENTER();
    if ((p = prd_find(prdId, 0)) != NULL) {
        ret = p->rec.disabled ? ALM_OK : prd_commit(p, &p->rec.disabled, 1, OP_DISABLE);
    }
    alm_log(ALM_LOG_INFO, "ALM_PrdMgrDisable: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

/* One deleted product back (prdId given), or all of them (prdId NULL). A licence file given with
 * the product is refused, as every licence is; a product that is not deleted stays as it is. */
ALM_EXPORT int ALM_PrdMgrRecover(const int *prdId, const prd_active_t *activeLic)
{
    prd_t *p;
    int ret = ALM_OK;

    ALM_ENTER();
    if (prdId != NULL) {
        if ((p = prd_find(*prdId, 1)) == NULL) {
            ret = ALM_ERR_PRD_NOT_FOUND;
        } else if (activeLic != NULL && activeLic->licStr != NULL && activeLic->licLen > 0) {
            ret = ALM_ERR_LIC_REFUSED;
        } else if (p->rec.deleted) {
            ret = prd_commit(p, &p->rec.deleted, 0, OP_RECOVER);
        }
        alm_log(ALM_LOG_INFO, "ALM_PrdMgrRecover: product %d: 0x%x", *prdId, (unsigned)ret);
    } else {
        prd_chg_t *chg = alm_malloc((size_t)(g_num > 0 ? g_num : 1) * sizeof(prd_chg_t));
        int n = 0;
        if (chg == NULL) {
            ret = ALM_ERR_NO_MEMORY;
        }
        for (int i = 0; chg != NULL && i < g_num; i++) {
            if (g_prds[i].rec.deleted) {
                g_prds[i].rec.deleted = 0;
                chg[n].prdId = g_prds[i].rec.base.prdId;
                chg[n].oldState = ST_PRD_INVALID;
                chg[n++].newState = prd_state(&g_prds[i], NULL);
            }
        }
        if (n > 0 && (ret = prd_save(-1)) != ALM_OK) {
            for (int i = 0; i < n; i++) {
                prd_find(chg[i].prdId, 1)->rec.deleted = 1;
            }
        } else if (n > 0) {
            ret = prd_notify(chg, n, OP_RECOVER);
        }
        alm_free(chg);
        alm_log(ALM_LOG_INFO, "ALM_PrdMgrRecover: all, %d products recovered: 0x%x", n, (unsigned)ret);
    }
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_PrdMgrQuery(int prdId, prd_base_t *base, prd_ext_t *extend)
{
    prd_t *p;
    int ret = ALM_OK;

    ALM_ENTER();
    if (base == NULL) {
        ret = ALM_ERR_PARAM;
    } else if ((p = prd_find(prdId, 0)) == NULL) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else {
        *base = p->rec.base;
        if (extend != NULL) {
            *extend = p->rec.ext;
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_PrdMgrQuery: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

/* Physical delete: the product leaves the table and the store, deleted or not, with all that the
 * other files hold for it; no recovery. */
ALM_EXPORT int ALM_PrdMgrPsDel(int prdId)
{
    prd_t *p;
    int ret = ALM_ERR_PRD_NOT_FOUND;

    ALM_ENTER();
    if ((p = prd_find(prdId, 1)) != NULL) {
        prd_chg_t chg = {prdId, prd_state(p, NULL), ST_PRD_INVALID};
        if ((ret = prd_save((int)(p - g_prds))) == ALM_OK) {
            prd_remove((int)(p - g_prds));
            alm_state_drop(prdId);
            alm_lic_drop(prdId);
            ret = alm_em_drop(prdId);
            ret = ret == ALM_OK ? prd_notify(&chg, 1, OP_DISABLE) : ret;
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_PrdMgrPsDel: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

/* ---- product states (deleted products are not found) ---- */
static void st_fill(const prd_t *p, st_prd_t *out)
{
    memset(out, 0, sizeof(*out));
    out->prdId = p->rec.base.prdId;
    out->baseInfo.stateType = prd_state(p, &out->baseInfo);
}

ALM_EXPORT int ALM_StateMgrQueryPrd(int prdId, st_prd_t *prd)
{
    prd_t *p;
    int ret = ALM_OK;

    ALM_ENTER();
    if (prd == NULL) {
        ret = ALM_ERR_PARAM;
    } else if ((p = prd_find(prdId, 0)) == NULL) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else {
        st_fill(p, prd);
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrQueryPrd: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_StateMgrQueryAllPrd(st_prds_t *prds)
{
    int n = 0, ret = ALM_OK;

    ALM_ENTER();
    if (prds == NULL) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    prds->prds = NULL;
    for (int i = 0; i < g_num; i++) {
        n += !g_prds[i].rec.deleted;
    }
    if (n > 0 && (prds->prds = alm_malloc((size_t)n * sizeof(st_prd_t))) == NULL) {
        ret = ALM_ERR_NO_MEMORY;
        n = 0;
    }
    prds->num = prds->cap = n;
    for (int i = 0, j = 0; j < n; i++) {
        if (!g_prds[i].rec.deleted) {
            st_fill(&g_prds[i], &prds->prds[j++]);
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrQueryAllPrd: %d products: 0x%x", n, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT void ALM_StClsStatePrds(st_prds_t *prds)
{
    if (prds != NULL) {
        alm_free(prds->prds);
        prds->prds = NULL;
        prds->num = prds->cap = 0;
    }
}

/* The state of each BBOM of the product, as given at add. Its value is the configured value the
 * application's conf-used-list callback gives for it, else the BBOM's default value. */
static int st_bboms(const prd_t *p, st_bbom_t *out)
{
    conf_used_t *items = NULL;
    int n = p->rec.bbomNum, ret = ALM_OK;
    st_prd_t st;

    if (g_alm_other.get_conf_used_list != NULL && n > 0) {
        if ((items = alm_malloc((size_t)n * sizeof(conf_used_t))) == NULL) {
            return ALM_ERR_NO_MEMORY;
        }
        for (int i = 0; i < n; i++) {
            items[i].bbomId = p->bboms[i].bbomId;
        }
        ret = g_alm_other.get_conf_used_list(p->rec.base.prdId, n, items);
    }
    st_fill(p, &st);
    for (int i = 0; ret == ALM_OK && i < n; i++) {
        const prd_bbom_t *b = &p->bboms[i];
        memset(&out[i], 0, sizeof(out[i]));
        out[i].bbomId = b->bbomId;
        out[i].bbomType = b->type;
        out[i].minVal = b->minVal;
        out[i].maxVal = b->maxVal;
        out[i].val = b->dfltVal;
        for (int j = 0; items != NULL && j < n; j++) {
            if (items[j].bbomId == b->bbomId) {
                out[i].val = items[j].itemConfVal;
            }
        }
        out[i].baseMap = st.baseInfo;
        memcpy(out[i].bbomName, b->name, sizeof(out[i].bbomName));
    }
    alm_free(items);
    return ret;
}

ALM_EXPORT int ALM_StateMgrQueryBboms(int prdId, st_bboms_t *bboms)
{
    prd_t *p;
    int ret = ALM_OK;

    ALM_ENTER();
    if (bboms == NULL) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    bboms->bboms = NULL;
    bboms->num = bboms->cap = 0;
    if ((p = prd_find(prdId, 0)) == NULL) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else if (p->rec.bbomNum > 0) {
        if ((bboms->bboms = alm_malloc((size_t)p->rec.bbomNum * sizeof(st_bbom_t))) == NULL) {
            ret = ALM_ERR_NO_MEMORY;
        } else if ((ret = st_bboms(p, bboms->bboms)) == ALM_OK) {
            bboms->num = bboms->cap = p->rec.bbomNum;
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_StateMgrQueryBboms: product %d, %d BBOMs: 0x%x", prdId, bboms->num,
            (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT void ALM_StClsStateBboms(st_bboms_t *bboms)
{
    if (bboms != NULL) {
        alm_free(bboms->bboms);
        bboms->bboms = NULL;
        bboms->num = bboms->cap = 0;
    }
}

/* The BBOM with this id (and this name, when one is given); isExist says whether there is one. */
ALM_EXPORT int ALM_StateMgrQueryBbom(int prdId, int bbomId, const char *bbomName, st_bbom_t *bbom,
                                     int8_t *isExist)
{
    st_bbom_t *all = NULL;
    prd_t *p;
    int ret = ALM_OK;

    ALM_ENTER();
    if (bbom == NULL || isExist == NULL) {
        ret = ALM_ERR_PARAM;
    } else if ((p = prd_find(prdId, 0)) == NULL) {
        ret = ALM_ERR_PRD_NOT_FOUND;
    } else if (p->rec.bbomNum > 0 &&
               (all = alm_malloc((size_t)p->rec.bbomNum * sizeof(st_bbom_t))) == NULL) {
        ret = ALM_ERR_NO_MEMORY;
    } else if ((ret = st_bboms(p, all)) == ALM_OK) {
        *isExist = 0;
        for (int i = 0; i < p->rec.bbomNum; i++) {
            if (all[i].bbomId == bbomId &&
                (bbomName == NULL || strncmp(bbomName, all[i].bbomName, sizeof(all[i].bbomName)) == 0)) {
                *bbom = all[i];
                *isExist = 1;
            }
        }
    }
    alm_free(all);
    alm_log(ALM_LOG_INFO, "ALM_StateMgrQueryBbom: product %d, BBOM %d: 0x%x", prdId, bbomId,
            (unsigned)ret);
    alm_unlock();
    return ret;
}
