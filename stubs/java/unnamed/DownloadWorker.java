package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Downloads one task's link into its file over HTTP, going on from the bytes already in the file
 * (Range request). Stopping closes the connection; a stopped worker reports nothing more.
 */
class DownloadWorker implements Runnable {

    private final DownloadEngine engine;
    final DownloadTaskImpl task;
    volatile boolean stopped;
    private volatile HttpURLConnection connection;

    DownloadWorker(DownloadEngine engine, DownloadTaskImpl task) {
        this.engine = engine;
        this.task = task;
    }

    void stop() {
        stopped = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    @Override
    public void run() {
        NeneDownloadFailException failure = null;
        try {
            download();
        } catch (NeneDownloadFailException e) {
            failure = e;
        } catch (RuntimeException e) {
            failure = new NeneDownloadFailException(NeneDownloadFailException.NETWORK, String.valueOf(e), e);
        } finally {
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
        engine.onWorkerDone(this, failure);
    }

    private void download() throws NeneDownloadFailException {
        if (task.path == null) {
            throw new NeneDownloadFailException(NeneDownloadFailException.FILE_IO, "no file path",
                    new IOException("no file path"));
        }
        File file = new File(task.path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long have = file.exists() ? file.length() : 0L;
        // A file already as long as the known size is complete.
        if (have > 0 && task.totalBytes > 0 && have >= task.totalBytes) {
            task.downloadedBytes = task.totalBytes;
            return;
        }

        URL url;
        try {
            url = new URL(task.url);
        } catch (MalformedURLException e) {
            throw new NeneDownloadFailException(NeneDownloadFailException.BAD_LINK, String.valueOf(task.url), e);
        }

        InputStream in;
        boolean append;
        long total;
        try {
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            connection = c;
            c.setConnectTimeout(20000);
            c.setReadTimeout(30000);
            c.setInstanceFollowRedirects(true);
            if (have > 0) {
                c.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int status = c.getResponseCode();
            if (stopped) {
                return;
            }
            if (status == 206) {
                append = true;
                total = totalFromContentRange(c.getHeaderField("Content-Range"));
                if (total < 0) {
                    long length = headerLong(c, "Content-Length");
                    total = length < 0 ? -1 : have + length;
                }
            } else if (status == 200) {
                // The server sent the whole file, so it is written from the start.
                append = false;
                have = 0;
                total = headerLong(c, "Content-Length");
            } else if (status == 416 && have > 0) {
                // Nothing after what the file holds: it is complete.
                task.downloadedBytes = have;
                task.totalBytes = have;
                return;
            } else {
                throw NeneDownloadFailException.forHttpStatus(status, String.valueOf(c.getResponseMessage()));
            }
            in = c.getInputStream();
        } catch (IOException e) {
            if (stopped) {
                return;
            }
            throw new NeneDownloadFailException(NeneDownloadFailException.NETWORK, String.valueOf(e), e);
        }

        task.downloadedBytes = have;
        task.totalBytes = total;
        OutputStream out;
        try {
            out = new FileOutputStream(file, append);
        } catch (IOException e) {
            closeQuietly(in);
            throw new NeneDownloadFailException(NeneDownloadFailException.FILE_IO, String.valueOf(e), e);
        }
        try {
            byte[] buffer = new byte[16 * 1024];
            while (!stopped) {
                int n;
                try {
                    n = in.read(buffer);
                } catch (IOException e) {
                    if (stopped) {
                        return;
                    }
                    throw new NeneDownloadFailException(NeneDownloadFailException.NETWORK, String.valueOf(e), e);
                }
                if (n < 0) {
                    break;
                }
                try {
                    out.write(buffer, 0, n);
                } catch (IOException e) {
                    throw new NeneDownloadFailException(NeneDownloadFailException.FILE_IO, String.valueOf(e), e);
                }
                task.downloadedBytes += n;
                engine.onWorkerProgress(this);
            }
            if (stopped) {
                return;
            }
            out.flush();
        } catch (IOException e) {
            throw new NeneDownloadFailException(NeneDownloadFailException.FILE_IO, String.valueOf(e), e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (task.totalBytes > 0 && task.downloadedBytes < task.totalBytes) {
            throw new NeneDownloadFailException(NeneDownloadFailException.NETWORK,
                    "connection closed at " + task.downloadedBytes + " of " + task.totalBytes, null);
        }
    }

    /** "bytes 100-199/200" gives 200; unknown gives -1. */
    static long totalFromContentRange(String value) {
        if (value == null) {
            return -1;
        }
        int slash = value.lastIndexOf('/');
        if (slash < 0) {
            return -1;
        }
        try {
            return Long.parseLong(value.substring(slash + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long headerLong(HttpURLConnection c, String name) {
        String value = c.getHeaderField(name);
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
