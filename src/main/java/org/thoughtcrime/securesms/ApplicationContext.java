package org.thoughtcrime.securesms;

import android.app.Application;

import app.media.FlagHolder;

/** The app's Application; instance is set once it is created. */
public class ApplicationContext extends Application {
  public static ApplicationContext instance;

  public final FlagHolder flagHolder = new FlagHolder();

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
