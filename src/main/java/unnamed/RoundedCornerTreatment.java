package unnamed;

/** A rounded corner. */
public class RoundedCornerTreatment extends CornerTreatment {

  /** The corner's own radius, or -1 when it has none. */
  public float radius = -1;
}
