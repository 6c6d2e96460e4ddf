/*
 * Robolectric tests for booking and paying: confirming a purchase from home, quick orders, both
 * cart screens, buying from the cart, choosing a coupon in order details, and the pay screen with
 * and without WeChat. Each test calls user first, which stores a single login and sets token, the
 * field every server helper reads. Addresses, cart lines and priced orders are then made with
 * blocking RxModel calls and server hooks before the UI is launched through main or start. Views
 * are driven by tap, which idles the main looper after each click, while row and buyRow force a
 * layout so list rows exist. The location is fixed to 海淀区 for the whole class through system
 * properties.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.galtalor.bean.request.AddShopBean;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.dialog.AfterEightPointsDialog;
import com.galtalor.ui.dialog.MaintainDetailsDialog;
import com.galtalor.ui.tab1.activity.ConfirmPurchaseActivity;
import com.galtalor.ui.tab1.activity.FAQActivity;
import com.galtalor.ui.tab1.activity.FastConfirmPurchaseActivity;
import com.galtalor.ui.tab1.activity.FastGoodsCategoryActivity;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.ui.tab1.activity.QuickOrderActivity;
import com.galtalor.ui.tab2.MyOrderNewFragment;
import com.galtalor.ui.tab3.activity.DiscountCouponSelectActivity;
import com.galtalor.ui.tab3.activity.MyAddressActivity;
import com.galtalor.ui.tab3.activity.OrderEvaluateActivity;
import com.galtalor.ui.tab3.activity.OrderPayDetailsNewActivity;
import com.galtalor.ui.tab3.activity.PayWayActivity;
import com.galtalor.ui.tab3.activity.ShoppingBuyActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.galtalor.ui.tab3.activity.ShoppingCouponSelectActivity;
import com.galtalor.ui.tab3.fragment.OrderAllNewFragment;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.CustomProgress;
import com.galtalor.widget.NumberPickerView;
import com.galtalor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J16–J20 and J34: confirm a purchase, quick order, cart, buy from the cart, pay, choose a coupon. */
public class PurchaseJobsTest extends AppTestBase {
    /**
     * Token of the user signed in by user; null until then, so every server helper must run after
     * user.
     */
    private String token;

    /** The device stands in 海淀区, the app's default area, so home, quick order and cart agree on it. */
    @BeforeClass
    public static void locateInHaidian() {
        System.setProperty("amap.location.adcode", "110108");
        System.setProperty("amap.location.district", "海淀区");
    }

    /** The permissions a user grants when asked; location follows the device, as on a fresh start. */
    @Before
    public void grantPermissions() {
        // IS_LOCATION_ENABLED is a static, so it keeps its value between tests in the JVM; it is
        // set back to true before each one.
        AppConstants.IS_LOCATION_ENABLED = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @AfterClass
    public static void forgetLocation() {
        // Clearing the properties keeps the fixed location from reaching other test classes run in
        // the same JVM.
        System.clearProperty("amap.location.adcode");
        System.clearProperty("amap.location.district");
    }

    /** J16: activity price, address from MyAddressActivity, time, coupon and photo; then the order and payment. */
    @Test
    public void confirmPurchaseRefusesMissingAddressAndTimeThenPlacesTheOrder() throws Exception {
        // Each test signs in with its own phone, so orders, carts and coupons of other tests are
        // not in its lists.
        user("13800000161");
        // The address is not the default, so the screen starts with none and submit must refuse
        // until one is chosen.
        address("海淀区", "110108", false);
        // The coupon is taken before launch so the confirm screen offers it.
        RxModel.getInstance().couponReceive1(token, "CLEAN20").toBlocking().first();
        ConfirmPurchaseActivity confirm = confirmPurchase(main());
        // 64.0 is the activity price against the 80.0 shown without the discount (80 × 0.8 = 64).
        waitFor("activity price", () -> "￥64.0".equals(text(confirm, R.id.price_tv)));
        assertEquals("维修费", text(confirm, R.id.prepayment_name_tv));
        assertEquals("￥80.0", text(confirm, R.id.discounts_no_price_tv));
        assertEquals("￥64.0", text(confirm, R.id.discounts_price_tv));
        waitFor("coupons offered", () -> "选择优惠券".equals(text(confirm, R.id.discount_tv)));

        // Submit checks the address before the time: with neither set, the toast names the
        // address.
        click(confirm, R.id.submit_tv);
        assertEquals("请选择维修地址", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.address_ll);
        MyAddressActivity addresses = follow(confirm, MyAddressActivity.class);
        // Tapping a row in MyAddressActivity opened from here picks that address and returns to
        // the confirm screen.
        tap(row(addresses.findViewById(R.id.address_rv), 0));
        waitFor("address taken", () -> text(confirm, R.id.address_tv).endsWith("中关村大街1号"));

        click(confirm, R.id.submit_tv);
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        pickTomorrow(confirm, R.id.time_ll);
        // The shown time is parsed with the same pattern and compared with the order's
        // appointedTime in milliseconds, so the stored time must be exactly that minute.
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(text(confirm, R.id.time_tv)).getTime();

        click(confirm, R.id.discount_ll);
        ShoppingCouponSelectActivity coupons = follow(confirm, ShoppingCouponSelectActivity.class);
        tap(row(coupons.findViewById(R.id.discount_coupon_rv), 0));
        // The coupon of 20 takes the price from 64.0 to 44.0, and 44.0 is what PayWayActivity asks
        // for.
        assertEquals("-20.0", text(confirm, R.id.discount_tv));
        assertEquals("￥44.0", text(confirm, R.id.price_tv));

        addPhoto(confirm, confirm.findViewById(R.id.image_rv));
        click(confirm, R.id.submit_tv);
        PayWayActivity pay = follow(confirm, PayWayActivity.class);
        assertEquals("44.0", text(pay, R.id.money_tv));
        assertEquals("挂机清洗", text(pay, R.id.repair_name_tv));
        // orders().get(0) is the order just placed; its status, time, coupon and single photo are
        // checked on the server.
        OrderDetailsBean order = details(orders().get(0).getId());
        assertEquals(1, order.getStatus());
        assertEquals(picked, order.getAppointedTime());
        assertEquals(20, order.getCouponMoney(), 0);
        assertEquals(1, order.getOrderImage().size());
    }

    /** J15-J16: 其它 after an item with an activity is booked without that activity, at its prepayment. */
    @Test
    public void otherTagIsBookedWithoutTheActivityOfTheItemBefore() {
        user("13800000163");
        ConfirmPurchaseActivity confirm = confirmPurchase(main(), true);
        // With other set, the intent carries no SkuActivityInfoBean, so 其它 is priced at its 30.0
        // prepayment and not at the activity price of the item tapped before.
        assertNull(confirm.getIntent().getSerializableExtra("SkuActivityInfoBean"));
        waitFor("prepayment", () -> "￥30.0".equals(text(confirm, R.id.price_tv)));
        assertEquals("预付费", text(confirm, R.id.prepayment_name_tv));
    }

    /** J16: an address outside the item's area is offered a switch; skuInfo then books the item of that area. */
    @Test
    public void confirmPurchaseSwitchesTheItemToTheAddressArea() {
        user("13800000162");
        // The only address is a default in 朝阳区 while the device is located in 海淀区, which is what
        // makes submit offer the area switch.
        address("朝阳区", "110105", true);
        ConfirmPurchaseActivity confirm = confirmPurchase(main());
        waitFor("default address", () -> text(confirm, R.id.address_tv).startsWith("北京市北京市朝阳区"));
        // This user has no coupon, so none changes the price checked later.
        waitFor("no coupons", () -> "暂无优惠券".equals(text(confirm, R.id.discount_tv)));
        pickTomorrow(confirm, R.id.time_ll);
        click(confirm, R.id.submit_tv);
        Dialog mismatch = ShadowDialog.getLatestDialog();
        assertTrue(shows(mismatch, "您选择的地址与当前区域不符，是否按照地址切换所在区域？"));
        tap(mismatch.findViewById(R.id.affirm_tv));
        // 朝阳区's item is priced as 海淀区's, so the wait is also for the requests' loading dialogs to close
        waitFor("item of 朝阳区 priced", () -> showing(CustomProgress.class) == null && "￥64.0".equals(text(confirm, R.id.price_tv))
                && confirm.findViewById(R.id.price_change_tv).getVisibility() == View.GONE);
        click(confirm, R.id.submit_tv);
        PayWayActivity pay = follow(confirm, PayWayActivity.class);
        assertEquals("64.0", text(pay, R.id.money_tv));
        // The order is stored with the address's area code 110105, not the device's 110108.
        assertEquals("110105", details(orders().get(0).getId()).getCityArea());
    }

    /** J17: FAQ → 快速下单 → a category; the address must be in the located area. */
    @Test
    public void quickOrderChecksTheCityThenPlacesTheOrder() {
        user("13800000171");
        address("海淀区", "110108", false);
        // The 朝阳区 address is the default, so the screen starts outside the located area, and row 0
        // picked later is the 海淀区 one.
        address("朝阳区", "110105", true);
        MainActivity main = main();
        click(main, R.id.search_ll);
        FAQActivity faq = follow(main, FAQActivity.class);
        click(faq, R.id.order_tv);
        FastGoodsCategoryActivity categories = follow(faq, FastGoodsCategoryActivity.class);
        tap(row(categories.findViewById(R.id.right_rv), 0));
        FastConfirmPurchaseActivity confirm = follow(categories, FastConfirmPurchaseActivity.class);
        assertEquals("空调", text(confirm, R.id.category_tv));
        assertEquals("￥30", text(confirm, R.id.price_tv));
        waitFor("default address", () -> text(confirm, R.id.address_tv).startsWith("北京市北京市朝阳区"));
        pickTomorrow(confirm, R.id.time_ll);
        click(confirm, R.id.submit_tv);
        // Unlike ConfirmPurchaseActivity, this screen only toasts on a city mismatch and stays
        // put.
        assertEquals("您选择的地址与当前城市不符，是否切换至地址所在城市", ShadowToast.getTextOfLatestToast());

        click(confirm, R.id.address_ll);
        MyAddressActivity addresses = follow(confirm, MyAddressActivity.class);
        tap(row(addresses.findViewById(R.id.address_rv), 0));
        assertTrue(text(confirm, R.id.address_tv).startsWith("北京市北京市海淀区"));
        // Choosing another address clears the time, so it must be picked again before submit.
        assertEquals("", text(confirm, R.id.time_tv));
        pickTomorrow(confirm, R.id.time_ll);
        click(confirm, R.id.submit_tv);
        PayWayActivity pay = follow(confirm, PayWayActivity.class);
        // The quick order pays the 30 shown as ￥30 on the confirm screen.
        assertEquals("30.0", text(pay, R.id.money_tv));
        assertEquals("空调", text(pay, R.id.repair_name_tv));
        assertEquals("空调", orders().get(0).getSkuItemName());
    }

    /** J17: QuickOrderActivity, joined by the manifest only: the description counter and the photo picker. */
    @Test
    public void quickOrderScreenCountsTheDescriptionAndTakesPhotos() throws Exception {
        // launch(false) runs the app's start first; QuickOrderActivity is then started directly.
        launch(false);
        QuickOrderActivity quick = start(QuickOrderActivity.class);
        EditText content = quick.findViewById(R.id.content_et_);
        content.setText("空调不制冷");
        // The counter is the text length over 200: 5 characters give 5/200.
        assertEquals("5/200", text(quick, R.id.number_tv));
        // 201 copies of one character go one past the limit; the counter shows 201/200 in
        // colorAccent rather than cutting the text.
        content.setText(new String(new char[201]).replace('\0', '修'));
        assertEquals("201/200", text(quick, R.id.number_tv));
        assertEquals(ContextCompat.getColor(quick, R.color.colorAccent), ((TextView) quick.findViewById(R.id.number_tv)).getCurrentTextColor());
        RecyclerView grid = quick.findViewById(R.id.image_rv);
        // After one photo the grid holds the photo and the add tile, so the add tile is row 1.
        addPhoto(quick, grid);

        // Two more fill the grid of three, which then has no add tile; deleting one brings it back.
        tap(row(grid, 1).findViewById(R.id.image));
        Intent pick = shadowOf(quick).getNextStartedActivityForResult().intent;
        Uri photo = Uri.fromFile(new File(quick.getCacheDir(), "photo.png"));
        // The result carries two URIs in ClipData, a multiple pick; with the first photo that
        // makes three.
        ClipData two = ClipData.newRawUri(null, photo);
        two.addItem(new ClipData.Item(photo));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(quick).receiveResult(pick, Activity.RESULT_OK, picked);
        // Row 2 has a visible delete button, so it is a photo and not the add tile.
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.ll_del).getVisibility());
        // told starts at the current count of 3 and follows every removal and insertion the
        // adapter reports; deleting a photo and bringing back the add tile must leave it at 3 (3 −
        // 1 + 1).
        int[] told = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
        });
        tap(row(grid, 0).findViewById(R.id.ll_del));
        assertEquals("the list is told of every row it gains or loses", 3, told[0]);
        // Row 2 is now the add tile, whose delete button is invisible.
        assertEquals(View.INVISIBLE, row(grid, 2).findViewById(R.id.ll_del).getVisibility());
    }

    /** J18: the cart from home; counts edited by the steppers and ShoppingEditDialog, a line deleted. */
    @Test
    public void cartEditsCountsDeletesAndTotalsTheSelection() {
        user("13800000181");
        // The image pipeline the Application set up is captured before any screen opens, for the
        // identity check at the end.
        ImagePipelineFactory images = Fresco.getImagePipelineFactory();
        cart(7001, "110108");
        cart(7006, "110108");
        // Two lines are in the located 110108 and one in 110105; that third line's checkbox is
        // disabled, so it cannot be selected.
        cart(7002, "110105");
        MainActivity main = main();
        click(main, R.id.shop_rl);
        ShoppingCartNewActivity cart = follow(main, ShoppingCartNewActivity.class);
        RecyclerView list = cart.findViewById(R.id.shopp_rv);
        assertFalse(row(list, 2).findViewById(R.id.select_cb).isEnabled());
        // With nothing selected, checkout refuses.
        click(cart, R.id.accounts_tv);
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
        // Lowering a count of 1 is refused with a toast and the count stays 1.
        tap(row(list, 0).findViewById(R.id.subtract_tv));
        assertEquals("数量至少为1", ShadowToast.getTextOfLatestToast());

        tap(row(list, 0).findViewById(R.id.select_cb));
        assertEquals("64.00", text(cart, R.id.total_tv));
        assertEquals("去报修（1）", text(cart, R.id.accounts_tv));
        tap(row(list, 0).findViewById(R.id.plus_tv));
        waitFor("count 2 saved", () -> "128.00".equals(text(cart, R.id.total_tv)));

        tap(row(list, 1).findViewById(R.id.serve_number_tv));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.serve_number_tv)).setText("3");
        tap(edit.findViewById(R.id.affirm_tv));
        waitFor("count 3 shown", () -> "3".equals(((TextView) row(list, 1).findViewById(R.id.serve_number_tv)).getText().toString()));
        tap(row(list, 1).findViewById(R.id.select_cb));
        assertEquals("278.00", text(cart, R.id.total_tv));

        // right_view is the line's delete action; confirming the dialog removes the 110105 line on
        // the server.
        tap(row(list, 2).findViewById(R.id.right_view));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_tv));
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two 110108 lines remain, with the counts 2 and 3 set above saved.
        List<ShoppingCartsBean> saved = carts();
        assertEquals(2, saved.size());
        assertEquals(2, saved.get(0).getCount());
        assertEquals(3, saved.get(1).getCount());

        click(cart, R.id.accounts_tv);
        ShoppingBuyActivity buy = follow(cart, ShoppingBuyActivity.class);
        // ShoppingBuyActivity lists only the two selected lines.
        assertEquals(2, ((ListView) buy.findViewById(R.id.shopp_rv)).getAdapter().getCount());
        // The screens on the way keep the image pipeline that the Application set up.
        assertSame(images, Fresco.getImagePipelineFactory());
    }

    /** J18: the older cart screen, joined by the manifest only: select all, total, on to buying. */
    @Test
    public void olderCartSelectsAllAndBuys() {
        user("13800000182");
        cart(7001, "110108");
        cart(7006, "110108");
        launch(false);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        // Waiting for row 1 makes sure both lines are loaded before select all, which would
        // otherwise act on a shorter list.
        row(cart.findViewById(R.id.shopp_rv), 1);
        click(cart, R.id.accounts_tv);
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.select_all_cb);
        // Select all totals both lines, 64 + 50 = 114.00, and the checkout label counts 2.
        assertEquals("114.00", text(cart, R.id.total_tv));
        assertEquals("去报修（2）", text(cart, R.id.accounts_tv));
        click(cart, R.id.accounts_tv);
        follow(cart, ShoppingBuyActivity.class);
    }

    /** J19: each cart line gets its time, coupon, description and photo; batchOrder places them together. */
    @Test
    public void buyFromTheCartPlacesOneOrderPerItem() throws Exception {
        user("13800000191");
        // A default 海淀区 address lets the buy screen start with an address, so the first refusal is
        // about time.
        address("海淀区", "110108", true);
        RxModel.getInstance().couponReceive1(token, "CLEAN20").toBlocking().first();
        cart(7001, "110108");
        cart(7006, "110108");
        MainActivity main = main();
        click(main, R.id.shop_rl);
        ShoppingCartNewActivity cart = follow(main, ShoppingCartNewActivity.class);
        // Both cart lines must be loaded before select all.
        row(cart.findViewById(R.id.shopp_rv), 1);
        click(cart, R.id.select_all_cb);
        click(cart, R.id.accounts_tv);
        ShoppingBuyActivity buy = follow(cart, ShoppingBuyActivity.class);
        waitFor("default address", () -> text(buy, R.id.address_tv).startsWith("北京市北京市海淀区"));

        click(buy, R.id.submit_tv);
        // Submit checks each line's time in order and names the first line that lacks one.
        assertEquals("订单1没有选择上门时间", ShadowToast.getTextOfLatestToast());
        ListView rows = buy.findViewById(R.id.shopp_rv);
        pickTomorrow(buyRow(rows, 0).findViewById(R.id.door_time_ll));
        pickTomorrow(buyRow(rows, 1).findViewById(R.id.door_time_ll));
        tap(buyRow(rows, 0).findViewById(R.id.discount_ll));
        ShoppingCouponSelectActivity coupons = follow(buy, ShoppingCouponSelectActivity.class);
        tap(row(coupons.findViewById(R.id.discount_coupon_rv), 0));
        assertEquals("-20.0", ((TextView) buyRow(rows, 0).findViewById(R.id.discount_tv)).getText().toString());
        ((EditText) buyRow(rows, 1).findViewById(R.id.description_et)).setText("门口有狗");
        RecyclerView grid = buyRow(rows, 1).findViewById(R.id.image_rv);
        addPhoto(buy, grid);
        // A row's view handed on to the other item shows none of this row's texts, and gets them back.
        View second = buyRow(rows, 1);
        // The second row's view is rebound to item 0 and back to item 1; the description must
        // follow the item and not the view, so the text has to be kept with the data.
        rows.getAdapter().getView(0, second, rows);
        assertEquals("", ((EditText) second.findViewById(R.id.description_et)).getText().toString());
        rows.getAdapter().getView(1, second, rows);
        assertEquals("门口有狗", ((EditText) second.findViewById(R.id.description_et)).getText().toString());

        click(buy, R.id.submit_tv);
        PayWayActivity pay = follow(buy, PayWayActivity.class);
        // The single payment covers both lines: (64 − 20) + 50 = 94.0.
        assertEquals("94.0", text(pay, R.id.money_tv));
        assertEquals("服务订单", text(pay, R.id.repair_name_tv));
        List<MyOrderBean> placed = orders();
        assertEquals(2, placed.size());
        OrderDetailsBean visit = details(placed.get(0).getId());
        assertEquals("门口有狗", visit.getRemarks());
        assertEquals(1, visit.getOrderImage().size());
        assertEquals(20, details(placed.get(1).getId()).getCouponMoney(), 0);
        // Placing the orders empties the cart on the server, and the cart screen then shows it
        // empty.
        assertTrue(carts().isEmpty());
        waitFor("cart emptied", () -> shows(cart, "购物车空空如也，"));
    }

    /** J34: a priced order's 合计 with and without an activity; the coupons the order details found for an unpaid bill; the chosen one pays. */
    @Test
    public void couponForAnUnpaidOrderIsChosenInTheDetails() {
        user("13800000341");
        address("海淀区", "110108", true);
        RxModel.getInstance().couponReceive1(token, "CLEAN20").toBlocking().first();
        // Two orders priced at 130 are made, 7001 first and then 7006, so in the 全部 list row 0 is
        // the 7006 order and row 1 the 7001 one.
        long cleaning = pricedOrder(7001);
        pricedOrder(7006);
        MainActivity main = main();
        OrderPayDetailsNewActivity visit = openDetails(main, 0);
        // The 7006 order, 空调维修, gets no coupon and no activity, so its price is the full 130.0.
        waitFor("no coupon fits 空调维修", () -> "暂无可用优惠券".equals(text(visit, R.id.discount_coupon_tv)));
        assertEquals("130.0", text(visit, R.id.price_tv));
        // Going back returns to MainActivity so the next order's details open from the same list.
        click(visit, R.id.back_iv);

        OrderPayDetailsNewActivity details = openDetails(main, 1);
        waitFor("coupon offered", () -> "请选择优惠券".equals(text(details, R.id.discount_coupon_tv)));
        assertEquals("限时8.0折", text(details, R.id.activity_2tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.activity_2tv).getVisibility());
        // With the 8.0折 activity the 7001 order shows 130 × 0.8 = 104.0.
        assertEquals("104.0", text(details, R.id.price_tv));
        click(details, R.id.discount_coupon_ll);
        DiscountCouponSelectActivity select = follow(details, DiscountCouponSelectActivity.class);
        tap(row(select.findViewById(R.id.discount_coupon_rv), 0));
        // Picking a coupon closes the selection screen and hands the choice back to the details.
        assertTrue(select.isFinishing());
        assertEquals("-20.0", text(details, R.id.discount_coupon_tv));
        // The chosen coupon replaces the activity price: 130 − 20 = 110.0.
        assertEquals("110.0", text(details, R.id.price_tv));
        click(details, R.id.pay_tv);
        PayWayActivity pay = follow(details, PayWayActivity.class);
        // The amount due is 46.0, 20 less than the 66.0 the same kind of order asks for without a
        // coupon in payForPricedOrder.
        assertEquals("46.0", text(pay, R.id.money_tv));
        // Opening the pay screen leaves the order's status at 7, as pricedOrder set it.
        assertEquals(7, details(cleaning).getStatus());
    }

    /** J20: without WeChat the app says so; the leave dialog warns about the 30 minutes. */
    @Test
    public void payWaySaysWeChatIsMissing() {
        PayWayActivity pay = payForPricedOrder("13800000201");
        // WeChat is checked by default, and the two choices exclude each other.
        assertTrue(((CheckBox) pay.findViewById(R.id.wechat_cb)).isChecked());
        click(pay, R.id.alipay_cb);
        assertFalse(((CheckBox) pay.findViewById(R.id.wechat_cb)).isChecked());
        click(pay, R.id.wechat_cb);
        click(pay, R.id.pay_tv);
        // No WeChat package is installed in this test, so paying only toasts.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.back_iv);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "您的订单在30分钟内未支付将被取消，请尽快完成支付。"));
        // The leave dialog keeps the pay screen open until it is answered.
        assertFalse(pay.isFinishing());
    }

    /**
     * J20 with WeChat present: the stand-in's prepay fields go to WeChat in a PayReq; WeChat's
     * answers reach WXPayEntryActivity. A success leads to rating the order, which stays unpaid
     * until the payment notice (markPaid); a failure closes the result screen.
     */
    @Test
    public void weChatPayRequestAndItsResults() throws Exception {
        // The package must be installed before paying so the SDK finds WeChat.
        installWeChat();
        PayWayActivity pay = payForPricedOrder("13800000202");
        long id = orders().get(0).getId();
        click(pay, R.id.pay_tv);
        // The request is sent asynchronously, so the wait is for the application's next started
        // activity to appear.
        waitFor("PayReq sent", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        // The PayReq is rebuilt from the intent's extras to check the fields the server's prepay
        // answer supplied.
        req.fromBundle(toWeChat.getExtras());
        assertEquals("1900000109", req.partnerId);
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);

        // errCode -1 makes WXPayEntryActivity toast and finish while PayWayActivity stays open.
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, weChatAnswer(-1));
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertFalse(pay.isFinishing());

        // errCode 0 shows the result layout and finishes PayWayActivity.
        WXPayEntryActivity result = start(WXPayEntryActivity.class, weChatAnswer(0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.findViewById(R.id.main_ll).getVisibility());
        assertTrue(pay.isFinishing());
        RecyclerView wnd = result.findViewById(R.id.wnd_rv);
        // The result screen must load its two wnd services before the rating button is used.
        waitFor("the city's wnd services", () -> wnd.getAdapter().getItemCount() == 2);
        assertEquals("马上评价", text(result, R.id.home_page_tv));
        click(result, R.id.home_page_tv);
        Intent rate = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(id, rate.getLongExtra("orderId", 0));
        // A successful WeChat answer does not change the order: it stays at 7 until
        // server.markPaid, after which it is 21.
        assertEquals(7, details(id).getStatus());
        server.markPaid(id);
        assertEquals(21, details(id).getStatus());
    }

    // ---- helpers ----

    /** Signs a new user in as the only stored login. */
    private void user(String phone) {
        // Deleting every stored LoginBean first leaves the one signIn writes as the only login;
        // its token is kept for the server helpers.
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        token = signIn(phone).getToken();
    }

    private void address(String district, String regionCode, boolean isDefault) {
        // isDefault sends 2 and otherwise 1; the street is always 中关村大街1号, which the address
        // checks in the tests match on.
        RxModel.getInstance().addNewAddress(token, "王先生", "13900000000", "北京市北京市" + district, "中关村大街1号",
                isDefault ? 2 : 1, 116.31, 39.98, "110100", regionCode, 1).toBlocking().first();
    }

    private void cart(long skuId, String cityCode) {
        // Adds one unit of the SKU, in the given city code, to the cart.
        RxModel.getInstance().addShoppingCart(token, new AddShopBean(skuId, 1, cityCode, 2)).toBlocking().first();
    }

    private List<ShoppingCartsBean> carts() {
        // The first page of up to 20 cart lines.
        return RxModel.getInstance().myShoppingCarts(token, 20, 1).toBlocking().first().getData();
    }

    private List<MyOrderBean> orders() {
        // The first page of up to 20 orders, newest first, so index 0 is the last placed.
        return RxModel.getInstance().myOrders(token, 1, 20, 1).toBlocking().first().getData();
    }

    private OrderDetailsBean details(long orderId) {
        return RxModel.getInstance().myOrderDetailsID(token, orderId).toBlocking().first().getData();
    }

    /** An order paid up front whose worker has finished and priced the job at 130 (labour 100, parts 30). */
    private long pricedOrder(long skuId) {
        // Takes the user's first address, so callers must add one before.
        long addressId = RxModel.getInstance().userAddresses(token).toBlocking().first().getData().get(0).getId();
        RxModel.getInstance().order(token, new RequestUserOrderVo(skuId, 1, addressId,
                System.currentTimeMillis() + 86400000L, 0, 2, "")).toBlocking().first();
        long id = orders().get(0).getId();
        // Marking paid, then setting status 7 and the costs, gives an order waiting for its
        // service fee: labour 100 plus parts 30 make the 130 shown.
        server.markPaid(id);
        server.setOrderStatus(id, 7, "维修完成，请支付服务费");
        server.setOrderCosts(id, 100, 30, "[{\"name\":\"滤网\",\"count\":1,\"price\":30}]", 0, "[]");
        return id;
    }

    /** From the app's start: a priced order's details, then 立即支付. */
    private PayWayActivity payForPricedOrder(String phone) {
        user(phone);
        address("海淀区", "110108", true);
        pricedOrder(7001);
        OrderPayDetailsNewActivity details = openDetails(main(), 0);
        click(details, R.id.pay_tv);
        PayWayActivity pay = follow(details, PayWayActivity.class);
        // 66.0 is due for the 7001 order when no coupon is chosen.
        assertEquals("66.0", text(pay, R.id.money_tv));
        return pay;
    }

    /** The orders tab, then the details of the order in this row of 全部 (0 the newest). */
    private OrderPayDetailsNewActivity openDetails(MainActivity main, int position) {
        main.onTabSelected(1);
        // Idling lets the orders fragment and its pages attach before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = null;
        // Searches MyOrderNewFragment's child pages for the one with orderType 11 and takes its
        // list; all stays null when no such page is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyOrderNewFragment)
                for (Fragment page : f.getChildFragmentManager().getFragments())
                    if (page instanceof OrderAllNewFragment && ((OrderAllNewFragment) page).orderType == 11)
                        all = page.getView().findViewById(R.id.invoice_rv);
        tap(row(all, position));
        OrderPayDetailsNewActivity details = follow(main, OrderPayDetailsNewActivity.class);
        // An order number on screen marks the details as loaded.
        waitFor("details", () -> !text(details, R.id.order_no_tv).isEmpty());
        return details;
    }

    /** WeChat as the host would have it: its package, signature and SDK level. */
    private static void installWeChat() throws Exception {
        // The SDK's expected signature is read from its own class by reflection, so the installed
        // package carries exactly that signature.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The metadata gives the SDK level Build.PAY_SUPPORTED_SDK_INT and the name of the pay
        // entry class.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The pay result WeChat sends back to the app's WXPayEntryActivity, through the SDK's own channel. */
    private static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // PayResp.toBundle writes the result in the SDK's own format, and MMessageActV2 sends it
        // as the SDK would.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = extras;
        args.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send only starts an activity, which Robolectric records; that intent is taken and
        // returned for start to deliver.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private MainActivity main() {
        MainActivity main = follow(launch(false), MainActivity.class);
        // The home category list showing marks the home data as loaded.
        waitFor("home categories", () -> shows(main, "家电维修"));
        return main;
    }

    /** Home's first seasonal pick (空调清洗) → details → spec dialog → 挂机清洗 → book now (after 18:00 past the notice). */
    private ConfirmPurchaseActivity confirmPurchase(MainActivity main) {
        return confirmPurchase(main, false);
    }

    /** As above; with other, the last tag (其它) is picked after 挂机清洗 and booked. */
    private ConfirmPurchaseActivity confirmPurchase(MainActivity main, boolean other) {
        // Row 0 of recommend_rv is the first seasonal pick.
        tap(row(main.findViewById(R.id.recommend_rv), 0));
        MaintainDetailsActivity details = follow(main, MaintainDetailsActivity.class);
        waitFor("details", () -> shows(details, "空调清洗"));
        click(details, R.id.repairs_tv);
        waitFor("spec dialog", () -> showing(MaintainDetailsDialog.class) != null);
        Dialog spec = showing(MaintainDetailsDialog.class);
        tap(((ViewGroup) spec.findViewById(R.id.flowlayout)).getChildAt(0));
        // The first tag's price of 64.0元/台 marks the spec dialog as loaded for 挂机清洗.
        waitFor("item price", () -> "64.0元/台".equals(((TextView) spec.findViewById(R.id.discounts_price_tv)).getText().toString()));
        if (other) {
            ViewGroup tags = spec.findViewById(R.id.flowlayout);
            // The last tag is 其它; picking it after the first is what drops the first item's
            // activity.
            tap(tags.getChildAt(tags.getChildCount() - 1));
        }
        tap(spec.findViewById(R.id.repairs_tv));
        // The notice appears only from 18:00 by the device clock, so the test checks the same
        // hour.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 18) {
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof AfterEightPointsDialog);
            assertTrue(shows(notice, "当日18:00至次日7:00，为维修高峰时间，小哥接单及回复时间略有延长，为您带来不便中请谅解。"));
            tap(notice.findViewById(R.id.affirm_tv));
        }
        return follow(details, ConfirmPurchaseActivity.class);
    }

    private static void pickTomorrow(Activity a, int timeRowId) {
        pickTomorrow(a.findViewById(timeRowId));
    }

    /** Opens the time dialog, turns the day picker to tomorrow and confirms. */
    private static void pickTomorrow(View timeRow) {
        tap(timeRow);
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPickerView) time.findViewById(R.id.day_npv)).setValue(1);
        tap(time.findViewById(R.id.confirm_tv));
    }

    /** Taps the photo grid's add cell and answers the gallery with one PNG. */
    private static void addPhoto(Activity a, RecyclerView grid) throws Exception {
        // The add cell is the last item of the grid.
        tap(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.image));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The grid holding two items, the photo and the add cell, means the photo was taken;
        // callers start from a grid with only the add cell.
        waitFor("photo shown", () -> grid.getAdapter().getItemCount() == 2);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A click, then the main looper idled: ButterKnife takes one click a frame. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of ShoppingBuyActivity's list, laid out. */
    private static View buyRow(ListView list, int pos) {
        // A fixed 1080 × 4000 measure and layout makes ListView create child views for its rows;
        // getChildAt counts only visible children, hence the offset by the first visible position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** Whether a showing dialog has a TextView with exactly this text. */
    private static boolean shows(Dialog d, String text) {
        // A null or dismissed dialog never matches.
        return d != null && d.isShowing() && holds(d.getWindow().getDecorView(), text);
    }

    private static boolean holds(View v, String text) {
        // Walks the view tree depth first and matches the whole text exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The laid-out row of a list once the adapter holds it. */
    private static View row(RecyclerView rv, int pos) {
        waitFor("row " + pos, () -> {
            // The row is looked for only once the adapter holds pos + 1 items.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= pos) return false;
            rv.scrollToPosition(pos);
            // Width is fixed at 1080 and height left unspecified, so the RecyclerView lays out the
            // rows it needs, including pos after the scroll.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
