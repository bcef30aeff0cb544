/*
 * Lazily creates one shared TaskExecutor with 5 core threads, at most 5 threads and a 3000 ms
 * keep-alive, using double-checked locking on TaskExecutor.class.
 */
package com.cyvaria.ziyue.manager;

import com.cyvaria.ziyue.thread.TaskExecutor;

public class ExecutorProvider {
    private static TaskExecutor instance;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(5, 5, 3000L);
                }
            }
        }
        return instance;
    }
}
