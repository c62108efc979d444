package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Describes a shape by the treatment and size of each of its four corners and the treatment of
 * each of its four edges.
 *
 * <p>{@code CornerSizes} can be defined as either absolute pixel values using a {@link
 * FixedCornerSize} or relative to the corresponding axis size of the shape using a {@link
 * RelativeCornerSize}.
 */
public class ShapeModel {

  /**
   * Fields are public and reassignable; only the Builder treatment setters keep a corner's size in
   * step with its treatment.
   */
  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;
  public EdgeTreatment leftEdge;
  public EdgeTreatment topEdge;
  public EdgeTreatment rightEdge;
  public EdgeTreatment bottomEdge;
  public CornerSize topLeftCornerSize;
  public CornerSize topRightCornerSize;
  public CornerSize bottomLeftCornerSize;
  public CornerSize bottomRightCornerSize;

  /** Constructs a model with default corner treatments, zero-size corners and default edges. */
  public ShapeModel() {
    // Same defaults as a fresh Builder: default treatments, fixed sizes of 0 and default edges.
    // Keep the two lists in step.
    this.topLeftCorner = CornerTreatments.defaultCornerTreatment();
    this.topRightCorner = CornerTreatments.defaultCornerTreatment();
    this.bottomRightCorner = CornerTreatments.defaultCornerTreatment();
    this.bottomLeftCorner = CornerTreatments.defaultCornerTreatment();
    this.topLeftCornerSize = new FixedCornerSize(0);
    this.topRightCornerSize = new FixedCornerSize(0);
    this.bottomRightCornerSize = new FixedCornerSize(0);
    this.bottomLeftCornerSize = new FixedCornerSize(0);
    this.topEdge = CornerTreatments.edgeTreatment();
    this.rightEdge = CornerTreatments.edgeTreatment();
    this.bottomEdge = CornerTreatments.edgeTreatment();
    this.leftEdge = CornerTreatments.edgeTreatment();
  }

  /**
   * Copies the builder's references. Builder setters reassign rather than mutate, so later builder
   * calls do not change this model, but treatment, size and edge objects are shared between them.
   */
  public ShapeModel(Builder builder) {
    this.topLeftCorner = Builder.getTopLeftCorner(builder);
    this.topRightCorner = Builder.getTopRightCorner(builder);
    this.bottomRightCorner = Builder.getBottomRightCorner(builder);
    this.bottomLeftCorner = Builder.getBottomLeftCorner(builder);
    this.topLeftCornerSize = Builder.getTopLeftCornerSize(builder);
    this.topRightCornerSize = Builder.getTopRightCornerSize(builder);
    this.bottomRightCornerSize = Builder.getBottomRightCornerSize(builder);
    this.bottomLeftCornerSize = Builder.getBottomLeftCornerSize(builder);
    this.topEdge = Builder.getTopEdge(builder);
    this.rightEdge = Builder.getRightEdge(builder);
    this.bottomEdge = Builder.getBottomEdge(builder);
    this.leftEdge = Builder.getLeftEdge(builder);
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  /** Returns a new, empty builder. */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new builder by reading the styling attributes of the given shape appearance style
   * and overlay, with a default corner size of zero.
   */
  public static Builder builderFromStyle(
      Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
    return builderFromStyleWithDefault(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, /* defaultCornerSize= */ 0);
  }

  /**
   * Returns a new builder by reading the styling attributes of the given shape appearance style
   * and overlay, with the given default corner size in pixels.
   */
  public static Builder builderFromStyleWithDefault(
      Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, int defaultCornerSize) {
    return builderFromStyleResolved(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, new FixedCornerSize(defaultCornerSize));
  }

  /**
   * Returns a new builder by reading the styling attributes of the given shape appearance style
   * and overlay, falling back on the given default corner size.
   */
  public static ShapeModel.Builder builderFromStyleResolved(
      Context context,
      int shapeAppearanceResId,
      int shapeAppearanceOverlayResId,
      CornerSize defaultCornerSize) {

    // With no overlay (0) the base appearance style is read against the caller's context. With an
    // overlay, the overlay style is read against a theme built on the base appearance, so
    // attributes the overlay leaves unset can resolve from that theme.
    Context clippedContext = context;
    int clippedDefaultsStyleResId = shapeAppearanceResId;
    if (shapeAppearanceOverlayResId != 0) {
      clippedDefaultsStyleResId = shapeAppearanceOverlayResId;
      clippedContext =
          new ContextThemeWrapper(context, shapeAppearanceResId);
    }

    // The typed array must be recycled once read; the finally block does so even when a read or a
    // builder call throws.
    TypedArray clippedDefaultsTypedArray = clippedContext.obtainStyledAttributes(clippedDefaultsStyleResId,
        ShapeAttrs.SHAPE_APPEARANCE_ATTRS);
    try {

      // Family cascade: a corner's own family, else the shared family, else 0.
      int defaultFamily = clippedDefaultsTypedArray.getInt(ShapeAttrs.CORNER_FAMILY, 0);
      int topLeftCornerFamily =
          clippedDefaultsTypedArray.getInt(ShapeAttrs.CORNER_FAMILY_TOP_LEFT, defaultFamily);
      int topRightCornerFamily =
          clippedDefaultsTypedArray.getInt(ShapeAttrs.CORNER_FAMILY_TOP_RIGHT, defaultFamily);
      int bottomRightCornerFamily =
          clippedDefaultsTypedArray.getInt(ShapeAttrs.CORNER_FAMILY_BOTTOM_RIGHT, defaultFamily);
      int bottomLeftCornerFamily =
          clippedDefaultsTypedArray.getInt(ShapeAttrs.CORNER_FAMILY_BOTTOM_LEFT, defaultFamily);

      // Size cascade: a corner's own size, else the shared size, else defaultCornerSize. A value
      // that is neither a dimension nor a fraction also falls through to the next level, see
      // getCornerSize.
      CornerSize cornerSize =
          ShapeModel.getCornerSize(clippedDefaultsTypedArray, ShapeAttrs.CORNER_SIZE, defaultCornerSize);

      CornerSize topLeftCornerSize = ShapeModel.getCornerSize(
              clippedDefaultsTypedArray,
              ShapeAttrs.CORNER_SIZE_TOP_LEFT,
              cornerSize);
      CornerSize topRightCornerSize = ShapeModel.getCornerSize(
              clippedDefaultsTypedArray,
              ShapeAttrs.CORNER_SIZE_TOP_RIGHT,
              cornerSize);
      CornerSize bottomRightCornerSize = ShapeModel.getCornerSize(
              clippedDefaultsTypedArray,
              ShapeAttrs.CORNER_SIZE_BOTTOM_RIGHT,
              cornerSize);
      CornerSize bottomLeftCornerSize = ShapeModel.getCornerSize(
              clippedDefaultsTypedArray,
              ShapeAttrs.CORNER_SIZE_BOTTOM_LEFT,
              cornerSize);

      // Only the corners are set here; every edge keeps the Builder default.
      return new Builder()
          .setTopLeftCorner(topLeftCornerFamily, topLeftCornerSize)
          .setTopRightCorner(topRightCornerFamily, topRightCornerSize)
          .setBottomRightCorner(bottomRightCornerFamily, bottomRightCornerSize)
          .setBottomLeftCorner(bottomLeftCornerFamily, bottomLeftCornerSize);

    } finally {
      clippedDefaultsTypedArray.recycle();
    }
  }

  /**
   * Returns a new builder by reading the shape appearance and overlay referenced by the given
   * attributes and default styles, with a default corner size of zero.
   */
  public static ShapeModel.Builder builderFromAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return builderFromAttributesWithDefault(
        context, attrs, defStyleAttr, defStyleRes, /* defaultCornerSize= */ 0);
  }

  /**
   * Returns a new builder by reading the shape appearance and overlay referenced by the given
   * attributes and default styles, with the given default corner size in pixels.
   */
  public static ShapeModel.Builder builderFromAttributesWithDefault(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
    return builderFromAttributesResolved(
        context, attrs, defStyleAttr, defStyleRes, new FixedCornerSize(defaultCornerSize));
  }

  /**
   * Returns a new builder by reading the shape appearance and overlay referenced by the given
   * attributes and default styles, falling back on the given default corner size.
   */
  public static ShapeModel.Builder builderFromAttributesResolved(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
    // Reads only which appearance and overlay styles are referenced, through attrs, defStyleAttr
    // and defStyleRes; 0 means not set.
    TypedArray a = context.obtainStyledAttributes(
        attrs,
        ShapeAttrs.SHAPE_APPEARANCE_OVERLAY_ATTRS,
        defStyleAttr,
        defStyleRes);

    int shapeAppearanceResId = a.getResourceId(ShapeAttrs.SHAPE_APPEARANCE, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(ShapeAttrs.SHAPE_APPEARANCE_OVERLAY, 0);
    // Recycled before delegating, since the style lookup obtains its own typed array.
    a.recycle();

    return ShapeModel.builderFromStyleResolved(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Returns a copy of this ShapeModel with the corner sizes changed to the values specified.
   *
   * @param cornerSize The new size of the corners, in pixels.
   */
  public ShapeModel withCornerSizeValue(float cornerSize) {
    // Every corner becomes a fixed size, replacing any relative size; treatments and edges are
    // kept.
    return toBuilder().setAllCornerSizeValues(cornerSize).build();
  }

  /** Returns a copy of this ShapeModel with the corner sizes changed to the values specified. */
  public ShapeModel withCornerSize(CornerSize cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a copy of this ShapeModel with the corner sizes modified by the {@code
   * cornerSizeTransform} callback.
   */
  public ShapeModel withTransformedCornerSizes(
      CornerSizeTransform cornerSizeTransform) {
    // The transform runs once per corner on the current sizes; treatments and edges are unchanged.
    return toBuilder()
        .setTopLeftCornerSize(cornerSizeTransform.apply(getTopLeftCornerSize()))
        .setTopRightCornerSize(cornerSizeTransform.apply(getTopRightCornerSize()))
        .setBottomLeftCornerSize(cornerSizeTransform.apply(getBottomLeftCornerSize()))
        .setBottomRightCornerSize(cornerSizeTransform.apply(getBottomRightCornerSize()))
        .build();
  }

  /**
   * Returns whether all edges use the plain edge treatment, all corners are rounded and all
   * corner sizes are equal for the given bounds.
   */
  public boolean isRoundRect(RectF bounds) {
    // Uses instanceof, so subclasses of RoundedCornerTreatment count as round.
    boolean allCornersAreRound =
        topRightCorner instanceof RoundedCornerTreatment
            && topLeftCorner instanceof RoundedCornerTreatment
            && bottomRightCorner instanceof RoundedCornerTreatment
            && bottomLeftCorner instanceof RoundedCornerTreatment;
    // Edges must be exactly EdgeTreatment; any subclass makes this false.
    boolean allEdgesAreFlat =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);
    // The four values from getCornerSize(bounds) are compared with exact float equality, so values
    // that differ only by rounding make this false.
    float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
    boolean cornersAreEqualSize =
        topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;
    return allCornersAreRound && allEdgesAreFlat && cornersAreEqualSize;
  }

  /**
   * A relative size of 0.5: for a 48-pixel axis that is 24.
   */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);

  /** A builder for creating different ShapeModel instance. */
  public static final class Builder {
    /**
     * Defaults match the no-argument ShapeModel constructor.
     */
    public CornerTreatment topLeftCorner = CornerTreatments.defaultCornerTreatment();
    public CornerTreatment topRightCorner = CornerTreatments.defaultCornerTreatment();
    public CornerTreatment bottomRightCorner = CornerTreatments.defaultCornerTreatment();
    public CornerTreatment bottomLeftCorner = CornerTreatments.defaultCornerTreatment();

    public CornerSize topLeftCornerSize = new FixedCornerSize(0);
    public CornerSize topRightCornerSize = new FixedCornerSize(0);
    public CornerSize bottomRightCornerSize = new FixedCornerSize(0);
    public CornerSize bottomLeftCornerSize = new FixedCornerSize(0);

    public EdgeTreatment topEdge = CornerTreatments.edgeTreatment();
    public EdgeTreatment rightEdge = CornerTreatments.edgeTreatment();
    public EdgeTreatment bottomEdge = CornerTreatments.edgeTreatment();
    public EdgeTreatment leftEdge = CornerTreatments.edgeTreatment();

    public Builder() {}

    public static CornerTreatment getTopLeftCorner(final Builder builder) {
      return builder.topLeftCorner;
    }

    public static CornerTreatment getTopRightCorner(final Builder builder) {
      return builder.topRightCorner;
    }

    public static CornerTreatment getBottomRightCorner(final Builder builder) {
      return builder.bottomRightCorner;
    }

    public static CornerTreatment getBottomLeftCorner(final Builder builder) {
      return builder.bottomLeftCorner;
    }

    public static CornerSize getTopRightCornerSize(final Builder builder) {
      return builder.topRightCornerSize;
    }

    public static CornerSize getTopLeftCornerSize(final Builder builder) {
      return builder.topLeftCornerSize;
    }

    public static CornerSize getBottomLeftCornerSize(final Builder builder) {
      return builder.bottomLeftCornerSize;
    }

    public static CornerSize getBottomRightCornerSize(final Builder builder) {
      return builder.bottomRightCornerSize;
    }

    public static EdgeTreatment getTopEdge(final Builder builder) {
      return builder.topEdge;
    }

    public static EdgeTreatment getRightEdge(final Builder builder) {
      return builder.rightEdge;
    }

    public static EdgeTreatment getLeftEdge(final Builder builder) {
      return builder.leftEdge;
    }

    public static EdgeTreatment getBottomEdge(final Builder builder) {
      return builder.bottomEdge;
    }

    /**
     * -1 means the treatment has no size of its own. The treatment setters skip the size update on
     * it, so a stored value of exactly -1 behaves the same way.
     */
    public static float getCornerSizeValue(final CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) cornerTreatment).radius;
      } else if (cornerTreatment instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) cornerTreatment).size;
      } else {
        // Other treatments carry no size of their own.
        return -1f;
      }
    }

    /**
     * Copies references only; reassigning builder fields later leaves the source model unchanged.
     */
    public Builder(final ShapeModel shapeModel) {
      this.topLeftCorner = shapeModel.topLeftCorner;
      this.topRightCorner = shapeModel.topRightCorner;
      this.bottomRightCorner = shapeModel.bottomRightCorner;
      this.bottomLeftCorner = shapeModel.bottomLeftCorner;

      this.topLeftCornerSize = shapeModel.topLeftCornerSize;
      this.topRightCornerSize = shapeModel.topRightCornerSize;
      this.bottomRightCornerSize = shapeModel.bottomRightCornerSize;
      this.bottomLeftCornerSize = shapeModel.bottomLeftCornerSize;

      this.topEdge = shapeModel.topEdge;
      this.rightEdge = shapeModel.rightEdge;
      this.bottomEdge = shapeModel.bottomEdge;
      this.leftEdge = shapeModel.leftEdge;
    }

    public Builder setTopLeftCornerSizeValue(final float cornerSizeValue) {
      this.topLeftCornerSize = new FixedCornerSize(cornerSizeValue);
      return this;
    }

    public Builder setTopLeftCornerSize(final CornerSize cornerSize) {
      this.topLeftCornerSize = cornerSize;
      return this;
    }

    /** Sets the top right corner treatment from the given family, and its size. */
    public Builder setTopRightCorner(int cornerFamily, CornerSize cornerSize) {
      // Treatment first, then size: the treatment setter may overwrite the size with the
      // treatment's own value, and the size passed in must win.
      this.setTopRightCornerTreatment(CornerTreatments.cornerTreatment(cornerFamily));
      this.setTopRightCornerSize(cornerSize);
      return this;
    }

    /**
     * Assigning a treatment that carries a value also replaces this corner's size with a fixed
     * size of that value, so a relative size set earlier is lost. A treatment that yields -1
     * leaves the size as it is.
     */
    public Builder setTopRightCornerTreatment(final CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;

      float cornerSize = Builder.getCornerSizeValue(topRightCorner);
      if (cornerSize != -1) {
        this.setTopRightCornerSizeValue(cornerSize);
      }

      return this;
    }

    public Builder setTopRightCornerSizeValue(final float topRightCornerSize) {
      this.topRightCornerSize = new FixedCornerSize(topRightCornerSize);
      return this;
    }

    public Builder setTopRightCornerSize(final CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /** Sets all corner sizes to the same value. */
    public Builder setAllCornerSizeValues(float cornerSize) {
      setTopLeftCornerSizeValue(cornerSize);
      setTopRightCornerSizeValue(cornerSize);
      setBottomRightCornerSizeValue(cornerSize);
      setBottomLeftCornerSizeValue(cornerSize);
      return this;
    }

    /** Sets all corner sizes to the same {@code cornerSize}. */
    public Builder setAllCornerSizes(CornerSize cornerSize) {
      // All four corners share the same CornerSize instance.
      setTopLeftCornerSize(cornerSize);
      setTopRightCornerSize(cornerSize);
      setBottomRightCornerSize(cornerSize);
      setBottomLeftCornerSize(cornerSize);
      return this;
    }

    public Builder setBottomLeftCorner(int cornerFamily, CornerSize cornerSize) {
      this.setBottomLeftCornerTreatment(CornerTreatments.cornerTreatment(cornerFamily));
      this.setBottomLeftCornerSize(cornerSize);
      return this;
    }

    /**
     * Same rule as setTopRightCornerTreatment: a treatment with its own value replaces this
     * corner's size.
     */
    public Builder setBottomLeftCornerTreatment(final CornerTreatment bottomLeftCorner) {
      this.bottomLeftCorner = bottomLeftCorner;

      float cornerSize = Builder.getCornerSizeValue(bottomLeftCorner);
      if (cornerSize != -1) {
        this.setBottomLeftCornerSizeValue(cornerSize);
      }

      return this;
    }

    public Builder setBottomLeftCornerSizeValue(final float bottomLeftCornerSize) {
      this.bottomLeftCornerSize = new FixedCornerSize(bottomLeftCornerSize);
      return this;
    }

    public Builder setBottomLeftCornerSize(final CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    public Builder setBottomRightCorner(int cornerFamily, CornerSize cornerSize) {
      this.setBottomRightCornerTreatment(CornerTreatments.cornerTreatment(cornerFamily));
      this.setBottomRightCornerSize(cornerSize);
      return this;
    }

    public Builder setBottomRightCornerTreatment(final CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;

      float cornerSize = Builder.getCornerSizeValue(bottomRightCorner);
      if (cornerSize != -1) {
        this.setBottomRightCornerSizeValue(cornerSize);
      }

      return this;
    }

    public Builder setBottomRightCornerSizeValue(final float bottomRightCornerSize) {
      this.bottomRightCornerSize = new FixedCornerSize(bottomRightCornerSize);
      return this;
    }

    public Builder setBottomRightCornerSize(final CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /** Sets the top left corner treatment from the given family, and its size. */
    public Builder setTopLeftCorner(int cornerFamily, CornerSize cornerSize) {
      this.setTopLeftCornerTreatment(CornerTreatments.cornerTreatment(cornerFamily));
      this.setTopLeftCornerSize(cornerSize);
      return this;
    }

    public Builder setTopLeftCornerTreatment(final CornerTreatment topLeftCorner) {
      this.topLeftCorner = topLeftCorner;

      float cornerSize = Builder.getCornerSizeValue(topLeftCorner);
      if (cornerSize != -1) {
        this.setTopLeftCornerSizeValue(cornerSize);
      }

      return this;
    }

    public ShapeModel build() {
      return new ShapeModel(this);
    }
  }

  /**
   * Reads the corner size at {@code index}: a dimension gives a fixed size, a fraction gives a
   * relative size, and anything else or a missing value gives {@code defaultValue}.
   */
  public static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
    // peekValue gives null when the attribute is absent from the array.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    // Dimensions become whole pixels using the display metrics. A nonzero dimension never rounds
    // to 0: 0.3dp at density 1 gives 1 pixel.
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new FixedCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    }

    // getFraction(1, 1) returns the fraction itself, so "50%" becomes a RelativeCornerSize of 0.5.
    if (value.type == TypedValue.TYPE_FRACTION) {
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }

    // Any other type, such as a plain integer or a color, yields the default.
    return defaultValue;
  }

  /**
   * Interface definition for a callback to modify {@link CornerSize}. See {@link
   * ShapeModel#withTransformedCornerSizes(CornerSizeTransform)}.
   */
  public interface CornerSizeTransform {
    /**
     * Apply a transformation on the given {@code cornerSize} and return the result.
     *
     * @param cornerSize The {@link CornerSize} to be modified.
     * @return The modified {@link CornerSize}.
     */
    CornerSize apply(CornerSize cornerSize);
  }
}
