/*
 * Keeps a sliding window of transfer samples covering at most 3000 ms of elapsed time, with
 * running time and byte totals kept in step with the list. Each addSample measures the time since
 * the previous call, appends the sample and trims the oldest data until the window fits.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class TransferRateCalculator {

    public static final String TAG = Logger.prefixTag("TransferRateCalculator");

    private static final int SAMPLE_DATA_LIMIT = 3000;

    public List<TransferSample>
            samples = new LinkedList<>();

    public int totalTimeMillis = 0;

    public long totalBytes = 0;

    public long lastTimestamp = 0;

    public TransferRateCalculator() {

    }

    public void addSample(long bytes) {
        long curTimestamp = System.currentTimeMillis();
        // The first sample has no earlier timestamp, so it counts as zero time.
        long timeToDownload = (lastTimestamp == 0) ? 0 : curTimestamp - lastTimestamp;
        lastTimestamp = curTimestamp;
        TransferSample sample = new TransferSample((int) timeToDownload, bytes);
        samples.add(sample);
        int timeToDownlod = sample.timeMillis;
        long bytesWritten = sample.bytes;
        totalTimeMillis += timeToDownlod;
        totalBytes += bytesWritten;
        if (totalTimeMillis <= SAMPLE_DATA_LIMIT)
            return;
        // Whole oldest samples are dropped while their time fits within the excess, and the excess
        // is recomputed after each drop.
        int timeToRemove = totalTimeMillis - SAMPLE_DATA_LIMIT;
        ListIterator<TransferSample> it = samples.listIterator(0);
        TransferSample sampleToAdjust = it.next();
        while (timeToRemove > 0 && sampleToAdjust.timeMillis <= timeToRemove) {
            it.remove();
            removeSample(sampleToAdjust.timeMillis, sampleToAdjust.bytes);
            timeToRemove = totalTimeMillis - SAMPLE_DATA_LIMIT;
            it.hasPrevious();
            sampleToAdjust = it.next();
        }
        if (timeToRemove > 0) {
            // the oldest remaining sample is trimmed proportionally to the excess time
            long bytesToRemove = Math.round(1.0f * timeToRemove * sampleToAdjust.bytes / sampleToAdjust.timeMillis);
            if (bytesToRemove >= 0) {
                long bytesBefore = sampleToAdjust.bytes;
            }
            // For example, take samples of 1000 ms/500 B and 2000 ms/1000 B plus a new 500 ms/200
            // B: the excess is 500, so the first sample becomes 500 ms/250 B and the totals fall
            // to 3000 ms and 1450 B.
            sampleToAdjust.bytes -= bytesToRemove;
            sampleToAdjust.timeMillis =((int) (sampleToAdjust.timeMillis - timeToRemove));
            if (sampleToAdjust.bytes >= 0) {
                int timeAfter = sampleToAdjust.timeMillis;
            }
            removeSample(timeToRemove, bytesToRemove);
        }
        int checkedTime = totalTimeMillis;
        samples.size();
        int timeSum = 0;
        int bytesSum = 0;

        // Recomputes both sums from the list so they can be compared with the running totals.
        for (TransferSample summed : samples) {
            timeSum = timeSum + summed.timeMillis;
            bytesSum = (int) ((long) bytesSum + summed.bytes);
        }

        if (totalTimeMillis != timeSum || totalBytes != bytesSum) {
            String tag = TAG;
            StringUtils.newBuilder("test_verifySumOfDataFiels(): timeSumOfData = ").append(totalTimeMillis).append(", timeSum = ").append(timeSum).append(", bytesSumOfData = ").append(totalBytes).append(", bytesSum = ").append(bytesSum).toString();
        }

    }

    /**
     * Adjusts only the totals; removing or trimming the list entry is up to the caller.
     */
    public final void removeSample(int timeToRemove, long bytesToRemove) {
        totalTimeMillis -= timeToRemove;
        totalBytes -= bytesToRemove;
    }
}
