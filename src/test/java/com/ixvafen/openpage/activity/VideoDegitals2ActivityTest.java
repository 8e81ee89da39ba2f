/*
 * Tests VideoDegitals2Activity as one flow. The path extra selects the page the web view loads,
 * the expand row toggles the chapter list and its label, the share icon starts a chooser that
 * wraps a send intent, and the back icon finishes the screen.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDegitals2ActivityTest extends AppTestSupport {

    @Test
    public void videoPageLoadsTogglesChaptersSharesAndCloses() throws Exception {
        VideoDegitals2Activity activity = Robolectric.buildActivity(VideoDegitals2Activity.class,
                new Intent().putExtra("path", "8")).setup().get();
        // The path extra is appended as the id, so path 8 loads a page ending in
        // /Video/hfive/id/8.
        assertEquals("http://app.example/EE/api.php/Video/hfive/id/8", shadowOf(activity.wv_recharge).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bar).getVisibility());

        // Each click flips the chapter list between VISIBLE and GONE and swaps the label to match,
        // so two clicks restore the starting state.
        click(activity.ll_zhankai);
        assertEquals(View.VISIBLE, activity.ll_zhangjie.getVisibility());
        assertEquals("收起", activity.tv_zhankai.getText().toString());
        click(activity.ll_zhankai);
        assertEquals(View.GONE, activity.ll_zhangjie.getVisibility());
        assertEquals("展开", activity.tv_zhankai.getText().toString());

        click(activity.iv_shares);
        // The share intent is not started at the click itself, so the test waits until one is
        // queued. It then reads the wrapped send intent from the chooser's EXTRA_INTENT.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("大学英语 第一单元"));

        click(activity.ivBgFanhui);
        assertTrue(activity.isFinishing());
    }
}
