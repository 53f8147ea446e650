/*
 * Stand-in for androidx.profileinstaller's receiver: on the install action it copies the app's
 * baseline profile (assets/dexopt/baseline.prof) into the code cache and reports the result to
 * TaggedDispatcher, which sets it as the broadcast's result code. Compiling for the runtime isn't
 * rebuilt.
 */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import D1.c_2;
import app.bridge.TaggedDispatcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;

public class ProfileInstallReceiver extends BroadcastReceiver {
  public static final String ACTION_INSTALL_PROFILE =
      "androidx.profileinstaller.action.INSTALL_PROFILE";

  @Override
  public void onReceive(Context context, Intent intent) {
    // The real receiver also handles skip, save and benchmark actions; they are ignored here.
    if (!ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
      return;
    }
    c_2 callback = new TaggedDispatcher(this, 3);
    File installed = new File(context.getCodeCacheDir(), "baseline.prof");
    try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
      Files.copy(profile, installed.toPath());
      callback.A(1, null);
    } catch (FileAlreadyExistsException e) {
      callback.A(2, null);
    } catch (FileNotFoundException e) {
      callback.A(6, e);
    } catch (IOException e) {
      callback.A(7, e);
    }
  }
}
