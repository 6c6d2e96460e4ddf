package com.galtalor.bean.request;

/**
 * This class does not extend BaseRequestBean, unlike most request beans here.
 */
public class WeChatBean {

    /**
     * @param subject   支付类型
     * @param outTradeNo 商户唯一标识
     * @param tradeType 支付类型（共用公众号类型 APP,単接公众号类型JSAPI）
     * @param origin 标识 (1维修 2酒店 3商城)
     * @param fee        费用
     * @param recordType 1：支付订单  5：充值
     */
    public WeChatBean(String subject, String outTradeNo, String tradeType, int origin, int fee, int recordType) {
        this.subject = subject;
        this.outTradeNo = outTradeNo;
        this.tradeType = tradeType;
        this.origin = origin;
        this.fee = fee;
        this.recordType = recordType;
    }

    /**
     * ip and openId have no constructor parameter or setter, so they stay null in this class.
     */
    private String ip;
    private String subject;
    private String openId;
    private String outTradeNo;
    private String tradeType;
    private int origin;
    private int fee;
    private int recordType;
}
