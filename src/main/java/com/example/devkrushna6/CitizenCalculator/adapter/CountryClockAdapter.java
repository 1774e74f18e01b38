/*
 * Shows country clocks as rows inflated from item_addcountry, filling each row's name, offset,
 * time and AM/PM views from the strings of the matching CountryClockModel. A tap on a row's main
 * layout looks up the model at the holder's current position and hands its id, not the position,
 * to the CountryClickListener given to the constructor. filterList and setClockList both replace
 * the list reference the adapter reads, then redraw every row.
 */
package com.example.devkrushna6.CitizenCalculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.model.CountryClockModel;

import java.util.ArrayList;

public class CountryClockAdapter extends RecyclerView.Adapter<CountryClockAdapter.CountryClockHolder> {

    public CountryClickListener countryClickListener;

    /**
     * Holds the caller's list itself, not a copy; counting, binding and click lookup all read it,
     * so it must be non-null before the RecyclerView asks for items.
     */
    private ArrayList<CountryClockModel> clockList;

    public interface CountryClickListener {
        void onCountrySelect(int id);
    }

    public class CountryClockHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView clockNameView;
        public TextView offsetView;
        public TextView timeView;
        public TextView amPmView;
        public LinearLayout mainLayout;

        public CountryClockHolder(@NonNull View itemView) {
            super(itemView);
            clockNameView = itemView.findViewById(R.id.clockNameView);
            offsetView = itemView.findViewById(R.id.offsetView);
            timeView = itemView.findViewById(R.id.timeView);
            amPmView = itemView.findViewById(R.id.amPmView);
            mainLayout = itemView.findViewById(R.id.llMain);
            // Only taps that land on the llMain layout reach onClick, since the listener is set on
            // it rather than on itemView.
            mainLayout.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition() is read at click time, so the lookup follows the current list
            // even after filterList swaps it. It is NO_POSITION until the new list is laid out.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Sends the model's id, so the caller gets the same value for a country whether or
                // not the list is filtered.
                countryClickListener.onCountrySelect(clockList.get(position).getId());
            }
        }
    }

    public CountryClockAdapter(ArrayList<CountryClockModel> clockList, CountryClickListener countryClickListener) {
        this.clockList = clockList;
        this.countryClickListener = countryClickListener;
    }

    public void filterList(ArrayList<CountryClockModel> clockList) {
        this.clockList = clockList;
        // notifyDataSetChanged rebinds every visible row, since no difference between the old and
        // new list is computed.
        notifyDataSetChanged();
    }

    public void setClockList(ArrayList<CountryClockModel> clockList) {
        this.clockList = clockList;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull CountryClockHolder holder, int position) {
        // A TextView with marquee ellipsizing only scrolls while selected, so both views are
        // marked selected on each bind.
        holder.clockNameView.setSelected(true);
        holder.amPmView.setSelected(true);
        holder.clockNameView.setText(clockList.get(position).strClockName);
        holder.offsetView.setText(clockList.get(position).strOffset);
        holder.timeView.setText(clockList.get(position).strTime);
        holder.amPmView.setText(clockList.get(position).strAmOrPm);
    }

    @NonNull
    public CountryClockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's size attributes are resolved.
        return new CountryClockHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addcountry, parent, false));
    }

    public int getItemCount() {
        return clockList.size();
    }
}
