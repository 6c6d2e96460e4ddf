/*
 * Pairs a year and a month, both kept as strings exactly as passed to the constructor. The setters
 * can replace either one later, and toString prints both quoted for logging.
 */
package com.galtalor.bean.event;

/*年龄选择*/
public class AgeEventBean {
    /*年*/
    private String year;
    /*月*/
    private String month;

    public AgeEventBean(String year, String month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public String toString() {
        return "AgeEventBean{" +
                "year='" + year + '\'' +
                ", month='" + month + '\'' +
                '}';
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
