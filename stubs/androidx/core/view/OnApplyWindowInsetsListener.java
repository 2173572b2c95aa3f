// Stand-in for androidx.core's OnApplyWindowInsetsListener, the compat form of the framework listener.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
