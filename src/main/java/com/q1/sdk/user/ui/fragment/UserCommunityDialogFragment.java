/*
 * A frameless dialog that shows a tab bar and, for each tab, a child fragment in one content panel
 * sized to a share of the screen. onCreate fetches the current activity; init then reads the
 * screen size and views before handleArguments reads "pageType" and "percentage", sizes the panel
 * and builds the tabs. Tabs come from a fixed red packet entry and/or the menu entries in
 * UserCenterConfig.menuEntity, filtered by login state and show condition. The fragments list,
 * navItems and the radio group's children are kept in step, so position i in each refers to the
 * same tab. Every close request goes through FloatBallManager rather than dismissing this fragment
 * directly.
 */
package com.q1.sdk.user.ui.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseDialogFragment;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.repository.UserCenterConfig;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.weight.NavigationItemView;
import com.q1.sdk.user.util.UserCenterMenuFilter;

import java.util.ArrayList;
import java.util.List;

public class UserCommunityDialogFragment extends BaseDialogFragment {

    // 导航容器
    private LinearLayout navigationLayout;
    // fragment 控件的容器
    private LinearLayout viewLayout;
    // 点击后关闭弹窗
    private View showView;

    /**
     * Fragments stay added once shown and are only hidden and shown again, so currentFragment is
     * the one visible now and null until the first switch.
     */
    private BaseFragment currentFragment;
    /**
     * Holds one child fragment per tab; selectTab assumes the same order and length as navItems
     * and the radio group children.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<NavigationItemView> navItems = new ArrayList<>();

    private RadioGroup navigationGroup;

    /**
     * Pixel size of the default display, set in initViews; both stay 0 when no activity was found,
     * which makes the computed panel size 0 as well.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Taken from ContextRepository rather than getActivity(); when it is null, initViews and
     * applyPercentage skip their screen work.
     */
    private Activity activity;
    public final static String TAG = "UserCommunityDialog";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.UserCenterDialogTheme);
        activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_user_community;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views and screen size must be ready first, since applyPercentage reads showView,
        // viewLayout and the screen fields.
        initViews();

        handleArguments();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 处理外部传递的参数以达到控制控件显示的目的
     */
    private void handleArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "请开发者检查传参");
            dismissDialog();
            return;
        }

        // 目标页面
        int anInt = arguments.getInt("pageType", -1);
        // 显示比例
        double percentage = arguments.getDouble("percentage", 100);
        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "设置比例，pageType = " + anInt + "; percentage = " + percentage);
        applyPercentage(percentage);

        // Cases 1 and 2 show only the menu, case 4 only the red packet tab, and cases 5 and 6 the
        // red packet tab followed by the menu; any other value closes.
        switch (anInt) {
            case 1:
            case 2:
                this.loadMenuConfig();
                break;

            case 4:
                this.addRedPacketTab();
                break;
            case 5:
                this.showRedPacketWithMenuAlt();
                break;
            case 6:
                this.showRedPacketWithMenu();
                break;

            default:
                Q1LogUtils.w(Q1Tag.Q1_USER_CENTER,"用户中心未匹配到页面类型");
                dismissDialog();
                break;
        }

        // Runs even after a branch has asked to close; with no fragments built it returns false
        // and the close is requested again.
        boolean result = this.selectTab(0);
        updateNavVisibility();

        if (!result) {
            this.dismissDialog();
        }
    }

    /**
     * Values from 50 to 100 are used as a share, for example 80 on a 1920 pixel tall portrait
     * screen gives 0.8 * 1920 = 1536 pixels of height; anything outside that range uses the full
     * size and leaves showView at its layout default.
     */
    private void applyPercentage(double percentage) {
        double p;
        if (percentage < 50 || percentage > 100) {
            p = 1;
        } else {
            p = percentage / 100;
            showView.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // intValue truncates, so fractional pixels are dropped.
                params.height = new Double(screenHeight * p).intValue();
            } else {
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params.width = new Double(screenWidth * p).intValue();
                // Only the landscape width is saved under "q1_viewWidth"; portrait sizing writes
                // nothing.
                SpUtils.putInt("q1_viewWidth", params.width);
            }
            viewLayout.setLayoutParams(params);
        }
    }

    private void initViews() {
        if (activity != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;
        }
        navigationLayout = (LinearLayout) findViewById(R.id.ly_navigation);
        viewLayout = (LinearLayout) findViewById(R.id.ly_view);
        showView = findViewById(R.id.view_show);
        // The tap posts true on the closeWebFragment bus before the close request, so listeners
        // hear it first.
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDataBus.get().with(BusForeverConstant.User.closeWebFragment).setValue(true);
                dismissDialog();
            }
        });
        navigationGroup = (RadioGroup) findViewById(R.id.rg_navigation);
    }

    /**
     * The view is inserted at position index while the item is appended to navItems; callers pass
     * the current fragment count so both positions agree. The click listener keeps that index and
     * reselects the tab through selectTab.
     */
    private NavigationItemView addNavItem(int index, String title) {
        NavigationItemView navigationItemView = new NavigationItemView(navigationGroup);
        navigationItemView.setIndex(index);
        navigationItemView.setTitle(title);
        navigationItemView.setChecked(false);
        navigationItemView.onChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        navigationGroup.addView(navigationItemView.getView(), index);
        navItems.add(navigationItemView);
        return navigationItemView;
    }

    private void showRedPacketWithMenu() {
        // 添加红包菜单项
        this.addRedPacketTab();
        // 加载菜单配置
        this.loadMenuConfig();
    }

    /**
     * An absent or empty menu config closes the dialog, even when a red packet tab was already
     * added in cases 5 and 6.
     */
    private void loadMenuConfig() {
        if (UserCenterConfig.menuEntity == null || UserCenterConfig.menuEntity.getMenuEntry() == null || UserCenterConfig.menuEntity.getMenuEntry().size() <= 0) {
            dismissDialog();
            return;
        }
        List<UserCenterMenuEntity.MenuEntryBean> menuEntry = UserCenterConfig.menuEntity.getMenuEntry();
        if (menuEntry == null || menuEntry.size() <= 0) {

        } else {
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            this.populateMenu(UserCenterConfig.menuEntity);
        }
    }


    /**
     * Always inserted at position 0, so it must run before any menu tabs are added. "index" is -1
     * here, and "page" is the fragment count before the add, 0 when it comes first.
     */
    private void addRedPacketTab() {
        this.addNavItemWithIcon(0, "红包", R.mipmap.red_icon);
        MenuItemFragment fragment = new MenuItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);
        bundle.putInt("page", fragments.size());
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * An entry is kept when its show condition passes and it either needs no login (isNeedLogin 0)
     * or the user is logged in; all others are skipped.
     */
    private void populateMenu(UserCenterMenuEntity menuEntity) {
        // 再加载其他菜单项
        List<UserCenterMenuEntity.MenuEntryBean> newMenuEntry = new ArrayList<>();
        if (menuEntity != null) {
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "1menuEntry.size():" + menuEntity.getMenuEntry().size());
            for (UserCenterMenuEntity.MenuEntryBean m : menuEntity.getMenuEntry()) {
                // 可以通过登录检查条件
                if (m.getIsNeedLogin() == 0 && UserCenterMenuFilter.checkShowCondition(activity, m.getShowCondition())) {
                    newMenuEntry.add(m);
                } else if (CacheFactory.obtainRepository(UserRepository.class).isLogin() && UserCenterMenuFilter.checkShowCondition(activity, m.getShowCondition())) {
                    newMenuEntry.add(m);
                } else {
                    continue;
                }
            }
        }
        if (newMenuEntry.size() > 0) {
            for (int i = 0; i < newMenuEntry.size(); i++) {
                UserCenterMenuEntity.MenuEntryBean menuEntryBean = newMenuEntry.get(i);
                BaseFragment fragment;
                Bundle bundle = new Bundle();
                // "index" is the position in the filtered list while "page" is the position in
                // fragments, so they differ by one after a red packet tab, e.g. the second entry
                // gets index 1 and page 2.
                bundle.putInt("index", i);
                List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> subItemsBeans = menuEntryBean.getSubItems();
                // A web page is used only for an entry with a non-empty URL and no sub items;
                // every other entry gets a menu item fragment.
                if (menuEntryBean != null && !TextUtils.isEmpty(menuEntryBean.getUrl()) && (subItemsBeans == null || subItemsBeans.size() <= 0)) {
                    fragment = new WebFragment();
                } else {
                    fragment = new MenuItemFragment();
                }
                fragment.setArguments(bundle);
                // Passing the count before the add puts the tab at the same position its fragment
                // takes in the next line.
                this.addNavItemWithTitle(fragments.size(), menuEntryBean.getTitle(), menuEntryBean.getIcon());
                fragments.add(fragment);
                // These values are put into the same Bundle object after setArguments was called
                // with it.
                bundle.putInt("page", fragments.size() - 1);
                bundle.putString("itemId", menuEntryBean.getItemId());
                bundle.putBoolean("back", false);
            }
        }
    }

    private void addNavItemWithIcon(int index, String title, int defaultIcon) {
        NavigationItemView navigationItemView = addNavItem(index, title);
        navigationItemView.setIconRes(defaultIcon);
    }

    private void addNavItemWithTitle(int index, String title, String defaultTitle) {
        NavigationItemView navigationItemView = addNavItem(index, title);
        navigationItemView.setIcon(defaultTitle);
    }

    /**
     * Expects index to be below the fragment count and the group to have no more children than
     * navItems. The chosen child is marked selected with the icon_bg background; all others get
     * white.
     */
    private boolean selectTab(int index) {
        if (fragments != null && fragments.size() > 0) {
            switchFragment(fragments.get(index));

            int count = navigationGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, i + "    issetOnClickListener:" + index);
                if (i == index) {
                    navigationGroup.getChildAt(i).setSelected(true);
                    navItems.get(i).setBackgroundRes(R.mipmap.icon_bg);
                } else {
                    navigationGroup.getChildAt(i).setSelected(false);
                    navItems.get(i).setBackgroundRes(R.color.white);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Choosing the tab already shown does nothing. Otherwise the current fragment is hidden, and
     * the new one is added into frame_layout the first time or shown again later, so earlier tabs
     * keep their state.
     */
    private void switchFragment(BaseFragment fragment) {
        if (currentFragment == null || currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.frame_layout, fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }

        }
    }

    private void showRedPacketWithMenuAlt() {
        this.addRedPacketTab();
        this.loadMenuConfig();
    }

    /**
     * Only asks FloatBallManager to close; this method does not call dismiss() on the fragment
     * itself.
     */
    private void dismissDialog() {
        FloatBallManager.getInstance().dismiss();
    }

    /**
     * With zero or one tab the whole bar is hidden. In landscape the weight sum is set to one more
     * than the tab count, e.g. 4 for 3 tabs.
     */
    public void updateNavVisibility() {
        if (navigationGroup != null) {
            if (navigationGroup.getChildCount() <= 1) {
                navigationLayout.setVisibility(View.GONE);
                navigationGroup.setVisibility(View.GONE);
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    navigationGroup.setWeightSum(navigationGroup.getChildCount() + 1);
                }
                navigationLayout.setVisibility(View.VISIBLE);
                navigationGroup.setVisibility(View.VISIBLE);
            }
        }
    }
}
