/*
 * Maps seven text values, keyed by the digits "0" to "6", onto Java fields. Gson's SerializedName
 * annotations bind each numeric key to a field, because a Java identifier cannot start with a
 * digit. Each field is reached only through its own get_$N and set_$N pair, with no checks or
 * shared state.
 */
package com.obradex.alliance.model;

import com.google.gson.annotations.SerializedName;

public class JihuoModle {

    /**
     * 0 : 三级
     * 1 : 客户经理
     * 2 : 省经理
     * 3 : 战区经理
     * 4 : 城市合伙人
     * 5 : 代理商
     * 6 : 无效
     */

    @SerializedName("0")
    private String _$0;
    /**
     * Each annotation binds exactly one key. A key absent from the input leaves its field at null.
     */
    @SerializedName("1")
    private String _$1;
    @SerializedName("2")
    private String _$2;
    @SerializedName("3")
    private String _$3;
    @SerializedName("4")
    private String _$4;
    @SerializedName("5")
    private String _$5;
    @SerializedName("6")
    private String _$6;

    public String get_$0() {
        return _$0;
    }

    public void set_$0(String value) {
        this._$0 = value;
    }

    public String get_$1() {
        return _$1;
    }

    public void set_$1(String value) {
        this._$1 = value;
    }

    public String get_$2() {
        return _$2;
    }

    public void set_$2(String value) {
        this._$2 = value;
    }

    public String get_$3() {
        return _$3;
    }

    public void set_$3(String value) {
        this._$3 = value;
    }

    public String get_$4() {
        return _$4;
    }

    public void set_$4(String value) {
        this._$4 = value;
    }

    public String get_$5() {
        return _$5;
    }

    public void set_$5(String value) {
        this._$5 = value;
    }

    public String get_$6() {
        return _$6;
    }

    public void set_$6(String value) {
        this._$6 = value;
    }
}
