// Stand-in for FlycoTabLayout 2.x (not served): a row of icon and title tabs from CustomTabEntity data, with badges.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes go only to LinearLayout, so the tl_ colour, indicator and text settings that
     * FlycoTabLayout reads from XML do nothing here.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            final int position = i;
            RelativeLayout tab = SlidingTabLayout.createTab(getContext(), mTabEntitys.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        mCurrentTab = position;
                        updateTabSelection();
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public MsgView getMsgView(int position) {
        if (position >= getChildCount()) {
            position = getChildCount() - 1;
        }
        return (MsgView) ((ViewGroup) getChildAt(position)).getChildAt(1);
    }

    public void showMsg(int position, int num) {
        SlidingTabLayout.show(getMsgView(position), num);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        float density = getResources().getDisplayMetrics().density;
        MsgView msgView = getMsgView(position);
        MarginLayoutParams lp = (MarginLayoutParams) msgView.getLayoutParams();
        lp.leftMargin = (int) (leftPadding * density);
        lp.topMargin = -(int) (bottomPadding * density);
        msgView.setLayoutParams(lp);
    }

    /**
     * No indicator line is drawn under the selected tab, unlike FlycoTabLayout, which draws one by
     * default.
     */
    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(0);
            title.setTextColor(selected ? SlidingTabLayout.TEXT_SELECT_COLOR : SlidingTabLayout.TEXT_UNSELECT_COLOR);
            CustomTabEntity entity = mTabEntitys.get(i);
            title.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }
}
