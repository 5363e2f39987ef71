// Run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java program:
//   ${java.home}/bin/java -D...=... build/AndroidPrepare.java
// It needs only the JDK plus Debian's aapt and android-framework-res. It does, for a Maven-only build, what the
// Android Gradle plugin would do before compiling:
//   1. unpack every resolved AAR (the list written by dependency:build-classpath, in Maven's dependency order) and
//      extract its classes.jar and libs/*.jar into target/classes, which is on every class path Maven builds
//      (kotlinc, javac, surefire);
//   2. copy each AAR's res/ (and the app's res/) into a form aapt1 + Android 10's framework-res.apk accept
//      (see copyFixedRes), run aapt1 once over app res + all library res, writing the app's R.java, R.txt and
//      the resource APK; then write each library package's R.java with just the symbols of its AAR's R.txt, at
//      the final ids (as AGP does); packages whose R class is already in the sources are left alone, and the ids
//      hard-coded in those R classes are pinned (generated public.xml);
//   3. write com/android/tools/test_config.properties for Robolectric (binary resources mode).
// Configuration: system properties, see the fields below.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrepare {
  static String prop(String k, String def) {
    String v = System.getProperty(k);
    if (v == null || v.isBlank() || v.startsWith("${")) {
      if (def == null) throw new IllegalArgumentException("missing -D" + k);
      return def;
    }
    return v.trim();
  }

  static List<Path> paths(String s) {
    List<Path> l = new ArrayList<>();
    for (String p : s.split(File.pathSeparator)) if (!p.isBlank() && Files.isDirectory(Paths.get(p.trim()))) l.add(Paths.get(p.trim()));
    return l;
  }

  static final Path AAR_LIST = Paths.get(prop("aarList", null));          // dependency:build-classpath output
  static final Path BUILD = Paths.get(prop("buildDir", null));            // target/
  static final Path CLASSES = Paths.get(prop("classesDir", null));        // target/classes
  static final Path TEST_CLASSES = Paths.get(prop("testClassesDir", null));
  static final Path MANIFEST = Paths.get(prop("manifest", null));
  static final String APP_PACKAGE = prop("appPackage", null);
  static final List<Path> APP_RES = paths(prop("resDirs", ""));          // highest priority first
  static final List<Path> SOURCE_ROOTS = paths(prop("sourceRoots", "")); // searched for R classes already present
  static final String ASSETS = prop("assetsDir", "");
  static final String FRAMEWORK = prop("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
  static final String AAPT = prop("aapt", "aapt");
  static final int MAX_API = Integer.parseInt(prop("maxApi", "29"));     // Debian's framework-res.apk is API 29
  static final String EXTRA_PACKAGES = prop("extraPackages", "");         // more packages that get the app's R
  static final List<Path> SOURCE_DIRS = paths(prop("sourceDirs", ""));   // the sources, before the list below
  static final String NOT_IN_BUILD = prop("notInBuild", "");             // files (paths from the project root) not compiled yet
  static final String SOURCE_TREE = prop("sourceTree", "");              // where the compiled set is linked
  static final List<Path> TEST_SOURCE_DIRS = paths(prop("testSourceDirs", "")); // the tests, before the list
  static final String TEST_SOURCE_TREE = prop("testSourceTree", "");     // where the compiled tests are linked

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    if (!SOURCE_TREE.isEmpty()) linkSources(SOURCE_DIRS, Paths.get(SOURCE_TREE));
    if (!TEST_SOURCE_TREE.isEmpty()) linkSources(TEST_SOURCE_DIRS, Paths.get(TEST_SOURCE_TREE));
    Path aarDir = BUILD.resolve("aar"), genDir = BUILD.resolve("generated-sources/aapt"), outDir = BUILD.resolve("android");
    Files.createDirectories(aarDir);
    Files.createDirectories(outDir);
    Files.createDirectories(CLASSES);

    // ------------------------------------------------------------ 1. unpack
    List<Path> aars = new ArrayList<>();
    for (String s : Files.readString(AAR_LIST).trim().split(File.pathSeparator)) if (!s.isBlank()) aars.add(Paths.get(s.trim()));
    // A changed AAR set (version bump, removal) would leave stale classes in target/classes: start afresh then.
    Path listStamp = CLASSES.resolve("META-INF/aar-stamps/LIST");
    String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
    if (Files.exists(listStamp) && !Files.readString(listStamp).equals(list)) {
      System.out.println("AndroidPrepare: the set of AARs changed, emptying " + CLASSES);
      deleteTree(CLASSES);
      Files.createDirectories(CLASSES);
    }
    List<String[]> libs = new ArrayList<>(); // {dirName, package}
    Set<String> names = new HashSet<>();
    int unpacked = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      while (!names.add(name)) name = name + "_";
      Path dir = aarDir.resolve(name), stamp = dir.resolve(".unpacked");
      Path classesStamp = CLASSES.resolve("META-INF/aar-stamps").resolve(name);
      if (!Files.exists(stamp) || !Files.exists(classesStamp)
          || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
        deleteTree(dir);
        unzip(aar, dir, n -> !(n.startsWith("jni/") || n.equals("lint.jar") || n.startsWith("META-INF/")));
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
          try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars)
          unzip(jar, CLASSES, n -> !(n.equals("module-info.class") || n.startsWith("META-INF/versions/")
              || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")));
        Files.createDirectories(classesStamp.getParent());
        Files.writeString(classesStamp, aar.toString());
        Files.writeString(stamp, aar.toString());
        unpacked++;
      }
      String pkg = "";
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) pkg = m.group(1);
      }
      libs.add(new String[] {name, pkg});
    }

    Files.createDirectories(listStamp.getParent());
    Files.writeString(listStamp, list);
    removeCompiledClasses(aarDir, libs);

    // ------------------------------------------------------------ 2. resources
    Map<String, String> macros = new HashMap<>(); // aapt2-only <macro>s may be used by any library: collect first
    for (String[] lib : libs) {
      Path res = aarDir.resolve(lib[0]).resolve("res");
      if (Files.isDirectory(res)) collectMacros(res, macros);
    }
    for (Path r : APP_RES) collectMacros(r, macros);
    List<String> base = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", MANIFEST.toString(), "-I", FRAMEWORK));
    List<Path> resSets = new ArrayList<>();
    for (int i = 0; i < APP_RES.size(); i++) { // the app's res/ gets the same aapt1 fixes (copies in target/android/)
      Path copy = outDir.resolve("app-res-" + i);
      deleteTree(copy);
      copyFixedRes(APP_RES.get(i), copy, macros);
      resSets.add(copy);
    }
    for (String[] lib : libs) {
      Path dir = aarDir.resolve(lib[0]), res = dir.resolve("res"), fixed = dir.resolve("res-aapt");
      if (Files.isDirectory(res) && !isEmpty(res)) {
        if (!Files.exists(fixed) || Files.getLastModifiedTime(dir.resolve(".unpacked")).compareTo(Files.getLastModifiedTime(fixed)) > 0) {
          deleteTree(fixed);
          copyFixedRes(res, fixed, macros);
        }
        resSets.add(fixed);
      }
    }
    for (Path r : resSets) { base.add("-S"); base.add(r.toString()); }
    // assets go into the resource APK (Robolectric 4.18 reads assets from android_resource_apk): app's, then AARs'
    if (!ASSETS.isEmpty() && Files.isDirectory(Paths.get(ASSETS))) { base.add("-A"); base.add(ASSETS); }
    for (String[] lib : libs) {
      Path a = aarDir.resolve(lib[0]).resolve("assets");
      if (Files.isDirectory(a) && !isEmpty(a)) { base.add("-A"); base.add(a.toString()); }
    }

    // R classes already in the sources: their packages get no generated R, and their ids are pinned.
    Map<String, Path> existingR = existingRClasses();
    Map<String, String> pins = new LinkedHashMap<>(); // "type/name" -> 0x7f...
    Map<String, Integer> typeIds = new TreeMap<>();  // type -> type id, from every pin (app public.xml + R classes)
    for (Path r : APP_RES) readPublicXml(r, pins, typeIds);
    Map<String, String> rPins = new LinkedHashMap<>();
    for (Path f : existingR.values()) readRClass(f, rPins);

    long t1 = System.currentTimeMillis();
    if (!pins.isEmpty() || !rPins.isEmpty()) {
      // aapt1 aborts ("First type is not attr!") unless type id 1 is attr or unused, while aapt2 numbers types
      // alphabetically (anim=1, animator=2, array=3, attr=4, ...). So once anything is pinned, pin every type:
      // a first aapt pass without public.xml lists what exists; a generated public.xml then pins the ids taken
      // from R classes in the sources, and one entry of each other type to a free type id >= 2.
      Path p1 = outDir.resolve("pass1");
      deleteTree(p1);
      Files.createDirectories(p1);
      List<String> c1 = new ArrayList<>(base);
      c1.addAll(List.of("--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!public.xml",
          "-J", p1.toString(), "--output-text-symbols", p1.toString()));
      run(c1, outDir.resolve("aapt-pass1-command.txt"));
      Map<String, String> p1Symbols = readRTxt(p1.resolve("R.txt"));
      Path pinsFile = outDir.resolve("res-pins/values/public.xml");
      Files.createDirectories(pinsFile.getParent());
      Files.writeString(pinsFile, generatedPins(p1Symbols, pins, rPins, typeIds, resSets));
      base.add("-S"); base.add(pinsFile.getParent().getParent().toString());
    }
    deleteTree(genDir);
    Files.createDirectories(genDir);
    List<String> cmd = new ArrayList<>(base);
    if (!EXTRA_PACKAGES.isEmpty()) cmd.addAll(List.of("--extra-packages", EXTRA_PACKAGES));
    cmd.addAll(List.of("--custom-package", APP_PACKAGE, "--output-text-symbols", outDir.toString(),
        "-J", genDir.toString(), "-F", outDir.resolve("resources.ap_").toString()));
    run(cmd, outDir.resolve("aapt-command.txt"));
    long t2 = System.currentTimeMillis();

    // a developer's provisional R classes (a folder of <package>/R.java), while the resources are being written
    String prov = prop("provisionalR", "");
    if (!prov.isEmpty() && Files.isDirectory(Paths.get(prov)))
      try (Stream<Path> s = Files.walk(Paths.get(prov))) {
        for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
          Path dst = genDir.resolve(Paths.get(prov).relativize(f));
          Files.createDirectories(dst.getParent());
          Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }

    // library R classes: the symbols of the AAR's R.txt, at the final ids
    Map<String, String> finalSymbols = readRTxt(outDir.resolve("R.txt"));
    Map<String, TreeSet<String>> libSymbols = new TreeMap<>(); // package -> "type name" keys
    for (String[] lib : libs) {
      if (lib[1].isEmpty() || lib[1].equals(APP_PACKAGE) || existingR.containsKey(lib[1])) continue;
      TreeSet<String> set = libSymbols.computeIfAbsent(lib[1], k -> new TreeSet<>());
      Path rtxt = aarDir.resolve(lib[0]).resolve("R.txt");
      if (Files.exists(rtxt)) set.addAll(readRTxt(rtxt).keySet());
    }
    int missing = 0;
    for (Map.Entry<String, TreeSet<String>> e : libSymbols.entrySet()) missing += writeLibraryR(genDir, e.getKey(), e.getValue(), finalSymbols);

    // ------------------------------------------------------------ 3. Robolectric
    Path assets = ASSETS.isEmpty() ? outDir.resolve("assets") : Paths.get(ASSETS);
    Files.createDirectories(assets);
    Path cfg = TEST_CLASSES.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + MANIFEST + "\n"
        + "android_merged_assets=" + assets + "\n"
        + "android_resource_apk=" + outDir.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + APP_PACKAGE + "\n");
    System.out.printf("AndroidPrepare: %d AARs (%d unpacked now), %d library R classes (%d symbols not in the table, set to 0),"
        + " %d R classes kept from the sources %s, aapt %.1fs, total %.1fs%n", aars.size(), unpacked, libSymbols.size(), missing,
        existingR.size(), existingR.keySet(), (t2 - t1) / 1000.0, (System.currentTimeMillis() - t0) / 1000.0);
  }

  /**
   * Deletes the class files in target/classes that no AAR jar holds: the compilers' output of an earlier run. Kotlin
   * recompiles everything anyway, and a class left from a file that has since left the build would hide its absence.
   */
  static void removeCompiledClasses(Path aarDir, List<String[]> libs) throws IOException {
    Set<String> extracted = new HashSet<>();
    for (String[] lib : libs) {
      Path dir = aarDir.resolve(lib[0]);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path jar : jars)
        try (ZipFile z = new ZipFile(jar.toFile())) { z.stream().forEach(e -> extracted.add(e.getName())); }
    }
    int n = 0;
    try (Stream<Path> s = Files.walk(CLASSES)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()))
        if (!extracted.contains(CLASSES.relativize(f).toString().replace(File.separatorChar, '/'))) { Files.delete(f); n++; }
    }
    if (n > 0) System.out.printf("AndroidPrepare: removed %d class files of an earlier compile%n", n);
  }

  /** Links every file of the dirs but those listed in NOT_IN_BUILD into the tree (the compilers' source root). */
  static void linkSources(List<Path> dirs, Path tree) throws IOException {
    Path project = MANIFEST.getParent().getParent().getParent();
    Set<String> out = new HashSet<>();
    if (!NOT_IN_BUILD.isEmpty() && Files.exists(Paths.get(NOT_IN_BUILD)))
      for (String l : Files.readAllLines(Paths.get(NOT_IN_BUILD))) if (!l.isBlank() && !l.startsWith("#")) out.add(l.trim());
    deleteTree(tree);
    int n = 0;
    for (Path dir : dirs) {
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (out.contains(project.relativize(f.toAbsolutePath()).toString())) continue;
          Path link = tree.resolve(dir.relativize(f).toString());
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f.toAbsolutePath());
          n++;
        }
      }
    }
    System.out.printf("AndroidPrepare: %d files linked into %s (%d listed in %s)%n", n, tree, out.size(), NOT_IN_BUILD);
  }

  static void run(List<String> cmd, Path log) throws Exception {
    Files.writeString(log, String.join(" ", cmd) + "\n");
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) {
      System.err.println("aapt failed (" + rc + "); command in " + log);
      System.exit(rc);
    }
  }

  // ---------------------------------------------------------------- R classes and ids
  /** package -> file, for every R.java / R.kt in the source roots. */
  static Map<String, Path> existingRClasses() throws IOException {
    Map<String, Path> m = new TreeMap<>();
    Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    for (Path root : SOURCE_ROOTS) {
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : s.filter(x -> x.getFileName().toString().matches("R\\.(java|kt)")).collect(Collectors.toList())) {
          Matcher mm = pkg.matcher(Files.readString(f));
          if (mm.find()) m.put(mm.group(1), f);
        }
      }
    }
    return m;
  }

  /** "type/name" (name as written in R, i.e. '.' as '_') -> id, for every int constant of an R class source. */
  static void readRClass(Path f, Map<String, String> out) throws IOException {
    String cls = null;
    Pattern c = Pattern.compile("(?:class|object)\\s+(\\w+)"), fld = Pattern.compile("\\b(?:int|Int|val)\\s+(\\w+)\\s*[:=]?\\s*(?:Int\\s*=\\s*)?(0x[0-9a-fA-F]+|\\d+)\\b");
    for (String line : Files.readAllLines(f)) {
      Matcher m = c.matcher(line);
      if (m.find()) { cls = m.group(1); continue; }
      m = fld.matcher(line);
      if (m.find() && cls != null && !cls.equals("styleable") && !cls.equals("R")) {
        long v = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
        if ((v >>> 24) != 0x7f) continue;
        String key = cls + "/" + m.group(1), hex = String.format("0x%08x", v);
        String old = out.put(key, hex);
        if (old != null && !old.equals(hex)) throw new IllegalStateException(f + ": " + key + " is " + old + " elsewhere");
      }
    }
  }

  static void readPublicXml(Path resDir, Map<String, String> pins, Map<String, Integer> typeIds) throws Exception {
    try (Stream<Path> s = Files.walk(resDir, 2)) {
      for (Path f : s.filter(x -> x.getFileName().toString().equals("public.xml")).collect(Collectors.toList())) {
        NodeList nl = parse(Files.readString(f)).getElementsByTagName("public");
        for (int i = 0; i < nl.getLength(); i++) {
          Element e = (Element) nl.item(i);
          String id = e.getAttribute("id");
          pins.put(e.getAttribute("type") + "/" + e.getAttribute("name"), id);
          addTypeId(typeIds, e.getAttribute("type"), id, f.toString());
        }
      }
    }
  }

  static void addTypeId(Map<String, Integer> typeIds, String type, String id, String where) {
    int t = (int) ((Long.decode(id) >> 16) & 0xff);
    Integer old = typeIds.put(type, t);
    if (old != null && old != t) throw new IllegalStateException(where + ": type " + type + " pinned to type ids " + old + " and " + t);
  }

  /** R.txt: "type name" -> value ("0x7f040001", or "{ 0x..., ... }" for int[] styleable, or an index). */
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(f)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length == 4) m.put((p[0].equals("int[]") ? "[]" : "") + p[1] + " " + p[2], p[3]);
    }
    return m;
  }

  static String generatedPins(Map<String, String> symbols, Map<String, String> appPins, Map<String, String> rPins,
      Map<String, Integer> typeIds, List<Path> resSets) throws IOException {
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidPrepare -->\n<resources>\n");
    Set<String> appPinnedMangled = new HashSet<>();
    for (String k : appPins.keySet()) appPinnedMangled.add(k.replace('.', '_'));
    List<String> skipped = new ArrayList<>();
    for (Map.Entry<String, String> e : rPins.entrySet()) {
      if (appPinnedMangled.contains(e.getKey())) continue;
      String type = e.getKey().substring(0, e.getKey().indexOf('/')), name = e.getKey().substring(type.length() + 1);
      if (!symbols.containsKey(type + " " + name)) { skipped.add(e.getKey()); continue; }
      if (name.contains("_") && type.equals("style")) name = realName(name, resSets);
      addTypeId(typeIds, type, e.getValue(), "R classes in the sources");
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>%n", type, name, e.getValue()));
    }
    if (!skipped.isEmpty())
      System.out.println("AndroidPrepare: WARNING: ids in R classes of the sources with no such resource (not pinned): " + skipped);
    TreeMap<String, TreeSet<String>> byType = new TreeMap<>();
    for (String k : symbols.keySet()) if (!k.startsWith("[]") && !k.startsWith("styleable ")) {
      String[] p = k.split(" ");
      byType.computeIfAbsent(p[0], x -> new TreeSet<>()).add(p[1]);
    }
    Set<Integer> used = new HashSet<>(typeIds.values());
    if (!typeIds.containsKey("attr") && !used.contains(1)) { typeIds.put("attr", 1); used.add(1); }
    int next = 2;
    for (Map.Entry<String, TreeSet<String>> t : byType.entrySet()) {
      if (typeIds.containsKey(t.getKey())) continue;
      while (used.contains(next)) next++;
      used.add(next);
      // R.txt names are Java identifiers ('.' became '_'): prefer a name without '_', else find the real one
      String name = t.getValue().stream().filter(n -> !n.contains("_")).findFirst().orElse(null);
      if (name == null) name = realName(t.getValue().first(), resSets);
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", t.getKey(), name, next));
    }
    return sb.append("</resources>\n").toString();
  }

  static String realName(String mangled, List<Path> resSets) throws IOException {
    Pattern p = Pattern.compile("name=\"([^\"]+)\"");
    for (Path r : resSets) {
      try (Stream<Path> s = Files.walk(r, 2)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = p.matcher(Files.readString(f));
          while (m.find()) if (m.group(1).replace('.', '_').equals(mangled)) return m.group(1);
        }
      }
    }
    return mangled;
  }

  /** Writes package/R.java with the given R.txt keys at their final values; returns how many were missing. */
  static int writeLibraryR(Path genDir, String pkg, Set<String> keys, Map<String, String> fin) throws IOException {
    TreeMap<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String k : keys) {
      boolean arr = k.startsWith("[]");
      String[] p = (arr ? k.substring(2) : k).split(" ");
      String v = fin.get(k);
      if (v == null) { missing++; v = arr ? "{ }" : "0"; }
      byType.computeIfAbsent(p[0], x -> new ArrayList<>()).add(arr ? "public static final int[] " + p[1] + " = " + v + ";"
          : "public static final int " + p[1] + " = " + v + ";");
    }
    StringBuilder sb = new StringBuilder("/* generated by AndroidPrepare from the AAR's R.txt and the final resource ids */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String l : t.getValue()) sb.append("    ").append(l).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    return missing;
  }

  // ---------------------------------------------------------------- aapt1 compatibility of res/ written for aapt2
  static final Pattern API = Pattern.compile("-v(\\d+)(-|$)");

  static void copyFixedRes(Path res, Path out, Map<String, String> macros) throws Exception {
    Files.createDirectories(out);
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
        String q = d.getFileName().toString();
        Matcher m = API.matcher(q);
        // values-v31, color-v31, ...: they use attributes/resources the API-29 framework lacks; at run time the
        // unqualified fallback is used instead (Robolectric runs API 35 but sees no v31+ variants).
        if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) continue;
        Files.createDirectories(out.resolve(q));
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : files.collect(Collectors.toList())) {
            Path dst = out.resolve(q).resolve(f.getFileName().toString());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
            String text = Files.readString(f);
            Files.writeString(dst, q.startsWith("values") ? fixValues(text, macros) : fixXml(text, macros));
          }
        }
      }
    }
  }

  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        String text = Files.readString(f);
        if (!text.contains("<macro")) continue;
        NodeList nl = parse(text).getElementsByTagName("macro");
        for (int i = 0; i < nl.getLength(); i++) {
          Element e = (Element) nl.item(i);
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
      }
    }
  }

  static String expandMacros(String s, Map<String, String> macros) {
    Pattern p = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
      Matcher m = p.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /** layout, color, drawable, menu, xml, ... */
  static String fixXml(String text, Map<String, String> macros) {
    // android:lStar (API 31) in color state lists: unknown to the API-29 framework. Those items also carry
    // app:lStar, which androidx.core reads on every API level.
    if (text.contains("android:lStar")) text = text.replaceAll("\\s+android:lStar\\s*=\\s*\"[^\"]*\"", "");
    // aapt1 resolves "@id/x" only once x exists; aapt2 accepts forward references. "@+id/x" works in both.
    if (text.contains("\"@id/")) text = text.replace("\"@id/", "\"@+id/");
    if (text.contains("@macro/")) text = expandMacros(text, macros);
    return text;
  }

  static final Pattern UNITLESS_DIMEN = Pattern.compile("<dimen[^>]*>\\s*-?[0-9.]+\\s*</dimen>");

  static String fixValues(String text, Map<String, String> macros) throws Exception {
    boolean needs = text.contains("<macro") || text.contains("<id ") || text.contains("<id>") || text.contains("declare-styleable")
        || text.contains("@macro/") || text.contains("<overlayable") || text.contains("public-group")
        || text.contains("%</dimen>") || text.contains("%p</dimen>") || UNITLESS_DIMEN.matcher(text).find();
    if (!needs) return text;
    Document doc = parse(text);
    Element root = doc.getDocumentElement();
    for (Element e : children(root)) {
      switch (e.getTagName()) {
        case "macro":                 // aapt2-only; references are expanded textually
        case "overlayable":           // aapt2-only
        case "staging-public-group":  // aapt2-only
        case "staging-public-group-final":
        case "public-group":
          root.removeChild(e);
          break;
        case "id": {                  // <id name="x"/> is aapt2 syntax; aapt1 wants <item type="id" name="x"/>
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          break;
        }
        case "dimen": {               // aapt2 accepts <dimen>30%</dimen>; aapt1 needs format="fraction"
          String v = e.getTextContent().trim();
          if (v.matches("-?[0-9.]+")) {   // aapt2 takes a unitless <dimen> as a float; aapt1 needs format="float"
            Element item = doc.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("name", e.getAttribute("name"));
            item.setAttribute("format", "float");
            item.setTextContent(v);
            root.replaceChild(item, e);
          } else if (v.endsWith("%") || v.endsWith("%p")) {
            Element item = doc.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("name", e.getAttribute("name"));
            item.setAttribute("format", "fraction");
            item.setTextContent(v);
            root.replaceChild(item, e);
          }
          break;
        }
        case "declare-styleable": {
          Set<String> seen = new HashSet<>();
          for (Element a : children(e)) {
            if (!a.getTagName().equals("attr")) continue;
            String n = a.getAttribute("name");
            if (!seen.add(n)) { e.removeChild(a); continue; }            // aapt1 rejects an attr listed twice
            if (n.equals("android:lStar")) {
              // API 31 framework attr, unknown to API 29's framework-res. A local float attr named android_lStar
              // keeps the field R.styleable.<X>_android_lStar that androidx.core reads; it is never set, so the
              // code falls back to app:lStar.
              a.setAttribute("name", "android_lStar");
              a.setAttribute("format", "float");
            } else if (n.startsWith("android:")) {                   // aapt1: a framework attr cannot be re-declared
              a.removeAttribute("format");
              while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
            }
          }
          break;
        }
        default:
      }
    }
    String out = serialize(doc);
    if (out.contains("@macro/")) out = expandMacros(out, macros);
    return out;
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Document parse(String text) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(false);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
  }

  static String serialize(Document doc) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  // ---------------------------------------------------------------- files
  interface NameFilter { boolean keep(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    byte[] buf = new byte[1 << 16];
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip), 1 << 16))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (n.contains("..") || !filter.keep(n)) continue;
        Path out = dest.resolve(n);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        try (OutputStream os = Files.newOutputStream(out)) {
          for (int r; (r = in.read(buf)) > 0; ) os.write(buf, 0, r);
        }
      }
    }
  }

  static boolean isEmpty(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
