/*
 * Checks ShapeModel and its builder against fixed 100×48 bounds. sizes() reads the corners
 * clockwise from top-left. The tests cover defaults and isRoundRect, how the treatment setters
 * choose a corner size, copies that replace or transform sizes while keeping treatments, and
 * models built from Material shape-appearance styles and overlays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeModelTest {
    /**
     * The height of 48 makes HALF_CORNER_SIZE resolve to 24 for every corner below.
     */
    static final RectF BOUNDS = new RectF(0, 0, 100, 48);

    static float[] sizes(ShapeModel model) {
        return new float[]{model.getTopLeftCornerSize().getCornerSize(BOUNDS),
                model.getTopRightCornerSize().getCornerSize(BOUNDS),
                model.getBottomRightCornerSize().getCornerSize(BOUNDS),
                model.getBottomLeftCornerSize().getCornerSize(BOUNDS)};
    }

    static void assertSizes(ShapeModel model, float... expected) {
        // Comparing the Arrays.toString forms checks exact float values without a delta, and a
        // failure prints all four corners.
        assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(sizes(model)));
    }

    @Test
    public void defaultsAreRoundRectsUntilACutOrUnequalCorner() {
        for (ShapeModel model : new ShapeModel[]{new ShapeModel(), ShapeModel.builder().build()}) {
            // The default edge is checked by exact class, so a subclass of EdgeTreatment would
            // fail.
            assertTrue(model.getBottomLeftCorner() instanceof RoundedCornerTreatment);
            assertSame(EdgeTreatment.class, model.getTopEdge().getClass());
            assertSizes(model, 0, 0, 0, 0);
            assertTrue(model.isRoundRect(BOUNDS));
        }
        // Family 1 gives a cut corner, so the model is not a round rect even though every size is
        // 0.
        assertFalse(ShapeModel.builder().setBottomRightCorner(1, new FixedCornerSize(0)).build().isRoundRect(BOUNDS));
        // Sizes of 4 at one corner and 0 at the others are unequal, so the model is not a round
        // rect.
        assertFalse(ShapeModel.builder().setTopRightCornerSizeValue(4).build().isRoundRect(BOUNDS));
        // Half of 48 at every rounded corner gives four equal 24s, which still counts as a round
        // rect.
        assertTrue(ShapeModel.builder().setAllCornerSizes(ShapeModel.HALF_CORNER_SIZE).build().isRoundRect(BOUNDS));
    }

    @Test
    public void treatmentSettersKeepAGivenSizeButTakeATreatmentsOwnSize() {
        ShapeModel.Builder builder = ShapeModel.builder().setAllCornerSizes(ShapeModel.HALF_CORNER_SIZE)
                .setTopLeftCornerTreatment(new CutCornerTreatment())
                .setTopRightCornerTreatment(new RoundedCornerTreatment())
                .setBottomRightCornerTreatment(new CornerTreatment())
                .setBottomLeftCornerTreatment(new CutCornerTreatment());
        // Treatments built without a size keep the size already given, half of 48, which is 24 at
        // every corner.
        assertSizes(builder.build(), 24, 24, 24, 24);

        RoundedCornerTreatment rounded = new RoundedCornerTreatment();
        // A treatment with its own radius (8) or size (6) replaces the corner size, and the model
        // keeps that same instance.
        rounded.radius = 8;
        CutCornerTreatment cut = new CutCornerTreatment();
        cut.size = 6;
        ShapeModel model = builder.setTopLeftCornerTreatment(rounded).setTopRightCornerTreatment(cut)
                .setBottomRightCornerTreatment(rounded).setBottomLeftCornerTreatment(cut).build();
        assertSizes(model, 8, 6, 8, 6);
        assertSame(cut, model.getBottomLeftCorner());

        // A family with a size: the size given wins over the treatment's
        model = ShapeModel.builder().setTopLeftCorner(1, new FixedCornerSize(3)).setTopRightCorner(1, new FixedCornerSize(3))
                .setBottomRightCorner(7, new FixedCornerSize(3)).setBottomLeftCorner(0, new FixedCornerSize(3)).build();
        // Family 1 gives a cut corner and family 7 a rounded one; all four still measure the
        // explicit 3.
        assertSizes(model, 3, 3, 3, 3);
        assertTrue(model.getTopRightCorner() instanceof CutCornerTreatment);
        assertTrue(model.getBottomRightCorner() instanceof RoundedCornerTreatment);
    }

    @Test
    public void copiesChangeSizesAndKeepTreatments() {
        ShapeModel cut = ShapeModel.builder().setTopLeftCornerTreatment(new CutCornerTreatment()).build();
        // The copy sets all four corners to 6 but shares the treatment instances; the original
        // keeps its 0 sizes.
        ShapeModel fixed = cut.withCornerSizeValue(6);
        assertSizes(fixed, 6, 6, 6, 6);
        assertSame(cut.getTopLeftCorner(), fixed.getTopLeftCorner());
        assertSizes(cut, 0, 0, 0, 0);

        assertSizes(cut.withCornerSize(ShapeModel.HALF_CORNER_SIZE), 24, 24, 24, 24);

        ShapeModel uneven = ShapeModel.builder().setTopLeftCornerSizeValue(1).setTopRightCornerSizeValue(2)
                .setBottomRightCornerSizeValue(3).setBottomLeftCornerSizeValue(4).build();
        // The transform runs on each corner in place, so 1, 2, 3 and 4 become 10, 20, 30 and 40 in
        // the same order.
        assertSizes(uneven.withTransformedCornerSizes(size -> new FixedCornerSize(size.getCornerSize(BOUNDS) * 10)), 10, 20, 30, 40);
    }

    @Test
    public void styleAndOverlayGiveFamiliesAndSizes() {
        Context context = RuntimeEnvironment.getApplication();
        int base = R.style.ShapeAppearance_MaterialComponents_Test;
        ShapeModel plain = ShapeModel.builderFromStyle(context, base, 0).build();
        // The base test style gives 10 at every corner, with rounded treatments.
        assertSizes(plain, 10, 10, 10, 10);
        assertTrue(plain.isRoundRect(BOUNDS));

        // This overlay changes only the top-left family to cut and leaves every size at 10.
        ShapeModel topLeftCut = ShapeModel.builderFromStyle(context, base, R.style.ShapeAppearanceOverlay_TopLeftCut).build();
        assertTrue(topLeftCut.getTopLeftCorner() instanceof CutCornerTreatment);
        assertTrue(topLeftCut.getTopRightCorner() instanceof RoundedCornerTreatment);
        assertSizes(topLeftCut, 10, 10, 10, 10);

        // This overlay raises only the bottom-left size, to 20.
        assertSizes(ShapeModel.builderFromStyle(context, base, R.style.ShapeAppearanceOverlay_BottomLeftDifferentCornerSize)
                .build(), 10, 10, 10, 20);
        // A fraction is relative to the height; a missing size falls back to the default
        assertSizes(ShapeModel.builderFromStyle(context, base, R.style.ShapeAppearanceOverlay_MaterialComponents_Chip)
                .build(), 24, 24, 24, 24);
        // The last argument, 7, is used as the size for every corner the style leaves unset.
        assertSizes(ShapeModel.builderFromStyleWithDefault(context, R.style.ShapeAppearance_MaterialComponents, 0, 7)
                .build(), 7, 7, 7, 7);
    }
}
