/*
 * Hosts the pick ticket screens in a navigation host and chooses which one opens first from the
 * Module extra. onCreate applies the app locale and inflates the layout. It then reads the module
 * name and creates the activity-scoped PickTicketViewModel that the fragments can share. Finally
 * it inflates the pick ticket nav graph, sets its start destination and installs it with the
 * intent's extras as start arguments. Touch events and configuration changes are passed on to
 * AppMgr.
 */
package com.nortevik.wms.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPickTicketBinding;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

public class PickTicketActivity extends AppCompatActivity {
    public ActivityPickTicketBinding binding;
    PickTicketViewModel sharedViewModel;
    /**
     * Stays empty when the intent has no extras or no Module key.
     */
    String moduleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickTicketBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        //Get data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            moduleName = bundle.getString("Module", "");
        }

        configViewModel();
        setInitFragment();
    }

    private void configViewModel() {
        // Scoped to this activity, so fragments that use the activity as owner get this same
        // instance, and it survives configuration changes.
        sharedViewModel = new ViewModelProvider(this).get(PickTicketViewModel.class);
    }

    private void setInitFragment() {
        NavHostFragment navHostFragment = (NavHostFragment) binding.navHostFragment.getFragment();

        // When the container holds no NavHostFragment, no graph is set and nothing is shown.
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();

            NavInflater navInflater = navController.getNavInflater();
            NavGraph graph = navInflater.inflate(R.navigation.pick_ticket_nav_graph);

            // Names must match exactly, including case. An unmatched or empty name keeps the start
            // destination defined in the graph resource. For example, RETRIEVE TRANSACTION opens
            // the detail fragment directly, while PRINT LABEL shares the review list with PICKING
            // REVIEW.
            switch (moduleName) {
                case "PICK TICKET":
                case "PICK AND PACK":
                    graph.setStartDestination(R.id.pickTicketListFragment);
                    break;
                case "RETRIEVE TRANSACTION":
                    graph.setStartDestination(R.id.pickTicketDetailFragment);
                    break;
                case "PICKING REVIEW":
                case "PRINT LABEL":
                    graph.setStartDestination(R.id.pickTicketReviewListFragment);
                    break;
            }
            // The whole intent extras bundle, which may be null, becomes the start destination's
            // arguments.
            navController.setGraph(graph, getIntent().getExtras());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app locale is applied again after every configuration change.
        AppMgr.setAppLocaleCurrent(this);
    }
}
