/*
 * Lets the user either edit an existing address or add a new one, picking the mode from the
 * intent's "flag" extra: 1 edits the Serializable "bean" extra, and any other value adds.
 * initViews fills the form from the passed address, or for a new one prefills the phone from the
 * stored login. The area field opens AreaMapActivity, whose pick comes back through EventBus to
 * getArea, which stores it and overwrites the region and detail fields. On save, onViewClicked
 * checks the fields, then calls updateAddress or saveNewAddress; each sends the login token, posts
 * MyAddressEventBean(-1, 4) on success and finishes.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.AddressEdirorEventBean;
import com.galtalor.bean.event.MyAddressEventBean;
import com.galtalor.bean.result.AddNewAddressBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils2;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 编辑地址/新增
 */
public class AddressEditorActivity extends BaseTransparentActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.boys_rb)
    RadioButton boysRb;
    @BindView(R.id.girls_rb)
    RadioButton girlsRb;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.detailed_et)
    EditText detailedEt;
    @BindView(R.id.save_tv)
    TextView saveTv;

    /**
     * 性别，默认男
     */
    private int sex = 1;

    /**
     * Read from the "flag" extra: 1 means editing addressBean, and any other value, including the
     * default -1 when the extra is absent, means adding.
     */
    private int mode;
    private BaseDao<LoginBean> loginDao;
    /**
     * The first row of the local LoginBean table; its token goes with both requests, and in add
     * mode its tel prefills the phone field.
     */
    private LoginBean loginBean;
    /**
     * Only set in edit mode; supplies the id, isDefault and, when no new map pick was made, the
     * stored coordinates and codes.
     */
    private MyAddressBean addressBean;
    /**
     * Stays null until getArea receives a map pick; once set, its coordinates and codes are the
     * ones sent on save.
     */
    private AddressEdirorEventBean selectedAddressEvent; // 地图选择的地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_address;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // Paints the status bar white with alpha 0, then switches it to light mode so its icons
        // draw dark and stay visible on the white bar.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initViews() {
        // Registration lasts until onDestroy, so a pick posted while AreaMapActivity is on top
        // still reaches getArea.
        EventBus.getDefault().register(this);
        loginDao = new BaseDao<>();
        // Assumes at least one login row is stored; get(0) takes the first.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        mode = getIntent().getIntExtra("flag", -1);
        if (mode == 1) {// 编辑
            titleTv.setText("编辑地址");
            addressBean = (MyAddressBean) getIntent().getSerializableExtra("bean");
            nameEt.setText(addressBean.getName());

            // Copying sex here means saving without touching the radio buttons keeps the stored
            // value; 1 checks the male button and any other value checks the female one.
            sex = addressBean.getSex();
            if (addressBean.getSex() == 1) {// 1 男，2 女
                boysRb.setChecked(true);
                girlsRb.setChecked(false);
            } else {
                boysRb.setChecked(false);
                girlsRb.setChecked(true);
            }

            telEt.setText(addressBean.getTel());
            areaTv.setText(addressBean.getRegion());
            detailedEt.setText(addressBean.getAddressDetails());
        } else {
            titleTv.setText("新增地址");
            telEt.setText(loginBean.getTel());
        }
        // Moves the cursor after any prefilled name; in add mode the name is empty, so this is
        // position 0.
        nameEt.setSelection(nameEt.getText().length());
    }

    /**
     * Runs on the main thread because it writes to views. A later pick overwrites an earlier one,
     * and the detail text is replaced even if the user had typed in it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getArea(AddressEdirorEventBean event) {
        LogUtils.logDebug(className + "——编辑地址——选择的地址——" + event.toString());
        selectedAddressEvent = event;

        areaTv.setText(event.getRegion());
        detailedEt.setText(event.getAddressDetails());
    }

    @OnClick({R.id.back_iv, R.id.boys_rb, R.id.girls_rb, R.id.area_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.boys_rb:  // 男 1，女 2
                // Reads the clicked button's state after the click: a checked male button gives 1,
                // otherwise 2; the female case mirrors this, so tapping a checked girls_rb gives
                // 2.
                sex = boysRb.isChecked() ? 1 : 2;
                break;
            case R.id.girls_rb:
                sex = girlsRb.isChecked() ? 2 : 1;
                break;
            case R.id.area_tv:
                // The result does not come back through onActivityResult but as an
                // AddressEdirorEventBean handled by getArea.
                ActivityNavigator.startActivity(this, AreaMapActivity.class);// 地图选择
                break;
            case R.id.save_tv:
                if (mode == 1) {// 编辑
                    LogUtils.logDebug(className + "——保存——编辑地址——");
                    // 姓名
                    if (StringUtils2.isEmpty(nameEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写姓名");
                        return;
                    }
                    // 手机号
                    if (StringUtils2.isEmpty(telEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写手机号");
                        return;
                    }
                    // Edit mode also checks the number's format with PhoneUtils2.isMobileNumber
                    // before saving.
                    if (!PhoneUtils2.isMobileNumber(telEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写正确的手机号");
                        return;
                    }

                    // 地址
                    if (StringUtils2.isEmpty(areaTv.getText().toString().trim())) {
                        ToastUtils.show(activity, "请选择区域");
                        return;
                    }
                    if (StringUtils2.isEmpty(detailedEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写详细地址");
                        return;
                    }

                    // 1 选择新的地址,没有选择地址(拿以前存的经纬度和区号和城市编码(未修改)) 2 选择新地址，则用传来的参数
                    if (selectedAddressEvent != null) {// 选择了新地址
                        updateAddress(nameEt.getText().toString().trim(), telEt.getText().toString().trim(),
                                areaTv.getText().toString().trim(), detailedEt.getText().toString().trim(),
                                addressBean.getIsDefault(), String.valueOf(selectedAddressEvent.getLongitude()),
                                String.valueOf(selectedAddressEvent.getLatitude()), String.valueOf(selectedAddressEvent.getCityCode()),
                                addressBean.getId(), String.valueOf(selectedAddressEvent.getRegionCode()), sex);
                    } else {
                        updateAddress(nameEt.getText().toString().trim(), telEt.getText().toString().trim(),
                                areaTv.getText().toString().trim(), detailedEt.getText().toString().trim(),
                                addressBean.getIsDefault(), addressBean.getLongitude(),
                                addressBean.getLatitude(), addressBean.getCityCode(),
                                addressBean.getId(), addressBean.getRegionCode(), sex);
                    }
                } else {
                    LogUtils.logDebug(className + "——保存——新增地址——");
                    // 姓名
                    if (StringUtils2.isEmpty(nameEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写姓名");
                        return;
                    }
                    // 手机号
                    if (StringUtils2.isEmpty(telEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写手机号");
                        return;
                    }

                    // 地址
                    if (StringUtils2.isEmpty(areaTv.getText().toString().trim())) {
                        ToastUtils.show(activity, "请选择区域");
                        return;
                    }
                    if (StringUtils2.isEmpty(detailedEt.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写详细地址");
                        return;
                    }

                    // New addresses are always sent with isDefault 1 and take their coordinates
                    // and codes from the map pick, so this path relies on getArea having run.
                    saveNewAddress(nameEt.getText().toString().trim(), telEt.getText().toString().trim(),
                            areaTv.getText().toString().trim(), detailedEt.getText().toString().trim(),
                            1, selectedAddressEvent.getLongitude(), selectedAddressEvent.getLatitude(),
                            selectedAddressEvent.getCityCode(), selectedAddressEvent.getRegionCode(), sex);
                }

                break;
        }
    }

    /**
     * 新增地址
     */
    private void saveNewAddress(String name, String tel, String region, String addressDetails,
                                int isDefault, double longitude, double latitude, String cityCode, String regionCode, int sex) {
        // The returned subscription is kept in the inherited subscription field. On success a
        // toast shows, MyAddressEventBean(-1, 4) is posted and the screen finishes; on error the
        // code and message go to ApiResultHandler.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().addNewAddress(loginBean.getToken(),
                name, tel, region, addressDetails, isDefault, longitude, latitude, cityCode, regionCode, sex),
                new RxSubscriber<AddNewAddressBean>(activity, true) {
            @Override
            protected void _onNext(AddNewAddressBean addNewAddressBean) {
                onAddAddressSuccess(addNewAddressBean);
            }

            protected void onAddAddressSuccess(AddNewAddressBean addNewAddressBean) {
                ToastUtils.show(activity, "添加成功");
                EventBus.getDefault().post(new MyAddressEventBean(-1, 4));
                finish();
            }

            @Override
            protected void _onError(int error, String message) {
                ApiResultHandler.getInstance().handleResult(activity, error, message);
            }
        });
    }

    /**
     * 编辑地址
     */
    private void updateAddress(String name, String tel, String region, String addressDetails,
                               int isDefault, String longitude, String latitude, String cityCode, long id, String regionCode, int sex) {
        // Follows the same flow as saveNewAddress, except that the server's answer is a plain
        // String, which only triggers the success toast, event and finish.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().userEditAddress(loginBean.getToken(), name,
                tel, region, addressDetails, isDefault, longitude, latitude, cityCode, addressBean.getId(), regionCode, sex),
                new RxSubscriber<String>(activity, true) {
            @Override
            protected void _onNext(String result) {
                onEditAddressSuccess(result);
            }

            protected void onEditAddressSuccess(String result) {
                ToastUtils.show(activity, "修改成功");
                EventBus.getDefault().post(new MyAddressEventBean(-1, 4));
                finish();
            }

            @Override
            protected void _onError(int error, String message) {
                ApiResultHandler.getInstance().handleResult(activity, error, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep a reference to
        // the destroyed activity and keep calling getArea.
        EventBus.getDefault().unregister(this);
    }
}
