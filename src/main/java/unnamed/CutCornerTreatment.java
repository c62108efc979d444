package unnamed;

/** A corner cut off in a straight line. */
public class CutCornerTreatment extends CornerTreatment {

  /** The corner's own size, or -1 when it has none. */
  public float size = -1;
}
