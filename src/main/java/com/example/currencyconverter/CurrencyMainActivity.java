/*
 * Runs a two-currency converter whose state lives in Preference. The currency list is built from
 * the flag files in the currency asset folder, and the stored indexes FROm and To pick the from
 * and to entries. A refresh fetches the rate for the stored codes on an io thread, parses it on
 * the main thread, then redraws both sides through updateMyData and stamps the time. Typing an
 * amount multiplies it by the cached unit rate. Picking a row in the country dialog stores the new
 * index and code, then fetches again. The shown values are also written back to Preference, so a
 * later launch can show them without the network.
 */
package com.example.currencyconverter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.currencyconverter.databinding.ActivityMainCurrencyBinding;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CurrencyMainActivity extends AppCompatActivity {
    // selection mode = 1 from selection
    // selection mode = 2 to selection
    public int selectionMode = 0;
    /**
     * Full list in asset order. Each model's index equals its position here, and the stored FROm
     * and To values are positions in this list.
     */
    public ArrayList<MyCurrencyModel> currencies = new ArrayList<>();
    /**
     * What the picker dialog shows; openCountryList and filter clear and refill this list in
     * place, and the dialog adapter holds this same list.
     */
    public ArrayList<MyCurrencyModel> filteredCurrencies = new ArrayList<>();
    public Dialog dialog;
    public RecyclerView recyclerView;
    public ActivityMainCurrencyBinding binding;
    public Preference preference;
    public DailogAdapter dailogAdapter;
    public SelectedAdepter selectedAdapter;
    /**
     * Rate for one unit of the from currency, taken from the last fetch; it stays 0.0 until then,
     * which makes the amount watcher fall back to the stored one_rate.
     */
    public double unitRate;
    /**
     * Amount in the from field; updateMyData writes it back into that field.
     */
    public double amount = 1.0;
    /**
     * Raw body of the last rate request, written on the io thread and read later in onComplete on
     * the main thread.
     */
    public String responseJson;
    public ArrayList<String> listImages;

    /**
     * Builds one model per file in the currency asset folder, in listing order. The second
     * underscore field becomes the name, with each 2 turned into a space: a file starting
     * currency_United2States_usd gives United States. As a side effect it replaces listImages.
     */
    private ArrayList<MyCurrencyModel> getData() {
        ArrayList<MyCurrencyModel> arrayList = new ArrayList<>();
        try {
            listImages = new ArrayList<>(Arrays.asList(getAssets().list("currency")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < listImages.size(); i++) {
            String file = listImages.get(i);
            // Only while FROm still holds the 777 default are the list positions of the two named
            // files stored as the starting pair.
            if (preference.getInteger("FROm", 777) == 777) {
                if (file.contains("currency_United2States_usd")) {
                    preference.setInteger("FROm", i);
                }

                if (file.contains("currency_India_inr")) {
                    preference.setInteger("To", i);

                }
            }


            String name = file.split("_")[1].replace("2", " ");
            MyCurrencyModel myCurrencyModel = new MyCurrencyModel();
            myCurrencyModel.setName(name);
            myCurrencyModel.setFlag(file);
            // The index is the position in the full list, so it stays correct when the dialog
            // shows a filtered subset.
            myCurrencyModel.setIndex(i);
            arrayList.add(myCurrencyModel);
        }
        return arrayList;
    }

    /**
     * Takes the third underscore field and cuts it at its last dot. For currency_India_inr
     * followed by a dot and an extension, the field is inr plus the extension, which gives INR.
     */
    public String getCode(String countryUrl) {
        String codeField = countryUrl.split("_")[2];
        return codeField.trim().substring(0, codeField.lastIndexOf(".")).toUpperCase();
    }

    /**
     * Title-cases a stored name through capitalize.
     */
    public String getName(String raw) {
        return capitalize(raw);
    }


    /**
     * Returns the file name unchanged; callers prepend the currency asset folder to open it.
     */
    public String getFlagUrl(String countryUrl) {
        return countryUrl;
    }

    /**
     * Shows a progress dialog, then builds the request URL from the rate_base preference (which
     * has a default), the lower-cased from code, a slash, the lower-cased to code and .min.json.
     */
    public void currencyApiCall() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The single dummy item from just makes flatMap run exactly once.
        Observable.just("")
                .flatMap(res -> {
                            ArrayList<String> arrayList = new ArrayList<>();

                            OkHttpClient okHttpClient = new OkHttpClient();
                            Request request = new Request.Builder()
                                    .url(this.preference.getString("rate_base", "https://cdn.jsdelivr.net/gh/fawazahmed0/currency-api@1/latest/currencies/") +
                                            this.preference.getString("FromCountry").toLowerCase()
                                            + "/" + this.preference.getString("ToCountry").toLowerCase() + ".min.json")
                                    .build();
                            // execute blocks until the reply arrives, which is why the chain is
                            // subscribed on the io scheduler; an exception thrown here reaches
                            // onError.
                            Response response = okHttpClient.newCall(request).execute();
                            responseJson = response.body().string();
                            // The list is empty, so no item is emitted and onNext never runs. The
                            // chain goes straight to onComplete, which does the parsing.
                            return Observable.fromIterable(arrayList);
                        }
                )
                .subscribeOn(Schedulers.io()) // Used to choose which thread to use to execute the code above this line.
                .observeOn(AndroidSchedulers.mainThread())
                // Used to choose which thread to use to execute the code below this line.
                .subscribe(new io.reactivex.rxjava3.core.Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    // A failed request ends here, so onComplete never runs; the dialog is closed
                    // and the failure told here.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(CurrencyMainActivity.this, getString(R.string.rate_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // The JSON is read at a key equal to the lower-cased to code. The rate
                            // times the current amount gives the answer: 74.28 times 2 gives
                            // 148.56, before Global.getValue formats it.
                            JSONObject jsonObject = new JSONObject(responseJson);
                            unitRate = jsonObject.getDouble(CurrencyMainActivity.this.preference.getString("ToCountry").toLowerCase());
                            double answer = unitRate * amount;
                            binding.answer.setText(Global.getValue(answer));
                            // Both the answer and the unit rate are saved, so the offline path and
                            // the next launch can show them.
                            CurrencyMainActivity.this.preference.setString("To_rate", Global.getValue(answer));
                            CurrencyMainActivity.this.preference.setString("one_rate", Global.getValue(unitRate));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body without the rate keeps the shown pair, amounts and time.
                            progressDialog.dismiss();
                            Toast.makeText(CurrencyMainActivity.this, getString(R.string.rate_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // updateMyData also rewrites the amount field, which fires the amount
                        // watcher and recomputes the answer with the new unitRate.
                        updateMyData();

                        // Seconds, because getDateCurrentTimeZone multiplies its argument by 1000.
                        Long tsLong = System.currentTimeMillis() / 1000;
                        binding.time.setText(getDateCurrentTimeZone(tsLong));
                        CurrencyMainActivity.this.preference.setString("time", getDateCurrentTimeZone(tsLong));

                        progressDialog.dismiss();
                    }
                });


    }

    /**
     * Formats a Unix time in seconds in the device's default time zone, in the form Fri, 31 Dec
     * 2021 12:15:57. If formatting throws, it returns an empty string.
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = calendar.getTimeZone();
            calendar.setTimeInMillis(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
            sdf.setTimeZone(tz);//set time zone.
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Runs its body only once, keyed on isFirst. It seeds the from and to codes, their list
     * indexes, and the stored amount, answer, rate and time, so the screen has values before any
     * fetch. The two index values are later read as positions in the currencies list.
     */
    public void firstTimeLoad() {
        if (!preference.getBoolean("isFirst")) {
            preference.setBoolean("isFirst", true);
            preference.setString("FromCountry", "USD");
            preference.setString("ToCountry", "INR");
            preference.setInteger("FROm", 238);
            preference.setInteger("To", 101);
            preference.setString("From_rate", "1.00");
            preference.setString("To_rate", "74.28");
            preference.setString("time", "Fri, 31 Dec 2021 12:15:57");
            preference.setString("one_rate", "74.28");
        }
    }

    /**
     * Order matters here: preference must exist before firstTimeLoad and getData, which both read
     * it. The list must also be built before the stored indexes are used to fill the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityMainCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String strTag = getIntent().getStringExtra("bannerId");
        // Ads


        GoogleNativeAdView googleNativeAdView = binding.adView;
        // Sets the ad view height to 120 dp converted to pixels by dpToPx.
        googleNativeAdView.setHeight(dpToPx(120));
        googleNativeAdView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2, false);
        googleNativeAdView.show();


        preference = new Preference(this);
        Boolean thisFirst = preference.getBoolean("thisFirst", false);
        firstTimeLoad();
        //initialized currency models here
        currencies = getData();
        filteredCurrencies = getData();


        Typeface typeface = Typeface.createFromAsset(getAssets(), "roboto-regular.ttf");

        binding.time.setTypeface(typeface);


        // With an empty asset list the views keep their layout defaults. Otherwise the stored
        // indexes pick the entries, and the stored strings fill the amount, answer, time and unit
        // rate.
        if(currencies.size()!=0){
            try {
                String fromCountry = getName(currencies.get(preference.getInteger("FROm",777)).getName());
                String fromIconURl = getFlagUrl(currencies.get(preference.getInteger("FROm",777)).getFlag());
                String toCountry = getName(currencies.get(preference.getInteger("To",777)).getName());
                String toIconURl = getFlagUrl(currencies.get(preference.getInteger("To",777)).getFlag());
                // A missing flag file throws IOException; it is caught below, and the views after
                // this point stay unfilled.
                binding.fromImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + fromIconURl), null));
                binding.toImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + toIconURl), null));
                binding.amount.setText(preference.getString("From_rate"));
                // Restores the in-memory amount, so later products use the saved value instead of
                // 1.0.
                amount = Double.parseDouble(preference.getString("From_rate"));
                binding.answer.setText(preference.getString("To_rate"));
                binding.time.setText(preference.getString("time"));
                binding.countryFrom.setText(fromCountry);
                binding.countryTo.setText(toCountry);
                // fromCurrancyLabel and txtCountyCode both show the from code, and the to pair
                // does the same for the to code.
                binding.fromCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
                binding.toCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
                binding.txtCountyCode.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
                binding.txtToCountyCode.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
                binding.txtAnsTotal.setText(preference.getString("one_rate"));

            } catch (IOException e) {
                e.printStackTrace();
            }

        }




        // Update_button
        binding.imgUpdate.setOnClickListener(v -> {
            // The refresh fetches only when Global.isNetworkAvailable reports a connection;
            // otherwise it shows a toast.
            try {
                if (Global.isNetworkAvailable(CurrencyMainActivity.this)) {
                    currencyApiCall();
                } else {
                    Toast.makeText(CurrencyMainActivity.this, getString(R.string.internet_validation), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // On the first launch with thisFirst unset, the rate is fetched at once if online.
        // Offline, the same views are filled from the stored values, but the amount variable is
        // not restored.
        if (!preference.getBoolean("thisFirst")) {
            preference.setBoolean("thisFirst", true);
            if (!Global.isNetworkAvailable(CurrencyMainActivity.this)) {
                try {
                    String fromCountry = getName(currencies.get(preference.getInteger("FROm",777)).getName());
                    String fromIconURl = getFlagUrl(currencies.get(preference.getInteger("FROm",777)).getFlag());
                    String toCountry = getName(currencies.get(preference.getInteger("To",777)).getName());
                    String toIconURl = getFlagUrl(currencies.get(preference.getInteger("To",777)).getFlag());
                    binding.fromImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + fromIconURl), null));
                    binding.toImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + toIconURl), null));
                    binding.amount.setText(preference.getString("From_rate"));
                    binding.answer.setText(preference.getString("To_rate"));
                    binding.time.setText(preference.getString("time"));
                    binding.countryFrom.setText(fromCountry);
                    binding.countryTo.setText(toCountry);
                    binding.fromCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
                    binding.toCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
                    binding.txtCountyCode.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
                    binding.txtToCountyCode.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
                    binding.txtAnsTotal.setText(preference.getString("one_rate"));

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                currencyApiCall();
            }
        }

        binding.backCurrency.setOnClickListener(v -> onBackPressed());



        // sellecting from currency type
        binding.lFromCurrency.setOnClickListener(v -> {
            // Both pickers need the network, because choosing a row starts a fetch, and they need
            // a non-empty list to show.
            if (Global.isNetworkAvailable(CurrencyMainActivity.this)) {
                selectionMode = 1;
                if (currencies.size() > 0) {
                    openCountryList();
                } else {
                    Toast.makeText(CurrencyMainActivity.this, getString(R.string.restart_app_notice), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CurrencyMainActivity.this, getString(R.string.internet_validation), Toast.LENGTH_SHORT).show();
            }
        });

        //selecting to currency type
        binding.lToCurrency.setOnClickListener(v -> {
            if (Global.isNetworkAvailable(CurrencyMainActivity.this)) {
                selectionMode = 2;
                if (currencies.size() > 0) {
                    openCountryList();
                } else {
                    Toast.makeText(CurrencyMainActivity.this, getString(R.string.restart_app_notice), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CurrencyMainActivity.this, getString(R.string.internet_validation), Toast.LENGTH_SHORT).show();
            }
        });

        // Amount change
        binding.amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // setDecimalAmount runs before the field is read back, so the parse below sees the
                // text it left.
                Global.setDecimalAmount(CurrencyMainActivity.this, charSequence.toString(), binding.amount);
                // An empty field leaves the amount, the answer and the stored values as they were.
                if (binding.amount.getText().toString().trim().length() > 0) {
                    // setDecimalAmount has written a lone "." as "0.", so the text parses.
                    amount = Double.parseDouble(binding.amount.getText().toString().trim());
                    CurrencyMainActivity.this.preference.setString("From_rate", Global.getValue(amount));
                    // Before any fetch in this session unitRate is 0.0, so the stored one_rate is
                    // used: amount 2 with one_rate 74.28 gives 148.56.
                    if (unitRate == 0.0) {
                        unitRate = Double.parseDouble(preference.getString("one_rate"));
                    }
                    double answer = amount * unitRate;
                    binding.answer.setText(Global.getValue(answer));
                    CurrencyMainActivity.this.preference.setString("To_rate", Global.getValue(answer));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Builds a new titleless, cancelable dialog on every call and attaches a search box that
     * narrows the list as the user types. The window is full width, and its height wraps the
     * content.
     */
    public void openCountryList() {
        dialog = new Dialog(CurrencyMainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_list_view_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        recyclerView = dialog.findViewById(R.id.country_list);
        EditText searchField = dialog.findViewById(R.id.search);

        recyclerView.setLayoutManager(new LinearLayoutManager(CurrencyMainActivity.this));
        // Clearing before refilling drops any filter left from an earlier dialog. The adapter then
        // receives filteredCurrencies itself, so later refills of that list are what it shows.
        filteredCurrencies.clear();
        filteredCurrencies.addAll(currencies);
        if (currencies.size() != 0) {
            dailogAdapter = new DailogAdapter(CurrencyMainActivity.this, filteredCurrencies);
            recyclerView.setAdapter(dailogAdapter);
        }
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change refilters, and filter swaps a new adapter onto the same
                // recycler view.
                dailogAdapter.filter(searchField.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }

    /**
     * Redraws both sides from the stored indexes FROm and To: names, flag images, codes, the
     * amount field and the unit-rate text. A failure to load a flag is only logged, so the text
     * still updates.
     */
    public void updateMyData() {
        String fromCountry = getName(currencies.get(preference.getInteger("FROm",777)).getName());
        String fromIconURl = getFlagUrl(currencies.get(preference.getInteger("FROm",777)).getFlag());
        String toCountry = getName(currencies.get(preference.getInteger("To",777)).getName());
        String toIconURl = getFlagUrl(currencies.get(preference.getInteger("To",777)).getFlag());
        binding.countryFrom.setText(fromCountry);
        binding.countryTo.setText(toCountry);

        try {
            binding.fromImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + fromIconURl), null));
            binding.toImage.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + toIconURl), null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.fromCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
        binding.toCurrancyLabel.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        binding.txtCountyCode.setText(getCode(currencies.get(this.preference.getInteger("FROm",777)).getFlag()));
        binding.txtToCountyCode.setText(getCode(currencies.get(this.preference.getInteger("To",777)).getFlag()));
        // Setting this text fires the amount watcher, which recomputes the answer and stores it.
        binding.amount.setText(Global.getValue(amount));
        binding.txtAnsTotal.setText(preference.getString("one_rate"));
    }

    /**
     * Uses the system display density: 120 dp at density 2.0 gives 240 pixels, and any fraction is
     * truncated.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Upper-cases the first letter of each run of letters and lower-cases the rest, keeping other
     * characters in place, so uNITED states becomes United States.
     */
    public String capitalize(String str) {
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }


    /**
     * Lists currencies in the picker dialog over the list it was built with. Tapping a row stores
     * the choice for the side that selectionMode names.
     */
    public class DailogAdapter extends RecyclerView.Adapter<DailogAdapter.ViewHolder> {

        public Context context;
        public ArrayList<MyCurrencyModel> items;

        public DailogAdapter(Context context, ArrayList<MyCurrencyModel> items) {
            this.context = context;
            this.items = items;
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so the same currency gets a different id whenever the filtered
            // list changes.
            return position;
        }

        /**
         * Refills filteredCurrencies from the full list by a case-insensitive substring match on
         * the name; empty text restores every entry. A new adapter over the refilled list is then
         * set on the dialog's recycler view and kept in dailogAdapter.
         */
        public void filter(String text) {
            filteredCurrencies.clear();
            if (text.length() == 0) {
                for (int i = 0; i < currencies.size(); i++) {
                    filteredCurrencies.add(currencies.get(i));
                }
            } else {
                for (int i = 0; i < currencies.size(); i++) {
                    if (currencies.get(i).getName().toLowerCase().contains(text.toLowerCase().trim())) {
                        filteredCurrencies.add(currencies.get(i));
                    }
                }

            }
            dailogAdapter = new DailogAdapter(CurrencyMainActivity.this, filteredCurrencies);
            recyclerView.setAdapter(dailogAdapter);
        }


        @androidx.annotation.NonNull
        @Override
        public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.listrowitem, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            holder.countryName.setText(capitalize(items.get(position).getName()));
            holder.countyCode.setText(getCode(items.get(position).getFlag()));

            try {
                String flagFile = getFlagUrl(items.get(position).getFlag());

                holder.flag.setImageDrawable(Drawable.createFromStream(getAssets().open("currency/" + flagFile), null));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores the tapped entry's full-list index and code for the chosen side, then fetches
            // and closes the dialog.
            holder.item.setOnClickListener(v -> {
                if (selectionMode == 1) {
                    // getIndex is saved rather than position, since position counts rows in the
                    // filtered list.
                    preference.setInteger("FROm", items.get(position).getIndex());
                    preference.setString("FromCountry", getCode(items.get(position).getFlag()));
                } else if (selectionMode == 2) {
                    preference.setInteger("To", items.get(position).getIndex());
                    preference.setString("ToCountry", getCode(items.get(position).getFlag()));
                }
                currencyApiCall();
                dialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView flag;
            public TextView countryName;
            public TextView countyCode;
            public LinearLayout item;


            public ViewHolder(@androidx.annotation.NonNull View view) {
                super(view);

                flag = view.findViewById(R.id.flag);
                countryName = view.findViewById(R.id.country_name);
                countyCode = view.findViewById(R.id.county_code);
                item = view.findViewById(R.id.country_item);

            }
        }
    }

    /**
     * Binds a title-cased name, plus a flag that Glide loads from the bare flag file name;
     * updateMyData notifies it when the field is set.
     */
    public class SelectedAdepter extends RecyclerView.Adapter<SelectedAdepter.ViewHolder> {
        public List<MyCurrencyModel> items;
        public Context context;

        public SelectedAdepter(Context context, List<MyCurrencyModel> items) {
            this.context = context;
            this.items = items;
        }

        @androidx.annotation.NonNull
        @Override
        public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.selected_row_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
            holder.countryName.setText(getName(items.get(position).getName()));
            Glide.with(context).load(getFlagUrl(items.get(position).getFlag())).into(holder.flag);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView flag;
            public TextView countryName;
            public EditText amount;
            public LinearLayout item;
            public RelativeLayout frontView;

            public ViewHolder(@androidx.annotation.NonNull View view) {
                super(view);

                flag = view.findViewById(R.id.flag);
                countryName = view.findViewById(R.id.country_name);
                amount = view.findViewById(R.id.currancy_amount);
                item = view.findViewById(R.id.country_item);
                frontView = view.findViewById(R.id.fornt_view);
            }
        }
    }

}
