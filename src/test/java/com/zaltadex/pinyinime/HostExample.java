/*
 * Runs the app's search twice on one pinyin string inside Robolectric and prints both results. The
 * first pass goes through MainActivity's screen: it types the string, clicks the search button and
 * reads the result view. The second pass calls UnityIME directly in the order it needs: OpenIME,
 * then SearchWord, then GetWord for each index, then CloseIME.
 */
package com.zaltadex.pinyinime;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Start example: does the host's part, Android's for the search screen and Unity's for UnityIME,
 * with the pinyin given as -Dpinyin=..., and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // Without a -Dpinyin property the run searches "nihao".
        String pinyin = System.getProperty("pinyin", "nihao");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.sample_text)).setText(pinyin);
        activity.findViewById(R.id.buttonSearch).performClick();
        System.out.println("Search screen:\n" + ((TextView) activity.findViewById(R.id.result)).getText());
        // Destroying the activity closes its decoder, as MainActivityTest checks, before UnityIME
        // opens its own.
        controller.destroy();

        UnityIME ime = new UnityIME();
        ime.OpenIME(RuntimeEnvironment.getApplication());
        // The returned count bounds the indexes GetWord accepts, so the loop reads indexes 0
        // through count-1.
        int count = ime.SearchWord(pinyin);
        System.out.println("UnityIME: " + count + " candidates");
        for (int i = 0; i < count; i++) {
            System.out.println(ime.GetWord(i));
        }
        ime.CloseIME();
    }
}
