package android.support.v4.view;

/** Bridge so that hellocharts 1.5.8 (compiled against the support library) runs on AndroidX. */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
