package org.thoughtcrime.securesms;

import android.app.Application;

/** The app's Application; instance is set once it is created. */
public class ApplicationContext extends Application {
  public static ApplicationContext instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
