/*
 * Connects SelectAuthenticationDialog to its views. It sets the rvCouponList and tvText fields and
 * routes clicks on ivClose and ivTrue to onViewClicked, which tells them apart by id. The two
 * click views are kept in fields so unbind can detach their listeners later.
 */
package com.telvefen.worker.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class SelectAuthenticationDialog_ViewBinding implements Unbinder {
    private SelectAuthenticationDialog target;

    private View viewSource;
    private View viewSource1;

    public SelectAuthenticationDialog_ViewBinding(SelectAuthenticationDialog target) {
        // Without an explicit source, views are looked up from the dialog window's decor view, so
        // the dialog's content must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAuthenticationDialog_ViewBinding(final SelectAuthenticationDialog target, View source) {
        this.target = target;

        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rvCouponList, "field 'rvCouponList'", RecyclerView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        viewSource = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        // The debouncing listener drops clicks that come in quick succession, so a double tap is
        // reported once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource1 = Utils.findRequiredView(source, R.id.ivTrue, "method 'onViewClicked'");
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAuthenticationDialog target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCouponList = null;
        target.tvText = null;

        // Removing the listeners stops the views from keeping the cleared dialog reachable through
        // the anonymous classes.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
