/*
 * Event from a maintenance-details dialog that comes in two shapes, told apart by flag.
 * SELECT_SERVER carries a selected state and a service name; COST carries three pricing strings.
 * Each constructor leaves the other shape's fields at null or false, so a receiver should read
 * only the fields that match getFlag.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*维修保养Dialog选择服务*/
public class MaintainDetailsDialogEventBean {
    /*标示*/
    private int flag;
    /*计价方式*/
    private String discountsStr;
    /*原价*/
    private String discountsPriceStr;
    /*最终价*/
    private String discountsPriceNoStr;
    /*是否选中*/
    private boolean isSelector;
    /*服务名称*/
    private String serverStr;

    /**
     * Selection shape; the flag is not checked, and the three price strings stay null.
     */
    public MaintainDetailsDialogEventBean(@Flag int flag, boolean isSelector, String serverStr) {
        this.flag = flag;
        this.isSelector = isSelector;
        this.serverStr = serverStr;
    }

    /**
     * Pricing shape; isSelector stays false and serverStr stays null, whatever flag is passed.
     */
    public MaintainDetailsDialogEventBean(@Flag int flag, String discountsStr, String discountsPriceStr, String discountsPriceNoStr) {
        this.flag = flag;
        this.discountsStr = discountsStr;
        this.discountsPriceStr = discountsPriceStr;
        this.discountsPriceNoStr = discountsPriceNoStr;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Changing the flag does not clear or fill fields from the other shape.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getServerStr() {
        return serverStr;
    }

    public void setServerStr(String serverStr) {
        this.serverStr = serverStr;
    }

    public String getDiscountsStr() {
        return discountsStr;
    }

    public void setDiscountsStr(String discountsStr) {
        this.discountsStr = discountsStr;
    }

    public String getDiscountsPriceStr() {
        return discountsPriceStr;
    }

    public void setDiscountsPriceStr(String discountsPriceStr) {
        this.discountsPriceStr = discountsPriceStr;
    }

    public String getDiscountsPriceNoStr() {
        return discountsPriceNoStr;
    }

    public void setDiscountsPriceNoStr(String discountsPriceNoStr) {
        this.discountsPriceNoStr = discountsPriceNoStr;
    }

    @IntDef({Flag.SELECT_SERVER, Flag.COST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
        /*选择服务*/
        int SELECT_SERVER = 1;
        /*计价方式*/
        int COST = 2;
    }
}
