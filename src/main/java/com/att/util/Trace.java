/*
 * Prints indented trace lines to standard output, only when the system property "Trace" is true.
 * Entry and Exit must be paired so the indentation returns to its level.
 */
package com.att.util;

public class Trace {
    protected static int indent_level = 0;
    protected static String indent = "    ";
    protected static boolean active = Boolean.getBoolean("Trace");

    public static void Message(String msg) {
        if (active) {
            for ( int  i = 0 ; i < indent_level ; i++ )
                System.out.print(indent);
            System.out.println(msg);
        }
    }
    public static void Entry(String name) {
        Message("Entering "+name);
        // The level changes even while inactive, and Exit lowers it before printing, so Exiting
        // lines align with their Entering lines.
        indent_level++;
    }
    public static void Exit(String name) {
        indent_level--;
        Message("Exiting  "+name);
    }

    public static void Space() {
		if (active) System.out.println();
	}
};
