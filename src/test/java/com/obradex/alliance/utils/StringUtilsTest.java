/*
 * Checks, under Robolectric, that versions compare part by part as numbers, that number conversion
 * falls back to a default, that a map becomes JSON request text, and that the crash handler passes
 * a crash on to the default handler set before it. Phone.settle() runs after each test.
 */
package com.obradex.alliance.utils;

import com.obradex.alliance.Phone;
import com.obradex.alliance.global.CrashHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The version comparison the update check rests on: a newer offered version shows the update dialog; and the
 * app's other helpers: value conversion, request text and the crash handler.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Parts compare as numbers, not text: 10 beats 9 in the third part, and 2 is below 10 in
        // the first, although "2" sorts after "10" as a string.
        assertEquals(1, StringUtils.compareVersion("1.2.10", "1.2.9"));
        assertEquals(-1, StringUtils.compareVersion("2.0", "10.0"));
        assertEquals(0, StringUtils.compareVersion("1.2", "1.2"));
    }

    @Test
    public void extraPartsCountOnlyWhenNotZero() {
        assertEquals(0, StringUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(-1, StringUtils.compareVersion("1.2", "1.2.1"));
        assertEquals(1, StringUtils.compareVersion("1.2.0.1", "1.2"));
    }

    @Test
    public void conversionsFallBackToTheDefaultOnValuesThatAreNoWholeNumber() {
        assertEquals(Long.valueOf(42), SwitCoverUtils.toLong("42", 7));
        assertEquals(Long.valueOf(7), SwitCoverUtils.toLong("abc", 7));
        // 2.5 is no whole number, so toLong gives the default 7 instead of cutting it down to 2.
        assertEquals(Long.valueOf(7), SwitCoverUtils.toLong(2.5, 7));
        assertEquals(Float.valueOf(3f), SwitCoverUtils.toFloat("abc", 3f));
    }

    @Test
    public void aMapBecomesAJsonObject() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone", "13800000001");
        map.put("page", 1);
        // The integer page value comes out quoted as "1", and the keys follow the insertion order
        // that the LinkedHashMap keeps.
        assertEquals("{\"phone\":\"13800000001\",\"page\":\"1\"}", RequestParamsUtil.simpleMapToJsonStr(map));
    }

    @Test
    public void anUncaughtExceptionGoesOnToTheHandlerThatWasThereBefore() {
        List<Throwable> handed = new ArrayList<>();
        // A recording handler is installed as the earlier default, so the test can see whether
        // CrashHandler passes the crash on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(e));
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeException crash = new RuntimeException("crash");
        // The handler read back after init is the one CrashHandler left as default, and the crash
        // is delivered to it directly on this thread, so the test thread is not killed.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // The global default is reset and CrashHandler set up again before the asserts, so the
        // recording handler does not outlive this test even when an assert fails.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        // Exactly one hand-off, of the very same exception object, shows the crash went on once
        // and unwrapped.
        assertEquals(1, handed.size());
        assertEquals(crash, handed.get(0));
    }
}
