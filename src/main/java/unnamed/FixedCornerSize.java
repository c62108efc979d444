package unnamed;

import android.graphics.RectF;

/** A corner size of a fixed number of pixels, whatever the bounds. */
public final class FixedCornerSize implements CornerSize {

  private final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  /**
   * The bounds are ignored: a size of 8 stays 8 on any shape.
   */
  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }
}
