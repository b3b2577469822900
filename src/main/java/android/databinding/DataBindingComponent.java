package android.databinding;

/**
 * The app's binding component; no binding adapter needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
