/* Stand-in for an image library's header listener (shortened name): the image is decoded at the size asked. */
package x2;

import android.graphics.ImageDecoder;

public final class b_2 implements ImageDecoder.OnHeaderDecodedListener {
  private final int width;
  private final int height;
  public final p2.h_2 c;

  public b_2(int width, int height, p2.h_2 bitmapPool) {
    this.width = width;
    this.height = height;
    c = bitmapPool;
  }

  @Override
  public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    decoder.setTargetSize(width, height);
  }
}
