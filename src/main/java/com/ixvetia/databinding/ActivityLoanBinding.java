/*
 * Gives typed access to the activity_loan layout: text views for amount, date, interest, name,
 * repayment and status, approve and reject buttons with their container, and an included header.
 * inflate creates the tree under a RelativeLayout root and calls bind. bind resolves the children
 * in a fixed order and either returns a filled binding or throws naming the first missing id. The
 * binding only keeps references; it sets no text or listeners itself.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

public final class ActivityLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  /**
   * A LinearLayout here, unlike the RelativeLayout with the same id in the contribute and
   * loan-request bindings, so code shared across screens must not assume one type for
   * buttonSection.
   */
  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final TextView date;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView interest;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView repayment;

  @NonNull
  public final TextView status;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityLoanBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull LinearLayout buttonSection,
      @NonNull TextView date, @NonNull LayoutHeaderBinding header, @NonNull TextView interest,
      @NonNull TextView name, @NonNull TextView repayment, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.buttonSection = buttonSection;
    this.date = date;
    this.header = header;
    this.interest = interest;
    this.name = name;
    this.repayment = repayment;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally, and attachment is done by addView below, so the inflater's
    // return value is always the layout root and can be bound.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id, skipping the
    // return and every lookup after it.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is bound through its own binding class, outside this block's
      // missing-id reporting.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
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

      // A ClassCastException occurs here if the layout root is not a RelativeLayout.
      return new ActivityLoanBinding((RelativeLayout) rootView, amount, btnApprove, btnReject,
          buttonSection, date, binding_header, interest, name, repayment, status);
    }
    // getResourceName converts the int id left by the failing lookup into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
