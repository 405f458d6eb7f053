/*
 * Connects ServicePriceActivity to its layout: each of the 28 bound fields is looked up by id and
 * cast to its declared type, and the four edit buttons get click listeners that forward to
 * onViewClicked. The button views are also kept in this object's own fields, because unbind needs
 * them to remove those listeners after the activity's fields are cleared. A binding serves one
 * unbind, and a second call throws.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.lihang.ShadowLayout;

public class ServicePriceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; its null value is what marks the
   * binding as cleared.
   */
  private ServicePriceActivity target;

  /**
   * Keeps one edit button's view so unbind can remove its listener even after the activity's field
   * for it is nulled.
   */
  private View view7f09042f;

  private View view7f090430;

  private View view7f090431;

  private View view7f090432;

  public ServicePriceActivity_ViewBinding(ServicePriceActivity target) {
    // With only the activity given, views are searched in its whole window, from the decor view
    // down.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public ServicePriceActivity_ViewBinding(final ServicePriceActivity target, View source) {
    this.target = target;

    View view;
    target.ivServiceType = Utils.findRequiredViewAsType(source, R.id.ivServiceType, "field 'ivServiceType'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    // The raw view is fetched first and cast afterwards, because the same object is needed for the
    // field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tvEditPrice, "field 'tvEditPrice' and method 'onViewClicked'");
    target.tvEditPrice = Utils.castView(view, R.id.tvEditPrice, "field 'tvEditPrice'", TextView.class);
    view7f09042f = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, a state shared by all such listeners, so a quick double tap opens
    // one price dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view on, and onViewClicked tells the buttons apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.clText = Utils.findRequiredViewAsType(source, R.id.clText, "field 'clText'", ConstraintLayout.class);
    target.slDescribe = Utils.findRequiredViewAsType(source, R.id.slDescribe, "field 'slDescribe'", ShadowLayout.class);
    target.ivServicePhone = Utils.findRequiredViewAsType(source, R.id.ivServicePhone, "field 'ivServicePhone'", ImageView.class);
    target.tvServicePhoneName = Utils.findRequiredViewAsType(source, R.id.tvServicePhoneName, "field 'tvServicePhoneName'", TextView.class);
    target.tvServiceDescPhone = Utils.findRequiredViewAsType(source, R.id.tvServiceDescPhone, "field 'tvServiceDescPhone'", TextView.class);
    target.tvServicePricePhone = Utils.findRequiredViewAsType(source, R.id.tvServicePricePhone, "field 'tvServicePricePhone'", TextView.class);
    // The phone button is stored in view7f090431 and the lawyer button below in view7f090430;
    // unbind treats all four the same, so the pairing does not matter there.
    view = Utils.findRequiredView(source, R.id.tvEditPricePhone, "field 'tvEditPricePhone' and method 'onViewClicked'");
    target.tvEditPricePhone = Utils.castView(view, R.id.tvEditPricePhone, "field 'tvEditPricePhone'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.clPhone, "field 'clPhone'", ConstraintLayout.class);
    target.slDescribe1 = Utils.findRequiredViewAsType(source, R.id.slDescribe1, "field 'slDescribe1'", ShadowLayout.class);
    target.ivServiceTypeLawyer = Utils.findRequiredViewAsType(source, R.id.ivServiceTypeLawyer, "field 'ivServiceTypeLawyer'", ImageView.class);
    target.tvServiceNameLawyer = Utils.findRequiredViewAsType(source, R.id.tvServiceNameLawyer, "field 'tvServiceNameLawyer'", TextView.class);
    target.tvServiceDescLawyer = Utils.findRequiredViewAsType(source, R.id.tvServiceDescLawyer, "field 'tvServiceDescLawyer'", TextView.class);
    target.tvServicePriceLawyer = Utils.findRequiredViewAsType(source, R.id.tvServicePriceLawyer, "field 'tvServicePriceLawyer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditPriceLawyer, "field 'tvEditPriceLawyer' and method 'onViewClicked'");
    target.tvEditPriceLawyer = Utils.castView(view, R.id.tvEditPriceLawyer, "field 'tvEditPriceLawyer'", TextView.class);
    view7f090430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clLawyer = Utils.findRequiredViewAsType(source, R.id.clLawyer, "field 'clLawyer'", ConstraintLayout.class);
    target.slDescribe2 = Utils.findRequiredViewAsType(source, R.id.slDescribe2, "field 'slDescribe2'", ShadowLayout.class);
    target.ivServiceTypeVideo = Utils.findRequiredViewAsType(source, R.id.ivServiceTypeVideo, "field 'ivServiceTypeVideo'", ImageView.class);
    target.tvServiceNameVideo = Utils.findRequiredViewAsType(source, R.id.tvServiceNameVideo, "field 'tvServiceNameVideo'", TextView.class);
    target.tvServiceDescVideo = Utils.findRequiredViewAsType(source, R.id.tvServiceDescVideo, "field 'tvServiceDescVideo'", TextView.class);
    target.tvServicePriceVideo = Utils.findRequiredViewAsType(source, R.id.tvServicePriceVideo, "field 'tvServicePriceVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditPriceVideo, "field 'tvEditPriceVideo' and method 'onViewClicked'");
    target.tvEditPriceVideo = Utils.castView(view, R.id.tvEditPriceVideo, "field 'tvEditPriceVideo'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.clVideo, "field 'clVideo'", ConstraintLayout.class);
    target.slDescribe3 = Utils.findRequiredViewAsType(source, R.id.slDescribe3, "field 'slDescribe3'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    ServicePriceActivity target = this.target;
    // Reads target into a local first so the field can be nulled before the views are cleared; a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no more references to its views after
    // unbinding.
    target.ivServiceType = null;
    target.tvServiceName = null;
    target.tvServiceDesc = null;
    target.tvServicePrice = null;
    target.tvEditPrice = null;
    target.clText = null;
    target.slDescribe = null;
    target.ivServicePhone = null;
    target.tvServicePhoneName = null;
    target.tvServiceDescPhone = null;
    target.tvServicePricePhone = null;
    target.tvEditPricePhone = null;
    target.clPhone = null;
    target.slDescribe1 = null;
    target.ivServiceTypeLawyer = null;
    target.tvServiceNameLawyer = null;
    target.tvServiceDescLawyer = null;
    target.tvServicePriceLawyer = null;
    target.tvEditPriceLawyer = null;
    target.clLawyer = null;
    target.slDescribe2 = null;
    target.ivServiceTypeVideo = null;
    target.tvServiceNameVideo = null;
    target.tvServiceDescVideo = null;
    target.tvServicePriceVideo = null;
    target.tvEditPriceVideo = null;
    target.clVideo = null;
    target.slDescribe3 = null;

    // Listeners are removed through the stored views, since the activity's button fields were
    // already set to null above; each stored view is then dropped too.
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
