/*
 * Drives the app's order screens end to end under Robolectric. Each test signs in a fresh user,
 * places orders through blocking RxModel calls, and moves them through statuses on the server. It
 * then opens the screens from the app's start and checks both what they show and what the server
 * stores afterwards. The fields token, addressId and main carry state between helpers within one
 * test, so user() must run before order(), and ordersTab() before any use of main. Lists come
 * newest first, so the row positions used follow the reverse of the order in which orders were
 * placed.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderCommentDetailsBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.other.activity.ImagePreviewActivity;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.dialog.OrderCancelDialog;
import com.galtalor.ui.dialog.OrderCancelTimeDialog;
import com.galtalor.ui.dialog.OrderTrackingDialog;
import com.galtalor.ui.tab2.MyOrderNewFragment;
import com.galtalor.ui.tab3.activity.MyOrderNewActivity;
import com.galtalor.ui.tab3.activity.OrderCancelNewActivity;
import com.galtalor.ui.tab3.activity.OrderComplaintsActivity;
import com.galtalor.ui.tab3.activity.OrderComplaintsPutActivity;
import com.galtalor.ui.tab3.activity.OrderEvaluateActivity;
import com.galtalor.ui.tab3.activity.OrderMessageActivity;
import com.galtalor.ui.tab3.activity.OrderPayDetailsNewActivity;
import com.galtalor.ui.tab3.activity.OrderTrackingActivity;
import com.galtalor.ui.tab3.activity.PayWayActivity;
import com.galtalor.ui.tab3.fragment.MyFragment;
import com.galtalor.ui.tab3.fragment.OrderAllNewFragment;
import com.galtalor.ui.tab3.fragment.OrderComplaintsAlreadyFragment;
import com.galtalor.ui.tab3.fragment.OrderComplaintsCanFragment;
import com.galtalor.widget.NumberPickerView;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTestBase {
    /** 上门检测 in 海淀区: skuType 2, prepayment 50. */
    private static final long CHECK_UP = 7006;
    /** 柜机清洗 in 海淀区: skuType 1, price 150. */
    private static final long CABINET_CLEAN = 7004;
    /** 挂机清洗 in 海淀区: skuType 1, price 80, an activity of 8折. */
    private static final long HANGING_CLEAN = 7001;
    /** 空调维修 in 海淀区, the product of CHECK_UP. */
    private static final long AIRCON_REPAIR = 3004;

    /**
     * Session token of the user signed in by user(); every RxModel call in the helpers passes it,
     * so it only holds once user() has run in the same test.
     */
    private String token;
    /**
     * Id of the one address user() creates; order() books every order to it.
     */
    private long addressId;
    /**
     * The MainActivity last reached through launch; ordersTab() replaces it on each call, and
     * next() and follow() on it read what its rows start.
     */
    private MainActivity main;

    @Before
    public void grantPermissions() {
        // Runs before each test, so the screens' checks for calling, location, phone state and
        // storage find these permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // J21: the orders tab lists orders by status, with counts on the tabs and each status's actions.
    @Test
    public void ordersTabListsByStatusWithCountsAndActions() {
        // Three orders placed oldest to newest: one left unpaid, one paid and waiting for a
        // worker, and one paid then set to status 8.
        user("13900000021");
        long unpaid = order(CHECK_UP, "");
        long waiting = order(CABINET_CLEAN, "");
        server.markPaid(waiting);
        long done = order(CHECK_UP, "");
        server.markPaid(done);
        server.setOrderStatus(done, 8, "服务完成");

        // Newest first, so row 0 is the finished order, row 1 the waiting one and row 2 the unpaid
        // one.
        RecyclerView all = ordersTab(3);
        SlidingTabLayout tabs = fragment(main, MyOrderNewFragment.class).getView().findViewById(R.id.tabLayout);
        // Each state lands on its own tab, so tabs 1, 2 and 5 each count 1, while tab 3 holds no
        // order and its badge stays hidden.
        waitFor("badges", () -> "1".equals(tabs.getMsgView(1).getText().toString())
                && "1".equals(tabs.getMsgView(2).getText().toString()) && "1".equals(tabs.getMsgView(5).getText().toString()));
        assertEquals(View.GONE, tabs.getMsgView(3).getVisibility());

        assertRow(row(all, 0), "已完成", "去评价");
        assertRow(row(all, 1), "待接单", "联系客服");
        assertRow(row(all, 2), "待支付", "去支付");
        // The unpaid CHECK_UP order shows its prepayment of 50, and its pay action hands
        // PayWayActivity a bean for that same 50.
        assertEquals("50", ((TextView) row(all, 2).findViewById(R.id.prepayment_tv)).getText().toString());

        row(all, 2).findViewById(R.id.incident_two_tv).performClick();
        OrderPayBean pay = (OrderPayBean) next(main, PayWayActivity.class).getSerializableExtra("bean");
        assertEquals(50, pay.getMoney(), 0.001);

        // The finished order's action opens rating for that order's id; tapping the waiting
        // order's row itself opens its details with status 2.
        row(all, 0).findViewById(R.id.incident_two_tv).performClick();
        assertEquals(done, next(main, OrderEvaluateActivity.class).getLongExtra("orderId", -1));

        row(all, 1).performClick();
        Intent details = next(main, OrderPayDetailsNewActivity.class);
        assertEquals(waiting, details.getLongExtra("id", -1));
        assertEquals(2, details.getIntExtra("orderStatus", -1));
    }

    // J21: MyOrderNewActivity from the my tab; a list pages by 10 on pulling up and reloads on pulling down.
    @Test
    public void orderListPagesAndRefreshes() {
        // Eleven unpaid orders, one more than a page of 10, so the list needs exactly two pages.
        user("13900000022");
        long first = order(CHECK_UP, "");
        for (int i = 1; i < 11; i++) order(CHECK_UP, "");
        main = follow(launch(false), MainActivity.class);
        // Tab index 2 is the my tab, whose first link opens MyOrderNewActivity.
        main.onTabSelected(2);
        settle();
        ViewGroup links = fragment(main, MyFragment.class).getView().findViewById(R.id.common_tablayout);
        links.getChildAt(0).performClick();
        MyOrderNewActivity orders = follow(main, MyOrderNewActivity.class);
        SlidingTabLayout tabs = orders.findViewById(R.id.tabLayout);
        waitFor("unpaid badge", () -> "11".equals(tabs.getMsgView(1).getText().toString()));
        // The page with orderType 12 inside the activity's pager; the badge on tab 1 counts all 11
        // of its orders.
        RecyclerView unpaid = list(orders.getSupportFragmentManager(), 12);
        waitFor("first page", () -> unpaid.getAdapter().getItemCount() == 10);

        // The list's grandparent is the refresh layout that pull() drags.
        View layout = (View) unpaid.getParent().getParent();
        // Scrolling to the last loaded row puts the list at its end before the upward drag, so 10
        // rows grow to 11; a second pull past row 11 finds nothing more and only shows the end
        // toast.
        unpaid.scrollToPosition(9);
        pull(layout, -1);
        waitFor("second page", () -> unpaid.getAdapter().getItemCount() == 11);
        unpaid.scrollToPosition(10);
        pull(layout, -1);
        waitFor("end of list", () -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, unpaid.getAdapter().getItemCount());

        // Closing the first order leaves 10 unpaid, so after a downward pull from the top the
        // count falling from 11 to 10 shows that the list was reloaded.
        server.setOrderStatus(first, 14, "超时未支付，订单已关闭");
        unpaid.scrollToPosition(0);
        pull(layout, 1);
        waitFor("reloaded", () -> unpaid.getAdapter().getItemCount() == 10);

        // The page with orderType 14 has no orders, so once its tab is chosen the empty layout
        // shows and the list is hidden.
        RecyclerView inService = list(orders.getSupportFragmentManager(), 14);
        tabs.getChildAt(3).performClick();
        View empty = ((View) inService.getParent()).findViewById(R.id.empty_layout);
        waitFor("empty page", () -> empty.getVisibility() == View.VISIBLE && inService.getVisibility() == View.GONE);
    }

    // J22: unpaid repair fees with and without an activity; an order's details with its costs, worker and privacy number; paying the balance and finishing.
    @Test
    public void orderDetailsShowCostsWorkerPayAndFinish() {
        // Three orders, the CHECK_UP one last, with a photo and ending at status 7 with costs; in
        // the list it is row 0, HANGING_CLEAN row 1 and CABINET_CLEAN row 2.
        user("13900000023");
        String photo = server.url() + "/ulb/static/banner-guide.png";
        order(CABINET_CLEAN, "");
        order(HANGING_CLEAN, "");
        long id = order(CHECK_UP, "", photo);
        server.markPaid(id);
        server.setOrderStatus(id, 3, "师傅已接单");
        // Labour 80, materials 20 (two at 10) and extras 10 (one at 10) make 80 + 20 + 10 = 110,
        // of which the 50 prepayment is already paid.
        server.setOrderCosts(id, 80, 20, "[{\"name\":\"铜管\",\"count\":2,\"price\":10}]",
                10, "[{\"name\":\"高空作业费\",\"count\":1,\"price\":10}]");
        server.setOrderStatus(id, 7, "服务完成，等待支付尾款");

        RecyclerView all = ordersTab(3);
        row(all, 2).performClick();
        OrderPayDetailsNewActivity fixedPrice = follow(main, OrderPayDetailsNewActivity.class);
        // An unpaid fixed-price order shows its full price of 150 as the repair fee, while the one
        // with the 8折 activity shows 80 × 0.8 = 64.
        waitFor("repair fee", () -> "150.0".equals(text(fixedPrice, R.id.money_tv)));
        assertEquals("维修费", text(fixedPrice, R.id.money_name_tv));
        row(all, 1).performClick();
        OrderPayDetailsNewActivity activity = follow(main, OrderPayDetailsNewActivity.class);
        waitFor("activity price", () -> "64.0".equals(text(activity, R.id.money_tv)));
        assertEquals("限时8.0折", text(activity, R.id.activity_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_tv).getVisibility());

        row(all, 0).performClick();
        OrderPayDetailsNewActivity details = follow(main, OrderPayDetailsNewActivity.class);
        waitFor("worker", () -> "刘师傅".equals(text(details, R.id.xg_name_tv)));
        assertEquals("三级师傅", text(details, R.id.xg_level_name_tv));
        assertEquals("4.9分", text(details, R.id.xg_star_grade_tv));
        assertEquals("服务已完成，请尽快支付尾款", text(details, R.id.orders_tatus_tv));
        assertEquals("上门检测:空调维修", text(details, R.id.category_tv));
        assertEquals("暂无描述", text(details, R.id.problem_tv));
        assertEquals("暂无维修记录", text(details, R.id.record_tv));
        // The balance screen shows the whole 110 and notes the 50 already prepaid.
        assertEquals("110.0", text(details, R.id.money_tv));
        assertEquals("(包含50.0元预付费)", text(details, R.id.remark_tv));
        waitFor("coupons", () -> "暂无可用优惠券".equals(text(details, R.id.discount_coupon_tv)));

        // Tapping the costs row expands it into labour, one row per material and one per extra.
        click(details.findViewById(R.id.maintenance_costs_ll));
        assertEquals(View.VISIBLE, details.findViewById(R.id.expandLayout).getVisibility());
        assertEquals("80.0", text(details, R.id.labor_cost_tv));
        View material = row(details.findViewById(R.id.materials_cost_rv), 0);
        assertEquals("铜管", ((TextView) material.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("x2", ((TextView) material.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("￥10.0", ((TextView) material.findViewById(R.id.price_tv)).getText().toString());
        View extra = row(details.findViewById(R.id.additional_cost_rv), 0);
        assertEquals("高空作业费", ((TextView) extra.findViewById(R.id.name_tv)).getText().toString());

        // The photo given when ordering is the only image; previewing it passes a one-item list,
        // which the pager shows as one page.
        row(details.findViewById(R.id.image_rv), 0).performClick();
        Intent preview = next(details, ImagePreviewActivity.class);
        assertEquals(Collections.singletonList(photo), preview.getStringArrayListExtra("image"));
        ViewPager pages = start(ImagePreviewActivity.class, preview).findViewById(R.id.view_pager);
        assertEquals(1, pages.getAdapter().getCount());

        // The call dialog shows the privacy number set for the worker on this order.
        click(details.findViewById(R.id.call_tv));
        CallPhoneDialog call = dialog(CallPhoneDialog.class);
        assertEquals("13800000061", ((TextView) call.findViewById(R.id.content_tv)).getText().toString());
        call.dismiss();

        // Paying asks PayWayActivity for the balance, 110 − 50 = 60, with type 2;
        // OrderMessageActivity opened on the same order at status 7 also offers 支付.
        click(details.findViewById(R.id.pay_tv));
        Intent pay = next(details, PayWayActivity.class);
        assertEquals(60, ((OrderPayBean) pay.getSerializableExtra("bean")).getMoney(), 0.001);
        assertEquals(2, pay.getIntExtra("type", -1));
        OrderMessageActivity message = start(OrderMessageActivity.class, new Intent().putExtra("bean", details(id)).putExtra("orderStatus", 7));
        assertEquals("支付", text(message, R.id.event_tv2));
        assertEquals(View.VISIBLE, message.findViewById(R.id.event_tv2).getVisibility());

        // Once the balance is marked paid, reopening the details offers 确认完成, and confirming
        // finishes the screen and moves the order to status 8.
        server.markPaid(id);
        row(all, 0).performClick();
        OrderPayDetailsNewActivity paid = follow(main, OrderPayDetailsNewActivity.class);
        waitFor("confirm button", () -> "确认完成".equals(text(paid, R.id.event_tv2)));
        click(paid.findViewById(R.id.event_tv2));
        waitFor("finished", paid::isFinishing);
        assertEquals(8, details(id).getStatus());
    }

    // J23: cancelling an unpaid order from its details, with a reason; a missing or short reason is refused.
    @Test
    public void cancelUnpaidOrderWithReason() {
        user("13900000024");
        long id = order(CABINET_CLEAN, "");
        // The only order, so the details open from row 0.
        OrderPayDetailsNewActivity details = openDetails(1, 0);
        OrderCancelNewActivity cancel = openCancel(details);
        RecyclerView reasons = cancel.findViewById(R.id.reason_rv);
        // An unpaid order offers three listed reasons.
        waitFor("reasons", () -> reasons.getAdapter().getItemCount() == 3);

        // Checks run in order: first that some reason is chosen, then that the other-reason text
        // has 5 to 200 characters, which "太贵 " falls short of.
        click(cancel.findViewById(R.id.submit_tv));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        click(cancel.findViewById(R.id.other_ll));
        ((EditText) cancel.findViewById(R.id.other_reason_et)).setText("太贵 ");
        click(cancel.findViewById(R.id.submit_tv));
        assertEquals("请填写具体取消原因5-200个字", ShadowToast.getTextOfLatestToast());

        // Choosing a listed reason instead passes the checks and brings up the confirmation
        // dialog.
        View reason = row(reasons, 1);
        assertEquals("不想要了", ((TextView) reason.findViewById(R.id.content_tv)).getText().toString());
        reason.performClick();
        click(cancel.findViewById(R.id.submit_tv));
        OrderCancelDialog confirm = dialog(OrderCancelDialog.class);
        assertEquals("确定要取消该订单吗？", ((TextView) confirm.findViewById(R.id.content_tv)).getText().toString());
        // The first confirm cancels the order and finishes the details screen while the dialog
        // stays up; the second confirm then closes the cancel screen.
        click(confirm.findViewById(R.id.affirm_tv));
        waitFor("cancelled", () -> details.isFinishing() && confirm.isShowing());
        click(confirm.findViewById(R.id.affirm_tv));
        settle();
        assertTrue(cancel.isFinishing());
        // The server stores status 13 together with the chosen reason's text.
        OrderDetailsBean order = details(id);
        assertEquals(13, order.getStatus());
        assertEquals("不想要了", order.getOrderCancel().getContent());
    }

    // J23: the fee rule by status: free before the worker accepts, the visit fee after, refused once the service started; reordering opens the service.
    @Test
    public void cancelFeeRuleByStatus() {
        // started is placed first and accepted second, so accepted is row 0 and started row 1.
        user("13900000025");
        long started = order(CHECK_UP, "");
        server.markPaid(started);
        server.setOrderStatus(started, 5, "师傅已出发");
        long accepted = order(CHECK_UP, "");
        server.markPaid(accepted);
        server.setOrderStatus(accepted, 3, "师傅已接单");

        // After the worker accepted, cancelling warns of the 30 visit fee; confirming cancels, the
        // dialog's button turns into 重新下单, and that opens the service's details.
        OrderCancelNewActivity cancel = openCancel(openDetails(2, 0));
        RecyclerView reasons = cancel.findViewById(R.id.reason_rv);
        waitFor("paid reasons", () -> reasons.getAdapter().getItemCount() == 3);
        row(reasons, 0).performClick();
        click(cancel.findViewById(R.id.submit_tv));
        OrderCancelDialog fee = dialog(OrderCancelDialog.class);
        assertEquals("师傅已接单，取消订单将扣除上门费30元，确定要取消吗？", ((TextView) fee.findViewById(R.id.content_tv)).getText().toString());
        click(fee.findViewById(R.id.affirm_tv));
        waitFor("reorder offered", () -> "重新下单".equals(((TextView) fee.findViewById(R.id.affirm_tv)).getText().toString()));
        click(fee.findViewById(R.id.affirm_tv));
        MaintainDetailsActivity again = follow(cancel, MaintainDetailsActivity.class);
        waitFor("the service's details", () -> "空调维修".equals(text(again, R.id.name_tv)));
        assertTrue(cancel.isFinishing());
        // The stored remark names the deducted fee.
        assertEquals(13, details(accepted).getStatus());
        assertEquals("用户取消订单，扣除上门费30元", details(accepted).getOrderOperateRecord().getRemarks());

        // The cancelled order stays listed, so the tab still counts 2 and row 1 is the started
        // order.
        OrderCancelNewActivity late = openCancel(openDetails(2, 1));
        RecyclerView lateReasons = late.findViewById(R.id.reason_rv);
        waitFor("paid reasons", () -> lateReasons.getAdapter().getItemCount() == 3);
        row(lateReasons, 2).performClick();
        click(late.findViewById(R.id.submit_tv));
        // The refusal is matched by its opening words only; dismissing it leaves the order at
        // status 5.
        waitFor("refusal", () -> {
            OrderCancelDialog d = latest(OrderCancelDialog.class);
            return d != null && ((TextView) d.findViewById(R.id.content_tv)).getText().toString().startsWith("服务已开始");
        });
        click(latest(OrderCancelDialog.class).findViewById(R.id.affirm_tv));
        settle();
        assertEquals(5, details(started).getStatus());
    }

    // J23: moving the appointment instead of cancelling (reason 计划有变, OrderCancelTimeDialog).
    @Test
    public void rescheduleInsteadOfCancelling() throws Exception {
        user("13900000026");
        // A paid CABINET_CLEAN order stays at status 2, and at that status the 计划有变 reason reveals
        // a time field.
        long id = order(CABINET_CLEAN, "");
        server.markPaid(id);
        OrderPayDetailsNewActivity details = openDetails(1, 0);
        OrderCancelNewActivity cancel = openCancel(details);
        RecyclerView reasons = cancel.findViewById(R.id.reason_rv);
        waitFor("paid reasons", () -> reasons.getAdapter().getItemCount() == 3);
        row(reasons, 1).performClick();
        View planChanged = row(reasons, 1);
        assertEquals("计划有变", ((TextView) planChanged.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(View.VISIBLE, planChanged.findViewById(R.id.appointment_time_ll).getVisibility());
        click(planChanged.findViewById(R.id.appointment_time_tv));
        OrderCancelTimeDialog time = dialog(OrderCancelTimeDialog.class);
        NumberPickerView day = time.findViewById(R.id.day_npv);
        NumberPickerView hour = time.findViewById(R.id.time_npv);
        // The expected time is parsed from what the day and hour pickers show, so the check holds
        // on any date the test runs.
        day.setValue(3);
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .parse(day.getContentByCurrValue() + " " + hour.getContentByCurrValue()).getTime();
        click(time.findViewById(R.id.confirm_tv));
        // Confirming a new time finishes both the cancel and details screens, stores that time and
        // keeps the order at status 2 rather than cancelling it.
        waitFor("rescheduled", cancel::isFinishing);
        assertTrue(details.isFinishing());
        assertEquals(expected, details(id).getAppointedTime());
        assertEquals(2, details(id).getStatus());
    }

    // J24: rating a finished order; no text or a missing star is refused; the rating shows in the details afterwards;
    // the service's comments list an anonymous rating as 匿名 and another with the user's name.
    @Test
    @Config(qualifiers = "h760dp")
    public void rateFinishedOrderAndSeeRating() {
        user("13900000027");
        // other is older and id newer, so id is row 0 and other row 1; both end at status 8.
        long other = order(CHECK_UP, "");
        server.markPaid(other);
        server.setOrderStatus(other, 8, "服务完成");
        long id = order(CHECK_UP, "空调不制冷");
        server.markPaid(id);
        server.setOrderStatus(id, 8, "服务完成");
        RecyclerView all = ordersTab(2);
        row(all, 0).findViewById(R.id.incident_two_tv).performClick();
        OrderEvaluateActivity rate = follow(main, OrderEvaluateActivity.class);
        assertEquals("上门检测:空调维修", text(rate, R.id.category_tv));

        // Checks run in this order: text first, then speed, then profession once speed, appearance
        // and attitude are set.
        click(rate.findViewById(R.id.submit_tv));
        assertEquals("请填写您的评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.remark_et)).setText(" 师傅很专业 ");
        click(rate.findViewById(R.id.submit_tv));
        assertEquals("请评价小哥的接单速度", ShadowToast.getTextOfLatestToast());
        ((BaseRatingBar) rate.findViewById(R.id.speed_brb)).setRating(5);
        ((BaseRatingBar) rate.findViewById(R.id.appearance_brb)).setRating(4);
        ((BaseRatingBar) rate.findViewById(R.id.attitude_brb)).setRating(5);
        click(rate.findViewById(R.id.submit_tv));
        assertEquals("请评价小哥的专业程度", ShadowToast.getTextOfLatestToast());
        ((BaseRatingBar) rate.findViewById(R.id.profession_brb)).setRating(3.5f);
        // Anonymity starts ticked, so this first rating is anonymous.
        assertTrue(((CheckBox) rate.findViewById(R.id.anonymity_cb)).isChecked());
        click(rate.findViewById(R.id.submit_tv));
        waitFor("rated", rate::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Rating moves the order to status 9; speed comes back as 5 and the profession rating of
        // 3.5 comes back as 3.
        assertEquals(9, details(id).getStatus());
        OrderCommentDetailsBean comment = RxModel.getInstance().orderCommentDetail(token, id).toBlocking().first().getData();
        assertEquals(5, comment.getSpeed());
        assertEquals(3, comment.getProfession());

        // After rating the list reloads; row 0 still reads 已完成 but its action bar is hidden.
        waitFor("list reloaded", () -> "已完成".equals(((TextView) row(all, 0).findViewById(R.id.status_name_tv)).getText().toString())
                && row(all, 0).findViewById(R.id.bottom_rl).getVisibility() == View.GONE);
        row(all, 0).performClick();
        OrderPayDetailsNewActivity details = follow(main, OrderPayDetailsNewActivity.class);
        // The details show the text without the spaces typed around it.
        waitFor("rating shown", () -> "师傅很专业".equals(text(details, R.id.evaluate_content_tv)));
        assertEquals("好评", text(details, R.id.evaluate_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.evaluate_ll).getVisibility());

        // Unticking anonymity for row 1 makes this rating carry the user's name; being newer, it
        // is comment row 0 and the earlier one row 1.
        row(all, 1).findViewById(R.id.incident_two_tv).performClick();
        OrderEvaluateActivity named = follow(main, OrderEvaluateActivity.class);
        click(named.findViewById(R.id.anonymity_cb));
        ((EditText) named.findViewById(R.id.remark_et)).setText("准时上门");
        for (int bar : new int[]{R.id.speed_brb, R.id.appearance_brb, R.id.attitude_brb, R.id.profession_brb})
            ((BaseRatingBar) named.findViewById(bar)).setRating(5);
        click(named.findViewById(R.id.submit_tv));
        waitFor("rated with the name", named::isFinishing);
        // AIRCON_REPAIR is the product of CHECK_UP, so both ratings appear on its comments page,
        // item 1 of its pager.
        MaintainDetailsActivity service = start(MaintainDetailsActivity.class, new Intent().putExtra("id", AIRCON_REPAIR));
        ViewPager tabs = service.findViewById(R.id.tabViewPager);
        waitFor("tabs", () -> tabs.getAdapter() != null);
        tabs.setCurrentItem(1);
        RecyclerView comments = service.findViewById(R.id.comment_rv);
        waitFor("comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 2);
        assertEquals("用户0027", rowText(comments, 0, R.id.user_name_tv));
        assertEquals("准时上门", rowText(comments, 0, R.id.content_tv));
        assertEquals("匿名", rowText(comments, 1, R.id.user_name_tv));
    }

    // J25: an order's records newest first in OrderTrackingActivity (from OrderMessageActivity), oldest first in the details' dialog.
    @Test
    public void followOrderRecords() {
        user("13900000028");
        long id = order(CABINET_CLEAN, "");
        server.markPaid(id);
        // Submitting, paying and acceptance leave three records on the order.
        server.setOrderStatus(id, 3, "师傅已接单");

        OrderPayDetailsNewActivity details = openDetails(1, 0);
        TextView inService = details.findViewById(R.id.track_tv3);
        // The current step is drawn at 16sp, so the 服务中 step reaching that size marks the
        // progress.
        float current = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, details.getResources().getDisplayMetrics());
        waitFor("progress at 服务中", () -> inService.getTextSize() == current);
        click(details.findViewById(R.id.follow_ll));
        // The dialog lists records oldest first, and row 2, the newest, carries the marker icon.
        OrderTrackingDialog dialog = dialog(OrderTrackingDialog.class);
        RecyclerView steps = dialog.findViewById(R.id.order_follow_rv);
        assertEquals("订单已提交，等待支付", rowText(steps, 0, R.id.name_tv));
        assertEquals("师傅已接单", rowText(steps, 2, R.id.name_tv));
        assertEquals(View.VISIBLE, row(steps, 2).findViewById(R.id.track_iv).getVisibility());

        // OrderMessageActivity opened on this order at status 3; its tracking link opens
        // OrderTrackingActivity, which lists the same three records newest first.
        Intent intent = new Intent().putExtra("bean", details(id)).putExtra("orderStatus", 3);
        OrderMessageActivity message = start(OrderMessageActivity.class, intent);
        assertEquals("服务中", text(message, R.id.status_name_tv));
        assertEquals("师傅已接单", text(message, R.id.follow_status_tv));
        waitFor("worker", () -> "刘师傅".equals(text(message, R.id.xg_name_tv)));
        click(message.findViewById(R.id.follow_ll));
        OrderTrackingActivity tracking = follow(message, OrderTrackingActivity.class);
        RecyclerView records = tracking.findViewById(R.id.track_rv);
        waitFor("records", () -> records.getAdapter().getItemCount() == 3);
        assertEquals("师傅已接单", rowText(records, 0, R.id.name_tv));
        assertEquals("订单已支付，等待师傅接单", rowText(records, 1, R.id.name_tv));
        assertEquals("订单已提交，等待支付", rowText(records, 2, R.id.name_tv));
    }

    // J26: filing a complaint about a finished order and seeing it listed; an empty complaint is refused.
    @Test
    public void fileComplaintAndSeeItListed() {
        user("13900000029");
        // The CHECK_UP order stays unpaid, so only the finished CABINET_CLEAN order can be
        // complained about and the first page lists just it, under the server's order number.
        order(CHECK_UP, "");
        long id = order(CABINET_CLEAN, "");
        server.markPaid(id);
        server.setOrderStatus(id, 8, "服务完成");

        follow(launch(false), MainActivity.class);
        OrderComplaintsActivity complaints = start(OrderComplaintsActivity.class, new Intent());
        RecyclerView can = fragment(complaints, OrderComplaintsCanFragment.class).getView().findViewById(R.id.complaints_rv);
        waitFor("complainable orders", () -> can.getAdapter() != null && can.getAdapter().getItemCount() == 1);
        assertEquals(details(id).getOrderNo(), rowText(can, 0, R.id.order_no_tv));
        row(can, 0).findViewById(R.id.state_tv).performClick();
        OrderComplaintsPutActivity put = follow(complaints, OrderComplaintsPutActivity.class);
        assertEquals("已完成", text(put, R.id.status_name_tv));
        // An empty complaint is refused with a toast; a filled one finishes the screen.
        click(put.findViewById(R.id.submit_tv));
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) put.findViewById(R.id.remark_et)).setText("师傅迟到一小时");
        click(put.findViewById(R.id.submit_tv));
        waitFor("filed", put::isFinishing);

        ((ViewPager) complaints.findViewById(R.id.tabViewPager)).setCurrentItem(1);
        // Letting the pager settle on its second page shows the filed complaint as 待处理.
        settle();
        RecyclerView already = fragment(complaints, OrderComplaintsAlreadyFragment.class).getView().findViewById(R.id.complaints_rv);
        waitFor("complained orders", () -> already.getAdapter().getItemCount() == 1);
        assertEquals("待处理", rowText(already, 0, R.id.state_tv));
        // The server lists one complaint of type 2 and none of type 1.
        assertEquals(1, RxModel.getInstance().ordersComplaints(token, 2).toBlocking().first().getData().size());
        assertEquals(0, RxModel.getInstance().ordersComplaints(token, 1).toBlocking().first().getData().size());
    }

    // --- helpers ---

    /** Signs a new user in (the only stored login) with one default address in 海淀区. */
    private void user(String phone) {
        // Clearing stored logins leaves the new sign-in as the only one.
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        token = signIn(phone).getToken();
        RxModel.getInstance().addNewAddress(token, "张三", phone, "北京市海淀区", "中关村大街1号", 2,
                116.31, 39.98, "010", "110108", 1).toBlocking().first();
        // The address just added is the user's only one, so the first entry holds its id.
        addressId = RxModel.getInstance().userAddresses(token).toBlocking().first().getData().get(0).getId();
    }

    /** Places an order for tomorrow as the purchase screens do; returns its id. */
    private long order(long skuId, String problem) {
        return order(skuId, problem, null);
    }

    private long order(long skuId, String problem, String imageUrl) {
        // The appointment is now plus 86400000 ms, that is 24 hours later.
        RequestUserOrderVo vo = new RequestUserOrderVo(skuId, 1, addressId,
                System.currentTimeMillis() + 86400000L, 0, 2, problem);
        vo.setImageUrl1(imageUrl);
        RxModel.getInstance().order(token, vo).toBlocking().first();
        // Reads the first entry of a myOrders listing, relying on the newest order, the one just
        // placed, coming first.
        return RxModel.getInstance().myOrders(token, 11, 10, 1).toBlocking().first().getData().get(0).getId();
    }

    /** From the app's start: the orders tab's list of all orders, once it holds this many. */
    private RecyclerView ordersTab(int count) {
        // Each call launches from the start again, so the list reflects the server's current
        // state.
        main = follow(launch(false), MainActivity.class);
        // Tab index 1 is the orders tab; settling lets its pager add the child fragments that
        // list() searches.
        main.onTabSelected(1);
        settle();
        RecyclerView all = list(fragment(main, MyOrderNewFragment.class).getChildFragmentManager(), 11);
        waitFor(count + " orders listed", () -> all.getAdapter().getItemCount() == count);
        return all;
    }

    /** The details of the order in this row of the orders tab (0 the newest). */
    private OrderPayDetailsNewActivity openDetails(int count, int position) {
        row(ordersTab(count), position).performClick();
        OrderPayDetailsNewActivity details = follow(main, OrderPayDetailsNewActivity.class);
        // Waits for the order number to be filled in, which shows the details have loaded.
        waitFor("details", () -> !text(details, R.id.order_no_tv).isEmpty());
        return details;
    }

    private OrderCancelNewActivity openCancel(OrderPayDetailsNewActivity details) {
        // The first action must read 取消订单, so an order whose details offer no cancel fails here.
        assertEquals("取消订单", text(details, R.id.event_tv1));
        click(details.findViewById(R.id.event_tv1));
        return follow(details, OrderCancelNewActivity.class);
    }

    private OrderDetailsBean details(long orderId) {
        // Reads the order's stored state straight from the server, independent of any screen.
        return RxModel.getInstance().myOrderDetailsID(token, orderId).toBlocking().first().getData();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first matching fragment in the activity's manager, and fails the test if
        // none is added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The list page of the given order type inside an orders pager. */
    private static RecyclerView list(FragmentManager pager, int orderType) {
        // Matches on each page's orderType field and takes that page's list.
        for (Fragment f : pager.getFragments())
            if (f instanceof OrderAllNewFragment && ((OrderAllNewFragment) f).orderType == orderType)
                return f.getView().findViewById(R.id.invoice_rv);
        throw new AssertionError("no page " + orderType);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling then settling lays the row out so its holder exists; a row still unbound fails
        // with its position.
        rv.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static void assertRow(View row, String status, String action) {
        assertEquals(status, ((TextView) row.findViewById(R.id.status_name_tv)).getText().toString());
        TextView button = row.findViewById(R.id.incident_two_tv);
        assertEquals(action, button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /** The next activity {@code from} asked for, not started. */
    private static Intent next(Activity from, Class<?> expected) {
        // Peeking waits without taking the intent; getNextStartedActivity then removes it, so a
        // later next() on the same activity sees the following one.
        waitFor(expected.getSimpleName() + " asked for", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks and lets ButterKnife's click debounce reset, as a user's next tap would find it. */
    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view that ignores taps
        // fails here.
        assertTrue(view.performClick());
        settle();
    }

    /** The latest shown dialog of this class, once it shows. */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> latest(cls) != null);
        return latest(cls);
    }

    private static <T extends Dialog> T latest(Class<T> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards and skips dismissed ones, so an older
        // dialog of the same class is not returned; null when none of that class is showing.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) return cls.cast(shown.get(i));
        return null;
    }

    /** Drags the refresh layout up (direction -1, load more) or down (1, refresh) and lets its 2 s delay pass. */
    private static void pull(View layout, int direction) {
        settle();
        // Up drags from y 400 through 350 to 50, 350 px toward the top; down from 50 through 100
        // to 600, 550 px toward the bottom; both at x 100.
        float[] ys = direction < 0 ? new float[]{400, 350, 50} : new float[]{50, 100, 600};
        // The four events share one down time and are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, ys[2], 0));
        // 2100 ms covers the 2 s delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Lets the main looper run its frames and short delays. */
    private static void settle() {
        // Advances the main looper by 100 ms; helpers call it after each click, scroll and drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
