/*
 * Handles the server's last reading positions for the open book. When any arrive, this device's
 * saved page is put first and each device name is wrapped in a display format. The list is then
 * shown in a ReadingHistoryDialog whose picks go to a ChapterPickListener.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.ReadingWrapper;
import ir.zennetro.mybook.taghchecore.data.response.PullReadingEventResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReadingPositionCallback implements Callback {

    public final EpubReaderActivity readerActivity;

    public ReadingPositionCallback(EpubReaderActivity readerActivity) {
        this.readerActivity = readerActivity;
    }

    @Override
    public void success(Object result, Response response) {
        PullReadingEventResponse pullReadingEventResponse = (PullReadingEventResponse) result;

        // Skips the dialog once the activity is gone, or when no response body came back. It uses
        // isDestroyed on API 17 and later, and isFinishing before that.
        if (((Build.VERSION.SDK_INT >= 17) ? readerActivity.isDestroyed() : readerActivity.isFinishing()) || pullReadingEventResponse == null) {
            return;
        }
        ArrayList<ReadingWrapper> arrRW = pullReadingEventResponse.lastPositions;
        if (arrRW != null && arrRW.size() > 0) {
            // This is the response's own list, so the local entry is inserted into it and the loop
            // below relabels that entry too.
            ArrayList<ReadingWrapper> arrayList = pullReadingEventResponse.lastPositions;
            arrayList.add(0, new ReadingWrapper("همین دستگاه", EpubReaderActivity.getBookFile(this.readerActivity).getBook().epubLastReadPage));
            for (ReadingWrapper rw : arrayList) {
                rw.device = String.format("ادامه از %s", rw.device);
            }
            ReadingHistoryDialog rhd = new ReadingHistoryDialog();
            Bundle b = new Bundle();
            b.putSerializable("KEY_LIST", arrayList);
            rhd.setArguments(b);
            rhd.listener = new ChapterPickListener(this, arrayList, rhd);
            rhd.show(this.readerActivity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
