/*
 * Puts a RoomPlot in a 400 by 300 frame and draws it twice into fresh bitmaps, checking the same
 * pixels after each draw, so the second draw must reproduce the first. Native graphics mode makes
 * Robolectric render real pixels that getPixel can read.
 */
package pl.melnebex.weld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomPlotTest {

    @Test
    public void diagramIsDrawnOnEveryDraw() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new RoomPlot(RuntimeEnvironment.getApplication(), null));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 300);

        for (int draw = 0; draw < 2; draw++) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            parent.draw(new Canvas(bitmap));

            // An area expected to stay black: the background, with nothing drawn on it.
            assertEquals(Color.BLACK, bitmap.getPixel(300, 50));
            // The frame's left edge, drawn upside down from the cached bitmap.
            assertEquals(Color.WHITE, bitmap.getPixel(10, 200));
            // The three labels, near the top left, where neither frame nor diagonal passes.
            int lit = 0;
            // Counts non-black pixels in a 90 by 75 area; over 50 lit pixels means the labels were
            // drawn.
            for (int x = 10; x < 100; x++) {
                for (int y = 20; y < 95; y++) {
                    if (bitmap.getPixel(x, y) != Color.BLACK) lit++;
                }
            }
            assertTrue("labels on draw " + draw, lit > 50);
        }
    }
}
