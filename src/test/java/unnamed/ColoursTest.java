package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColoursTest {

    @Test
    public void blendingHappensInLinearLight() {
        assertEquals(0x80FF0000, CoreUtils.blendColors(0.3f, 0x80FF0000, 0x80FF0000));
        assertEquals(0xFF000000, CoreUtils.blendColors(0f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFFFFFFF, CoreUtils.blendColors(1f, 0xFF000000, 0xFFFFFFFF));
        // Half of black and white is linear 0.5, which is 188 in sRGB rather than 128.
        assertEquals(0xFFBCBCBC, CoreUtils.blendColors(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x80BCBCBC, CoreUtils.blendColors(0.5f, 0x00000000, 0xFFFFFFFF));
    }

    @Test
    public void paletteChoosesTextForTheBackground() {
        PaletteColors light = CoreUtils.extractPalette(filled(0xFFF0F0F0));
        assertNotNull(light.palette);
        assertEquals(0xFFF0F0F0, light.backgroundColor);
        assertEquals(Color.parseColor("#262625"), light.textColor);
        assertTrue(light.colorScheme.lightBackground);
        assertEquals(-1, light.colorScheme.fillColor);

        PaletteColors dark = CoreUtils.extractPalette(filled(0xFF102040));
        assertEquals(0xFF102040, dark.backgroundColor);
        assertEquals(-1, dark.textColor);
        assertFalse(dark.colorScheme.lightBackground);
        assertEquals(0xFF000000, dark.colorScheme.fillColor);
    }

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
