package config;

/**
 * What is left of a Kotlin object that MyApplication loads by reading value before remote config
 * is used; nothing depends on the value.
 */
public final class ConfigConstants {
    public static int value;
}
