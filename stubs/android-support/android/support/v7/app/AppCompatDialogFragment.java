package android.support.v7.app;

/** Bridge so that pre-AndroidX rxlifecycle2 components (compiled against the support library) run on AndroidX. */
public class AppCompatDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {}
