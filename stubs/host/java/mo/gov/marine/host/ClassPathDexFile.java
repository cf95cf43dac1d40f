/*
 * Stand-in for the device's dex file listing (dalvik.system.DexFile natives), which Robolectric
 * cannot answer: the test class path is treated as the app's dex, so that ARouter.init finds the
 * app's route classes and its own interceptor service as it does on a device.
 */
package mo.gov.marine.host;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ClassPathDexFile extends ShadowDexFile {

    private static volatile String[] names;

    @Implementation
    protected static Object openDexFileNative(String source, String output, int flags, ClassLoader loader,
            @ClassName("[Ldalvik.system.DexPathList$Element;") Object elements) {
        // Returns the path as the cookie, where the real native opens the dex and returns a native
        // handle.
        return source;
    }

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        // Ignores the cookie: every dex file lists all class-path classes, scanned once, not only
        // its own classes as on a device.
        if (names == null) {
            names = scan(System.getProperty("java.class.path"));
        }
        return names;
    }

    @Implementation
    protected static boolean closeDexFile(Object cookie) {
        return true;
    }

    static String[] scan(String classPath) {
        List<String> out = new ArrayList<>();
        for (String entry : classPath.split(File.pathSeparator)) {
            Path p = Path.of(entry);
            try {
                if (Files.isDirectory(p)) {
                    try (Stream<Path> s = Files.walk(p)) {
                        s.forEach(f -> add(out, p.relativize(f).toString().replace(File.separatorChar, '/')));
                    }
                } else if (Files.isRegularFile(p)) {
                    try (ZipFile z = new ZipFile(p.toFile())) {
                        z.stream().forEach(e -> add(out, e.getName()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return out.toArray(new String[0]);
    }

    private static void add(List<String> out, String f) {
        if (f.endsWith(".class") && !f.startsWith("META-INF/") && !f.endsWith("module-info.class")) {
            out.add(f.substring(0, f.length() - 6).replace('/', '.'));
        }
    }
}
