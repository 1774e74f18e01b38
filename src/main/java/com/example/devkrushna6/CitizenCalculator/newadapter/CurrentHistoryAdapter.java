/*
 * Shows past calculations in a RecyclerView by splitting each stored "expression = answer" string
 * across two text views. The whole list is swapped through refresh, which rebinds every row.
 * Tapping an answer sends it in a local broadcast with action "Fragment_calculator" and extra
 * "value", then finishes the hosting screen, so the context given to the constructor must be an
 * Activity.
 */
package com.example.devkrushna6.CitizenCalculator.newadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;

import java.util.ArrayList;

public class CurrentHistoryAdapter extends RecyclerView.Adapter<CurrentHistoryAdapter.ViewHolder> {
    public ArrayList<String> calculations = new ArrayList<>();
    public Context context;


    @SuppressLint("NotifyDataSetChanged")
    public void refresh(ArrayList<String> data) {
        // Keeps the caller's list reference itself, so later changes to that list appear on the
        // next bind.
        this.calculations = data;
        notifyDataSetChanged();
    }

    public CurrentHistoryAdapter(Context mContext, ArrayList<String> itemsData) {
        this.context = mContext;
        this.calculations = itemsData;
    }

    @Override
    @NonNull
    public CurrentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving RecyclerView to add the row
        // itself.
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.raw_current_history, parent, false);

        return new CurrentHistoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each entry must contain "=", or parts[1] throws; the left part becomes the expression
        // and the right the answer.
        String parts[] = calculations.get(position).split("=");
        holder.textView.setText(parts[0]);
        holder.textAns.setText(" = " + parts[1]);

        // Tapping the answer sends it back to the calculator screen and closes this one
        holder.textAns.setOnClickListener(view -> {
            // Splits on the spaced separator, so "2+3 = 5\n" yields "5" once the newline is
            // removed; the entry must contain " = " with both spaces.
            String[] message = calculations.get(position).split(" = ");
            message[1] = message[1].replace("\n", "");
            Intent intent = new Intent("Fragment_calculator");
            intent.putExtra("value", message[1]);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return calculations.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView,textAns;    private ImageView imgShare;


        public ViewHolder(View view) {
            super(view);


            textView = view.findViewById(R.id.tvHistory);
            textAns = view.findViewById(R.id.txt_ans_history);
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
