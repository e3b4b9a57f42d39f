/*
 * Demo screen for the native pinyin decoder: onCreate opens the decoder from a raw-resource
 * dictionary plus a user dictionary path, and each button click sends the typed pinyin to the
 * decoder and lists every candidate it returns. The decoder state lives in the native library
 * behind PinyinIME's static methods, so it is opened before any search and closed in onDestroy.
 */
package com.zaltadex.pinyinime;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends Activity {

    private String mUsrDict = "/data/local/tmp/usr_dict.dat";
    private String mSysDict = "/system/etc/ivslam/dict_pinyin.dat";
    private boolean inited = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // requestPermissions only asks asynchronously, so the decoder below is opened without
        // waiting for the user's answer.
        if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, 10001);
        }
        TextView tv = findViewById(R.id.sample_text);
        tv.setText("");

        // Null-terminated byte copies of the dictionary paths for the native decoder
        byte sys_dict[] = new byte[100];
        byte usr_dict[] = new byte[100];
        // Each char is cut to its low byte, so only ASCII paths copy intact, and a path of 100 or
        // more characters runs past the buffer and throws.
        for (int i = 0; i < mSysDict.length(); i++) {
            sys_dict[i] = (byte) mSysDict.charAt(i);
        }
        sys_dict[mSysDict.length()] = 0;
        for (int i = 0; i < mUsrDict.length(); i++) {
            usr_dict[i] = (byte) mUsrDict.charAt(i);
        }
        usr_dict[mUsrDict.length()] = 0;
        // The dictionary is passed as a descriptor plus start offset and length because a raw
        // resource sits inside the APK rather than as a standalone file.
        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.dict_pinyin);
        boolean inited = PinyinIME.nativeImOpenDecoderFd(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength(), usr_dict);
        try {
            afd.close();
        }catch (Exception e){}
        Log.e("MY_TAG" , "PinyinIME inited " + inited);

        Button search = findViewById(R.id.buttonSearch);
        final EditText text = findViewById(R.id.sample_text);
        final TextView result = findViewById(R.id.result);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str=text.getText().toString();
                // getBytes uses the platform default charset, and the returned count bounds the
                // candidate indices fetched below.
                int len = PinyinIME.nativeImSearch(str.getBytes(), str.getBytes().length);
                Log.e("MY_TAG" , "PinyinIME len " + len);
                StringBuilder ss = new StringBuilder();
                for(int i=0;i<len;++i){
                    Log.e("MY_TAG" , "PinyinIME " + PinyinIME.nativeImGetChoice(i));
                    ss.append(PinyinIME.nativeImGetChoice(i));
                    ss.append("\n");
                }
                result.setText(ss.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        PinyinIME.nativeImCloseDecoder();
        super.onDestroy();
    }

}
