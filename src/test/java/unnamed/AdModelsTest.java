/*
 * Checks the plain ad models: an Ad becomes an AdModel, a Partner gives a mediation type,
 * MissingInfoException picks its message from a mask, and DeviceInfoCollector gives each
 * ReportField its value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.greedygame.core.mediation.FillType;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdModelsTest {

    private static Partner partner(String name, FillType fillType) {
        Partner partner = new Partner();
        partner.name = name;
        partner.fillType = fillType;
        return partner;
    }

    @Test
    public void adsBecomeModelsWithTheirMediationType() {
        Ad ad = new Ad();
        ad.adId = "ad-1";
        ad.clickUrl = "https://click";
        // Constructor arguments are positional; the assertion below shows title, icon, text, image
        // and call to action in that order.
        ad.nativeMediatedAsset = new NativeMediatedAsset("Title", "icon", "Text", "image", "Install", null, null, null, null, null, 0, null);
        AdModel model = CoreUtils.toAdModel(ad);
        // All seven fields are joined with | so one comparison covers them; ad id and click url
        // come from the Ad itself, the rest from its asset.
        assertEquals("Title|Text|Install|icon|image|ad-1|https://click", String.join("|", model.title,
                model.description, model.callToAction, model.iconUrl, model.imageUrl, model.adId, model.clickUrl));

        // Name and fill type decide the type: admob_banner, mopub and fan_intr with SDK fill map
        // to their networks, S2S fill maps to S2S, and an unknown name or a null partner gives
        // NO_MEDIATION.
        assertEquals(MediationType.ADMOB, CoreUtils.getMediationType(partner("admob_banner", FillType.SDK)));
        assertEquals(MediationType.MOPUB, CoreUtils.getMediationType(partner("mopub", FillType.SDK)));
        assertEquals(MediationType.FACEBOOK, CoreUtils.getMediationType(partner("fan_intr", FillType.SDK)));
        assertEquals(MediationType.S2S, CoreUtils.getMediationType(partner("s2s", FillType.S2S)));
        assertEquals(MediationType.NO_MEDIATION, CoreUtils.getMediationType(partner("other", FillType.SDK)));
        assertEquals(MediationType.NO_MEDIATION, CoreUtils.getMediationType(null));
    }

    @Test
    public void missingInfoMessageIsTheDefaultUnlessMaskBitOneIsClear() {
        // Mask 1 replaces the given text with the default message; mask 0 keeps it.
        assertEquals("Not enough information to build the object", new MissingInfoException("other", 1).getMessage());
        assertEquals("other", new MissingInfoException("other", 0).getMessage());
    }

    @Test
    public void deviceInfoGivesEachReportFieldItsValue() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "android_id", "abc");
        // The boolean feeds IS_NON_FATAL and the string feeds TAG, as the checks below show.
        DeviceInfoCollector collector = new DeviceInfoCollector(app, true, "crash");

        assertEquals("900150983cd24fb0d6963f7d28e17f72", collector.getValue(ReportField.AI5).value);
        assertEquals(Build.VERSION.RELEASE, collector.getValue(ReportField.ANDROID_VERSION).value);
        assertEquals(Build.MODEL, collector.getValue(ReportField.PHONE_MODEL).value);
        assertEquals("0.0.87", collector.getValue(ReportField.SDK_V).value);
        assertEquals("3020", collector.getValue(ReportField.SDK_N).value);
        assertEquals(true, collector.getValue(ReportField.IS_NON_FATAL).value);
        assertEquals("crash", collector.getValue(ReportField.TAG).value);
        assertEquals("android", collector.getValue(ReportField.PLATFORM).value);
        // Fields the collector does not fill return the shared EMPTY constant, compared by
        // identity.
        assertSame(EmptyReportValue.EMPTY, collector.getValue(ReportField.STACK_TRACE));

        // Changing android_id after construction changes AI5, so the value is read on each
        // getValue call; an empty id gives an empty value.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "");
        assertEquals("", collector.getValue(ReportField.AI5).value);
    }
}
