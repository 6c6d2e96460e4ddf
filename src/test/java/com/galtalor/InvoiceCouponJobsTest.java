/*
 * Runs the invoice and coupon flows from the My tab of MainActivity against the BackendStub
 * server. Each test first builds its data behind the screens through RxModel. It replaces any
 * stored user with a fresh sign-in, adds an address, places orders and has the server mark them
 * paid or finished, so the screens open on known content. clickMy then launches the app, switches
 * to the My tab and clicks one row, and the test follows the activity that row starts. Fragments
 * are found by their class, and helpers idle the main looper after clicks and before counting
 * RecyclerView rows.
 */
package com.galtalor;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.tab3.activity.AreaMapActivity;
import com.galtalor.ui.tab3.activity.DiscountCouponActivity;
import com.galtalor.ui.tab3.activity.InvoiceAlreadyDetailsActivity;
import com.galtalor.ui.tab3.activity.InvoiceApplyforActivity;
import com.galtalor.ui.tab3.activity.InvoiceManageActicity;
import com.galtalor.ui.tab3.fragment.DiscountCouponUnusedFragment;
import com.galtalor.ui.tab3.fragment.DiscountCouponUseFragment;
import com.galtalor.ui.tab3.fragment.InvoiceManageAlreadyFragment;
import com.galtalor.ui.tab3.fragment.InvoiceManageCanFragment;
import com.galtalor.ui.tab3.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 invoices and J33 coupons, from the My tab. */
public class InvoiceCouponJobsTest extends AppTestBase {

    /** J32: finished orders listed, ticked and totalled, applied for with the screen's checks, then listed as applied and opened. */
    @Test
    public void invoiceFinishedOrdersAndOpenTheAppliedOne() {
        // user() first deletes any stored LoginBean, because the screens read the first one
        // stored.
        LoginBean user = user("13800003201");
        long addressId = address(user);
        // finishedOrder returns the order number, which each invoice row shows, so rows can later
        // be found by it.
        String hood = finishedOrder(user, 7016, addressId); // 油烟机深度清洗, 120
        String check = finishedOrder(user, 7006, addressId); // 上门检测, 50
        InvoiceManageActicity manage = follow(clickMy(R.id.invoice_ll), InvoiceManageActicity.class);
        // The fragment is found among the activity's fragments by class. Its view holds both the
        // order list and the apply button.
        View can = fragment(manage, InvoiceManageCanFragment.class).getView();
        RecyclerView canRv = can.findViewById(R.id.invoice_rv);
        // rows idles 20 ms of looper time before counting, so a layout pass after the response has
        // run.
        waitFor("orders to invoice", () -> rows(canRv) == 2);
        assertTrue(shows(manage, hood) && shows(manage, check));
        assertTrue(shows(manage, "120.0") && shows(manage, "50.0"));

        // Applying with no order ticked gives a toast and starts nothing.
        click(can.findViewById(R.id.apply_for_tv));
        assertEquals("请勾选需要开发票的订单", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the record as it is. null means no screen was started.
        assertEquals(null, shadowOf(manage).peekNextStartedActivity());
        // Both ticked, one unticked again: only the hood cleaning is applied for.
        click(row(canRv, hood).findViewById(R.id.select_cb));
        // The second click on the same box unticks it again, so only the hood-cleaning order stays
        // ticked.
        click(row(canRv, check).findViewById(R.id.select_cb));
        click(row(canRv, check).findViewById(R.id.select_cb));
        click(can.findViewById(R.id.apply_for_tv));
        InvoiceApplyforActivity apply = follow(manage, InvoiceApplyforActivity.class);
        // The total is the one ticked order's amount, shown as "120", while the list rows show
        // "120.0".
        assertEquals("120", text(apply, R.id.money_tv));

        // Each check in its order: fill one field more per submit and read the toast it gives.
        String[][] steps = {{"请输入发票抬头", null}, {"请输入纳税人识别号", "某某科技有限公司"}, {"请填写备注信息", "91110108MA00000000"},
                {"请输入姓名", "服务费"}, {"请输入手机号", "张三"}, {"请输入正确的手机号", "12345"}};
        // fields[0] is 0, so the first submit goes with every field empty. Each later step sets
        // one field and expects the toast of the next failing check. For example, step 1 sets the
        // title and expects the tax-id toast, and step 5 sets the too-short phone "12345" and
        // expects the format toast.
        int[] fields = {0, R.id.invoice_title_et, R.id.identify_number_et, R.id.remark_et, R.id.name_et, R.id.tel_et};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) ((EditText) apply.findViewById(fields[i])).setText(steps[i][1]);
            click(apply.findViewById(R.id.submit_tv));
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) apply.findViewById(R.id.tel_et)).setText("13800003201");
        click(apply.findViewById(R.id.submit_tv));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        pickAddressOnTheMap(apply);
        // The map's confirmed choice fills address_tv after the return. The detail field is then
        // emptied, whatever the map put there, to reach its own check.
        waitFor("address filled", () -> !text(apply, R.id.address_tv).isEmpty());
        ((EditText) apply.findViewById(R.id.addressDetails_et)).setText("");
        click(apply.findViewById(R.id.submit_tv));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.addressDetails_et)).setText("中关村大街1号");
        click(apply.findViewById(R.id.submit_tv));
        // On success the screen finishes itself. waitFor covers the time the request takes.
        waitFor("applied", apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // The refresh event reloads both tabs: the unticked order is left, the applied one is listed.
        waitFor("one order left to invoice", () -> rows(canRv) == 1 && shows(can, check));
        View already = fragment(manage, InvoiceManageAlreadyFragment.class).getView();
        RecyclerView alreadyRv = already.findViewById(R.id.invoice_rv);
        waitFor("applied invoice listed", () -> rows(alreadyRv) == 1);
        assertTrue(shows(already, "审核中") && shows(already, "120.0"));

        // Clicking the applied invoice's row opens its details, started from
        // InvoiceManageActicity.
        click(alreadyRv.getChildAt(0));
        InvoiceAlreadyDetailsActivity details = follow(manage, InvoiceAlreadyDetailsActivity.class);
        RecyclerView detailRv = details.findViewById(R.id.order_rv);
        waitFor("the invoice's order", () -> rows(detailRv) == 1);
        // The details list the invoiced order with its price and the name of its service.
        assertTrue(shows(details, hood) && shows(details, "￥120.0") && shows(details, "油烟机清洗"));
    }

    /** J33: used and unused coupons, a wrong code and a right one received, its details opened. */
    @Test
    public void receiveACouponByCodeAndSeeUsedAndUnusedOnes() {
        LoginBean user = user("13800003301");
        // NEW10 is received and spent on a paid order beforehand, so it is among the used ones.
        RxModel.getInstance().couponReceive1(user.getToken(), "NEW10").toBlocking().first();
        // The received coupon is read back, so its id can be spent on the order below.
        DiscountCouponBean new10 = RxModel.getInstance().myCouponsList(user.getToken(), 2).toBlocking().first().getData().get(0);
        // The order is for sku 7016, priced 120, with a service time one day ahead.
        RequestUserOrderVo vo = new RequestUserOrderVo(7016, 1, address(user), System.currentTimeMillis() + 86400000L, 120, 2, "");
        vo.setCouponId(new10.getId());
        RxModel.getInstance().order(user.getToken(), vo).toBlocking().first();
        // orders(user).get(0) is the order just placed, this user's only order.
        server.markPaid(orders(user).get(0).getId());

        DiscountCouponActivity coupons = follow(clickMy(R.id.discount_ll), DiscountCouponActivity.class);
        View unused = fragment(coupons, DiscountCouponUnusedFragment.class).getView();
        View used = fragment(coupons, DiscountCouponUseFragment.class).getView();
        waitFor("used coupon", () -> shows(used, "新人满减券") && shows(used, "满50.0减10.0元"));
        // NEW10 was the user's only coupon, so the unused tab shows its empty text.
        waitFor("no unused coupon", () -> shows(unused, "暂无数据"));

        EditText code = unused.findViewById(R.id.yard_et);
        // An empty code is refused with a toast and never sent.
        click(unused.findViewById(R.id.verify_tv));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCH");
        click(unused.findViewById(R.id.verify_tv));
        // An unknown code reaches the server, and its error message shows in a dialog. The typed
        // code is kept so the user can correct it.
        waitFor("the stand-in's error", () -> dialogSays("兑换码无效，请核对后重新输入"));
        assertEquals("NOSUCH", code.getText().toString());
        // The dialog is closed before the next try, so dialogSays reads the new dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_tv));

        code.setText("CLEAN20");
        click(unused.findViewById(R.id.verify_tv));
        waitFor("received", () -> dialogSays("您的优惠券兑换成功，请到未使用列表查看"));
        // A successful exchange empties the code field.
        assertEquals("", code.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_tv));
        // The unused list reloads and shows the received coupon.
        waitFor("received coupon listed", () -> shows(unused, "清洗直减券"));
        assertTrue(shows(unused, "直减20.0元") && shows(unused, "仅限App使用") && shows(unused, "20.0"));

        RecyclerView rv = unused.findViewById(R.id.unuse_rv);
        // detail_message_ll toggles the row's expandable part that holds the cities and services.
        click(rv.getChildAt(0).findViewById(R.id.detail_message_ll));
        TextView cities = rv.getChildAt(0).findViewById(R.id.city_tv);
        waitFor("coupon details", () -> rv.getChildAt(0).findViewById(R.id.expandLayout).getVisibility() == View.VISIBLE);
        // Each allowed city is written as "province:city" followed by a newline.
        assertTrue(cities.getText().toString().contains("北京市:北京市\n") && cities.getText().toString().contains("上海市:上海市\n"));
        // Allowed services are numbered and joined by newlines, with no newline after the last
        // one.
        assertEquals("1、空调清洗\n2、油烟机清洗", ((TextView) rv.getChildAt(0).findViewById(R.id.serve_tv)).getText().toString());
    }

    /** From the start to the My tab (signed in), then a click on one of its rows; what MainActivity and the map ask for is granted. */
    private MainActivity clickMy(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = follow(launch(false), MainActivity.class);
        // onTabSelected(2) selects the My tab directly, as the bottom bar would, with tab indexes
        // counted from 0.
        main.onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(fragment(main, MyFragment.class).getView().findViewById(id));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // The first fragment of the class is returned. A missing one fails the test rather than
        // returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (F) f;
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    /**
     * Uses the same matching rule as AppTestBase.shows, but starts from any view, such as a
     * fragment's root.
     */
    private static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** A click as the user makes it: the looper runs after it, so ButterKnife takes the next one. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only rows that are laid out are searched, so a row scrolled out of view is not found.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** The rows laid out once a frame has passed. */
    private static int rows(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.getChildCount();
    }

    /**
     * The latest dialog is read through its content_tv. The result is false when there is no
     * dialog, when it is not showing, or when it has no such view.
     */
    private static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.content_tv) != null
                && text.equals(((TextView) d.findViewById(R.id.content_tv)).getText().toString());
    }

    /** The map screen as the user meets it: the first place near the fix confirmed. */
    private void pickAddressOnTheMap(InvoiceApplyforActivity apply) {
        click(apply.findViewById(R.id.address_ll));
        AreaMapActivity map = follow(apply, AreaMapActivity.class);
        RecyclerView pois = map.findViewById(R.id.poi_rv);
        // The confirm button is clicked only after places near the location fix are listed, and
        // confirming takes the first place.
        waitFor("places near the fix", () -> rows(pois) > 0);
        click(map.findViewById(R.id.right_title_tv));
    }

    /** The only signed-in user: the screens read the first stored LoginBean. */
    private LoginBean user(String phone) {
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        return signIn(phone);
    }

    /** A Haidian address of the user's, made through RxModel as the address editor would. */
    private static long address(LoginBean user) {
        RxModel.getInstance().addNewAddress(user.getToken(), "张三", user.getTel(), "北京市北京市海淀区", "中关村大街1号", 2,
                116.31, 39.98, "010", "110108", 1).toBlocking().first();
        // The address list is read back for the id. Its first entry is the new address, since each
        // test's user is new.
        return RxModel.getInstance().userAddresses(user.getToken()).toBlocking().first().getData().get(0).getId();
    }

    private static List<MyOrderBean> orders(LoginBean user) {
        return RxModel.getInstance().myOrders(user.getToken(), 1, 10, 1).toBlocking().first().getData();
    }

    /** An order placed through RxModel, paid and finished as the payment notice and the worker's side would; its number. */
    private static String finishedOrder(LoginBean user, long skuId, long addressId) {
        RxModel.getInstance().order(user.getToken(), new RequestUserOrderVo(skuId, 1, addressId,
                System.currentTimeMillis() + 86400000L, 0, 2, "")).toBlocking().first();
        // get(0) takes the newest order first. On the second call the list already holds the
        // earlier order.
        MyOrderBean order = orders(user).get(0);
        server.markPaid(order.getId());
        server.setOrderStatus(order.getId(), 8, "服务完成");
        return order.getOrderNo();
    }
}
