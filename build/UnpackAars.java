/*
 * Copies the classes of Android library archives into one output directory: main lists the AARs
 * and picks the jars inside each, and unpack writes each jar's entries out as files. Each inner
 * jar is streamed straight from its AAR, with no temporary file.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/** Puts the classes of every AAR in args[0] (its classes.jar and libs/*.jar) into args[1]. */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path out = Path.of(args[1]);
        try (var aars = Files.newDirectoryStream(Path.of(args[0]), "*.aar")) {
            for (Path aar : aars) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry jar : Collections.list(zip.entries())) {
                        String name = jar.getName();
                        // && binds tighter than ||, so this is classes.jar, or any .jar under
                        // libs/, including nested ones such as libs/x/y.jar.
                        if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                            unpack(zip.getInputStream(jar), out);
                        }
                    }
                }
            }
        }
    }

    static void unpack(InputStream jar, Path out) throws Exception {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName());
                // Every jar carries its own manifest, so manifests are skipped rather than written
                // over one another; folders are made on demand for each file instead.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                // Reads only to the end of the current entry; a class from a later jar replaces
                // one at the same path from an earlier jar.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
