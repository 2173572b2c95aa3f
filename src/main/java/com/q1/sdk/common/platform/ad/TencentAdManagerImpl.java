/*
 * Forwards the SDK's ad events to the Tencent GDT action SDK. init reads the action set id and app
 * secret from manifest metadata, checks that the GDT classes exist, initializes GDTAction and
 * records the outcome in mMessage and mAction before reporting it through trackGdtSdkInit. The
 * event methods (register, login, createRole, purchase, levelUp, onResume, setUserUniqueId,
 * setPrivacyStatus) do nothing until init has succeeded. After that they call GDTAction or
 * ActionUtils, send any failure to the exception listener, and most then hand on to the base
 * class. initChannel runs separately: it reads the package channel and stores it as the radid.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.PrivateController;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 广点通广告逻辑实现类
 * </pre>
 */
public class TencentAdManagerImpl extends BaseAdManager {
	
	public static final String TAG = "Q1SDK_SDK";
	/**
	 * Set to true only after GDTAction.init returns without throwing, and never reset; every event
	 * method below returns early while it is false.
	 */
	private boolean mInit = false;

	/**
	 * Returns the GDT app secret; init passes the same value to GDTAction.init as its third
	 * argument.
	 */
	@Override
	String adName() {
		return Q1MetaUtils.getTencentAppSecret();
	}

	@Override
	String adSDKId() {
		return Q1MetaUtils.getTencentUserActionSetId();
	}

	@Override
	String adSDKName(){
		return ActionConstants.Q1_NAME_GDT;
	}

	@Override
	AdTypeEnum adSDKType() {
		return AdTypeEnum.Q1_AD_TYPE_GDT;
	}
	
	@Override
	public void onCreate() {
	}

	@Override
	public void init(Application app) {
		String adSDKId = Q1MetaUtils.getTencentUserActionSetId();
		String adSDKName = Q1MetaUtils.getTencentAppSecret();
		// Any ClassNotFoundException from the lookups, or an Error such as NoClassDefFoundError,
		// lands in the catch below, which marks init as failed instead of crashing the host app.
		try {
			//查类,必须先查
			Class.forName("com.qq.gdt.action.GDTAction");
			Class.forName("com.qq.gdt.action.PrivateController");
			// Each failure branch sets mAction before calling trackGdtSdkInit, because that method
			// reads mAction to decide whether to report and what to save.
			if (TextUtils.isEmpty(adSDKId)) {
				mMessage = "未在AndroidManifest配置 Q1_TENCENT_SET_ID";
				mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
				Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
				trackGdtSdkInit();
				return;
			}
			if (TextUtils.isEmpty(adSDKName)) {
				mMessage = "未在AndroidManifest配置 Q1_TENCENT_APP_SECRET";
				mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
				Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
				trackGdtSdkInit();
				return;
			}
			GDTAction.init(app, adSDKId, adSDKName);
			// Set only after init returns, so if GDTAction.init throws, mInit stays false and all
			// later events are dropped.
			mInit = true;
			
			mMessage = "广点通SDK初始化成功";
			mAction = ActionConstants.Q1_THIRD_INIT_SUC;
			trackGdtSdkInit();
			
			Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
		} catch (Exception|Error e) {
			mMessage = "广点通SDK没有集成, " + e.getMessage();
			Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
			
			mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
			trackGdtSdkInit();
			
		}
	}
	
	/**
	 * 上报初始化状态; 已上报过且 id 不为空时跳过
	 */
	private void trackGdtSdkInit() {
		// 记录活跃过,去重上报
		if (Q1SpUtils.isNeedReporterADInitState("q1_ad_tencent_init_reporter", mAction) &&
			Q1Utils.checkIdIsNull()) {
			// Skips the report only when both checks return true; in every other case the state is
			// saved and initReport runs.
			return;
		}
		
		// Saves mAction under the same key that the check above reads, so the next call compares
		// against this state.
		Q1SpUtils.saveReporterAdInitState("q1_ad_tencent_init_reporter", mAction);
		
		initReport();
	}


	@Override
	public void initChannel(Application app) {
		try {
			Class.forName("com.tencent.vasdolly.helper.ChannelReaderUtil");
			// If the vasdolly helper is absent, the forName call throws before this line and the
			// catch reports a channel init failure.
			String channel = ChannelReaderUtil.getChannel(app);
			Q1LogUtils.d(Q1Tag.Q1_AD,"tencent gdt ChannelId ,radid-->" + channel);
			// Stores the channel as the radid and sets the rsid to an empty string.
			CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(channel,"");
			adChannelInitMsg = "广点通SDK广告子包初始化成功";
			adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
			initChannelReport();
		} catch (Exception e) {
			adChannelInitMsg = "广点通SDK广告子包初始化失败，广点通SDK子包没有集成";
			adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
			initChannelReport();
			
			Q1LogUtils.w(Q1Tag.Q1_AD, "tencent gdt ChannelId fail." + " exception msg:"+ e.toString());
		}
	}

	@Override
	public void register(AdParams params) {
		if (!mInit) {
			return;
		}
		Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad register");
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("isSuccess", params.registerResult);
			// Sends params.registerResult under the "isSuccess" key; a JSON failure is reported,
			// and super.register still runs.
			GDTAction.logAction("REGISTER", jsonObject);
		} catch (JSONException e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"GDTAction.logAction(register): "+ e.toString());
		}
		super.register(params);
	}
	
	@Override
	public void login(AdParams params) {
		if (!mInit) {
			return;
		}
		Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad login");
		try {
			ActionUtils.onLogin("sdkLogin", params.loginResult);
		} catch (Exception e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"ActionUtils.onLogin(): "+ e.toString());
		}
		super.login(params);
	}

	@Override
	public void roleLogin(AdParams params) {

	}

	@Override
	public void createRole(AdParams params) {
		if (!mInit) {
			return;
		}
		try {
			ActionUtils.onCreateRole(params.roleName);
		} catch (Exception e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"ActionUtils.onCreateRole(): "+ e.toString());
		}
		super.createRole(params);
	}

	@Override
	public void purchase(AdParams params) {
		if (!mInit) {
			return;
		}
		Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad purchase");

		// getPayNum can return several amounts, and each one is handled as a separate purchase.
		double[] payNums = getPayNum(params.payNum);
		for (double payNum : payNums) {
			Q1LogUtils.d(Q1Tag.Q1_AD, "tencent setPurchase： " + params.payNum + ",random Purchase:" + payNum);

			// Only non-negative amounts go to GDT, but super.purchase below runs for every amount,
			// including negative ones.
			if (payNum >= 0) {
				Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + payNum);
				try {
					JSONObject jsonObject = new JSONObject();
					// The amount is multiplied by 100 before sending, so 6.0 is sent as 600.0.
					jsonObject.put("value", payNum*100);
					GDTAction.logAction("PURCHASE",jsonObject);
				} catch (JSONException e) {
					Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"GDTAction.logAction(purchase): "+ e.toString());
				}
			}
			super.purchase(params, payNum);
		}
	}

	@Override
	public void levelUp(AdParams params) {
		if (!mInit) {
			return;
		}
		Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad level up");
		try {
			ActionUtils.onUpdateLevel(params.level);
		} catch (Exception e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"ActionUtils.onUpdateLevel(): "+ e.toString());
		}
		super.levelUp(params);
	}

	@Override
	public void onResume() {
		if (!mInit) {
			return;
		}
		try {
			// Logs START_APP on every resume once init has succeeded; unlike most event methods
			// here, it does not call the base class.
			GDTAction.logAction("START_APP");
		} catch (Exception e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"GDTAction.logAction(onResume): "+ e.toString());
		}
	}

	@Override
	public void setUserUniqueId(String userID) {
		if (!mInit) {
			return;
		}
		try {
			GDTAction.setUserUniqueId(userID);
		} catch (Exception e) {
			Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent,"GDTAction.setUserUniqueId(): "+ e.toString());
		}
		super.setUserUniqueId(userID);
	}

	@Override
	public void setPrivacyStatus(int status) {
		if (!mInit) {
			return;
		}
		// Only status 1 installs a controller that allows phone-state use. Any other status leaves
		// whatever controller GDT already has, and this method never calls the base class.
		if (status == 1) {
			GDTAction.setPrivateController(new PrivateController() {
				@Override
				public boolean isCanUsePhoneState() {
					return true;
				}
			});
		}
	}

	@Override
	public void track(String type, HashMap<String, Object> paramsMap) {
		
	}
}
