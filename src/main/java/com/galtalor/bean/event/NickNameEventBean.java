/*
 * Event carrying a nickname string; toString wraps it in quotes for logging, so a null name prints
 * as nickName='null'.
 */
package com.galtalor.bean.event;

public class NickNameEventBean {
    /*昵称*/
    private String nickName;

    public NickNameEventBean(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "NickNameEventBean{" +
                "nickName='" + nickName + '\'' +
                '}';
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
