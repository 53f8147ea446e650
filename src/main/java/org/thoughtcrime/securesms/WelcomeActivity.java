package org.thoughtcrime.securesms;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import app.activity.BaseActivity;

import com.b44t.messenger.DcContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The first screen: sets up the account, here by importing a backup file that the user picks. */
public class WelcomeActivity extends BaseActivity {
    /** The account being set up: the application's. */
    public final DcContext dcContext = ApplicationContext.instance.dcContext;

    /** Spins while a backup is imported; null when no import runs. */
    public Animatable progress;

    /** Copies the picked backup into the cache, where the messaging core can read it by path. */
    public File copyToCache(Uri uri) throws IOException {
        // Always the same file name, so each import overwrites the previous copy; REPLACE_EXISTING
        // keeps the copy from failing when that file is already there.
        File file = new File(getCacheDir(), "backup-import");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // openInputStream may return null, e.g. when the provider has crashed; that is
            // reported as a missing file, naming the uri.
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Drops what the last import left, so that another can start. */
    public void resetImportState() {
        // Null again marks that no import runs.
        progress = null;
    }
}
