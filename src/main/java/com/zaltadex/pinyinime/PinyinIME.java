/*
 * Declares the JNI entry points of the IvPinyinIME native library, which the static initializer
 * loads when the class is first used. Every method is static, so the decoder and user-dictionary
 * sync state sit on the native side and are shared by all callers. The callers shown open the
 * decoder, run a search, fetch choices by index and then close it.
 */
package com.zaltadex.pinyinime;

import java.io.FileDescriptor;

public class PinyinIME {

    static {
        // Throws UnsatisfiedLinkError if the library cannot be found, which makes the class's
        // first use fail.
        System.loadLibrary("IvPinyinIME");
    }

    static native boolean nativeImOpenDecoder(byte[] sys_dict, byte[] usr_dict);

    /**
     * Lets the dictionary be read from a byte range of an already open file, such as an asset
     * packed in the APK.
     */
    static native boolean nativeImOpenDecoderFd(FileDescriptor fd, long startOffset, long length, byte[] usr_dict);

    static native void nativeImSetMaxLens(int maxSpsLen, int maxHzsLen);

    static native boolean nativeImCloseDecoder();

    static native int nativeImSearch(byte[] pyBuf, int pyLen);

    static native int nativeImDelSearch(int pos, boolean is_pos_in_splid,
                                        boolean clear_fixed_this_step);

    static native void nativeImResetSearch();

    static native int nativeImAddLetter(byte ch);

    static native String nativeImGetPyStr(boolean decoded);

    static native int nativeImGetPyStrLen(boolean decoded);

    static native int[] nativeImGetSplStart();

    static native String nativeImGetChoice(int choice_id);

    static native int nativeImChoose(int choice_id);

    static native int nativeImCancelLastChoice();

    static native int nativeImGetFixedLen();

    static native boolean nativeImCancelInput();

    static native boolean nativeImFlushCache();

    static native int nativeImGetPredictsNum(String fixed_str);

    static native String nativeImGetPredictItem(int predict_no);

    static native String nativeSyncUserDict(byte[] usr_dict, String put_lemmas);

    static native boolean nativeSyncBegin(byte[] usr_dict);

    static native boolean nativeSyncFinish();

    static native String nativeSyncGetLemmas();

    static native int nativeSyncPutLemmas(String lemmas);

    static native int nativeSyncGetLastCount();

    static native int nativeSyncGetTotalCount();

    static native boolean nativeSyncClearLastGot();

    static native int nativeSyncGetCapacity();
}
