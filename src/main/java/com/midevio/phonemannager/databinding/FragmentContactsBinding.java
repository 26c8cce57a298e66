package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.page.contacts.SideBarView;

/**
 * Binding for fragment_contacts. The id recyclerview is all lower case, so the field is too. The
 * list and the letter side bar share one row beneath the search field.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchContracts;

  @NonNull
  public final SideBarView viewSidebar;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull EditText searchContracts,
      @NonNull SideBarView viewSidebar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchContracts = searchContracts;
    this.viewSidebar = viewSidebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // The row that holds recyclerview and view_sidebar has no id; both are found from the root.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_contracts;
      EditText searchContracts = ViewBindings.findChildViewById(rootView, id);
      if (searchContracts == null) {
        break missingId;
      }

      id = R.id.view_sidebar;
      SideBarView viewSidebar = ViewBindings.findChildViewById(rootView, id);
      if (viewSidebar == null) {
        break missingId;
      }

      return new FragmentContactsBinding((ConstraintLayout) rootView, recyclerview, searchContracts,
          viewSidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
