/*
 * Implements the PagerAdapter callbacks with fragments as pages. startUpdate checks the container,
 * instantiateItem and destroyItem queue adds and removes on one shared transaction, and
 * finishUpdate commits it at once. fragments holds the live page at each position and savedStates
 * the state saved when a page was destroyed; both are padded with nulls as positions grow. primary
 * tracks the page whose menu, and under the default behavior the user-visible hint, is on.
 * getItemPosition answers POSITION_NONE for every page, and dataChanging stops destroyItem from
 * saving state during a data change.
 */
package com.q1.sdk.user.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter whose pages are (framework) fragments added to the pager through the given
 * FragmentManager. Pages that leave the pager's window are removed, keeping their saved state for
 * when they come back. With {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT} only the current page
 * shows its menu. A data change rebuilds every page.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager fragmentManager;
    private final int behavior;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Fragment.SavedState> savedStates = new ArrayList<>();
    /**
     * Created lazily by transaction(), then committed and cleared by finishUpdate, so all changes
     * of one pager update go out in one commit.
     */
    private FragmentTransaction transaction;
    private Fragment primary;
    private boolean dataChanging;

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container without an id could not
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page still held at this position is returned without calling getItem again.
        if (fragments.size() > position && fragments.get(position) != null) {
            return fragments.get(position);
        }
        Fragment fragment = getItem(position);
        // The saved state is applied only to a fragment that is not yet added; an already added
        // fragment keeps its own state.
        if (savedStates.size() > position && savedStates.get(position) != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New pages start with their menu off (and, under the default behavior, not user-visible);
        // setPrimaryItem turns these on for the current page.
        fragment.setMenuVisibility(false);
        if (behavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
            fragment.setUserVisibleHint(false);
        }
        fragments.set(position, fragment);
        if (!fragment.isAdded()) {
            transaction().add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Pads with nulls so that set(position) is in range; for example position 3 on an empty
        // list adds four nulls.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // Pages dropped because the data changed are not coming back, so their state is not kept.
        savedStates.set(position, !dataChanging && fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (fragments.size() > position) {
            fragments.set(position, null);
        }
        transaction().remove(fragment);
        // Forgetting the destroyed page makes setPrimaryItem treat whatever page comes next as a
        // change.
        if (fragment == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Flags change only when the page changes. For example, moving from page 0 to page 1 turns
        // page 0's menu off and page 1's on; repeated calls for page 1 do nothing.
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                if (behavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
                    primary.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
                fragment.setUserVisibleHint(true);
            }
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The field is cleared before committing, so any call to transaction() during the
            // commit starts a fresh transaction.
            FragmentTransaction pending = transaction;
            transaction = null;
            pending.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone after a data change, so the pager destroys each page and
        // creates it again through instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // The pages are rebuilt from getItem; states kept for the old ones no longer apply.
        savedStates.clear();
        // While this is set, destroyItem stores null instead of each page's state.
        dataChanging = true;
        try {
            super.notifyDataSetChanged();
        } finally {
            dataChanging = false;
            // Cleared again after the pager's pass, removing the null slots destroyItem added
            // during it.
            savedStates.clear();
        }
    }
}
