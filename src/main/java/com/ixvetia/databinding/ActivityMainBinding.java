/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a floating action button, a
 * bottom navigation view, a drawer icon, a navigation view and a ViewPager2. inflate builds the
 * tree and calls bind. bind takes the drawer from the root itself and looks up the other views by
 * id, throwing on the first one missing. Both the private rootView and the public drawerLayout end
 * up pointing at the same DrawerLayout.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ixvetia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton contributeBtn;

  /**
   * Same instance as rootView and getRoot, so opening or closing the drawer can use either
   * reference.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView menu;

  @NonNull
  public final ImageView menuDrawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FloatingActionButton contributeBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull BottomNavigationView menu, @NonNull ImageView menuDrawer,
      @NonNull NavigationView navView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contributeBtn = contributeBtn;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
    this.menuDrawer = menuDrawer;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; attaching is done by addView so that root stays
    // the layout root passed to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the failing id to the error path, and no
    // later view is checked.
    missingId: {
      id = R.id.contributeBtn;
      FloatingActionButton contributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (contributeBtn == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because the drawer is the root itself. No null check
      // applies, but a non-DrawerLayout root throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu;
      BottomNavigationView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuDrawer;
      ImageView menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field; it is the same object as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, contributeBtn, drawerLayout, menu,
          menuDrawer, navView, viewPager);
    }
    // For example, if menu is missing, id holds R.id.menu, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
