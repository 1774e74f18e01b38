/*
 * Binds the selected_row_item layout to eight typed views, among them two RelativeLayouts
 * (backgroundLayout and forntView), an EditText currancyAmount, a CardView and a deleteIcon
 * ImageView. inflate loads the layout and hands the root to bind, which checks each ID in turn and
 * calls the private constructor only when all are found, so no public field is ever null. A
 * missing ID stops bind at that point with a NullPointerException carrying the resource name.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.currencyconverter.R;

public final class SelectedRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final EditText currancyAmount;

  @NonNull
  public final CardView currancyCard;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout forntView;

  /**
   * Private, so every instance is the result of a fully successful bind.
   */
  private SelectedRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull LinearLayout countryItem,
      @NonNull TextView countryName, @NonNull EditText currancyAmount,
      @NonNull CardView currancyCard, @NonNull ImageView deleteIcon, @NonNull ImageView flag,
      @NonNull RelativeLayout forntView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.countryItem = countryItem;
    this.countryName = countryName;
    this.currancyAmount = currancyAmount;
    this.currancyCard = currancyCard;
    this.deleteIcon = deleteIcon;
    this.flag = flag;
    this.forntView = forntView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns this layout's root rather than the
    // parent it might later be added to.
    View root = inflater.inflate(R.layout.selected_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_layout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // country_item, country_name and flag are the same IDs that ListrowitemBinding looks up;
      // each search is limited to the rootView passed in, so the two layouts' views do not clash.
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

      id = R.id.currancy_amount;
      EditText currancyAmount = ViewBindings.findChildViewById(rootView, id);
      if (currancyAmount == null) {
        break missingId;
      }

      id = R.id.currancy_card;
      CardView currancyCard = ViewBindings.findChildViewById(rootView, id);
      if (currancyCard == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.fornt_view;
      RelativeLayout forntView = ViewBindings.findChildViewById(rootView, id);
      if (forntView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException instead of returning.
      return new SelectedRowItemBinding((LinearLayout) rootView, backgroundLayout, countryItem,
          countryName, currancyAmount, currancyCard, deleteIcon, flag, forntView);
    }
    // The last id assigned before the break is the one whose view was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
