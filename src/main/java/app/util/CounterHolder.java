/*
 * Holds one shared, mutable static counter that starts at zero.
 */
package app.util;

/**
 * 计数工具类
 */
public final class CounterHolder {

    public static int count = 0;
}
