/*
 * Wraps a Runnable so that the task's scheduleNext is called after the delegate finishes, whether
 * it returns or throws.
 */
package com.cyvaria.ziyue.chat.utils;

class FutureRunnable implements Runnable {
    final ChatAsyncTask.TaskFuture task;
    final Runnable delegate;

    FutureRunnable(ChatAsyncTask.TaskFuture task, Runnable delegate) {
        this.task = task;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } finally {
            this.task.scheduleNext();
        }

    }
}
