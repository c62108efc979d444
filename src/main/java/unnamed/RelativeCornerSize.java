package unnamed;

import android.graphics.RectF;

/** A corner size that is a fraction of the bounds' height: 0.5 of a 48-pixel height is 24. */
public final class RelativeCornerSize implements CornerSize {

  private final float percent;

  public RelativeCornerSize(float percent) {
    this.percent = percent;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Width plays no part: at 0.5, a 200×48 shape and a 48×48 shape both get 24.
    return percent * bounds.height();
  }
}
