/*
 * Shows a list of promoted apps read from a JSON reply cached in Preference under "AdJson", and
 * refreshes that cache from the ads_json address in the background. onCreate fills AdViewAdapter
 * from the cache at once, then starts an AdsOperation when no cache or refresh time is stored or
 * the stored nextCallDate has passed. AdsOperation POSTs the app id, and when the reply parses as
 * JSON, onPostExecute gives it to the same adapter and stores it with a new nextCallDate, so later
 * launches show it without a request. The start button moves on to HomeActivity, and each card
 * opens its own link.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdActivity extends AppCompatActivity implements View.OnClickListener{
    public RecyclerView recyclerView;
    public AdViewAdapter adViewAdapter;
    /**
     * A 24-hour clock, so a stored time such as 20240101 20:00:00 reads back as the evening.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
    /**
     * Holds both the cached reply ("AdJson") and its refresh time ("nextCallDate"). onCreate reads
     * them and AdsOperation.onPostExecute writes them.
     */
    public Preference preference;
    public Button startButton;
    public ImageView policyButton;
    public RelativeLayout adLayout;
    /**
     * Builds a form-urlencoded body from each key of params, in the order JSONObject.keys() gives
     * them, encoding keys and values as UTF-8. For {"appId":"a b"} it returns "appId=a+b", and an
     * empty object gives an empty string.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);

            // The flag puts "&" only between pairs, never before the first one.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // value.toString() turns numbers and booleans into their text; a nested object is sent
            // as its JSON text.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_start_New:
                // Finishing after the start means Back does not return to the ad list.
                startActivity(new Intent(this,HomeActivity.class));
                finish();
                break;
            case R.id.policyBtn:
                // The policy page opens in whatever app handles a view intent for the policy_url
                // string.
                Intent iPolicy = new Intent(Intent.ACTION_VIEW);
                iPolicy.setData(Uri.parse(getString(R.string.policy_url)));
                startActivity(iPolicy);
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        preference=new Preference(this);
        startButton=findViewById(R.id.btn_start_New);
        startButton.setOnClickListener(this);
        adLayout=findViewById(R.id.adLayout);

        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        JSONObject jsonObject=null;
        try {
            // With the "{}" default the adapter finds no "list" key, so it starts with no rows
            // instead of failing.
            jsonObject = new JSONObject(preference.getString("AdJson","{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is built from the cache before any fetch, so saved ads show at once and a
        // later reply only swaps them.
        adViewAdapter=new AdViewAdapter(this,jsonObject);
        recyclerView.setAdapter(adViewAdapter);

        // fetch the ad list when nothing is cached or the cached list is due for refresh
        String adJson = preference.getString("AdJson");
        if(adJson==null || preference.getString("nextCallDate")==null) {
            new AdsOperation(getResources().getString(R.string.ads_json)).execute("");
        } else {
            String nextCallText=preference.getString("nextCallDate",null);
            Date now=new Date();
            try {
                Date nextCallDate = dateFormat.parse(nextCallText);
                // Only a time after the stored one triggers a fetch. After a successful fetch,
                // nextCallDate holds Global.addDays(new Date(), 3), and launches before then make
                // no request.
                if(now.compareTo(nextCallDate)>0)
                    new AdsOperation(getResources().getString(R.string.ads_json)).execute("");
            } catch (ParseException e) {
                // An unparsable nextCallDate keeps the cached list, and no request is made.
                e.printStackTrace();
            }
        }

        policyButton = findViewById(R.id.policyBtn);
        policyButton.setOnClickListener(this);
    }

    /**
     * Fetches the ad JSON from baseurl off the main thread. doInBackground returns the raw body or
     * null, and onPostExecute runs on the main thread, where it may touch the adapter.
     */
    public class AdsOperation extends AsyncTask<String,Void,String>
    {
        public String baseurl;

        public AdsOperation(String url) {
            baseurl=url;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            try
            {
                URL url = new URL(baseurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Enabling output makes HttpURLConnection send a POST carrying the form body
                // written below.
                conn.setDoOutput(true);
                conn.setDoInput(true);
                JSONObject postDataParams=new JSONObject();
                // The only field sent is this app's package name as appId.
                postDataParams.put("appId","com.continuum.citizen.calculator");
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                // Reading the response code sends the request. For an error status, getInputStream
                // then throws, which reaches the catch and yields null.
                conn.getResponseCode();
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer sb = new StringBuffer();
                String line;
                // readLine drops line breaks, so a multi-line reply is joined into one string.
                while((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            }
            catch(Exception e){
                // Any failure, such as no network or an error status, ends with null, which
                // onPostExecute ignores, so the old cache and refresh time stay.
                System.out.println("MainActivity.LongOperation.doInBackground()"+e);
                return null;
            }

        }

        @Override
        public void onPostExecute(String result) {
            if(result!=null) {
                try {
                    // Parsing comes first, so a reply that is not a JSON object throws before
                    // either preference is written. refresh catches its own errors, so a JSON
                    // reply lacking "list" or "url" is still cached.
                    JSONObject jsonObject=new JSONObject(result);
                    adViewAdapter.refresh(jsonObject);
                    preference.setString("AdJson",result);
                    preference.setString("nextCallDate",dateFormat.format(Global.addDays(new Date(),3)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Binds one row for each element of the reply's "list" array. Each element's "ic" is appended
     * to the top-level "url" to give its icon, and its "id" to the menu_share_link string to give
     * its click target.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolder>
    {
        public JSONArray items;
        public Context context;
        public LayoutInflater inflater;
        public String iconBaseUrl;
        public String shareLink;
        public AdViewAdapter(Context context, JSONObject items) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            try {
                // Both keys are needed: if "url" is missing, the catch replaces the list already
                // read with an empty one.
                this.items = items.getJSONArray("list");
                this.iconBaseUrl = items.getString("url");
            } catch (JSONException e) {
                this.items = new JSONArray();
            }

            shareLink = context.getString(R.string.menu_share_link);

        }

        /**
         * Swaps in a new reply's list and icon base, and notifyDataSetChanged redraws every row.
         * If "list" is missing, the current rows stay and the exception is only printed.
         */
        public void refresh(JSONObject items){
            try {
                this.items=items.getJSONArray("list");
                this.iconBaseUrl = items.getString("url");
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder,  int position) {

            try {
                JSONObject item=items.getJSONObject(position);
                // For example, with url "U/" and an item {"ic":"a.png","id":"7"}, the icon loads
                // from "U/a.png" and a tap opens the share link with "7" appended.
                final String icUrl=iconBaseUrl+item.getString("ic");
                final String link=shareLink+item.getString("id");

                holder.appName.setText(item.getString("nm"));
                holder.appDescription.setText(item.getString("ds"));
                // Glide loads the icon asynchronously, using the request options in
                // Global.albumoption.
                Glide.with(context).load(icUrl).apply(Global.albumoption).into(holder.appIcon);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(link) );
                        context.startActivity(target);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the card, icon and two labels once for each inflated ad_item layout, so binding
     * does not search the view tree again.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder
    {
        public CardView cardView;
        public ImageView appIcon;
        public TextView appName,appDescription;
        public AdViewHolder(View itemView) {
            super(itemView);

            cardView=itemView.findViewById(R.id.card_view);
            appIcon=itemView.findViewById(R.id.appIcon);
            appName=itemView.findViewById(R.id.appName);
            appDescription=itemView.findViewById(R.id.appDesc);
        }
    }
}
