/*
 * Models a payment reply as Bk: string fields for the trade and order numbers, the success flag,
 * signature data, the result code and message, and the partner id, each with its own getter and
 * setter. Nothing is parsed, validated or verified here. Values stay exactly as assigned, and any
 * field left unset reads as null. The outer class declares no members of its own.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;

public class YiJiPay implements Serializable {

    public static class Bk implements Serializable {
        /**
         * tradeNo : 易极付交易号
         * orderNo : 支付交易号
         * success : T或F
         * service : createTrade
         * sign : 签名
         * signType : MD5
         * protocol : 1.0
         * version : 1.0
         * resultCode : 0000
         * resultMessage : SUCCESS
         */

        private String tradeNo;
        private String orderNo;
        /**
         * Kept as text, so a success check must compare strings. For example,
         * "T".equals(getSuccess()) gives false instead of throwing when the field is null.
         */
        private String success;
        /**
         * Stored as received. Nothing in this class computes the signature or checks it against
         * the other fields.
         */
        private String sign;
        private String signType;
        private String protocol;
        private String version;
        /**
         * A String keeps leading zeros: "0000" stays "0000", while parsing it to an int would give
         * 0.
         */
        private String resultCode;
        private String resultMessage;
        private String partnerId;

        /**
         * 易极付交易号
         */

        public String getTradeNo() {
            return tradeNo;
        }

        /**
         * 支付交易号
         */
        public String getOrderNo() {
            return orderNo;
        }

        /**
         * 是否成功 T或F
         */
        public String getSuccess() {
            return success;
        }

        /**
         * 签名
         */
        public String getSign() {
            return sign;
        }

        /**
         * 签名类型
         */
        public String getSignType() {
            return signType;
        }

        /**
         * 接口协议
         */
        public String getProtocol() {
            return protocol;
        }

        /**
         * 版本号
         */
        public String getVersion() {
            return version;
        }

        /**
         * 结果码
         */
        public String getResultCode() {
            return resultCode;
        }

        /**
         * 结果信息
         */
        public String getResultMessage() {
            return resultMessage;
        }

        /**
         * 服务名
         */
        public String getService() {
            // Reads the service field declared at the bottom of the class body. Java lets a method
            // use a field declared later in the class.
            return service;
        }

        /**
         * 支付发起方ID
         */
        public String getPartnerId() {
            return partnerId;
        }

        /**
         * 设置易极付交易号
         */
        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        /**
         * 设置支付交易号
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * 设置是否成功
         */
        public void setSuccess(String success) {
            this.success = success;
        }

        /**
         * 设置签名
         */
        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * 设置签名类型
         */
        public void setSignType(String signType) {
            this.signType = signType;
        }

        /**
         * 设置接口协议
         */
        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        /**
         * 设置版本号
         */
        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * 设置结果码
         */
        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * 设置结果信息
         */
        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        /**
         * 设置服务名
         */
        public void setService(String service) {
            this.service = service;
        }

        /**
         * 设置支付发起方ID
         */
        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        /**
         * 服务名
         */
        private String service;

    }
}
