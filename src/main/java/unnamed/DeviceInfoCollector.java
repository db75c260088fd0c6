/*
 * Fills crash-report fields with device and SDK data. The model, Android version and platform come
 * from Build or constants, the AI5 field comes from ANDROID_ID, and IS_NON_FATAL and TAG come from
 * values passed to the constructor. A null context or rooted value surfaces as a
 * NullPointerException only when a field needing it is asked for.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Supplies the value of each report field listed in the constructor. Fields that are not handled
 * get the EMPTY value.
 */
public final class DeviceInfoCollector extends ReportFieldProvider {
    public final Context context;
    public final Boolean rooted;
    public final String tag;

    public DeviceInfoCollector(Context context, Boolean rooted, String mTag) {
        // The fields listed here are passed to ReportFieldProvider, and getValue answers every one
        // of them with a real value.
        super(ReportField.PHONE_MODEL, ReportField.ANDROID_VERSION, ReportField.AI5, ReportField.SDK_N, ReportField.SDK_V, ReportField.IS_NON_FATAL, ReportField.TAG, ReportField.PLATFORM);
        this.context = context;
        this.rooted = rooted;
        this.tag = mTag;
    }

    @Override
    public ReportValue getValue(ReportField reportField) {
        switch (reportField) {
            case AI5: {
                String androidId;
                // Each getAndroidId call is a fresh Settings lookup, so the id is read twice. A
                // null id throws NullPointerException at length().
                if (getAndroidId().length() > 0) {
                    // A non-empty id is hashed before it is reported, and an empty one is passed
                    // through as is.
                    androidId = AndroidIdHasher.hash(getAndroidId());
                } else {
                    androidId = getAndroidId();
                }

                if (androidId == null) {
                    throw new NullPointerException();
                }

                return new StringReportValue(androidId);
            }
            case ANDROID_VERSION:
                return new StringReportValue(Build.VERSION.RELEASE);
            case PHONE_MODEL:
                return new StringReportValue(Build.MODEL);
            case PLATFORM:
                return new StringReportValue("android");
            case SDK_V:
                // The version and number strings are fixed in code and do not come from build
                // data.
                return new StringReportValue("0.0.87");
            case SDK_N:
                return new StringReportValue("3020");
            case IS_NON_FATAL: {
                // IS_NON_FATAL reports the rooted flag given to the constructor, and null throws.
                Boolean rooted = this.rooted;
                if (rooted == null) {
                    throw new NullPointerException();
                }

                return new BooleanReportValue(rooted);
            }
            case TAG:
                return new StringReportValue(this.tag);
            // Every field not listed above gets the shared EMPTY value.
            default:
                return EmptyReportValue.EMPTY;
        }
    }

    @SuppressLint({"HardwareIds"})
    public final String getAndroidId() {
        // Without a context there is no content resolver, so this fails fast with
        // NullPointerException.
        if (this.context == null) {
            throw new NullPointerException();
        }

        return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
