/*
 * Shows theme previews as equally sized cards, each with a drawable from themeList, a name from
 * themeArray and a radio mark for selectedTheme. The constructor computes one card width and
 * height from the screen width, fitting two columns on phones and four on tablets, and every bind
 * applies that size. A tap stores the row's position in selectedTheme and passes it to the
 * ThemeClickListener without rebinding rows, so marks on screen change only on the next bind.
 */
package com.example.devkrushna6.CitizenCalculator.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.unitconverter.files.Constant;
import com.continuum.citizen.calculator.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    /**
     * Display density truncated to a whole number by the cast in the constructor, so 2.625 is
     * stored as 2.0.
     */
    public float density;
    private final Activity activity;
    public int itemHeight;
    public int itemWidth;
    private final ThemeClickListener themeClickListener;
    /**
     * Drawable resource ids, one per card; the item count follows this list, while names come from
     * the four-entry themeArray at the same position.
     */
    private final ArrayList<Integer> themeList;
    private final CharSequence[] themeArray = new CharSequence[]{"Light", "Dark", "Gold", "Wood"};
    private int selectedTheme;

    public ThemeAdapter(ArrayList<Integer> themeList, Activity activity, ThemeClickListener themeClickListener, int selectedTheme) {
        this.themeList = themeList;
        this.activity = activity;
        this.themeClickListener = themeClickListener;
        this.selectedTheme = selectedTheme;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.density = (int) activity.getResources().getDisplayMetrics().density;
        int screenWidth = displayMetrics.widthPixels;
        if (Constant.isTablet(activity)) {
            // Tablet: a margin of 100 times density, rounded to pixels, is taken off and the rest
            // split over four cards, e.g. width 1600 px at density 2 gives (1600 - 200) / 4 = 350
            // px wide and 350 * 900 / 440 = 715 px tall after integer division.
            this.itemWidth = (screenWidth - ((int) ((this.density * 100.0f) + 0.5f))) / 4;
            this.itemHeight = (this.itemWidth * 900) / 440;
            return;
        }
        // Phone: a margin of 60 times density is taken off and the rest split over two cards, e.g.
        // width 1080 px at density 3 gives (1080 - 180) / 2 = 450 px wide and 450 * 900 / 640 =
        // 632 px tall.
        this.itemWidth = (screenWidth - ((int) ((this.density * 60.0f) + 0.5f))) / 2;
        this.itemHeight = (this.itemWidth * 900) / 640;
    }

    public interface ThemeClickListener {
        void themeSelect(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        Drawable themeDrawable = ContextCompat.getDrawable(activity, this.themeList.get(position));
        // Each bind reapplies the size computed once in the constructor, so every card matches
        // regardless of its drawable.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        holder.card.setLayoutParams(params);
        holder.themeImage.setImageDrawable(themeDrawable);
        // Reset first, since a recycled holder may carry the selected mark from its previous row;
        // the chain below then marks only the row where position equals selectedTheme, for 0 to 3.
        holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_unselect));

        if (selectedTheme == 0 && position == 0)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedTheme == 1 && position == 1)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedTheme == 2 && position == 2)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));
        else if (selectedTheme == 3 && position == 3)  holder.imgSelection.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_select));

        holder.themeName.setText(themeArray[position]);
    }

    @NonNull
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_theme, parent, false));
    }

    public int getItemCount() {
        return themeList.size();
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView themeImage;
        private final ImageView imgSelection;
        private final TextView themeName;
        private final CardView card;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            themeImage = itemView.findViewById(R.id.themeImage);
            imgSelection = itemView.findViewById(R.id.imgSelection);
            themeName = itemView.findViewById(R.id.themeName);
            card = itemView.findViewById(R.id.card);
            // The whole row takes the click, not only the card or the preview image.
            itemView.setOnClickListener(this);
        }

        public void onClick(View view) {
            selectedTheme = getAdapterPosition();
            themeClickListener.themeSelect(getAdapterPosition());
        }
    }
}
