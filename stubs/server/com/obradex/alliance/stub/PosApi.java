// Part of the server stand-in: the POS dashboard, alliance figures, machines, allotments, merchants and handovers.
package com.obradex.alliance.stub;

class PosApi {
    static void register(StubServer server) {
    }
}
