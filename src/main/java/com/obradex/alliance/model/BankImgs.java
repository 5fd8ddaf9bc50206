/*
 * Holds a fixed lookup table from bank display names to BankImg values, each built from a logo
 * image address and a colour word. The static initializer fills the table once, when the class is
 * first initialized, and callers then read it through the public static map.
 */
package com.obradex.alliance.model;

import java.util.HashMap;
import java.util.Map;

public class BankImgs {
    /**
     * A plain HashMap keyed by the exact name string. A get with a name that is not listed, or one
     * spelled or spaced differently, returns null, and a second put for an existing key would
     * replace that entry.
     */
    public static Map<String, BankImg> map = new HashMap<>();
    static {
        // Sixteen entries in all, by colour: seven red, four blue, three green and two yellow.
        map.put("中国工商银行", new BankImg("http://static.logocdn.example/app/bank/logo/gongshangbank.png", "red"));
        map.put("招商银行", new BankImg("http://static.logocdn.example/app/bank/logo/zhaoshangbank.png", "red"));
        map.put("北京银行",  new BankImg("http://static.logocdn.example/app/bank/logo/beijingbank.png",  "red"));
        map.put("中信银行",  new BankImg("http://static.logocdn.example/app/bank/logo/zhongxinbank.png",  "red"));
        map.put("华夏银行",  new BankImg("http://static.logocdn.example/app/bank/logo/huaxiabank.png",  "red"));
        map.put("广发银行",  new BankImg("http://static.logocdn.example/app/bank/logo/guangfabank.png",  "red"));
        map.put("中国建设银行",  new BankImg("http://static.logocdn.example/app/bank/logo/jianshebank.png",  "blue"));
        map.put("交通银行",  new BankImg("http://static.logocdn.example/app/bank/logo/jiaotongbank.png",  "blue"));
        map.put("兴业银行",  new BankImg("http://static.logocdn.example/app/bank/logo/xingyebank.png",  "blue"));
        map.put("浦发银行",  new BankImg("http://static.logocdn.example/app/bank/logo/pufabank.png",  "blue"));
        map.put("中国农业银行",  new BankImg("http://static.logocdn.example/app/bank/logo/nongyebank.png",  "green"));
        map.put("中国邮政储蓄",  new BankImg("http://static.logocdn.example/app/bank/logo/youzhengbank.png",  "green"));
        map.put("中国民生银行",  new BankImg("http://static.logocdn.example/app/bank/logo/minshengbank.png",  "green"));
        map.put("中国光大银行",  new BankImg("http://static.logocdn.example/app/bank/logo/guangdabank.png",  "yellow"));
        map.put("江苏银行",  new BankImg("http://static.logocdn.example/app/bank/logo/jiangsubank.png",  "yellow"));

        // This entry's image sits on a different host from the other fifteen.
        map.put("中国银行",  new BankImg("http://static.assethost.example/app/bank/logo/zhongguobank.png",  "red"));
    }

}
