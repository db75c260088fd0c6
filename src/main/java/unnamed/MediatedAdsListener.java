package unnamed;

/**
 * Listener for the events of mediated ads; the bid handler hands it to the ad processor's builder.
 */
public interface MediatedAdsListener {
}
