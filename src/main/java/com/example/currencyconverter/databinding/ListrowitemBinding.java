/*
 * Binds the listrowitem layout to four typed views: a LinearLayout countryItem, two TextViews
 * countryName and countyCode, and an ImageView flag. Either inflate overload loads the layout and
 * forwards its root to bind. bind looks the views up one after another and returns a binding only
 * when all four exist; otherwise it reports the first absent ID through a NullPointerException.
 * Each binding keeps final references to one inflated row.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.currencyconverter.R;

public final class ListrowitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countyCode;

  @NonNull
  public final ImageView flag;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null.
   */
  private ListrowitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countryItem,
      @NonNull TextView countryName, @NonNull TextView countyCode, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.countryItem = countryItem;
    this.countryName = countryName;
    this.countyCode = countyCode;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listrowitem, parent, false);
    if (attachToParent) {
      // With attachToParent true, the row is appended to parent as its last child; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowitemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so when a lookup breaks out, the error path
    // below reports exactly the view that failed.
    missingId: {
      id = R.id.country_item;
      LinearLayout countryItem = ViewBindings.findChildViewById(rootView, id);
      if (countryItem == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.county_code;
      TextView countyCode = ViewBindings.findChildViewById(rootView, id);
      if (countyCode == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      return new ListrowitemBinding((LinearLayout) rootView, countryItem, countryName, countyCode,
          flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
