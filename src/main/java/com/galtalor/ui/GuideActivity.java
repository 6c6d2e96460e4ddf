/*
 * First-run guide that pages through fragments from GuidePagerAdapter, with four dot images
 * marking the current page. Building the views also requests phone-state and location permissions
 * through the permission base class. When that class reports them ready, onPermissionsReady logs
 * the device id and starts location through LocationManager. On return from the app settings
 * screen, the permissions are checked again and the same ready path runs if all are granted.
 */
package com.galtalor.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentPermissionActivity;
import com.galtalor.ui.other.adapter.GuidePagerAdapter;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GuideActivity extends BaseTransparentPermissionActivity {

	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.imageViewIndicator0)
	ImageView imageViewIndicator0;
	@BindView(R.id.imageViewIndicator1)
	ImageView imageViewIndicator1;
	@BindView(R.id.imageViewIndicator2)
	ImageView imageViewIndicator2;
	@BindView(R.id.imageViewIndicator3)
	ImageView imageViewIndicator3;
	private GuidePagerAdapter pagerAdapter;
	// 底部小点图片
	private ImageView[] indicators;

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected boolean isImmersionBarEnabled() {
		return false;
	}

	@Override
	protected boolean isDataLoadEnabled() {
		return true;
	}

	@Override
	protected void loadData() {
		StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.white), 0);
		// Light mode gives the status bar dark icons, so they stay visible on the white colour set
		// just above.
		StatusBarUtil.setLightMode(this);
	}

	private String[] permissions = new String[]{
			Manifest.permission.READ_PHONE_STATE, // 读取手机设备信息（IMEI地址等）
			Manifest.permission.ACCESS_COARSE_LOCATION, // 网络定位
			Manifest.permission.ACCESS_FINE_LOCATION, // GPS
	};

	@Override
	protected String[] getPermissions() {
		return permissions;
	}

	@Override
	protected void onPermissionsReady() {
		super.onPermissionsReady();
		LogUtils.logDebug(tag + "——手机（imei）——" + PhoneUtils.getDeviceId());
		LogUtils.logDebug(tag + "——重启定位——"); //用来开启定位服务
		LocationManager.getInstance().startLocation();
	}

	@Override
	public void initViews() {
		applyForPermission();
		pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The array order matches page positions 0 to 3, which onPageSelected relies on to light
		// the dot at the selected index.
		indicators = new ImageView[]{imageViewIndicator0, imageViewIndicator1, imageViewIndicator2, imageViewIndicator3};
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				// Every dot is reset on each page change. For example, selecting page 2 gives dot
				// 2 the round_1 shape and dots 0, 1 and 3 the round_2 shape.
				for (int i = 0; i < indicators.length; i++) {
					indicators[i].setBackgroundResource(
							(i == currentPosition) ? R.drawable.shape_guide_circular_round_1 : R.drawable.shape_guide_circular_round_2);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private int currentPosition;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// returning from the app settings screen
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			// hasPermissions is true only when all three listed permissions are granted. Otherwise
			// the result is just logged and location is not started from here.
			if (EasyPermissions.hasPermissions(this, permissions)) {
				LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:true");
				onPermissionsReady();
			} else {
				LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:false");
			}
		}
	}
}
