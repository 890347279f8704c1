/*
 * Stand-in written for this project for the vendor's native stream library
 * (libStreamClientSDK), which can't be had here. It implements the native methods of
 * com.dalsabex.streamclient.StreamClient without any network: startStreamProces checks
 * the request and, synchronously on the calling thread, answers through
 * onFnGetSignalProccessResult(handle, infoType, 0) and then delivers one HEADER packet
 * (16 bytes: "SCSH", version 1, infoType, FNV-1a hash of the request text, all
 * little-endian), DATA packets and one empty END packet through onFnPopRecvData.
 * DATA is the file's bytes for a "file:" URL (4096-byte chunks), otherwise the request
 * text itself ("url:<url>", "real:<serial>:<channel>:<streamType>:<addr>:<port>" or
 * "playback:<serial>:<channel>:<startTime>:<stopTime>").
 *
 * Error codes: 1 unknown handle, 2 null request or unknown infoType, 3 the part named by
 * infoType is missing or has no url/serial, 4 file of a "file:" URL can't be read,
 * 5 bad time type or array, 6 a callback threw (its exception is pending).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define ERR_HANDLE  1
#define ERR_PARAM   2
#define ERR_MISSING 3
#define ERR_FILE    4
#define ERR_TIME    5
#define ERR_CALLBACK 6

#define TYPE_URL 1
#define TYPE_REAL 2
#define TYPE_PLAYBACK 3
#define PKT_HEADER 1
#define PKT_DATA 2
#define PKT_END 3
#define HEADER_LEN 16
#define CHUNK 4096
#define MAX_CLIENTS 64
#define TIME_TYPES 7

typedef struct {
    jlong handle;        /* 0: free slot */
    jobject cb;          /* global ref */
    jmethodID onResult, onData, onEvent;
    int real_running;
    char real_srv[280];
    jlong times[TIME_TYPES];
} client_t;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static client_t g_clients[MAX_CLIENTS];
static jlong g_next_handle = 0x5C000001;
static int g_crash_report, g_log;

#define LOG(...) do { if (g_log) { fprintf(stderr, "[StreamClient stand-in] " __VA_ARGS__); fputc('\n', stderr); } } while (0)

static client_t *find_client(jlong h) {   /* caller holds g_lock */
    int i;
    if (h == 0) return NULL;
    for (i = 0; i < MAX_CLIENTS; i++)
        if (g_clients[i].handle == h) return &g_clients[i];
    return NULL;
}

static jlong now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* Copies a String field into out (empty when null); returns its length. */
static int get_str(JNIEnv *env, jobject obj, const char *name, char *out, size_t cap) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID fid = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    jstring s;
    const char *c;
    out[0] = 0;
    if (!fid) { (*env)->ExceptionClear(env); return 0; }
    s = (jstring)(*env)->GetObjectField(env, obj, fid);
    if (!s) return 0;
    c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c) { snprintf(out, cap, "%s", c); (*env)->ReleaseStringUTFChars(env, s, c); }
    return (int)strlen(out);
}

static jint get_int(JNIEnv *env, jobject obj, const char *name) {
    jfieldID fid = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "I");
    if (!fid) { (*env)->ExceptionClear(env); return 0; }
    return (*env)->GetIntField(env, obj, fid);
}

static jobject get_obj(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jfieldID fid = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig);
    if (!fid) { (*env)->ExceptionClear(env); return NULL; }
    return (*env)->GetObjectField(env, obj, fid);
}

/* Sends one packet; returns 0, or -1 when the callback threw. */
static int pop(JNIEnv *env, jobject cb, jmethodID mid, jlong h, int type, const char *data, int len) {
    jbyteArray arr = (*env)->NewByteArray(env, len);
    if (!arr) return -1;
    if (len > 0) (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *)data);
    (*env)->CallVoidMethod(env, cb, mid, h, (jint)type, (jint)len, arr, (jint)HEADER_LEN);
    (*env)->DeleteLocalRef(env, arr);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}

static void put32(unsigned char *p, unsigned v) {
    p[0] = v & 0xff; p[1] = (v >> 8) & 0xff; p[2] = (v >> 16) & 0xff; p[3] = (v >> 24) & 0xff;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_streamclient_StreamClient_initCrashReport(JNIEnv *env, jobject self) {
    g_crash_report = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_streamclient_StreamClient_setLogPrint(JNIEnv *env, jobject self, jboolean on) {
    g_log = on ? 1 : 0;
    return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_com_dalsabex_streamclient_StreamClient_creatStreamClient(JNIEnv *env, jobject self, jobject cb) {
    jclass cls;
    jmethodID r, d, e;
    jlong h = 0;
    int i;
    if (!cb) return 0;
    cls = (*env)->GetObjectClass(env, cb);
    r = (*env)->GetMethodID(env, cls, "onFnGetSignalProccessResult", "(JII)V");
    d = r ? (*env)->GetMethodID(env, cls, "onFnPopRecvData", "(JII[BI)V") : NULL;
    e = d ? (*env)->GetMethodID(env, cls, "onEventFunc", "(JII)V") : NULL;
    if (!e) { (*env)->ExceptionClear(env); return 0; }
    pthread_mutex_lock(&g_lock);
    for (i = 0; i < MAX_CLIENTS; i++) {
        if (g_clients[i].handle == 0) {
            memset(&g_clients[i], 0, sizeof(client_t));
            h = g_clients[i].handle = g_next_handle++;
            g_clients[i].cb = (*env)->NewGlobalRef(env, cb);
            g_clients[i].onResult = r; g_clients[i].onData = d; g_clients[i].onEvent = e;
            break;
        }
    }
    pthread_mutex_unlock(&g_lock);
    LOG("creatStreamClient -> %lld", (long long)h);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalsabex_streamclient_StreamClient_deleteStreamClient(JNIEnv *env, jobject self, jlong h) {
    client_t *c;
    jobject cb = NULL;
    pthread_mutex_lock(&g_lock);
    c = find_client(h);
    if (c) { cb = c->cb; memset(c, 0, sizeof(client_t)); }
    pthread_mutex_unlock(&g_lock);
    if (cb) (*env)->DeleteGlobalRef(env, cb);
}

JNIEXPORT jint JNICALL Java_com_dalsabex_streamclient_StreamClient_startStreamProces(JNIEnv *env, jobject self, jlong h, jobject info) {
    client_t *c;
    jobject cb = NULL, part = NULL;
    jmethodID onResult = NULL, onData = NULL;
    char req[1024], a[256], b[256], d[256], srv[280] = "";
    unsigned char hdr[HEADER_LEN];
    unsigned hash = 2166136261u;
    int type, n, rc = 0;
    FILE *f = NULL;
    jlong t0 = now_ms(), t1, t2, t3;

    pthread_mutex_lock(&g_lock);
    c = find_client(h);
    if (c) { cb = (*env)->NewLocalRef(env, c->cb); onResult = c->onResult; onData = c->onData; }
    pthread_mutex_unlock(&g_lock);
    if (!cb) return ERR_HANDLE;
    if (!info) return ERR_PARAM;

    type = get_int(env, info, "infoType");
    if (type == TYPE_URL) {
        if (get_str(env, info, "streamUrl", a, sizeof a) == 0) return ERR_MISSING;
        snprintf(req, sizeof req, "url:%s", a);
        if (strncmp(a, "file:", 5) == 0) {
            const char *path = a + 5;
            if (strncmp(path, "//", 2) == 0) path += 2;   /* file:///x -> /x */
            if (!(f = fopen(path, "rb"))) return ERR_FILE;
        }
    } else if (type == TYPE_REAL || type == TYPE_PLAYBACK) {
        part = type == TYPE_REAL
            ? get_obj(env, info, "real", "Lcom/dalsabex/streamclient/CLN_REALSTREAM_INFO_S;")
            : get_obj(env, info, "playback", "Lcom/dalsabex/streamclient/CLN_PLAYBACKSTREAM_INFO_S;");
        if (!part || get_str(env, part, "serial", a, sizeof a) == 0) return ERR_MISSING;
        if (type == TYPE_REAL) {
            get_str(env, part, "streamSvrAddr", b, sizeof b);
            snprintf(srv, sizeof srv, "%s:%d", b, (int)get_int(env, part, "streamSrvPort"));
            snprintf(req, sizeof req, "real:%s:%d:%d:%s", a, (int)get_int(env, part, "channelNumber"),
                     (int)get_int(env, part, "streamType"), srv);
        } else {
            get_str(env, part, "startTime", b, sizeof b);
            get_str(env, part, "stopTime", d, sizeof d);
            snprintf(req, sizeof req, "playback:%s:%d:%s:%s", a, (int)get_int(env, part, "channelNumber"), b, d);
        }
    } else {
        return ERR_PARAM;
    }
    LOG("startStreamProces(%lld) %s", (long long)h, req);

    for (n = 0; req[n]; n++) hash = (hash ^ (unsigned char)req[n]) * 16777619u;
    memcpy(hdr, "SCSH", 4);
    put32(hdr + 4, 1);
    put32(hdr + 8, (unsigned)type);
    put32(hdr + 12, hash);
    t1 = now_ms();

    (*env)->CallVoidMethod(env, cb, onResult, h, (jint)type, (jint)0);
    if ((*env)->ExceptionCheck(env) || pop(env, cb, onData, h, PKT_HEADER, (const char *)hdr, HEADER_LEN)) rc = -1;
    t2 = now_ms();
    if (rc == 0 && f) {
        char buf[CHUNK];
        size_t got;
        while (rc == 0 && (got = fread(buf, 1, sizeof buf, f)) > 0) rc = pop(env, cb, onData, h, PKT_DATA, buf, (int)got);
    } else if (rc == 0) {
        rc = pop(env, cb, onData, h, PKT_DATA, req, (int)strlen(req));
    }
    if (f) fclose(f);
    if (rc == 0) rc = pop(env, cb, onData, h, PKT_END, NULL, 0);
    t3 = now_ms();

    pthread_mutex_lock(&g_lock);
    c = find_client(h);   /* the callbacks may have deleted it */
    if (c) {
        c->times[0] = c->times[1] = t1 - t0;   /* VTM host / process: checking the request */
        c->times[2] = c->times[3] = 0;         /* no proxy in the stand-in */
        c->times[4] = t2 - t1;                 /* VTDU host: result and header */
        c->times[5] = t3 - t2;                 /* VTDU process: data and end */
        c->times[6] = 0;                       /* no IPv6 check */
        c->real_running = rc == 0 && type == TYPE_REAL;
        snprintf(c->real_srv, sizeof c->real_srv, "%s", srv);
    }
    pthread_mutex_unlock(&g_lock);
    return rc == 0 ? 0 : ERR_CALLBACK;
}

JNIEXPORT jint JNICALL Java_com_dalsabex_streamclient_StreamClient_stopStreamProcess(JNIEnv *env, jobject self, jlong h, jint reason) {
    client_t *c;
    int rc = ERR_HANDLE;
    pthread_mutex_lock(&g_lock);
    c = find_client(h);
    if (c) { c->real_running = 0; c->real_srv[0] = 0; rc = 0; }
    pthread_mutex_unlock(&g_lock);
    LOG("stopStreamProcess(%lld, %d) -> %d", (long long)h, (int)reason, rc);
    return rc;
}

JNIEXPORT jstring JNICALL Java_com_dalsabex_streamclient_StreamClient_queryRealStreamSrvInfo(JNIEnv *env, jobject self, jlong h, jint ispType, jint channelMode) {
    client_t *c;
    char srv[280] = "";
    int found = 0;
    pthread_mutex_lock(&g_lock);
    c = find_client(h);
    if (c && c->real_running) { snprintf(srv, sizeof srv, "%s", c->real_srv); found = 1; }
    pthread_mutex_unlock(&g_lock);
    return found ? (*env)->NewStringUTF(env, srv) : NULL;
}

JNIEXPORT jint JNICALL Java_com_dalsabex_streamclient_StreamClient_queryStreamClnCountTime(JNIEnv *env, jobject self, jlong h, jint timeType, jlongArray out) {
    client_t *c;
    jlong v = 0;
    int rc = 0;
    if (timeType < 0 || timeType >= TIME_TYPES || !out || (*env)->GetArrayLength(env, out) < 1) return ERR_TIME;
    pthread_mutex_lock(&g_lock);
    c = find_client(h);
    if (c) v = c->times[timeType]; else rc = ERR_HANDLE;
    pthread_mutex_unlock(&g_lock);
    if (rc == 0) (*env)->SetLongArrayRegion(env, out, 0, 1, &v);
    return rc;
}
