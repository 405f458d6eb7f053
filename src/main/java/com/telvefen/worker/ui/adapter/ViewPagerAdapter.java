package com.telvefen.worker.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * fragmentPagerAdapter
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The manager that holds the pages.
     */
    private FragmentManager fragmentManager;

    private SparseArray<String> tags = new SparseArray<>();

    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is resumed; the other pages stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        // The fragments are copied into a new list, so later changes to the caller's list do not
        // affect the adapter.
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    /**
     * 动态设置fragment
     */
    public void setFragmetList(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        this.fragments.remove(position);
        notifyDataSetChanged();
    }

    /**
     * This state adapter adds its pages without a tag, so the page comes from the adapter's own
     * list, whose fragments getItem hands out.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * After setFragmetList, addFragment or removeFragment every shown page is rebuilt from the
     * list, so no cached page stays at a position that now holds another fragment.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String tag = makeFragmentName(container.getId(), position);
        // Records the tag a FragmentPagerAdapter would give each position; this state adapter
        // adds the pages themselves without one.
        tags.put(position, tag);

        return super.instantiateItem(container, position);
    }

    /**
     * With container id 100 and position 1, the tag is "android:switcher:100:1".
     */
    private static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }
}
