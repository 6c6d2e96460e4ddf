package com.galtalor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.galtalor.R;
import com.galtalor.bean.result.OpenCitysBean;
import com.galtalor.widget.AddressSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-width bottom dialog that hosts an AddressSelector built from the given cities.
 */
public class AddressDialog extends Dialog {

    private Context context;
    private AddressSelector selector;
    private int provinceIndex = DEFAULT_INDEX;
    private int cityIndex = DEFAULT_INDEX;
    private int areaIndex = DEFAULT_INDEX;
    /**
     * -1 stays until setIndex supplies the starting selection.
     */
    private static final int DEFAULT_INDEX = -1;
    private List<OpenCitysBean> cities=new ArrayList<>();
    private AddressSelectedListener listener;

    public AddressDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AddressDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only this constructor stores cities, and setupWindow needs both context and cities.
     */
    public AddressDialog(@NonNull Context context, @StyleRes int themeResId, List<OpenCitysBean> cities) {
        super(context, themeResId);
        this.context = context;
        this.cities = cities;
    }

    /**
     * 设置window属性
     */
    private void setupWindow(Context context,List<OpenCitysBean> cities) {
        // A new selector is built on every call, so the stored listener is applied to it again.
        selector = new AddressSelector(context,cities);
        selector.setIndex(provinceIndex, cityIndex, areaIndex);
        if (listener != null) {
            selector.setOnAddressSelectedListener(listener);
        }
        setContentView(selector.getView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.Custom_Dialog_Animation);
        // Zero padding lets the MATCH_PARENT width reach the window edges.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化省月级联单位Picker显示数据索引
     *
     * @param provinceIndex 省份索引
     * @param cityIndex     城市索引
     * @param areaIndex     地区索引
     */
    public void setIndex(int provinceIndex, int cityIndex, int areaIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.areaIndex = areaIndex;
        setupWindow(context,cities);
    }

    /**
     * 设置地址选择器选中监听
     *
     * @param listener 地址选择器选中监听
     */
    public void setOnAddressSelectedListener(AddressSelectedListener listener) {
        // selector stays null until setIndex has run; the listener is kept for it.
        this.listener = listener;
        if (selector != null) {
            selector.setOnAddressSelectedListener(listener);
        }
    }

}
