/*
 * Holds back "login" and "create" reports while the app runs in a cloud-game environment that has
 * not yet reported its active-user event, and answers the chain itself instead of forwarding. Each
 * held request is replayed later by a one-shot observer on the cloudActiveEvent bus channel, which
 * re-sends the same action, params, ext and targets through Q1Logger. Subclasses supply only the
 * report target, and that target decides whether this interceptor registers the replay.
 */
package com.q1.sdk.common.report.interceptor;

import android.text.TextUtils;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.CloudGameRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public abstract class BaseCloudDispatchInterceptor implements ReportInterceptor {
    @Override
    public ReportResponse intercept(final Chain chain) throws RuntimeException {
        ReportRequest reportRequest = chain.request();
        // A held request never reaches chain.proceed. The code -1 response with its message marks
        // it as deferred to the replay rather than sent.
        if (actionInWaitList(reportRequest.getAction())) {
            registerCloudActiveEvent(reportRequest);
            return new ReportResponse.ReportResponseBuilder()
                    .request(reportRequest)
                    .msg("action in cloud waiting list")
                    .code(-1)
                    .build();
        }
        return chain.proceed(reportRequest);
    }

    /**
     * 根据动作过滤
     *
     * @param action 上报事件
     * @return boolean
     */
    private boolean actionInWaitList(String action) {
        // A null or empty action is never held and goes on down the chain.
        if (TextUtils.isEmpty(action)) {
            Q1LogUtils.d(getTag(), "CloudDispatchInterceptor, param action is empty");
            return false;
        }

        // 1.判断是否是登陆事件或者创角
        if ("login".equals(action) || "create".equals(action)) {

            // 是否是CG环境
            boolean cloudGameEnv = CacheFactory.obtainRepository(CloudGameRepository.class).isCloudGameEnv();
            // 是否已上报ActiveUser事件
            boolean reportActiveEvent = CacheFactory.obtainRepository(CloudGameRepository.class).isReportActiveEvent();

            // 云环境且当前未上报activeUser事件，则加入等待队列
            if (cloudGameEnv) {
                // Example: in a cloud environment with the active event already reported, this is
                // false and the login proceeds. Outside a cloud environment the code falls through
                // to return false whatever reportActiveEvent says.
                boolean inWaitList = !reportActiveEvent;
                Q1LogUtils.d(getTag(), "CloudDispatchInterceptor, actionInWaitList：" + inWaitList + "; action：" + action + "; reportTarget：" + getReportTarget());
                return inWaitList;
            }
        }

        return false;
    }

    /**
     * 注册云事件激活监听
     **/
    private void registerCloudActiveEvent(final ReportRequest request) {
        final String action = request.getAction();

        // 如果同时上报数数，则不在数数拦截器中注册CloudActiveEvent
        if (request.getReportTargets().contains(ReportTarget.THINKING_SDK)) {
            if (ReportTarget.THINKING_SDK.equals(getReportTarget())) {
                Q1LogUtils.d(getTag(), "CloudDispatchInterceptor, [ " + action + " ]同时上报北辰数数，在数数拦截器不注册cloudActiveEvent监听");
                return;
            }
        }

        // 监听开启上报通知事件
        final ReportTarget reportTarget = getReportTarget();
        // Each held request adds its own forever-observer, independent of any lifecycle.
        LiveDataBus.get()
                .with(BusForeverConstant.Report.cloudActiveEvent, Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean activeUserEvent) {
                        // The observer removes itself before replaying, so a later value on the
                        // channel cannot send the same request twice. The Boolean received is not
                        // inspected, so any change triggers the replay.
                        LiveDataBus.get()
                                .with(BusForeverConstant.Report.cloudActiveEvent, Boolean.class)
                                .removeObserver(this);
                        Q1LogUtils.d(getTag(), "CloudDispatchInterceptor, 监听到cloudActiveEvent，执行事件上报：" + action + "; reportTarget：" + reportTarget);
                        // The replay uses the request, action and reportTarget captured when the
                        // request was held, not any state read at replay time.
                        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                                .params(request.getParamsMaps())
                                .ext(request.getReportExtMaps())
                                .action(action)
                                .target(request.getReportTargets())
                                .track();
                    }
                });
    }

    /**
     * 获取上报渠道
     *
     * @return ReportTarget
     */
    public abstract ReportTarget getReportTarget();

    /**
     * 获取TAG
     *
     * @return Q1Tag
     */
    private Q1Tag getTag() {
        // All log lines here share the tag of Q1ReportObject.
        return Q1Object.Q1ReportObject.getTag();
    }
}
