/*
 * Records every shown window as a Page (name, window, hidden flag) in a list whose last element is
 * the top. show resolves the name to a class, builds the window by reflection, closes any page
 * with an equal name, hides the top dialog unless the new name is a CommonUIWindow, then pushes
 * and shows the new page. The hidden flag separates dialogs this manager hid from dialogs that
 * closed themselves, which dropClosedPages forgets. The page list is touched only inside tasks
 * passed to runOnMain.
 */
package com.q1.sdk.common.ui.manager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shows the SDK's windows by name and keeps them as a stack of pages.
 * <p>
 * A name is a {@link CommonUIWindow}, a name registered with {@link #register} (the user module's
 * pages), or the class name of a window. The window is made by the constructor that takes the
 * arguments given to show (or the current activity followed by them). Showing a page hides the
 * page under it (common windows such as confirmations stay on top of it instead); back closes the
 * top page and brings the one under it back. All calls may come from any thread; the work is done
 * on the main thread.
 */
public class UIManager {
    /**
     * Guarded by its own lock because register runs directly on the caller's thread rather than
     * through runOnMain.
     */
    private final Map<Object, Class<?>> registered = new HashMap<>();
    private final LinkedList<Page> pages = new LinkedList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UIManager() {
    }

    public static UIManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Names the window class that show(name, ...) makes.
     */
    public void register(Object name, Class<?> windowClass) {
        synchronized (registered) {
            registered.put(name, windowClass);
        }
    }

    public void show(final Object name, final Object... args) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A null array, as from show(name, (Object[]) null) or show(name, null), means no
                // arguments, so a single null argument cannot be passed this way.
                showNow(name, args == null ? new Object[0] : args);
            }
        });
    }

    /**
     * Closes every window shown under the name (or the given window itself).
     */
    public void release(final Object nameOrWindow) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Iterator<Page> it = pages.iterator();
                while (it.hasNext()) {
                    Page page = it.next();
                    // Page names are never null, because showNow returns before adding a page when
                    // a name does not resolve; the window is compared by identity.
                    if (page.name.equals(nameOrWindow) || page.window == nameOrWindow) {
                        it.remove();
                        close(page);
                    }
                }
            }
        });
    }

    public void releaseALl() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Works from a copy with the list already emptied, closing the bottom page first.
                List<Page> all = new ArrayList<>(pages);
                pages.clear();
                for (Page page : all) {
                    close(page);
                }
            }
        });
    }

    /**
     * Closes the top page and shows the one under it again.
     */
    public void back() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Page top = pages.peekLast();
                // A top dialog that is neither showing nor hidden has closed by itself, for
                // example through its own close button.
                boolean topClosed = top != null && top.window instanceof Dialog && !top.hidden
                        && !((Dialog) top.window).isShowing();
                dropClosedPages();
                // Example with pages [A hidden, B]: if B is still showing, B is closed and A is
                // revealed. If B has already dismissed itself, dropClosedPages removes it and the
                // hidden A is only revealed, not closed, so one back never takes away two pages.
                if (!pages.isEmpty() && !(topClosed && pages.getLast().hidden)) {
                    close(pages.removeLast());
                }
                // Drops again so the page revealed next is one still open, not one that dismissed
                // itself.
                dropClosedPages();
                if (!pages.isEmpty()) {
                    reveal(pages.getLast());
                }
            }
        });
    }

    /**
     * back() for the given window: when it is the top page the page under it comes back,
     * otherwise only this window closes.
     */
    public void back(final Object window) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dropClosedPages();
                // The check runs after closed pages are dropped, so a window that has already
                // dismissed itself is never taken as the top.
                if (!pages.isEmpty() && pages.getLast().window == window) {
                    back();
                    return;
                }
                // On the main thread release runs at once, and dismiss follows even when the
                // manager never tracked this window.
                release(window);
                if (window instanceof Dialog) {
                    ((Dialog) window).dismiss();
                }
            }
        });
    }

    private void showNow(Object name, Object[] args) {
        Class<?> windowClass = resolve(name);
        if (windowClass == null) {
            // Each failure below is only logged, and the page stack is left as it was.
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "UIManager: no window for " + name);
            return;
        }
        Object window;
        try {
            window = create(windowClass, args);
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "UIManager: cannot make " + windowClass.getName() + ": " + e);
            return;
        }
        if (window == null) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "UIManager: no constructor of " + windowClass.getName() + " takes the arguments given for " + name);
            return;
        }
        // A name shows at most one window at a time.
        Iterator<Page> it = pages.iterator();
        while (it.hasNext()) {
            Page page = it.next();
            if (page.name.equals(name)) {
                it.remove();
                close(page);
            }
        }
        dropClosedPages();
        // CommonUIWindow names lay their window over the current page without hiding it, so after
        // one of them closes, the page under it is still showing.
        boolean overlay = name instanceof CommonUIWindow;
        if (!overlay && !pages.isEmpty()) {
            Page under = pages.getLast();
            // Only a dialog that is showing is hidden and flagged, so dropClosedPages keeps it
            // while it is out of sight.
            if (under.window instanceof Dialog && ((Dialog) under.window).isShowing()) {
                under.hidden = true;
                ((Dialog) under.window).hide();
            }
        }
        // A window that is not a Dialog is still recorded but is never shown, hidden or dismissed
        // by this manager.
        pages.add(new Page(name, window));
        if (window instanceof Dialog) {
            ((Dialog) window).show();
        }
    }

    private Class<?> resolve(Object name) {
        if (name instanceof CommonUIWindow) {
            return ((CommonUIWindow) name).windowClass;
        }
        // Registered names are checked before class names, so a registered string shadows a class
        // of the same name.
        synchronized (registered) {
            if (registered.containsKey(name)) {
                return registered.get(name);
            }
        }
        if (name instanceof String) {
            try {
                return Class.forName((String) name);
            } catch (ClassNotFoundException ignored) {
                return null;
            }
        }
        return null;
    }

    private Object create(Class<?> windowClass, Object[] args) throws Exception {
        // Example: for a class with only a (Context, String) constructor and show(name, "hi"), the
        // first pass finds no one-parameter constructor. The second pass tries (activity, "hi"),
        // which fits because an Activity is a Context.
        Constructor<?> constructor = match(windowClass, args);
        if (constructor != null) {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        }
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        Object[] withActivity = new Object[args.length + 1];
        // A null activity still fits any non-primitive first parameter, since fits accepts null
        // there.
        withActivity[0] = activity;
        System.arraycopy(args, 0, withActivity, 1, args.length);
        constructor = match(windowClass, withActivity);
        if (constructor != null) {
            constructor.setAccessible(true);
            return constructor.newInstance(withActivity);
        }
        return null;
    }

    private static Constructor<?> match(Class<?> type, Object[] args) {
        // The first fitting constructor wins, in getDeclaredConstructors order, which Java does
        // not specify; only constructors the class itself declares are considered.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                fits = fits(params[i], args[i]);
            }
            if (fits) {
                return constructor;
            }
        }
        return null;
    }

    private static boolean fits(Class<?> param, Object arg) {
        if (arg == null) {
            // null fits any reference parameter but never a primitive one.
            return !param.isPrimitive();
        }
        if (param.isPrimitive()) {
            // Boxed values fit their own primitive, with only two widenings, Integer to long and
            // Float to double, so an Integer fits neither a float nor a double parameter.
            return (param == int.class && arg instanceof Integer)
                    || (param == boolean.class && arg instanceof Boolean)
                    || (param == long.class && (arg instanceof Long || arg instanceof Integer))
                    || (param == float.class && arg instanceof Float)
                    || (param == double.class && (arg instanceof Double || arg instanceof Float))
                    || (param == short.class && arg instanceof Short)
                    || (param == byte.class && arg instanceof Byte)
                    || (param == char.class && arg instanceof Character);
        }
        return param.isInstance(arg);
    }

    /**
     * Forgets pages that were dismissed by themselves (not hidden by this manager).
     */
    private void dropClosedPages() {
        Iterator<Page> it = pages.iterator();
        while (it.hasNext()) {
            Page page = it.next();
            // Hidden pages are not showing either, but they are kept because this manager hid
            // them.
            if (page.window instanceof Dialog && !page.hidden && !((Dialog) page.window).isShowing()) {
                it.remove();
            }
        }
    }

    private static void reveal(Page page) {
        if (page.window instanceof Dialog && page.hidden) {
            page.hidden = false;
            ((Dialog) page.window).show();
        }
    }

    private static void close(Page page) {
        page.hidden = false;
        if (page.window instanceof Dialog) {
            // A dismiss that throws is logged and swallowed, so the loops in release, releaseALl
            // and showNow go on to the remaining pages.
            try {
                ((Dialog) page.window).dismiss();
            } catch (RuntimeException e) {
                Q1LogUtils.w(Q1Tag.Q1_OTHER, "UIManager: dismiss failed: " + e);
            }
        }
    }

    private void runOnMain(Runnable task) {
        // On the main thread the task runs before the call returns; from any other thread it runs
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private static final class Page {
        final Object name;
        final Object window;
        boolean hidden;

        Page(Object name, Object window) {
            this.name = name;
            this.window = window;
        }
    }

    private static final class Holder {
        private static final UIManager INSTANCE = new UIManager();
    }
}
