package com.q1.sdk.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.protobuf.Any;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.TypeRegistry;
import com.q1.backend.BackendServer;
import com.q1.sdk.open.SDKOpenPushApi;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.UnityMessageResult.Result;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.plugin.UnityManager;
import com.q1.sdk.unity.plugin.app.UnityLaunchActivity;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Unity and the person at the screen: boots the app through UnityLaunchActivity, sends script lines to
 * UnityManager.sendNative and prints every reply and every UnitySendMessage, decoded.
 * It also plays the device: time passes on the app's clock (about a second per line, `wait <seconds>`), the
 * system answers permission requests, the gallery answers image pickers, the download service fetches what the
 * app enqueues, and the web page of the top WebView loads and calls the app's JS interfaces.
 * Script lines: `EVENT [MessageType { text format }]`, `agree`, `refuse`, `type <view id> <text>`,
 * `click <view id or text>`, `back`, `screen`, `wait <seconds>`, `grant`, `deny`, `deny always`, `pick <file>`,
 * `page loaded`, `page <method> <args…>`; `#` starts a comment.
 */
public class UnityHost {
    private static final String DATA_PACKAGE = "com/q1/sdk/unity/internal/data";
    private static final String ANDROID_ID = "5f2a9c41d07e3b86";
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /** Frames of these packages are the JVM's, the test harness's or the backend stand-in's, not the app's. */
    private static final String[] NOT_APP = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.robolectric.",
            "org.junit.", "org.apache.maven.", "com.google.common.", "android.", "com.android.", "libcore.",
            "dalvik.", "com.q1.backend.", "com.q1.sdk.host."};

    private final PrintStream out;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Map<String, Descriptor> types = new HashMap<>();
    private final List<BaseObj> received = new ArrayList<>();
    private TypeRegistry registry;
    private long nextCallbackId = 1;
    private boolean exited;
    private volatile boolean trapExit;
    /** Permission requests already answered, per activity. */
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new IdentityHashMap<>();
    /** The image picker started for a result and not answered yet, and the activity that started it. */
    private Intent picker;
    private Activity pickerAsker;
    /** The activities started for a result: who asked, and with which request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> resultRequests = new HashMap<>();
    private final Map<Activity, Activity> resultCallers = new HashMap<>();
    private long nextDownloadId;

    public UnityHost(PrintStream out) {
        this.out = out;
    }

    /** Starts the backend stand-in and the launcher activity, as the device would. */
    public void boot() {
        BackendServer.start();
        loadTypes();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                if (trapExit) {
                    throw new AppExit(status);
                }
            }
        });
        trapExit = true;
        UnityPlayer.setMessageListener((gameObject, method, message) -> {
            out.println("<< " + gameObject + "." + method + " " + describe(message));
            try {
                received.add(BaseObj.parseFrom(Base64.getDecoder().decode(message)));
            } catch (Exception e) {
                out.println("   (not a BaseObj)");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        guard(() -> open(Robolectric.buildActivity(UnityLaunchActivity.class)));
        settle();
    }

    /** Every message sent to Unity through UnitySendMessage so far, oldest first. */
    public List<BaseObj> received() {
        return received;
    }

    /** The last message sent to Unity on this event, or null. */
    public BaseObj lastReceived(EventCode code) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).getEventId() == code.getNumber()) {
                return received.get(i);
            }
        }
        return null;
    }

    /** Lets the JVM end again: System.exit is no longer taken for the app's. */
    public void close() {
        trapExit = false;
    }

    public boolean hasExited() {
        return exited;
    }

    public Activity topActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Runs one script line, then lets about a second pass on the app's clock (`wait` lets its own time pass). */
    public void exec(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#") || exited) {
            return;
        }
        out.println("> " + line);
        String[] words = line.split("\\s+", 3);
        final String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (words[0]) {
            case "agree":
                guard(() -> click(findButton(true)));
                break;
            case "refuse":
                guard(() -> click(findButton(false)));
                break;
            case "type":
                guard(() -> {
                    View view = findView(words[1]);
                    // a field made of several views takes the text in its edit box, as a tap on it would
                    if (!(view instanceof TextView)) {
                        List<View> inside = new ArrayList<>();
                        flatten(view, inside);
                        view = inside.stream().filter(v -> v instanceof EditText).findFirst().orElse(view);
                    }
                    if (view instanceof TextView) {
                        ((TextView) view).setText(words.length > 2 ? words[2] : "");
                    } else {
                        out.println("   no text field " + words[1]);
                    }
                });
                break;
            case "click":
                guard(() -> click(findView(rest)));
                break;
            case "back":
                guard(this::back);
                break;
            case "screen":
                screen();
                break;
            case "wait":
                guard(() -> pass(Math.round(Double.parseDouble(rest) * 1000)));
                return;
            case "grant":
            case "deny":
                guard(() -> answerPermissions(words[0].equals("grant"), rest.equals("always")));
                break;
            case "pick":
                guard(() -> pick(rest));
                break;
            case "page":
                guard(() -> page(rest));
                break;
            case "link":
                guard(() -> controllers.get(topActivity()).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(rest))));
                break;
            case "push":
                guard(() -> SDKOpenPushApi.receive(rest));
                break;
            default:
                guard(() -> send(words[0], rest));
        }
        pass(1000);
    }

    /** Packs the event and its request message into a BaseObj and hands it to sendNative, as Unity does. */
    public BaseObj send(String event, String request) throws TextFormat.ParseException {
        EventCode code = EventCode.valueOf(event);
        Result.Builder result = Result.newBuilder();
        if (!request.isEmpty()) {
            int brace = request.indexOf('{');
            String typeName = (brace < 0 ? request : request.substring(0, brace)).trim();
            Descriptor type = types.get(typeName);
            if (type == null) {
                throw new IllegalArgumentException("unknown message type " + typeName);
            }
            DynamicMessage.Builder message = DynamicMessage.newBuilder(type);
            if (brace >= 0) {
                TextFormat.merge(request.substring(brace + 1, request.lastIndexOf('}')), message);
            }
            result.setResultData(Any.pack(message.build()));
        }
        BaseObj base = BaseObj.newBuilder().setEventId(code.getNumber()).setCallbackId(nextCallbackId++)
                .setBaseData(result).build();
        String reply = UnityManager.sendNative(Base64.getEncoder().encodeToString(base.toByteArray()));
        out.println("<- " + describe(reply));
        try {
            return BaseObj.parseFrom(Base64.getDecoder().decode(reply));
        } catch (Exception e) {
            return null;
        }
    }

    /** The event name, callback id, result, message and data of a Base64 BaseObj. */
    public String describe(String base64) {
        try {
            BaseObj base = BaseObj.parseFrom(Base64.getDecoder().decode(base64));
            EventCode code = EventCode.forNumber(base.getEventId());
            Result result = base.getBaseData();
            StringBuilder text = new StringBuilder()
                    .append(code == null ? String.valueOf(base.getEventId()) : code.name())
                    .append(" cb=").append(base.getCallbackId())
                    .append(" result=").append(result.getResult())
                    .append(" message=\"").append(result.getMessage()).append('"');
            if (result.hasResultData()) {
                Any any = result.getResultData();
                String name = any.getTypeUrl().substring(any.getTypeUrl().lastIndexOf('/') + 1);
                Descriptor type = registry.find(name);
                Message data = type == null ? null : DynamicMessage.parseFrom(type, any.getValue());
                text.append(" data=").append(name).append(" { ")
                        .append(data == null ? "?" : TextFormat.printer().shortDebugString(data)).append(" }");
            }
            return text.toString();
        } catch (Exception e) {
            return "(not a BaseObj: " + base64 + ")";
        }
    }

    /** Prints every window that shows, topmost first, each under its name, with its texts and their view ids. */
    public void screen() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            out.println("   screen: (none)");
        }
        for (View root : windows) {
            out.println("   screen: " + windowName(root));
            for (TextView view : textViews(root)) {
                out.println("   [" + idName(view) + "] " + view.getText());
            }
        }
    }

    /** The texts shown in the top window, one string per view. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(topWindow())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The visible views of a window that show a text, in layout order. */
    private List<TextView> textViews(View root) {
        List<View> all = new ArrayList<>();
        flatten(root, all);
        List<TextView> texts = new ArrayList<>();
        for (View view : all) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add((TextView) view);
            }
        }
        return texts;
    }

    private String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    private View findButton(boolean agree) {
        for (View root : windows()) {
            View button = findButton(root, agree);
            if (button != null) {
                return button;
            }
        }
        throw new IllegalStateException("no " + (agree ? "agree" : "refuse") + " button on the screen");
    }

    private View findButton(View root, boolean agree) {
        List<View> all = new ArrayList<>();
        flatten(root, all);
        for (View view : all) {
            String id = idName(view).toLowerCase();
            boolean refuseId = id.contains("disagree") || id.contains("refuse") || id.contains("reject");
            if (view.isClickable() && (agree ? id.contains("agree") && !refuseId : refuseId)) {
                return view;
            }
        }
        for (View view : all) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                boolean refuseText = text.startsWith("不同意") || text.startsWith("拒绝") || text.startsWith("退出")
                        || text.equalsIgnoreCase("Refuse");
                if (agree ? text.startsWith("同意") || text.equalsIgnoreCase("Agree") : refuseText) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The view with this id, or else this text, in the topmost window that holds one. */
    private View findView(String idOrText) {
        for (View root : windows()) {
            List<View> all = new ArrayList<>();
            flatten(root, all);
            for (View view : all) {
                if (idName(view).equals(idOrText)) {
                    return view;
                }
            }
            for (View view : all) {
                if (view instanceof TextView && ((TextView) view).getText().toString().equals(idOrText)) {
                    return view;
                }
            }
        }
        throw new IllegalStateException("no view " + idOrText + " on the screen");
    }

    private void flatten(View view, List<View> all) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                flatten(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private void click(View view) {
        // a click that nothing handles goes to the nearest clickable parent, as a touch would
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
    }

    /** The root view of the topmost window: a dialog or popup over the activity, or the activity itself. */
    private View topWindow() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(0);
    }

    /** The root views of the windows that show, topmost first (or the top activity's, if none is known). */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = (List<View>) field.get(instance);
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).isShown()) {
                    shown.add(views.get(i));
                }
            }
        } catch (Exception ignored) {
            // fall back to the activity's window
        }
        // as the window manager stacks them: by activity, the newest on top, each activity's dialogs and
        // popups over its own window; windows of no known activity on top of all
        shown.sort((a, b) -> Integer.compare(layer(b), layer(a)));
        Activity top = topActivity();
        if (shown.isEmpty() && top != null) {
            shown.add(top.getWindow().getDecorView());
        }
        return shown;
    }

    /** Where a window sits: its activity's place in the task, its own window under the others of that activity. */
    private int layer(View root) {
        Object owner = windowOwner(root);
        Context context = owner instanceof Activity ? (Activity) owner : root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        int place = activities.indexOf(context);
        return place < 0 ? Integer.MAX_VALUE : place * 2 + (owner instanceof Activity ? 0 : 1);
    }

    /** What owns a window: its dialog or activity, its popup, or else the view itself. */
    private Object windowOwner(View root) {
        Object window = field(root, "mWindow");
        if (window instanceof Window && ((Window) window).getCallback() != null) {
            return ((Window) window).getCallback();
        }
        Object popup = field(root, "this$0");
        return popup != null ? popup : root;
    }

    private String windowName(View root) {
        String name = windowOwner(root).getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** A field's value, looked up through the class and its superclasses; null if there is none. */
    private static Object field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The back key, as the device delivers it to the topmost window that takes keys: a dialog's key listener,
     * then its onBackPressed; an activity's onBackPressed; other windows get the key events.
     */
    private void back() {
        View target = null;
        for (View root : windows()) {
            if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams)
                    root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                target = root;
                break;
            }
        }
        if (target == null) {
            return;
        }
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Object owner = windowOwner(target);
        if (owner instanceof Dialog) {
            Dialog dialog = (Dialog) owner;
            Object listener = field(dialog, "mOnKeyListener");
            if (listener instanceof DialogInterface.OnKeyListener) {
                DialogInterface.OnKeyListener keys = (DialogInterface.OnKeyListener) listener;
                if (keys.onKey(dialog, KeyEvent.KEYCODE_BACK, down) | keys.onKey(dialog, KeyEvent.KEYCODE_BACK, up)) {
                    return;
                }
            }
            dialog.onBackPressed();
        } else if (owner instanceof Activity) {
            ((Activity) owner).onBackPressed();
        } else {
            target.dispatchKeyEvent(down);
            target.dispatchKeyEvent(up);
        }
    }

    /** Answers the pending permission request of the activity that asked, as the system's dialog would. */
    private void answerPermissions(boolean grant, boolean always) throws Exception {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
            if (request == null || answered.get(activity) == request) {
                continue;
            }
            answered.put(activity, request);
            String[] names = request.requestedPermissions;
            int[] results = new int[names.length];
            if (grant) {
                Shadows.shadowOf(activity.getApplication()).grantPermissions(names);
            } else {
                Shadows.shadowOf(activity.getApplication()).denyPermissions(names);
                for (int j = 0; j < names.length; j++) {
                    results[j] = PackageManager.PERMISSION_DENIED;
                    // after "don't ask again" the system no longer offers a rationale
                    Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(names[j], !always);
                }
            }
            // the system's answer: the activity takes new requests again and hears this one's result
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            return;
        }
        throw new IllegalStateException("no permission request to answer");
    }

    /** Answers the pending image picker with the file, as the gallery would. */
    private void pick(String path) {
        File file = new File(path).getAbsoluteFile();
        if (picker == null) {
            throw new IllegalStateException("no picker to answer");
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        Intent request = picker;
        picker = null;
        Shadows.shadowOf(pickerAsker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The page of the top WebView: `loaded` finishes loading; else the page's script calls the JS interface. */
    private void page(String what) throws Exception {
        WebView web = null;
        for (View root : windows()) {
            List<View> all = new ArrayList<>();
            flatten(root, all);
            // the last one laid out in a window is drawn over the others
            for (int i = all.size() - 1; web == null && i >= 0; i--) {
                web = all.get(i) instanceof WebView ? (WebView) all.get(i) : null;
            }
            if (web != null) {
                break;
            }
        }
        if (web == null) {
            throw new IllegalStateException("no web page on the screen");
        }
        String[] words = what.split("\\s+", 2);
        if (words[0].equals("loaded")) {
            WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
            if (client != null) {
                client.onPageFinished(web, Shadows.shadowOf(web).getLastLoadedUrl());
            }
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> interfaces = (Map<String, Object>) field(Shadows.shadowOf(web), "javascriptInterfaces");
        for (Object api : interfaces.values()) {
            for (Method method : api.getClass().getMethods()) {
                if (method.getName().equals(words[0]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    int count = method.getParameterCount();
                    String[] texts = count == 0 ? new String[0]
                            : (words.length > 1 ? words[1] : "").split("\\s+", count);
                    Object[] args = new Object[count];
                    for (int i = 0; i < count; i++) {
                        args[i] = argument(method.getParameterTypes()[i], i < texts.length ? texts[i] : "");
                    }
                    method.setAccessible(true);
                    // the page's script calls in on the WebView's own bridge thread
                    new Thread(() -> guard(() -> method.invoke(api, args)), "JavaBridge").start();
                    return;
                }
            }
        }
        throw new IllegalStateException("no JS interface method " + words[0]);
    }

    private static Object argument(Class<?> type, String text) {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }

    /** Lets time pass on the app's clock: the main looper's delayed tasks run in order, each settled. */
    public void pass(long millis) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        settle();
        while (!exited) {
            long next = main.getNextScheduledTaskTime().toMillis();
            long now = SystemClock.uptimeMillis();
            if (next == 0 || next > end) {
                break;
            }
            guard(() -> main.idleFor(Duration.ofMillis(Math.max(1, next - now))));
            settle();
        }
        long now = SystemClock.uptimeMillis();
        if (!exited && end > now) {
            guard(() -> main.idleFor(Duration.ofMillis(end - now)));
            settle();
        }
    }

    /**
     * Runs the main looper's due tasks until it is idle, the app's threads have finished their work and all has
     * been quiet for a while; no time passes on the app's clock.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (!exited && quiet < 3) {
            guard(() -> Shadows.shadowOf(Looper.getMainLooper()).idle());
            boolean busy = startPending() | serveDownloads();
            endFinished();
            List<String> working = busy || !Shadows.shadowOf(Looper.getMainLooper()).isIdle()
                    ? null : appThreadsAtWork();
            quiet = working != null && working.isEmpty() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                out.println("   (still at work after 15 s: " + (working == null ? "main looper" : working) + ")");
                return;
            }
            try {
                Thread.sleep(quiet > 0 ? 30 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The app's threads that are running (or sleeping) in its own code. */
    private List<String> appThreadsAtWork() {
        List<String> working = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            Thread.State state = thread.getState();
            boolean sleeping = state == Thread.State.TIMED_WAITING && stack.length > 0
                    && stack[0].getClassName().equals("java.lang.Thread") && stack[0].getMethodName().startsWith("sleep");
            if (thread == Thread.currentThread() || !(state == Thread.State.RUNNABLE
                    || state == Thread.State.BLOCKED || sleeping)) {
                continue;
            }
            for (StackTraceElement frame : stack) {
                if (isAppFrame(frame.getClassName())) {
                    working.add(thread.getName());
                    break;
                }
            }
        }
        return working;
    }

    private static boolean isAppFrame(String className) {
        for (String prefix : NOT_APP) {
            if (className.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Plays the system's download service: each request the app enqueued is fetched from its URL and written to
     * its destination, with the bytes so far and the status the app queries, then announced as complete.
     */
    private boolean serveDownloads() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager service = Shadows.shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        boolean served = false;
        DownloadManager.Request request;
        while ((request = service.getRequest(nextDownloadId)) != null) {
            long id = nextDownloadId++;
            ShadowDownloadManager.ShadowRequest download = Shadows.shadowOf(request);
            File file = new File(download.getDestination().getPath());
            download.setStatus(DownloadManager.STATUS_RUNNING);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IllegalStateException("HTTP " + connection.getResponseCode());
                }
                download.setTotalSize(connection.getContentLengthLong());
                file.getParentFile().mkdirs();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream to = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        to.write(buffer, 0, n);
                        done += n;
                        download.setBytesSoFar(done);
                    }
                }
                download.setTotalSize(done);
                download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                out.println("   download " + download.getUri() + " -> " + file.getName() + " (" + done + " bytes)");
            } catch (Exception e) {
                download.setStatus(DownloadManager.STATUS_FAILED);
                out.println("   download " + download.getUri() + " failed: " + e.getMessage());
            }
            Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName());
            if (Shadows.shadowOf((Application) app).hasReceiverForIntent(complete)) {
                app.sendBroadcast(complete);
            }
            served = true;
        }
        return served;
    }

    private void open(ActivityController<? extends Activity> controller) {
        // the app's activities share one task: only its first one is the task's root
        Shadows.shadowOf(controller.get()).setIsTaskRoot(activities.isEmpty());
        controller.setup();
        controllers.put(controller.get(), controller);
        activities.add(controller.get());
    }

    /** Ends the activities that finished, as the device does: paused, stopped, destroyed, their window gone. */
    private void endFinished() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.isFinishing()) {
                activities.remove(activity);
                ActivityController<? extends Activity> controller = controllers.remove(activity);
                if (controller != null) {
                    guard(() -> controller.pause().stop().destroy());
                }
                if (!activities.isEmpty()) {
                    Shadows.shadowOf(activities.get(0)).setIsTaskRoot(true);
                }
                // the result of an activity started for one goes back to the activity that asked
                ShadowActivity.IntentForResult request = resultRequests.remove(activity);
                Activity caller = resultCallers.remove(activity);
                if (request != null && activities.contains(caller)) {
                    ShadowActivity finished = Shadows.shadowOf(activity);
                    guard(() -> Shadows.shadowOf(caller).callOnActivityResult(request.requestCode,
                            finished.getResultCode(), finished.getResultIntent()));
                }
            }
        }
    }

    /** Starts the activities the app asked for; true when one was started. */
    private boolean startPending() {
        boolean started = false;
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            final Activity caller = topActivity();
            ShadowActivity.IntentForResult asked = caller == null ? null
                    : Shadows.shadowOf(caller).peekNextStartedActivityForResult();
            if (asked != null && asked.intent.filterEquals(intent)) {
                Shadows.shadowOf(caller).getNextStartedActivityForResult();
            } else {
                asked = null;
            }
            final ShadowActivity.IntentForResult request = asked;
            if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                out.println("   (asks for " + String.join(", ", names == null ? new String[0] : names)
                        + ": grant / deny / deny always)");
                continue;
            }
            if (intent.getComponent() == null) {
                out.println("   (intent " + intent.getAction() + " " + intent.getDataString() + ")");
                if (isPicker(intent)) {
                    picker = intent;
                    pickerAsker = topActivity();
                }
                continue;
            }
            final Intent start = intent;
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                out.println("   started " + type.getSimpleName());
                started = guard(() -> open(Robolectric.buildActivity(type, start)));
                if (started && request != null) {
                    resultRequests.put(topActivity(), request);
                    resultCallers.put(topActivity(), caller);
                }
            } catch (ClassNotFoundException e) {
                out.println("   no activity " + intent.getComponent().getClassName());
            }
        }
        return started;
    }

    private static boolean isPicker(Intent intent) {
        String action = intent.getAction();
        return Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action)
                || Intent.ACTION_CHOOSER.equals(action) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null
                && isPicker((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs a step; the app ending (System.exit) or an error is printed, not thrown. */
    private boolean guard(Step step) {
        try {
            step.run();
            return true;
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof AppExit)) {
                cause = cause.getCause();
            }
            if (cause instanceof AppExit) {
                exited = true;
                out.println("   app exited (status " + ((AppExit) cause).status + ")");
            } else {
                out.println("   error: " + e);
            }
            return false;
        }
    }

    private void loadTypes() {
        TypeRegistry.Builder builder = TypeRegistry.newBuilder();
        try {
            URL url = getClass().getClassLoader().getResource(DATA_PACKAGE);
            for (File file : new File(url.toURI()).listFiles()) {
                String name = file.getName();
                if (name.endsWith(".class") && !name.contains("$")) {
                    Class<?> outer = Class.forName(DATA_PACKAGE.replace('/', '.') + "." + name.replace(".class", ""));
                    addTypes((FileDescriptor) outer.getMethod("getDescriptor").invoke(null), builder);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the message types", e);
        }
        registry = builder.build();
    }

    private void addTypes(FileDescriptor file, TypeRegistry.Builder builder) {
        for (Descriptor type : file.getMessageTypes()) {
            types.put(type.getFullName(), type);
        }
        builder.add(file.getMessageTypes());
    }

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    public static class AppExit extends SecurityException {
        final int status;

        AppExit(int status) {
            super("exit " + status);
            this.status = status;
        }
    }
}
