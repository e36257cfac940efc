/*
 * Holds typed references to the fifteen views of R.layout.fragment_home, rooted at a
 * NestedScrollView. They are a com.github.mikephil.charting PieChart, two LinearLayout containers,
 * an ImageView, a RecyclerView and ten TextViews. inflate creates the tree and defers to bind.
 * bind resolves each id in declaration order and builds the binding only when all fifteen exist.
 * The first absent id produces a NullPointerException naming it, and no partial binding is
 * returned.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup casts to PieChart, so the view with this id in the layout must be that chart class
   * or a subclass.
   */
  @NonNull
  public final PieChart chartGroupProgress;

  /**
   * Looked up by R.id.current_round; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout currentRound;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * profile is a LinearLayout container, distinct from the photo ImageView and the name TextView
   * that are also bound here.
   */
  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRoundBalance;

  @NonNull
  public final TextView tvRoundContribution;

  @NonNull
  public final TextView tvRoundDate;

  @NonNull
  public final TextView tvRoundInterval;

  @NonNull
  public final TextView welcome;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull PieChart chartGroupProgress, @NonNull LinearLayout currentRound,
      @NonNull TextView groupName, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull LinearLayout profile, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBalance, @NonNull TextView tvIdentity, @NonNull TextView tvRemaining,
      @NonNull TextView tvRoundBalance, @NonNull TextView tvRoundContribution,
      @NonNull TextView tvRoundDate, @NonNull TextView tvRoundInterval, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.chartGroupProgress = chartGroupProgress;
    this.currentRound = currentRound;
    this.groupName = groupName;
    this.name = name;
    this.photo = photo;
    this.profile = profile;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvIdentity = tvIdentity;
    this.tvRemaining = tvRemaining;
    this.tvRoundBalance = tvRoundBalance;
    this.tvRoundContribution = tvRoundContribution;
    this.tvRoundDate = tvRoundDate;
    this.tvRoundInterval = tvRoundInterval;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView root rather than parent.
    // addView then attaches it, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null, the break skips construction and id keeps the failing view's id. For example,
    // if only tvRoundDate is absent, the twelve lookups from chartGroupProgress to
    // tvRoundContribution succeed and the message names tvRoundDate.
    missingId: {
      id = R.id.chartGroupProgress;
      // Each typed assignment casts the found view. A wrong class throws ClassCastException here,
      // which is not caught by the missingId path.
      PieChart chartGroupProgress = ViewBindings.findChildViewById(rootView, id);
      if (chartGroupProgress == null) {
        break missingId;
      }

      id = R.id.current_round;
      LinearLayout currentRound = ViewBindings.findChildViewById(rootView, id);
      if (currentRound == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRoundBalance;
      TextView tvRoundBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundBalance == null) {
        break missingId;
      }

      id = R.id.tvRoundContribution;
      TextView tvRoundContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundContribution == null) {
        break missingId;
      }

      id = R.id.tvRoundDate;
      TextView tvRoundDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundDate == null) {
        break missingId;
      }

      id = R.id.tvRoundInterval;
      TextView tvRoundInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundInterval == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The root cast to NestedScrollView happens after all fifteen lookups, so a different root
      // type fails here with ClassCastException.
      return new FragmentHomeBinding((NestedScrollView) rootView, chartGroupProgress, currentRound,
          groupName, name, photo, profile, recyclerView, tvBalance, tvIdentity, tvRemaining,
          tvRoundBalance, tvRoundContribution, tvRoundDate, tvRoundInterval, welcome);
    }
    // The int id is converted to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
