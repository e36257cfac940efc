/*
 * Binds the activity_loan_request layout: an AutoFormatEditText for the amount, a spinner for the
 * period, an EditText for the reason, two guarantor text views, a LinearLayout for a selected
 * list, a request button with its container, and an included header. inflate builds the tree and
 * passes it to bind. bind looks up each child in a fixed order, stops at the first one missing,
 * and throws with that id's resource name. A successful bind yields a binding whose final fields
 * all point into the same RelativeLayout-rooted tree.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldoapps.autoformatedittext.AutoFormatEditText;
import com.ixvetia.R;

public final class ActivityLoanRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFormatEditText amountEditText;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final RelativeLayout buttonSection;

  /**
   * Uses the same R.id constant as the contribute screen's amount label; each bind searches only
   * its own root, so the two screens never see each other's view.
   */
  @NonNull
  public final TextView contributeAmountLabel;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final Spinner period;

  @NonNull
  public final EditText reason;

  @NonNull
  public final LinearLayout selectedListLayout;

  /**
   * tvGuarantor and tvGuarantors are distinct ids, and bind requires both.
   */
  @NonNull
  public final TextView tvGuarantor;

  @NonNull
  public final TextView tvGuarantors;

  /**
   * Private; bind is the only caller and has null-checked every view first.
   */
  private ActivityLoanRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFormatEditText amountEditText, @NonNull Button btnRequest,
      @NonNull RelativeLayout buttonSection, @NonNull TextView contributeAmountLabel,
      @NonNull LayoutHeaderBinding header, @NonNull Spinner period, @NonNull EditText reason,
      @NonNull LinearLayout selectedListLayout, @NonNull TextView tvGuarantor,
      @NonNull TextView tvGuarantors) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.btnRequest = btnRequest;
    this.buttonSection = buttonSection;
    this.contributeAmountLabel = contributeAmountLabel;
    this.header = header;
    this.period = period;
    this.reason = reason;
    this.selectedListLayout = selectedListLayout;
    this.tvGuarantor = tvGuarantor;
    this.tvGuarantors = tvGuarantors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params from the XML are not applied until the
    // caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is non-null; attachment happens only
    // through the addView below, after which the same root is bound.
    View root = inflater.inflate(R.layout.activity_loan_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before looking up, so when a break runs, id identifies exactly the view
    // that was absent.
    missingId: {
      id = R.id.amountEditText;
      AutoFormatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      RelativeLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.contribute_amount_label;
      TextView contributeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (contributeAmountLabel == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is found as a plain View and then bound by LayoutHeaderBinding; exceptions
      // from that call are not turned into the missing-id message.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.period;
      Spinner period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.selectedListLayout;
      LinearLayout selectedListLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedListLayout == null) {
        break missingId;
      }

      id = R.id.tvGuarantor;
      TextView tvGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantor == null) {
        break missingId;
      }

      id = R.id.tvGuarantors;
      TextView tvGuarantors = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantors == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown even with every child found.
      return new ActivityLoanRequestBinding((RelativeLayout) rootView, amountEditText, btnRequest,
          buttonSection, contributeAmountLabel, binding_header, period, reason, selectedListLayout,
          tvGuarantor, tvGuarantors);
    }
    // For example, if selectedListLayout is missing, id holds R.id.selectedListLayout, and the
    // message carries its resource name; tvGuarantor and tvGuarantors are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
