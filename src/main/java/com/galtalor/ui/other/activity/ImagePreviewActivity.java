/*
 * Full-screen gallery that pages through image addresses passed in the intent extra "image",
 * opening at the index in extra "position". initViews hands the list to PhotoPagerAdapter on the
 * bound pager and jumps to that index. Tapping the back icon closes the screen. The view fields
 * are filled in by the matching binding class.
 */
package com.galtalor.ui.other.activity;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.ui.other.adapter.PhotoPagerAdapter;
import com.galtalor.widget.PhotoHackyViewPager;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    private int currentPosition;

    @BindView(R.id.view_pager)
    PhotoHackyViewPager viewPager;
    private ArrayList<String> images = new ArrayList<>();
    private PhotoPagerAdapter photoAdapter;

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initViews() {
        titleTv.setText("图片预览");

        // Replaces the empty initial list with the caller's list, and the adapter is given this
        // same list reference.
        images = getIntent().getStringArrayListExtra("image");
        currentPosition = getIntent().getIntExtra("position", 0);

        photoAdapter = new PhotoPagerAdapter(activity, images);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(currentPosition);
    }


    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
