/*
 * Wraps an inflated layout_transaction view tree and gives typed access to its LinearLayout root
 * and six TextViews: collected, date, paidOn, paymentMethod, tvName and tvRound. inflate creates
 * the tree and passes it to bind, which resolves each child by id in that order and builds the
 * binding only if none is missing. The first absent id stops bind with a NullPointerException that
 * names it.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.layout_transaction.
 */
public final class LayoutTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collected;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView paidOn;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRound;

  private LayoutTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView collected,
      @NonNull TextView date, @NonNull TextView paidOn, @NonNull TextView paymentMethod,
      @NonNull TextView tvName, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.collected = collected;
    this.date = date;
    this.paidOn = paidOn;
    this.paymentMethod = paymentMethod;
    this.tvName = tvName;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind always receives its root; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.collected;
      TextView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The ids paid_on and payment_method are snake_case while their fields are paidOn and
      // paymentMethod. This lookup maps one to the other, and the error for a missing one names
      // the snake_case id.
      id = R.id.paid_on;
      TextView paidOn = ViewBindings.findChildViewById(rootView, id);
      if (paidOn == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      return new LayoutTransactionBinding((LinearLayout) rootView, collected, date, paidOn,
          paymentMethod, tvName, tvRound);
    }
    // Reached only via a break; getResourceName renders the failed id as package:id/entry, e.g.
    // ending in id/payment_method when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
