package compat;

import android.media.session.MediaController;

/** The framework controller callback that a compat controller callback registers. */
public class FrameworkCallback extends MediaController.Callback {
}
