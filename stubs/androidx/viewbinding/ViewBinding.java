// Stand-in for the androidx view-binding runtime (androidx.databinding:viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * What every generated binding is: a holder of a layout's views with the layout's root.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
