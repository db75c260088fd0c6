package ads.core.engagement.listener;

/**
 * Stand-in for the GreedyGame SDK's engagement window listener (the SDK is not served).
 */
public interface EngagementListener {
    void onClose();
}
