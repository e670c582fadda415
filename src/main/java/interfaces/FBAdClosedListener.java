package interfaces;

/**
 * Told when a Facebook interstitial closes, or when there was none to show.
 */
public interface FBAdClosedListener {
    void isFBAdClosed(boolean isClosed);
}
