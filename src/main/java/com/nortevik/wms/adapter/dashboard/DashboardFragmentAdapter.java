package com.nortevik.wms.adapter.dashboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

/**
 * Pages of the dashboard's module grid. Each page holds up to `rows` tiles (the caller counts the
 * pages as ceil(modules / rows)) laid out in `cols` columns. A state adapter, because the dashboard
 * builds a new one on every onStart and the old pages must then go away.
 */
public class DashboardFragmentAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Struct_Module> modules;
    private final int cols;
    private final int rows;
    private final int numPage;

    public DashboardFragmentAdapter(FragmentManager fm, ArrayList<Struct_Module> modules, int cols, int rows, int numPage) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.modules = modules;
        this.cols = cols;
        this.rows = rows;
        this.numPage = numPage;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Page 1 of 3 columns and 6 tiles a page shows modules 6 to 11.
        int from = position * rows;
        int to = Math.min(from + rows, modules.size());
        return DashboardPageFragment.newInstance(new ArrayList<>(modules.subList(from, to)), position, cols, rows);
    }

    @Override
    public int getCount() {
        return numPage;
    }
}
