package callbacks;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Tells one Remote Config listener that the value of `key` was read from `container`.
 */
public final class ConfigListenerTask implements Runnable {
    private final BiConsumer<String, ConfigContainer> consumer;
    private final String key;
    private final ConfigContainer container;

    public ConfigListenerTask(int kind, BiConsumer<String, ConfigContainer> consumer, String key,
            ConfigContainer container) {
        this.consumer = consumer;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() {
        consumer.accept(key, container);
    }
}
