/*
 * The AdModel constructor copies the Builder's seven fields into final fields, so changing the
 * Builder afterwards does not alter a model already built. The Builder's fields are open and have
 * no defaults or checks, so any field the caller leaves unset is null in the model.
 */
package unnamed;

/**
 * The texts and urls of one ad, as the ad views show them.
 */
public class AdModel {
    public final String title;
    public final String description;
    public final String callToAction;
    public final String iconUrl;
    public final String imageUrl;
    public final String adId;
    public final String clickUrl;

    public AdModel(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.callToAction = builder.callToAction;
        this.iconUrl = builder.iconUrl;
        this.imageUrl = builder.imageUrl;
        this.adId = builder.adId;
        this.clickUrl = builder.clickUrl;
    }

    public static class Builder {
        public String title;
        public String description;
        public String callToAction;
        public String iconUrl;
        public String imageUrl;
        public String adId;
        public String clickUrl;
    }
}
