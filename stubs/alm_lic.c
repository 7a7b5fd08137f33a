/*
 * STAND-IN for the native licence library (see alm.h): licences, which it always refuses, the
 * licence settings (max-length switch, fix-time switches) and the hash.
 *
 * It holds no key and accepts no licence file: a file is checked as far as the product, the file
 * and the application's key callbacks go, and then refused with ALM_ERR_LIC_REFUSED. So no licence
 * is ever active: queries report none, and the lists of active licences, features and revoke
 * tickets are empty.
 */
#include "alm.h"

#include <stdio.h>
#include <string.h>

#define LIC_INIT_FLAG 0x4BA00000 /* initFlag of the Java result structures */
#define LIC_KEY_LEN 7614         /* the key callbacks write at most 7613 bytes and a zero */
#define LIC_GROUP_NUM 4          /* groups a fix-time group query carries */
#define LIC_GROUP_LEN 64

/* ---- structures, in the field orders of the Java ...Map classes ---- */
typedef struct { /* LicStatePrdLicVerifyMap */
    int8_t isEsnMis, isPrdNameMis, isPrdVerMis, isRvked, isValidOver, isGraceOver;
} lic_prd_verify_t;

typedef struct { /* LicLkActiveMap with its LicLkActiveRsltMap */
    int32_t prdId;
    const char *licStr;
    int32_t licLen;
    struct {
        int32_t ret;
        int8_t isVerifyVali;
        lic_prd_verify_t verify;
    } rslt;
} lic_active_t;

typedef struct { /* LicLkActivedLicInfosMap and LicLkFeaturesMap */
    void *stArray;
    int32_t num, cap, initFlag;
} lic_array_t;

typedef struct { /* LicLkFeatsInfoMap */
    int32_t num, cap;
    void *feats;
    int32_t initFlag;
} lic_feats_info_t;

typedef struct { /* LicLkRvkTicketsMap */
    void *rvkTicket;
    int32_t num, initFlag;
} lic_rvk_tickets_t;

typedef struct { /* LicLkLsnRvkTicketMap */
    char lsn[18];
    char licRvkTicket[129];
} lic_lsn_rvk_ticket_t;

typedef struct { /* LicLkEsnAnyInfoMap */
    int8_t bIsUsing, bIsHadActived;
    int32_t remainDays, runningDays;
    char deadLine[20];
} lic_esn_any_t;

typedef struct { /* LicLkGroupFixStateMap */
    char acGroup[LIC_GROUP_LEN];
    int8_t bOn;
} lic_group_t;

typedef struct { /* LicLkGroupFixStateRsltMap */
    uint32_t uiNum;
    lic_group_t array[LIC_GROUP_NUM];
} lic_groups_t;

typedef struct { /* LicLkHashMap */
    char szStream[73];
} lic_hash_t;

/* ---- settings: the max-length switch and the fix-time switches of each product ---- */
typedef struct lic_prd_cfg {
    struct lic_prd_cfg *next;
    int prdId;
    int8_t fixTime;
    lic_groups_t groups;
} lic_prd_cfg_t;

static int g_max_length = 0;
static lic_prd_cfg_t *g_prd_cfgs = NULL;

void alm_lic_clear(void)
{
    while (g_prd_cfgs != NULL) {
        lic_prd_cfg_t *next = g_prd_cfgs->next;
        alm_free(g_prd_cfgs);
        g_prd_cfgs = next;
    }
    g_max_length = 0;
}

/* The settings of a product; created (all off) when create is set. NULL when none. */
static lic_prd_cfg_t *lic_prd_cfg(int prdId, int create)
{
    lic_prd_cfg_t *c;

    for (c = g_prd_cfgs; c != NULL; c = c->next) {
        if (c->prdId == prdId) {
            return c;
        }
    }
    if (create && (c = alm_malloc(sizeof(*c))) != NULL) {
        c->prdId = prdId;
        c->next = g_prd_cfgs;
        g_prd_cfgs = c;
    }
    return c;
}

void alm_lic_drop(int prdId)
{
    lic_prd_cfg_t **at = &g_prd_cfgs, *c;

    while (*at != NULL && (*at)->prdId != prdId) {
        at = &(*at)->next;
    }
    if ((c = *at) != NULL) {
        *at = c->next;
        alm_free(c);
    }
}

static int lic_prd_check(int prdId)
{
    return alm_prd_status(prdId) < 0 ? ALM_ERR_PRD_NOT_FOUND : ALM_OK;
}

/* Reads the product's key and second key through the application's callbacks, as a check of a
 * licence file does; a callback's failure is returned as is. keyLen gets the bytes read. */
static int lic_read_keys(int prdId, size_t *keyLen)
{
    char key[LIC_KEY_LEN];
    int ret;

    *keyLen = 0;
    if (g_alm_other.keyfile_read != NULL) {
        key[0] = '\0';
        if ((ret = g_alm_other.keyfile_read(prdId, key)) != ALM_OK) {
            return ret;
        }
        *keyLen += strnlen(key, sizeof(key));
    }
    if (g_alm_other.second_keyfile_read != NULL) {
        key[0] = '\0';
        if ((ret = g_alm_other.second_keyfile_read(prdId, key)) != ALM_OK) {
            return ret;
        }
        *keyLen += strnlen(key, sizeof(key));
    }
    return ALM_OK;
}

/* Checks a licence file for a product: the product, the file, the keys; then refuses it. */
static int lic_check_file(const char *op, int prdId, const void *buf, int len)
{
    size_t keyLen;
    int ret = lic_prd_check(prdId);

    if (ret == ALM_OK && (buf == NULL || len <= 0)) {
        ret = ALM_ERR_PARAM;
    }
    if (ret == ALM_OK && (ret = lic_read_keys(prdId, &keyLen)) == ALM_OK) {
        alm_log(ALM_LOG_INFO, "%s: product %d, licence file of %d bytes, key of %zu bytes, "
                "max-length check %s: refused", op, prdId, len, keyLen,
                g_max_length ? "on" : "off");
        ret = ALM_ERR_LIC_REFUSED;
    }
    if (ret != ALM_ERR_LIC_REFUSED) {
        alm_log(ALM_LOG_INFO, "%s: product %d: 0x%x", op, prdId, (unsigned)ret);
    }
    return ret;
}

/* Checks a licence file against a key the caller gives (no product): refused. */
static int lic_check_offline(const char *op, const void *buf, int len, const char *key, int keyLen)
{
    if (buf == NULL || len <= 0 || key == NULL || keyLen <= 0 || key[0] == '\0') {
        return ALM_ERR_PARAM;
    }
    alm_log(ALM_LOG_INFO, "%s: %d bytes against a given key of %d bytes: refused", op, len, keyLen);
    return ALM_ERR_LIC_REFUSED;
}

/* ---- licence files: activation, verification, comparison, parsing ---- */
ALM_EXPORT int ALM_LicGeneralActive(lic_active_t *lics, int num, int32_t *failNum)
{
    int ret = ALM_OK;

    ALM_ENTER();
    if (failNum == NULL || num < 0 || (lics == NULL && num > 0)) {
        ret = ALM_ERR_PARAM;
    } else {
        *failNum = 0;
        for (int i = 0; i < num; i++) {
            memset(&lics[i].rslt, 0, sizeof(lics[i].rslt));
            lics[i].rslt.ret = lic_check_file("ALM_LicGeneralActive", lics[i].prdId, lics[i].licStr,
                                              lics[i].licLen);
            *failNum += (lics[i].rslt.ret != ALM_OK);
        }
        alm_log(ALM_LOG_INFO, "ALM_LicGeneralActive: %d of %d failed", (int)*failNum, num);
    }
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralVerify(int prdId, const char *lkBuf, int bufLen, void *verify)
{
    int ret;

    (void)verify;
    ALM_ENTER();
    ret = lic_check_file("ALM_LicGeneralVerify", prdId, lkBuf, bufLen);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralCmp(int prdId, const char *lkBuf, int bufLen, void *cmp)
{
    int ret;

    (void)cmp;
    ALM_ENTER();
    ret = lic_check_file("ALM_LicGeneralCmp", prdId, lkBuf, bufLen);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralParser(int prdId, const char *lkBuf, int bufLen, void *store,
                                    lic_feats_info_t *featsInfo)
{
    int ret;

    (void)store;
    (void)featsInfo;
    ALM_ENTER();
    ret = lic_check_file("ALM_LicGeneralParser", prdId, lkBuf, bufLen);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicParser(const char *lkBuf, int bufLen, const char *keyfile, int keyfileLen,
                             void *store)
{
    int ret;

    (void)store;
    ALM_ENTER();
    ret = lic_check_offline("ALM_LicParser", lkBuf, bufLen, keyfile, keyfileLen);
    alm_unlock();
    return ret;
}

/* ---- active licences: there are none ---- */
ALM_EXPORT int ALM_LicGeneralQuery(int prdId, void *store, void *attri)
{
    int ret;

    (void)store;
    (void)attri;
    ALM_ENTER();
    ret = lic_prd_check(prdId);
    ret = (ret == ALM_OK) ? ALM_ERR_NO_LIC : ret;
    alm_log(ALM_LOG_INFO, "ALM_LicGeneralQuery: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralRevoke(int prdId, void *rvkTicket, int8_t *isHaveRvked)
{
    int ret;

    (void)rvkTicket;
    (void)isHaveRvked;
    ALM_ENTER();
    ret = lic_prd_check(prdId);
    ret = (ret == ALM_OK) ? ALM_ERR_NO_LIC : ret;
    alm_log(ALM_LOG_INFO, "ALM_LicGeneralRevoke: product %d: 0x%x", prdId, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralGetRvkTkt(int prdId, lic_lsn_rvk_ticket_t *ticket)
{
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    ret = (ret == ALM_OK) ? ALM_ERR_NO_LIC : ret;
    alm_log(ALM_LOG_INFO, "ALM_LicGeneralGetRvkTkt: product %d, LSN %.18s: 0x%x", prdId,
            ticket->lsn, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGetRvkTkt(const char *keyfile, lic_lsn_rvk_ticket_t *ticket)
{
    int ret;

    ALM_ENTER();
    ret = lic_check_offline("ALM_LicGetRvkTkt", ticket->lsn, (int)strnlen(ticket->lsn, 18), keyfile,
                            keyfile == NULL ? 0 : (int)strlen(keyfile));
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGeneralQueryAllRevoke(int prdId, lic_rvk_tickets_t *tickets)
{
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    tickets->rvkTicket = NULL;
    tickets->num = 0;
    alm_log(ALM_LOG_INFO, "ALM_LicGeneralQueryAllRevoke: product %d: %d tickets", prdId,
            tickets->num);
    alm_unlock();
    return ret;
}

/* Fills an array result with the active licences (or their features) of a product: none. */
static int lic_active_list(const char *op, int prdId, lic_array_t *list)
{
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    list->stArray = NULL;
    list->num = 0;
    alm_log(ALM_LOG_INFO, "%s: product %d: %d entries, 0x%x", op, prdId, list->num, (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicGetActivedLicInfos(int prdId, lic_array_t *infos)
{
    return lic_active_list("ALM_LicGetActivedLicInfos", prdId, infos);
}

ALM_EXPORT int ALM_LicGetAllFeature(int prdId, lic_array_t *features)
{
    return lic_active_list("ALM_LicGetAllFeature", prdId, features);
}

ALM_EXPORT int ALM_LicEsnAnyQuery(int prdId, lic_esn_any_t *info)
{
    alm_env_esn_t esn;
    int ret;

    ALM_ENTER();
    memset(info, 0, sizeof(*info));
    ret = lic_prd_check(prdId);
    if (ret == ALM_OK && (ret = alm_get_esn(prdId, &esn)) == ALM_OK && esn.esn[0] == '\0') {
        ret = ALM_ERR_ESN;
    }
    /* No licence is active, so no ESN-any licence is in use or has been activated. */
    alm_log(ALM_LOG_INFO, "ALM_LicEsnAnyQuery: product %d, ESN %.64s: 0x%x", prdId,
            ret == ALM_OK ? esn.esn : "-", (unsigned)ret);
    alm_unlock();
    return ret;
}

/* ---- init and free what the queries fill ---- */
static void lic_array_init(lic_array_t *list)
{
    memset(list, 0, sizeof(*list));
    list->initFlag = LIC_INIT_FLAG;
}

static void lic_array_cls(lic_array_t *list)
{
    alm_free(list->stArray);
    lic_array_init(list);
}

ALM_EXPORT void ALM_StInitActivedLicInfos(lic_array_t *infos)
{
    lic_array_init(infos);
}

ALM_EXPORT void ALM_StInitFeatures(lic_array_t *features)
{
    lic_array_init(features);
}

ALM_EXPORT void ALM_StClsActivedLicInfos(lic_array_t *infos)
{
    lic_array_cls(infos);
}

ALM_EXPORT void ALM_StClsFeatures(lic_array_t *features)
{
    lic_array_cls(features);
}

ALM_EXPORT void ALM_StClsLicFeatsInfo(lic_feats_info_t *featsInfo)
{
    alm_free(featsInfo->feats);
    featsInfo->feats = NULL;
    featsInfo->num = featsInfo->cap = 0;
}

ALM_EXPORT void ALM_StClsLicRvkTickets(lic_rvk_tickets_t *tickets)
{
    alm_free(tickets->rvkTicket);
    tickets->rvkTicket = NULL;
    tickets->num = 0;
}

/* A refused licence leaves the store, verify and compare results as the caller gave them: they
 * hold nothing of the stand-in's to free. */
ALM_EXPORT void ALM_StClsLicStore(void *store)
{
    (void)store;
}

ALM_EXPORT void ALM_StClsLicVerify(void *verify)
{
    (void)verify;
}

ALM_EXPORT void ALM_StClsLicCmp(void *cmp)
{
    (void)cmp;
}

/* ---- settings ---- */
ALM_EXPORT int ALM_LicSetMaxLengthSwitch(int8_t turnOn)
{
    ALM_ENTER();
    g_max_length = (turnOn != 0);
    alm_log(ALM_LOG_INFO, "ALM_LicSetMaxLengthSwitch: %s", g_max_length ? "on" : "off");
    alm_unlock();
    return ALM_OK;
}

ALM_EXPORT int ALM_LicSetFixTimeSwitch(int prdId, int8_t fixTime)
{
    lic_prd_cfg_t *c;
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    if (ret == ALM_OK) {
        ret = (c = lic_prd_cfg(prdId, 1)) == NULL ? ALM_ERR_NO_MEMORY : ALM_OK;
        if (ret == ALM_OK) {
            c->fixTime = (fixTime != 0);
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_LicSetFixTimeSwitch: product %d %s: 0x%x", prdId,
            fixTime ? "on" : "off", (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicIsEnableFixTimeItem(int prdId, int8_t *fixTime)
{
    lic_prd_cfg_t *c;
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    if (ret == ALM_OK) {
        c = lic_prd_cfg(prdId, 0);
        *fixTime = (c != NULL) ? c->fixTime : 0;
    }
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicSetFixTimeGroupSwitch(int prdId, const char *group, int8_t fixTime)
{
    lic_prd_cfg_t *c = NULL;
    lic_groups_t *g;
    uint32_t i = 0;
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    if (ret == ALM_OK && (group == NULL || group[0] == '\0' || strlen(group) >= LIC_GROUP_LEN)) {
        ret = ALM_ERR_PARAM;
    }
    if (ret == ALM_OK && (c = lic_prd_cfg(prdId, 1)) == NULL) {
        ret = ALM_ERR_NO_MEMORY;
    }
    if (ret == ALM_OK) {
        g = &c->groups;
        while (i < g->uiNum && strcmp(g->array[i].acGroup, group) != 0) {
            i++;
        }
        if (i == LIC_GROUP_NUM) {
            ret = ALM_ERR_PARAM; /* no room for another group in the query's result */
        } else {
            if (i == g->uiNum) {
                strcpy(g->array[g->uiNum++].acGroup, group);
            }
            g->array[i].bOn = (fixTime != 0);
        }
    }
    alm_log(ALM_LOG_INFO, "ALM_LicSetFixTimeGroupSwitch: product %d group %.64s %s: 0x%x", prdId,
            group != NULL ? group : "-", fixTime ? "on" : "off", (unsigned)ret);
    alm_unlock();
    return ret;
}

ALM_EXPORT int ALM_LicIsEnableFixTimeGroupItem(int prdId, lic_groups_t *groups)
{
    lic_prd_cfg_t *c;
    int ret;

    ALM_ENTER();
    ret = lic_prd_check(prdId);
    memset(groups, 0, sizeof(*groups));
    if (ret == ALM_OK && (c = lic_prd_cfg(prdId, 0)) != NULL) {
        *groups = c->groups;
    }
    alm_unlock();
    return ret;
}

/* ---- hash: SHA-256 of the text, as lowercase hex ---- */
static const uint32_t g_sha_k[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(uint32_t h[8], const unsigned char *p)
{
    uint32_t w[64], v[8], t1, t2;

    for (int i = 0; i < 16; i++) {
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 |
               (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    }
    for (int i = 16; i < 64; i++) {
        w[i] = w[i - 16] + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3)) + w[i - 7] +
               (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10));
    }
    memcpy(v, h, sizeof(v));
    for (int i = 0; i < 64; i++) {
        t1 = v[7] + (ROR(v[4], 6) ^ ROR(v[4], 11) ^ ROR(v[4], 25)) +
             ((v[4] & v[5]) ^ (~v[4] & v[6])) + g_sha_k[i] + w[i];
        t2 = (ROR(v[0], 2) ^ ROR(v[0], 13) ^ ROR(v[0], 22)) +
             ((v[0] & v[1]) ^ (v[0] & v[2]) ^ (v[1] & v[2]));
        memmove(v + 1, v, 7 * sizeof(v[0]));
        v[4] += t1;
        v[0] = t1 + t2;
    }
    for (int i = 0; i < 8; i++) {
        h[i] += v[i];
    }
}

static void sha256_hex(const unsigned char *data, size_t len, char out[65])
{
    uint32_t h[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                     0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    unsigned char tail[128] = {0};
    size_t full = len / 64 * 64, rest = len - full, tailLen = (rest < 56) ? 64 : 128;

    for (size_t off = 0; off < full; off += 64) {
        sha256_block(h, data + off);
    }
    memcpy(tail, data + full, rest);
    tail[rest] = 0x80;
    for (int i = 0; i < 8; i++) {
        tail[tailLen - 1 - i] = (unsigned char)((uint64_t)len * 8 >> (8 * i));
    }
    for (size_t off = 0; off < tailLen; off += 64) {
        sha256_block(h, tail + off);
    }
    for (int i = 0; i < 8; i++) {
        snprintf(out + 8 * i, 9, "%08x", (unsigned)h[i]);
    }
}

ALM_EXPORT int ALM_GenerateHash(const char *input, int dataLen, lic_hash_t *hash)
{
    ALM_ENTER();
    if (input == NULL || dataLen < 0) {
        alm_unlock();
        return ALM_ERR_PARAM;
    }
    memset(hash, 0, sizeof(*hash));
    sha256_hex((const unsigned char *)input, strnlen(input, (size_t)dataLen), hash->szStream);
    alm_log(ALM_LOG_INFO, "ALM_GenerateHash: %s", hash->szStream);
    alm_unlock();
    return ALM_OK;
}
