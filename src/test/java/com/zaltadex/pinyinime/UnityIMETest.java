package com.zaltadex.pinyinime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertEquals(0, ime.SearchWord("beijing"));
    }
}
