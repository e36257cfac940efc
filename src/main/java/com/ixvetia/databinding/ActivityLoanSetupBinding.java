/*
 * Binds the activity_loan_setup layout: four EditTexts named week, biweek, month and penalty, a
 * Switch and a guarantor count input with its container, a continue button with its section, and
 * an included header. inflate creates the RelativeLayout-rooted tree and calls bind. bind resolves
 * every child by id in alphabetical order of field name and throws naming the first one missing.
 * The finished binding only holds references, so reading values and reacting to input is up to its
 * user.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

public final class ActivityLoanSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText biweek;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RelativeLayout buttonSection;

  @NonNull
  public final EditText etGuarantorCount;

  /**
   * bind requires this container and etGuarantorCount separately. Visibility does not affect the
   * lookup, so both must exist in the layout whether shown or not.
   */
  @NonNull
  public final LinearLayout guarantorCountContainer;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final EditText month;

  @NonNull
  public final EditText penalty;

  /**
   * The platform android.widget.Switch, so reading or observing its state uses that class's API.
   */
  @NonNull
  public final Switch switchGuarantorsRequired;

  @NonNull
  public final EditText week;

  /**
   * Reached only from bind, which has already ensured every argument is non-null.
   */
  private ActivityLoanSetupBinding(@NonNull RelativeLayout rootView, @NonNull EditText biweek,
      @NonNull Button btnContinue, @NonNull RelativeLayout buttonSection,
      @NonNull EditText etGuarantorCount, @NonNull LinearLayout guarantorCountContainer,
      @NonNull LayoutHeaderBinding header, @NonNull EditText month, @NonNull EditText penalty,
      @NonNull Switch switchGuarantorsRequired, @NonNull EditText week) {
    this.rootView = rootView;
    this.biweek = biweek;
    this.btnContinue = btnContinue;
    this.buttonSection = buttonSection;
    this.etGuarantorCount = etGuarantorCount;
    this.guarantorCountContainer = guarantorCountContainer;
    this.header = header;
    this.month = month;
    this.penalty = penalty;
    this.switchGuarantorsRequired = switchGuarantorsRequired;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that root is always the layout root to bind;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_loan_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id of the lookup that failed, and control skips straight to
    // the exception below.
    missingId: {
      id = R.id.biweek;
      EditText biweek = ViewBindings.findChildViewById(rootView, id);
      if (biweek == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      RelativeLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.etGuarantorCount;
      EditText etGuarantorCount = ViewBindings.findChildViewById(rootView, id);
      if (etGuarantorCount == null) {
        break missingId;
      }

      id = R.id.guarantorCountContainer;
      LinearLayout guarantorCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (guarantorCountContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header gets its own binding; any failure inside LayoutHeaderBinding.bind
      // escapes directly rather than through the missing-id path.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.month;
      EditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.penalty;
      EditText penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.switchGuarantorsRequired;
      Switch switchGuarantorsRequired = ViewBindings.findChildViewById(rootView, id);
      if (switchGuarantorsRequired == null) {
        break missingId;
      }

      id = R.id.week;
      EditText week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException here.
      return new ActivityLoanSetupBinding((RelativeLayout) rootView, biweek, btnContinue,
          buttonSection, etGuarantorCount, guarantorCountContainer, binding_header, month, penalty,
          switchGuarantorsRequired, week);
    }
    // Only the first missing view is named. If biweek were absent, no lookup after it runs and the
    // message names biweek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
