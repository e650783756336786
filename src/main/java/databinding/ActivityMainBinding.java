/*
 * Gives the main activity direct fields for the bottom app bar, the navigation view, the fragment
 * container and the FAB. getRoot returns the coordinator that holds them all.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of layout activity_main. Its root, the coordinator, is both rootView and coordinator.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final BottomAppBar bottomAppBar;
    /**
     * Its selected item decides, through BottomNavigationListener, which screen fills the
     * container.
     */
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout container;
    public final CoordinatorLayout coordinator;
    /**
     * BottomNavigationListener shows it only while the video tab is selected.
     */
    public final FloatingActionButton fab;

    public ActivityMainBinding(CoordinatorLayout rootView, BottomAppBar bottomAppBar,
                               BottomNavigationView bottomNavigationView, FrameLayout container,
                               FloatingActionButton fab) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.container = container;
        // Filled from rootView, so both fields name one view and the constructor has no separate
        // argument for it.
        this.coordinator = rootView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
