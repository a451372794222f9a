// Stand-in for AndroidX's TextDirectionHeuristicsCompat: the default first-strong algorithm.
package app.text;

import app.shared.OfflineSignalUploader;

public final class DirectionHeuristics {
    public static final OfflineSignalUploader defaultAlgorithm = new OfflineSignalUploader(new DirectionHeuristic(), false);
}
