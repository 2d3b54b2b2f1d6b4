package home;

/**
 * What MainActivity does on its next resume: Review asks for an in-app review, MediaSliderActivity
 * (set when the slider closes) counts toward an interstitial ad, None does nothing.
 */
public enum PendingAction {
    Review,
    MediaSliderActivity,
    None
}
