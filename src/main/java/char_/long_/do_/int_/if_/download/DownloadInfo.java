/*
 * Mutable Parcelable record of one download task that also serves as an AppHolder, whose id comes
 * from getId. getId fills a zero id lazily from DownloadComponentManager.queryCount using taskUrl
 * and savePath. writeToParcel goes through getId, so a parceled copy carries the resolved id.
 * downloadedBytes and status are volatile, so a write from one thread is seen by readers on other
 * threads.
 */
package char_.long_.do_.int_.if_.download;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.download.aidl.DownloadComponentManager;

/**
 * One download task: where it comes from (taskUrl), where it goes (savePath/fileName), and its
 * state. Status values: 1 started, 3 downloading, 4 pending, -1 failed, -2 paused, -3 succeeded,
 * -4 canceled. The id is derived from (taskUrl, savePath) unless set.
 */
public class DownloadInfo extends AppHolder implements Parcelable {

    public int id;
    public String taskName;
    public String taskUrl;
    public String tag;
    public String savePath;
    public String fileName;
    public String appName;
    /**
     * Starts at one chunk for the no-argument constructor; the Parcel constructor overwrites it
     * with the sender's value.
     */
    public int chunkCount = 1;
    public long totalSize;
    public volatile long downloadedBytes;
    public volatile int status;
    public int errorCode;
    public String errorMessage;
    public boolean showNotification = true;
    public boolean pendingRetry;

    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        id = in.readInt();
        taskName = in.readString();
        taskUrl = in.readString();
        tag = in.readString();
        savePath = in.readString();
        fileName = in.readString();
        appName = in.readString();
        chunkCount = in.readInt();
        totalSize = in.readLong();
        downloadedBytes = in.readLong();
        status = in.readInt();
        errorCode = in.readInt();
        errorMessage = in.readString();
        // Booleans travel as ints, so any nonzero value reads as true.
        showNotification = in.readInt() != 0;
        pendingRetry = in.readInt() != 0;
    }

    @Override
    public int getId() {
        // Zero means not yet resolved; if queryCount itself returns 0, every call asks again.
        if (id == 0) {
            id = DownloadComponentManager.queryCount(taskUrl, savePath);
        }
        return id;
    }

    public int getState() {
        return status;
    }

    /**
     * A plain volatile write, with no check of the new value or of the current status.
     */
    public void notifyStatus(int status) {
        this.status = status;
    }

    public long getDownloadedSize() {
        return downloadedBytes;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean canShowNotification() {
        return showNotification;
    }

    public Context getContext() {
        return DownloadComponentManager.getContext();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must follow the Parcel constructor's read order exactly; getId here may compute
        // and store the id as a side effect of parceling.
        dest.writeInt(getId());
        dest.writeString(taskName);
        dest.writeString(taskUrl);
        dest.writeString(tag);
        dest.writeString(savePath);
        dest.writeString(fileName);
        dest.writeString(appName);
        dest.writeInt(chunkCount);
        dest.writeLong(totalSize);
        dest.writeLong(downloadedBytes);
        dest.writeInt(status);
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
        dest.writeInt(showNotification ? 1 : 0);
        dest.writeInt(pendingRetry ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
