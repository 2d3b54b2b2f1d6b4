package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.BaseMediaFragment;

/**
 * callbacks.RefreshListener (swipe-to-refresh of both grids) under the name the saved page imports.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final callbacks.RefreshListener listener;

    public RefreshListener(int kind, BaseMediaFragment fragment) {
        this.listener = new callbacks.RefreshListener(kind, fragment);
    }

    @Override
    public final void onRefresh() {
        this.listener.onRefresh();
    }
}
