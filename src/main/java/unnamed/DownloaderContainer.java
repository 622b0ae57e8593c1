/*
 * Holds SegmentedDownloaders keyed by download id. add stores one and, with runNow, sets its
 * status to 100, posts 101 and starts a DownloadTask on the settings executor. remove drops it
 * and, when asked, stops it, sets status 300 and deactivates it.
 */
package unnamed;

import android.util.SparseArray;

public class DownloaderContainer {

	public SparseArray<SegmentedDownloader> downloaders;

	public DownloaderContainer(int initialSize) {
		downloaders = new SparseArray<SegmentedDownloader>(initialSize);
	}

	public void add(DownloadInfo downloadItem, SegmentedDownloader downloader, boolean runNow) {
		// A null argument or an id already present throws before anything is stored.
		if (downloadItem == null || downloader == null || downloaders.get(downloadItem.id) != null)
			throw new IllegalArgumentException(
					"downloader is null or download already exist in DownloaderContainer. downloadItem = [" + downloadItem +
					"], downloader = [" + downloader + "]");
		downloaders.put(downloadItem.id, downloader);
		if (runNow) {
			DownloadInfo info = downloader.info;
			int downloadedBytes = info.downloadedBytes;
			int totalBytes = info.totalBytes;
			int previousStatus = downloader.status;
			downloader.status = 100;
			DownloadTask previousTask = downloader.task;
			downloader.postStatus(101);
			// The task gets a new DownloadInfo built from the downloader's info, and the
			// downloader keeps a reference to the task.
			DownloadTask task = new DownloadTask(downloader, new DownloadInfo(downloader.info), downloader.settings.listener);
			task.executeOnExecutor(downloader.settings.executor, new Void[0]);
			downloader.task = task;
		}
	}

	public void remove(DownloadInfo downloadItem, boolean cancelDownloader) {
		SegmentedDownloader downloader = downloaders.get(downloadItem.id);
		if (downloader == null)
			throw new IllegalArgumentException(StringUtils.format("downloadItem does not exist in container, ", downloadItem));
		downloaders.remove(downloadItem.id);
		// Without cancelDownloader the downloader leaves the map but is not stopped here.
		if (cancelDownloader) {
			downloader.stop();
			int previousStatus = downloader.status;
			downloader.status = 300;
			downloader.deactivate();
		}
	}

	public int size() {
		return downloaders.size();
	}
}
