/*
 * Stand-in for the signature a device's package manager always reports: the host signs the app
 * with its own certificate (stubs/host/host-signer.der), as any build not made by the app's owner
 * would be signed. It is not the app's certificate, so the app's signature check refuses it.
 */
package mo.gov.marine.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class HostSignature {

    private HostSignature() {
    }

    public static void sign(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        try {
            info.signatures = new Signature[]{new Signature(Files.readAllBytes(Path.of("stubs/host/host-signer.der")))};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
