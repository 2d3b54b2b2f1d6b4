package activity;

import results.ResultRegistry;

/**
 * The result registry of an activity.
 */
public class ActivityRegistry extends ResultRegistry {
}
