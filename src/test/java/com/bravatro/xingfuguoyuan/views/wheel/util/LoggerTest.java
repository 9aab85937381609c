package com.bravatro.xingfuguoyuan.views.wheel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private final Logger logger = Logger.getLogger();

    @After
    public void restoreDebug() {
        // The debug flag is static, so it is restored after each test to keep other tests from
        // losing their log output.
        Logger.setDebug(true);
    }

    @Test
    public void levelsCarryTheCallerUnlessDebugIsOff() {
        logger.d("seed");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LuckPan");
        assertEquals(Log.DEBUG, logs.get(0).type);
        // The bracket must name the calling file LoggerTest.java and a line number, not Logger's
        // own file.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("\\[.+\\(\\d+\\): LoggerTest\\.java:\\d+\\] - seed"));

        Logger.setDebug(false);
        logger.d("d");
        logger.i("i");
        logger.v("v");
        logger.w("w");
        logger.error(new IllegalStateException("x"));
        logger.e("always");
        logs = ShadowLog.getLogsForTag("LuckPan");
        // With debug off, d, i, v, w and error all stay silent and only e writes, so just "seed"
        // and "always" remain.
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.endsWith(" - always"));
    }

    @Test
    public void errorWritesTheExceptionAndOneLinePerFrame() {
        Exception e = new IllegalStateException("broken");
        logger.error(e);
        String msg = ShadowLog.getLogsForTag("LuckPan").get(0).msg;
        // The first line carries the exception text and each further line one stack frame, so
        // there are frames + 1 lines.
        String[] lines = msg.split("\r\n");
        assertTrue(lines[0], lines[0].endsWith(" - java.lang.IllegalStateException: broken"));
        assertEquals(e.getStackTrace().length + 1, lines.length);
        assertTrue(lines[1], lines[1].matches("\\[ LoggerTest\\.java:\\d+ \\]"));
    }
}
