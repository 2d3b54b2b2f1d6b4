package selection;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Activity-result contract that MainActivity registers its launcher with. Kind 0 asks for one
 * runtime permission (the notification permission) and answers whether it was granted, as
 * ActivityResultContracts.RequestPermission does.
 */
public final class ToggleSelectionListener extends ActivityResultContract<String, Boolean> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();

    public ToggleSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, String permission) {
        return this.requestPermission.createIntent(context, permission);
    }

    @Override
    public final SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        return this.requestPermission.getSynchronousResult(context, permission);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        return this.requestPermission.parseResult(resultCode, intent);
    }
}
