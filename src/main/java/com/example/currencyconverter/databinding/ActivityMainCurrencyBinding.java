/*
 * Turns the activity_main_currency layout into an object with one typed field for each required
 * view. inflate loads the layout and hands its root to bind, which looks up each view by ID in a
 * fixed order and passes all of them to the private constructor, so an instance exists only when
 * every field is non-null. If an ID is absent, bind stops at the first gap and throws a
 * NullPointerException naming that resource. The fields are final, so a binding always refers to
 * the single view tree it was built from.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.currencyconverter.R;
import com.ralrirex.googlead.GoogleNativeAdView;

public final class ActivityMainCurrencyBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, the root is exposed through getRoot, whose narrowed return
   * type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatEditText answer;

  @NonNull
  public final ImageView backCurrency;

  @NonNull
  public final TextView countryFrom;

  @NonNull
  public final TextView countryTo;

  @NonNull
  public final TextView fromCurrancyLabel;

  @NonNull
  public final ImageView fromImage;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout lFromCurrency;

  @NonNull
  public final ScrollView lMain;

  @NonNull
  public final LinearLayout lToCurrency;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toCurrancyLabel;

  @NonNull
  public final ImageView toImage;

  @NonNull
  public final TextView txtAnsTotal;

  @NonNull
  public final TextView txtCountyCode;

  @NonNull
  public final TextView txtToCountyCode;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityMainCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull AppCompatEditText amount,
      @NonNull AppCompatEditText answer, @NonNull ImageView backCurrency,
      @NonNull TextView countryFrom, @NonNull TextView countryTo,
      @NonNull TextView fromCurrancyLabel, @NonNull ImageView fromImage,
      @NonNull ImageView imgUpdate, @NonNull LinearLayout lFromCurrency, @NonNull ScrollView lMain,
      @NonNull LinearLayout lToCurrency, @NonNull TextView time, @NonNull TextView toCurrancyLabel,
      @NonNull ImageView toImage, @NonNull TextView txtAnsTotal, @NonNull TextView txtCountyCode,
      @NonNull TextView txtToCountyCode) {
    this.rootView = rootView;
    this.adView = adView;
    this.amount = amount;
    this.answer = answer;
    this.backCurrency = backCurrency;
    this.countryFrom = countryFrom;
    this.countryTo = countryTo;
    this.fromCurrancyLabel = fromCurrancyLabel;
    this.fromImage = fromImage;
    this.imgUpdate = imgUpdate;
    this.lFromCurrency = lFromCurrency;
    this.lMain = lMain;
    this.lToCurrency = lToCurrency;
    this.time = time;
    this.toCurrancyLabel = toCurrancyLabel;
    this.toImage = toImage;
    this.txtAnsTotal = txtAnsTotal;
    this.txtCountyCode = txtCountyCode;
    this.txtToCountyCode = txtToCountyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's XML layout parameters have nothing to be resolved
    // against, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent;
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main_currency, parent, false);
    // Attaching by hand needs a parent: passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCurrencyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the one shared error path below; only a full
    // run of successful lookups reaches the return.
    missingId: {
      id = R.id.adView;
      // The result is cast to the declared type without a check, so a view of some other class
      // under this ID throws ClassCastException instead of breaking out.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.answer;
      AppCompatEditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back_currency;
      ImageView backCurrency = ViewBindings.findChildViewById(rootView, id);
      if (backCurrency == null) {
        break missingId;
      }

      id = R.id.country_from;
      TextView countryFrom = ViewBindings.findChildViewById(rootView, id);
      if (countryFrom == null) {
        break missingId;
      }

      id = R.id.country_to;
      TextView countryTo = ViewBindings.findChildViewById(rootView, id);
      if (countryTo == null) {
        break missingId;
      }

      id = R.id.from_currancy_label;
      TextView fromCurrancyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrancyLabel == null) {
        break missingId;
      }

      id = R.id.from_image;
      ImageView fromImage = ViewBindings.findChildViewById(rootView, id);
      if (fromImage == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.lFrom_currency;
      LinearLayout lFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lFromCurrency == null) {
        break missingId;
      }

      id = R.id.lMain;
      ScrollView lMain = ViewBindings.findChildViewById(rootView, id);
      if (lMain == null) {
        break missingId;
      }

      id = R.id.lTo_currency;
      LinearLayout lToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lToCurrency == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_currancy_label;
      TextView toCurrancyLabel = ViewBindings.findChildViewById(rootView, id);
      if (toCurrancyLabel == null) {
        break missingId;
      }

      id = R.id.to_image;
      ImageView toImage = ViewBindings.findChildViewById(rootView, id);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.txt_ans_total;
      TextView txtAnsTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtAnsTotal == null) {
        break missingId;
      }

      id = R.id.txt_county_code;
      TextView txtCountyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountyCode == null) {
        break missingId;
      }

      id = R.id.txt_to_county_code;
      TextView txtToCountyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtToCountyCode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast assumes the layout's root
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityMainCurrencyBinding((LinearLayout) rootView, adView, amount, answer,
          backCurrency, countryFrom, countryTo, fromCurrancyLabel, fromImage, imgUpdate,
          lFromCurrency, lMain, lToCurrency, time, toCurrancyLabel, toImage, txtAnsTotal,
          txtCountyCode, txtToCountyCode);
    }
    // Converts the failing int ID into its full resource name, such as
    // com.example.currencyconverter:id/amount, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
