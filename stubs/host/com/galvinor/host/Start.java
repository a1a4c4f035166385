// The start: boots the app under Robolectric (its host here) and performs the steps of a file.
package com.galvinor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Run by ./start: java ... -Dsteps=FILE org.junit.runner.JUnitCore com.galvinor.host.Start
 * Steps, one a line: tap <view id name or visible text>, type <view id name> <text>,
 * swipe <pager id name> up|down (the next or the previous page), scroll <list id name> (to its end), back, wait <ms>,
 * js <action> <json> (the web page's script calls the app), allow (the permission prompt),
 * drag <seek bar id> <percent>|up (a finger moves along a seek bar, then lifts),
 * ads <network> <format> [posType] (AdExample).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(shadows = FrameRetriever.class)
public class Start {
    /** The activities started and not finished, the current one on top. */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;
    private boolean printing;
    /** Started intents that name no activity of the app (install, settings...), the latest last. */
    public final List<Intent> outside = new ArrayList<>();

    @Test
    public void run() throws Exception {
        printing = true;
        launch();
        report("start");
        String steps = System.getProperty("steps");
        if (steps == null) return;
        for (String line : Files.readAllLines(Paths.get(steps))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            step(line.trim());
            report(line.trim());
        }
    }

    /** Starts the manifest's launcher activity, as the launcher would. */
    public Activity launch() {
        Backend.ensureStarted();
        AdServer.ensureStarted();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        push(intent);
        settle(300);
        waitOutSplashAd();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void step(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "tap": {
                View view = find(line.substring(4).trim());
                if (view == null) throw new IllegalStateException("nothing to tap: " + line);
                View inner = view.isClickable() ? null : clickableIn(view);   // a banner's page, a list's row
                if (inner == null && !view.isClickable()) inner = clickableAround(view);   // a row's text, a card's cover, a word on an icon
                (inner != null ? inner : view).performClick();
                break;
            }
            case "type": {
                View view = find(words[1]);
                if (!(view instanceof EditText)) throw new IllegalStateException("no field: " + line);
                ((EditText) view).setText(words.length > 2 ? words[2] : "");
                break;
            }
            case "swipe": {
                View view = find(words[1]);
                if (!(view instanceof ViewPager2)) throw new IllegalStateException("no pager: " + line);
                ViewPager2 pager = (ViewPager2) view;
                if (!pager.isUserInputEnabled()) break;   // held (a seek bar on it is dragged): a finger does not move it
                pager.setCurrentItem(pager.getCurrentItem() + ("down".equals(words.length > 2 ? words[2] : "") ? -1 : 1), false);
                break;
            }
            case "drag": {   // drag <seek bar id> <percent>: the finger presses the bar and moves along it; drag <id> up lifts it
                android.widget.AbsSeekBar bar = (android.widget.AbsSeekBar) find(words[1]);
                float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight(), y = bar.getHeight() / 2f;
                float from = bar.getPaddingLeft() + width * bar.getProgress() / Math.max(bar.getMax(), 1);
                boolean up = "up".equals(words[2]);
                long t = android.os.SystemClock.uptimeMillis();
                if (!up) bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, up ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE,
                        up ? from : bar.getPaddingLeft() + width * Float.parseFloat(words[2]) / 100, y, 0));
                break;
            }
            case "scroll": {   // scroll <list id>: a finger drags the list up to its end, then once past it (its "load more")
                View list = find(words[1]);
                if (list == null) throw new IllegalStateException("no list: " + line);
                for (int i = 0; i < 100 && list.canScrollVertically(1); i++) drag(list);
                drag(list);
                break;
            }
            case "back": {
                Dialog dialog = topDialog();
                if (popup() != null) popup().dismiss();
                else if (dialog != null) dialog.onBackPressed();
                else if (current() != null) current().onBackPressed();
                break;
            }
            case "wait":
                settle(Long.parseLong(words[1]));
                return;
            case "pick": {   // pick <file>: the file is what the last screen opened outside the app (a picker) hands back
                org.robolectric.Shadows.shadowOf(current()).receiveResult(outside.get(outside.size() - 1), Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(new java.io.File(line.substring(5).trim()))));
                break;
            }
            case "js": {   // js <action> <json>: the current web page's script posts this to the app's bridge
                ((com.alleza.ui.web.XsCommonWebActivity.JsBridge) shadowOf(((com.alleza.ui.web.XsCommonWebActivity) current())
                        .agentWeb().getWebCreator().getWebView()).getJavascriptInterface("android"))
                        .postMessage(words[1], words.length > 2 ? words[2] : "{}");
                break;
            }
            case "allow": {   // allow: answers the system's permission prompt with allow
                Intent settings = outside.isEmpty() ? null : outside.get(outside.size() - 1);
                if (settings != null && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.getAction())) {
                    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
                    outside.remove(settings);   // the install-unknown-apps settings page: switched on, and left
                    break;
                }
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                break;
            }
            case "expire":   // expire <phone>: the server ends that user's session, as when a login expires
                Backend.ensureStarted().expire(words[1]);
                break;
            case "ads": {   // ads <network> <format> [posType]: README's ad example
                String[] a = line.split(" ");
                AdExample.run(current(), a[1], a[2], a.length > 3 ? a[3] : null);
                break;
            }
            case "qiniu": {   // qiniu <job> <file>: README's short-video example
                QiniuExample.run(current(), words[1], words.length > 2 ? words[2] : "");
                break;
            }
            case "wechat": {   // wechat: WeChat is installed; wechat <code>: WeChat answers the app's sign-in request with this code
                if (words.length > 1) RuntimeEnvironment.getApplication().startActivity(WeChat.reply(outside, words[1]));
                else WeChat.install();
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(300);
        waitOutSplashAd();
    }

    /** As a user does, lets the splash screen's ad run out (at most 8 s) once its dialogs are answered. */
    private void waitOutSplashAd() {
        boolean shown = false;
        for (int i = 0; i < 160 && current() instanceof com.galvinor.ui.splash.XsSplashActivity && topDialog() == null; i++) {
            ViewGroup ad = current().findViewById(com.galvinor.R.id.xs_splash_ad_container);
            if (printing && !shown && ad.getChildCount() > 0) {
                shown = true;
                try { report("(splash ad)"); } catch (Exception e) { throw new IllegalStateException(e); }
            }
            settle(50);
        }
    }

    /** Lets time pass in small slices, so that background threads and the main looper both go on. */
    public void settle(long millis) {
        for (long left = millis; ; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, Math.max(left, 0))));
            follow();
            if (left <= 0) break;
            try {
                Thread.sleep(Math.min(50, left));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts what the current activity started, and drops finished activities. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            push(next);
        }
        while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
            ActivityController<? extends Activity> done = stack.pop();
            if (!done.get().isDestroyed()) done.pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add(intent);
            if (printing) System.out.println("  (outside the app) " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger's drag over the view from its bottom to its top, then the lift. */
    private void drag(View view) {
        Rect area = new Rect();
        view.getGlobalVisibleRect(area);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    area.centerX(), area.bottom - 1 - (area.height() - 2) * Math.min(i, 9) / 9f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle(300);
    }

    /** The showing popup window (the feed's mode popups), if any. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The showing dialogs of the current activity: a screen started over another hides that one's dialogs. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == current())) shown.add(dialog);
        }
        return shown;
    }

    /** The views a person sees: the current activity's, then each of its showing dialogs'. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        for (Dialog dialog : dialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (!roots.contains(root)) roots.add(root);   // a dialog shown again is listed again
        }
        if (popup() != null) roots.add(popup().getContentView().getRootView());
        return roots;
    }

    /** A view by its id name, else by its visible text; dialogs first. */
    public View find(String what) {
        List<View> roots = roots();
        int id = what.matches("\\d+") ? 0 : RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());   // digits are a text
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : onScreen(roots.get(i), id);
            if (view != null) return view;
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = byText(roots.get(i), what);
            if (view != null) return view;
        }
        return null;
    }

    /** The shown view with this id that lies on the screen (a pager's current page), else the first shown one. */
    private View onScreen(View root, int id) {
        List<View> shown = new ArrayList<>();
        withId(root, id, shown);
        for (View view : shown) if (view.getGlobalVisibleRect(new Rect())) return view;
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The first shown clickable view inside this one that lies on the screen. */
    private View clickableIn(View view) {
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.isShown() && child.isClickable() && child.getGlobalVisibleRect(new Rect())) return child;
            View inner = clickableIn(child);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The clickable view that a finger on the middle of this one reaches (the topmost there), else its nearest clickable parent. */
    private View clickableAround(View view) {
        Rect area = new Rect();
        View hit = view.getGlobalVisibleRect(area) ? clickableAt(view.getRootView(), area.centerX(), area.centerY()) : null;
        while (hit == null && view.getParent() instanceof View) if ((view = (View) view.getParent()).isClickable()) hit = view;
        return hit;
    }

    private View clickableAt(View view, int x, int y) {
        Rect area = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(area) || !area.contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view.isClickable() ? view : null;
    }

    private void withId(View view, int id, List<View> out) {
        if (!view.isShown()) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the screen, dialogs included. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof WebView) texts.add("(web) " + shadowOf((WebView) view).getLastLoadedUrl());   // nothing renders here
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private android.widget.Toast lastToast;

    private void report(String step) throws Exception {
        Activity activity = current();
        System.out.println("== " + step);
        System.out.println("activity: " + (activity == null ? "(none)" : activity.getClass().getName()));
        for (String text : texts()) System.out.println("  " + text.replace('\n', ' '));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (text == null && message instanceof TextView) text = ((TextView) message).getText();   // a toast of its own view (ToastUtils)
            System.out.println("  (toast) " + text);
        }
        lastToast = toast;
        if (activity != null) screenshot(String.format("%02d", shot++));
    }

    /** Draws the activity and, dimmed over it, each showing dialog into target/screens/NN.png. */
    private void screenshot(String name) throws Exception {
        View decor = current().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : roots()) {
            if (root == decor) continue;
            android.view.WindowManager.LayoutParams at = popup() != null && root == popup().getContentView().getRootView()
                    ? (android.view.WindowManager.LayoutParams) root.getLayoutParams() : null;   // a popup stands where it was shown, over an undimmed screen
            if (at == null) canvas.drawColor(0x66000000);
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            canvas.save();
            if (at != null) canvas.translate(at.x, at.y);
            else canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen: target/screens/" + name + ".png]");
    }
}
