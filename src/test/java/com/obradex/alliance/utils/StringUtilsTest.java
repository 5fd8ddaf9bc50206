package com.obradex.alliance.utils;

import com.obradex.alliance.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The version comparison the update check rests on: a newer offered version shows the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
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
}
