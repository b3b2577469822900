/*
 * Routes Runnables to three places: a lazily built ThreadPoolExecutor for parallel background
 * work, a single HandlerThread that runs posted tasks one at a time in order, and the main looper.
 * Every static entry point reaches one shared instance through a holder class, so the sub thread,
 * the main Handler and the pool proxy are process-wide state. Delayed pool work waits on the sub
 * thread's Handler and is handed to the pool only when the delay ends. destroy() stops the sub
 * thread, and a later getSubHandler call builds a fresh one.
 */
package com.evlalio.baselib.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    private Handler handlerMain;
    private Handler handlerSub;
    private HandlerThread handlerThreadSub;
    //CPU核心数，拿到CPU数量，去设计咱们的线程池的最大线程
    int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    /**
     * The pool is sized from the core count: 4 cores give 4 core threads, a maximum of 8 and a
     * 1000 ms keep-alive. The executor itself is created only by the first execute call.
     */
    private ThreadManager() {
        //根据CPU数量创建线程池
        mThreadPoolProxy = new ThreadPoolProxy(NUMBER_OF_CORES, NUMBER_OF_CORES * 2, 1000);
    }

    public static ThreadManager getInstance() {
        return ThreadManagerHolder.INSTANCE;
    }

    public static ThreadPoolProxy getThreadPoolProxy() {
        return getInstance().mThreadPoolProxy;
    }


    private ThreadPoolProxy mThreadPoolProxy;


    //=============================子线程处理=============================

    /**
     * 子线程处理
     */
    public static void executeOnNetWorkThread(Runnable task) {
        getThreadPoolProxy().execute(task);
    }

    /**
     * 子线程处理
     */
    public static void executeOnNetWorkThreadDelayed(Runnable task, long delayMillis) {
        // The delay runs on the sub thread's Handler, so a long delay holds no pool thread. When
        // it expires, the task is submitted to the pool and runs there, not on the sub thread.
        getSubHandler().postDelayed(() -> getThreadPoolProxy().execute(task), delayMillis);
    }

    /**
     * Removes the task only while it is still waiting in the pool's queue; a task that is already
     * running is not interrupted.
     */
    public static void removeOnNetWorkThread(Runnable task) {
        getThreadPoolProxy().remove(task);
    }

    public static Handler getSubHandler() {
        if (getInstance().handlerSub == null) {
            // The second null check inside the lock stops two racing callers from each starting a
            // HandlerThread. getLooper blocks until the new thread has prepared its looper.
            synchronized (ThreadManager.class) {
                if (getInstance().handlerSub == null) {
                    getInstance().handlerThreadSub = new HandlerThread("handlerThreadSub");
                    getInstance().handlerThreadSub.start();
                    getInstance().handlerSub = new Handler(getInstance().handlerThreadSub.getLooper());
                }
            }
        }
        return getInstance().handlerSub;
    }

    /**
     * 子线程处理
     */
    public static void executeOnSubThread(Runnable task) {
        // Null tasks are ignored. Posted tasks run one after another in posting order on the
        // single sub thread, so a slow task holds back every later one.
        if (task != null) getSubHandler().post(task);
    }

    /**
     * 子线程处理
     */
    public static void executeOnSubThreadDelayed(Runnable task, long delayMillis) {
        if (task != null) getSubHandler().postDelayed(task, delayMillis);
    }

    public static void removeOnSubThread(Runnable r) {
        if (r != null) getSubHandler().removeCallbacks(r);
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs class
     * initialization once, so exactly one ThreadManager is created.
     */
    private static class ThreadManagerHolder {
        private static final ThreadManager INSTANCE = new ThreadManager();
    }


    //=============================主线程处理=============================

    public static Handler getMainHandler() {
        if (getInstance().handlerMain == null) {
            synchronized (ThreadManager.class) {
                getInstance().handlerMain = new Handler(Looper.getMainLooper());
            }
        }
        return getInstance().handlerMain;
    }


    /**
     * 主线程处理
     */
    public static void executeOnMainThread(Runnable task) {
        if (task != null) {
            // On the main thread the task runs at once, before this method returns; from any other
            // thread it is queued and runs later.
            if (isMainThread()) {
                task.run();
            } else {
                getMainHandler().post(task);
            }
        }
    }

    /**
     * 判断当前线程是不是主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 主线程处理
     */
    public static void executeOnMainThreadDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            getMainHandler().postDelayed(task, delayMillis);
        }
    }

    public static void removeOnMainThread(Runnable r) {
        if (r != null) getMainHandler().removeCallbacks(r);
    }

    /**
     * 清除子线程中的任务并停止子线程
     */
    public void destroy() {
        // Drops every pending sub-thread callback, including delayed pool hand-offs, before the
        // looper is quit.
        if (handlerSub != null) {
            handlerSub.removeCallbacksAndMessages(null);
        }
        if (handlerThreadSub != null) {
            handlerThreadSub.quit();
        }
        // getSubHandler starts a new sub thread on the next post.
        handlerSub = null;
        handlerThreadSub = null;
    }

    public static class ThreadPoolProxy {

        private int corePoolSize; // 核心线程数
        private int maximumPoolSize; //最大的线程数
        private long keepAliveTime; // 休息时间
        private ThreadPoolExecutor poolExecutor; // 线程池

        /**
         * @param corePoolSize    核心线程数
         * @param maximumPoolSize 最大的线程
         * @param keepAliveTime   休息时间
         */
        private ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 但外界想要通过线程池执行任务的时候，调用这个方法，把任务传递进来
         */
        private synchronized void execute(Runnable r) {
            if (r != null) {
                // The executor is built on first use and rebuilt if it has been shut down. Because
                // its LinkedBlockingQueue is unbounded, ThreadPoolExecutor starts threads only up
                // to corePoolSize and queues the rest, so at most corePoolSize tasks run at once.
                if (poolExecutor == null || poolExecutor.isShutdown()) {
                    poolExecutor = new ThreadPoolExecutor(
                            corePoolSize, // 核心线程数
                            maximumPoolSize, // 最大线程数
                            keepAliveTime, // 休息时间
                            TimeUnit.MILLISECONDS, // 时间的单位
                            new LinkedBlockingQueue<Runnable>(), // 阻塞队列
                            Executors.defaultThreadFactory()); // 执行任务的工厂
                }
                poolExecutor.execute(r);
            }
        }


        private synchronized void remove(Runnable r) {
            if (poolExecutor != null && r != null) poolExecutor.remove(r);
        }

    }
}
