/*
 * Connects HomeFragment's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view and assigns it to the target's field. It gives tvTitle,
 * tvState, tvNotice and ivMessageNotice debouncing click listeners that all forward to
 * onViewClicked, which tells them apart by view id. unbind reverses this: it nulls every field and
 * detaches the four listeners. It may be called only once, because the target reference is cleared
 * on the first call.
 */
package com.telvefen.worker.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.DrawableTextView;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These keep the four clickable views so unbind can detach their listeners. ivMessageNotice is
     * held only here and has no field in the fragment.
     */
    private View view7f090473;
    private View view7f090466;
    private View view7f090446;
    private View view7f09022a;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in the error message.
        target.viewRemind = Utils.findRequiredView(source, R.id.viewRemind, "field 'viewRemind'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        // A single lookup serves both the field cast and the click listener, so each view is
        // searched for only once.
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view7f090473 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // finished being handled, so a quick double tap on the state label sends only one status
        // change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvState, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tvState, "field 'tvState'", TextView.class);
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", DrawableTextView.class);
        view7f090446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessageNotice, "method 'onViewClicked'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRemind = null;
        target.mBanner = null;
        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvNotice = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // call into it.
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f090446.setOnClickListener(null);
        view7f090446 = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
    }
}
