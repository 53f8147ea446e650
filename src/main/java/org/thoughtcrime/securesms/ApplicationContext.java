package org.thoughtcrime.securesms;

import android.app.Application;

import app.media.FlagHolder;

import com.b44t.messenger.DcContext;

/** The app's Application; instance is set once it is created. */
public class ApplicationContext extends Application {
  /**
   * Null until onCreate runs, so fields that read it while being built need the app created first.
   */
  public static ApplicationContext instance;

  public final FlagHolder flagHolder = new FlagHolder();

  /** The account that the app's screens show. */
  public final DcContext dcContext = new DcContext();

  @Override
  public void onCreate() {
    super.onCreate();
    // Set after super.onCreate, so readers see the instance only once the base setup is done.
    instance = this;
  }
}
