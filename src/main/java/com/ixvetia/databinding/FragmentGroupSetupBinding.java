/*
 * Gives typed access to the fourteen views of R.layout.fragment_group_setup, whose root is a
 * NestedScrollView. They are an AutoFormatEditText, two Spinners, two EditTexts, four TextViews,
 * two ImageViews, two LinearLayout containers and a RecyclerView. inflate creates the tree and
 * defers to bind. bind resolves the ids one by one in the order the fields are declared and throws
 * on the first that is absent. Every field is final and set once in the private constructor, so a
 * binding either holds all fourteen views or is never created.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldoapps.autoformatedittext.AutoFormatEditText;
import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_group_setup.
 */
public final class FragmentGroupSetupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * amount is typed as com.aldoapps AutoFormatEditText, so a view with this id of any other class
   * fails the cast in bind.
   */
  @NonNull
  public final AutoFormatEditText amount;

  @NonNull
  public final Spinner currency;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout groupKind;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final ImageView groupPhoto;

  @NonNull
  public final TextView groupTypeLabel;

  @NonNull
  public final TextView interval;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner roundInterval;

  @NonNull
  public final TextView startDate;

  private FragmentGroupSetupBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoFormatEditText amount, @NonNull Spinner currency, @NonNull EditText dateInput,
      @NonNull TextView description, @NonNull LinearLayout group, @NonNull LinearLayout groupKind,
      @NonNull EditText groupName, @NonNull ImageView groupPhoto, @NonNull TextView groupTypeLabel,
      @NonNull TextView interval, @NonNull ImageView photo, @NonNull RecyclerView recyclerView,
      @NonNull Spinner roundInterval, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.currency = currency;
    this.dateInput = dateInput;
    this.description = description;
    this.group = group;
    this.groupKind = groupKind;
    this.groupName = groupName;
    this.groupPhoto = groupPhoto;
    this.groupTypeLabel = groupTypeLabel;
    this.interval = interval;
    this.photo = photo;
    this.recyclerView = recyclerView;
    this.roundInterval = roundInterval;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the NestedScrollView root that
    // bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any of the fourteen null checks jump to the shared error path with
    // id still holding the failing lookup. For example, if only roundInterval is absent, the
    // twelve lookups before it succeed and the thrown message names roundInterval.
    missingId: {
      id = R.id.amount;
      AutoFormatEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.currency;
      Spinner currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dateInput;
      EditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupKind;
      LinearLayout groupKind = ViewBindings.findChildViewById(rootView, id);
      if (groupKind == null) {
        break missingId;
      }

      // The id is R.id.group_name while the field is groupName; this pairing exists only in this
      // line.
      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupPhoto;
      ImageView groupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoto == null) {
        break missingId;
      }

      // The id is R.id.group_type_label while the field is groupTypeLabel.
      id = R.id.group_type_label;
      TextView groupTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeLabel == null) {
        break missingId;
      }

      id = R.id.interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundInterval;
      Spinner roundInterval = ViewBindings.findChildViewById(rootView, id);
      if (roundInterval == null) {
        break missingId;
      }

      // The id is R.id.start_date while the field is startDate.
      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root cast to NestedScrollView runs only after all fourteen lookups succeed, so a
      // different root type throws ClassCastException rather than the missing-id message.
      return new FragmentGroupSetupBinding((NestedScrollView) rootView, amount, currency, dateInput,
          description, group, groupKind, groupName, groupPhoto, groupTypeLabel, interval, photo,
          recyclerView, roundInterval, startDate);
    }
    // The message uses the resource name rather than the raw int so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
