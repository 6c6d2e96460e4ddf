/*
 * Robolectric tests for the saved-address screens reached from the my tab, run against the test
 * server. A test signs in one user, seeds addresses through RxModel and opens the list by tapping
 * through MainActivity's third tab. It then checks rows, default flags and dialogs against what
 * the server returns. The editor tests walk the form's toasts in order and pick a place either on
 * the map or through keyword search. The picked place comes back into the editor when the map
 * finishes. A local shows walks the view tree for an exact visible text.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.tab3.activity.AddressEditorActivity;
import com.galtalor.ui.tab3.activity.AreaMapActivity;
import com.galtalor.ui.tab3.activity.AreaMapKeywordSearchActivity;
import com.galtalor.ui.tab3.activity.MyAddressActivity;
import com.galtalor.ui.tab3.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 addresses and J28 the address editor with the map and keyword search, from the My tab. */
public class AddressJobsTest extends AppTestBase {

    /** J27: the list, a tap that picks nothing, the default kept and moved, a delete cancelled and one confirmed. */
    @Test
    public void listMakeDefaultAndDelete() {
        LoginBean user = user("13800002701");
        // The seeds show the codes used throughout: default flag 2 marks the default and 1 a plain
        // address. Sex 1 checks the boys button and 2 the girls button.
        add(user, "张三", "13812345678", "中关村大街1号", 2, 1);
        add(user, "李四", "13987654321", "三里屯路19号", 1, 2);
        MyAddressActivity list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.address_rv);
        // Rows appear only after the server answers, so the count is polled.
        waitFor("two addresses", () -> rv.getChildCount() == 2);
        assertTrue(shows(list, "常用地址") && shows(list, "张三") && shows(list, "李四"));
        // Phones are shown masked in the middle: 13812345678 appears as 138****5678.
        assertTrue(shows(list, "138****5678") && shows(list, "139****4321"));
        assertTrue(shows(list, "先生") && shows(list, "女士"));
        // The row text is the region followed directly by the details, with no separator.
        assertTrue(shows(list, "北京市北京市朝阳区中关村大街1号"));
        // Row 0 is 张三, the default, so only its box is checked.
        assertTrue(box(rv, 0).isChecked() && !box(rv, 1).isChecked());

        // Opened from the My tab, a tap on a row picks nothing; unchecking the default is undone.
        rv.getChildAt(1).performClick();
        assertFalse(list.isFinishing());
        // Tapping the checked box of the default leaves it checked, and the server still holds it
        // as the default.
        box(rv, 0).performClick();
        assertTrue(box(rv, 0).isChecked());
        assertEquals(2, addresses(user).get(0).getIsDefault());

        box(rv, 1).performClick();
        // Checking the other row makes it the default on the server, and the old default drops to
        // 1.
        waitFor("李四 the default", () -> addresses(user).get(1).getIsDefault() == 2);
        // The list redraws only after the server call, so the box states are polled on their own.
        waitFor("list redrawn", () -> !box(rv, 0).isChecked() && box(rv, 1).isChecked());
        assertEquals(1, addresses(user).get(0).getIsDefault());

        // Delete asks for confirmation in a dialog, and cancel leaves both addresses in place.
        rv.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您确定要删除此服务？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, addresses(user).size());
        rv.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_tv).performClick();
        // Deletion is async, so the server list and the redrawn list are polled in turn.
        waitFor("张三 deleted", () -> addresses(user).size() == 1);
        waitFor("one row", () -> rv.getChildCount() == 1 && !shows(list, "张三"));
        assertEquals("李四", addresses(user).get(0).getName());
    }

    /** J27: picked for a purchase, as ConfirmPurchaseActivity opens the list, the row goes back on EventBus. */
    @Test
    public void pickAnAddressForThePurchase() {
        // With isEventBus set, a row tap posts that row's bean on the default EventBus and
        // finishes the list.
        LoginBean user = user("13800002702");
        add(user, "张三", "13812345678", "中关村大街1号", 2, 1);
        add(user, "李四", "13987654321", "三里屯路19号", 1, 2);
        launch(false); // the app started, as the purchase screen needs
        Picked picked = new Picked();
        // Registered before the list opens so the post is not missed. It is unregistered in
        // finally so a failed assertion does not leave it on the bus for later tests.
        EventBus.getDefault().register(picked);
        try {
            MyAddressActivity list = start(MyAddressActivity.class, new Intent().putExtra("isEventBus", true));
            RecyclerView rv = list.findViewById(R.id.address_rv);
            waitFor("two addresses", () -> rv.getChildCount() == 2);
            rv.getChildAt(1).performClick();
            // Default EventBus delivery runs inside post, so the bean is already recorded when the
            // tap returns.
            assertTrue(list.isFinishing());
            assertEquals(1, picked.beans.size());
            assertEquals(addresses(user).get(1).getId(), picked.beans.get(0).getId());
            assertEquals("李四", picked.beans.get(0).getName());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    /** J28: a new address, each empty field's toast in its order, the place picked on the map. */
    @Test
    public void addAnAddressPickedOnTheMap() {
        LoginBean user = user("13800002801");
        MyAddressActivity list = openAddresses();
        // The user has no address yet, so the list shows its empty-state text.
        waitFor("no address yet", () -> shows(list, "暂无数据"));
        click(list, R.id.add_new_address_tv);
        AddressEditorActivity editor = follow(list, AddressEditorActivity.class);
        assertEquals("新增地址", text(editor, R.id.title_tv));
        // The phone field is prefilled with the signed-in user's number.
        assertEquals("13800002801", text(editor, R.id.tel_et));

        // Each save with a field missing shows that field's toast and keeps the editor open. The
        // order checked is name, phone, area, then details.
        save(editor, "请填写姓名");
        ((EditText) editor.findViewById(R.id.name_et)).setText("王五");
        ((EditText) editor.findViewById(R.id.tel_et)).setText(" ");
        save(editor, "请填写手机号");
        ((EditText) editor.findViewById(R.id.tel_et)).setText("13800002801");
        save(editor, "请选择区域");

        click(editor, R.id.area_tv);
        AreaMapActivity map = follow(editor, AreaMapActivity.class);
        RecyclerView pois = map.findViewById(R.id.poi_rv);
        // The map centres on the next fix the running location gives, every 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The place list fills asynchronously after the fix, so it is polled.
        waitFor("places near the fix", () -> pois.getChildCount() > 0);
        assertTrue(shows(map, "三里屯太古里南区") && shows(map, "北京市朝阳区三里屯路19号"));
        // Picking the first place closes the map and fills the editor: the region goes to the area
        // field and the street part to details.
        pois.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The area text joins province, city and district, so for Beijing the city name appears
        // twice.
        assertEquals("北京市北京市朝阳区", text(editor, R.id.area_tv));
        assertEquals("三里屯路19号", text(editor, R.id.detailed_et));

        ((EditText) editor.findViewById(R.id.detailed_et)).setText("");
        save(editor, "请填写详细地址");
        ((EditText) editor.findViewById(R.id.detailed_et)).setText("三里屯路19号3号楼");
        // Chosen so the stored sex is checked as 2 below.
        click(editor, R.id.girls_rb);
        click(editor, R.id.save_tv);
        waitFor("saved", editor::isFinishing);
        // The toast was shown before the editor finished, so it can be read directly.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitFor("new row listed", () -> shows(list, "王五"));
        MyAddressBean a = addresses(user).get(0);
        assertEquals("北京市北京市朝阳区三里屯路19号3号楼", a.getRegion() + a.getAddressDetails());
        assertEquals(2, a.getSex());
        // A new address is saved as not default, flag 1.
        assertEquals(1, a.getIsDefault());
        // The codes and latitude come from the place picked on the map. The latitude is compared
        // within 1e-6 after parsing the stored string.
        assertEquals("110000", a.getCityCode());
        assertEquals("110105", a.getRegionCode());
        assertEquals(39.9324, Double.parseDouble(a.getLatitude()), 1e-6);
    }

    /** J28: an address edited from the list, with the phone format checked; its place stays as stored. */
    @Test
    public void editAnAddress() {
        LoginBean user = user("13800002802");
        add(user, "张三", "13812345678", "中关村大街1号", 2, 1);
        MyAddressActivity list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.address_rv);
        waitFor("the address", () -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.edit_tv).performClick();
        AddressEditorActivity editor = follow(list, AddressEditorActivity.class);
        // In edit mode the title changes, and every field, including the sex button, is prefilled
        // from the row.
        assertEquals("编辑地址", text(editor, R.id.title_tv));
        assertEquals("张三", text(editor, R.id.name_et));
        assertEquals("13812345678", text(editor, R.id.tel_et));
        assertEquals("北京市北京市朝阳区", text(editor, R.id.area_tv));
        assertEquals("中关村大街1号", text(editor, R.id.detailed_et));
        assertTrue(((RadioButton) editor.findViewById(R.id.boys_rb)).isChecked());

        ((EditText) editor.findViewById(R.id.name_et)).setText("");
        ((EditText) editor.findViewById(R.id.tel_et)).setText("1381234567");
        // With the name empty and a 10-digit phone, the name toast comes first, so the name is
        // checked before the phone format.
        save(editor, "请填写姓名");
        ((EditText) editor.findViewById(R.id.name_et)).setText("张三丰");
        // 1381234567 has ten digits, so the format check refuses it.
        save(editor, "请填写正确的手机号");
        ((EditText) editor.findViewById(R.id.tel_et)).setText("13912345678");
        click(editor, R.id.girls_rb);
        click(editor, R.id.save_tv);
        waitFor("saved", editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The redrawn row shows the new name, the masked new phone and the sex label.
        waitFor("row redrawn", () -> shows(list, "张三丰") && shows(list, "139****5678") && shows(list, "女士"));
        MyAddressBean a = addresses(user).get(0);
        assertEquals(2, a.getSex());
        // The default flag and the stored place are kept, because the area was not touched.
        assertEquals(2, a.getIsDefault());
        assertEquals("110000", a.getCityCode());
        assertEquals("39.9324", a.getLatitude());
    }

    /** J28: the keyword screen's nearby list, tips, pages of a keyword, a search with no result; the picked place confirmed on the map. */
    @Test
    public void searchAKeywordPageByPageAndConfirmOnTheMap() {
        LoginBean user = user("13800002803");
        MyAddressActivity list = openAddresses();
        click(list, R.id.add_new_address_tv);
        AddressEditorActivity editor = follow(list, AddressEditorActivity.class);
        click(editor, R.id.area_tv);
        AreaMapActivity map = follow(editor, AreaMapActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("places near the fix", () -> shows(map, "三里屯太古里南区"));
        // The map's city label shows the city of the current fix.
        assertEquals("北京市", text(map, R.id.city_tv));

        click(map, R.id.keyword_tv);
        AreaMapKeywordSearchActivity search = follow(map, AreaMapKeywordSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.poi_rv);
        // Opening search lists the places within 1000 m of the map centre, eight in the server's
        // data.
        waitFor("places within 1000 m", () -> rv.getAdapter().getItemCount() == 8);
        assertTrue(shows(search, "三里屯太古里南区") && shows(search, "北京市朝阳区三里屯路19号"));

        AutoCompleteTextView keyword = search.findViewById(R.id.keyWord_tv);
        keyword.setText("北京");
        // Typing fetches input tips, and the adapter is set once they arrive, 22 for this keyword.
        waitFor("tips", () -> keyword.getAdapter() != null && keyword.getAdapter().getCount() == 22);
        assertTrue(keyword.isPopupShowing());
        // The title's right button runs the search. The first page brings 20 rows and the next
        // pull adds the remaining 2.
        click(search, R.id.right_title_tv);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 20);
        pullUp(search, rv);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 22);
        // A further pull finds nothing more: it shows a toast and the list keeps its 22 rows.
        pullUp(search, rv);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(22, rv.getAdapter().getItemCount());

        // A keyword with no result shows the empty-state text.
        keyword.setText("火星");
        click(search, R.id.right_title_tv);
        waitFor("nothing found", () -> shows(search, "暂无数据"));
        keyword.setText("国贸");
        click(search, R.id.right_title_tv);
        waitFor("国贸商城 found", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // Picking the single result finishes search and moves the map there.
        rv.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // The finished move geocodes the new centre, which empties the keyword again, and lists the places there.
        waitFor("map moved there", () -> shows(map, "北京市朝阳区建国门外大街1号") && !shows(map, "三里屯太古里南区"));
        // The keyword label is empty again once the move has been geocoded.
        assertEquals("", text(map, R.id.keyword_tv));
        // The right button confirms the centre, and the editor receives the area and the street.
        click(map, R.id.right_title_tv);
        assertTrue(map.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市朝阳区", text(editor, R.id.area_tv));
        assertEquals("建国门外大街1号", text(editor, R.id.detailed_et));
        ((EditText) editor.findViewById(R.id.name_et)).setText("赵六");
        click(editor, R.id.save_tv);
        waitFor("saved", editor::isFinishing);
        MyAddressBean a = addresses(user).get(0);
        // Through this path the city code stored is 010, while the region code stays 110105.
        assertEquals("010", a.getCityCode());
        assertEquals("110105", a.getRegionCode());
    }

    /** A drag up at the end of the list, as the finger pulls for more; the page comes 2 s after. */
    private static void pullUp(AreaMapKeywordSearchActivity search, RecyclerView rv) {
        // Scrolls to the last row first, because the load-more pull is tried at the end of the
        // list.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = search.findViewById(R.id.refreshLayout);
        // The gesture starts 80% down the layout in its middle column. It moves up 50 then 400 px,
        // with events 10 ms apart from one down time.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 50, y - 400, y - 400};
        for (int i = 0; i < actions.length; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0));
        // Advances the looper's clock by 2 s, so no real time passes while the page loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void save(AddressEditorActivity editor, String toast) {
        click(editor, R.id.save_tv);
        // The empty-field toasts are shown synchronously on the click, with no server call.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    public static class Picked {
        final List<MyAddressBean> beans = new ArrayList<>();

        @Subscribe
        public void on(MyAddressBean bean) {
            beans.add(bean);
        }
    }

    /** The only signed-in user: the screens read the first stored LoginBean. */
    private LoginBean user(String phone) {
        // Clears earlier sign-ins so the new one is the first and only stored LoginBean.
        new BaseDao<LoginBean>().deleteAll(LoginBean.class);
        return signIn(phone);
    }

    /** ButterKnife takes one click a frame, so the looper runs before each. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is idled after the click, so work it posts runs at the next idle or wait.
        a.findViewById(id).performClick();
    }

    private static CheckBox box(RecyclerView rv, int row) {
        // Valid only for rows laid out as children. getChildAt gives null past the child count,
        // and this call then throws.
        return rv.getChildAt(row).findViewById(R.id.select_cb);
    }

    /** The user has granted what MainActivity and the map ask for, so no permission screen comes between. */
    private MyAddressActivity openAddresses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = follow(launch(false), MainActivity.class);
        // The tab is selected through the activity's listener directly. The looper then runs so
        // MyFragment has its view.
        main.onTabSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are fragments, so the manager's list is scanned, and only MyFragment's address row
        // is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) f.getView().findViewById(R.id.address_ll).performClick();
        return follow(main, MyAddressActivity.class);
    }

    private static void add(LoginBean user, String name, String tel, String details, int isDefault, int sex) {
        // Every seeded address shares the same region, coordinates and codes. Only name, phone,
        // details, default flag and sex vary.
        RxModel.getInstance().addNewAddress(user.getToken(), name, tel, "北京市北京市朝阳区", details, isDefault,
                116.4547, 39.9324, "110000", "110105", sex).toBlocking().first();
    }

    private static List<MyAddressBean> addresses(LoginBean user) {
        // Reads the list back from the server, in the order the server returns, not from the
        // screen.
        return RxModel.getInstance().userAddresses(user.getToken()).toBlocking().first().getData();
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. A parent that is not VISIBLE
     * hides its whole subtree, and a partial match does not count.
     */
    private static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
