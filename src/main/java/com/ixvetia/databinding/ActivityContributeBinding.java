/*
 * Holds typed references to the views of the activity_contribute layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id, wraps the included header in its own
 * LayoutHeaderBinding, and passes everything to the private constructor. A caller may also call
 * bind directly on a tree it already inflated, provided the root is a RelativeLayout. All fields
 * are final and assigned once, so one binding always reflects one tree.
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

public final class ActivityContributeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allPaid;

  @NonNull
  public final AutoFormatEditText amountEditText;

  @NonNull
  public final Button btnContribute;

  @NonNull
  public final RelativeLayout buttonSection;

  @NonNull
  public final TextView contributeAmountLabel;

  /**
   * A nested binding rather than a View: the header is an included layout, and its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final Spinner member;

  @NonNull
  public final EditText notes;

  @NonNull
  public final LinearLayout others;

  @NonNull
  public final Spinner paymentMethod;

  @NonNull
  public final Spinner round;

  @NonNull
  public final LinearLayout roundSection;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityContributeBinding(@NonNull RelativeLayout rootView, @NonNull TextView allPaid,
      @NonNull AutoFormatEditText amountEditText, @NonNull Button btnContribute,
      @NonNull RelativeLayout buttonSection, @NonNull TextView contributeAmountLabel,
      @NonNull LayoutHeaderBinding header, @NonNull Spinner member, @NonNull EditText notes,
      @NonNull LinearLayout others, @NonNull Spinner paymentMethod, @NonNull Spinner round,
      @NonNull LinearLayout roundSection) {
    this.rootView = rootView;
    this.allPaid = allPaid;
    this.amountEditText = amountEditText;
    this.btnContribute = btnContribute;
    this.buttonSection = buttonSection;
    this.contributeAmountLabel = contributeAmountLabel;
    this.header = header;
    this.member = member;
    this.notes = notes;
    this.others = others;
    this.paymentMethod = paymentMethod;
    this.round = round;
    this.roundSection = roundSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the tree is neither attached nor given layout params from a
    // container; the caller must place getRoot itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent, when given, only lets it build the root's
    // layout params, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.activity_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first
    // missing view in the order listed and jumps past the return to the error path. Later lookups
    // are skipped, so only one missing view is reported.
    missingId: {
      id = R.id.allPaid;
      TextView allPaid = ViewBindings.findChildViewById(rootView, id);
      if (allPaid == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      AutoFormatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.btnContribute;
      Button btnContribute = ViewBindings.findChildViewById(rootView, id);
      if (btnContribute == null) {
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
      // The header view was found as a plain View and is bound here. Any exception from
      // LayoutHeaderBinding.bind propagates as-is rather than through the missing-id message.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.member;
      Spinner member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.others;
      LinearLayout others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.payment_method;
      Spinner paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.round;
      Spinner round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.roundSection;
      LinearLayout roundSection = ViewBindings.findChildViewById(rootView, id);
      if (roundSection == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityContributeBinding((RelativeLayout) rootView, allPaid, amountEditText,
          btnContribute, buttonSection, contributeAmountLabel, binding_header, member, notes,
          others, paymentMethod, round, roundSection);
    }
    // Reached only by a break. For example, if allPaid is found but amountEditText is not, id
    // still holds R.id.amountEditText, and getResourceName turns it into a readable
    // package:id/amountEditText form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
