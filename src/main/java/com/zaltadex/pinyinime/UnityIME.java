/*
 * Wraps the native pinyin decoder in instance methods for an external caller: OpenIME opens it
 * from a bundled asset, SearchWord returns the candidate count for a pinyin string, GetWord
 * returns one candidate, and CloseIME releases it. Call OpenIME first and keep GetWord indices
 * below the last SearchWord result.
 */
package com.zaltadex.pinyinime;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

public class UnityIME {

    private final String mUsrDict = "/data/local/tmp/usr_dict.dat";

    public UnityIME(){}

    public void OpenIME(Context context) {
        byte usr_dict[] = new byte[100];
        for (int i = 0; i < mUsrDict.length(); i++) {
            usr_dict[i] = (byte) mUsrDict.charAt(i);
        }
        usr_dict[mUsrDict.length()] = 0;
        AssetFileDescriptor afd = null;
        try {
            // openFd works only for assets stored uncompressed; on failure the decoder stays
            // unopened and the method just returns.
            afd = context.getAssets().openFd("IME/dict_pinyin.dat");
        }catch (Exception e){
            Log.e("UnityIME", "PinyinIME afd " + e.toString());
            return;
        }
        boolean inited = PinyinIME.nativeImOpenDecoderFd(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), usr_dict);
        try {
            afd.close();
        }catch (Exception e){}
        if(!inited){
            Log.e("UnityIME", "PinyinIME inited " + inited);
        }
    }

    public int SearchWord(String inputStr){
        int len = PinyinIME.nativeImSearch(inputStr.getBytes(), inputStr.getBytes().length);
        Log.e("UnityIME", "PinyinIME len " + len);
        return len;
    }

    public String GetWord(int index){
        return PinyinIME.nativeImGetChoice(index);
    }

    public void CloseIME(){
        PinyinIME.nativeImCloseDecoder();
    }
}
