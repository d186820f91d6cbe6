/*
 * Logging facade whose methods, for every level and both message and Throwable overloads, have
 * empty bodies, so each call discards its arguments.
 */
package com.ralnovel.activities.utils;

public class Logger {

    public static void v(String tag, String message) {
    }

    public static void d(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void w(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }

    public static void e(String tag, Throwable throwable) {
    }

    public static void wtf(String tag, String message) {
    }

    public static void wtf(String tag, Throwable throwable) {
    }
}
