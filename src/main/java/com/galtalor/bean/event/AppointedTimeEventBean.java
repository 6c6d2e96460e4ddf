/*
 * Event holding a chosen day label and a time, with any full-width-bracket suffix cut from the
 * day.
 */
package com.galtalor.bean.event;

public class AppointedTimeEventBean {
    /*指定日期名称*/
    private String day;
    /*指定时间*/
    private String time;

    public AppointedTimeEventBean(String day, String time) {
        // Keeps the text before the first full-width '（', so "Monday（3rd）" becomes "Monday"; a
        // null day throws NullPointerException.
        if(day.contains("（")){
            this.day = day.substring(0,day.indexOf("（"));
        }else{
            this.day = day;
        }
        this.time = time;
    }

    @Override
    public String toString() {
        return "AppointedTimeEventBean{" +
                "day='" + day + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
