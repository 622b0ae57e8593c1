/*
 * Feeds Android per-frame timing into a FrameMetricsAggregator's API 24 implementation. Each set
 * bit of the aggregator's mTrackingFlags selects one FrameMetrics duration, and addDurationItem
 * receives that duration with the matching mMetrics slot. The listener keeps no state of its own
 * and reads the flags on every callback, so a change to the flags applies from the next frame.
 */
package unnamed;

import android.support.v4.app.FrameMetricsAggregator;
import android.view.FrameMetrics;
import android.view.Window;

public class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    /**
     * Supplies the tracking flags, the mMetrics slots and addDurationItem used on every frame.
     */
    public final FrameMetricsAggregator.FrameMetricsApi24Impl aggregator;

    public FrameMetricsListener(FrameMetricsAggregator.FrameMetricsApi24Impl aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Each check is independent. For example, flags 0x9 (1 | 8) record only the total duration
        // into slot 0 and the draw duration into slot 3.
        if ((aggregator.mTrackingFlags & 1) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[0],
                    frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
        }
        if ((aggregator.mTrackingFlags & 2) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[1],
                    frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
        }
        if ((aggregator.mTrackingFlags & 4) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[2],
                    frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
        }
        if ((aggregator.mTrackingFlags & 8) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[3],
                    frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
        }
        if ((aggregator.mTrackingFlags & 0x10) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[4],
                    frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
        }
        // Bit 0x40 maps to slot 6 (swap buffers) and bit 0x20, checked next, maps to slot 5
        // (command issue). Each bit's position n matches slot n, so the order of the checks does
        // not change the result.
        if ((aggregator.mTrackingFlags & 0x40) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[6],
                    frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
        }
        if ((aggregator.mTrackingFlags & 0x20) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[5],
                    frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
        }
        if ((aggregator.mTrackingFlags & 0x80) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[7],
                    frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
        }
        if ((aggregator.mTrackingFlags & 0x100) != 0) {
            aggregator.addDurationItem(aggregator.mMetrics[8],
                    frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
        }
    }
}
