package o0;

/**
 * Menu callbacks that L_2 kind 0 forwards: create, prepare, select and close. Kind 0 was the
 * fragment manager's own menu provider merged into L_2; nothing in the app creates it.
 */
public interface S_2 {
    void j();

    void p();

    boolean o();

    void s();
}
