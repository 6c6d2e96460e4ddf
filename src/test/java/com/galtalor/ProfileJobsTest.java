/*
 * Robolectric tests for the My tab and the screens it opens: the profile header and order badges,
 * the profile editor, About and Contact us. Each test first stores a single login through login.
 * It then builds server state with blocking RxModel calls or server hooks, launches MainActivity
 * and drives views with performClick. Results are read back from the views and from the server
 * through info. The helpers idle the main looper so posted UI work runs before each assertion.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.InfoBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.dialog.AgeDialog;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.dialog.NewVersionDialog;
import com.galtalor.ui.dialog.PictureChooseDialog;
import com.galtalor.ui.dialog.SexDialog;
import com.galtalor.ui.tab3.activity.AboutActivity;
import com.galtalor.ui.tab3.activity.ContactUsActivity;
import com.galtalor.ui.tab3.activity.DiscountCouponActivity;
import com.galtalor.ui.tab3.activity.InvoiceManageActicity;
import com.galtalor.ui.tab3.activity.MyAddressActivity;
import com.galtalor.ui.tab3.activity.MyOrderNewActivity;
import com.galtalor.ui.tab3.activity.NickNameActivity;
import com.galtalor.ui.tab3.activity.PersonalActivity;
import com.galtalor.ui.tab3.activity.SetActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTestBase {

    /** J29: name, phone and sex from info, badges from myOrdersString, and every link of the My tab. */
    @Test
    public void myTabShowsTheUserTheOrderCountsAndOpensEachLink() throws Exception {
        // Each test uses its own phone number, so orders and edits from other tests never reach
        // this account; the shown name is 用户 plus the number's last four digits, 0029 here.
        LoginBean login = login("13800000029");
        placeOrder(login.getToken());
        placeOrder(login.getToken());
        // Three orders are placed and only the last is marked paid, which the badge check below
        // expects as 2 on tab 0 and 1 on tab 1.
        long paid = placeOrder(login.getToken());
        server.markPaid(paid);
        // Sex is set to "2" on the server before launch; that value is what selects icon_girl in
        // the header.
        RxModel.getInstance().user(login.getToken(), "sex", "2").toBlocking().first();

        MainActivity main = myTab();
        waitFor("the profile", () -> shows(main, "用户0029") && shows(main, "13800000029"));
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        // The badges come from a different answer than the profile, so they are awaited on their
        // own; badge returns null for a hidden MsgView, which is what tabs 2 and 4 must give.
        waitFor("the badges", () -> "2".equals(badge(tabs, 0)) && "1".equals(badge(tabs, 1)));
        assertEquals(R.drawable.icon_girl, shadowOf(((ImageView) main.findViewById(R.id.sex_iv)).getDrawable()).getCreatedFromResId());
        assertNull(badge(tabs, 2));
        assertNull(badge(tabs, 4));

        // Tab 2 of the order strip must open MyOrderNewActivity with the extra flag set to 3.
        tabs.getChildAt(2).performClick();
        assertEquals(3, follow(main, MyOrderNewActivity.class).getIntent().getIntExtra("flag", 0));
        // Each row pairs a clickable layout id with the activity it must start; the loop clicks
        // and follows them in order on the same MainActivity.
        Object[][] links = {
                {R.id.shopping_ll, ShoppingCartNewActivity.class}, {R.id.address_ll, MyAddressActivity.class},
                {R.id.discount_ll, DiscountCouponActivity.class}, {R.id.invoice_ll, InvoiceManageActicity.class},
                {R.id.contact_us_ll, ContactUsActivity.class}, {R.id.set_ll, SetActivity.class},
                {R.id.personal_ll, PersonalActivity.class}};
        for (Object[] link : links) {
            main.findViewById((Integer) link[0]).performClick();
            follow(main, (Class<? extends Activity>) link[1]);
        }
    }

    /** J29: the profile entry refuses to open before info has answered. */
    @Test
    public void profileEntryBeforeTheProfileArrivesAsksToRefresh() {
        login("13800000030");
        MainActivity main = follow(launch(false), MainActivity.class);
        main.onTabSelected(2);
        // Only the fragment transaction is run here; unlike myTab the main looper is not idled, so
        // work queued on it is still pending when personal_ll is clicked.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.personal_ll).performClick();
        assertEquals("请刷新重试", ShadowToast.getTextOfLatestToast());
        // Every started intent is drained; one with an explicit component would mean a screen
        // opened despite the toast, while intents without a component are let through.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            assertTrue(i.toString(), i.getComponent() == null);
    }

    /** J30: avatar, nickname, sex and age saved through uploadPhoto and user, and shown again after a restart. */
    @Test
    public void personalEditsAreSavedAndShownAgainAfterARestart() throws Exception {
        LoginBean login = login("13800000031");
        PersonalActivity personal = openPersonal(myTab(), "13800000031");

        // Granting storage and camera first lets the chooser go straight to the picker instead of
        // asking for permissions.
        shadowOf(personal.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        personal.findViewById(R.id.avatar_ll).performClick();
        Dialog chooser = latestDialog(PictureChooseDialog.class);
        chooser.findViewById(R.id.photo_tv).performClick();
        // The photo option starts a GET_CONTENT request for a result; answering that same intent
        // below is how the picked file reaches PersonalActivity.
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // These bytes go into a cache file and are later compared byte for byte with what the
        // avatar URL serves.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};
        File picked = new File(personal.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(png);
        }
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the avatar saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar URL comes from the server's info, not from the screen, so the check covers
        // the upload itself.
        String avatar = info(login).getAvatarUrl();
        try (InputStream in = new URL(avatar).openStream()) {
            byte[] stored = new byte[png.length];
            // One read into an array of exactly png.length bytes must return the full count, and
            // the contents must match.
            assertEquals(png.length, in.read(stored));
            assertArrayEquals(png, stored);
        }
        assertTrue(showsImage(personal, avatar));

        personal.findViewById(R.id.nickname_ll).performClick();
        NickNameActivity nick = follow(personal, NickNameActivity.class);
        assertEquals("用户0031", ((EditText) nick.findViewById(R.id.nickname_et)).getText().toString());
        ((EditText) nick.findViewById(R.id.nickname_et)).setText("");
        nick.findViewById(R.id.save_tv).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.nickname_et)).setText("小明");
        // Idling between the two save clicks lets the second one count, since only one click a
        // frame is taken.
        idle();
        nick.findViewById(R.id.save_tv).performClick();
        waitFor("the nickname shown", () -> "小明".equals(text(personal, R.id.nickname_tv)));

        personal.findViewById(R.id.sex_ll).performClick();
        latestDialog(SexDialog.class).findViewById(R.id.girls_tv).performClick();
        waitFor("the sex shown", () -> "女生".equals(text(personal, R.id.sex_tv)));

        personal.findViewById(R.id.age_ll).performClick();
        // AgeDialog is confirmed without turning any picker, so its initial value is saved, which
        // the next lines expect to be the current year and month.
        latestDialog(AgeDialog.class).findViewById(R.id.confirm_tv).performClick();
        waitFor("the age shown", () -> !"待完善".equals(text(personal, R.id.age_tv)));
        String age = text(personal, R.id.age_tv);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 gives 3月.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", age);

        // Sex is stored as "2" but shown as 女生 on the personal screen.
        InfoBean saved = info(login);
        assertEquals(Arrays.asList("小明", "2", age, avatar),
                Arrays.asList(saved.getName(), saved.getSex(), saved.getAge(), saved.getAvatarUrl()));

        // A new launch through myTab serves as the restart; the values must come back from the
        // server, both on the My tab and in a new PersonalActivity.
        MainActivity main = myTab();
        PersonalActivity again = openPersonal(main, "13800000031");
        assertTrue(shows(main, "小明") && showsImage(main, avatar));
        assertEquals(Arrays.asList("小明", "女生", age), Arrays.asList(text(again, R.id.nickname_tv),
                text(again, R.id.sex_tv), text(again, R.id.age_tv)));
        assertTrue(showsImage(again, avatar));
    }

    /** J31: About shows the version and checks versions itself; Contact us hands the number to the dialer. */
    @Test
    public void aboutChecksTheVersionAndContactUsDialsTheNumber() {
        login("13800000032");
        MainActivity main = myTab();
        waitFor("the profile", () -> shows(main, "用户0032"));
        main.findViewById(R.id.set_ll).performClick();
        SetActivity set = follow(main, SetActivity.class);
        set.findViewById(R.id.about_ll).performClick();
        AboutActivity about = follow(set, AboutActivity.class);
        assertTrue(text(about, R.id.version_name_tv).endsWith("V" + BuildInfo.VERSION_NAME));

        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.findViewById(R.id.new_version_tv).performClick();
        waitFor("the no-update toast", () -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Setting the server's version code one above the build's turns the check into an update
        // offer; the finally block restores the build's own version so later tests see no update.
        server.setVersion(BuildInfo.VERSION_CODE + 1, "9.9.9", null, false, "新的版本");
        try {
            // The idle keeps this click from falling in the same frame as the earlier one.
            idle();
            about.findViewById(R.id.new_version_tv).performClick();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("9.9.9", text(update, R.id.update_title_tv));
            assertEquals("新的版本", text(update, R.id.update_message_tv));
        } finally {
            server.setVersion(BuildInfo.VERSION_CODE, BuildInfo.VERSION_NAME, null, false, "");
        }

        main.findViewById(R.id.contact_us_ll).performClick();
        ContactUsActivity contact = follow(main, ContactUsActivity.class);
        String phone = text(contact, R.id.phone_tv);
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.phone_ll).performClick();
        Dialog call = latestDialog(CallPhoneDialog.class);
        assertEquals(phone, text(call, R.id.content_tv));
        call.findViewById(R.id.cancel_tv).performClick();
        idle();
        // dialed drains every started intent, so after the cancel it must find no ACTION_CALL, and
        // the next check sees only intents started after this point.
        assertNull(dialed(contact));

        contact.findViewById(R.id.phone_ll).performClick();
        latestDialog(CallPhoneDialog.class).findViewById(R.id.affirm_tv).performClick();
        idle();
        // Confirming starts ACTION_CALL with a tel: URI of the number shown on the contact screen.
        assertEquals(Uri.parse("tel:" + phone), dialed(contact).getData());
    }

    /** Signs in as the only stored login (the DAO session outlives each test's application). */
    private LoginBean login(String phone) {
        // Deleting every LoginBean first leaves the one signIn writes as the only stored login.
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        return signIn(phone);
    }

    /** MainActivity on the My tab, from the launcher. */
    private MainActivity myTab() {
        MainActivity main = follow(launch(false), MainActivity.class);
        // Tab index 2 is the My tab; idling runs the fragment change and queued work before
        // callers look up its views.
        main.onTabSelected(2);
        idle();
        return main;
    }

    /**
     * The phone number showing on the My tab marks the profile as arrived, which personal_ll needs
     * before it opens (see the second test).
     */
    private PersonalActivity openPersonal(MainActivity main, String phone) {
        waitFor("the profile", () -> shows(main, phone));
        main.findViewById(R.id.personal_ll).performClick();
        return follow(main, PersonalActivity.class);
    }

    /**
     * Idles first so a dialog shown by a posted task is counted, then asserts the latest dialog is
     * of the given class and still showing.
     */
    private static Dialog latestDialog(Class<? extends Dialog> cls) {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), cls.isInstance(d) && d.isShowing());
        return d;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Whether the activity's avatar_sdv was given this image URL. */
    private static boolean showsImage(Activity a, String url) {
        // The match is by the DraweeView controller's string form containing the URL, not by a
        // loaded bitmap.
        return ((SimpleDraweeView) a.findViewById(R.id.avatar_sdv)).getController().toString().contains(url);
    }

    private static void idle() {
        // Runs every task queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last dialer intent the application started, or null. */
    private static Intent dialed(Activity a) {
        // Drains all activities the application started and keeps the last ACTION_CALL, so each
        // call also empties the queue; null means none was started.
        Intent call = null;
        for (Intent i; (i = shadowOf(a.getApplication()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_CALL.equals(i.getAction())) call = i;
        return call;
    }

    /** The badge's number, or null while it is hidden. */
    private static String badge(CommonTabLayout tabs, int i) {
        MsgView v = tabs.getMsgView(i);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    private static InfoBean info(LoginBean login) {
        // Blocks on the info request and returns its data, the server's copy of the profile.
        return RxModel.getInstance().info(login.getToken()).toBlocking().first().getData();
    }

    /** A quick order (type 1) at a new address; returns its id. */
    private static long placeOrder(String token) {
        RxModel rx = RxModel.getInstance();
        // A fresh address is added per order and the first entry of userAddresses is taken as its
        // id; the appointment is one day ahead (86400000 ms).
        rx.addNewAddress(token, "张三", "13900000000", "北京市海淀区", "1号", 2, 116.3, 39.9, "010", "110108", 1)
                .toBlocking().first();
        long address = rx.userAddresses(token).toBlocking().first().getData().get(0).getId();
        rx.order(token, new RequestUserOrderVo(101, 1, address, System.currentTimeMillis() + 86400000L, 30, 1, ""))
                .toBlocking().first();
        // The first order of page 1 is taken as the one just placed, which relies on myOrders
        // listing newest first.
        List<MyOrderBean> orders = rx.myOrders(token, 1, 10, 1).toBlocking().first().getData();
        return orders.get(0).getId();
    }
}
