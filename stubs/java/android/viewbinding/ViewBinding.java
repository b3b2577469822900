// Stand-in for com.android.databinding:viewbinding (android.viewbinding.ViewBinding), not served.
package android.viewbinding;

import android.view.View;

/**
 * A binding that holds the root view of its layout.
 */
public interface ViewBinding {
    View getRoot();
}
