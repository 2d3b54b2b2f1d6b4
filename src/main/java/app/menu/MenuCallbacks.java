package app.menu;

/**
 * Menu callbacks that DetailMenuProvider kind 0 forwards: create, prepare, select and close. Kind 0
 * was the fragment manager's own menu provider merged into DetailMenuProvider; nothing in the app
 * creates it.
 */
public interface MenuCallbacks {
    void onCreateMenu();

    void onPrepareMenu();

    boolean onMenuItemSelected();

    void onMenuClosed();
}
