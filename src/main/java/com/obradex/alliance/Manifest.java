/*
 * Groups permission name strings as constants in a nested permission class, so other code can
 * refer to them by field instead of repeating the literals.
 */
package com.obradex.alliance;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.obradex.alliance.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.obradex.alliance.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.obradex.alliance.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.obradex.alliance.permission.MIPUSH_RECEIVE";
    }
}
