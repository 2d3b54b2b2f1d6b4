/*
 * Second step of the in-app review: the result of the review request task is handed to
 * launchReviewFlow on the stored activity. A failed request is dropped with no retry or message.
 */
package home;

import androidx.annotation.NonNull;

import com.branetia.whats.deleted.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Starts the in-app review flow once the review request succeeded.
 */
public final class ReviewCallback implements OnCompleteListener<ReviewInfo> {
    private final ReviewManager reviewManager;
    private final MainActivity activity;

    public ReviewCallback(ReviewManager reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // getResult is read only after success; on a failed task it would throw.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
