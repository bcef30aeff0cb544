/*
 * Names each thread it creates AsyncTask #1, #2 and so on. The atomic counter gives concurrent
 * calls distinct numbers.
 */
package com.cyvaria.ziyue.chat.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.threadCount.getAndIncrement());
    }
}
