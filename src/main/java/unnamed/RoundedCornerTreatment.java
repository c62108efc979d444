package unnamed;

/** A rounded corner. */
public class RoundedCornerTreatment extends CornerTreatment {

  /** The corner's own size, or -1 when it has none. */
  public float a = -1;
}
