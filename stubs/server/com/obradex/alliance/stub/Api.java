// Part of the server stand-in: the addresses the app's presenters call, each answered from the server's state.
package com.obradex.alliance.stub;

class Api {
    static void register(StubServer server) {
        AccountApi.register(server);
        MineApi.register(server);
        HomeApi.register(server);
        ShopApi.register(server);
        PosApi.register(server);
        ProfitApi.register(server);
        CardApi.register(server);
    }
}
