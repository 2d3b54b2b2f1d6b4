package compat;

/** The lock object MediaAdapter2's inlined ContextCompat.getDrawable blocks read (H.h_2.a). */
public final class ResourceLock {

    public static final Object LOCK = H.h_2.a;

    private ResourceLock() {
    }
}
