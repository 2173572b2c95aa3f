package com.q1.sdk.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.Any;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.TypeRegistry;
import com.q1.backend.BackendServer;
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

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Unity and the person at the screen: boots the app through UnityLaunchActivity, sends script lines to
 * UnityManager.sendNative and prints every reply and every UnitySendMessage, decoded.
 * Script lines: `EVENT [MessageType { text format }]`, `agree`, `refuse`, `type <view id> <text>`,
 * `click <view id or text>`, `back`, `screen`; `#` starts a comment.
 */
public class UnityHost {
    private static final String DATA_PACKAGE = "com/q1/sdk/unity/internal/data";

    private final PrintStream out;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Map<String, Descriptor> types = new HashMap<>();
    private final List<BaseObj> received = new ArrayList<>();
    private TypeRegistry registry;
    private long nextCallbackId = 1;
    private boolean exited;
    private volatile boolean trapExit;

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

    /** Runs one script line, then lets the main looper and background work settle. */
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
                guard(() -> {
                    View root = topWindow();
                    if (root != null) {
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                });
                break;
            case "screen":
                screen();
                return;
            default:
                guard(() -> send(words[0], rest));
        }
        settle();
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

    /** Prints the texts of the top window, with their view ids. */
    public void screen() {
        View root = topWindow();
        out.println("   screen: " + (root == null ? "(none)" : root.getContext().getClass().getSimpleName()));
        for (TextView view : textViews()) {
            out.println("   [" + idName(view) + "] " + view.getText());
        }
    }

    /** The texts shown in the top window, one string per view. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews()) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The visible views of the top window that show a text, in layout order. */
    private List<TextView> textViews() {
        List<View> all = new ArrayList<>();
        flatten(topWindow(), all);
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
        View root = topWindow();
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
        throw new IllegalStateException("no " + (agree ? "agree" : "refuse") + " button on the screen");
    }

    private View findView(String idOrText) {
        List<View> all = new ArrayList<>();
        flatten(topWindow(), all);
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
    @SuppressWarnings("unchecked")
    private View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = (List<View>) field.get(instance);
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).isShown()) {
                    return views.get(i);
                }
            }
        } catch (Exception ignored) {
            // fall back to the activity's window
        }
        Activity top = topActivity();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** Runs the main looper until it is idle and background work has been quiet for a while. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (!exited && quiet < 6 && System.currentTimeMillis() < end) {
            boolean busy = guard(() -> Shadows.shadowOf(Looper.getMainLooper()).idle()) && startPending();
            endFinished();
            if (!Shadows.shadowOf(Looper.getMainLooper()).isIdle() || busy) {
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void open(ActivityController<? extends Activity> controller) {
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
            }
        }
    }

    /** Starts the activities the app asked for; true when one was started. */
    private boolean startPending() {
        boolean started = false;
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                out.println("   (intent " + intent.getAction() + " " + intent.getDataString() + ")");
                continue;
            }
            final Intent start = intent;
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                out.println("   started " + type.getSimpleName());
                started = guard(() -> open(Robolectric.buildActivity(type, start)));
            } catch (ClassNotFoundException e) {
                out.println("   no activity " + intent.getComponent().getClassName());
            }
        }
        return started;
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
