/*
 * Builds the converter's tab pages for a ViewPager. getItem returns a new fragment per call:
 * positions 0 to 2 map to the first three tabs and any other position to Tab4. The page count is
 * whatever the caller passes in, not the number of cases.
 */
package com.app.unitconverter.files;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.unitconverter.Tab1;
import com.app.unitconverter.Tab2;
import com.app.unitconverter.Tab3;
import com.app.unitconverter.Tab4;

/**
 * The converter's pages in tab order: BASIC, LIVING, SCIENCE, MISC.
 */
public class Pager extends FragmentStatePagerAdapter {
    /**
     * The caller sets how many pages exist, so this value and the switch in getItem must agree.
     */
    private final int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Tab1();
            case 1:
                return new Tab2();
            case 2:
                return new Tab3();
            default:
                return new Tab4();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
