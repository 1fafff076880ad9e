// Build step (run by pom.xml with `java build/AndroidBuild.java`): what the Android Gradle plugin would do.
// 1. puts each library AAR's classes on the class path (target/classes) and gathers its res;
// 2. links src/main/res with the libraries' res by Debian's aapt (v1) into target/app.ap_, with the ids of the
//    checked-in R.java (public.xml derived from it), anim moved to type 0x01 after linking;
// 3. writes R classes for the library packages (extending aapt's full R) and Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every member is static, and all of them share base and target. main must therefore set those two
 * fields before any helper runs.
 */
public class AndroidBuild {
    /**
     * base is the project root from the first argument, made absolute and normalised. target is
     * its target directory, where all outputs of the build land.
     */
    static Path base, target;
    /**
     * anim is linked under this type id, and moveAnimType later moves it to 0x01. That move needs
     * at least 30 names in the package's type-name pool, which swapPoolEntries checks.
     */
    static final int SPARE_ANIM_TYPE = 0x1e;

    /**
     * The arguments are the project root, then the framework file given to aapt with -I. The order
     * of steps matters: library res is rewritten before the first aapt run, public.xml needs that
     * run's name list, and the R classes need the second run's output.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        target = base.resolve("target");
        String framework = args[1];
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libPackages = new TreeMap<>();
        List<Path> aars;
        // The AARs are sorted so that libRes, and with it the order of the -S directories given to
        // aapt, is the same on every build.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // foo-1.0.aar unpacks into target/aar/foo-1.0, and its merged jar is written beside
            // that directory as target/aar/foo-1.0.jar.
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir, null);
            jarOfAar(dir, dir.resolveSibling(dir.getFileName() + ".jar"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // aapt receives this rewritten copy, never the AAR's own res directory.
                Path fixed = dir.resolve("res-v1");
                rewriteRes(res, fixed);
                libRes.add(fixed);
            }
            // Only an AAR with a non-empty R.txt gets an R class in its manifest package. An AAR
            // without one still contributes its res.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
                // The map is keyed by package, so two AARs with the same package yield one R
                // class, and the later directory replaces the earlier one.
                if (m.find()) libPackages.put(m.group(1), dir);
            }
        }
        // R.java's ids become public.xml; first ask aapt which resources exist
        Map<String, Map<String, Integer>> rJava = readR(read(base.resolve("src/main/java/com/elsano/themeswap/R.java")));
        // pubDir holds only the generated values/public.xml. It is cleared first so that a stale
        // public.xml cannot be linked.
        Path pubDir = target.resolve("res-public");
        deleteTree(pubDir);
        Files.createDirectories(pubDir.resolve("values"));
        Path names = target.resolve("aapt-names.xml");
        // In this first run names is set, so pubDir is left out and aapt writes only its -P name
        // list. That list shows which resources exist before any ids are pinned.
        aapt(framework, libRes, pubDir, names, null, null);
        Set<String> existing = new HashSet<>();
        // Each match becomes a "type/name" key, for example "drawable/icon", in the set of
        // resources that actually link.
        Matcher pm = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\"").matcher(read(names));
        while (pm.find()) existing.add(pm.group(1) + "/" + pm.group(2));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> t : rJava.entrySet()) {
            // Styleable fields are attribute arrays and indices, not resource ids, so they get no
            // public entry.
            String type = t.getKey().equals("styleable") ? null : t.getKey();
            if (type == null) continue;
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                int id = e.getValue();
                // This keeps the package and entry bits and swaps the type bits. For example,
                // 0x7f010003 becomes (0x7f010003 & 0xff00ffff) | 0x1e0000 = 0x7f1e0003.
                if (type.equals("anim")) id = (id & 0xff00ffff) | (SPARE_ANIM_TYPE << 16);
                // R.java field names carry '_' where a resource name may have '.'. The name is
                // tried as written first, then with dots: field Theme_App tries Theme_App, then
                // Theme.App.
                String name = e.getKey().replace('_', '.');
                String resName = existing.contains(type + "/" + e.getKey()) ? e.getKey()
                        : existing.contains(type + "/" + name) ? name : null;
                // An R.java id with no matching resource still reserves its single id through a
                // one-id padding range, so aapt gives that id to nothing else.
                if (resName == null) {
                    pub.append(String.format("  <public-padding type=\"%s\" name=\"unused_r_java_%s\" start=\"0x%08x\" end=\"0x%08x\"/>\n", type, e.getKey(), id, id));
                    continue;
                }
                // An id must be declared before aapt will make it public, so each id gets an item
                // line before its public line.
                if (type.equals("id")) pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", resName));
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, resName, id));
            }
        }
        // the libraries' own types get fixed slots beside R.java's, so that aapt fills no slot by itself
        Map<String, Integer> libTypes = Map.of("animator", 0x02, "bool", 0x04, "dimen", 0x06, "integer", 0x0a,
                "interpolator", 0x0b, "plurals", 0x10, "array", 0x14);
        // For each type found only in the libraries, the first name in sorted order is pinned at
        // entry 0 of that type's fixed slot, which fixes the type id. For example, the first dimen
        // goes to 0x7f060000.
        Set<String> pinned = new HashSet<>();
        for (String r : new TreeSet<>(existing)) {
            String type = r.substring(0, r.indexOf('/'));
            // Types that R.java has are numbered by its fields. For every other type, add returns
            // false after the first name, so only one name per type is pinned.
            if (rJava.containsKey(type) || !pinned.add(type)) continue;
            // A library type missing from libTypes stops the build instead of letting aapt choose
            // its type id.
            if (!libTypes.containsKey(type)) throw new IllegalStateException("no type id for " + type);
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", type, r.substring(type.length() + 1), libTypes.get(type)));
        }
        Files.writeString(pubDir.resolve("values/public.xml"), pub.append("</resources>\n").toString());
        Path gen = target.resolve("aapt-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("app.ap_");
        // In this second run names is null, so public.xml is linked. The apk goes to
        // target/app.ap_ and R.java under target/aapt-r.
        aapt(framework, libRes, pubDir, null, apk, gen);
        // This moves anim from type 0x1e to 0x01 inside the apk. The text of aapt's R.java gets
        // the same shift just below.
        moveAnimType(apk);
        // aapt's R for the app: anim moved, checked against R.java, then renamed to the full R the libraries extend
        Path appR;
        // The first R.java found under aapt's output tree is taken as the app's R.
        try (Stream<Path> s = Files.walk(gen)) { appR = s.filter(f -> f.endsWith("R.java")).findFirst().orElseThrow(); }
        // Example: 0x7f1e0003 in aapt's R becomes 0x7f010003, matching the apk after moveAnimType.
        String full = read(appR).replaceAll("0x7f" + Integer.toHexString(SPARE_ANIM_TYPE) + "([0-9a-f]{4})", "0x7f01$1");
        Map<String, Map<String, Integer>> aaptR = readR(full);
        List<String> wrong = new ArrayList<>();
        // Only fields present in both R classes are compared, and a field aapt did not emit is no
        // error. Every differing value is collected, so one failure names all the mismatches.
        for (Map.Entry<String, Map<String, Integer>> t : rJava.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                Integer v = aaptR.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
                if (v != null && !v.equals(e.getValue())) wrong.add(t.getKey() + "." + e.getKey());
            }
        if (!wrong.isEmpty()) throw new IllegalStateException("aapt ids differ from R.java: " + wrong);
        // aapt's copy in the app package is deleted. Its text survives only as aapt.R below.
        Files.delete(appR);
        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Path fullR = Files.createDirectories(rOut.resolve("aapt")).resolve("R.java");
        // aapt.R is aapt's R with the package changed to aapt and the nested classes made
        // non-final, because the library R classes extend them.
        Files.writeString(fullR, full.replaceFirst("package com\\.elsano\\.themeswap;", "package aapt;")
                .replace("public static final class", "public static class"));
        // The nested type names come from the full R. Each library R therefore gets one empty
        // subclass per type, for example <pkg>.R.string extends aapt.R.string, and reaches every
        // id through inheritance.
        Matcher types = Pattern.compile("public static final class (\\w+) \\{").matcher(full);
        List<String> typeNames = new ArrayList<>();
        while (types.find()) typeNames.add(types.group(1));
        for (String pkg : libPackages.keySet()) {
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : typeNames) r.append("  public static final class ").append(t).append(" extends aapt.R.").append(t).append(" {}\n");
            Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r.append("}\n").toString());
        }
        // This properties file sits on the test class path. It points at the manifest, at the
        // linked apk with anim already moved, and at the app package.
        Path cfg = Files.createDirectories(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=com.elsano.themeswap\n");
    }

    // classes.jar and libs/*.jar of an AAR in one jar, which pom.xml puts on the class path in the AAR's place
    static void jarOfAar(Path dir, Path jar) throws IOException {
        List<Path> parts = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) parts.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { parts.addAll(s.sorted().collect(Collectors.toList())); }
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (Path part : parts)
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(part))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        if (e.isDirectory() || !seen.add(e.getName())) continue;
                        // The new entry carries only the name, so each file is written with the
                        // stream's default compression.
                        out.putNextEntry(new ZipEntry(e.getName()));
                        in.transferTo(out);
                        out.closeEntry();
                    }
                }
        }
    }

    /**
     * names selects the mode. With names set, aapt only lists public names and pubDir is left out.
     * Without it, pubDir is included, and apk (-F) and gen (-J) are written when given.
     */
    static void aapt(String framework, List<Path> libRes, Path pubDir, Path names, Path apk, Path gen) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework));
        // src/main/res is the first -S directory, so it has priority. --auto-add-overlay lets the
        // later directories add resources it lacks.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        if (names == null) cmd.addAll(List.of("-S", pubDir.toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (names != null) cmd.addAll(List.of("-P", names.toString()));
        if (apk != null) cmd.addAll(List.of("-F", apk.toString()));
        if (gen != null) cmd.addAll(List.of("-J", gen.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall aapt. The output is shown
        // only on a non-zero exit.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + out);
    }

    // --- library res rewrites that aapt v1 needs ---
    static void rewriteRes(Path from, Path to) throws IOException {
        // to is rebuilt from scratch with the same relative paths, and every non-XML file is
        // copied unchanged.
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                if (!p.toString().endsWith(".xml")) { Files.copy(p, out); continue; }
                String x = read(p);
                // Files under any values* directory get the declaration rewrites. Every other XML
                // file gets only its id references rewritten.
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Inside an <attr> tag that names an android: attribute, the format is
                    // dropped: <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>. quoteReplacement keeps any $ or \ in the tag
                    // literal.
                    x = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(x)
                            .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                    // A dimen whose value ends in % becomes a fraction item, so <dimen
                    // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                    // name="w">50%</item>.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else {
                    // Each "@id/ becomes "@+id/, so an id that a layout only refers to is created
                    // during linking.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, x);
            }
        }
    }

    // --- moving the anim type from the spare id to 0x01 (aapt v1 insists that type 0x01 is attr while linking) ---
    static void moveAnimType(Path apk) throws IOException {
        // Every entry is copied into app.ap_.tmp, and the apk is replaced only after the whole
        // copy is written.
        Path tmp = apk.resolveSibling("app.ap_.tmp");
        try (ZipFile zin = new ZipFile(apk.toFile()); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zin.entries())) {
                byte[] b = zin.getInputStream(e).readAllBytes();
                // resources.arsc gets the table fix. Every other .xml entry is compiled XML, and
                // its 32-bit words are scanned. All other entries pass through unchanged.
                if (e.getName().equals("resources.arsc")) b = fixTable(b);
                else if (e.getName().endsWith(".xml")) rewriteRefs(b, 0, b.length);
                ZipEntry o = new ZipEntry(e.getName());
                // A STORED entry needs its size and CRC before putNextEntry, so both are computed
                // from the possibly changed bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    o.setMethod(ZipEntry.STORED); o.setSize(b.length);
                    CRC32 crc = new CRC32(); crc.update(b); o.setCrc(crc.getValue());
                }
                zout.putNextEntry(o); zout.write(b); zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // Every 32-bit little-endian word 0x7fSSxxxx (SS the spare type) becomes 0x7f01xxxx.
    static void rewriteRefs(byte[] b, int from, int to) {
        // Only words at from, from+4, and so on are tested, and a tail shorter than 4 bytes is
        // ignored. For example, bytes 03 00 1e 7f become 03 00 01 7f.
        for (int i = from; i + 3 < to; i += 4)
            if ((b[i + 3] & 0xff) == 0x7f && (b[i + 2] & 0xff) == SPARE_ANIM_TYPE) b[i + 2] = 1;
    }

    /**
     * These are little-endian reads: bytes 34 12 give 0x1234. u32 joins two halves, so a word with
     * its top bit set comes back as a negative int.
     */
    static int u16(byte[] b, int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8; }
    static int u32(byte[] b, int o) { return u16(b, o) | u16(b, o + 2) << 16; }

    // resources.arsc: in the app package, type chunks of the spare id get id 1, references are rewritten, and the
    // type-name pool's entries 0 and SPARE-1 trade places (both are UTF-8 or UTF-16 strings of the pool).
    static byte[] fixTable(byte[] b) {
        int pkg = u16(b, 2);                      // table header size
        pkg += u32(b, pkg + 4);                    // skip the global string pool
        // The first package chunk after the global pool is taken as the app package. pkgHeader is
        // its header size and pkgEnd its end.
        int pkgHeader = u16(b, pkg + 2), pkgEnd = pkg + u32(b, pkg + 4);
        // typeStrings lies at 268 in the package header, after the 8-byte chunk header, the 4-byte
        // id and the 256-byte UTF-16 name. Its value is relative to the chunk start.
        int typeStrings = pkg + u32(b, pkg + 268);
        // Type id n is named by pool entry n-1. Swapping entries 0 and 0x1d puts the anim name on
        // type 1 and the name that type 1 had on type 0x1e.
        swapPoolEntries(b, typeStrings, 0, SPARE_ANIM_TYPE - 1);
        int c = pkg + pkgHeader;
        // Child chunks are walked by their size fields. Type spec chunks (0x0202) and type chunks
        // (0x0201) hold their type id at byte 8. Only the bodies of type chunks, past their
        // headers, are scanned for references.
        while (c < pkgEnd) {
            int type = u16(b, c), header = u16(b, c + 2), size = u32(b, c + 4);
            if ((type == 0x0201 || type == 0x0202) && (b[c + 8] & 0xff) == SPARE_ANIM_TYPE) b[c + 8] = 1;
            if (type == 0x0201) rewriteRefs(b, c + header, c + size);
            c += size;
        }
        // The table is changed in place, and the same array is returned.
        return b;
    }

    // Swaps the offsets of two strings in a string pool (the strings themselves stay where they are).
    static void swapPoolEntries(byte[] b, int pool, int i, int j) {
        // The 4-byte offsets start right after the pool header, whose size is at pool+2, so entry
        // i sits at offsets + 4i. The string count is at pool+8.
        int offsets = pool + u16(b, pool + 2);
        int count = u32(b, pool + 8);
        // j is 0x1d here, so a pool with fewer than 30 names stops the build.
        if (j >= count) throw new IllegalStateException("type pool has " + count + " names");
        for (int k = 0; k < 4; k++) {
            byte t = b[offsets + 4 * i + k]; b[offsets + 4 * i + k] = b[offsets + 4 * j + k]; b[offsets + 4 * j + k] = t;
        }
    }

    // --- helpers ---
    static Map<String, Map<String, Integer>> readR(String src) {
        // A class line other than R sets the current type, and each int field after it is stored
        // under that type. For example, "static final int app_name = 0x7f0b0001;" inside class
        // string gives string → app_name → 0x7f0b0001. Parsing through long lets 0x7f… fit, and
        // the cast keeps the low 32 bits. The TreeMap keeps types and names sorted.
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        String type = null;
        for (String line : src.split("\n")) {
            Matcher c = Pattern.compile("class (\\w+)\\s*\\{").matcher(line);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+);").matcher(line);
            if (f.find() && type != null && !type.equals("styleable"))
                r.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), f.group(2).startsWith("0x")
                        ? (int) Long.parseLong(f.group(2).substring(2), 16) : (int) Long.parseLong(f.group(2)));
        }
        return r;
    }

    /**
     * When keep is non-null, it chooses which entries are extracted. Each entry is resolved
     * against dir and normalised, parent directories are made as needed, and existing files are
     * overwritten.
     */
    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    /**
     * Reverse walk order puts children before their parents, so each directory is already empty
     * when it is deleted. A missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
