/*
 * Wraps an inflated layout_contribution_by_member view tree and gives typed access to its
 * LinearLayout root and to the balance, collected, date and round TextViews. Both inflate
 * overloads end in bind. bind searches the root for each child id in turn and builds the binding
 * only when it finds all four. A missing child stops the search at once and throws a
 * NullPointerException naming that id, so bind never returns a binding with a null field.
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
 * Typed view references for R.layout.layout_contribution_by_member.
 */
public final class LayoutContributionByMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView collected;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView round;

  private LayoutContributionByMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView collected, @NonNull TextView date,
      @NonNull TextView round) {
    this.rootView = rootView;
    this.balance = balance;
    this.collected = collected;
    this.date = date;
    this.round = round;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributionByMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays unattached, so
    // the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributionByMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root rather than the parent.
    // When attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contribution_by_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributionByMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the id that failed; with balance
    // found and collected absent, the throw below names collected.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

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

      id = R.id.round;
      TextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      return new LayoutContributionByMemberBinding((LinearLayout) rootView, balance, collected,
          date, round);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
