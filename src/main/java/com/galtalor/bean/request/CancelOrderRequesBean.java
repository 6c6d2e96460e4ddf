/*
 * Request body for cancelling an order, filled entirely by its single constructor with no setters
 * afterwards.
 */
package com.galtalor.bean.request;

public class CancelOrderRequesBean extends BaseRequestBean {

    public CancelOrderRequesBean(long id, int type, int cancelType, String cancelReason, long cancelReasonId) {
        this.id = id;
        this.type = type;
        this.cancelType = cancelType;
        this.cancelReason = cancelReason;
        this.cancelReasonId = cancelReasonId;
    }

    private long id;
    /**
     * The default of 1 never survives, because the only constructor always assigns type from its
     * argument.
     */
    private int type = 1;// 取消类型, 1接单后 2:接单前
    private int cancelType;// 1:超时 2:用户取消
    private String cancelReason;// 取消原因
    private long cancelReasonId;// 取消原因ID, type = 2时需要传
}
