// Stand-in for androidx.core's WindowInsetsControllerCompat: hands on to the framework
// WindowInsetsController of the window.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    private final Window window;

    /**
     * The view is unused, and API 30's Window.getInsetsController is required; androidx falls back
     * on older versions.
     */
    public WindowInsetsControllerCompat(Window window, View view) {
        this.window = window;
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            return;
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(isLight ? mask : 0, mask);
    }
}
