/*
 * Describes a pickup request for returned goods. Rq carries the version, delivery date, the
 * delivery staff member's phone, id and name, a separate phone value, and a refund id. Each field
 * is a String reached through plain accessors with no checks, so unset fields read null.
 */
package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

public class GetGoodsB implements Serializable {


    /**
     * Has the same staff and date fields as DisMainDisB.Rq but identifies the job by refundId
     * instead of an order id. The two classes share no base type, so code that fills one from the
     * other has to copy each field itself.
     */
    public static class Rq implements Serializable{

        /**
         * 版本号
          */
        private String version;
        /**
         * 配送时间
         */
        private  String deliveryDate;
        /**
         * 配送人电话
         */
        private String deliveryStaffPhone;
        /**
         * 配送人id
         */
        private String deliveryStaffId;
        /**
         * 配送人姓名
         */
        private String deliveryStaffName;
        /**
         * 配送人的电话
         */
        private String phone;
        /**
         * 退货单号
         */

        private String refundId;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getDeliveryStaffPhone() {
            return deliveryStaffPhone;
        }

        public void setDeliveryStaffPhone(String deliveryStaffPhone) {
            this.deliveryStaffPhone = deliveryStaffPhone;
        }

        public String getDeliveryStaffId() {
            return deliveryStaffId;
        }

        public void setDeliveryStaffId(String deliveryStaffId) {
            this.deliveryStaffId = deliveryStaffId;
        }

        public String getDeliveryStaffName() {
            return deliveryStaffName;
        }

        public void setDeliveryStaffName(String deliveryStaffName) {
            this.deliveryStaffName = deliveryStaffName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRefundId() {
            return refundId;
        }

        /**
         * No check ties the refund id to an order. Any string, including null, is accepted.
         */
        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }
}
