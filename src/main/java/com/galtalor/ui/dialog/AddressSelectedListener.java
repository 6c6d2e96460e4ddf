/*
 * Callback set for a province, city and area picker: the picked triple, a cancel, and the three
 * current indices.
 */
package com.galtalor.ui.dialog;

import com.galtalor.bean.result.OpenCitysBean;

public interface AddressSelectedListener {

    void onAddressSelected(OpenCitysBean province, OpenCitysBean.ChildrenListBeanX city, OpenCitysBean.ChildrenListBeanX.ChildrenListBean area);

    void onCancel();

    void onIndexChanged(int provinceIndex, int cityIndex, int areaIndex);

}
