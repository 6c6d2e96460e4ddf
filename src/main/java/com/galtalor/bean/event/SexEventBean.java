/*
 * Event carrying a gender label and a gender value, both held as strings.
 */
package com.galtalor.bean.event;

public class SexEventBean {

    /*性别String*/
    private String sexStr;

    /*性别*/
    private String sex;

    public SexEventBean(String sexStr, String sex) {
        this.sexStr = sexStr;
        this.sex = sex;
    }

    @Override
    public String toString() {
        // The output starts with SexBean rather than the class name, and sex prints without
        // quotes, unlike sexStr.
        return "SexBean{" +
                "sexStr='" + sexStr + '\'' +
                ", sex=" + sex +
                '}';
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
