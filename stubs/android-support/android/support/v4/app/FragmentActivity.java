package android.support.v4.app;

/** Bridge so that pre-AndroidX rxlifecycle2 components (compiled against the support library) run on AndroidX. */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {}
