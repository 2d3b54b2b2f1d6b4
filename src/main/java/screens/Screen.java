package screens;

import home.PendingAction;

/**
 * home.PendingAction's value for a closing slider, under the name the slider reads.
 */
public final class Screen {
    public static final PendingAction MediaSliderActivity = PendingAction.MediaSliderActivity;

    private Screen() {
    }
}
