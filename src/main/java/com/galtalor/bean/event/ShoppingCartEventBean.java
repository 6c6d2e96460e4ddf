/*
 * Cart event keyed by a State stamp, with four constructors that fill different subsets. They take
 * a position only, a position with a count and the item's count TextView, a position with a chosen
 * flag, or the stamp alone. Fields a constructor skips stay 0, false or null, so in the stamp-only
 * form position reads 0, the same as the first item.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*购物车增本事件*/
public class ShoppingCartEventBean {

    /*状态标示*/
    private int stamp;
    /*位置*/
    private int position;
    /*自定义TextView*/
    private TextView itemCountTextVew;

    /*数量*/
    private int count;

    /*是否选中*/
    private boolean isChoose;

    /**
     * Position comes before stamp; both are ints, so a swapped call compiles and only lint checks
     * the stamp.
     */
    public ShoppingCartEventBean(int position, @State int stamp) {
        this.position = position;
        this.stamp = stamp;
    }

    /**
     * Carries the row's count TextView so a receiver can update the shown number directly.
     */
    public ShoppingCartEventBean(int position, @State int stamp, int count, TextView itemCountTextVew) {
        this.position = position;
        this.stamp = stamp;
        this.count = count;
        this.itemCountTextVew = itemCountTextVew;
    }

    public ShoppingCartEventBean(int position, @State int stamp, boolean isChoose) {
        this.position = position;
        this.stamp = stamp;
        this.isChoose = isChoose;
    }

    /**
     * Stamp-only form; position is 0 here, which is not a marker for "no row".
     */
    public ShoppingCartEventBean(@State int stamp) {
        this.stamp = stamp;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TextView getItemCountTextVew() {
        return itemCountTextVew;
    }

    public void setItemCountTextVew(TextView itemCountTextVew) {
        this.itemCountTextVew = itemCountTextVew;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /*购物车删除、编辑、选择、刷新状态*/
    @IntDef({State.DELETE, State.EDIT, State.CHOOSE, State.REFRESH, State.EDIT_Dialog})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /*删除*/
        int DELETE = 1;
        /*编辑*/
        int EDIT = 2;
        /*选择*/
        int CHOOSE = 3;
        /*刷新*/
        int REFRESH = 4;
        /*Dialog编辑*/
        int EDIT_Dialog = 5;
    }

}
