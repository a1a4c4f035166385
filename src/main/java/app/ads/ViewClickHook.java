/*
 * Wraps a view's existing click listener by reflection. It reads the view's ListenerInfo, takes
 * the current mOnClickListener and puts a dynamic proxy of View.OnClickListener in its place. On
 * each click, the proxy calls the supplied listener first and then forwards to the original one,
 * if there is one. Any reflective failure is printed and reported through AdEventReporter2; since
 * the field is set last, the view keeps its old listener.
 */
package app.ads;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewClickHook {

    /**
     * 通过 hook 视图本来的点击监听的 mOnClickListener, 来插入我们自己的点击回调
     * @param view 要插入点击监听的视图
     * @param onClickListener 要插入的点击回调
     */
    public static void hookClickListener(View view, View.OnClickListener onClickListener) {
        try {
            Method viewClass_getListenerInfo = Class.forName("android.view.View").getDeclaredMethod("getListenerInfo");
            viewClass_getListenerInfo.setAccessible(true);
            Object listenerInfo = viewClass_getListenerInfo.invoke(view);

            Class listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field onClickListenerField =
                    listenerInfoClass.getDeclaredField("mOnClickListener");

            final Object originalListener = onClickListenerField.get(listenerInfo);
            // View.OnClickListener has the single method onClick, so every proxy call is onClick,
            // with args[0] being the clicked view.
            Object proxy = Proxy.newProxyInstance(AppContextHolder.getContext().getClassLoader(), new Class[]{View.OnClickListener.class},
                    (proxy1, method, args) -> {
                        if (onClickListener != null) {
                            onClickListener.onClick((View) args[0]);
                        }
                        // 视图原本可能没有点击监听
                        if (originalListener != null) {
                            method.invoke(originalListener, args[0]);
                        }
                        return null;
                    });
            // Hooking the same view twice chains proxies: the second hook captures the first proxy
            // as original, so a click runs the second callback, then the first, then the view's
            // own listener.
            onClickListenerField.set(listenerInfo, proxy);
        } catch (Exception e) {
            e.printStackTrace();
            AdEventReporter2.reportError("error", "hook click listener fail");
        }
    }

}
