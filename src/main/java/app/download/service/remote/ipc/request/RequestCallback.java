/*
 * An exception that carries an integer error code and can be written to a Parcel and rebuilt from
 * one. writeToParcel writes the code and then the message, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package app.download.service.remote.ipc.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download error: code and message. Listeners receive it with onFailed; it crosses a binder.
 */
public class RequestCallback extends Exception implements Parcelable {

    public final int code;

    public RequestCallback(int code, String message) {
        super(message);
        this.code = code;
    }

    protected RequestCallback(Parcel in) {
        this(in.readInt(), in.readString());
    }

    public int getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(getMessage());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<RequestCallback> CREATOR = new Parcelable.Creator<RequestCallback>() {
        @Override
        public RequestCallback createFromParcel(Parcel in) {
            return new RequestCallback(in);
        }

        @Override
        public RequestCallback[] newArray(int size) {
            return new RequestCallback[size];
        }
    };
}
