package unnamed;

/** Makes the corner and edge treatments of a ShapeModel. */
public final class CornerTreatments {

  public static CornerTreatment defaultCornerTreatment() {
    return new RoundedCornerTreatment();
  }

  /** Maps a cornerFamily attribute value: 0 rounded, 1 cut, anything else the default. */
  public static CornerTreatment cornerTreatment(int cornerFamily) {
    switch (cornerFamily) {
      case 0:
        return new RoundedCornerTreatment();
      case 1:
        return new CutCornerTreatment();
      default:
        return defaultCornerTreatment();
    }
  }

  public static EdgeTreatment edgeTreatment() {
    return new EdgeTreatment();
  }
}
