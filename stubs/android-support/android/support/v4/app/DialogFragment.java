package android.support.v4.app;

/** Bridge so that pre-AndroidX rxlifecycle2 components (compiled against the support library) run on AndroidX. */
public class DialogFragment extends androidx.fragment.app.DialogFragment {}
