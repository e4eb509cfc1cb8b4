/*
 * Runs doInBackground on a worker thread through a FutureTask and delivers the result to
 * onPostExecute on the main looper. The worker sets the thread priority first. When the future
 * finishes, done reads the result and posts it as message 1 wrapped in a TaskResult, and the
 * handler then marks the task finished.
 */
package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * Bound to the main looper, so onPostExecute and the status change both run on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            TaskResult taskResult = (TaskResult) msg.obj;
            switch (msg.what) {
                case 1:
                    taskResult.task.onPostExecute(taskResult.data[0]);
                    taskResult.task.mStatus = Status.STATE_FINISHED;
                    // Clearing obj drops the message's reference to the task and its result.
                    msg.obj = null;
                    return;
                default:
                    return;
            }
        }
    };
    final Worker<Params, Result> mWorker = new Worker<Params, Result>() {
        @Override
        public final Result call() {
            // mThreadPriority is 5 by default and is a Linux nice value, so the worker runs below
            // normal priority.
            android.os.Process.setThreadPriority(BackgroundTask.this.mThreadPriority);
            return BackgroundTask.this.doInBackground();
        }
    };
    final FutureTask<Result> mFuture = new FutureTask<Result>(this.mWorker) {
        // Hands the computed result over to the main thread.
        @Override
        protected final void done() {
            // A cancelled or interrupted task posts nothing, so onPostExecute is skipped. A
            // failure inside doInBackground is rethrown wrapped around its cause.
            try {
                Result result = get();
                Message message = BackgroundTask.this.mHandler.obtainMessage(1,
                        new TaskResult<Result>(BackgroundTask.this, result));
                message.sendToTarget();
            } catch (CancellationException e) {
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            } catch (Throwable th) {
                throw new RuntimeException(th);
            }
        }

        @Override
        public final void set(Result rs) {
            // Stops a result from being stored once the future has been cancelled.
            if (!isCancelled()) {
                super.set(rs);
            }
        }
    };
    /**
     * Starts at STATE_INITIAL. The handler writes STATE_FINISHED from the main thread, and
     * volatile makes that write visible to other threads.
     */
    volatile int mStatus = Status.STATE_INITIAL;
    Params[] mParams;
    int mThreadPriority = 5;

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    abstract class PriorityFuture extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        public PriorityFuture(Worker worker) {
            super(worker);
            this.priority = worker.priority;
        }
    }

    static abstract class Worker<Params, Result> implements Callable<Result> {
        Params[] mParams;
        int priority;

        Worker() {
            this.priority = 10;
        }
    }

    static final class TaskResult<Data> {
        final Data[] data;
        final BackgroundTask task;

        TaskResult(BackgroundTask backgroundTask, Data... data) {
            this.task = backgroundTask;
            this.data = data;
        }
    }

    public static final class Status {
        public static final int STATE_FINISHED = 3;
        public static final int STATE_INITIAL = 1;
        public static final int STATE_RUNNING = 2;
        private static final int[] VALUES = {STATE_INITIAL, STATE_RUNNING, STATE_FINISHED};

        /**
         * Returns a copy so callers cannot change the shared array.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {
        }
    }
}
