package unnamed;

/** Makes the corner and edge treatments of a ShapeModel. */
public final class CornerTreatments {

  /**
   * Each call returns a new instance, so setting its public radius affects no other shape.
   */
  public static CornerTreatment defaultCornerTreatment() {
    return new RoundedCornerTreatment();
  }

  /** Maps a cornerFamily attribute value: 0 rounded, 1 cut, anything else the default. */
  public static CornerTreatment cornerTreatment(int cornerFamily) {
    return cornerFamily == 1 ? new CutCornerTreatment() : defaultCornerTreatment();
  }

  /**
   * A new straight edge on every call, never shared between shapes.
   */
  public static EdgeTreatment edgeTreatment() {
    return new EdgeTreatment();
  }
}
