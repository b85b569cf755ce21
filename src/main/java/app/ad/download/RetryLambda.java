package app.ad.download;

import long_.catch_.for_.char__2;
import long_.catch_.if_.do_;
import long_.this__2;

public final class RetryLambda extends char__2 implements do_ {
    public final ApkDownloadHelper helper;

    public RetryLambda(ApkDownloadHelper apkDownloadHelper) {
        super(0);
        this.helper = apkDownloadHelper;
    }

    @Override
    public Object if__3() {
        ApkDownloadHelper apkDownloadHelper = this.helper;
        apkDownloadHelper.openAdActivity();
        return this__2.do__4;
    }
}
