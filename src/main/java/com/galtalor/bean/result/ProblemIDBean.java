/*
 * Detail of one help question: its name and its full answer text, with toString quoting both.
 */
package com.galtalor.bean.result;

/**
 * 问题详情
 */
public class ProblemIDBean {

    private String name;
    private String details;

    /**
     * Null fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ProblemIDBean{" +
                "name='" + name + '\'' +
                ", details='" + details + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
