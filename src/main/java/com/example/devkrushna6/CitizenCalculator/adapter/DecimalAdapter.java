/*
 * Lists six decimal-place choices, from 0 to 5, each row showing the count and a sample number
 * written with that many decimals, and marks the row at selectedDecimal with a filled radio
 * drawable. A tap stores the row's position in selectedDecimal and passes the same position to the
 * DecimalClickListener. onClick requests no rebind, so the radio marks already on screen change
 * only when rows are bound again.
 */
package com.example.devkrushna6.CitizenCalculator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;

public class DecimalAdapter extends RecyclerView.Adapter<DecimalAdapter.DecimalViewHolder> {
    private final Activity activity;
    private final DecimalClickListener decimalClickListener;
    /**
     * Row index of the chosen choice, 0 to 5; any other value leaves every row showing the
     * unselected drawable.
     */
    private int selectedDecimal;
    private final CharSequence[] roundResult = new CharSequence[]{"0", "1", "2", "3", "4", "5"};
    /**
     * Read in step with roundResult by position, e.g. position 3 shows "3" beside "123.456";
     * getItemCount uses roundResult's length, so both arrays must keep six entries.
     */
    private final String[] exampleStrings = new String[]{"123", "123.4", "123.45", "123.456", "123.4567", "123.45678"};

    public DecimalAdapter(Activity activity, DecimalClickListener decimalClickListener, int selectedDecimal) {
        this.activity = activity;
        this.decimalClickListener = decimalClickListener;
        this.selectedDecimal = selectedDecimal;
    }

    public interface DecimalClickListener {
        void onDecimalSelect(int position);
    }

    public class DecimalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView iconText;
        private final TextView txt_decimal;
        private final ImageView imgSelection;
        private final CardView l_category;

        public DecimalViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSelection = itemView.findViewById(R.id.imgSelection);
            txt_decimal = itemView.findViewById(R.id.txt_decimal);
            iconText  = itemView.findViewById(R.id.iconText);
            l_category = itemView.findViewById(R.id.l_category);
            l_category.setOnClickListener(this);
        }

        public void onClick(View view) {
            selectedDecimal = getAdapterPosition();
            decimalClickListener.onDecimalSelect(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DecimalViewHolder holder, int position) {
        holder.iconText.setText(roundResult[position]);
        holder.txt_decimal.setText(exampleStrings[position]);
        // Every bind first resets the mark, because a recycled holder may still show the selected
        // drawable from the row it last displayed.
        holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_unselect));

        // The chain amounts to selectedDecimal == position for positions 0 to 5, e.g. with
        // selectedDecimal 2 only row 2 gets ic_radio_select.
        if (selectedDecimal == 0 && position == 0)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedDecimal == 1 && position == 1)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedDecimal == 2 && position == 2)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedDecimal == 3 && position == 3)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedDecimal == 4 && position == 4)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedDecimal == 5 && position == 5)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
    }

    @NonNull
    @Override
    public DecimalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's size attributes are resolved.
        return new DecimalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_decimal, parent, false));
    }

    @Override
    public int getItemCount() {
        return roundResult.length;
    }
}
