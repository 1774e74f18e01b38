/*
 * Shows favourite country clocks with the same four text fields as the country list, inflated from
 * item_country_time, and reports a long press on a whole row by its adapter position rather than a
 * model id. filterList and setClockList both swap the list reference that counting and binding
 * read, then redraw every row.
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

public class FavCountryClockAdapter extends RecyclerView.Adapter<FavCountryClockAdapter.CountryClockHolder> {

    public FavCountryClickListener clickListener;

    /**
     * The caller's list itself; positions handed to the listener index into whichever list was set
     * last.
     */
    private ArrayList<CountryClockModel> clockList;

    public class CountryClockHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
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
            // The long-click listener sits on the whole row, while mainLayout is looked up but
            // given no listener here.
            itemView.setOnLongClickListener(this);
        }

        public boolean onLongClick(View view) {
            // The position goes out as is, so the listener must look it up in the list currently
            // shown, and it may receive RecyclerView.NO_POSITION (-1) while the row is not laid
            // out.
            clickListener.onFavCountrySelect(getAdapterPosition());
            // Returning false reports the long press as not consumed, so the view does not treat
            // it as handled.
            return false;
        }
    }

    public interface FavCountryClickListener {
        void onFavCountrySelect(int position);
    }

    public FavCountryClockAdapter(ArrayList<CountryClockModel> clockList, FavCountryClickListener clickListener) {
        this.clockList = clockList;
        this.clickListener = clickListener;
    }

    public void filterList(ArrayList<CountryClockModel> clockList) {
        this.clockList = clockList;
        notifyDataSetChanged();
    }

    public void setClockList(ArrayList<CountryClockModel> clockList) {
        this.clockList = clockList;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull CountryClockHolder holder, int position) {
        holder.clockNameView.setSelected(true);
        holder.amPmView.setSelected(true);
        holder.clockNameView.setText(clockList.get(position).strClockName);
        holder.offsetView.setText(clockList.get(position).strOffset);
        holder.timeView.setText(clockList.get(position).strTime);
        holder.amPmView.setText(clockList.get(position).strAmOrPm);
    }

    @NonNull
    public CountryClockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryClockHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_time, parent, false));
    }

    public int getItemCount() {
        return clockList.size();
    }
}
