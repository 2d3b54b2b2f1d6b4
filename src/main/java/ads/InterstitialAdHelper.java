package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.branetia.whats.deleted.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad loaded for MainActivity. A shown ad is dropped when it is dismissed
 * and the next one is loaded; a failed load leaves none until loadAd() is called again.
 */
public class InterstitialAdHelper {
    private final Activity activity;
    public InterstitialAd interstitialAd;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
        loadAd();
    }

    public void loadAd() {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                loadAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }
}
