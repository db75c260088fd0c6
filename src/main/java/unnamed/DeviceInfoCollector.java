package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Supplies the value of each report field listed in the constructor. Ordinals that are not handled
 * get the EMPTY value.
 */
public final class DeviceInfoCollector extends ReportFieldProvider {
    public final Context context;
    public final Boolean rooted;
    public final String tag;

    public DeviceInfoCollector(Context context, Boolean rooted, String mTag) {
        super(ReportField.PHONE_MODEL, ReportField.ANDROID_VERSION, ReportField.AI5, ReportField.SDK_N, ReportField.SDK_V, ReportField.IS_NON_FATAL, ReportField.TAG, ReportField.PLATFORM);
        this.context = context;
        this.rooted = rooted;
        this.tag = mTag;
    }

    @Override
    public ReportValue getValue(ReportField reportField) {
        // Values are chosen by the field's position in ReportField.
        switch (reportField.ordinal()) {
            case 2: {
                String androidId;
                // A non-empty Android ID is hashed before it is reported; an empty one is passed
                // through unhashed.
                if (getAndroidId().length() > 0) {
                    androidId = AndroidIdHasher.hash(getAndroidId());
                } else {
                    androidId = getAndroidId();
                }

                // A null ID is rejected rather than reported.
                if (androidId == null) {
                    throw new NullPointerException();
                }

                return new StringReportValue(androidId);
            }
            case 3:
                return new StringReportValue(Build.VERSION.RELEASE);
            case 6:
                return new StringReportValue(Build.MODEL);
            case 15:
                return new StringReportValue("android");
            case 8:
                return new StringReportValue("0.0.87");
            case 9:
                return new StringReportValue("3020");
            case 12: {
                Boolean rooted = this.rooted;
                // The constructor accepts a null rooted flag, but requesting this field then
                // throws NullPointerException.
                if (rooted == null) {
                    throw new NullPointerException();
                }

                return new BooleanReportValue(rooted);
            }
            case 13:
                return new StringReportValue(this.tag);
            // Every ordinal not listed above gets the shared EMPTY value.
            default:
                EmptyReportValue companion = EmptyReportValue.Companion;
                return EmptyReportValue.EMPTY;
        }
    }

    /**
     * Reads Settings.Secure ANDROID_ID. The context must be non-null, or NullPointerException is
     * thrown.
     */
    @SuppressLint({"HardwareIds"})
    public final String getAndroidId() {
        if (this.context == null) {
            throw new NullPointerException();
        }

        return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    }
}
