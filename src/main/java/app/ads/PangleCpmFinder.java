/*
 * Reads a bid price out of a third-party ad object graph using reflection. getCsjBestCpm starts
 * from the "pf" field of the given object. When the caller's reloadPath is empty, it runs a
 * breadth-first search guided by pattern and records the field names that led to the match. Later
 * calls walk that recorded path directly. It then calls getCpm, getServerBiddingShowCpm and
 * getAdNetWorkName reflectively and returns the parsed cpm only when the network name equals the
 * fixed name in the code; otherwise, or on any error, it returns 0. reloadPath is state owned by
 * the caller and shared across calls.
 */
package app.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PangleCpmFinder {
    /**
     * reloadPath is both input and output. Pass the same list on every call so that the search
     * runs only once.
     */
    public static float getCsjBestCpm(Object pc, ArrayList<String> reloadPath, List<String> pattern) {
        float cpm = 0;
        try {
            Object pf = ReflectUtil.getFieldValue(pc, "pf");
            Object pangleAdInstance;
            if(reloadPath.isEmpty()) {
                try {
                    pangleAdInstance = findPangleAdInstance(pf, pattern, reloadPath);
                } catch (Exception e) {
                    // The path is cleared so that the next call searches from scratch.
                    reloadPath.clear();
                    throw e;
                }
            }else{
                pangleAdInstance = null;

                // Each name is resolved on the current object. For a List field, element 0 becomes
                // both the next object and the candidate, which matches how the search inspects
                // lists. An empty list throws, and the exception is caught below, so 0 is returned
                // while the recorded path is kept.
                for (String s : reloadPath) {
                    pf = ReflectUtil.getFieldValue(pf, s);
                    if(pf instanceof List){
                        pangleAdInstance = pf = ((List<?>) pf).get(0);
                    }else {
                        pangleAdInstance = pf;
                    }
                }
            }



            // If the search found nothing, pangleAdInstance is null. invokeNoArgMethod then
            // returns null for the network name, the name check fails and 0 is returned.
            Object cpmObj = invokeNoArgMethod(pangleAdInstance, "getCpm");
            Object serverBiddingShowCpmObj = invokeNoArgMethod(pangleAdInstance, "getServerBiddingShowCpm");
            Object adNetWorkNameObj = invokeNoArgMethod(pangleAdInstance, "getAdNetWorkName");
            AdLog.d("[CPM] getCsjBestCPM=" + cpmObj +",serverBiddingCpm="+serverBiddingShowCpmObj+ " adnName=" +adNetWorkNameObj  );
            if("pangle".equals(adNetWorkNameObj)){
                // The cpm is parsed from its string form. A null cpm throws and is caught, which
                // gives 0.
                return (float) Double.parseDouble(cpmObj.toString());
            }

        } catch (Exception e) {
            AdLog.e("[CPM] getCsjBestCPM error", e);
        }
        return cpm;
    }

    // 通过反射调用无参方法
    public static Object invokeNoArgMethod(Object obj, String methodName) {
        // getMethod finds only public methods, including inherited ones. Any failure, such as a
        // null target, a missing method or an exception from the invoked method, is printed and
        // gives null.
        Object result = null;
        try {
            Class<?> objClass = obj.getClass();
            Method method = objClass.getMethod(methodName);
            if(method == null){
                method = objClass.getSuperclass().getMethod(methodName);
            }
            if (method != null) {
                result = method.invoke(obj);
                System.out.println("Result of findName: " + result);
            } else {
                System.out.println("Method "+methodName+" not found.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Breadth-first search over field values. pattern holds one class-name substring per depth,
     * and its last entry names the target class. The field names leading to the first match are
     * appended to reloadPath and the match is returned.
     */
    public static Object findPangleAdInstance(Object object, List<String> pattern, List<String> reloadPath) {
        // 创建一个映射表，用于存储路径
        Map<Object, List<String>> pathMap = new HashMap<>();

        LinkedList<Object> queue = new LinkedList<>();
        queue.add(object);

        // The target substring is tested at every depth before the per-depth substring, so a
        // target reached early returns at once.
        String lastAttribute = pattern.get(pattern.size() - 1);

        while (!queue.isEmpty()) {
            Object currentObject = queue.poll();
            if (currentObject == null) {
                continue;
            }

            // Paths are keyed by the visited object in a HashMap. The root has no entry, which
            // makes its depth 0.
            List<String> reloadPath2 = pathMap.get(currentObject);
            String attributeName;
            if (reloadPath2 == null) {
                attributeName = object.getClass().getName();
            } else {
                attributeName = reloadPath2.get(reloadPath2.size() - 1);
            }

            int depth = reloadPath2 == null ? 0 : reloadPath2.size();  // 获取当前路径的层级
            AdLog.d("[CPM]findPangleAdInstance current.getClass().getName()="+currentObject.getClass().getName()+",depth="+ depth +",attributeName="+attributeName);
            // Objects at a depth equal to pattern.size() are not expanded, which bounds the
            // search.
            if (depth >= pattern.size()) {
                continue;  // 如果层级已超过匹配模式长度，跳过当前对象
            }

            List<Field> fields = new ArrayList<>();
            ReflectUtil.collectFields(currentObject.getClass(), fields);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                field.setAccessible(true); // 设置为可访问
                try {
                    Object value = field.get(currentObject);
                    if (value != null) {
                        // A List field is judged only by its first element, and empty lists are
                        // skipped.
                        if(value  instanceof List){
                            List list = (List)value;
                            if(list.isEmpty()){continue;}
                            value = list.get(0);
                        }
                        String attributeNameRegex = pattern.get(depth);  // 获取当前层级的模式
                        // For example, with pattern of size 3, a root field f1 whose class name
                        // contains pattern[0] is queued with path [f1]. If at depth 1 a field f2
                        // holds an object whose class name contains the last entry, the search
                        // returns it and reloadPath gains [f1, f2].
                        if(value.getClass().getName().contains(lastAttribute)) {
                            List<String> reloadPath2New = new ArrayList<>();
                            if (reloadPath2 != null) {
                                reloadPath2New.addAll(reloadPath2);
                            }
                            reloadPath2New.add(field.getName());
                            if (reloadPath != null) {
                                // Names are appended rather than replacing the list's contents, so
                                // the list should be empty when the search starts.
                                reloadPath.addAll(reloadPath2New);
                            }
                            AdLog.d("[CPM]findPangleAdInstance success depth="+depth+" field value.getClass().getName()="+ value.getClass().getName());
                            return value;
                        }
                        if (value.getClass().getName().contains(attributeNameRegex)) {
                            AdLog.d("[CPM]findPangleAdInstance continue field value.getClass().getName()="+ value.getClass().getName());
                            queue.add(value);
                            List<String> reloadPath2New = new ArrayList<>();
                            if (reloadPath2 != null) {
                                reloadPath2New.addAll(reloadPath2);
                            }
                            reloadPath2New.add(field.getName());
                            pathMap.put(value, reloadPath2New);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the queue runs out without any match.
        return null;
    }
}
