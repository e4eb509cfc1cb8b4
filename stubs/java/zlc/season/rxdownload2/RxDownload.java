/* Stand-in for RxDownload 2 (zlc.season.rxdownload2), not served by any registry: only the members this app calls,
   plus download(), which the app's material screen needs. Files are fetched with HttpURLConnection; the records
   are kept in rxdownload_records.json in the app's files dir (Gson), so every instance sees them. */
package zlc.season.rxdownload2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload2.entity.DownloadRecord;

public class RxDownload {

    private static final String RECORDS_FILE = "rxdownload_records.json";
    private static final Object LOCK = new Object();

    private final Context context;
    private final Gson gson = new Gson();

    private RxDownload(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxDownload getInstance(Context context) {
        // Makes a new instance on every call. RxDownload's getInstance returns one shared
        // instance.
        return new RxDownload(context);
    }

    /** The app's external download folder, or files/download when there is no external storage. */
    public String getDefaultSavePath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    /**
     * Downloads url into savePath/saveName on the io scheduler and records it; emits the record on the main thread.
     * A null saveName takes the last part of the url, a null savePath the default save path.
     * A download of a url already recorded replaces its record.
     */
    public Observable<DownloadRecord> download(final String url, final String saveName, final String savePath,
                                               final String extra1) {
        // Emits once, only after the file is complete. RxDownload's download emits DownloadStatus
        // progress while it runs.
        return Observable.fromCallable(new Callable<DownloadRecord>() {
            @Override
            public DownloadRecord call() throws IOException {
                return fetch(url, saveName, savePath, extra1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The records, newest first, read when subscribed (on the subscribing thread: the file is small). */
    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(new Callable<List<DownloadRecord>>() {
            @Override
            public List<DownloadRecord> call() throws IOException {
                return readRecords();
            }
        });
    }

    private DownloadRecord fetch(String url, String saveName, String savePath, String extra1) throws IOException {
        String name = TextUtils.isEmpty(saveName) ? nameOf(url) : saveName;
        File dir = new File(TextUtils.isEmpty(savePath) ? getDefaultSavePath() : savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(dir, name + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        File file = new File(dir, name);
        if ((file.exists() && !file.delete()) || !part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        DownloadRecord record = new DownloadRecord(url, name, dir.getAbsolutePath(), extra1, System.currentTimeMillis());
        synchronized (LOCK) {
            List<DownloadRecord> records = readRecords();
            for (Iterator<DownloadRecord> it = records.iterator(); it.hasNext(); ) {
                if (url.equals(it.next().getUrl())) {
                    it.remove();
                }
            }
            records.add(0, record);
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(recordsFile()), StandardCharsets.UTF_8)) {
                gson.toJson(records, writer);
            }
        }
        return record;
    }

    private List<DownloadRecord> readRecords() throws IOException {
        synchronized (LOCK) {
            File file = recordsFile();
            if (!file.exists()) {
                return new ArrayList<>();
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                List<DownloadRecord> records = gson.fromJson(reader, new TypeToken<List<DownloadRecord>>() {
                }.getType());
                return records == null ? new ArrayList<>() : records;
            }
        }
    }

    private File recordsFile() {
        return new File(context.getFilesDir(), RECORDS_FILE);
    }

    private static String nameOf(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }
}
