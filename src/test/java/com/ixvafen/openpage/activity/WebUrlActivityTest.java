/*
 * Tests WebUrlActivity, a web screen whose type extra decides which page its bridge web view
 * loads. loaded(type) opens the screen with Id 5 and path 7, so each assertion shows which extra a
 * type uses. Other tests cover the video page's share button, the bridge's default handler, the
 * loading dialog and back navigation within the page history.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonSyntaxException;
import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebUrlActivityTest extends AppTestSupport {

    private static final String SITE = "http://app.example/EE/api.php/";

    private static WebUrlActivity open(Intent intent) {
        return Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
    }

    private static String loaded(int type) {
        // Both ids are passed every time. Type 1 reads Id (args=5), types 7 and 8 read path (7),
        // and types 0, 2, 3 and 9 use neither.
        WebUrlActivity activity = open(new Intent().putExtra("type", type).putExtra("Id", "5").putExtra("path", "7"));
        return shadowOf(activity.wv_recharge).getLastLoadedUrl();
    }

    @Test
    public void eachTypeLoadsItsPageAndAnOutsidePageIsRefused() {
        assertEquals(SITE + "Hfive/zhuceyinsi", loaded(0));
        assertEquals(SITE + "Hfive/slide?args=5", loaded(1));
        assertEquals(SITE + "Video/aboutme", loaded(2));
        assertEquals("http://m.tb.cn/x.em3qTK", loaded(3));
        // For types 4 and 5 only the prefix is fixed; the args value after it is not asserted.
        assertTrue(loaded(4).startsWith(SITE + "Second/detailoutfit?args="));
        assertTrue(loaded(5).startsWith(SITE + "Second/detailquestion?args="));
        assertEquals(SITE + "Hfive/notice_detail?args=7", loaded(7));
        assertEquals(SITE + "Video/hfive/id/7", loaded(8));
        assertEquals(SITE + "Hfive/zhuce", loaded(9));
        // Type 6 takes the whole path as the address. A path under SITE is kept in the url field,
        // while one outside SITE is never loaded, so the last loaded URL is null.
        assertEquals(SITE + "x", open(new Intent().putExtra("type", 6).putExtra("path", SITE + "x")).url);
        assertNull(shadowOf(open(new Intent().putExtra("type", 6).putExtra("path", "http://ads.example/")).wv_recharge).getLastLoadedUrl());
    }

    @Test
    public void videoPageSharesThroughTheServer() throws Exception {
        WebUrlActivity activity = open(new Intent().putExtra("type", 8).putExtra("path", "7").putExtra("title", "视频"));
        assertEquals("视频", ((TextView) activity.findViewById(R.id.tv_head)).getText().toString());
        View share = activity.findViewById(R.id.iv_col);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        // The send intent appears later than the click, so the test waits for it. It then checks
        // that the intent is ACTION_SEND and that its text contains the video page address.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(SITE + "Video/hfive/id/7"));
    }

    @Test
    public void pageMessagesReachTheDefaultHandler() {
        WebUrlActivity activity = open(new Intent().putExtra("type", 2));
        // The bridge object is fetched by its registered JavaScript interface name, and send hands
        // a message to the default handler.
        BridgeWebView.Bridge bridge = (BridgeWebView.Bridge) shadowOf(activity.wv_recharge).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.send("{}");
        idle();
        // A malformed message makes the handler throw JsonSyntaxException, and the exception
        // surfaces from idle(). Parsing therefore runs on the main looper, not inside send. If
        // idle returns normally, the message was not parsed.
        bridge.send("not json");
        try {
            idle();
            throw new AssertionError("the handler did not parse the message");
        } catch (JsonSyntaxException expected) {
        }
    }

    @Test
    public void loadingShowsUntilThePageFinishesAndBackGoesBackInThePage() {
        WebUrlActivity activity = open(new Intent().putExtra("type", 2));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Calling the client's onPageFinished directly dismisses the loading dialog that has been
        // showing since the screen opened.
        shadowOf(activity.wv_recharge).getWebViewClient().onPageFinished(activity.wv_recharge, SITE + "Video/aboutme");
        assertFalse(loading.isShowing());

        // The history is set to [aboutme, zhuce]. The first back key goes back to aboutme and
        // reports the key as handled. The second finds no earlier page, so goBack is not called
        // again and the count stays at 1.
        shadowOf(activity.wv_recharge).pushEntryToHistory(SITE + "Video/aboutme");
        shadowOf(activity.wv_recharge).pushEntryToHistory(SITE + "Hfive/zhuce");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(SITE + "Video/aboutme", activity.wv_recharge.getUrl());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(activity.wv_recharge).getGoBackInvocations());
    }
}
