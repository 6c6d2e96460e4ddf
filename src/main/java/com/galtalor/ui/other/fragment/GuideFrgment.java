/*
 * Shows one page of an onboarding guide, picked by an integer index passed through the fragment
 * arguments. newInstance stores the index, and initViews reads it back to choose the background
 * image and whether the entry button appears. Only page 3 shows that button, and tapping it
 * records that the first launch is over, opens the main screen and closes the host activity.
 */
package com.galtalor.ui.other.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.ui.MainActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.PrefsUtils;

public class GuideFrgment extends BaseLazyFragment {

    private static final String PAGE_KEY = "page";
    @BindView(R.id.guide_iv)
    ImageView guideIv;
    @BindView(R.id.into_tv)
    TextView intoTv;
    Unbinder unbinder2;
    private int page;

    /**
     * Use this factory instead of the constructor: the index travels in the arguments Bundle,
     * which Android keeps when it re-creates the fragment, so a restored page shows the same
     * image.
     */
    public static GuideFrgment newInstance(int page) {
        GuideFrgment fragment = new GuideFrgment();
        Bundle args = new Bundle();
        args.putInt(PAGE_KEY, page);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 for a missing key, so arguments without the page key show page
        // 0's image and hide the button.
        page = getArguments().getInt(PAGE_KEY);
        if(page==3){
            intoTv.setVisibility(View.VISIBLE);
        }else {
            intoTv.setVisibility(View.GONE);
        }
        // Indexes outside 0 to 3 leave the image background untouched.
        switch (page) {
            case 0:
                guideIv.setBackgroundResource(R.drawable.icon_guide0);
                break;
            case 1:
                guideIv.setBackgroundResource(R.drawable.icon_guide1);
                break;
            case 2:
                guideIv.setBackgroundResource(R.drawable.icon_guide2);
                break;
            case 3:
                guideIv.setBackgroundResource(R.drawable.icon_guide3);
                break;
        }
    }

    @OnClick(R.id.into_tv)
    public void onViewClicked() {
        // The flag is written first, then the main activity starts, then the host finishes so
        // pressing back does not return to the guide.
        PrefsUtils.put("first_launch",false);
        ActivityNavigator.startActivity(getActivity(), MainActivity.class);
        getActivity().finish();
    }
}
