package char_.long_.do_.int_.if_.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Equal keys need the same class and matching name and url, with null matching null. Ordering
 * looks only at the name, so keys differing only in url compare as 0.
 */
public class TaskKey implements Comparable, Parcelable {
    public final String taskName;
    public final String taskUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public TaskKey(Parcel parcel) {
        this.taskName = parcel.readString();
        this.taskUrl = parcel.readString();
    }

    public TaskKey(String name, String url) {
        taskName = name;
        taskUrl = url;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object != null && TaskKey.class == object.getClass() && !(!TextUtils.equals(this.taskName, ((TaskKey) object).taskName) || !TextUtils.equals(this.taskUrl, ((TaskKey) object).taskUrl));
    }

    @Override
    public int hashCode() {
        return (31 * (this.taskName == null ? 0 : this.taskName.hashCode())) + (this.taskUrl == null ? 0 : this.taskUrl.hashCode());
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof TaskKey) {
            if (TextUtils.equals(this.taskName, ((TaskKey) obj).taskName)) return 0;
            if (this.taskName == null) return -1;
            if (((TaskKey) obj).taskName == null) return 1;
            final int ret = this.taskName.compareTo(((TaskKey) obj).taskName);
            if (ret > 0) return 1;
            else if (ret < 0) return -1;
            else return 0;
        } else {
            // Anything that is not a TaskKey sorts before this key.
            return 1;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Written name then url; the Parcel constructor must read in the same order.
        parcel.writeString(this.taskName);
        parcel.writeString(this.taskUrl);
    }

    public static final Parcelable.Creator<TaskKey> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TaskKey(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return new TaskKey[n];
        }
    };
}
