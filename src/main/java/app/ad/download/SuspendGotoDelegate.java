package app.ad.download;

import long_.this__2;

public final class SuspendGotoDelegate extends long_.catch_.for_.char__2 implements long_.catch_.if_.do_ {

    public final ApkDownloadHelper delegate;

    public SuspendGotoDelegate(ApkDownloadHelper helper) {
        super(0);
        this.delegate = helper;
    }

    @Override
    public Object if__3() {
        delegate.openAdActivity();
        return this__2.do__4;
    }
}
