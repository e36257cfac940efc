/*
 * Wraps an inflated layout_loan_item view tree and exposes its LinearLayout root, six TextViews
 * (amount, date, interest, name, repayment, status) and a child main held only as a View. inflate
 * builds the tree and passes it to bind, which searches the root for each of the seven ids in
 * declaration order. The binding exists only if every search succeeds; the first missing id ends
 * the search with a NullPointerException naming it.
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
 * Typed view references for R.layout.layout_loan_item.
 */
public final class LayoutLoanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView interest;

  @NonNull
  public final View main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView repayment;

  @NonNull
  public final TextView status;

  private LayoutLoanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView interest, @NonNull View main,
      @NonNull TextView name, @NonNull TextView repayment, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.interest = interest;
    this.main = main;
    this.name = name;
    this.repayment = repayment;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent provide layout parameters while the root itself is
    // returned for bind. attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_loan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the seven checks skips the constructor and leaves id at the failed
    // lookup.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.main;
      // main is assigned to a plain View, so a child of any type with this id passes. The TextView
      // lookups instead fail with ClassCastException if their view has another type.
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.repayment;
      TextView repayment = ViewBindings.findChildViewById(rootView, id);
      if (repayment == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; main is a separate child found by id, not the root.
      return new LayoutLoanItemBinding((LinearLayout) rootView, amount, date, interest, main, name,
          repayment, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
