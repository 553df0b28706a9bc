/*
 * Groups the refund payloads. Bk holds a refund reply: order and trade numbers, the refund amount,
 * status, success flag, signature data and result fields. OnLinePayReturn_rqB and
 * TimePayReturn_rqB are the two return requests: one identifies the purchase by its trade number,
 * the other carries a version and a refund id. All three are static nested Serializable classes
 * built only from String fields with plain accessors. Each can be created and serialized without
 * an outer ReturnB instance, and any unset field reads null.
 */
package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

/**
 * 交易退款
 */
public class ReturnB implements Serializable {

    public static class Bk implements Serializable {
        /**
         * outOrderNo : 外部退款订单号
         * tradeNo : 易极付交易号
         * refundAmount : 退款金额
         * orderNo : 退款订单号
         * message : 提示信息
         * service : orderRefund
         * sign : 签名
         * signType : MD5
         * resultCode : 0000
         * resultMessage : SUCCESS
         */

        private String outOrderNo;
        private String tradeNo;
        /**
         * The amount stays text, so arithmetic needs an explicit parse. For example, new
         * BigDecimal(getRefundAmount()) throws on a null value and on a non-numeric string.
         */
        private String refundAmount;
        private String orderNo;
        private String message;
        /**
         * Service, sign and signType sit beside the data fields, and nothing in this class fills
         * or checks them.
         */
        private String service;
        private String sign;
        private String signType;
        private String protocol;
        private String version;
        /**
         * Held as a String so that codes such as "0000" keep their leading zeros.
         */
        private String resultCode;
        private String resultMessage;
        /**
         * Status is free text; this class defines and checks no set of allowed values.
         */
        private String refundStatus;
        /**
         * Compare this with equals on a literal placed first, so that a null field gives false
         * instead of a NullPointerException.
         */
        private String success;
        private String partnerId;

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSuccess() {
            return success;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMessage() {
            return message;
        }

        public String getService() {
            return service;
        }

        public String getSign() {
            return sign;
        }

        public String getSignType() {
            return signType;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getVersion() {
            return version;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }

    /**
     * 直接支付退货
     */
    public static class OnLinePayReturn_rqB implements Serializable{

        /**
         * 购买产生的交易号
         */
        private String swiftNumber;

        public String getSwiftNumber() {
            return swiftNumber;
        }

        /**
         * This is the request's only field. If it is never set, the request carries nothing but
         * null.
         */
        public void setSwiftNumber(String swiftNumber) {
            this.swiftNumber = swiftNumber;
        }
    }

    /**
     * 线下支付退货
     */
    public static class TimePayReturn_rqB implements Serializable{
        /**
         * 版本号
         */
        private String version;
        /**
         * 退货单id
         */
        private String refundId;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRefundId() {
            return refundId;
        }

        /**
         * Only the version and the refund id travel with this request; it holds no amount or order
         * number.
         */
        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }
}
