/*
 * Binds the country_list_view_dialog layout, a LinearLayout root holding a RecyclerView and an
 * EditText, to two typed fields. inflate loads the layout and passes its root to bind, which
 * checks both IDs in order and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a returned binding never has a null field.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.currencyconverter.R;

public final class CountryListViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final EditText search;

  private CountryListViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryList, @NonNull EditText search) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root; the parent, if given, only
    // supplies layout parameters until the root is added below.
    View root = inflater.inflate(R.layout.country_list_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListViewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new CountryListViewDialogBinding((LinearLayout) rootView, countryList, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
