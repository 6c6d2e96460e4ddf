/*
 * Supplies a fixed set of four guide pages, each fragment built from its position by
 * GuideFrgment.newInstance.
 */
package com.galtalor.ui.other.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtalor.ui.other.fragment.GuideFrgment;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    private final int pageCount=4;

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment the manager does not
        // already hold.
        return GuideFrgment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
