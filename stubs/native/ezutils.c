/*
 * Stand-in written for this project for the vendor's native utility library
 * (libezutils), which can't be had here. It implements the static native methods of
 * com.oblatix.utils.NativeApi.
 *
 * generateWifiConfigWave(path, ssid, password, productId) writes a PCM WAV file
 * (RIFF, 16 kHz, 16-bit, mono): a start tone (4400 Hz), then for each payload byte two
 * 4-bit tones (high nibble first; nibble n is 1000 + 200 * n Hz), then an end tone
 * (4600 Hz). Every tone lasts 50 ms. The payload is: ssid length, ssid bytes,
 * password length, password bytes, product id (4 bytes, big-endian), and the low byte
 * of the sum of all earlier payload bytes.
 *
 * startSeedTest(ip, port, directConn, listener) times a TCP connect on a thread of its
 * own and reports once through listener.onSpeed(result, costMs): result 0 connected,
 * 1 address not resolved, 2 connect failed, 3 timed out (5 s), 4 cancelled.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <math.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define RATE 16000
#define TONE_SAMPLES (RATE / 20)
#define FADE_SAMPLES (RATE / 500)
#define START_HZ 4400
#define END_HZ 4600
#define CONNECT_TIMEOUT_MS 5000
#define MAX_TESTS 64

static volatile int g_log;
static volatile int g_cancel_gen;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static jlong g_tests[MAX_TESTS][2];   /* handle, start time in ms; handle 0 = free */
static jlong g_next_test = 1;

#define LOG(...) do { if (g_log) { fprintf(stderr, "[ezutils stand-in] " __VA_ARGS__); fputc('\n', stderr); } } while (0)

static jlong now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

JNIEXPORT void JNICALL Java_com_oblatix_utils_NativeApi_setLogPrintEnable(JNIEnv *env, jclass cls, jboolean on) {
    g_log = on ? 1 : 0;
}

/* ---- sound-wave WiFi configuration ---- */

static void le(unsigned char *p, unsigned v, int n) {
    int i;
    for (i = 0; i < n; i++) p[i] = (v >> (8 * i)) & 0xff;
}

static int write_tone(FILE *f, int hz) {
    unsigned char buf[TONE_SAMPLES * 2];
    int i;
    for (i = 0; i < TONE_SAMPLES; i++) {
        double amp = 0.6 * 32767.0;
        if (i < FADE_SAMPLES) amp *= (double)i / FADE_SAMPLES;
        if (TONE_SAMPLES - 1 - i < FADE_SAMPLES) amp *= (double)(TONE_SAMPLES - 1 - i) / FADE_SAMPLES;
        le(buf + 2 * i, (unsigned)(int)lrint(amp * sin(2.0 * M_PI * hz * i / RATE)) & 0xffff, 2);
    }
    return fwrite(buf, 1, sizeof buf, f) == sizeof buf ? 0 : -1;
}

JNIEXPORT jboolean JNICALL Java_com_oblatix_utils_NativeApi_generateWifiConfigWave(JNIEnv *env, jclass cls,
        jstring jpath, jbyteArray jssid, jbyteArray jpwd, jint productId) {
    unsigned char payload[2 + 255 + 255 + 5], hdr[44];
    int ns, np, n = 0, i, ok = 1;
    unsigned sum = 0, data_bytes;
    const char *path;
    FILE *f;

    if (!jpath || !jssid || !jpwd) return JNI_FALSE;
    ns = (*env)->GetArrayLength(env, jssid);
    np = (*env)->GetArrayLength(env, jpwd);
    if (ns > 255 || np > 255) return JNI_FALSE;
    payload[n++] = (unsigned char)ns;
    (*env)->GetByteArrayRegion(env, jssid, 0, ns, (jbyte *)payload + n); n += ns;
    payload[n++] = (unsigned char)np;
    (*env)->GetByteArrayRegion(env, jpwd, 0, np, (jbyte *)payload + n); n += np;
    for (i = 3; i >= 0; i--) payload[n++] = ((unsigned)productId >> (8 * i)) & 0xff;
    for (i = 0; i < n; i++) sum += payload[i];
    payload[n++] = sum & 0xff;

    path = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (!path) return JNI_FALSE;
    f = fopen(path, "wb");
    LOG("generateWifiConfigWave %s: %s", path, f ? "writing" : strerror(errno));
    if (!f) { (*env)->ReleaseStringUTFChars(env, jpath, path); return JNI_FALSE; }

    data_bytes = (unsigned)(2 * n + 2) * TONE_SAMPLES * 2;
    memcpy(hdr, "RIFF", 4); le(hdr + 4, 36 + data_bytes, 4); memcpy(hdr + 8, "WAVEfmt ", 8);
    le(hdr + 16, 16, 4); le(hdr + 20, 1, 2); le(hdr + 22, 1, 2);          /* PCM, mono */
    le(hdr + 24, RATE, 4); le(hdr + 28, RATE * 2, 4); le(hdr + 32, 2, 2); le(hdr + 34, 16, 2);
    memcpy(hdr + 36, "data", 4); le(hdr + 40, data_bytes, 4);

    ok = fwrite(hdr, 1, sizeof hdr, f) == sizeof hdr && write_tone(f, START_HZ) == 0;
    for (i = 0; ok && i < n; i++)
        ok = write_tone(f, 1000 + 200 * (payload[i] >> 4)) == 0 && write_tone(f, 1000 + 200 * (payload[i] & 15)) == 0;
    ok = ok && write_tone(f, END_HZ) == 0;
    if (fclose(f) != 0) ok = 0;
    if (!ok) remove(path);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* ---- TCP connect speed test ---- */

typedef struct {
    JavaVM *vm;
    jobject listener;   /* global ref */
    jmethodID onSpeed;
    int gen, port;
    char ip[256];
} seed_t;

static int timed_connect(seed_t *s, jlong *cost) {
    struct addrinfo hints, *ai = NULL;
    char port[16];
    int fd, rc = 2, waited = 0, err = 0;
    socklen_t len = sizeof err;
    jlong t0 = now_ms();

    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(port, sizeof port, "%d", s->port);
    if (getaddrinfo(s->ip, port, &hints, &ai) != 0 || !ai) { *cost = now_ms() - t0; return 1; }
    fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
    if (fd >= 0) {
        fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) | O_NONBLOCK);
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0) rc = 0;
        else if (errno == EINPROGRESS) {
            struct pollfd p = { fd, POLLOUT, 0 };
            rc = 3;
            while (waited < CONNECT_TIMEOUT_MS) {
                if (s->gen != g_cancel_gen) { rc = 4; break; }
                if (poll(&p, 1, 100) > 0) {
                    getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len);
                    rc = err == 0 ? 0 : 2;
                    break;
                }
                waited += 100;
            }
        }
        close(fd);
    }
    freeaddrinfo(ai);
    *cost = now_ms() - t0;
    return rc;
}

static void *seed_thread(void *arg) {
    seed_t *s = (seed_t *)arg;
    JNIEnv *env;
    jlong cost = 0;
    int result = timed_connect(s, &cost);
    LOG("seed test %s:%d -> %d in %lld ms", s->ip, s->port, result, (long long)cost);
    if ((*s->vm)->AttachCurrentThread(s->vm, (void **)&env, NULL) == JNI_OK) {
        (*env)->CallVoidMethod(env, s->listener, s->onSpeed, (jint)result, cost);
        if ((*env)->ExceptionCheck(env)) {
            if (g_log) (*env)->ExceptionDescribe(env);
            (*env)->ExceptionClear(env);
        }
        (*env)->DeleteGlobalRef(env, s->listener);
        (*s->vm)->DetachCurrentThread(s->vm);
    }
    free(s);
    return NULL;
}

/* Returns 0 when started, -1 for a null ip/listener or a bad port, -2 when no thread could be started. */
JNIEXPORT jint JNICALL Java_com_oblatix_utils_NativeApi_startSeedTest(JNIEnv *env, jclass cls,
        jstring jip, jint port, jint directConn, jobject listener) {
    seed_t *s;
    const char *ip;
    pthread_t th;
    pthread_attr_t attr;
    int rc;

    if (!jip || !listener || port <= 0 || port > 65535) return -1;
    if (!(s = calloc(1, sizeof *s))) return -2;
    s->onSpeed = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener), "onSpeed", "(IJ)V");
    ip = (*env)->GetStringUTFChars(env, jip, NULL);
    if (!s->onSpeed || !ip || (*env)->GetJavaVM(env, &s->vm) != 0) {
        (*env)->ExceptionClear(env);
        if (ip) (*env)->ReleaseStringUTFChars(env, jip, ip);
        free(s);
        return -1;
    }
    snprintf(s->ip, sizeof s->ip, "%s", ip);
    (*env)->ReleaseStringUTFChars(env, jip, ip);
    s->port = port;
    s->gen = g_cancel_gen;
    s->listener = (*env)->NewGlobalRef(env, listener);
    LOG("startSeedTest %s:%d direct=%d", s->ip, (int)port, (int)directConn);   /* no proxy here: always direct */

    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    rc = pthread_create(&th, &attr, seed_thread, s);
    pthread_attr_destroy(&attr);
    if (rc != 0) {
        (*env)->DeleteGlobalRef(env, s->listener);
        free(s);
        return -2;
    }
    return 0;
}

/* Cancels every seed test running now; each still reports once, with result 4. */
JNIEXPORT void JNICALL Java_com_oblatix_utils_NativeApi_cancelSeedTest(JNIEnv *env, jclass cls) {
    g_cancel_gen++;
    LOG("cancelSeedTest");
}

/* ---- test handles ---- */

JNIEXPORT jlong JNICALL Java_com_oblatix_utils_NativeApi_startTest(JNIEnv *env, jclass cls) {
    jlong h = 0;
    int i;
    pthread_mutex_lock(&g_lock);
    for (i = 0; i < MAX_TESTS; i++) {
        if (g_tests[i][0] == 0) {
            h = g_tests[i][0] = g_next_test++;
            g_tests[i][1] = now_ms();
            break;
        }
    }
    pthread_mutex_unlock(&g_lock);
    LOG("startTest -> %lld", (long long)h);
    return h;
}

JNIEXPORT void JNICALL Java_com_oblatix_utils_NativeApi_stopTest(JNIEnv *env, jclass cls, jlong h) {
    int i;
    pthread_mutex_lock(&g_lock);
    for (i = 0; h != 0 && i < MAX_TESTS; i++) {
        if (g_tests[i][0] == h) {
            LOG("stopTest %lld after %lld ms", (long long)h, (long long)(now_ms() - g_tests[i][1]));
            g_tests[i][0] = 0;
            break;
        }
    }
    pthread_mutex_unlock(&g_lock);
}
