/*
 * Unpacking runs in two passes over aarDir/main and aarDir/test, both into aarDir/unpacked, and
 * only the main pass collects resource folders and package names. Those lists then become extra -S
 * and --extra-packages arguments to a single aapt run, so both passes must finish before the
 * command is built. Any aapt exit code other than zero stops the build with an exception that
 * carries the whole command line.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom: unpacks each AAR that maven-dependency-plugin copied, puts its
 * classes.jar and libs/*.jar on the class path (main or test output), then runs Debian's aapt
 * over the app's resources and the AARs' resources, writing R and the resource package.
 * Arguments: aarDir classesDir testClassesDir frameworkRes srcMain rOut resourceApk.
 */
public class Aar {
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        unpackAll(aarDir.resolve("main"), aarDir.resolve("unpacked"), Paths.get(args[1]), resDirs, packages);
        // Passing null for both lists makes test archives add classes only; their resources never
        // reach aapt.
        unpackAll(aarDir.resolve("test"), aarDir.resolve("unpacked"), Paths.get(args[2]), null, null);

        Path rOut = Paths.get(args[5]);
        Files.createDirectories(rOut);
        // The app's own res comes first among the -S folders. With --auto-add-overlay, resources
        // that exist only in a later library folder are added rather than rejected.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[4] + "/AndroidManifest.xml", "-I", args[3], "-S", args[4] + "/res"));
        for (String res : resDirs) {
            command.add("-S");
            command.add(res);
        }
        // Package names are joined with colons, e.g. two libraries give "a.b:c.d", so aapt also
        // writes an R class under each library's package into rOut.
        command.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rOut.toString(), "-F", args[6]));
        // inheritIO routes aapt's output to this process's console, so its errors show in the
        // build log.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    /**
     * Each archive goes to unpacked plus its path relative to from with ".aar" removed, e.g.
     * x/lib.aar becomes unpacked/x/lib. packages must be non-null whenever resDirs is.
     */
    private static void unpackAll(Path from, Path unpacked, Path classes, List<String> resDirs, List<String> packages)
            throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        List<Path> aars;
        try (Stream<Path> walk = Files.walk(from)) {
            // Sorting fixes the order in which archives, and so their jars, overwrite same-named
            // classes in the shared class directory.
            aars = walk.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path target = unpacked.resolve(from.relativize(aar).toString().replace(".aar", ""));
            unzip(Files.newInputStream(aar), target, false);
            try (Stream<Path> jars = Files.walk(target)) {
                for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                    // META-INF is dropped so each jar's manifest and signature files do not
                    // replace one another in the merged output.
                    unzip(Files.newInputStream(jar), classes, true);
                }
            }
            Path res = target.resolve("res");
            if (resDirs != null && Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(target.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.anyMatch(Files::isRegularFile);
        }
    }

    private static void unzip(InputStream in, Path target, boolean skipMetaInf) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipMetaInf && e.getName().startsWith("META-INF/"))) {
                    continue;
                }
                Path out = target.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
