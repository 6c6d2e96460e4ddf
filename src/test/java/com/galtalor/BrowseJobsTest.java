/*
 * Drives the browsing screens through Robolectric against the BackendStub server that AppTestBase
 * starts once for the class. Each test reaches MainActivity from the splash screen with home(),
 * then moves on by reading the Intent the current screen queued. It uses next to check that Intent
 * without starting it, or follow to start the activity it names. Local helpers act as a user
 * would: tap finds a visible TextView by its exact text and clicks its nearest clickable ancestor
 * or list row, and click and pull send clicks and finger drags. Each helper idles the main looper
 * afterwards, so queued clicks, responses and view updates are done before the next check. Sign-in
 * and cart contents are set up directly through signIn and RxModel rather than through the
 * screens.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtalor.bean.request.AddShopBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.SonicAgentWebActivity;
import com.galtalor.ui.dialog.AfterEightPointsDialog;
import com.galtalor.ui.dialog.MaintainDetailsDialog;
import com.galtalor.ui.tab1.activity.BannerWebActivity;
import com.galtalor.ui.tab1.activity.ConfirmPurchaseActivity;
import com.galtalor.ui.tab1.activity.FAQActivity;
import com.galtalor.ui.tab1.activity.FAQDetailsActivity;
import com.galtalor.ui.tab1.activity.FAQSearchResultsActivity;
import com.galtalor.ui.tab1.activity.GoodsCategoryActivity;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11–J15 and J35: home page, categories, FAQ, service details, spec choice and web pages. */
public class BrowseJobsTest extends AppTestBase {

    /** J11, signed out: banner, categories, picks and hot services from the stand-in, and where each link leads. */
    @Test
    public void homeShowsTheCatalogueAndItsLinksLead() {
        // home() passes the guide, so the test starts on MainActivity with no stored user.
        MainActivity main = home();
        // These texts only appear once the picks and hot-services responses are bound. waitFor
        // keeps idling the looper until all three are visible, for up to 10 s.
        waitFor("picks and hot services", () -> shows(main, "空调清洗") && shows(main, "空调维修") && shows(main, "师傅快速上门"));
        // The Banner's first child is the ViewPager that holds the ad pages. Its children 0 and 1
        // below are the first two laid-out pages, which lead to different kinds of screen.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("three banner ads", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // With no user signed in, the cart badge is INVISIBLE rather than GONE. The signed-in test
        // checks it turning VISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.shop_circle_text).getVisibility());

        // The first ad opens a service's details page, with the id as a long extra. next only
        // reads the queued Intent, so MainActivity stays the current screen for the following
        // clicks.
        click(pager.getChildAt(0));
        assertEquals(3002L, next(main, MaintainDetailsActivity.class).getLongExtra("id", 0));
        click(pager.getChildAt(1));
        // The second ad's link lies under the server's own origin. The expected URL is therefore
        // built from server.url(), which changes with the port picked at start-up.
        assertEquals(server.url() + "/ulb/static/guide.html", next(main, SonicAgentWebActivity.class).getStringExtra("link"));
        tap(main, "空调维修");
        assertEquals(3005L, next(main, MaintainDetailsActivity.class).getLongExtra("id", 0));
        tap(main, "家电维修");
        // The category Intent carries the clicked category's id and the whole list of 3 categories
        // as parcelables, so the next screen can show every category tab.
        Intent category = next(main, GoodsCategoryActivity.class);
        assertEquals(1L, category.getLongExtra("serviceId", 0));
        assertEquals(3, category.getParcelableArrayListExtra("beanList").size());
        click(main.findViewById(R.id.search_ll));
        next(main, FAQActivity.class);
        // When signed out, the cart button leads to LoginActivity instead of the cart.
        click(main.findViewById(R.id.shop_rl));
        next(main, LoginActivity.class);
    }

    /** J11, signed in: the cart count comes from the stand-in and a pull to refresh brings a new count; the cart opens. */
    @Test
    public void homeCartCountFollowsTheCartOnPullToRefresh() {
        // signIn stores the LoginBean in the database, and the app reads it as the signed-in user
        // when its screens start.
        LoginBean user = signIn("13800001101");
        // The cart is filled before home(), so the badge's first load already counts one entry.
        addToCart(user, 7002);
        MainActivity main = home();
        CircleTextImageView badge = main.findViewById(R.id.shop_circle_text);
        // getTextString is the badge's text. Both conditions are checked, because the badge is
        // INVISIBLE before the count arrives.
        waitFor("badge 1", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getTextString()));

        // A second sku is added behind the screen's back. The badge can only change once the page
        // loads again.
        addToCart(user, 7017);
        // Direction 1 drags down from the top edge of the refresh layout, which starts a refresh.
        pull(main.findViewById(R.id.refreshLayout), 1);
        // idleFor moves the looper clock forward 2 s, so the refresh layout's delayed steps run.
        // Plain idle() only runs tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // After two add calls, one for each sku, the reloaded badge reads 2.
        waitFor("badge 2 after refresh", () -> "2".equals(badge.getTextString()));
        click(main.findViewById(R.id.shop_rl));
        next(main, ShoppingCartNewActivity.class);
    }

    /** J12: a category's sub-categories with their service items, another category, then on to FAQ and an item. */
    @Test
    public void categoriesListTheirServicesAndLeadOn() {
        MainActivity main = home();
        tap(main, "家电维修");
        // follow waits for the queued Intent and starts GoodsCategoryActivity with it, so the
        // category id and list extras from the home page reach the new screen.
        GoodsCategoryActivity category = follow(main, GoodsCategoryActivity.class);
        // The first category's sub-category headers and their items show together once the items
        // request has answered.
        waitFor("appliance items", () -> shows(category, "空调") && shows(category, "空调清洗")
                && shows(category, "洗衣机") && shows(category, "洗衣机维修"));
        // The other category names show as tabs next to the list.
        assertTrue(shows(category, "水电维修") && shows(category, "家居清洁"));

        // Switching category must replace the list. The !shows check on an old item proves the old
        // rows were removed, not only that new ones were added.
        tap(category, "水电维修");
        waitFor("plumbing items", () -> shows(category, "水管水龙头") && shows(category, "水龙头更换")
                && shows(category, "开关插座维修") && !shows(category, "空调清洗"));
        tap(category, "水龙头更换");
        Intent details = next(category, MaintainDetailsActivity.class);
        // A service item's Intent carries both a service id and a skuBaseId.
        assertEquals(3008L, details.getLongExtra("id", 0));
        assertEquals(1004L, details.getLongExtra("skuBaseId", 0));
        // The category screen has its own search box, which leads to the FAQ screen as the home
        // page's box does.
        click(category.findViewById(R.id.search_ll));
        next(category, FAQActivity.class);
    }

    /** J13: hot questions and tags, a keyword search and a question's details; no hit shows empty, an emptied field the hot list. */
    @Test
    public void faqSearchesAndShowsDetails() {
        MainActivity main = home();
        click(main.findViewById(R.id.search_ll));
        FAQActivity faq = follow(main, FAQActivity.class);
        // The hot list shows numbered questions. The absent fourth one shows that only three are
        // listed.
        waitFor("hot questions", () -> shows(faq, "1、空调不制冷怎么办？") && shows(faq, "3、洗衣机不脱水是什么原因？"));
        assertFalse(shows(faq, "4、水龙头一直滴水怎么修？"));

        // Tapping a hot tag copies it into the search field and runs the search. The BackendStub
        // has no question for it, so the empty-list text appears.
        tap(faq, "热水器维修");
        EditText search = faq.findViewById(R.id.search_et);
        assertEquals("热水器维修", search.getText().toString());
        waitFor("no hit", () -> shows(faq, "暂无数据"));

        // setText triggers the field's text watcher, which searches as the text changes, so no
        // submit click is needed.
        search.setText("空调");
        // Results hide the empty text, list the matching questions and services, and drop the hot
        // question that does not match.
        waitFor("search results", () -> !shows(faq, "暂无数据") && shows(faq, "2、空调多久清洗一次？")
                && shows(faq, "空调维修") && !shows(faq, "3、洗衣机不脱水是什么原因？"));
        tap(faq, "2、空调多久清洗一次？");
        FAQDetailsActivity details = follow(faq, FAQDetailsActivity.class);
        waitFor("details", () -> shows(details, "建议每年使用季前清洗一次，使用频繁的每半年一次。") && shows(details, "空调清洗"));
        // On the question's details, its related service row leads to that service's details page.
        tap(details, "空调清洗");
        assertEquals(3001L, next(details, MaintainDetailsActivity.class).getLongExtra("id", 0));

        // Emptying the field brings the hot list back and hides two_ll, the block that held the
        // search results.
        search.setText("");
        waitFor("hot questions back", () -> shows(faq, "3、洗衣机不脱水是什么原因？"));
        assertEquals(View.GONE, faq.findViewById(R.id.two_ll).getVisibility());
    }

    /** J13: the results screen (joined by the manifest alone) searches the keyword it is given. */
    @Test
    public void faqSearchResultsShowQuestionsAndServices() {
        // home() runs first so the app is started as the host starts it. The results screen is
        // then opened directly, with its keyword in the "name" extra.
        home();
        FAQSearchResultsActivity results = start(FAQSearchResultsActivity.class, new Intent().putExtra("name", "水龙头"));
        waitFor("results", () -> shows(results, "1、水龙头一直滴水怎么修？") && shows(results, "水龙头更换"));
        tap(results, "水龙头更换");
        assertEquals(3008L, next(results, MaintainDetailsActivity.class).getLongExtra("id", 0));
        tap(results, "1、水龙头一直滴水怎么修？");
        // Questions are passed on by an int id, while services use a long id.
        assertEquals(4, next(results, FAQDetailsActivity.class).getIntExtra("id", 0));
    }

    /** J14: an item's price table with its activity price, its images, and its comments page by page. */
    @Test
    @Config(qualifiers = "h760dp")
    public void serviceDetailsShowItemsImagesAndComments() {
        MainActivity main = home();
        waitFor("picks", () -> shows(main, "空调清洗"));
        tap(main, "空调清洗");
        MaintainDetailsActivity details = follow(main, MaintainDetailsActivity.class);
        // The table shows the spec's activity price, 64.0, next to its normal price, 80.0, both
        // from the BackendStub.
        waitFor("price table", () -> shows(details, "挂机清洗") && shows(details, "64.0元/台") && shows(details, "80.0元/台"));
        assertEquals("空调清洗", text(details, R.id.name_tv));
        // The table lists only some of the specs. 柜机清洗 is offered in the spec dialog (see the spec
        // test) but is not in this table.
        assertFalse(shows(details, "柜机清洗"));
        RecyclerView images = details.findViewById(R.id.content_image_rv);
        // The two content images of the response each make one adapter item.
        assertEquals(2, images.getAdapter().getItemCount());

        // The comment tab's title carries the total count of comments.
        waitFor("comment count", () -> shows(details, "评论(3)"));
        tap(details, "评论(3)");
        // The two comments shown first are the newest ones.
        waitFor("newest comments", () -> shows(details, "预约时间改了两次") && shows(details, "整体还可以"));
        RecyclerView comments = details.findViewById(R.id.comment_rv);
        // The RecyclerView only makes views for rows on screen. Scrolling 2000 px down lays out
        // the oldest comment, so find can see it.
        comments.scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(details, "师傅很准时，洗得很干净"));
        // Direction -1 drags up from the bottom edge of the enclosing refresh layout, which asks
        // for the next page.
        pull(refreshLayoutOf(comments), -1);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // All 3 comments came on the first page, so loading more finds nothing and the screen says
        // so in a toast. String.valueOf turns a null toast text into "null" and so avoids a failed
        // equals call.
        waitFor("no second page", () -> "数据全部加载完毕".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed load added no rows.
        assertEquals(3, comments.getAdapter().getItemCount());
    }

    /** J15, signed in: no spec gives a toast; a spec and a count go into the cart (count on the home page rises) and on to buying. */
    @Test
    public void specChoiceAddsToTheCartAndBuysNow() {
        // The BackendStub server lives for the whole class, so each test signs in with its own
        // phone number, keeping carts and orders from other tests apart.
        LoginBean user = signIn("13800001501");
        MainActivity main = home();
        tap(main, "家电维修");
        GoodsCategoryActivity category = follow(main, GoodsCategoryActivity.class);
        waitFor("items", () -> shows(category, "空调清洗"));
        tap(category, "空调清洗");
        MaintainDetailsActivity details = follow(category, MaintainDetailsActivity.class);
        waitFor("details", () -> "空调清洗".equals(text(details, R.id.name_tv)));
        // openDialog clicks the add-to-cart button, which opens the spec sheet rather than adding
        // anything.
        MaintainDetailsDialog dialog = openDialog(details);
        // Views of the sheet are looked up in the dialog's own window, not in the activity's.
        View sheet = dialog.getWindow().getDecorView();

        // Trying to buy before a spec is picked is refused with a toast.
        click(sheet.findViewById(R.id.repairs_tv));
        assertEquals("请先选择服务项", ShadowToast.getTextOfLatestToast());
        assertTrue(find(sheet, "柜机清洗") != null && find(sheet, "其它") != null);
        // Picking a spec loads its activity price and discount into the sheet. It also writes the
        // spec's name onto the details page behind the dialog.
        tap(sheet, "挂机清洗");
        waitFor("activity price", () -> find(sheet, "64.0元/台") != null && find(sheet, "限时8.0折") != null);
        assertEquals("挂机清洗", text(details, R.id.service_item_name_tv));
        // The count starts at 1, so one click on plus shows "X2".
        click(sheet.findViewById(R.id.plus_tv));
        assertEquals("X2", ((TextView) sheet.findViewById(R.id.number_tv)).getText().toString());
        click(sheet.findViewById(R.id.add_shop_tv));
        waitFor("added", () -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A successful add closes the sheet.
        assertFalse(dialog.isShowing());
        // The cart is read back through RxModel as raw JSON. The check looks for both the sku and
        // the count of 2, without depending on any screen.
        String carts = RxModel.getInstance().myShoppingCartsToString(user.getToken(), 20, 1).toBlocking().first();
        assertTrue(carts, carts.contains("\"skuId\":7001") && carts.contains("\"count\":2"));
        CircleTextImageView badge = main.findViewById(R.id.shop_circle_text);
        // MainActivity is still alive behind the other screens, and its badge updates to 1 for the
        // one cart entry.
        waitFor("home count 1", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getTextString()));

        // sheet still points at the first dialog's views. The test therefore expects the reopened
        // sheet to be the same dialog, with the spec and the count of 2 still chosen.
        openDialog(details);
        click(sheet.findViewById(R.id.repairs_tv));
        // If an AfterEightPointsDialog is showing, its confirm button is clicked so the purchase
        // goes on. When none is showing, the loop does nothing.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AfterEightPointsDialog && d.isShowing()) click(d.findViewById(R.id.affirm_tv));
        // The chosen spec reaches ConfirmPurchaseActivity as a Serializable bean holding the
        // spec's name, the count and the parent service's name.
        SkuSuperIDBean bean = (SkuSuperIDBean) next(details, ConfirmPurchaseActivity.class).getSerializableExtra("bean");
        assertEquals("挂机清洗", bean.getName());
        assertEquals(2, bean.getCount());
        assertEquals("空调清洗", bean.getSpuName());
    }

    /** J15, signed out: adding to the cart sends to sign-in first. */
    @Test
    public void specChoiceNeedsSignInFirst() {
        MainActivity main = home();
        tap(main, "空调维修");
        MaintainDetailsActivity details = follow(main, MaintainDetailsActivity.class);
        waitFor("details", () -> "空调维修".equals(text(details, R.id.name_tv)));
        // No user was signed in, so there is no stored LoginBean for this test.
        View sheet = openDialog(details).getWindow().getDecorView();
        tap(sheet, "上门检测");
        // This spec's price line shows a labour fee instead of a per-unit price.
        waitFor("labour price", () -> find(sheet, "人工费：￥50.0元/次") != null);
        // When no user is signed in, the add button leads to LoginActivity and adds nothing.
        click(sheet.findViewById(R.id.add_shop_tv));
        next(details, LoginActivity.class);
    }

    /** J35: banner and agreement links load with their titles; back walks the history, then closes; picked files reach the page. */
    @Test
    public void webPagesLoadWalkBackAndTakeFiles() throws Exception {
        MainActivity main = home();
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        click(pager.getChildAt(1));
        SonicAgentWebActivity web = follow(main, SonicAgentWebActivity.class);
        // The WebView is found by its type in the window, not by an id.
        WebView view = webViewOf(web.getWindow().getDecorView());
        String guide = server.url() + "/ulb/static/guide.html";
        // The activity loads exactly the link it was given by the banner.
        assertEquals(guide, shadowOf(view).getLastLoadedUrl());
        // Until the page reports a title, the default title is shown.
        assertEquals("详情", text(web, R.id.title_tv));
        // onReceivedTitle is called on the registered chrome client as a loaded page would call
        // it, and the title bar follows.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "服务指南");
        assertEquals("服务指南", text(web, R.id.title_tv));

        // Storage and camera permissions are granted first, so the chooser steps run as if the
        // user had allowed them.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        List<Uri[]> got = new ArrayList<>();
        // got records every value the page's callback receives, in order, including null.
        ValueCallback<Uri[]> page = got::add;
        // The page asks for a file as a file input would, and the activity answers by showing a
        // chooser dialog.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, page, null);
        shadowOf(Looper.getMainLooper()).idle();
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Cancelling still answers the callback, exactly once, with null.
        click(chooser.findViewById(R.id.cancel_tv));
        assertEquals(1, got.size());
        assertNull(got.get(0));

        // A real file in the cache directory serves as the picked photo. Its three bytes do not
        // matter.
        File photo = new File(web.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The second request reuses chooser, the first dialog's views, so the same chooser dialog
        // is expected to show again.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, page, null);
        shadowOf(Looper.getMainLooper()).idle();
        click(chooser.findViewById(R.id.photo_tv));
        // The photo option may start more than one activity for result. Intents are taken from the
        // record until the GET_CONTENT picker is reached.
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) pick = shadowOf(web).getNextStartedActivityForResult().intent;
        // receiveResult passes the file's URI back to the activity's result handler, as a picker
        // returning RESULT_OK would.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
        // The second answer to the page is an array holding only the picked URI.
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, got.get(1));

        // Two history entries let the WebView go back exactly once.
        shadowOf(view).pushEntryToHistory(guide);
        shadowOf(view).pushEntryToHistory(guide + "#more");
        // The first back press goes back in the page history and leaves the activity open.
        click(web.findViewById(R.id.back_iv));
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        // With no history left, the second back press finishes the activity.
        click(web.findViewById(R.id.back_iv));
        assertTrue(web.isFinishing());

        // The web screen is closed, but MainActivity is still there. Signed out, its cart button
        // leads to sign-in.
        click(main.findViewById(R.id.shop_rl));
        LoginActivity login = follow(main, LoginActivity.class);
        // deal_tv opens the agreement in the same web activity, under its own title.
        click(login.findViewById(R.id.deal_tv));
        SonicAgentWebActivity agreement = follow(login, SonicAgentWebActivity.class);
        assertEquals("协议", text(agreement, R.id.title_tv));
        // The agreement's link has a fixed origin instead of the server's, so it is compared with
        // a literal URL.
        assertEquals("http://app.example/static/agreement2.html",
                shadowOf(webViewOf(agreement.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** J35: the banner web page (joined by the manifest alone) loads its link, takes the page title, walks back, then closes. */
    @Test
    public void bannerWebPageLoadsAndWalksBack() {
        home();
        String link = server.url() + "/ulb/static/guide.html";
        // No screen is followed here. The activity is started directly with its "link" extra.
        BannerWebActivity web = start(BannerWebActivity.class, new Intent().putExtra("link", link));
        WebView view = web.findViewById(R.id.webview);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        assertEquals("详情", text(web, R.id.title_tv));
        // An empty title leaves the default title in place.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "");
        assertEquals("详情", text(web, R.id.title_tv));
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "服务指南");
        assertEquals("服务指南", text(web, R.id.title_tv));

        // As in the test above, two history entries allow one step back before the activity
        // finishes.
        shadowOf(view).pushEntryToHistory(link);
        shadowOf(view).pushEntryToHistory(link + "#more");
        click(web.findViewById(R.id.back_iv));
        assertFalse(web.isFinishing());
        click(web.findViewById(R.id.back_iv));
        assertTrue(web.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity home() {
        // launch(false) marks the guide as passed, so the splash screen leads straight to
        // MainActivity.
        MainActivity main = follow(launch(false), MainActivity.class);
        // Every test needs the home page filled, so the helper returns only after the categories
        // have loaded.
        waitFor("home categories", () -> shows(main, "家电维修"));
        return main;
    }

    private static void addToCart(LoginBean user, long skuId) {
        // The item goes straight to the server with the user's token. toBlocking().first() waits
        // for the answer, so the cart holds the item before any screen reads it.
        RxModel.getInstance().addShoppingCart(user.getToken(), new AddShopBean(skuId, 1, "110105", 2)).toBlocking().first();
    }

    /** The next activity the screen started, checked for its class. */
    private static Intent next(Activity from, Class<?> expected) {
        // Idling first lets a click's queued work start the activity before its Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent from the record, so each call checks a newer
        // start. Unlike follow, next skips no Intent without a component and starts nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MaintainDetailsDialog openDialog(MaintainDetailsActivity details) {
        click(details.findViewById(R.id.add_shop_tv));
        // The dialog shows once the click has been handled. showing returns the last shown
        // instance of the class that is still showing.
        waitFor("spec dialog", () -> showing(MaintainDetailsDialog.class) != null);
        return showing(MaintainDetailsDialog.class);
    }

    /** A tap on a view, then the main looper runs (ButterKnife takes one tap a loop). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps what shows the text as a finger would: the nearest view with a click listener, or the list row. */
    private static void tap(View root, String text) {
        // The text may come from a response that is not yet bound, so the tap waits for it first.
        waitFor(text + " shown", () -> find(root, text) != null);
        View v = find(root, text);
        // The walk climbs from the TextView through its parents until it meets a click listener or
        // an AdapterView parent. Each tapped text in these tests has one of the two.
        for (; ; v = (View) v.getParent()) {
            // A view with its own click listener is taken before any list around it.
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // AdapterView rows get taps through the list's item click, not through their own
                // listeners. The row's position is looked up and passed with id 0.
                list.performItemClick(v, list.getPositionForView(v), 0);
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given one. A
     * hidden view hides its whole subtree. The TextView return type lets the sheet checks test the
     * result against null.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /**
     * Depth-first search for the first WebView in the tree, whatever its visibility.
     */
    private static WebView webViewOf(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewOf(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    private static View refreshLayoutOf(View v) {
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        return v;
    }

    /** A finger drag on the refresh layout: down (1) to refresh, up (-1) to load more. */
    private static void pull(View layout, int direction) {
        // All four events share one timestamp, because only the positions matter to the drag.
        long t = SystemClock.uptimeMillis();
        // For a layout 1000 px tall, a refresh starts at y=1 and moves to 61, then to 1401. A
        // load-more starts at 999 and moves to 939, then to -401. Each drag makes a short move
        // first, then a long one well past the far edge.
        float x = layout.getWidth() / 2f, from = direction > 0 ? 1 : layout.getHeight() - 1;
        // The events go straight to the layout's onTouchEvent and skip dispatch through its
        // children.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, from + direction * 60, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, from + direction * 1400, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, from + direction * 1400, 0));
        // Idling after the release lets the layout start the refresh or the load.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
