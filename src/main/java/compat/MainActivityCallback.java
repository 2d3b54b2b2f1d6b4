package compat;

import androidx.appcompat.app.ActionBar;

/**
 * What the statuses page asks of its host MainActivity: the action bar that shows the selection
 * count.
 */
public interface MainActivityCallback {

    ActionBar getActionBarHandle();
}
