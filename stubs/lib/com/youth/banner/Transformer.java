// Stand-in for the Banner library's Transformer (com.youth.banner): page animations; Default is the plain slide (no transformer).
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = null;
}
