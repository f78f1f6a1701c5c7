/*
 * Checks that Trace indents entry, message and exit lines by four spaces per open Entry, and
 * prints nothing while Trace.active is false. The flag is static and shared, so the test restores
 * its old value. "Exiting" is padded with two spaces to line up with "Entering".
 */
package com.att.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

public class TraceTest {
    @Rule public CapturedStreams streams = new CapturedStreams();

    @Test public void indentsNestedCallsAndPrintsOnlyWhenOn() {
        boolean was_active = Trace.active;
        try {
            Trace.active = true;
            Trace.Entry("outer");
            Trace.Entry("inner");
            Trace.Message("working");
            Trace.Exit("inner");
            Trace.Exit("outer");
            Trace.active = false;
            Trace.Entry("hidden");
            Trace.Message("hidden");
            Trace.Exit("hidden");
        } finally {
            Trace.active = was_active;
        }
        assertEquals("Entering outer\n    Entering inner\n        working\n"
                     + "    Exiting  inner\nExiting  outer\n", streams.Out());
    }
};
