/*
 * Wraps a ThreadPoolExecutor that is built on the first execute call from the sizes given to the
 * constructor, then runs every submitted task on it.
 */
package com.cyvaria.ziyue.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 运行任务的线程池
 */
public class TaskExecutor {
    private ThreadPoolExecutor pool;
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime;

    /**
     * @param corePoolSize 池中所保存的线程数，包括空闲线程。
     * @param maxPoolSize  池中允许的最大线程数
     * @param keepAliveTime 当线程数大于 corePoolSize 时，此为终止前多余的空闲线程等待新任务的最长时间
     */
    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
    }

    private ThreadPoolExecutor getPool() {
        if (pool == null) {
            // Locks on the class, so pool creation is serialized across all TaskExecutor instances
            // and with ExecutorProvider, which uses the same monitor.
            synchronized (TaskExecutor.class) {
                if (pool == null) {
                    TimeUnit unit = TimeUnit.MILLISECONDS; // keepAliveTime 的时间单位
                    // The queue is unbounded, so once corePoolSize threads are busy, new tasks
                    // wait here and the pool never starts threads beyond corePoolSize.
                    BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(); // 任务的等待队列
                    ThreadFactory threadFactory = Executors.defaultThreadFactory(); // 线程工厂
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy(); // 拒绝策略
                    // Invalid sizes, such as maxPoolSize below corePoolSize, throw
                    // IllegalArgumentException here on the first execute, not in the constructor.
                    pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, threadFactory, handler);
                }
            }
        }
        return pool;
    }

    public void execute(Runnable command) {
        getPool();
        // Under AbortPolicy, execute throws RejectedExecutionException when the pool refuses a
        // task.
        pool.execute(command);
    }
}
