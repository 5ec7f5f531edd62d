/*
 * Stand-in for the phone. It hosts the app under Robolectric the way a phone would: it starts the
 * launcher activity, keeps the main looper running (network replies, timers and background tasks
 * arrive on the main thread), follows the activities the app starts and finishes, and plays the
 * person's part: tap a view by its id name or visible text (also in dialogs, bottom sheets and list
 * rows), type into a view, press back, pick a menu item, wait for a text, show the screen as text
 * or save it as a PNG. Used by the launcher (Launcher.java) and by the tests.
 */
package com.dalretra.stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private int toastsSeen = 0;
    private long lastPump = System.currentTimeMillis();

    /** Retrofit hands its callbacks to the main looper only on "Dalvik": give it that, as on a phone. */
    public static void prepareRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try { Class.forName("retrofit2.Platform", true, Device.class.getClassLoader()); }
        catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        finally { System.setProperty("java.vm.name", vm); }
    }

    /** Starts the app from its launcher activity, as the phone's launcher would. */
    public Device start(Class<? extends Activity> launcher) {
        prepareRetrofit();
        // a phone has a device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7e57d3v1c301");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        stack.add(Robolectric.buildActivity(launcher, intent).setup());
        pump();
        return this;
    }

    public Activity current() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    /** Runs what is due on the main thread, moving the app's clock with the real one. */
    public void pump() {
        long now = System.currentTimeMillis();
        long elapsed = Math.max(0, now - lastPump);
        lastPump = now;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? elapsed : 0));
            if (!followActivities()) break;
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            String text = ShadowToast.getTextOfLatestToast();
            try {
                Field f = ShadowToast.class.getDeclaredField("text");
                f.setAccessible(true);
                text = String.valueOf(f.get(Shadow.extract(toasts.get(toastsSeen))));
            } catch (Throwable ignored) { }
            messages.add(text);
        }
    }

    /** Lets the app run for a while, as time passes on a phone. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do { pump(); sleep(20); } while (System.currentTimeMillis() < end);
    }

    /** Waits until the screen (or a message the app showed) holds the text. */
    public boolean waitFor(String text, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            pump();
            if (screen().contains(text)) return true;
            if (System.currentTimeMillis() > end) return false;
            sleep(20);
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        Application app = RuntimeEnvironment.getApplication();
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls;
            try { cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class); }
            catch (Exception e) { messages.add("(no activity for " + next + ")"); continue; }
            if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, next).setup());
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean top = i == stack.size() - 1;
                if (!c.get().isDestroyed()) { try { c.pause().stop().destroy(); } catch (Throwable ignored) { } }
                stack.remove(i);
                if (top && !stack.isEmpty()) { ActivityController<? extends Activity> back = stack.get(stack.size() - 1); back.restart().resume(); }
                changed = true;
            }
        }
        return changed;
    }

    /** The dialog on top (popups, alert dialogs, bottom sheets), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private List<View> roots() {
        List<View> r = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) r.add(d.getWindow().getDecorView());
        if (current() != null) r.add(current().getWindow().getDecorView());
        return r;
    }

    /** A visible view by id name, else by its visible text (whole, then part), topmost window first. */
    public View find(String target) {
        for (View root : roots()) {
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(target, "id", RuntimeEnvironment.getApplication().getPackageName());
            View v = id == 0 ? null : byId(root, id);
            if (v != null) return v;
            v = byText(root, target, true);
            if (v == null) v = byText(root, target, false);
            if (v != null) return v;
        }
        return null;
    }

    private static View byId(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { View f = byId(g.getChildAt(i), id); if (f != null) return f; }
        }
        return null;
    }

    private static View byText(View v, String text, boolean whole) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (whole ? t.equalsIgnoreCase(text) : (!t.isEmpty() && t.toLowerCase().contains(text.toLowerCase()))) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { View f = byText(g.getChildAt(i), text, whole); if (f != null) return f; }
        }
        CharSequence cd = v.getContentDescription();
        if (cd != null && cd.toString().equalsIgnoreCase(text)) return v;
        return null;
    }

    /** Taps a view (or the nearest clickable parent, as a finger on a list row would). */
    public boolean tap(String target) {
        pump();
        View v = find(target);
        if (v == null) return false;
        View c = v;
        while (c != null && !c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        (c != null && c.hasOnClickListeners() ? c : v).performClick();
        pump();
        return true;
    }

    public boolean type(String target, String text) {
        pump();
        View v = find(target);
        if (!(v instanceof EditText)) return false;
        v.requestFocus();
        ((EditText) v).setText(text);
        pump();
        return true;
    }

    public void back() {
        pump();
        Dialog d = dialog();
        if (d != null) d.onBackPressed(); else if (current() != null) current().onBackPressed();
        pump();
    }

    /** Picks a menu item of the screen's tool bar (or options menu) by its id name. */
    public boolean menu(String idName) {
        pump();
        Activity a = current();
        if (a == null) return false;
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) return false;
        boolean done = false;
        View tb = a.findViewById(a.getResources().getIdentifier("toolbar", "id", a.getPackageName()));
        if (tb instanceof Toolbar && ((Toolbar) tb).getMenu().findItem(id) != null) done = ((Toolbar) tb).getMenu().performIdentifierAction(id, 0);
        if (!done) done = shadowOf(a).clickMenuItem(id);
        pump();
        return done;
    }

    /** Messages the app showed (toasts), oldest first. */
    public List<String> messages() { pump(); return messages; }

    /** The screen as text: the activity, the dialog on top, each visible view's id, type and text. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        b.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) dump(a.getWindow().getDecorView(), b, 0);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) { b.append("== dialog on top\n"); dump(d.getWindow().getDecorView(), b, 0); }
        if (!messages.isEmpty()) b.append("== last message: ").append(messages.get(messages.size() - 1)).append('\n');
        return b.toString();
    }

    private static void dump(View v, StringBuilder b, int depth) {
        if (!v.isShown()) return;
        String id = "";
        if (v.getId() != View.NO_ID) { try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { } }
        String text = "";
        if (v instanceof TextView) {
            text = String.valueOf(((TextView) v).getText());
            if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) text = "(" + ((EditText) v).getHint() + ")";
        }
        if (v instanceof CompoundButton) text += ((CompoundButton) v).isChecked() ? " [on]" : " [off]";
        if (!id.isEmpty() || !text.trim().isEmpty()) {
            for (int i = 0; i < depth; i++) b.append("  ");
            b.append(v.getClass().getSimpleName());
            if (!id.isEmpty()) b.append(" #").append(id);
            if (!text.trim().isEmpty()) b.append(" \"").append(text.replace('\n', ' ')).append('"');
            b.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), b, depth + 1);
        }
    }

    /** Saves the screen as a PNG: the activity, then the dialog on top over a dim layer. */
    public void png(File file) throws Exception {
        pump();
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        root.draw(c);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            c.drawColor(Color.argb(120, 0, 0, 0));
            View dv = d.getWindow().getDecorView();
            c.save();
            c.translate(Math.max(0, (root.getWidth() - dv.getWidth()) / 2f), Math.max(0, root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    /** Finishes every activity (the person leaves the app). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) { try { stack.get(i).pause().stop().destroy(); } catch (Throwable ignored) { } }
        stack.clear();
    }

    private static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } }
}
