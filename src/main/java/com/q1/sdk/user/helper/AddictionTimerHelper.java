/*
 * Polls the anti-addiction status of the signed-in user on a timer and turns each answer into a
 * login confirmation, a remaining-time notice, a final countdown or a blocking dialog.
 * startSchedule drives a java.util.Timer whose RefreshTask posts message 1 to the handler, so the
 * query and all UI work run on the handler's thread rather than the timer thread. The handler's
 * callback reads and sets the shared isLogin flag and the three notice flags, and reset() clears
 * them for a new session. stopSchedule ends polling, drops queued messages and cancels any
 * countdown.
 */
package com.q1.sdk.user.helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.entity.AddictionEntity;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.SessionUseCase;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.utils.MatcherUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 防沉迷信息，定时任务
 */
public class AddictionTimerHelper {
    /**
     * Static hook consulted by every PatchProxy.proxy call below; when a call reports isSupported,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG="TimerTaskHelper ";
    private CountDownTimer countDownTimer;
    private boolean isLogin = false;// 是否已确认登录
    private boolean hourRestNotified = false; // 一小时内提醒是否已发送
    /**
     * Together with hourRestNotified and fiveMinRestNotified, this lets each remaining-time band
     * show its notice at most once, because only reset() sets the flags back to false; repeated
     * polls inside one band stay silent.
     */
    private boolean halfHourRestNotified = false;
    private boolean fiveMinRestNotified = false;
    /**
     * Refreshed from the user cache on every poll before the query, and read later by showWelcome
     * to fill the welcome text.
     */
    private String maskedUserName;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that first calls getInstance, and that thread needs a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 414, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // Only message 1, which RefreshTask posts, triggers a status query; other message
            // codes are ignored.
            if (msg.what ==1){
                // 获取账号
                maskedUserName = CacheFactory.obtainRepository(UserRepository.class).getUserInfo().getUserName();
                //手机号码打码显示
                if (!TextUtils.isEmpty(maskedUserName)&&MatcherUtils.isNumber11(maskedUserName)){
                    maskedUserName = StringUtil.getStarMobile(maskedUserName);
                }
                // isLogin is sent with each query, so the server sees whether this session has
                // already been confirmed by an earlier poll.
                UserApi.getInstance().queryAddictionStatus(isLogin, new InnerCallback() {
                    public void handleAddictionResponse(AddictionEntity addictionEntity, String msg) {
                        if (PatchProxy.proxy(new Object[]{addictionEntity, msg}, this, quickRedirect, false, 415, new Class[]{AddictionEntity.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null entity ends the poll with no state change; the next timer tick
                        // queries again.
                        if (addictionEntity == null) {
                            return;
                        }
                        Q1LogUtils.d(Q1Tag.Q1_LOGIN, addictionEntity.getRealNameStatus() + "start isLogin " + isLogin);
                        addictionEntity.setMsg(msg);
                        // A remaining time of -1 only marks the session as logged in; it never
                        // shows a notice and never starts a countdown.
                        if (addictionEntity.getRemainTime() == -1) {
                            //防沉迷登录确认
                            markLoggedIn();
                        } else {
                            //获取到剩余游戏时间
                            if (addictionEntity.getRemainTime() == 0) {
                                // Zero remaining seconds is shown with the same type the failure
                                // path uses for code 100401405, and the early return skips every
                                // notice band.
                                addictionEntity.setType(100401405);
                                UIManager.getInstance().show(UiPages.ADDICTION_DIALOG, addictionEntity);
                                return;
                            }
                            // 值转换，单位秒
                            int hours = addictionEntity.getRemainTime() / 3600;
                            int minutes = (addictionEntity.getRemainTime() % 3600) / 60;
                            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "allTime:" + addictionEntity.getMsg()+ "; " + hourRestNotified);
                            //登录通用通知
                            if (((hours == 1 && minutes == 0)||(hours == 0 && minutes>30)) && !hourRestNotified) {
                                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "allTime:一小时内");
                                Q1Logger.report(ReportConstants.PREVENT_ADDICTION_TIME_REST_HOUR,null,getTag());
                                hourRestNotified = true;
                                showWelcome(addictionEntity.getMsg());
                            }
                            // Second band: 11 to 30 minutes; for example 1500 s gives minutes 25.
                            if (hours == 0 && minutes> 10&&minutes<=30 && !halfHourRestNotified) {
                                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "allTime:半小时内");
                                Q1Logger.report(ReportConstants.PREVENT_ADDICTION_TIME_REST_HALF_HOUR,null,getTag());
                                halfHourRestNotified = true;
                                showWelcome(addictionEntity.getMsg());
                            }
                            // Last band: 1 to 10 minutes; for example 420 s gives minutes 7, which
                            // starts a 7-minute countdown as well as the notice.
                            if (hours == 0 && minutes> 0&&minutes<=10 && !fiveMinRestNotified) {
                                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "allTime:10分钟内");
                                Q1Logger.report(ReportConstants.PREVENT_ADDICTION_TIME_REST_FIVE_MIN,null,getTag());
                                //按剩余分钟数开始倒计时
                                startCountDown(minutes,addictionEntity);
                                fiveMinRestNotified = true;
                                showWelcome(addictionEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure, a blank entity carries the server message, and the error
                        // code chooses between a session refresh, a blocking dialog or treating
                        // the user as logged in.
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 416, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Q1LogUtils.i(Q1Tag.Q1_LOGIN, " 请求 防沉迷 onFailure :" + message);
                        AddictionEntity addictionEntity = new AddictionEntity();
                        addictionEntity.setMsg(message);
                        if (code == 100401404) {
                            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_REALNAME_FAILED,null,getTag());
                            // Code 100401404 triggers a forced session refresh; the page shown
                            // after it depends on the config use case's real-time authentication
                            // setting.
                            CacheFactory.obtainUseCase(SessionUseCase.class)
                                    .refreshSession(true, new LoginCallback2() {
                                        @Override
                                        public void onSuccess(LoginEntity data) {
                                            if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 418, new Class[]{LoginEntity.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            if (CacheFactory.obtainUseCase(ConfigUseCase.class).needAuthRealTime()) {
                                                 UIManager.getInstance().show(UiPages.REAL_NAME_AUTH, PageFrom.PAGE_FROM_SDK);
                                            } else {
                                                // 不需要实时实名认证
                                                CacheFactory.obtainUseCase(LoginFlowUseCase.class).showVisitorPage();
                                            }
                                        }

                                        // If the session refresh fails, nothing is shown and no
                                        // state changes.
                                        @Override
                                        public void onFailure(int code, String message) {

                                        }
                                    });
                        } else if (code == 100401405) {
                            // 今天可玩时间已耗尽
                            addictionEntity.setType(code);
                            addictionEntity.setMsg(message);
                            showAddictionDialog(addictionEntity);
                            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_TIME_LIMIT,null,getTag());
                        } else if (code == 100401406) {
                            // 登陆未成年,时间未到
                            addictionEntity.setType(code);
                            addictionEntity.setMsg(message);
                            showAddictionDialog(addictionEntity);
                            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_TIME_NOT_ALLOWED,null,getTag());
                        } else {
                            // 请求失败，视为正常登陆
                            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_REQUEST_FAILED,null,getTag());
                            // markLoggedIn acts only the first time, so repeated request failures
                            // show the visitor page at most once.
                            markLoggedIn();
                        }
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (PatchProxy.proxy(new Object[]{data, msg}, this, quickRedirect, false, 417, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The success payload is cast to AddictionEntity before
                        // handleAddictionResponse runs; a null payload passes the cast and ends
                        // there at the null check.
                        AddictionEntity addictionEntity = (AddictionEntity) data;
                        handleAddictionResponse(addictionEntity, msg);
                    }
                });
            }
        }
    };
    private static AddictionTimerHelper instance;
    /**
     * Timer and task are replaced by startSchedule and dropped by stopSchedule; a cancelled Timer
     * cannot schedule again, which is why stopSchedule sets it to null.
     */
    private Timer timer = new Timer();
    private RefreshTask scheduledTask = new RefreshTask();

    /**
     * Runs on the Timer's background thread and only posts message 1, so the network call and
     * dialogs start from the handler instead.
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 420, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private AddictionTimerHelper() {
    }

    public static AddictionTimerHelper getInstance(){
        // Double-checked lazy creation guarded by the class lock; every caller shares one instance
        // and therefore one set of flags and one timer.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 399, new Class[0], AddictionTimerHelper.class);
        if (patchProxyResult.isSupported) {
            return (AddictionTimerHelper) patchProxyResult.result;
        }
        if (instance == null) {
            synchronized (AddictionTimerHelper.class) {
                if (instance == null) {
                    instance = new AddictionTimerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 启动防沉迷倒计时
     */
    private void startCountDown(int minutes,AddictionEntity addictionEntity) {
        // Reached only from the last band, which sets fiveMinRestNotified right after, so at most
        // one countdown is started per session until reset() runs.
        if (PatchProxy.proxy(new Object[]{new Integer(minutes), addictionEntity}, this, quickRedirect, false, 406, new Class[]{Integer.TYPE, AddictionEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(Q1Tag.Q1_LOGIN, "TimerTaskHelper.countDownTime() 开始倒计时:" + minutes + "分钟");
        // The duration comes from whole minutes, so 450 s remaining gives minutes 7 and a 420000
        // ms countdown; the 5000 ms tick interval has no effect because onTick is empty.
        countDownTimer = new CountDownTimer(minutes * 60 * 1000L, 1000L*5) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 419, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "TimerTaskHelper.countDownTime.onFinish() 倒计时停止");
                // onFinish marks the captured entity, then builds a fresh entity of type 1080 with
                // the addiction message and shows it as the dialog.
                addictionEntity.setType(100401405);
                //弹出防沉迷提示
                AddictionEntity addictionEntity = new AddictionEntity();
                addictionEntity.setType(1080);
                addictionEntity.setMsg(ResUtils.getString(R.string.q1_addiction));
                UIManager.getInstance().show(UiPages.ADDICTION_DIALOG, addictionEntity);
                // Cancelling after the dialog clears countDownTimer, so a later stopSchedule finds
                // nothing to cancel.
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    private void showAddictionDialog(AddictionEntity addictionEntity) {
        if (PatchProxy.proxy(new Object[]{addictionEntity}, this, quickRedirect, false, 401, new Class[]{AddictionEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        UIManager.getInstance().show(UiPages.ADDICTION_DIALOG, addictionEntity);
    }

    private void showWelcome(String msg) {
        // Chooses the text by isLogin: a confirmed session gets the periodic reminder, while an
        // unconfirmed one also logs an authentication success and starts LogoffChecker polling.
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 403, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (isLogin) {
            // The format receives the masked user name first and the server message second.
            String msgStr = String.format(ResUtils.getString(R.string.q1_login_addiction_welcome), maskedUserName, msg);
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "setWelcome 游戏间隔刷新提示");
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showWelcomeDialogLong(activity, msgStr);
        } else {
            String msgStr = String.format(ResUtils.getString(R.string.q1_addiction_welcome), maskedUserName, msg);
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "setWelcome 防沉迷登录通知游戏登录成功");
            //上报登录成功统计
            AuthLogger.log(0, CacheFactory.obtainRepository(UserRepository.class).getUserInfo(), ResUtils.getString(R.string.q1_login_response_success));
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showWelcomeDialogLong(activity, msgStr);
            LogoffChecker.getInstance().startPolling();
        }
    }

    private Q1Tag getTag() {
        // Report tag for every anti-addiction report here, taken from the login object.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 400, new Class[0], Q1Tag.class);
        if (patchProxyResult.isSupported) {
            return (Q1Tag) patchProxyResult.result;
        }
        return Q1Object.Q1LoginObject.getTag();
    }

    private void markLoggedIn() {
        // Idempotent: only the first call flips isLogin and opens the visitor page; later calls do
        // nothing until reset() clears the flag.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isLogin) {
            isLogin = true;
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showVisitorPage();
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check lets stopSchedule and onFinish both call this without error.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
            Q1LogUtils.i(Q1Tag.Q1_LOGIN, "TimerTaskHelper.cancelDownTime() 倒计时cancel");
        }

    }

    public void startSchedule(long milliSecond) {
        // Any earlier RefreshTask is cancelled before a new one is scheduled, so repeated calls
        // keep a single polling task; a delay of 0 makes the first query run at once, then every
        // milliSecond ms.
        if (PatchProxy.proxy(new Object[]{new Long(milliSecond)}, this, quickRedirect, false, 404, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //周期规划
        if (timer == null) {
            timer = new Timer();
        }
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }
        scheduledTask = new RefreshTask();
        timer.schedule(scheduledTask, 0, milliSecond);
    }

    public void stopSchedule() {
        // Purges and cancels the Timer, then removes queued message 1 so a poll already posted
        // does not query after stopping.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_LOGIN,"TimerTaskHelper stopSchedule");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (scheduledTask != null) {
            handler.removeMessages(1);
        }
        //取消正在进行的倒计时
        cancelCountDown();
    }

    public void reset(){
        //重置间隔通知与登录状态
        hourRestNotified = false;
        halfHourRestNotified = false;
        fiveMinRestNotified = false;
        isLogin = false;
    }
}
