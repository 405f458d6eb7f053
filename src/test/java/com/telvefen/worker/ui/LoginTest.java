/*
 * Tests of the phone login screen: the send-code button and its countdown, a successful login by a
 * new lawyer, and the order of input checks before a server refusal. A fresh LoginActivity is
 * launched before each test once the agreement is accepted. The type helper writes into that
 * screen's fields.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.AuthenticationActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class LoginTest extends AppTestCase {
    /**
     * Rebuilt by openLogin before every test, so no screen state carries from one test to the
     * next.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        acceptAgreement();
        login = launch(LoginActivity.class);
    }

    @Test
    public void getCodeShowsToastAndCountsDown() {
        TextView getCode = login.findViewById(R.id.tv_get_validate_code);
        type(R.id.et_phone, "1390000100");
        // With ten digits the send-code button has no click listener; it gets one only once the
        // number is complete.
        assertFalse("10 digits", getCode.hasOnClickListeners());
        type(R.id.et_phone, "13900001001");
        // The field regroups the eleven digits as 3-4-4 with spaces while they are typed.
        assertEquals("139 0000 1001", text(login, R.id.et_phone));
        click(getCode);
        waitFor("sms toast", () -> "发送验证码成功".equals(lastToast()));
        assertNotNull(server.smsCode("13900001001"));
        // The countdown starts at 59 as soon as the send succeeds, and the button loses its
        // listener while counting.
        assertEquals("重发59", getCode.getText().toString());
        assertFalse(getCode.hasOnClickListeners());
        // Advancing the main looper's clock one second lowers the count by one. The following 59
        // seconds end it and restore the resend label and the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重发58", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("重发验证码", getCode.getText().toString());
        assertTrue(getCode.hasOnClickListeners());
    }

    @Test
    public void newLawyerLogsInAndGoesToVerification() {
        String mobile = "13900001002";
        sendCode(mobile);
        type(R.id.et_phone, mobile);
        // The code is read back from the test server for this number instead of from an SMS.
        type(R.id.et_validate_code, server.smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.radiobtn)).setChecked(true);
        click(login.findViewById(R.id.tv_next));
        waitFor("login", () -> "登录成功".equals(lastToast()));
        started(AuthenticationActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLogin());
        // The stored mobile has no spaces, although the field showed it grouped.
        assertEquals(mobile, AppUtils.getSP().getString("user_mobile"));
        // A new lawyer is not yet verified, which is why authentication opens next.
        assertFalse(AppUtils.hasVerified());
    }

    @Test
    public void loginChecksInOrderAndShowsServerRefusal() {
        String mobile = "13900001003";
        // Each check is reached by filling one more field: empty phone, bad format, no code, then
        // the unchecked agreement. Each failure has its own toast.
        assertToastOnNext("手机号不能为空");
        // Eleven digits that still fail, so the format check looks at more than the length.
        type(R.id.et_phone, "12900001003");
        assertToastOnNext("手机号格式不正确");
        type(R.id.et_phone, mobile);
        assertToastOnNext("请输入验证码");
        type(R.id.et_validate_code, "000000");
        assertToastOnNext("请点击同意用户协议");
        ((CheckBox) login.findViewById(R.id.radiobtn)).setChecked(true);
        sendCode(mobile);
        // Picks a code that cannot equal the issued one: if the server sent 000000 it uses 111111,
        // otherwise 000000.
        String wrong = "000000".equals(server.smsCode(mobile)) ? "111111" : "000000";
        type(R.id.et_validate_code, wrong);
        click(login.findViewById(R.id.tv_next));
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(AppUtils.isLogin());
        // After the refusal no login is stored and the screen stays open for another try.
        assertFalse(login.isFinishing());
    }

    /**
     * Taps the next button and checks through assertRefused that the screen answers with message.
     */
    private void assertToastOnNext(String message) {
        assertRefused(login, login.findViewById(R.id.tv_next), message);
    }

    /**
     * Finds the field on the current login screen by id and replaces its whole text.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
