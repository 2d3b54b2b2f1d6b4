package data;

/**
 * Kind of a media entry, taken from its MIME type: image/, video/, audio/, application/ (DOCUMENT),
 * anything else UNKNOWN.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    UNKNOWN
}
