package app.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Field and method access by name, searching the class and its superclasses. */
public class ReflectUtil {
    public static void collectFields(Class<?> cls, List<Field> out) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) out.add(f);
        }
    }

    public static Field getField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** The value of obj's field name; null when obj is null or has no such field. */
    public static Object getField(Object obj, String name) {
        return getFieldValue(obj, name);
    }

    public static Object getFieldValue(Object obj, String name) {
        if (obj == null) return null;
        try {
            Field f = getField(obj.getClass(), name);
            return f == null ? null : f.get(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls obj's method name with args (any matching arity); null when there is none. */
    public static Object invoke(Object obj, String name, Object[] args) {
        if (obj == null) return null;
        int n = args == null ? 0 : args.length;
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == n) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(obj, args);
                    } catch (IllegalArgumentException e) {
                        continue;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
