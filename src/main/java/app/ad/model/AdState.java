/*
 * Groups observable fields for data binding: the ad data, a loading flag, an error message, a
 * progress value, a label, a visibility value and a count. Whoever holds the instance updates
 * them, and bound views see each change.
 */
package app.ad.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ad.download.ApkDownloadHelper;
import app.config.ParcelableQuad;

import java.util.List;

public final class AdState {

    public ObservableField<ParcelableQuad> adData = new ObservableField<>();
    /**
     * loading starts false, the int fields start at 0 and the object fields start at null.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> errorMessage = new ObservableField<String>();
    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> label = new ObservableField<String>();
    public ObservableInt visibility = new ObservableInt();
    public ObservableInt count = new ObservableInt();

    public AdState() {
        new ObservableBoolean(false);
        // reads ApkDownloadHelper's static state; the values are not used here
        ApkDownloadHelper.ConfigStore store = ApkDownloadHelper.configStore;
        // Reading these static fields initializes the ApkDownloadHelper class the first time an
        // AdState is created, if nothing has initialized it before.
        List<AdConfig> adConfig = ApkDownloadHelper.adItems;
    }
}
