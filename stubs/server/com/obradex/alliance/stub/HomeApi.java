// Part of the server stand-in: the home tab, hot lists, credit-card and loan figures, notices and push messages.
package com.obradex.alliance.stub;

class HomeApi {
    static void register(StubServer server) {
    }
}
