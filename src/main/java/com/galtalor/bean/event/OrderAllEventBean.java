/*
 * Order event with a refresh flag plus an optional flag, list position, two status codes and an
 * order id. The one-argument and no-argument constructors leave every int at 0 and orderId at 0L.
 */
package com.galtalor.bean.event;

public class OrderAllEventBean {
    /*标志*/
    private int flag;

    private boolean isRefresh;

    private int position;

    private int status;

    private int orderStatus;

    private long orderId;

    /**
     * Argument order differs from field order: isRefresh comes first, then flag, position, status,
     * orderStatus and orderId.
     */
    public OrderAllEventBean(boolean isRefresh, int flag, int position, int status, int orderStatus, long orderId) {
        this.isRefresh = isRefresh;
        this.flag = flag;
        this.position = position;
        this.status = status;
        this.orderStatus = orderStatus;
        this.orderId = orderId;
    }

    public OrderAllEventBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Every field starts at its default: false and 0.
     */
    public OrderAllEventBean() {
    }

    /**
     * Prints all six fields, which helps when logging a received event.
     */
    @Override
    public String toString() {
        return "OrderAllEventBean{" +
                "flag=" + flag +
                ", isRefresh=" + isRefresh +
                ", position=" + position +
                ", status=" + status +
                ", orderStatus=" + orderStatus +
                ", orderId=" + orderId +
                '}';
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
