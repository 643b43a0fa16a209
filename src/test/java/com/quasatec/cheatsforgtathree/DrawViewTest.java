/*
 * Checks that DrawView places views on a grid of units for a 1080 by 1920 screen with density 3.
 * Here one unit is 60 px on both axes.
 */
package com.quasatec.cheatsforgtathree;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {
    /**
     * For these sizes the getters below show one unit as 60 px.
     */
    private final DrawView drawView = new DrawView(1080, 1920, 3f, RuntimeEnvironment.getApplication());

    /**
     * Position is read from the view with a float tolerance, and size from its layout params as
     * exact ints.
     */
    private static void assertPlaced(View view, float x, float y, int width, int height) {
        assertEquals(x, view.getX(), 0.001f);
        assertEquals(y, view.getY(), 0.001f);
        assertEquals(width, view.getLayoutParams().width);
        assertEquals(height, view.getLayoutParams().height);
    }

    @Test
    public void gettersTurnGridUnitsIntoPixels() {
        // With one unit at 60 px, the arguments 1.0, 3.0, 2.0 and 1.0 become x 60, y 180, width
        // 120 and height 60.
        List<View> views = Arrays.asList(drawView.getButton(1.0, 3.0, 2.0, 1.0), drawView.getImageView(1.0, 3.0, 2.0, 1.0),
                drawView.getEditText(1.0, 3.0, 2.0, 1.0), drawView.getTextView(1.0, 3.0, 2.0, 1.0), drawView.getView(1.0, 3.0, 2.0, 1.0));
        for (View view : views) {
            assertPlaced(view, 60f, 180f, 120, 60);
        }
    }

    /**
     * The side of the square is the fourth argument and the third is the width it is centred in.
     * For 4.0 and 2.0 the side is 120 and x is 60 + (240 − 120) / 2 = 120. For width 1.0 and side
     * 3.0, x is 60 + (60 − 180) / 2 = 0.
     */
    @Test
    public void squareGettersCentreTheSquareAcrossTheWidth() {
        assertPlaced(drawView.getButtonForSquare(1.0, 3.0, 4.0, 2.0), 120f, 180f, 120, 120);
        assertPlaced(drawView.getImageViewForSquare(1.0, 3.0, 4.0, 2.0), 120f, 180f, 120, 120);
        // A square wider than the width moves left of x.
        assertPlaced(drawView.getImageViewForSquare(1.0, 0.0, 1.0, 3.0), 0f, 0f, 180, 180);
    }

    @Test
    public void convertPxToDpScalesRowsByTheDensity() {
        // One unit is 60 px, and 60 divided by density 3 gives 20.
        assertEquals(20f, drawView.convertPxToDp(1.0), 0.001f);
    }
}
