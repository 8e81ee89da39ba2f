/*
 * Robolectric tests cover LogoutActivity, which cancels the account after an SMS code is verified.
 * Before each test the shared model is filled with a signed-in member (id 1), and a MainActivity
 * is built so that its finishing can be checked. The LogoutActivity controller is kept so that
 * @After can destroy the screen. The code to type is read back from the SMSSDK log tag, where
 * getVerificationCode writes each code it makes.
 */
package com.ixvafen.openpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvafen.openpage.AppTestSupport;
import com.ixvafen.openpage.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends AppTestSupport {

    private MainActivity home;
    /**
     * Kept as a field, rather than only the activity, so that close() can destroy the screen after
     * each test.
     */
    private ActivityController<LogoutActivity> controller;
    private LogoutActivity activity;

    @Before
    public void signedIn() {
        BaseApp.getModel().setId(1);
        BaseApp.getModel().setTel("13812345678");
        BaseApp.getModel().setPassword("123456");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        controller = Robolectric.buildActivity(LogoutActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * The code that the SMS service sent, read where the person at this machine reads it.
     */
    private static String smsCode() {
        // Takes the first log entry under the SMSSDK tag, so each test should request a code only
        // once. The pattern expects four digits, which fits codes drawn from 1000 to 9999.
        Matcher code = Pattern.compile("code (\\d{4})").matcher(ShadowLog.getLogsForTag("SMSSDK").get(0).msg);
        assertTrue(code.find());
        return code.group(1);
    }

    @Test
    public void theRightCodeCancelsTheAccount() throws Exception {
        assertEquals("138****5678", activity.tv_tel.getText().toString());
        click(activity.tv_code);
        assertEquals("验证码已经发送", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by one second moves the resend button to its 59-second
        // countdown label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新发送", activity.tv_code.getText().toString());

        activity.et_code.setText(smsCode());
        click(activity.tv_next);
        // The screen finishes only after the verified code's follow-up completes, so the test
        // waits. Afterwards registration is opened, the model id is 0, the password is empty and
        // home has finished.
        await(() -> activity.isFinishing());
        assertEquals(RegisterOneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, BaseApp.getModel().getId());
        assertEquals("", BaseApp.getModel().getPassword());
        assertTrue(home.isFinishing());

        // the server no longer knows the member
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.et_tel.setText("13812345678");
        login.et_password.setText("123456");
        click(login.tv_login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongCodeKeepsTheAccount() {
        click(activity.tv_code);
        // "0000" can never match, because every generated code lies between 1000 and 9999. The
        // submit therefore reports an error, and the account is kept.
        activity.et_code.setText("0000");
        click(activity.tv_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BaseApp.getModel().getId());
        assertTrue(!activity.isFinishing());
    }
}
