/*
 * Background body of a ChatAsyncTask. It marks the task invoked, lowers the thread priority, runs
 * doInBackground on the inherited params, and returns postResult's value.
 */
package com.cyvaria.ziyue.chat.utils;

class BackgroundWorker extends ChatAsyncTask.WorkerCallable {
    final ChatAsyncTask task;

    BackgroundWorker(ChatAsyncTask task) {
        super();
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.taskInvoked.set(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        return task.postResult(task.doInBackground(params));
    }
}
