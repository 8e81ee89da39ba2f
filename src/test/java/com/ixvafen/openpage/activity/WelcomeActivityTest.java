/*
 * Tests WelcomeActivity, the launch screen. splash() builds it and lets three seconds of
 * main-looper time pass. After that, a first start shows the consent dialog, and a later start
 * either logs in with the saved model data or opens registration. The first-start test walks
 * through the consent links, the storage step and the switch to the intro. Other tests call
 * zhuceid and codelogin directly, skipping the splash timing.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppTestSupport {

    private WelcomeActivity splash() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds lets the delayed start step run before the test looks for a dialog or a
        // started screen.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static void assertOpens(WelcomeActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstStartAsksConsentThenStoragePermissionThenOpensIntro() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted beforehand so that the storage step finishes without a system
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity activity = splash();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.findViewById(R.id.tv_user));
        // Each consent button opens WebUrlActivity: the user agreement with type 9 and the privacy
        // policy with type 0.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(9, agreement.getIntExtra("type", -1));
        assertEquals("开卷用户协议", agreement.getStringExtra("title"));
        click(prompt.findViewById(R.id.tv_privacy));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        Spanned text = (Spanned) ((TextView) prompt.findViewById(R.id.tv_content)).getText();
        // The content text carries four clickable spans, and the second one opens the privacy
        // policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        links[1].onClick(prompt.findViewById(R.id.tv_content));
        assertEquals("开卷隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        // Agreeing closes the consent dialog and shows the storage dialog. Its next button opens
        // the intro, clears the first-open flag and creates the download and pdf folders under the
        // app's external files directory.
        click(prompt.findViewById(R.id.tv_agree));
        assertFalse(prompt.isShowing());
        Dialog storage = ShadowDialog.getLatestDialog();
        assertEquals("下一步", ((TextView) storage.findViewById(R.id.tv_next)).getText().toString());
        click(storage.findViewById(R.id.tv_next));

        assertOpens(activity, IntroActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(BaseApp.getModel().isFirstOpen());
        assertTrue(new File(app.getExternalFilesDir(null), "download").isDirectory());
        assertTrue(new File(app.getExternalFilesDir(null), "pdf").isDirectory());
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity activity = splash();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(activity.isFinishing());
        // Disagreeing finishes the screen without starting any other.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterStartLogsInAgainWithTheSavedLogin() throws Exception {
        BaseApp.getModel().setIsFirstOpen(false);
        BaseApp.getModel().setId(1);
        BaseApp.getModel().setTel("13812345678");
        BaseApp.getModel().setPassword("123456");
        WelcomeActivity activity = splash();
        // With id 1, the saved phone and the right password, the repeated login succeeds once its
        // reply arrives, and home opens.
        await(() -> activity.isFinishing());
        assertOpens(activity, MainActivity.class);
    }

    @Test
    public void laterStartWithoutAValidLoginOpensRegistration() throws Exception {
        BaseApp.getModel().setIsFirstOpen(false);
        // With no saved login, the screen goes straight to registration, with no wait.
        assertOpens(splash(), RegisterOneActivity.class);

        BaseApp.getModel().setId(1);
        BaseApp.getModel().setTel("13812345678");
        BaseApp.getModel().setPassword("wrong");
        // A wrong saved password is refused by the reply, so registration opens after the wait.
        // The saved id 1 is left unchanged.
        WelcomeActivity refused = splash();
        await(() -> refused.isFinishing());
        assertOpens(refused, RegisterOneActivity.class);
        assertEquals(1, BaseApp.getModel().getId());
    }

    @Test
    public void registersByDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is set through Settings.Secure before the screen is built. Registering by
        // that id signs in as member 2, a different id from the phone member 1.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.zhuceid(activity.getWindow().getDecorView());
        await(() -> activity.isFinishing());
        assertOpens(activity, MainActivity.class);
        assertEquals(2, BaseApp.getModel().getId());
    }

    @Test
    public void codeLoginSignsInTheSavedPhone() throws Exception {
        BaseApp.getModel().setTel("13812345678");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // codelogin uses only the saved phone number, with no password, and signs in as member 1.
        activity.codelogin();
        await(() -> activity.isFinishing());
        assertOpens(activity, MainActivity.class);
        assertEquals(1, BaseApp.getModel().getId());
    }
}
