/*
 * Holds the goods catalogue and a map from a goods dictId key to the coupons that apply to it. The
 * outer class and Check both implement Serializable, so an instance can be passed as serialized
 * data.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Goods catalogue with the exchange coupons per goods dictId. */
public class GoodsMain implements Serializable {
    private List<GoodsMode> goods;
    /**
     * Keys are Strings, and a goods with no entry gets null from get, not an empty list.
     */
    private Map<String, List<Check>> couponConf;

    public List<GoodsMode> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsMode> goods) {
        this.goods = goods;
    }

    public Map<String, List<Check>> getCouponConf() {
        return couponConf;
    }

    public void setCouponConf(Map<String, List<Check>> couponConf) {
        this.couponConf = couponConf;
    }

    /** An exchange coupon usable for a goods type. */
    public static class Check implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
