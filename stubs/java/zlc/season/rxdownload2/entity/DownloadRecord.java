/* Stand-in for RxDownload 2 (zlc.season.rxdownload2), not served by any registry: only the members this app calls. */
package zlc.season.rxdownload2.entity;

/** One finished download: where the file came from, where it is, the caller's extra1 (a display title) and when (ms). */
public class DownloadRecord {

    private String url;
    private String saveName;
    private String savePath;
    private String extra1;
    private long date;

    public DownloadRecord(String url, String saveName, String savePath, String extra1, long date) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.extra1 = extra1;
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getExtra1() {
        return extra1;
    }

    public long getDate() {
        return date;
    }
}
