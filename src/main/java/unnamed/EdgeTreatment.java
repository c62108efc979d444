package unnamed;

/** How a shape's edge is drawn: this plain class is the straight edge. */
public class EdgeTreatment {
}
