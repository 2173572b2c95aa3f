// Stand-in for the maker's thread library (ThreadPoolSchedulerDef): hands out pools backed by
// java.util.concurrent executors; MAIN posts to the main Looper.
package com.q1.common.thread.wheel;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolSchedulerDef {
    private static final ThreadPoolSchedulerDef INSTANCE = new ThreadPoolSchedulerDef();

    private final PoolService poolService = new PoolService();

    public static ThreadPoolSchedulerDef getInstance() {
        return INSTANCE;
    }

    public PoolService getPoolService() {
        return poolService;
    }

    public static class PoolService {
        private final Map<ThreadPoolType, Pool> pools = new EnumMap<>(ThreadPoolType.class);

        public synchronized Pool threadPool(ThreadPoolType type) {
            Pool pool = pools.get(type);
            if (pool == null) {
                pool = new Pool(createExecutor(type));
                pools.put(type, pool);
            }
            return pool;
        }

        private static Executor createExecutor(ThreadPoolType type) {
            switch (type) {
                case MAIN:
                    return new Executor() {
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    };
                case CORE:
                    return Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                            factory("q1-core"));
                case IO:
                default:
                    return Executors.newCachedThreadPool(factory("q1-io"));
            }
        }

        private static ThreadFactory factory(final String prefix) {
            final AtomicInteger count = new AtomicInteger();
            return new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            };
        }
    }

    public static class Pool {
        private final Executor executor;

        Pool(Executor executor) {
            this.executor = executor;
        }

        public void run(Runnable runnable) {
            if (runnable != null) {
                executor.execute(runnable);
            }
        }
    }
}
