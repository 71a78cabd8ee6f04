package com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender;

/**
 * A unit of work handed to the thread pool.
 */
public interface IThreadSender extends Runnable {
}
