// Stand-in for the androidx view-binding runtime (androidx.databinding:viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The lookup the generated bindings use.
 */
public class ViewBindings {

    /**
     * Returns the view with this id among the root's descendants (not the root itself), or null when
     * there is none.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
