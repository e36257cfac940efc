/*
 * Holds typed references to bottomsheet_theme_selector: a RadioGroup and three RadioButtons named
 * dark, light and system. bind finds each by id and returns the binding only when all four exist.
 * Otherwise it throws NullPointerException naming the first missing id, and getRoot returns the
 * LinearLayout root.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.bottomsheet_theme_selector.
 */
public final class BottomsheetThemeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioSystem;

  /**
   * bind finds the group and each button by separate ids; this class holds no link between them.
   */
  @NonNull
  public final RadioGroup themeRadioGroup;

  private BottomsheetThemeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioDark, @NonNull RadioButton radioLight,
      @NonNull RadioButton radioSystem, @NonNull RadioGroup themeRadioGroup) {
    this.rootView = rootView;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.themeRadioGroup = themeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetThemeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetThemeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root itself; with attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.bottomsheet_theme_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetThemeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found; e.g. a
    // missing radioLight is reported as radioLight, and radioSystem and themeRadioGroup are never
    // searched.
    missingId: {
      id = R.id.radioDark;
      RadioButton radioDark = ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radioLight;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radioSystem;
      RadioButton radioSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioSystem == null) {
        break missingId;
      }

      id = R.id.themeRadioGroup;
      RadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new BottomsheetThemeSelectorBinding((LinearLayout) rootView, radioDark, radioLight,
          radioSystem, themeRadioGroup);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
