package layout;

import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Lays spanned text out centred in the given width, without extra line spacing or padding. */
public final class LayoutFactory {
  private LayoutFactory() {
  }

  public static StaticLayout create(Spanned text, TextPaint paint, int width) {
    // Lays out the whole text, 0 to its length. A negative width makes the builder throw. Spacing
    // (0, 1.0) keeps the font's own line height.
    return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setLineSpacing(0.0f, 1.0f)
        .setIncludePad(false)
        .build();
  }
}
