import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android part of the Maven build, run by maven-antrun-plugin as a single-file Java program
 * (java scripts/AndroidResources.java ...), so it needs nothing but the JDK and Debian's aapt.
 *
 *  1. unpacks every AAR listed (in class path order) in target/aar/{main,test}.path:
 *     classes.jar and libs/*.jar into target/classes resp. target/test-classes,
 *     res/, AndroidManifest.xml and R.txt of main AARs into target/aar/main/NNN-name/
 *  2. copies each library's res/ to target/aapt/res/NNN-name/, rewriting what the Android 10
 *     aapt cannot read (see filter())
 *  3. aapt package: app res first, then the libraries in class path order (a library before its
 *     dependencies) into target/aapt/resources.ap_ (with src/main/assets as its assets/, which
 *     Robolectric's AssetManager reads), R.java for the app package and R.txt
 *  4. R.java for every library package, holding only the symbols of that library's own R.txt,
 *     with the final numbers of the merged table
 *  5. com/android/tools/test_config.properties for Robolectric
 *
 * usage: java AndroidResources.java <project dir> <target dir> [extra app packages, a:b:c]
 *   extra app packages get an R class with every resource, like the manifest's package: a thin R whose
 *   nested classes extend the app R's (static fields are inherited), instead of a full copy per package
 */
public class AndroidResources {
    static final Path FRAMEWORK = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    static final int FRAMEWORK_API = 29; // Debian's aapt and framework-res are Android 10

    static Path proj, target;
    static final List<String> warnings = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        proj = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        long t0 = System.nanoTime();
        Path manifest = proj.resolve("src/main/AndroidManifest.xml");
        String appPkg = packageOf(manifest);
        String extraAppPackages = args.length > 2 ? args[2].trim() : "";

        List<Path> libs = unpack("main", target.resolve("classes"), true);
        unpack("test", target.resolve("test-classes"), false);

        Set<String> publicAttrs = frameworkPublicAttrs();
        Path aaptDir = target.resolve("aapt");
        deleteTree(aaptDir);
        Map<String, String> macros = collectMacros(libs);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-0", "arsc", "-M", manifest.toString(), "-S", proj.resolve("src/main/res").toString()));
        if (Files.isDirectory(proj.resolve("src/main/assets"))) cmd.addAll(List.of("-A", proj.resolve("src/main/assets").toString()));
        Map<String, List<Path>> libPackages = new TreeMap<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res) && !isEmptyDir(res)) {
                Path filtered = aaptDir.resolve("res").resolve(lib.getFileName());
                filter(res, filtered, macros, publicAttrs);
                cmd.add("-S");
                cmd.add(filtered.toString());
            }
            Path rtxt = lib.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
                if (!pkg.equals(appPkg)) libPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.addAll(List.of("-I", FRAMEWORK.toString(), "-m", "-J", gen.toString(),
                "--output-text-symbols", aaptDir.toString(), "-F", aaptDir.resolve("resources.ap_").toString()));
        Files.write(aaptDir.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed; command in " + aaptDir.resolve("aapt-command.txt"));

        int missing = writeLibraryR(aaptDir.resolve("R.txt"), libPackages, gen);
        if (!extraAppPackages.isEmpty()) writeExtraAppR(gen, appPkg, extraAppPackages.split(":"));

        Path cfg = target.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + aaptDir.resolve("resources.ap_"),
                "android_custom_package=" + appPkg));
        for (String w : warnings) System.out.println("[android-resources] warning: " + w);
        System.out.printf("[android-resources] %d main AARs, %d library R classes (%d symbols not in the merged table), %.1f s%n",
                libs.size(), libPackages.size(), missing, (System.nanoTime() - t0) / 1e9);
    }

    // ---------------------------------------------------------------- 1. AARs

    /** Reads target/aar/SCOPE.path (written by dependency:build-classpath), unpacks each AAR. */
    static List<Path> unpack(String scope, Path classesDir, boolean keepRes) throws IOException {
        Path list = target.resolve("aar/" + scope + ".path");
        List<Path> dirs = new ArrayList<>();
        if (!Files.exists(list)) return dirs;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return dirs;
        Path base = target.resolve("aar/" + scope);
        deleteTree(base);
        Map<String, String> owner = new HashMap<>(); // non-class file in classes dir -> AAR that wrote it
        int n = 0;
        for (String s : text.split(File.pathSeparator)) {
            Path aar = Paths.get(s);
            String name = String.format("%03d-%s", n++, aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            Path dir = base.resolve(name);
            Files.createDirectories(dir);
            dirs.add(dir);
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        try (InputStream in = zf.getInputStream(e)) {
                            extractJar(in, classesDir, name, owner);
                        }
                    } else if (keepRes && (en.startsWith("res/") || en.equals("AndroidManifest.xml") || en.equals("R.txt"))) {
                        Path out = dir.resolve(en);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zf.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        return dirs;
    }

    static void extractJar(InputStream jar, Path dest, String from, Map<String, String> owner) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String en = e.getName();
            if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF")) continue;
            Path out = dest.resolve(en).normalize();
            if (!out.startsWith(dest)) continue;
            byte[] data = zin.readAllBytes();
            String prev = owner.putIfAbsent(en, from);
            if (prev != null && Files.exists(out) && !Arrays.equals(Files.readAllBytes(out), data)) {
                warnings.add(en + " is in both " + prev + " and " + from + " (kept the first)");
                continue;
            }
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    // ---------------------------------------------------------------- 2. filtering library res

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT1 = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"");
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("\\s*<attr name=\"android:([^\"]+)\"\\s*/>");
    static final Pattern STYLE_ANDROID_ITEM = Pattern.compile("\\s*<item name=\"android:([^\"]+)\"[^>]*>[^<]*</item>");
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");

    static Map<String, String> collectMacros(List<Path> libs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")
                        && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        return macros;
    }

    /**
     * What Debian's aapt (Android 10) rejects in current AARs, and what is done about it:
     *  - folders qualified for an API level above 29 (values-v31, color-v31, values-v34 ...): dropped;
     *    they reference framework resources Android 10 lacks (@android:color/system_*) and only
     *    hold alternatives of resources that also exist unqualified
     *  - <macro name="x">v</macro> (aapt2 only): removed, and every @macro/x replaced by v
     *  - <id name="x"/>: written as <item type="id" name="x"/>
     *  - <dimen name="x">30%</dimen>: written as <item type="dimen" name="x">30%</item>
     *  - <attr format="..." name="android:x"/> inside declare-styleable: format removed
     *    (aapt 1 takes it as a new definition of android:x)
     *  - android:x that framework-res of API 29 does not make public (android:lStar ...): removed
     *    from declare-styleable, from style items and from XML attributes
     *  - @id/x in layouts and other XML files: written @+id/x (aapt 1 has no forward references)
     */
    static void filter(Path res, Path out, Map<String, String> macros, Set<String> publicAttrs) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String folder = rel.getParent() == null ? "" : rel.getParent().toString();
                Matcher vq = VERSION_QUALIFIER.matcher(folder);
                if (vq.find() && Integer.parseInt(vq.group(1)) > FRAMEWORK_API) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String t = Files.readString(f, StandardCharsets.UTF_8);
                boolean values = folder.startsWith("values");
                t = MACRO.matcher(t).replaceAll("");
                t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                if (values) {
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                    t = ANDROID_ATTR_FORMAT1.matcher(t).replaceAll("<attr name=\"$1\"");
                    t = ANDROID_ATTR_FORMAT2.matcher(t).replaceAll("<attr name=\"$1\"");
                    t = dropUnknown(STYLEABLE_ANDROID_ATTR, t, publicAttrs, f);
                    t = dropUnknown(STYLE_ANDROID_ITEM, t, publicAttrs, f);
                } else {
                    t = dropUnknown(XML_ANDROID_ATTR, t, publicAttrs, f);
                    t = t.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dst, t, StandardCharsets.UTF_8);
            }
        }
    }

    static String dropUnknown(Pattern p, String t, Set<String> publicAttrs, Path f) {
        return p.matcher(t).replaceAll(m -> {
            if (publicAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
            warnings.add("dropped android:" + m.group(1) + " (not in API " + FRAMEWORK_API + ") in " + target.relativize(f));
            return "";
        });
    }

    /** Public android:attr names of framework-res.apk, read with aapt dump resources. */
    static Set<String> frameworkPublicAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Set<String> attrs = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([^:]+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        if (p.waitFor() != 0 || attrs.isEmpty()) throw new RuntimeException("aapt dump resources " + FRAMEWORK + " failed");
        return attrs;
    }

    // ---------------------------------------------------------------- 4. library R classes

    /** Opens the app R's nested classes and writes, per extra package, an R whose nested classes extend them. */
    static void writeExtraAppR(Path gen, String appPkg, String[] packages) throws IOException {
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String text = Files.readString(appR);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(text);
        while (m.find()) types.add(m.group(1));
        Files.writeString(appR, text.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
        for (String pkg : packages) {
            if (pkg.isEmpty() || pkg.equals(appPkg)) continue;
            StringBuilder sb = new StringBuilder("/* generated by scripts/AndroidResources.java */\npackage ")
                    .append(pkg).append(";\n\npublic final class R {\n");
            for (String type : types)
                sb.append("    public static final class ").append(type).append(" extends ").append(appPkg)
                        .append(".R.").append(type).append(" {}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    /** Writes R.java per library package: the symbols of its R.txt, numbered as in the merged R.txt. */
    static int writeLibraryR(Path mergedRtxt, Map<String, List<Path>> libPackages, Path gen) throws IOException {
        Map<String, String> merged = new HashMap<>(); // "type name" -> "javaType value"
        for (String line : Files.readAllLines(mergedRtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        int missing = 0;
        List<String> missingList = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : libPackages.entrySet()) {
            // type -> name -> "javaType value"
            Map<String, Map<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 3) continue;
                    String v = merged.get(f[1] + " " + f[2]);
                    if (v == null) {
                        missing++;
                        missingList.add(e.getKey() + " " + f[1] + " " + f[2]);
                        // keep the field so that library code still links; it names no resource
                        v = f[0].equals("int[]") ? "int[] { }" : "int 0";
                    }
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("/* generated by scripts/AndroidResources.java */\npackage ").append(e.getKey()).append(";\n\n");
            sb.append("public final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                    String[] jv = s.getValue().split(" ", 2);
                    sb.append("    public static ").append(jv[0].equals("int") ? "final int " : "final int[] ")
                            .append(s.getKey()).append(" = ")
                            .append(jv[0].equals("int") ? jv[1] : "new int[] " + jv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        Files.write(mergedRtxt.resolveSibling("symbols-not-in-merged-table.txt"), missingList);
        return missing;
    }

    // ---------------------------------------------------------------- helpers

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static boolean isEmptyDir(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) {
            return s.findAny().isEmpty();
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
