/*
 * Stand-in written for this project for the vendor's native talk library
 * (libTTSClientSDK), which can't be had here. It implements the native methods of
 * com.dalsabex.TTSClient.TTSClient as a local loopback: audio fed to a started talk
 * comes straight back through the callback as the other end's audio. Callbacks run
 * synchronously on the calling thread.
 *
 * Events passed to TTSClientCallback.onEvent: 1 started, 2 stopped, 3 destroyed.
 * Error codes returned by startTalk/startTalkEx (success is TTS_START_BASE_CODE, 1000):
 * 1001 library not initialised, 1002 unknown talk id, 1003 null or empty ip,
 * 1004 talk already started.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>

#define TTS_START_BASE_CODE 1000
#define TTS_ERR_NOT_INIT    1001
#define TTS_ERR_BAD_TALK    1002
#define TTS_ERR_BAD_IP      1003
#define TTS_ERR_STARTED     1004

#define EVT_START   1
#define EVT_STOP    2
#define EVT_DESTROY 3

#define MAX_TALKS 64

typedef struct {
    int id;             /* 0: free slot */
    int started;
    jobject cb;         /* global ref */
    jmethodID onEvent, onRecvData;
} talk_t;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static talk_t g_talks[MAX_TALKS];
static int g_next_id = 1;
static int g_inited, g_crash_report, g_log;

#define LOG(...) do { if (g_log) { fprintf(stderr, "[TTSClient stand-in] " __VA_ARGS__); fputc('\n', stderr); } } while (0)

static talk_t *find_talk(int id) {   /* caller holds g_lock */
    int i;
    if (id <= 0) return NULL;
    for (i = 0; i < MAX_TALKS; i++)
        if (g_talks[i].id == id) return &g_talks[i];
    return NULL;
}

static void fire_event(JNIEnv *env, jobject cb, jmethodID mid, int id, int event) {
    if (cb && mid) (*env)->CallVoidMethod(env, cb, mid, (jint)id, (jint)event, (jint)0);
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_initLib(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&g_lock);
    g_inited = 1;
    pthread_mutex_unlock(&g_lock);
    LOG("initLib");
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_finiLib(JNIEnv *env, jobject self) {
    int i;
    pthread_mutex_lock(&g_lock);
    if (!g_inited) { pthread_mutex_unlock(&g_lock); return JNI_FALSE; }
    for (i = 0; i < MAX_TALKS; i++) {
        if (g_talks[i].id) (*env)->DeleteGlobalRef(env, g_talks[i].cb);
        g_talks[i].id = 0; g_talks[i].started = 0; g_talks[i].cb = NULL;
    }
    g_inited = 0;
    pthread_mutex_unlock(&g_lock);
    LOG("finiLib");
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_initCrashReport(JNIEnv *env, jobject self) {
    g_crash_report = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_setLogPrint(JNIEnv *env, jobject self, jboolean on) {
    g_log = on ? 1 : 0;
    return JNI_TRUE;
}

/* Returns a talk id > 0, or -1 when not initialised, the callback is null or no slot is free. */
JNIEXPORT jint JNICALL Java_com_dalsabex_TTSClient_TTSClient_createTalk(JNIEnv *env, jobject self, jobject cb) {
    jclass cls;
    jmethodID onEvent, onRecvData;
    int i, id = -1;
    if (cb == NULL) return -1;
    cls = (*env)->GetObjectClass(env, cb);
    onEvent = (*env)->GetMethodID(env, cls, "onEvent", "(III)V");
    onRecvData = onEvent ? (*env)->GetMethodID(env, cls, "onRecvData", "(I[BI)V") : NULL;
    if (!onEvent || !onRecvData) { (*env)->ExceptionClear(env); return -1; }
    pthread_mutex_lock(&g_lock);
    if (g_inited) {
        for (i = 0; i < MAX_TALKS; i++) {
            if (g_talks[i].id == 0) {
                id = g_next_id++;
                if (g_next_id <= 0) g_next_id = 1;
                g_talks[i].id = id;
                g_talks[i].started = 0;
                g_talks[i].cb = (*env)->NewGlobalRef(env, cb);
                g_talks[i].onEvent = onEvent;
                g_talks[i].onRecvData = onRecvData;
                break;
            }
        }
    }
    pthread_mutex_unlock(&g_lock);
    LOG("createTalk -> %d", id);
    return id;
}

static jint start_talk(JNIEnv *env, jint id, jstring ip) {
    talk_t *t;
    jobject cb = NULL;
    jmethodID mid = NULL;
    int rc = TTS_START_BASE_CODE;
    if (ip == NULL || (*env)->GetStringLength(env, ip) == 0) rc = TTS_ERR_BAD_IP;
    pthread_mutex_lock(&g_lock);
    t = find_talk(id);
    if (!g_inited) rc = TTS_ERR_NOT_INIT;
    else if (!t) rc = TTS_ERR_BAD_TALK;
    else if (rc == TTS_START_BASE_CODE && t->started) rc = TTS_ERR_STARTED;
    if (rc == TTS_START_BASE_CODE) {
        t->started = 1;
        cb = (*env)->NewLocalRef(env, t->cb);
        mid = t->onEvent;
    }
    pthread_mutex_unlock(&g_lock);
    LOG("startTalk(%d) -> %d", id, rc);
    fire_event(env, cb, mid, id, EVT_START);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_dalsabex_TTSClient_TTSClient_startTalk(JNIEnv *env, jobject self, jint id, jstring ip) {
    return start_talk(env, id, ip);
}

JNIEXPORT jint JNICALL Java_com_dalsabex_TTSClient_TTSClient_startTalkEx(JNIEnv *env, jobject self, jint id, jstring ip) {
    return start_talk(env, id, ip);
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_stopTalk(JNIEnv *env, jobject self, jint id) {
    talk_t *t;
    jobject cb = NULL;
    jmethodID mid = NULL;
    pthread_mutex_lock(&g_lock);
    t = find_talk(id);
    if (t && t->started) {
        t->started = 0;
        cb = (*env)->NewLocalRef(env, t->cb);
        mid = t->onEvent;
    }
    pthread_mutex_unlock(&g_lock);
    if (!cb) return JNI_FALSE;
    fire_event(env, cb, mid, id, EVT_STOP);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_destroyTalk(JNIEnv *env, jobject self, jint id) {
    talk_t *t;
    jobject cb = NULL;
    jmethodID mid = NULL;
    int was_started = 0;
    pthread_mutex_lock(&g_lock);
    t = find_talk(id);
    if (t) {
        was_started = t->started;
        cb = t->cb;             /* the global ref now belongs to this call */
        mid = t->onEvent;
        t->id = 0; t->started = 0; t->cb = NULL;
    }
    pthread_mutex_unlock(&g_lock);
    if (!cb) return JNI_FALSE;
    if (was_started) fire_event(env, cb, mid, id, EVT_STOP);
    if (!(*env)->ExceptionCheck(env)) fire_event(env, cb, mid, id, EVT_DESTROY);
    (*env)->DeleteGlobalRef(env, cb);
    return JNI_TRUE;
}

static jboolean input_audio(JNIEnv *env, jint id, jbyteArray buf, jint offset, jint len) {
    talk_t *t;
    jobject cb = NULL;
    jmethodID mid = NULL;
    jbyteArray out;
    jbyte *src;
    if (buf == NULL || offset < 0 || len < 0 || offset > (*env)->GetArrayLength(env, buf) - len) return JNI_FALSE;
    pthread_mutex_lock(&g_lock);
    t = find_talk(id);
    if (t && t->started) {
        cb = (*env)->NewLocalRef(env, t->cb);
        mid = t->onRecvData;
    }
    pthread_mutex_unlock(&g_lock);
    if (!cb) return JNI_FALSE;
    out = (*env)->NewByteArray(env, len);
    if (!out) return JNI_FALSE;
    src = (*env)->GetByteArrayElements(env, buf, NULL);
    if (!src) return JNI_FALSE;
    (*env)->SetByteArrayRegion(env, out, 0, len, src + offset);
    (*env)->ReleaseByteArrayElements(env, buf, src, JNI_ABORT);
    (*env)->CallVoidMethod(env, cb, mid, id, out, len);
    return (*env)->ExceptionCheck(env) ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_inputAudioData(JNIEnv *env, jobject self, jint id, jbyteArray buf, jint len) {
    return input_audio(env, id, buf, 0, len);
}

JNIEXPORT jboolean JNICALL Java_com_dalsabex_TTSClient_TTSClient_inputAudioDataEx(JNIEnv *env, jobject self, jint id, jbyteArray buf, jint offset, jint len) {
    return input_audio(env, id, buf, offset, len);
}
