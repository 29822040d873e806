import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Unpacks AARs, which Maven never puts on a class path. The classes of each AAR's classes.jar
 * and libs/*.jar go into one classes directory; its res/, AndroidManifest.xml and R.txt go to
 * {@code <aar dir>/<group dir>/<artifactId>/} for aapt.
 *
 * <p>Usage (JDK 11+ single-file program):
 * {@code java UnpackAars.java <file listing AAR paths, path-separated> <classes dir> [<aar dir>]}
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // The whole list file is read and trimmed, so a trailing newline does not turn into an
        // empty last path.
        String list = new String(Files.readAllBytes(Paths.get(args[0]))).trim();
        Path classes = Paths.get(args[1]).toAbsolutePath();
        Path aarDir = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : null;
        int n = 0;
        // An empty list gives no AARs and the summary prints 0. Otherwise the paths are split on
        // the platform path separator, ':' or ';'.
        for (String s : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path aar = Paths.get(s);
            // <repo>/<group path>/<artifactId>/<version>/<file>.aar
            Path artifact = aar.getParent().getParent();
            // For repo/org/example/lib/1.0/lib-1.0.aar, artifact is repo/org/example/lib and dir
            // becomes <aar dir>/example/lib, so only the last group segment is kept.
            Path dir = aarDir == null ? null
                    : aarDir.resolve(artifact.getParent().getFileName().toString())
                            .resolve(artifact.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars are unpacked into the one classes directory and existing files are
                    // replaced, so when two AARs hold the same class, the one listed later wins.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            explode(in, classes);
                        }
                    } else if (dir != null && (name.startsWith("res/")
                            || name.equals("AndroidManifest.xml") || name.equals("R.txt"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            copy(in, dir, name);
                        }
                    }
                }
            }
            n++;
        }
        System.out.println("UnpackAars: " + n + " AARs -> " + classes + (aarDir == null ? "" : " and " + aarDir));
    }

    private static void explode(InputStream jar, Path dest) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // ZipInputStream ends each read at the end of the current entry, so copy writes just
            // this entry. Each jar's manifest is left out of the merged directory.
            if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) copy(in, dest, e.getName());
        }
    }

    private static void copy(InputStream in, Path dest, String name) throws IOException {
        Path target = dest.resolve(name).normalize();
        // For the name "../x", target normalizes to a sibling of dest and is rejected with an
        // IOException, which ends the whole run.
        if (!target.startsWith(dest)) throw new IOException("entry outside the target: " + name);
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
}
