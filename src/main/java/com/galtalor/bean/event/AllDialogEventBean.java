/*
 * Event that carries which dialog produced an answer (FLAG) and whether it was confirmed or
 * cancelled (VALUE), plus optional text. The IntDef annotations restrict those ints only at
 * compile time through lint.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*通用获取基提示框（Dialog）确认、取消事件*/
public class AllDialogEventBean {
    private int flag;
    private int value;
    private String contentStr;

    /**
     * FLAG values run from 1 to 9 and VALUE is 1 or 2; contentStr stays null with this
     * constructor.
     */
    public AllDialogEventBean(@FLAG int flag, @VALUE int value) {
        this.flag = flag;
        this.value = value;
    }

    public AllDialogEventBean(@FLAG int flag, @VALUE int value, String contentStr) {
        this.flag = flag;
        this.value = value;
        this.contentStr = contentStr;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * setFlag and setValue carry no IntDef annotation, so ints outside FLAG and VALUE pass
     * unchecked.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    /*Dialog标志*/
    @IntDef({FLAG.ADDRESS_DELETE, FLAG.LOGOUT, FLAG.SHOPPING_CART_DELETE, FLAG.CALL_PHONE, FLAG.ANEW_SELECT_ADDRESS, FLAG.AfterEightPoints, FLAG.CUT_ADDRESS, FLAG.COUPON, FLAG.PAY_Activity})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FLAG {
        /*地址删除提示Dialog*/
        int ADDRESS_DELETE = 1;
        /*购物车删除提示Dialog*/
        int SHOPPING_CART_DELETE = 2;
        /*注销登录*/
        int LOGOUT = 3;
        /*客服电话*/
        int CALL_PHONE = 4;
        /*重新选择地址*/
        int ANEW_SELECT_ADDRESS = 5;
        /*切换地址*/
        int CUT_ADDRESS = 6;
        /*八点之后是否预约下周*/
        int AfterEightPoints = 7;
        /*优惠券*/
        int COUPON = 8;
        /*开启或关闭代付*/
        int PAY_Activity = 9;
    }

    /*确认、取消*/
    @IntDef({VALUE.CONFIRM, VALUE.CANCLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VALUE {
        /*确认*/
        int CONFIRM = 1;
        /*取消*/
        int CANCLE = 2;
    }
}
