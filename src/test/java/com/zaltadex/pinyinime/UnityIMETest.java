/*
 * Checks UnityIME's lifecycle against the dictionary bundled in the app's assets. Searches find
 * words only between OpenIME and CloseIME. An open that cannot find the asset leaves searches
 * returning 0 and does not throw.
 */
package com.zaltadex.pinyinime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityIMETest {

    @Test
    public void searchesTheAssetDictionaryUntilClosed() {
        UnityIME ime = new UnityIME();
        ime.OpenIME(RuntimeEnvironment.getApplication());
        assertTrue(ime.SearchWord("beijing") > 0);
        assertEquals("北京", ime.GetWord(0));
        ime.CloseIME();
        // After CloseIME the same search finds nothing, so closing really stops the decoder.
        assertEquals(0, ime.SearchWord("beijing"));
    }

    @Test
    public void openWithoutTheDictionaryAssetLeavesTheDecoderClosed() {
        UnityIME ime = new UnityIME();
        // Handing out the system's assets instead of the app's hides the dictionary file from
        // OpenIME.
        ime.OpenIME(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        assertEquals(0, ime.SearchWord("beijing"));
    }
}
