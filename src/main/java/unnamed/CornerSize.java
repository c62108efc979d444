package unnamed;

import android.graphics.RectF;

/** The size of a shape's corner for the given bounds, in pixels. */
public interface CornerSize {
  /**
   * The bounds let a size scale with the shape; a fixed size ignores them.
   */
  float getCornerSize(RectF bounds);
}
