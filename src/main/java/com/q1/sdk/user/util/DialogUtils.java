/*
 * Gathers dialog helpers. Two methods post a null value on LiveDataBus pay channels as a bare
 * signal. One sizes a GridView from its adapter, and one shows a delete-account confirmation built
 * from string resources. The last saves a dialog screenshot to the DCIM folder or to the gallery,
 * depending on the Android version.
 */
package com.q1.sdk.user.util;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.ConfirmAndCancelDialog;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;

import java.io.File;

/**
 * @description dialog 相关工具类
 */

public class DialogUtils {

    /**
     * 通知支付或取消支付
     */
    public static void notifyCancelPay() {
        // The value carries nothing; observers react to the emission itself.
        LiveDataBus.get().with(BusForeverConstant.Pay.doPayOrCancelPay).setValue(null);
    }

    /**
     * 通知显示优惠券支付界面
     */
    public static void notifyShowCouponPay(){
        LiveDataBus.get().with(BusForeverConstant.Pay.showCouponPay).setValue(null);
    }

    /**
     * 对GridView根据子项个数进行自适应
     */
    public static void adjustGridWidth(int maxCount, GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalWidth = 0;
        // Each item is inflated without a recycled view and measured unconstrained. The loop keeps
        // the width of the last item measured, not a sum.
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, grid);
            listItem.measure(0, 0);
            totalWidth = listItem.getMeasuredWidth();
        }
        // Fewer items than maxCount shrink the column count to the item count; otherwise the grid
        // keeps its existing column setting.
        if (adapter.getCount() < maxCount) {
            grid.setNumColumns(adapter.getCount());
        }
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        if(adapter.getCount() == 1){
            params.width = totalWidth * adapter.getCount();
        }else {
            // Allows one item's width beyond the items: with 3 items of 100 px the width is
            // 3×100+100 = 400, while a single item gets exactly 100. No items gives 0.
            params.width = totalWidth * adapter.getCount() + totalWidth;
        }
        grid.setLayoutParams(params);
    }

    /**
     * 显示删除用户确定弹框
     * @param userName 用户名
     */
    public static void showDeleteAccountConfirm(String userName,  ConfirmAndCancelDialog.OnConfirmAndCancelClickListener listener) {
        // The tip resource is a format string that receives the user name.
        String msg = String.format(ResUtils.getString(R.string.q1_delete_account_tip),userName);
        String confirmStr = ResUtils.getString(R.string.q1_confirm_delete);
        String cancelStr = ResUtils.getString(R.string.q1_cancel);
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(msg, confirmStr, cancelStr, true,listener);
        dialog.show();
    }

    public static boolean saveDialogScreenshot(Dialog dialog) {
        Bitmap bmp = ScreenCaptureUtils.captureView(dialog.getWindow().getDecorView());
        // Up to Android 9 (API 28), the file is written directly to the public DCIM folder and
        // needs storage permission; without permission the method returns false.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            boolean hasPermission = CacheFactory.obtainUseCase(PermissionUseCase.class).hasPermission(CommConstants.PERMISSIONS_ARR_SDCARD);
            Q1LogUtils.d(Q1Tag.Q1_UTILS, "xxxx是否同意存储权限"+hasPermission);
            if(hasPermission){
                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);       // 保存图片路径
                // The file name is the current time in milliseconds followed by reg.jpg.
                File file = new File(appDir,  System.currentTimeMillis()+  "reg.jpg");     // 文件路径
                if (!file.exists()) {
                    // Any exception while creating the folder or file, or while saving, goes to
                    // the SDK exception listener as an image-module error and returns false.
                    try{
                        if(!appDir.exists()){
                            appDir.mkdirs();
                        }  // 创建文件夹
                        file.createNewFile();
                        return ScreenCaptureUtils.saveBitmapToFile(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), bmp,file, Bitmap.CompressFormat.JPEG, true);
                    }catch (Exception e){
                        Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.OtherModule.Image,"saveScreenshot() : " + e.toString());
                        return false;
                    }
                }
                // Reached when a file of that name already exists: returns true without writing.
                return true;
            }else {
                return false;
            }
        }else{
            // androidQ及以上保存到相册
            Q1LogUtils.d(Q1Tag.Q1_UTILS,"save image ,greater than android11");
            // Newer versions hand the bitmap to ScreenCaptureUtils.saveBitmapToGallery, with no
            // permission check here.
            return ScreenCaptureUtils.saveBitmapToGallery(dialog.getContext(),bmp);
        }

    }
}
