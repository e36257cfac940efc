/*
 * Binds the activity_contributions layout, whose root is a LinearLayout, to fields for three text
 * views, an included header, the root itself and a RecyclerView. The inflate overloads create the
 * tree and defer to bind. bind resolves each child by id and throws with the missing id's resource
 * name if one is absent.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

public final class ActivityContributionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView collected;

  @NonNull
  public final TextView date;

  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching children. It
   * is public, while rootView stays behind getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityContributionsBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView collected, @NonNull TextView date, @NonNull LayoutHeaderBinding header,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.collected = collected;
    this.date = date;
    this.header = header;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the root's layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was not
    // found.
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // No lookup and no null check: this view is the root itself, so a cast supplies it. It
      // cannot be missing, only of the wrong type, which would throw ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityContributionsBinding((LinearLayout) rootView, balance, collected, date,
          binding_header, main, recyclerView);
    }
    // Only the first absent view in lookup order is named; for example, if both date and
    // recyclerView are missing, the message names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
