package com.galtalor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.stub.BackendStub;
import com.galtalor.ui.SplashActivity;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.constant.AppConstants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher against the backend stand-in on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendStub server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start(0);
        System.setProperty("galtalor.api.origin", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        // runs what clicks queued, such as ButterKnife re-enabling its process-wide click guard
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that finished itself may refuse a second destroy
            }
        }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 10 s pass. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The showing dialog of this class opened last, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T showing(Class<T> cls) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) found = (T) d;
        return found;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Starts the activity that {@code from} asked for, checking its class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // intents for the host's own screens (pickers, dialer, settings) carry no component
        waitFor(expected.getSimpleName() + " started", () -> {
            Intent queued = shadowOf(from).peekNextStartedActivity();
            if (queued != null && queued.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return queued != null && queued.getComponent() != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** The launcher, as the host starts it; the guide is marked as passed unless {@code firstLaunch}. */
    protected SplashActivity launch(boolean firstLaunch) {
        // intents started before this launch (the host's record is app-wide) are done with
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        if (!firstLaunch) PrefsUtils.put(AppConstants.FIRST_LAUNCH_KEY, false);
        return start(SplashActivity.class);
    }

    /** Signs a phone in by SMS code through RxModel and stores the LoginBean as LoginActivity does. */
    protected LoginBean signIn(String phone) {
        RxModel.getInstance().sms(phone, 23).toBlocking().first();
        LoginBean bean = RxModel.getInstance().fastRegister(phone, server.lastSmsCode(phone), "", "", "")
                .toBlocking().first().getData();
        new BaseDao<LoginBean>().insertObject(bean);
        return bean;
    }

    /** Whether a visible TextView of the activity's window shows exactly this text. */
    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** Clicks the visible TextView that shows exactly this text, and runs the main looper. */
    protected static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no visible text " + text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + id, v);
        return ((TextView) v).getText().toString();
    }
}
