// Part of the server stand-in: profit figures, income details, team figures, withdraw and its records.
package com.obradex.alliance.stub;

class ProfitApi {
    static void register(StubServer server) {
    }
}
