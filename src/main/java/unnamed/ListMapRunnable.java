package unnamed;

import app.data.callback.ResultCallback;
import app.data.model.Entry;
import app.data.model.Named;
import download.util.DownloadUtilsKt;

import long_.try_;

import java.util.ArrayList;
import java.util.List;

public final class ListMapRunnable implements Runnable {
    // Selects which of the bundled actions this instance runs.
    public final int classId;
    public final Object target;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ResultHolder Data = (ResultHolder) this.target;
                List it = (List) this.payload;
                ResultCallback resultCallback = Data.listCallback;
                if (resultCallback != null) {
                    ArrayList arrayList = new ArrayList(DownloadUtilsKt.getCollectionSizeOrDefault(it, 10));
                    // Replace each pair's first element by its name, keeping the second.
                    for (try_ pair : (Iterable<try_>) it) {
                        arrayList.add(new try_(((Named) pair.int__2).getName(), pair.new__2));
                    }
                    resultCallback.onResult(arrayList);
                    return;
                }
                return;
            case 1:
                ResultHolder Data2 = (ResultHolder) this.target;
                Entry entry = (Entry) this.payload;
                Data2.entryCallback.onResult(entry);
                return;
            default:
                throw null;
        }
    }

    public ListMapRunnable(int classId, Object target, Object payload) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
    }
}
