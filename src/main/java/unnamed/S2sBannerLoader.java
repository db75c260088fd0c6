/*
 * Provides one shared instance and the banner sizes in dp. INVALID is 0 by 0, and TYPE_2, at 300
 * by 250 dp, covers 600 by 500 px at density 2.
 */
package unnamed;

/**
 * Loads the markup of server banners into a web view; the sizes the server's banner types name.
 */
public final class S2sBannerLoader {
    public static final S2sBannerLoader INSTANCE = new S2sBannerLoader();

    public enum BannerSize {
        TYPE_1(320f, 50f),
        TYPE_2(300f, 250f),
        TYPE_3(320f, 100f),
        TYPE_4(468f, 60f),
        TYPE_5(728f, 90f),
        INVALID(0f, 0f);

        public final float widthDp;
        public final float heightDp;

        BannerSize(float widthDp, float heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }
    }
}
