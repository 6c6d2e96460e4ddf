/*
 * Event pairing a list position with an action stamp for an address: DEFAULT, EDITOR, DELETE or
 * REFRSH, numbered 1 to 4.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyAddressEventBean {

    /*状态标示*/
    private int stamp;

    /*需要操作的地址的位置*/
    private int position;

    /**
     * Position comes first and stamp second; since both are ints, a swapped call still compiles,
     * and only lint checks the State value.
     */
    public MyAddressEventBean(int position, @State int stamp) {
        this.position = position;
        this.stamp = stamp;
    }

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /*地址设置默认、编辑、删除状态*/
    @IntDef({State.DEFAULT, State.EDITOR, State.DELETE, State.REFRSH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /*默认*/
        int DEFAULT = 1;
        /*编辑*/
        int EDITOR = 2;
        /*删除*/
        int DELETE = 3;
        /*刷新*/
        int REFRSH = 4;
    }
}
