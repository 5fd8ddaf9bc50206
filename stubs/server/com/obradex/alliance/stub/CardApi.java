// Part of the server stand-in: bank cards, addresses and real-name checks.
package com.obradex.alliance.stub;

class CardApi {
    static void register(StubServer server) {
    }
}
