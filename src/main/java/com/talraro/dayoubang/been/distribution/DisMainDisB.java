/*
 * Describes a request that assigns a delivery to an order. Rq bundles the version, order id, the
 * delivery staff member's name, id and phone, a delivery date, and a separate phone value. Every
 * field is a String set and read through plain accessors with no validation. Unset fields read
 * null, and dates or phone numbers keep whatever format the caller supplies.
 */
package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

public class DisMainDisB implements Serializable {

    /**
     * Rq is a static nested class, so it can be created and serialized without an enclosing
     * DisMainDisB instance.
     */
    public static class Rq implements Serializable{

        /**
         * 版本号
         */
        private String version;
        /**
         * 订单号
         */
        private String orderId;
        /**
         * 配送人员姓名
         */
        private String deliveryStaffName;
        /**
         * 配送人员id
         */
        private String deliveryStaffId;
        /**
         * 配送人员电话
         */
        private String deliveryStaffPhone;
        /**
         * 配送时间
         */
        private String deliveryDate;
        /**
         * 配送人的电话
         */
        private String phone;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getDeliveryStaffName() {
            return deliveryStaffName;
        }

        public void setDeliveryStaffName(String deliveryStaffName) {
            this.deliveryStaffName = deliveryStaffName;
        }

        public String getDeliveryStaffId() {
            return deliveryStaffId;
        }

        public void setDeliveryStaffId(String deliveryStaffId) {
            this.deliveryStaffId = deliveryStaffId;
        }

        public String getDeliveryStaffPhone() {
            return deliveryStaffPhone;
        }

        /**
         * Writes only deliveryStaffPhone. The separate phone field keeps its own value, so a
         * caller that needs both filled must set each one.
         */
        public void setDeliveryStaffPhone(String deliveryStaffPhone) {
            this.deliveryStaffPhone = deliveryStaffPhone;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
