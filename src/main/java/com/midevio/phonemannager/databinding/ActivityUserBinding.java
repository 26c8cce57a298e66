/*
 * Binds the user layout's RelativeLayout root and three child views by ID, so they can be used
 * without separate lookups. inflate creates the layout and passes it to bind, which throws, naming
 * the view, if any child is missing.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind casts it, so a root that is not a RelativeLayout fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView userNumberRecyclerView;

  private ActivityUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView letter,
      @NonNull TextView name, @NonNull RecyclerView userNumberRecyclerView) {
    this.rootView = rootView;
    this.letter = letter;
    this.name = name;
    this.userNumberRecyclerView = userNumberRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so the returned view is the layout
    // root; the parent only supplies layout parameters and is added to below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // With all three views missing, only letter is reported, because its lookup runs first and
    // breaks before the others are tried.
    missingId: {
      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userNumberRecyclerView;
      RecyclerView userNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userNumberRecyclerView == null) {
        break missingId;
      }

      return new ActivityUserBinding((RelativeLayout) rootView, letter, name,
          userNumberRecyclerView);
    }
    // Resolves the ID left from the failed lookup to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
