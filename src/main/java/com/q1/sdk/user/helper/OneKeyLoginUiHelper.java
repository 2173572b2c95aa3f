/*
 * Builds the settings for the ShanYan one-key login dialog and wires up the other login options
 * shown inside it. Each builder reads the saved privacy-checkbox state and the login policy, then
 * inflates the other-login layout and creates a logo view. It passes these views and the agreement
 * texts to a ShanYanUIConfig.Builder, then calls bindLoginOptions on the same inflated layout so
 * its visibility and click handlers match the policy. The static privacyAgreed flag is shared: the
 * builders seed it, the action listener updates it when the checkbox changes, and every click
 * handler checks it through checkPrivacyAgreed before starting a login. Clicks are recorded as UI
 * actions made from actionPrefix plus an action code.
 */
package com.q1.sdk.user.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.BitmapUtils;
import com.q1.sdk.common.utils.DensityUtil;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.callback.LoginStatusCallback;
import com.q1.sdk.user.presenter.LoginPageLauncher;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.QqAuthManagerImpl;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.login.ThirdLoginUseCase;
import com.q1.sdk.user.login.LoginUseCase2;
import com.q1.sdk.user.login.LoginFlowUseCase;

public class OneKeyLoginUiHelper {
    /**
     * reportAction puts this prefix before each action code, so a checkbox change is recorded as
     * "LL" + "97" = "LL97".
     */
    public static final String actionPrefix = "LL";

    public static final String actionCode01 = "01";
    public static final String actionCode02 = "02";
    public static final String actionCode03 = "03";//点击账号密码登录按钮
    public static final String actionCode04 = "04";//点击手机卡登录按钮
    public static final String actionCode05 = "05";//点击一键登录
    public static final String actionCode06 = "06";//点击微信登录按钮
    public static final String actionCode07 = "07";//点击QQ登录按钮
    public static final String actionCode09 = "09";//点击游客登录按钮
    public static final String actionCode11 = "11";//点击抖音登录按钮
    public static final String actionCode10 = "10";//点击taptap登录按钮
    public static final String actionCode97 = "97";//隐私协议框状态变更
    public static final String actionCode98 = "98";
    public static final String actionCode99 = "99";

    /**
     * This class's copy of the privacy checkbox state. Both builders and the checkbox callback
     * write it, and checkPrivacyAgreed and openLoginPage read it. It is static, so the last write
     * wins across builds and dialogs.
     */
    public static boolean privacyAgreed;
    private static String tag = "ShanYanUiConfigHelper";
    /**
     * Text paired with the agreement name in setAppPrivacyOne. It is set on every build and
     * blanked when the privacy policy is not shown.
     */
    public static String userProtocolText;
    /**
     * Text paired with the privacy-policy name in setAppPrivacyTwo. It is set on every build and
     * blanked when the privacy policy is not shown.
     */
    public static String privacyPolicyText;
    /**
     * Child-policy text for setAppPrivacyThree. Every build first resets it to empty and fills it
     * only when both the privacy policy and the child policy are to be shown.
     */
    public static String childPrivacyText;

    /**
     * Builds the fixed-width dialog: the dialog is 410 wide and the login button 296 wide. The
     * dialog height, the button offset and the other-login margin switch on whether any
     * third-party login is enabled. As a side effect it overwrites privacyAgreed and the three
     * static text fields, and it registers the dialog's action listener before returning.
     */
    public static ShanYanUIConfig buildDialogConfig(final Context context) {

        // The stored state from AuthRepository seeds the flag. The override below matters for
        // setPrivacyState further down, which uses this value as the checkbox's starting state.
        privacyAgreed = CacheFactory.obtainRepository(AuthRepository.class).isPrivacyChecked();
        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            privacyAgreed = true;
        }

        // 登录按钮偏移
        int titleHeight = 45;
        // 其他登录方式布局外边距
        int titleTopMargin = 90;
        // 弹窗高度
        int dialogHeight = 290;
        // 是否存在第三方(微信,qq,抖音,taptap)登录
        boolean isExitTitle = CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQqLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showWxLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showTapLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showDouYinLogin() ? true : false;
        // 是否存在第三方登录
        if (isExitTitle) {
            // 弹窗高度
            dialogHeight = 290;
            // 登录按钮偏移
            titleHeight = 45;
            // 其他登录方式布局外边距
            titleTopMargin = 90;
        } else {
            // 弹窗高度
            dialogHeight = 260;
            // 登录按钮偏移
            titleHeight = 55;
            // 其他登录方式布局外边距
            titleTopMargin = 105;
        }
        // 其他登录方式布局
        RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.q1_user_shanyan_other_login_item, null);
        // Layout params are built in code because the layout is inflated with a null parent, so
        // root layout attributes from the XML are not applied. The top margin uses the branch
        // value in dp: with third-party login, 90 dp at density 3.0 gives 270 px; without it, 105
        // dp gives 315 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 距离顶部高度
        layoutParams.setMargins(0, dpToPx(context, titleTopMargin), 0, 0);
        // Centres the other-login block horizontally in the relative container it is added to as a
        // custom view.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 固定宽度
        layoutParams.width = dpToPx(context, 330.0F);
        // The width was just fixed at 330 dp, replacing WRAP_CONTENT. The adaptive builder leaves
        // the width as WRAP_CONTENT.
        otherLoginLayout.setLayoutParams(layoutParams);


        // This background drawable becomes the authorization box image through setAuthBGImgPath
        // below.
        Drawable drawableContainer = context.getResources().getDrawable(R.drawable.drawable_container);
        // The logo is added as a custom view. setAdjustViewBounds lets it keep the loaded image's
        // aspect ratio while it is sized by WRAP_CONTENT.
        final ImageView logoView = new ImageView(context);
        logoView.setAdjustViewBounds(true);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 13 dp (left) and 15 dp (top), converted by dpToPx, offset the logo from the
        // top-left of its container.
        logoLayoutParams.setMargins(dpToPx(context, 13), dpToPx(context, 15), 0, 0);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        logoView.setLayoutParams(logoLayoutParams);
        // loadLogoImage decides visibility and loads the configured image. When logo display is
        // off, the view is still added but stays GONE.
        loadLogoImage(logoView);
        Drawable drawableLogBtn = context.getResources().getDrawable(R.drawable.drawable_blue_btn);
        Drawable checkBoxNormal = context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_login_icon_checkbox_normal);//未选中的图片
        Drawable checkBoxSelected = context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_login_icon_checkbox_selected);//选中的图片

        // The agreement label is a format string filled with the company name from ConfigUseCase.
        // It and privacyPolicy are the visible link names, while userProtocolText and
        // privacyPolicyText are the values paired with them in the builder.
        String agreement = String.format(ResUtils.getString(R.string.q1_bc_user_agreement), CacheFactory.obtainUseCase(ConfigUseCase.class).getCompany());
        userProtocolText = CacheFactory.obtainUseCase(ConfigUseCase.class).getUserProtocal();
        String privacyPolicy = ResUtils.getString(R.string.q1_privacy_policy);
        privacyPolicyText = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
        // Cleared here so that a value from an earlier build does not carry into this one when the
        // child policy is now off.
        childPrivacyText = "";

        // When the privacy policy is hidden, every name and text is blanked, so all three privacy
        // entries reach the builder as empty strings.
        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            userProtocolText = "";
            privacyPolicyText = "";
            childPrivacyText = "";
            privacyPolicy = "";
            agreement = "";
        }
        String childrenPrivacy = "";
        // The child-policy entry needs both flags. If only needShowChildPolicy is true,
        // childrenPrivacy and childPrivacyText stay empty.
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy() && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowChildPolicy()) {
            childrenPrivacy = ResUtils.getString(R.string.q1_child_policy);
            childPrivacyText = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyChildren();
        }

        // Logs the three resolved link names. An empty value means that entry was switched off by
        // the rules above.
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "privacyPolicy:" + privacyPolicy + ",userAgreement" + agreement + ",childPrivacyPolicy:" + childrenPrivacy);
        // Dialog height and login-button offset come from the isExitTitle branch, and
        // setPrivacyState uses privacyAgreed as just resolved. The close icon is hidden when
        // showLoginClose is false. The toast text for an unchecked box is read from the activity
        // held by ContextRepository. The logo and the other-login layout are attached last as
        // custom views.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, 410, dialogHeight, 0, 0, false)
                .setDialogDimAmount(.3f)
                // 授权box背景图片
                .setAuthBGImgPath(drawableContainer)
                // 设置导航条背景色
                .setNavColor(Color.parseColor("#ffffff"))
                // 设置导航条标题文字
                .setNavText("")
                // 设置导航栏标题文字颜色
                .setNavTextColor(0xff080808)
                .setNavReturnBtnOffsetRightX(10)
                .setNavReturnImgPath(context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_common_icon_close))
                // 设置关闭按钮是否隐藏
                .setNavReturnImgHidden(!CacheFactory.obtainUseCase(ConfigUseCase.class).showLoginClose())
                // 设置"返回按钮" 的宽度
                .setNavReturnBtnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置 导航返回图标的高度
                .setNavReturnBtnHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置Logo隐藏
                .setLogoHidden(true)
                // 设置授权页 进出动画
                .setActivityTranslateAnim("", "")
                // 设置授权页获取手机卡号控件的文字颜色
                .setNumberColor(Color.parseColor("#505050"))
                // 设置手机号的偏移
                .setNumFieldOffsetY(0)
                // 设置手机号的大小
                .setNumberSize(24)
                // 设置授权页-登录按钮的字体显示
                .setLogBtnText(ResUtils.getString(R.string.q1_one_keyLogin))
                // 设置授权页-登录按钮字体颜色
                .setLogBtnTextColor(0xffffffff)
                // 自定义授权页-登录按钮背景图片.
                .setLogBtnImgPath(drawableLogBtn)
                // 登录按钮的位置
                .setLogBtnOffsetY(titleHeight)
                // 登录按钮字体大小
                .setLogBtnTextSize(15)
                // 登录按钮宽度
                .setLogBtnWidth(296)
                // 登录按钮高度
                .setLogBtnHeight(30)
                // 协议内容
                .setAppPrivacyOne(agreement, userProtocolText)
                .setAppPrivacyTwo(privacyPolicy, privacyPolicyText)
                .setAppPrivacyThree(childrenPrivacy, childPrivacyText)
                // 设置隐私条款基础文字颜色
                .setAppPrivacyColor(context.getResources().getColor(com.q1.sdk.R.color.color_text_common), context.getResources().getColor(com.q1.sdk.R.color.color_text_common))
                // 设置协议名称是否带有下划线
                .setPrivacyNameUnderline(true)
                // 自定义运营商协议放在最后
                .setOperatorPrivacyAtLast(true)
                // 自定义复选框选未被选中时的样式
                .setUncheckedImgPath(checkBoxNormal)
                // 自定义复选框被选中时的样式
                .setCheckedImgPath(checkBoxSelected)
                // 设置隐私条款的勾选框的初始状态
                .setPrivacyState(privacyAgreed)
                // 设置授权页的隐私条款的向下偏移量
                .setPrivacyOffsetBottomY(3)
                // 设置隐私条款字体的大小
                .setPrivacyTextSize(9)
                //将隐私条款居左
                .setPrivacyOffsetGravityLeft(true)
                // 设置复选框之后的隐私条款前缀文字
                .setPrivacyText(ResUtils.getString(R.string.q1_read_and_agree), "", "", "", "")
                // 自定义checkbox的偏移
                .setcheckBoxOffsetXY(10, 5)
                .setPrivacyGravityHorizontalCenter(true)
                // 自定义隐私条款与checkbox之间的左右距离
                .setPrivacyOffsetX(5)
                // 未勾选协议时的提示文字
                .setPrivacyCustomToastText(CacheFactory.obtainRepository(ContextRepository.class).getActivity().getString(R.string.q1_common_agreement))
                // 设置slogan字体颜色
                .setSloganTextColor(0xff999999)
                // 设置slogan距离顶部的位置
                .setSloganOffsetY(104)
                // 设置slogan字体大小
                .setSloganTextSize(10)
                // 设置Slogan隐藏
                .setShanYanSloganHidden(true)
                // 设置Slogan隐藏
                .setSloganHidden(true)
                // 设置自定义控件和layout
                .addCustomView(logoView, false, true, null)
                .addCustomView(otherLoginLayout, false, false, null)
                .build();
        // Binding runs after build on the same layout instance that was passed to addCustomView,
        // so the visibility changes and click handlers reach the views the dialog shows.
        bindLoginOptions(otherLoginLayout);
        return uiConfig;
    }

    /**
     * 按屏幕宽度构建弹窗配置
     */
    public static ShanYanUIConfig buildWidthAdaptiveConfig(final Context context) {
        // As in buildDialogConfig, privacyAgreed is forced to true here when the policy is
        // hidden, so the checkbox starts checked.
        privacyAgreed = CacheFactory.obtainRepository(AuthRepository.class).isPrivacyChecked();
        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            privacyAgreed = true;
        }
        // Same third-party check as the fixed builder. Here it chooses the dialog height (300 or
        // 250) and the other-login top margin (95 or 100 dp), while the login-button offset stays
        // at 50.
        boolean isExitTitle = CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQqLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showWxLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showTapLogin() || CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showDouYinLogin() ? true : false;
        // For example, if DensityUtil.getWidth returns 360, the button is 330 wide, which matches
        // the dialog width, since setDialogTheme below subtracts the same 30.
        int logBtnWidth;
        // The button width is the screen width from DensityUtil minus 30, in the same units as
        // the dialog width.
        logBtnWidth = DensityUtil.getWidth(CacheFactory.obtainRepository(ContextRepository.class).getActivity()) - 30;
        // 其他登录方式布局外边距
        int titleTopMargin;
        // 弹窗高度
        int dialogHeight;

        // 是否存在第三方登录
        if (isExitTitle) {
            // 弹窗高度
            dialogHeight = 300;
            // 其他登录方式布局外边距
            titleTopMargin = 95;
        } else {
            // 弹窗高度
            dialogHeight = 250;
            // 其他登录方式布局外边距
            titleTopMargin = 100;
        }
        // 其他登录方式布局
        RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.q1_user_shanyan_other_login_item, null);
        // No width is set here, unlike the fixed builder, so the other-login layout keeps
        // WRAP_CONTENT and sizes itself to its visible entries. For example, 95 dp at density 2.0
        // gives a 190 px top margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 距离顶部高度
        layoutParams.setMargins(0, dpToPx(context, titleTopMargin), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginLayout.setLayoutParams(layoutParams);

        Drawable drawableContainer = context.getResources().getDrawable(R.drawable.drawable_container);

        // Logo setup matches buildDialogConfig: 13 and 15 dp margins, with visibility and image
        // decided by loadLogoImage.
        final ImageView logoView = new ImageView(context);
        logoView.setAdjustViewBounds(true);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.setMargins(dpToPx(context, 13), dpToPx(context, 15), 0, 0);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        logoView.setLayoutParams(logoLayoutParams);
        loadLogoImage(logoView);
        // Resolves the same button and checkbox drawables as the fixed builder.
        Drawable drawableLogBtn = context.getResources().getDrawable(R.drawable.drawable_blue_btn);
        Drawable checkBoxNormal = context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_login_icon_checkbox_normal);//未选中的图片
        Drawable checkBoxSelected = context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_login_icon_checkbox_selected);//选中的图片
        // Agreement names and texts follow the same rules as the fixed builder and overwrite the
        // static text fields again.
        String agreement = String.format(ResUtils.getString(R.string.q1_bc_user_agreement), CacheFactory.obtainUseCase(ConfigUseCase.class).getCompany());
        userProtocolText = CacheFactory.obtainUseCase(ConfigUseCase.class).getUserProtocal();
        String privacyPolicy = ResUtils.getString(R.string.q1_privacy_policy);
        privacyPolicyText = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
        childPrivacyText = "";

        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            userProtocolText = "";
            privacyPolicyText = "";
            childPrivacyText = "";
            privacyPolicy = "";
            agreement = "";
        }
        String childrenPrivacy = "";
        // The child entry again needs both flags. Otherwise the third privacy pair is two empty
        // strings.
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy() && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowChildPolicy()) {
            childrenPrivacy = ResUtils.getString(R.string.q1_child_policy);
            childPrivacyText = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyChildren();
        }
        // The dialog width is computed again from the screen width instead of being taken from
        // logBtnWidth, so the two match only while both subtract 30. Privacy text here is size 8,
        // offset 5 from the bottom, and the checkbox offset is 5, 5.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, DensityUtil.getWidth(CacheFactory.obtainRepository(ContextRepository.class).getActivity()) - 30, dialogHeight, 0, 0, false)
                .setDialogDimAmount(.3f)
                // 授权box背景图片
                .setAuthBGImgPath(drawableContainer)
                // 设置导航条背景色
                .setNavColor(Color.parseColor("#ffffff"))
                // 设置导航条标题文字
                .setNavText("")
                // 设置导航栏标题文字颜色
                .setNavTextColor(0xff080808)
                .setNavReturnBtnOffsetRightX(10)
                .setNavReturnImgPath(context.getResources().getDrawable(com.q1.sdk.R.mipmap.bc_common_icon_close))
                // 设置关闭按钮是否隐藏
                .setNavReturnImgHidden(!CacheFactory.obtainUseCase(ConfigUseCase.class).showLoginClose())
                // 设置"返回按钮" 的宽度
                .setNavReturnBtnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置 导航返回图标的高度
                .setNavReturnBtnHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置Logo隐藏
                .setLogoHidden(true)
                // 设置授权页 进出动画
                .setActivityTranslateAnim("", "")
                // 设置授权页获取手机卡号控件的文字颜色
                .setNumberColor(Color.parseColor("#505050"))
                // 设置手机号的偏移
                .setNumFieldOffsetY(0)
                // 设置手机号的大小
                .setNumberSize(24)
                // 设置授权页-登录按钮的字体显示
                .setLogBtnText(ResUtils.getString(R.string.q1_one_keyLogin))
                // 设置授权页-登录按钮字体颜色
                .setLogBtnTextColor(0xffffffff)
                // 自定义授权页-登录按钮背景图片.
                .setLogBtnImgPath(drawableLogBtn)
                // 登录按钮的位置
                .setLogBtnOffsetY(50)
                // 登录按钮字体大小
                .setLogBtnTextSize(15)
                // 登录按钮宽度
                .setLogBtnWidth(logBtnWidth)
                // 登录按钮高度
                .setLogBtnHeight(30)
                // 协议内容

                .setAppPrivacyOne(agreement, userProtocolText)
                .setAppPrivacyTwo(privacyPolicy, privacyPolicyText)
                .setAppPrivacyThree(childrenPrivacy, childPrivacyText)
                // 设置隐私条款基础文字颜色
                .setAppPrivacyColor(context.getResources().getColor(com.q1.sdk.R.color.color_text_common), context.getResources().getColor(com.q1.sdk.R.color.color_text_common))
                // 设置协议名称是否带有下划线
                .setPrivacyNameUnderline(true)
                // 自定义运营商协议放在最后
                .setOperatorPrivacyAtLast(true)
                // 自定义复选框选未被选中时的样式
                .setUncheckedImgPath(checkBoxNormal)
                // 自定义复选框被选中时的样式
                .setCheckedImgPath(checkBoxSelected)
                // 设置隐私条款的勾选框的初始状态
                .setPrivacyState(privacyAgreed)
                // 设置授权页的隐私条款的向下偏移量
                .setPrivacyOffsetBottomY(5)
                // 设置授权页的隐私条款框部分距离授权页面的左侧偏移量
                .setPrivacyOffsetX(6)
                .setPrivacyTextSize(8)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyText(ResUtils.getString(R.string.q1_read_and_agree), "", "", "", "")
                // 自定义checkbox的偏移
                .setcheckBoxOffsetXY(5, 5)
                .setPrivacyGravityHorizontalCenter(true)
                // 自定义隐私条款与checkbox之间的左右距离
                .setPrivacyOffsetX(5)
                // 未勾选协议时的提示文字
                .setPrivacyCustomToastText(CacheFactory.obtainRepository(ContextRepository.class).getActivity().getString(R.string.q1_common_agreement))
                // 设置slogan字体颜色
                .setSloganTextColor(0xff999999)
                // 设置Slogan隐藏
                .setShanYanSloganHidden(true)
                // 设置Slogan隐藏
                .setSloganHidden(true)
                // 设置自定义控件和layout
                .addCustomView(logoView, false, true, null)
                .addCustomView(otherLoginLayout, false, false, null)
                .build();
        // As in the fixed builder, options are bound after build so the handlers attach to the
        // layout instance the dialog shows.
        bindLoginOptions(otherLoginLayout);
        return uiConfig;
    }


    /**
     * 打开登录面板
     *
     * @param loginType 登录方式
     */
    private static void openLoginPage(int loginType) {
        // 未勾选协议且需要展示隐私协议时为false
        boolean needShowPrivacy = privacyAgreed ? true : false;
        // The result is false only when the box is unchecked and the privacy policy is shown.
        // Unchecked with the policy hidden gives true, and privacyAgreed true always gives true.
        if (!needShowPrivacy && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            needShowPrivacy = false;
        } else {
            needShowPrivacy = true;
        }
        // The resolved flag and the login type go to LoginPageLauncher.show. In this class the
        // account-password entry passes 2 and the quick-login entry passes 1.
        new LoginPageLauncher().show(needShowPrivacy, loginType);
    }

    /**
     * Records the action through AnalyticsReportUseCase.addUiAction as actionPrefix plus code, so
     * actionCode04 becomes "LL04".
     */
    private static void reportAction(String code) {
        CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(actionPrefix + code);
    }

    /**
     * Finds each entry by id in the inflated layout and shows or hides it according to
     * LoginPolicyUseCase. It registers the dialog's action listener and attaches one click handler
     * per entry. Every handler records its UI action before checkPrivacyAgreed is tested, so
     * blocked clicks are still counted.
     */
    private static void bindLoginOptions(RelativeLayout otherLoginLayout) {
        LinearLayout fastAccountLayout = otherLoginLayout.findViewById(R.id.ly_guest_login);
        LinearLayout accountPwdLayout = otherLoginLayout.findViewById(R.id.ly_user_login);
        LinearLayout phoneCodeLayout = otherLoginLayout.findViewById(R.id.ly_phone_login);
        LinearLayout quickLoginLayout = otherLoginLayout.findViewById(R.id.ly_quick_login);

        LinearLayout thirdLoginLayout = otherLoginLayout.findViewById(R.id.ly_third_login);
        LinearLayout thirdViewLayout = otherLoginLayout.findViewById(R.id.ly_third_view);
        //微信登录图标按钮
        final ImageView ivWx = otherLoginLayout.findViewById(R.id.iv_wx);
        //qq登录图标按钮
        final ImageView ivQq = otherLoginLayout.findViewById(R.id.iv_qq);
        //tap登录图标按钮
        final ImageView ivTap = otherLoginLayout.findViewById(R.id.iv_tap);
        //抖音登录图标按钮
        final ImageView ivDouYin = otherLoginLayout.findViewById(R.id.iv_douyin);

        //第三方登录
        if (!CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showWxLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQqLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showTapLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showDouYinLogin()) {
            // The whole third-party row is hidden only when none of the four third-party logins is
            // enabled. The individual icons are toggled further down.
            thirdLoginLayout.setVisibility(View.GONE);
        } else {
            thirdLoginLayout.setVisibility(View.VISIBLE);
        }

        // 账号、手机、游客、快速登录入口
        if (!CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showAccountLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showPhoneLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showGuestLogin() && !CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQuickLogin()) {
            // Same rule for the container of the account, phone, guest and quick entries: it is
            // hidden only when all four are disabled.
            thirdViewLayout.setVisibility(View.GONE);
        } else {
            thirdViewLayout.setVisibility(View.VISIBLE);
        }

        // Each entry follows its own policy flag and is GONE when disabled, so a container shown
        // above can still have only some of its children visible.
        setViewVisible(accountPwdLayout, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showAccountLogin());
        setViewVisible(phoneCodeLayout, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showPhoneLogin());
        setViewVisible(fastAccountLayout, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showGuestLogin());
        setViewVisible(quickLoginLayout, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQuickLogin());
        setViewVisible(ivWx, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showWxLogin());
        setViewVisible(ivQq, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showQqLogin());
        setViewVisible(ivTap, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showTapLogin());
        setViewVisible(ivDouYin, CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showDouYinLogin());

        // Registered on the shared OneKeyLoginManager instance each time options are bound. The
        // callback branches on type and code as below.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            //处理授权页点击回调事件
            @Override
            public void ActionListner(int type, int code, String result) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "ActionListner: type:" + type + ",code:" + code + ",msg:" + result);
                // Type 1 with code 0 sends the operator-agreement click report. Other codes for
                // type 1 are only logged above.
                if (type == 1) {
                    //点击协议监听回调
                    if (code == 0) {
                        Q1Logger.report(ReportConstants.ONEKEY_CLICK_OPERATOR_AGREEMENT, null, loginLogTag());
                    }
                } else if (type == 2) {
                    //协议勾选框状态变更回调
                    if (code == 0) {
                        // Code 0 means unchecked and any other code means checked. Both the static
                        // flag and AuthRepository are updated, so the next build restores the same
                        // box state through isPrivacyChecked.
                        privacyAgreed = false;
                        CacheFactory.obtainRepository(AuthRepository.class).setPrivacyChecked(false);
                    } else {
                        privacyAgreed = true;
                        CacheFactory.obtainRepository(AuthRepository.class).setPrivacyChecked(true);
                    }
                    // Every checkbox change is recorded as "LL97" after the new state has been
                    // stored.
                    reportAction(actionCode97);
                } else if (type == 3) {
                    // Type 3 is recorded as "LL02". Any other type is only logged.
                    reportAction(actionCode02);
                }
            }
        });
        // Guest entry. Unlike the other entries, its Q1Logger report is sent before the privacy
        // check, so it fires even when the click is then blocked.
        fastAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAction(actionCode09);
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_VISITOR_LOGIN, null, loginLogTag());
                if (!checkPrivacyAgreed()) {
                    return;
                }
                // Loading is switched on before the request. The failure branch switches it off
                // and shows the server's message in the current activity.
                CacheFactory.obtainUseCase(FastLoginUseCase.class).setLoading(true);
                CacheFactory.obtainUseCase(LoginUseCase2.class).guestLogin(new InnerCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data, String msg) {
                        handleLogin(data, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CacheFactory.obtainUseCase(FastLoginUseCase.class).setLoading(false);
                        Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }

                    // On success the authorization page is closed through FastLoginUseCase. The
                    // returned LoginEntity and message are not used here.
                    private void handleLogin(LoginEntity data, String msg) {
                        CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
                    }
                });
            }
        });

        // Account-password entry. Once privacy is agreed it sends its report and opens the login
        // page with type 2; the report is sent only after the check passes.
        accountPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAction(actionCode03);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_ACCOUNT_LOGIN, null, loginLogTag());
                openLoginPage(2);
            }
        });
        // Quick-login entry. It follows the same flow as the account entry but opens the login
        // page with type 1.
        quickLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAction(actionCode05);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_QUICK_LOGIN, null, loginLogTag());
                openLoginPage(1);
            }
        });

        // Phone entry. After the privacy check it opens the PHONE_LOGIN page through UIManager
        // instead of LoginPageLauncher.
        phoneCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAction(actionCode04);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_MOBILE_LOGIN, null, loginLogTag());
                UIManager.getInstance().show(UiPages.PHONE_LOGIN);
            }
        });

        // The four third-party handlers share one order. AntiShakeUtils first drops repeated
        // clicks before anything is recorded. Then the action is recorded and the privacy and
        // network checks run. Only then is the Q1Logger report sent and the login started.
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                reportAction(actionCode06);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                    // A false result from getNetworkStatus, called with the login module and the
                    // WEIXIN source code, stops the handler before the report and the login.
                    if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.WEIXIN)){
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_WX_LOGIN, null, loginLogTag());
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByWx();
            }
        });


        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                reportAction(actionCode07);
                if (!checkPrivacyAgreed()) {
                    return;
                }

                if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.QQ)){
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_QQ_LOGIN, null, loginLogTag());
                // When isQQInstalled2 reports false, the authorization page is closed first and
                // loginByQq is still called afterwards.
                if (!CacheFactory.obtainUseCase(QqAuthManagerImpl.class).isQQInstalled2()) {
                    Q1LogUtils.w(Q1Tag.Q1_LOGIN, "未安装QQ,使用扫码登录");
                    CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
                }
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByQq(new LoginStatusCallback() {

                    @Override
                    public void onStatus(int source) {
                        //取消
                        if (source == -102) {
                            // Only status -102 is handled, and it is forwarded as a cancel to
                            // LoginFlowUseCase.onAuthCancel. Other statuses are ignored here.
                            CacheFactory.obtainUseCase(LoginFlowUseCase.class).onAuthCancel();
                        }
                    }
                });
            }
        });

        // Tap entry follows the same guard order with the TAPTAP source code, then calls
        // loginByTap without a status callback.
        ivTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                reportAction(actionCode10);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.TAPTAP)){
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_TAP_LOGIN, null, loginLogTag());
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByTap();
            }
        });

        // DouYin entry follows the same guard order with the DOUYIN source code, then calls
        // loginByDouYin without a status callback.
        ivDouYin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                reportAction(actionCode11);
                if (!checkPrivacyAgreed()) {
                    return;
                }
                if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.DOUYIN)){
                    return;
                }
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_DouYin_LOGIN, null, loginLogTag());
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByDouYin();
            }
        });

    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden entries take no space in their row.
     */
    private static void setViewVisible(View v, boolean visible) {
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rounds by adding 0.5 before the int cast. For example, 15 dp at density 2.75 is 41.25, plus
     * 0.5 is 41.75, which casts to 41; 90 dp at 2.75 is 247.5, which becomes 248. Because the cast
     * truncates toward zero, this rounding holds only for non-negative dp values.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 加载logo图
     *
     * @param logo logo控件
     */
    private static void loadLogoImage(ImageView logo) {
        // When logo display is enabled, the view is shown and BitmapUtils loads the configured
        // login image path into it using the current activity. Otherwise the view is GONE and
        // nothing is loaded.
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowLogoDisplay()) {
            logo.setVisibility(View.VISIBLE);
            BitmapUtils.getBitmap(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), CacheFactory.obtainUseCase(ConfigUseCase.class).getLoginImagePath(), logo);
        } else {
            logo.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks only when the box is unchecked and the privacy policy is shown. In that case it shows
     * the agreement tip and returns false, and every click handler then stops.
     */
    private static boolean checkPrivacyAgreed() {
        if (!privacyAgreed && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowPrivacyPolicy()) {
            // 显示Toast(需要同意登录协议)
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), ResUtils.getString(R.string.q1_common_agreement));
            return false;
        }
        return true;
    }

    /**
     * Supplies the tag sent with each Q1Logger.report from this class, taken from
     * Q1Object.Q1LoginObject.
     */
    private static Q1Tag loginLogTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
