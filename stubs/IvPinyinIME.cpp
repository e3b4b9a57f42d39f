// Stand-in for the native library IvPinyinIME, which can't be had: only the natives that
// MainActivity and UnityIME call, each handing on to Debian's libgooglepinyin.
#include <jni.h>
#include <unistd.h>
#include <pinyinime.h>

using namespace ime_pinyin;

#define JNI(name) JNICALL Java_com_zaltadex_pinyinime_PinyinIME_##name

extern "C" {

JNIEXPORT jboolean JNI(nativeImOpenDecoderFd)(JNIEnv *env, jclass, jobject fd, jlong startOffset,
                                               jlong length, jbyteArray usrDict) {
    jint sysFd = env->GetIntField(fd, env->GetFieldID(env->FindClass("java/io/FileDescriptor"), "fd", "I"));
    jbyte *usr = env->GetByteArrayElements(usrDict, NULL);
    // The library closes the descriptor it is given; the caller closes its own.
    bool opened = im_open_decoder_fd(dup(sysFd), startOffset, length, (const char *) usr);
    env->ReleaseByteArrayElements(usrDict, usr, JNI_ABORT);
    return opened;
}

JNIEXPORT jboolean JNI(nativeImCloseDecoder)(JNIEnv *, jclass) {
    im_close_decoder();
    return JNI_TRUE;
}

JNIEXPORT jint JNI(nativeImSearch)(JNIEnv *env, jclass, jbyteArray pyBuf, jint pyLen) {
    jbyte *py = env->GetByteArrayElements(pyBuf, NULL);
    jint count = im_search((const char *) py, pyLen);
    env->ReleaseByteArrayElements(pyBuf, py, JNI_ABORT);
    return count;
}

JNIEXPORT jstring JNI(nativeImGetChoice)(JNIEnv *env, jclass, jint choiceId) {
    char16 choice[kMaxSearchSteps + 1];
    if (im_get_candidate(choiceId, choice, kMaxSearchSteps) == NULL) return NULL;
    return env->NewString((const jchar *) choice, utf16_strlen(choice));
}

}
