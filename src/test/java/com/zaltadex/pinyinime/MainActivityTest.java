/*
 * Drives MainActivity through its views and checks its behaviour. The checks cover the permission
 * request made at start, the newline-separated candidate list, the empty result for empty input,
 * and the decoder being shut on destroy.
 */
package com.zaltadex.pinyinime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a freshly created, started and
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Fills the pinyin field, clicks search and returns whatever text the result view then holds.
     */
    private String search(String pinyin) {
        ((EditText) activity.findViewById(R.id.sample_text)).setText(pinyin);
        activity.findViewById(R.id.buttonSearch).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void startAsksForStoragePermissions() {
        // setup() has already run the activity's start, so the request is on record before any
        // click.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10001, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, request.requestedPermissions);
    }

    @Test
    public void searchListsCandidatesOneALine() {
        // Candidates come one per line, and the best match is on the first line.
        String[] lines = search("nihao").split("\n");
        assertEquals("你好", lines[0]);
        assertTrue(lines.length > 1);
        assertEquals("中国", search("zhongguo").split("\n")[0]);
    }

    @Test
    public void emptyFieldLeavesResultEmpty() {
        assertEquals("", search(""));
    }

    @Test
    public void destroyClosesDecoder() {
        controller.destroy();
        // The length 5 matches the bytes of "nihao"; a result of 0 means the shared native decoder
        // no longer answers once the activity is gone.
        assertEquals(0, PinyinIME.nativeImSearch("nihao".getBytes(), 5));
    }
}
