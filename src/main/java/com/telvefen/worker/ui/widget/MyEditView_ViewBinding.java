/*
 * Points MyEditView's tvName, etContent and viewLine fields at the children with those ids under a
 * source view, and clears them again on unbind. Every lookup is required, so a layout missing one
 * of the ids fails at bind time rather than leaving a null field.
 */
package com.telvefen.worker.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class MyEditView_ViewBinding implements Unbinder {

    private MyEditView target;

    public MyEditView_ViewBinding(MyEditView target) {
        this(target, target);
    }

    public MyEditView_ViewBinding(MyEditView target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        MyEditView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etContent = null;
        target.viewLine = null;
    }
}
