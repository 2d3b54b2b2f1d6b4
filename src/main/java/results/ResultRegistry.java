package results;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered activity-result callbacks by key and the request code of each launched key.
 */
public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();

    /**
     * Delivers a raw result to the key launched under requestCode, parsed by its contract; without a
     * live callback it is kept in pendingResults. Returns false for an unknown request code.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = keyToCallback.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(entry.contract.parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
