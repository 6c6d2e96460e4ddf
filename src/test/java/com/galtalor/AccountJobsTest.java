/*
 * Robolectric tests that drive the account screens end to end against the test server: SMS-code
 * sign-in from the my tab, registration, password recovery and change, sign-out, and a token that
 * is no longer valid. The @Before hook empties the stored LoginBean table, fixes the device ID and
 * grants the permissions, so every test starts signed out. An activity started from another is
 * found through its shadow's next started intent and built with a controller. The controller is
 * kept in a list so the @After hook can tear it down. Clicks idle the main looper so posted work
 * runs before the next check, and the toast helpers clear the toast they have read.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galtalor.bean.result.InfoBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxHttpResult;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.ForgetPasswordActivity;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.RegisterActivity;
import com.galtalor.ui.tab3.activity.AccountSafetyActivity;
import com.galtalor.ui.tab3.activity.ChangePasswordActivity;
import com.galtalor.ui.tab3.activity.SetActivity;
import com.galtalor.utils.Md5Utils;
import com.galtalor.utils.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J6–J10: sign in by SMS code, register, recover and change the password, sign out. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Controllers built by open. closeOpened walks this list after each test, so screens a test
     * leaves running are paused, stopped and destroyed.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set only by tests that go through MainActivity. signOutReturnsToHome reads it after
     * openSettings has filled it.
     */
    private MainActivity main;

    @Before
    public void signedOut() {
        // A sign-in stored by an earlier test would otherwise carry over, and every test here
        // expects to begin signed out.
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        // Fixes ANDROID_ID so values derived from the device are the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Granted up front so that no runtime-permission request comes between the screens of a
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeOpened() {
        for (ActivityController<?> c : opened) {
            try {
                // Any step may throw if the test already finished or paused this screen. The
                // exception is ignored so the remaining controllers are still closed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already left by the test
            }
        }
    }

    /**
     * Walks the login form's checks in order: no phone, a malformed phone, a missing code, the 60
     * s resend countdown, an offline attempt and the agreement box. It ends with a real sign-in
     * that stores exactly one LoginBean and sets the push alias.
     */
    @Test
    public void signInBySmsCodeOpensTheTabsThatNeedIt() throws Exception {
        main = follow(launch(false), MainActivity.class);
        // Selecting the tab at index 2 while signed out makes MainActivity start LoginActivity,
        // which open then picks up.
        tab(main, 2);
        ActivityController<LoginActivity> c = open(main, LoginActivity.class);
        LoginActivity login = c.get();

        // Asking for a code without a phone only shows a toast. The label is unchanged, so no
        // countdown has started.
        click(login, R.id.code_tv);
        assertToast("请输入手机号");
        assertEquals("获取验证码", text(login, R.id.code_tv));

        click(login, R.id.login_tv);
        assertToast("请输入手机号");
        type(login, R.id.tel_et, "1234567");
        click(login, R.id.login_tv);
        assertToast("请输入正确的手机号");
        String phone = "13900000006";
        type(login, R.id.tel_et, phone);
        click(login, R.id.login_tv);
        assertToast("请输入验证码");

        click(login, R.id.code_tv);
        // The label turns into the countdown as soon as the request is made, before the server
        // answers.
        assertEquals("60s后重新获取", text(login, R.id.code_tv));
        waitToast("验证码已发送");
        // The code is read back from the server's record of the SMS it sent to this phone.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        // Advancing the clock 61 s, one second past the countdown, brings the label back to its
        // first text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(login, R.id.code_tv));

        type(login, R.id.code_et, code);
        // The active network is saved, removed so that login refuses with the offline toast, and
        // then restored for the real attempt.
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(login, R.id.login_tv);
        assertToast("当前网络不可用，请检查网络情况");
        shadowOf(cm).setActiveNetworkInfo(network);

        // Unticking the agreement disables the login button and ticking it again enables it, so
        // the box is left ticked.
        click(login, R.id.agree_cb);
        assertFalse(login.findViewById(R.id.login_tv).isEnabled());
        click(login, R.id.agree_cb);
        assertTrue(login.findViewById(R.id.login_tv).isEnabled());

        click(login, R.id.login_tv);
        // A successful login finishes the activity, so the test polls for that instead of waiting
        // a fixed time.
        waitFor("signed in", login::isFinishing);
        List<LoginBean> stored = new BaseDao<LoginBean>().QueryAll(LoginBean.class);
        assertEquals(1, stored.size());
        assertEquals(phone, stored.get(0).getTel());
        assertNotNull(stored.get(0).getToken());
        // The push alias, read by reflection, must be the MD5 of the device id followed by the
        // phone number.
        assertEquals(Md5Utils.md5(PhoneUtils.getDeviceId() + phone), pushAlias());
        c.pause().stop();

        tab(main, 2);
        waitFor("my tab shows the user", () -> shows(main, phone));
        // Once signed in, selecting the my tab starts no login screen.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /**
     * A one-character name is refused, and a wrong code keeps the form open. With the right code
     * the account is created. A direct login with its password then returns the name, and sex 2,
     * which the girls button sets.
     */
    @Test
    public void registerWithPasswordAndSignInWithIt() {
        launch(false);
        RegisterActivity reg = start(RegisterActivity.class);
        String phone = "13900000007";
        type(reg, R.id.name_et, "张");
        click(reg, R.id.finish_tv);
        assertToast("姓名至少2个字");

        type(reg, R.id.name_et, "张三");
        type(reg, R.id.tel_et, phone);
        click(reg, R.id.girls_rb);
        click(reg, R.id.code_tv);
        waitToast("验证码已发送");
        type(reg, R.id.code_et, "0");
        type(reg, R.id.password_et, "secret7");
        click(reg, R.id.finish_tv);
        waitToast("验证码错误");
        assertFalse(reg.isFinishing());

        type(reg, R.id.code_et, server.lastSmsCode(phone));
        click(reg, R.id.finish_tv);
        waitFor("registered", reg::isFinishing);
        assertToast("注册成功");
        // Bypasses the UI: logging in directly with the new password proves the server stored it.
        String token = RxModel.getInstance().login(phone, "secret7", "").toBlocking().first().getData().getToken();
        InfoBean info = RxModel.getInstance().info(token).toBlocking().first().getData();
        assertEquals("张三", info.getName());
        assertEquals("2", info.getSex());
    }

    /**
     * Recovery refuses a 5-character password before it accepts a new one. A login with the new
     * password must then return result 1.
     */
    @Test
    public void forgottenPasswordIsReplaced() {
        signIn("13900000008");
        launch(false);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.tel_et, "13900000008");
        click(forget, R.id.code_tv);
        waitToast("验证码已发送");
        type(forget, R.id.code_et, server.lastSmsCode("13900000008"));
        type(forget, R.id.password_et, "12345");
        click(forget, R.id.finish_tv);
        assertToast("密码至少6位");

        type(forget, R.id.password_et, "renewed8");
        click(forget, R.id.finish_tv);
        waitFor("password replaced", forget::isFinishing);
        assertEquals(1, RxModel.getInstance().login("13900000008", "renewed8", "").toBlocking().first().getResult());
    }

    /**
     * The account is registered directly with a known old password. The test then follows
     * settings, account safety and change password.
     */
    @Test
    public void passwordChangedFromSettings() {
        String phone = "13900000009";
        RxModel.getInstance().sms(phone, 1).toBlocking().first();
        RxModel.getInstance().register("李四", "1", phone, server.lastSmsCode(phone), "before9").toBlocking().first();
        signIn(phone);
        SetActivity set = openSettings();
        click(set, R.id.account_safety_ll);
        AccountSafetyActivity safety = follow(set, AccountSafetyActivity.class);
        click(safety, R.id.change_password_ll);
        ChangePasswordActivity change = follow(safety, ChangePasswordActivity.class);
        assertEquals(phone, text(change, R.id.tel_tv));

        // A 5-character old password is refused on the screen. A wrong password of valid length
        // reaches the server and leaves the screen open.
        type(change, R.id.old_password_et, "short");
        click(change, R.id.accomplish_tv);
        assertToast("请输入至少6位的原密码");
        type(change, R.id.old_password_et, "wrong99");
        type(change, R.id.new_password_et, "after99");
        click(change, R.id.accomplish_tv);
        waitToast("原密码错误");
        assertFalse(change.isFinishing());

        type(change, R.id.old_password_et, "before9");
        click(change, R.id.accomplish_tv);
        waitFor("password changed", change::isFinishing);
        assertEquals(1, RxModel.getInstance().login(phone, "after99", "").toBlocking().first().getResult());
    }

    /**
     * Cancelling the confirm dialog keeps the stored sign-in. Confirming clears it, finishes
     * settings and starts login. Leaving login shows main on its first tab.
     */
    @Test
    public void signOutReturnsToHome() {
        String token = signIn("13900000010").getToken();
        SetActivity set = openSettings();
        click(set, R.id.quit_tv);
        click(ShadowDialog.getLatestDialog(), R.id.cancel_tv);
        assertEquals(1, new BaseDao<LoginBean>().QueryAll(LoginBean.class).size());

        click(set, R.id.quit_tv);
        click(ShadowDialog.getLatestDialog(), R.id.affirm_tv);
        ActivityController<LoginActivity> c = open(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals(0, new BaseDao<LoginBean>().QueryAll(LoginBean.class).size());
        // Pausing login and idling gives main the foreground again before its tab is checked.
        c.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar(main).getCurrentSelectedPosition());
        assertTrue(shows(main, "家电维修"));
        // Checks on the server that sign-out also ended the token: using it again returns 9996.
        RxHttpResult<String> stale = RxModel.getInstance().logout(token).toBlocking().first();
        assertEquals(9996, stale.getResult());
    }

    /**
     * A token logged out outside the app makes the next launch clear the stored user and open
     * login with a toast.
     */
    @Test
    public void staleTokenLandsOnLogin() {
        String token = signIn("13900000011").getToken();
        RxModel.getInstance().logout(token).toBlocking().first();
        open(follow(launch(false), MainActivity.class), LoginActivity.class);
        assertToast("请重新登录");
        assertEquals(0, new BaseDao<LoginBean>().QueryAll(LoginBean.class).size());
    }

    /** From the start to the my tab's settings row. */
    private SetActivity openSettings() {
        // Fills the main field, so later checks on MainActivity use this instance.
        main = follow(launch(false), MainActivity.class);
        tab(main, 2);
        click(main, R.id.set_ll);
        return follow(main, SetActivity.class);
    }

    /** Like follow, keeping the controller so the test can move the screen through its lifecycle. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // Polls because the start may follow async work. getNextStartedActivity then removes the
        // intent, so a later call sees only a newer one.
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible, so it can take clicks
        // at once.
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        opened.add(c);
        // Runs the work the new screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static BottomNavigationBar bar(MainActivity main) {
        return (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
    }

    private static void tab(MainActivity main, int position) {
        bar(main).selectTab(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pushAlias() throws Exception {
        // Reads the static alias field of the push library's interface class. The field is
        // private, hence setAccessible.
        Field f = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    private static void click(View v) {
        // Fails at once when the id is not in the layout. After the click, the work it posted is
        // run.
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this does not idle the looper. Text watchers already run inside setText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The latest toast, cleared after reading so that the next check sees only a new one. */
    private static void assertToast(String text) {
        // String.valueOf turns a missing toast into the text null, so the comparison still fails
        // cleanly.
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void waitToast(String text) {
        // Polls for toasts that come after a network round-trip. The reset keeps a later check
        // from matching this toast.
        waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }
}
