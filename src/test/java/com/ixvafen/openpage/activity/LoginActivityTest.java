/*
 * Robolectric tests drive LoginActivity through its form, its login request, its links and its
 * signed-out-elsewhere mode. Results are read from the activity's public views, the shared BaseApp
 * model, toasts, dialogs and the queue of started activities. Each test builds its own activity
 * with setup(). Where the outcome depends on a reply that comes later, the test waits with await
 * from AppTestSupport before asserting. Tests that build a MainActivity first do so to check that
 * a login, or a sign-in from elsewhere, finishes the home screen.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.R;
import com.ixvafen.openpage.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    /**
     * Reads the login button's fill colour. The cast assumes the background stays a
     * GradientDrawable, so a different background type would fail with ClassCastException rather
     * than with a colour mismatch.
     */
    private static int buttonColor(LoginActivity activity) {
        return ((GradientDrawable) activity.tv_login.getBackground()).getColor().getDefaultColor();
    }

    private static String startedScreen(LoginActivity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // screens in order. Null means nothing was started since the last call.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void formTurnsReadyWithElevenDigitsAndAPassword() {
        BaseApp.getModel().setTel("13812345678");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The masked label keeps the first three and the last four digits, so 13812345678 becomes
        // 138****5678. The edit field is prefilled with the full number.
        assertEquals("138****5678", activity.tv_tels.getText().toString());
        assertEquals("13812345678", activity.et_tel.getText().toString());

        int gray = RuntimeEnvironment.getApplication().getColor(R.color.theme_gray);
        int ready = RuntimeEnvironment.getApplication().getColor(R.color.theme_color);
        // Seven digits are too few, so the phone label switches to its hint naming the 11-digit
        // rule. Even with a password typed, the button stays gray.
        activity.et_tel.setText("1381234");
        assertEquals("手机号（11位数字）", activity.tv_tel.getText().toString());
        activity.et_password.setText("123456");
        assertEquals(gray, buttonColor(activity));
        // Only once the number has 11 digits and the password is non-empty does the label return
        // to normal and the button take the theme colour.
        activity.et_tel.setText("13812345679");
        assertEquals("手机号", activity.tv_tel.getText().toString());
        assertEquals(ready, buttonColor(activity));

        // The eye icon toggles between the visible and hidden password input types, and both keep
        // TYPE_CLASS_TEXT.
        click(activity.iv_open_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT, activity.et_password.getInputType());
        click(activity.iv_open_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, activity.et_password.getInputType());

        // Clearing the password also hides the clear icon and drops the button back to gray,
        // because the form is no longer complete.
        click(activity.iv_clean_password);
        assertEquals("", activity.et_password.getText().toString());
        assertEquals(View.GONE, activity.iv_clean_password.getVisibility());
        assertEquals(gray, buttonColor(activity));
    }

    @Test
    public void loginSendsTheTypedNumberSavesTheMemberAndOpensHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.et_tel.setText("13812345678");
        activity.et_password.setText("123456");
        click(activity.tv_login);
        // The login screen finishes only after the login reply arrives, so the test waits for
        // that. The model is checked afterwards and should hold member id 1 with the typed number
        // and password.
        await(() -> activity.isFinishing());

        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), startedScreen(activity));
        assertEquals(1, BaseApp.getModel().getId());
        assertEquals("13812345678", BaseApp.getModel().getTel());
        assertEquals("123456", BaseApp.getModel().getPassword());
    }

    @Test
    public void refusedOrIncompleteLoginStaysWithAMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits fail the form's own check, so the toast is already there right after the
        // click, with no wait.
        activity.et_tel.setText("1381234567");
        activity.et_password.setText("123456");
        click(activity.tv_login);
        assertEquals("请检查账号密码是否正确", ShadowToast.getTextOfLatestToast());

        activity.et_tel.setText("13812345678");
        activity.et_password.setText("654321");
        click(activity.tv_login);
        // A full number with a wrong password is refused only by the reply, so the test waits for
        // that toast. It then checks that no screen opened and that the model id stayed 0.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedScreen(activity));
        assertEquals(0, BaseApp.getModel().getId());
    }

    @Test
    public void linksOpenTheirScreensAndCloseFinishes() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each link starts one screen. Because startedScreen consumes the intent, every check sees
        // only the intent from the click just before it.
        click(activity.findViewById(R.id.tv_forgot));
        assertEquals(ForgotOneActivity.class.getName(), startedScreen(activity));
        click(activity.findViewById(R.id.tv_code_login));
        assertEquals(CodeLoginActivity.class.getName(), startedScreen(activity));
        click(activity.findViewById(R.id.tv_regist));
        assertEquals(RegisterOneActivity.class.getName(), startedScreen(activity));
        click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInElsewhereClosesHomeAndOffersAPasswordReset() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The extra type=exit puts the screen in signed-out-elsewhere mode. It finishes the home
        // screen and shows an alert whose negative button leads to the password reset flow.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("type", "exit")).setup().get();
        assertTrue(home.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号在其他设备登录，如非本人操作，请尽快修改密码", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The started screen is read only after idle(), so any work the button posts to the main
        // looper has run.
        idle();
        assertEquals(ForgotOneActivity.class.getName(), startedScreen(activity));
    }
}
