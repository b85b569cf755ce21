/*
 * Exception carrying an integer code that can cross a binder as a Parcelable. Only the message and
 * the code are parceled, string first and then int, the same order the Parcel constructor reads
 * them. The cause and stack trace do not travel.
 */
package app.service.remote.client.core.error;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request failure with a code (1008 = IPC failure). Crosses a binder as code and message.
 */
public class RequestCallback extends Exception implements Parcelable {

    public final int code;

    public RequestCallback(int code, Throwable cause) {
        // super(cause) makes the message cause.toString(), or null for a null cause, and that text
        // is what writeToParcel sends.
        super(cause);
        this.code = code;
    }

    protected RequestCallback(Parcel in) {
        super(in.readString());
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMessage());
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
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
