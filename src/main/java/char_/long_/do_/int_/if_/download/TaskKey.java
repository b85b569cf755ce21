package char_.long_.do_.int_.if_.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Equal keys need the same class and matching name and value, with null matching null. Ordering
 * looks only at the name, so keys differing only in value compare as 0.
 */
public class TaskKey implements Comparable, Parcelable {
    public final String name;
    public final String value;

    @Override
    public int describeContents() {
        return 0;
    }

    public TaskKey(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }

    public TaskKey(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object != null && TaskKey.class == object.getClass() && !(!TextUtils.equals(this.name, ((TaskKey) object).name) || !TextUtils.equals(this.value, ((TaskKey) object).value));
    }

    @Override
    public int hashCode() {
        return (31 * (this.name == null ? 0 : this.name.hashCode())) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof TaskKey) {
            if (TextUtils.equals(this.name, ((TaskKey) obj).name)) return 0;
            if (this.name == null) return -1;
            if (((TaskKey) obj).name == null) return 1;
            final int ret = this.name.compareTo(((TaskKey) obj).name);
            if (ret > 0) return 1;
            else if (ret < 0) return -1;
            else return 0;
        } else {
            // Anything that is not a TaskKey sorts before this key.
            return 1;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written name then value; the Parcel constructor must read in the same order.
        parcel.writeString(this.name);
        parcel.writeString(this.value);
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
