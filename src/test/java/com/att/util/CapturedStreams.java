package com.att.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.rules.ExternalResource;

/**
 * Test rule: collects what a test prints on System.out and System.err, and puts both streams back
 * after it.
 */
public class CapturedStreams extends ExternalResource {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream old_out, old_err;

    protected void before() {
        old_out = System.out;
        old_err = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }
    protected void after() {
        System.setOut(old_out);
        System.setErr(old_err);
    }

    public String Out() { return out.toString(); }
    public String Err() { return err.toString(); }
};
