package com.nortevik.wms.adapter.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.databinding.DashboardModuleRowBinding;
import com.nortevik.wms.databinding.FragmentDashboardPageBinding;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the dashboard: its modules as tiles (icon and name) in a grid. A tap opens the
 * module through DashBoardActivity.startModuleAndSyncData.
 */
public class DashboardPageFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final String ARG_COLS = "cols";
    private static final String ARG_ROWS = "rows";

    /**
     * Set by the adapter. A page the FragmentManager recreates after the activity was recreated has
     * only its arguments, and takes its modules again from the dashboard.
     */
    private List<Struct_Module> modules;

    public DashboardPageFragment() {
    }

    static DashboardPageFragment newInstance(ArrayList<Struct_Module> modules, int page, int cols, int rows) {
        DashboardPageFragment fragment = new DashboardPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(ARG_COLS, cols);
        args.putInt(ARG_ROWS, rows);
        fragment.setArguments(args);
        fragment.modules = modules;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDashboardPageBinding binding = FragmentDashboardPageBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        int cols = args.getInt(ARG_COLS);
        DashBoardActivity dashboard = (DashBoardActivity) requireActivity();

        if (modules == null) {
            ArrayList<Struct_Module> all = dashboard.getModules();
            int from = Math.min(args.getInt(ARG_PAGE) * args.getInt(ARG_ROWS), all.size());
            modules = all.subList(from, Math.min(from + args.getInt(ARG_ROWS), all.size()));
        }

        binding.gridModules.setColumnCount(cols);
        // Read once for the page; the dashboard rebuilds its pages on every onStart, so the badge
        // is fresh whenever the user comes back from a module.
        int pending = AppMgr.MainDBHelper.getCountTransactionsPending();

        for (Struct_Module module : modules) {
            DashboardModuleRowBinding tile = DashboardModuleRowBinding.inflate(inflater, binding.gridModules, false);
            tile.iconModule.setImageResource(module.iconModule);
            tile.nameModule.setText(module.nameModule);

            if (module.hasBadge > 0 && pending > 0) {
                tile.badgeModule.setText(String.valueOf(pending));
                tile.badgeModule.setVisibility(View.VISIBLE);
            }

            tile.layoutModule.setOnClickListener(v -> {
                AppMgr.disableView(v);
                startModule(dashboard, module);
            });

            // Equal columns: each tile takes one weighted column of the page's width.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            binding.gridModules.addView(tile.getRoot(), params);
        }

        return binding.getRoot();
    }

    /**
     * A module that lists a confirmPendingTransactions id asks first while any transaction is
     * pending, as Inventory_Activity.startModule does; -1 opens at once.
     */
    private void startModule(DashBoardActivity dashboard, Struct_Module module) {
        if (module.confirmPendingTransactions != -1 && AppMgr.MainDBHelper.getCountTransactionsPending() > 0) {
            Dialog dialogConfirm = AppMgr.renderNewDialogPositiveNegative(
                    dashboard,
                    getString(R.string.confirm),
                    getString(R.string.pendingTransactions),
                    getString(R.string.transactionsPending),
                    "WARNING"
            );
            Button btnYes = dialogConfirm.findViewById(R.id.btnYes);
            btnYes.setOnClickListener(v -> {
                dialogConfirm.dismiss();
                dashboard.startModuleAndSyncData(module);
            });
            dialogConfirm.show();
        } else {
            dashboard.startModuleAndSyncData(module);
        }
    }
}
