import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android step of the build, run by exec-maven-plugin in generate-sources:
 * <pre>
 *   java src/build/AndroidRes.java BASEDIR TARGET AARS_MAIN_TXT AARS_TEST_TXT ANDROID_ALL_JAR APPLICATION_ID
 *   java src/build/AndroidRes.java --gen-public RES_DIR R.java... &gt; RES_DIR/values/public.xml
 * </pre>
 * Unpacks the AARs, patches their resources for aapt v1, links everything with aapt v1 into
 * target/android/app.ap_ (with the attr/anim type swap undone), writes the library R classes and
 * Robolectric's test_config.properties.
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int FRAMEWORK_API = 29;
    /** R classes that get every app symbol (the app code refers to them, their resources are in src/main/res). */
    static final List<String> APP_R_PACKAGES = List.of("com.alleza", "com.adsdk.sdk", "com.qiniu.qplayer2ext");
    /** Hand-written, pinned by public.xml: never generated. */
    static final Set<String> HAND_WRITTEN_R = Set.of("com.galvinor", "com.qiniu.shortvideo.app");
    static final Pattern PUBLIC = Pattern.compile("<public\\b[^>]*>");
    static final Pattern PUBLIC_ID = Pattern.compile("(<public\\b[^>]*\\sid=\"0x7f)(\\p{XDigit}{2})");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"(\\w+)\"\\s*>([^<]*)</macro>");
    static final Pattern ANDROID_ATTR = Pattern.compile("(?s)<attr\\b[^>]*?\\sname=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)");

    static Path base, target, android;
    /** Resource type byte mapping, aapt v1 layout -> pinned (aapt2) layout; an involution. */
    static final int[] swap = IntStream.range(0, 256).toArray();
    static Set<String> frameworkAttrs;
    static Map<String, Integer> androidAttrIds;
    static String androidAllJar;
    /** The app's package on the device and of its resources; src/main/AndroidManifest.xml's package stays the R classes' and the code's. */
    static String applicationId;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--gen-public")) {
            genPublic(Path.of(args[1]), Arrays.copyOfRange(args, 2, args.length));
            return;
        }
        long t0 = System.currentTimeMillis();
        base = Path.of(args[0]).toAbsolutePath();
        target = Path.of(args[1]).toAbsolutePath();
        android = target.resolve("android");
        androidAllJar = args[4];
        applicationId = args[5];
        List<Path> main = aarList(args[2]), test = aarList(args[3]);
        List<Path> libs = unpack(main, test);
        Path res = stage();
        aapt(res, libs);
        undoSwap(android.resolve("app-aapt.ap_"), android.resolve("app.ap_"));
        int[] counts = rClasses(libs);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + android.resolve("app.ap_")
                + "\nandroid_merged_manifest=" + android.resolve("AndroidManifest.xml")
                + "\nandroid_custom_package=com.galvinor\n");
        System.out.printf("[android-res] %d AARs (+%d test), %d library R classes, %d unresolved lib symbols, type swap %s, %d ms%n",
                main.size(), test.size(), counts[0], counts[1], swapText(), System.currentTimeMillis() - t0);
    }

    static void die(String msg) {
        System.err.println("[android-res] ERROR: " + msg);
        System.exit(1);
    }

    static List<Path> aarList(String file) throws IOException {
        String s = Files.readString(Path.of(file)).trim();
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Path::of).toList();
    }

    // ---- AARs -------------------------------------------------------------------------------------------

    /**
     * Unpacks the AARs (skipped when the AAR lists and this program are unchanged; the class files of an
     * earlier unpack are deleted first) and returns the main AARs' directories.
     */
    static List<Path> unpack(List<Path> main, List<Path> test) throws IOException {
        Path dir = android.resolve("aars"), stamp = dir.resolve(".stamp");
        List<Path> dirs = new ArrayList<>();
        for (int i = 0; i < main.size(); i++)
            dirs.add(dir.resolve(String.format("%02d-%s", i, main.get(i).getFileName().toString().replaceFirst("\\.aar$", ""))));
        String key = main + "\n" + test + "\n" + Files.getLastModifiedTime(base.resolve("src/build/AndroidRes.java"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return dirs;
        delete(dir);
        Path classList = android.resolve("aar-classes.txt");
        if (Files.exists(classList)) for (String f : Files.readAllLines(classList)) Files.deleteIfExists(Path.of(f));
        Set<String> classes = new TreeSet<>();
        for (int i = 0; i < main.size(); i++) unzipAar(main.get(i), target.resolve("classes"), dirs.get(i), classes);
        for (Path aar : test) unzipAar(aar, target.resolve("test-classes"), null, classes);
        for (Path d : dirs) fixRes(d.resolve("res"), true, Set.of());
        Files.createDirectories(dir);
        Files.write(classList, classes);
        Files.writeString(stamp, key);
        return dirs;
    }

    /** classes.jar and libs/*.jar into classesDir (noting the files); res/, AndroidManifest.xml and R.txt into dir if not null. */
    static void unzipAar(Path aar, Path classesDir, Path dir, Set<String> classes) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().contains("..")) continue;
                            Path to = classesDir.resolve(c.getName());
                            if (c.getName().endsWith(".class")) write(new ByteArrayInputStream(jetify(jar.readAllBytes())), to);
                            else write(jar, to);
                            classes.add(to.toString());
                        }
                    }
                } else if (dir != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    write(z.getInputStream(e), dir.resolve(n));
                }
            }
        }
    }

    /** Support-library names mapped to AndroidX, as Jetifier does, for AARs built before AndroidX (SmartRefreshLayout). */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the UTF8 entries of a class file's constant pool by {@link #JETIFY}; the rest is copied as is. */
    static byte[] jetify(byte[] c) throws IOException {
        if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        ByteBuffer in = ByteBuffer.wrap(c);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(c, 0, 10);
        in.position(10);
        for (int i = 1, n = u16(in, 8); i < n; i++) {
            int tag = in.get();
            out.write(tag);
            if (tag == 1) {
                byte[] utf = new byte[in.getShort() & 0xffff];
                in.get(utf);
                String text = new String(utf, StandardCharsets.ISO_8859_1);
                for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                out.writeShort(text.length());
                out.write(text.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                int size = switch (tag) { case 7, 8, 16, 19, 20 -> 2; case 15 -> 3; case 5, 6 -> 8; default -> 4; };
                out.write(c, in.position(), size);
                in.position(in.position() + size);
                if (tag == 5 || tag == 6) i++;
            }
        }
        out.write(c, in.position(), c.length - in.position());
        return bytes.toByteArray();
    }

    static void write(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Makes a res dir fit for aapt v1: {@link #fixValues} on values*&#47;*.xml, aapt2 macros expanded
     * ({@code @macro/x} replaced by the macro's text), and values/zz_ids.xml declaring the given ids and every
     * {@code @+id} that values does not declare (aapt v1 rejects an {@code @id/x} before the {@code @+id/x} and
     * a public.xml pin of an id only a layout defines). In an AAR also drops the dirs for API levels above
     * framework-res's (e.g. color-v31, with API 31 colors and attrs): the lower variants are used instead.
     */
    static void fixRes(Path res, boolean aar, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        if (aar) try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.toList()) {
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) delete(d);
            }
        }
        List<Path> xmls = walk(res).stream().filter(f -> f.toString().endsWith(".xml")).toList();
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls)
            if (isValues(f)) MACRO.matcher(Files.readString(f)).results().forEach(m -> macros.put(m.group(1), m.group(2)));
        Set<String> declare = new TreeSet<>(ids), declared = new HashSet<>();
        for (Path f : xmls) {
            String s = Files.readString(f), t = isValues(f) ? fixValues(s) : s;
            if (!macros.isEmpty())
                t = Pattern.compile("@macro/(\\w+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (!t.equals(s)) Files.writeString(f, t);
            Pattern.compile("@\\+id/(\\w+)").matcher(t).results().forEach(m -> declare.add(m.group(1)));
            if (isValues(f)) Pattern.compile("<item\\b[^>]*>").matcher(t).results()
                    .filter(m -> "id".equals(attr(m.group(), "type"))).forEach(m -> declared.add(attr(m.group(), "name")));
        }
        declare.removeAll(declared);
        if (!declare.isEmpty()) {
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + declare.stream().map(n -> "    <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        }
    }

    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    /**
     * aapt2 values -> aapt v1: {@code <macro>}s are removed, {@code <id>} tags become {@code <item type="id">},
     * fraction dimens become {@code <item type="dimen" format="fraction">}; inside declare-styleable,
     * {@code format} is dropped from android: attrs, and android: attrs that API 29's framework-res lacks are
     * removed (they are added back to the generated styleables).
     */
    static String fixValues(String s) {
        s = s.replaceAll("(?s)<macro\\b.*?</macro>", "").replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>")
                .replaceAll("<dimen(\\s[^>]*)>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
        return Pattern.compile("(?s)<declare-styleable\\b[^>]*(?<!/)>.*?</declare-styleable>").matcher(s).replaceAll(st ->
                Matcher.quoteReplacement(ANDROID_ATTR.matcher(st.group()).replaceAll(a -> frameworkAttrs().contains(a.group(1))
                        ? Matcher.quoteReplacement(a.group().replaceFirst("\\s+format=\"[^\"]*\"", "")) : "")));
    }

    /** The attr names framework-res.apk (API 29) defines. */
    static Set<String> frameworkAttrs() {
        if (frameworkAttrs == null) {
            String dump = run(List.of("aapt", "dump", "resources", FRAMEWORK));
            frameworkAttrs = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+)").matcher(dump).results()
                    .map(m -> m.group(1)).collect(Collectors.toSet());
            if (frameworkAttrs.isEmpty()) die("no attrs found in " + FRAMEWORK);
        }
        return frameworkAttrs;
    }

    /** Framework attr ids of android-all (the SDK the tests run on), from android.R$attr. */
    static Integer androidAttrId(String name) {
        if (androidAttrIds == null) {
            androidAttrIds = new HashMap<>();
            try (URLClassLoader l = new URLClassLoader(new URL[]{Path.of(androidAllJar).toUri().toURL()}, null)) {
                for (Field f : Class.forName("android.R$attr", true, l).getFields()) androidAttrIds.put(f.getName(), f.getInt(null));
            } catch (Exception e) {
                die("cannot read android.R$attr from " + androidAllJar + ": " + e);
            }
        }
        return androidAttrIds.get(name);
    }

    // ---- Staged app res ---------------------------------------------------------------------------------

    /** Copies src/main/res to target/android/res with the type swap in public.xml, fixed by {@link #fixRes}. */
    static Path stage() throws IOException {
        Path src = base.resolve("src/main/res"), res = android.resolve("res");
        if (!Files.isDirectory(src)) die(src + " does not exist");
        delete(res);
        for (Path p : walk(src)) {
            Path to = res.resolve(src.relativize(p).toString());
            Files.createDirectories(to.getParent());
            Files.copy(p, to);
        }
        // type ids pinned by public.xml
        Map<String, Integer> typeIds = new TreeMap<>();
        Set<String> pinnedIds = new HashSet<>();
        List<Path> values = walk(res).stream().filter(f -> f.getParent().getFileName().toString().equals("values")).toList();
        for (Path f : values) {
            String s = Files.readString(f);
            for (MatchResult m : PUBLIC.matcher(s).results().toList()) {
                String type = attr(m.group(), "type"), id = attr(m.group(), "id");
                if (type == null || id == null || !id.startsWith("0x7f")) continue;
                typeIds.putIfAbsent(type, Integer.parseInt(id.substring(4, 6), 16));
                if (type.equals("id")) pinnedIds.add(attr(m.group(), "name"));
            }
        }
        // aapt v1 wants attr at type 0x01: swap it with whatever is pinned there
        Integer attrType = typeIds.get("attr");
        if (attrType == null && typeIds.containsValue(1))
            die("public.xml pins a type at 0x7f01 but no attr; aapt v1 needs attr there: pin at least one attr");
        if (attrType != null && attrType != 1) {
            swap[1] = attrType;
            swap[attrType] = 1;
            for (Path f : values) {
                String s = Files.readString(f);
                if (!s.contains("<public")) continue;
                Files.writeString(f, PUBLIC_ID.matcher(s).replaceAll(m ->
                        m.group(1) + String.format("%02x", swap[Integer.parseInt(m.group(2), 16)])));
            }
        }
        fixRes(res, false, pinnedIds);
        return res;
    }

    /** The value of XML attribute name in tag, or null. */
    static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    static String swapText() {
        Map<Integer, Integer> m = new TreeMap<>();
        for (int t = 0; t < 256; t++) if (swap[t] != t) m.put(t, swap[t]);
        return m.toString();
    }

    // ---- aapt -------------------------------------------------------------------------------------------

    static void aapt(Path res, List<Path> libs) throws IOException {
        Path source = base.resolve("src/main/AndroidManifest.xml"), assets = base.resolve("src/main/assets");
        if (!Files.exists(source)) die(source + " does not exist");
        // the merged manifest, as Android's build gives it: the application id as its package, its class names in the source's
        String xml = Files.readString(source), pkg = attr(xml.replaceFirst("(?s).*?(<manifest\\b[^>]*>).*", "$1"), "package");
        Path manifest = Files.writeString(android.resolve("AndroidManifest.xml"), xml.replace("android:name=\".", "android:name=\"" + pkg + ".")
                .replace("${applicationId}", applicationId).replaceFirst("package=\"" + pkg + "\"", "package=\"" + applicationId + "\""));
        Path discarded = android.resolve("aapt-R-discarded");
        Files.createDirectories(discarded);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-S", res.toString()));
        for (Path d : libs)
            if (Files.isDirectory(d.resolve("res"))) Collections.addAll(cmd, "-S", d.resolve("res").toString());
        if (Files.isDirectory(assets)) Collections.addAll(cmd, "-A", assets.toString());
        Collections.addAll(cmd, "-J", discarded.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("app-aapt.ap_").toString());
        run(cmd);
    }

    /** Runs cmd and returns its output; on failure prints the first 40 lines that are not warnings and exits. */
    static String run(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() == 0) return out;
            List<String> errors = out.lines().filter(l -> !l.isBlank() && !l.toLowerCase().contains("warning")).toList();
            errors.stream().limit(40).forEach(System.err::println);
            if (errors.size() > 40) System.err.println("... and " + (errors.size() - 40) + " more lines");
            die(cmd.get(0) + " " + cmd.get(1) + " failed (exit " + p.exitValue() + ")");
        } catch (IOException | InterruptedException e) {
            die("cannot run " + cmd.get(0) + ": " + e);
        }
        return null;
    }

    // ---- Undo the swap in the binary files --------------------------------------------------------------

    /** Copies the .ap_ with resources.arsc and every compiled XML remapped by {@link #swap}. */
    static void undoSwap(Path in, Path out) throws IOException {
        try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream o = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b = z.getInputStream(e).readAllBytes();
                ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(bb);
                else if (e.getName().endsWith(".xml") && b.length > 8 && bb.getInt(0) == 0x00080003) xml(bb);
                ZipEntry n = new ZipEntry(e.getName());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                o.putNextEntry(n);
                o.write(b);
                o.closeEntry();
            }
        }
    }

    static int u16(ByteBuffer b, int at) {
        return b.getShort(at) & 0xffff;
    }

    /** Remaps the 0x7f resource id at position at. */
    static void remap(ByteBuffer b, int at) {
        b.putInt(at, remap(b.getInt(at)));
    }

    static int remap(int id) {
        return id >>> 24 == 0x7f ? id & 0xff00ffff | swap[id >> 16 & 0xff] << 16 : id;
    }

    /** Remaps a Res_value at position at if it is a (dynamic) reference or attribute. */
    static void value(ByteBuffer b, int at) {
        int type = b.get(at + 3);
        if (type == 1 || type == 2 || type == 7 || type == 8) remap(b, at + 4);
    }

    /** resources.arsc: ResTable header, global string pool, packages. */
    static void table(ByteBuffer b) {
        for (int p = u16(b, 2); p < b.limit(); p += b.getInt(p + 4)) {
            if (u16(b, p) != 0x0200 || b.getInt(p + 8) != 0x7f) continue;
            // ResTable_package: typeStrings offset at 268; its string offsets follow the pool header; type t is string t-1
            int pool = p + b.getInt(p + 268), offsets = pool + u16(b, pool + 2);
            for (int t = 1; t < 256; t++)
                if (swap[t] > t) {
                    int i = offsets + 4 * (t - 1), j = offsets + 4 * (swap[t] - 1), x = b.getInt(i);
                    b.putInt(i, b.getInt(j));
                    b.putInt(j, x);
                }
            b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // the pool is no longer sorted
            for (int c = p + u16(b, p + 2), end = p + b.getInt(p + 4); c < end; c += b.getInt(c + 4)) {
                int type = u16(b, c);
                if (type == 0x0202 || type == 0x0201) b.put(c + 8, (byte) swap[b.get(c + 8) & 0xff]);
                if (type == 0x0201) typeChunk(b, c);
            }
        }
    }

    /** ResTable_type: entry offsets after the header, entries from entriesStart; simple values or bags. */
    static void typeChunk(ByteBuffer b, int c) {
        int header = u16(b, c + 2), count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(c + header + 4 * i);
            if (off == -1) continue;
            int e = entries + off, size = u16(b, e);
            if ((u16(b, e + 2) & 1) == 0) {
                value(b, e + size);
                continue;
            }
            remap(b, e + 8); // parent
            for (int k = 0, n = b.getInt(e + 12), m = e + size; k < n; k++, m += 12) {
                remap(b, m); // bag key
                value(b, m + 4);
            }
        }
    }

    /** Compiled XML: the resource map, attribute values of start elements and CDATA values. */
    static void xml(ByteBuffer b) {
        for (int c = u16(b, 2); c < b.limit(); c += b.getInt(c + 4)) {
            int type = u16(b, c), header = u16(b, c + 2), size = b.getInt(c + 4);
            if (type == 0x0180) {
                for (int i = c + header; i < c + size; i += 4) remap(b, i);
            } else if (type == 0x0102) {
                int ext = c + header, first = ext + u16(b, ext + 8), step = u16(b, ext + 10), n = u16(b, ext + 12);
                for (int k = 0; k < n; k++) value(b, first + k * step + 12);
            } else if (type == 0x0104) {
                value(b, c + header + 4);
            }
        }
    }

    // ---- R classes --------------------------------------------------------------------------------------

    /**
     * Reads an R.txt as type -> name -> value, the value being an Integer id or, for a styleable,
     * a map from child name (without the "Styleable_" prefix) to attr id. Ids are remapped by {@link #swap}.
     */
    static Map<String, Map<String, Object>> readRTxt(Path f) throws IOException {
        Map<String, Map<String, Object>> r = new LinkedHashMap<>();
        String styleable = null;
        List<Integer> ids = null;
        for (String line : Files.readAllLines(f)) {
            String[] w = line.split(" ", 4);
            if (w.length < 4) continue;
            Map<String, Object> names = r.computeIfAbsent(w[1], k -> new LinkedHashMap<>());
            if (w[0].equals("int[]")) {
                styleable = w[2];
                ids = Arrays.stream(w[3].replaceAll("[{} ]", "").split(",")).filter(s -> !s.isEmpty())
                        .map(s -> remap(Integer.decode(s))).toList();
                names.put(styleable, new LinkedHashMap<String, Integer>());
            } else if (w[1].equals("styleable")) {
                if (styleable == null || !w[2].startsWith(styleable + "_")) die(f + ": unexpected line " + line);
                children(names.get(styleable)).put(w[2].substring(styleable.length() + 1), ids.get(Integer.parseInt(w[3])));
            } else {
                names.put(w[2], remap(Integer.decode(w[3])));
            }
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> children(Object styleable) {
        return (Map<String, Integer>) styleable;
    }

    /** Writes the R classes; returns {library R classes, unresolved library symbols}. */
    static int[] rClasses(List<Path> libs) throws IOException {
        Map<String, Map<String, Object>> all = readRTxt(android.resolve("R.txt"));
        Map<String, Map<String, Map<String, Object>>> byPackage = new LinkedHashMap<>();
        int unresolved = 0;
        List<String> skipped = new ArrayList<>();
        List<Map<String, Map<String, Object>>> libSymbols = new ArrayList<>();
        for (Path d : libs) {
            Path rtxt = d.resolve("R.txt");
            libSymbols.add(Files.exists(rtxt) ? readRTxt(rtxt) : Map.of());
        }
        // the framework attrs stripped from the styleables (see fixValues) come back with android-all's ids
        Map<String, Object> linkedStyleables = all.computeIfAbsent("styleable", k -> new LinkedHashMap<>());
        for (Map<String, Map<String, Object>> lib : libSymbols)
            lib.getOrDefault("styleable", Map.of()).forEach((name, kids) -> {
                Object linked = linkedStyleables.get(name);
                if (linked != null) children(kids).forEach((kid, id) -> {
                    Integer fwId = kid.startsWith("android_") && id >>> 24 == 1 ? androidAttrId(kid.substring(8)) : null;
                    if (fwId != null) children(linked).putIfAbsent(kid, fwId);
                });
            });
        linkedStyleables.replaceAll((name, kids) -> children(kids).entrySet().stream().sorted(Map.Entry.comparingByValue())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> x, LinkedHashMap::new)));
        // each library: only the names of its own R.txt
        for (int i = 0; i < libs.size(); i++) {
            Path manifest = libs.get(i).resolve("AndroidManifest.xml");
            if (libSymbols.get(i).isEmpty() || !Files.exists(manifest)) continue;
            String pkg = attr(Files.readString(manifest).replaceFirst("(?s).*?(<manifest\\b[^>]*>).*", "$1"), "package");
            if (pkg == null || HAND_WRITTEN_R.contains(pkg) || APP_R_PACKAGES.contains(pkg)) continue;
            Map<String, Map<String, Object>> r = byPackage.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            List<String> missing = new ArrayList<>();
            libSymbols.get(i).forEach((type, names) -> names.keySet().forEach(name -> {
                Object v = all.getOrDefault(type, Map.of()).get(name);
                if (v == null) missing.add(type + "/" + name);
                else r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, v);
            }));
            if (!missing.isEmpty()) skipped.add(pkg + " " + missing.size() + " (e.g. " + missing.get(0) + ")");
            unresolved += missing.size();
        }
        if (!skipped.isEmpty())
            System.out.println("[android-res] library R.txt symbols not in the linked table, skipped: " + String.join(", ", skipped));
        Path out = target.resolve("generated-sources/android-r");
        delete(out);
        for (var e : byPackage.entrySet()) writeR(out, e.getKey(), e.getValue());
        for (String pkg : APP_R_PACKAGES) writeR(out, pkg, all);
        return new int[]{byPackage.size(), unresolved};
    }

    static void writeR(Path out, String pkg, Map<String, Map<String, Object>> symbols) throws IOException {
        StringBuilder s = new StringBuilder("// Generated by src/build/AndroidRes.java from target/android/R.txt\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        symbols.forEach((type, names) -> {
            if (names.isEmpty()) return;
            s.append("\n    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n\n");
            names.forEach((name, v) -> {
                if (v instanceof Integer id) {
                    s.append("        public static int ").append(name).append(" = 0x").append(Integer.toHexString(id)).append(";\n");
                    return;
                }
                Map<String, Integer> kids = children(v);
                s.append("        public static int[] ").append(name).append(" = { ")
                        .append(kids.values().stream().map(id -> "0x" + Integer.toHexString(id)).collect(Collectors.joining(", ")))
                        .append(" };\n");
                int i = 0;
                for (String kid : kids.keySet())
                    s.append("        public static int ").append(name).append('_').append(kid).append(" = ").append(i++).append(";\n");
            });
            s.append("    }\n");
        });
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, s.append("}\n"));
    }

    // ---- --gen-public -----------------------------------------------------------------------------------

    /** Prints a public.xml pinning every int of the given hand-written R classes (styleable excluded). */
    static void genPublic(Path res, String[] rFiles) throws IOException {
        // R names are resource names with '.' -> '_'; recover the dotted ones (styles mostly) from values/
        Map<String, String> dotted = new HashMap<>();
        for (Path f : walk(res))
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                Pattern.compile("name=\"([^\"]*\\.[^\"]*)\"").matcher(Files.readString(f)).results()
                        .forEach(m -> dotted.put(m.group(1).replace('.', '_'), m.group(1)));
        Map<String, Integer> ids = new HashMap<>();
        TreeMap<Integer, String> byId = new TreeMap<>();
        Pattern cls = Pattern.compile("\\bclass\\s+(\\w+)"), field = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(\\w+)\\s*;");
        boolean ok = true;
        for (String r : rFiles) {
            String type = null;
            for (String line : Files.readAllLines(Path.of(r))) {
                Matcher c = cls.matcher(line), m = field.matcher(line);
                if (c.find()) type = c.group(1);
                if (!m.find() || type == null || type.equals("styleable")) continue;
                String name = dotted.getOrDefault(m.group(1), m.group(1)), key = type + "/" + name;
                int id = Integer.decode(m.group(2));
                Integer old = ids.putIfAbsent(key, id);
                String other = byId.putIfAbsent(id, key);
                if (old != null && old != id || other != null && !other.equals(key)) {
                    System.err.printf("conflict in %s: %s = 0x%08x, already %s%n", r, key, id,
                            old != null && old != id ? String.format("0x%08x", old) : other);
                    ok = false;
                }
            }
        }
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by src/build/AndroidRes.java (gen-public mode) from the hand-written R classes -->\n<resources>\n");
        byId.forEach((id, key) -> s.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1), id)));
        System.out.print(s.append("</resources>\n"));
        if (!ok) System.exit(1);
    }

    // ---- files ------------------------------------------------------------------------------------------

    /** The regular files below dir, sorted. */
    static List<Path> walk(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
