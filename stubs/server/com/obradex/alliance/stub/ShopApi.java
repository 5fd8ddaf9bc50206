// Part of the server stand-in: goods, cart, orders and payment, coupons, points mall.
package com.obradex.alliance.stub;

class ShopApi {
    static void register(StubServer server) {
    }
}
