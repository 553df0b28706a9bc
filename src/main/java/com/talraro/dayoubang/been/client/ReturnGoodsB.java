/*
 * Carries a return-goods request. Rq pairs an order id and a version with a list of ProductListB
 * entries, and each entry names one product and a quantity. All state sits in private fields
 * behind plain getters and setters with no checks, so every String starts null and every count
 * starts at 0 until it is set.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnGoodsB implements Serializable {

    public static class Rq implements Serializable {


        /**
         * 返回的商品数组
         */
        private ArrayList<ReturnGoodsB.Rq.ProductListB> productList;
        /**
         * 版本
         */
        private String version;
        /**
         * 返回的订单ID
         */
        private String orderId;

        /**
         * Hands back the stored list itself, so items a caller adds or removes also change this
         * request. It is null until setProductList runs.
         */
        public ArrayList<ReturnGoodsB.Rq.ProductListB> getProductList() {
            return productList;
        }

        public void setProductList(ArrayList<ReturnGoodsB.Rq.ProductListB> productList) {
            this.productList = productList;
        }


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


        public static class ProductListB implements Serializable {
            /**
             * productId :
             * number :
             */

            private String productId;
            /**
             * Stays 0 when never set, which looks the same here as an explicit zero. No range
             * check stops a negative count.
             */
            private int number;

            /**
             * 返回的退货数量
             */

            public int getNumber() {
                return number;
            }

            /**
             * 返回的商品ID
             */
            public String getProductId() {
                return productId;
            }

            /**
             * 设置退货数量
             */
            public void setNumber(int number) {
                this.number = number;
            }

            /**
             * 设置商品ID
             */
            public void setProductId(String productId) {
                this.productId = productId;
            }
        }
    }

}
