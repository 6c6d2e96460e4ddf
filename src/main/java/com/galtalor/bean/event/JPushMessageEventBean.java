/*
 * Event holding a stamp, a message text and an extras string for a push notice; NOTICE (1) is the
 * only declared stamp.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*极光推送*/
public class JPushMessageEventBean {

    private int stamp;

    private String messge;

    private String extras;

    public JPushMessageEventBean(@State int stamp, String messge, String extras) {
        this.stamp = stamp;
        this.messge = messge;
        this.extras = extras;
    }

    @IntDef({State.NOTICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NOTICE = 1;
    }
}
