/*
 * Reports and clears hot-fix patch state for four module ids (pay, user, core and channel) through
 * the Mender library. isMenderInstalled asks Mender whether each id has a patch installed and is
 * true if any one has. patchVersion reads each id's stored patch version and returns them as one
 * JSON string. uninstall asks MenderManager to remove the patch for every id. The four id
 * constants are the only link between the methods.
 */
package com.q1.sdk.mender;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.mender.MenderManager;
import com.q1.mender.core.Mender;
import com.q1.mender.patch.helper.SpHelper;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection unused*/
public class MenderUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String MENDER_ID_PAY = "pay";
  public static final String MENDER_ID_USER = "user";
  public static final String MENDER_ID_CORE = "core";
  public static final String MENDER_ID_CHANNEL = "channel";

  public static boolean isMenderInstalled() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2818, new Class[0], Boolean.TYPE);
    // When a Robust patch redirect handles this method, its result is returned instead of running
    // the code below.
    if (proxyResult.isSupported) {
      return ((Boolean)proxyResult.result).booleanValue();
    }
    // All four ids are queried before they are combined, rather than inside the return expression,
    // so the log line always shows every module's state.
    boolean payModulePatchInstalled = Mender.with(MENDER_ID_PAY).isPatchInstalled();

    boolean userModulePatchInstalled = Mender.with(MENDER_ID_USER).isPatchInstalled();
    boolean coreModulePatchInstalled = Mender.with(MENDER_ID_CORE).isPatchInstalled();
    boolean channelModulePatchInstalled = Mender.with(MENDER_ID_CHANNEL).isPatchInstalled();
    Q1LogUtils.d(
        Q1Tag.Q1_MENDER,
        "MenderUtils.isMenderInstalled(), payModulePatchInstalled: "
            + payModulePatchInstalled
            + ", userModulePatchInstalled: "
            + userModulePatchInstalled
            + ", coreModulePatchInstalled: "
            + coreModulePatchInstalled
            + ", channelModulePatchInstalled: "
            + channelModulePatchInstalled);
    // True if at least one module has a patch, and false only when none of the four does.
    return payModulePatchInstalled
        || userModulePatchInstalled
        || coreModulePatchInstalled
        || channelModulePatchInstalled;
  }

  public static String patchVersion() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2819, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String)proxyResult.result;
    }
    // Versions are read from SpHelper for each id, separately from the installed check in
    // isMenderInstalled.
    int payPatchVersion = SpHelper.getPatchVersion(MENDER_ID_PAY);
    int userPatchVersion = SpHelper.getPatchVersion(MENDER_ID_USER);
    int corePatchVersion = SpHelper.getPatchVersion(MENDER_ID_CORE);
    int channelPatchVersion = SpHelper.getPatchVersion(MENDER_ID_CHANNEL);

    // Each version becomes one key. For example, pay at 3 and the others at 0 gives
    // pay_patch_version 3, and 0 for user_patch_version, core_patch_version and
    // channel_patch_version.
    JSONObject jObj = new JSONObject();
    try {
      jObj.put("pay_patch_version", payPatchVersion);
      jObj.put("user_patch_version", userPatchVersion);
      jObj.put("core_patch_version", corePatchVersion);
      jObj.put("channel_patch_version", channelPatchVersion);
    } catch (JSONException e) {
      Q1LogUtils.w(Q1Tag.Q1_MENDER, "MenderUtils.patchVersion(), JSONException: " + e.getMessage());
    }
    String ret = jObj.toString();
    Q1LogUtils.d(Q1Tag.Q1_MENDER, "MenderUtils.patchVersion(), ret: " + ret);
    return ret;
  }

  public static void uninstall() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2820, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    // Each id is uninstalled in turn, with no check of whether a patch is installed for it.
    MenderManager.uninstall(MENDER_ID_PAY);
    MenderManager.uninstall(MENDER_ID_USER);
    MenderManager.uninstall(MENDER_ID_CORE);
    MenderManager.uninstall(MENDER_ID_CHANNEL);
  }
}
