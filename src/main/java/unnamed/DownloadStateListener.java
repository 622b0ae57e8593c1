/*
 * Implements PlayService.VolumeListener while holding a PlayerView; it declares no methods of its
 * own.
 */
package unnamed;

import ir.zennetro.mybook.audioBook.PlayService;

public class DownloadStateListener implements PlayService.VolumeListener {
    public final PlayerView playerView;

    public DownloadStateListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
