// Stand-in for the maker's reporter library (ReportApi): takes the config (init), builds reports
// (action) and runs each one along the configured interceptor chain, then hands it to the
// strategy of each of its targets. Work runs on one reporter thread; interceptors that ask for
// MAIN run on the main Looper, and the chain continues on the reporter thread afterwards. Reports
// made before init wait (up to MAX_PENDING) and go out when init is called.
package com.q1.common.reporter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.entity.ReportConfig;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.common.reporter.strategy.ReportStrategy;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ReportApi {
    private static final String TAG = "Q1Reporter";
    private static final int MAX_PENDING = 500;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "q1-reporter");
            t.setDaemon(true);
            return t;
        }
    });
    private static final List<ReportRequest> PENDING = new ArrayList<>();
    private static volatile boolean initialized;

    public static void init(ReportConfig config) {
        List<ReportRequest> waiting;
        synchronized (PENDING) {
            ReportRepository.getInstance().setConfig(config);
            initialized = true;
            waiting = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (ReportRequest request : waiting) {
            dispatch(request);
        }
    }

    public static ReportRequest.Builder action(String action) {
        return new ReportRequest.Builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT).action(action);
    }

    /** Queues the request (before init) or starts it along the chain on the reporter thread. */
    public static void dispatch(final ReportRequest request) {
        synchronized (PENDING) {
            if (!initialized) {
                if (PENDING.size() < MAX_PENDING) {
                    PENDING.add(request);
                } else {
                    Log.w(TAG, "reporter not initialised, report dropped: " + request.getAction());
                }
                return;
            }
        }
        final ReportConfig config = ReportRepository.getInstance().getConfig();
        if (config.isDebug()) {
            Log.d(TAG, "track " + request);
        }
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                new RealChain(config, 0, request).proceed(request);
            }
        });
    }

    private static boolean matches(ReportInterceptor interceptor, ReportRequest request) {
        ReportTarget.Platform platform = interceptor.targetPlatform();
        if (platform == null || platform == ReportTarget.Platform.ALL) {
            return true;
        }
        for (ReportTarget target : request.getReportTargets()) {
            if (target.getPlatform() == platform) {
                return true;
            }
        }
        return false;
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static ReportResponse handedOn(ReportRequest request, String where) {
        return new ReportResponse.ReportResponseBuilder().request(request).code(0).msg("handed on to " + where).build();
    }

    private static final class RealChain implements ReportInterceptor.Chain {
        private final ReportConfig config;
        private final int index;
        private final ReportRequest request;

        RealChain(ReportConfig config, int index, ReportRequest request) {
            this.config = config;
            this.index = index;
            this.request = request;
        }

        @Override
        public ReportRequest request() {
            return request;
        }

        @Override
        public ReportResponse proceed(final ReportRequest next) {
            List<ReportInterceptor> interceptors = config.getInterceptors();
            int i = index;
            while (i < interceptors.size() && !matches(interceptors.get(i), next)) {
                i++;
            }
            if (i >= interceptors.size()) {
                if (onMainThread()) {
                    WORKER.execute(new Runnable() {
                        @Override
                        public void run() {
                            send(config, next);
                        }
                    });
                    return handedOn(next, "reporter thread");
                }
                send(config, next);
                return handedOn(next, "strategies");
            }
            final ReportInterceptor interceptor = interceptors.get(i);
            final RealChain rest = new RealChain(config, i + 1, next);
            boolean wantsMain = interceptor.getThread() == ThreadPoolType.MAIN;
            if (wantsMain != onMainThread()) {
                Runnable step = new Runnable() {
                    @Override
                    public void run() {
                        runStep(interceptor, rest);
                    }
                };
                if (wantsMain) {
                    new Handler(Looper.getMainLooper()).post(step);
                    return handedOn(next, "main thread");
                }
                WORKER.execute(step);
                return handedOn(next, "reporter thread");
            }
            return runStep(interceptor, rest);
        }

        private static ReportResponse runStep(ReportInterceptor interceptor, RealChain rest) {
            try {
                ReportResponse response = interceptor.intercept(rest);
                if (response != null && response.getCode() != 0) {
                    Log.d(TAG, interceptor.getClass().getSimpleName() + " stopped " + rest.request.getAction()
                            + ": " + response.getMsg());
                }
                return response;
            } catch (RuntimeException e) {
                Log.w(TAG, interceptor.getClass().getSimpleName() + " failed on " + rest.request.getAction(), e);
                return new ReportResponse.ReportResponseBuilder().request(rest.request).code(-1)
                        .msg(String.valueOf(e)).build();
            }
        }
    }

    /** Hands the request to the strategy of each target, on the IO pool, retrying if configured. */
    private static void send(final ReportConfig config, final ReportRequest request) {
        for (final ReportTarget target : request.getReportTargets()) {
            for (final ReportStrategy strategy : config.getStrategies()) {
                if (strategy.getReportTarget() != target) {
                    continue;
                }
                ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
                    @Override
                    public void run() {
                        int attempts = config.isRetry() ? 1 + Math.max(0, config.getRetryCount()) : 1;
                        for (int n = 1; n <= attempts; n++) {
                            ReportResponse response;
                            try {
                                response = strategy.report(request);
                            } catch (RuntimeException e) {
                                response = new ReportResponse.ReportResponseBuilder().request(request).code(-1)
                                        .msg(String.valueOf(e)).build();
                            }
                            if (response == null || response.getCode() == 0) {
                                if (config.isDebug()) {
                                    Log.d(TAG, "sent " + request.getAction() + " to " + target);
                                }
                                return;
                            }
                            Log.w(TAG, "report " + request.getAction() + " to " + target + " failed (" + n + "/"
                                    + attempts + "): " + response.getMsg());
                            if (n < attempts) {
                                try {
                                    Thread.sleep(Math.max(0L, config.getRetryIntervalMillis()));
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
