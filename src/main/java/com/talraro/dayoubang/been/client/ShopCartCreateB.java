/*
 * Holds a product id and a minimum quantity for a cart entry, read and written through unchecked
 * getters and setters. The id starts null and the quantity starts at 0 until each is set.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;

public class ShopCartCreateB implements Serializable {

    /**
     * productId :
     * minimumQuantity :
     */

    private String productId;
    private int minimumQuantity;

    /**
     * 获取最少购买数量
     */

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    /**
     * 获取商品ID
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 设置最小购买量
     */
    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    /**
     * 设置商品ID
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
