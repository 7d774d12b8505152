/*
 * Holds the views of one inflated RelativeLayout and exposes each of its two views under two
 * names.
 */
package app.database;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a RelativeLayout with a container, a second view and a progress bar:
 * fragment_recommended (kind 6: adContainer, errorView) and view_holder_picture_grid_item
 * (kind 7: container, imageView).
 */
public final class LayoutBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final Object container;
    public final Object adContainer;
    public final Object imageView;
    public final Object errorView;
    public final Object progressBar;

    /**
     * kind is not stored; the container fills both container and adContainer, and the view fills
     * both imageView and errorView, so callers of either layout find their names set.
     */
    public LayoutBinding(RelativeLayout rootView, Object container, Object view, Object progressBar, int kind) {
        this.rootView = rootView;
        this.container = container;
        this.adContainer = container;
        this.imageView = view;
        this.errorView = view;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
