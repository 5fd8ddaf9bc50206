// Part of the server stand-in: the mine tab and settings: super login, avatar, nickname, point tasks.
package com.obradex.alliance.stub;

class MineApi {
    static void register(StubServer server) {
    }
}
