/*
 * Integer codes for four kinds of executor, plus a global connectivity flag.
 */
package com.teltero.constans;

public class Config {
    public final static int SINGLE_THREAD_EXECUTOR = 0;   // 代表获取单线程方式的Executor
    public final static int SCHEDULED_THREAD_EXECUTOR = 1; // 代表获取调度线程池方式的Executor
    public final static int SFIXED_THREAD_EXECUTOR = 2;  // 代表获取固定线程池方式的Executor
    public final static int CACHED_THREAD_EXECUTOR = 3;  // 代表获取缓存线程池方式的Executor

    /**
     * Public, static and not final, so any code can change it; it starts as false.
     */
    public static boolean IS_INTERNET_CONNECTED = false; // 是否已经联网
}
