/*
 * Holds name, tel, userId, userType and overTime as private fields only.
 */
package com.galtalor.bean.result;

public class TimeAppointmentBean {

    private String name;
    private long overTime;
    private String tel;
    private long userId;
    private String userType;

}
