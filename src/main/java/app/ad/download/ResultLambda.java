package app.ad.download;

import long_.catch_.for_.char__2;
import long_.catch_.if_.do_;
import long_.this__2;

public final class ResultLambda extends char__2 implements do_ {
    public static final ResultLambda INSTANCE = new ResultLambda();

    public ResultLambda() {
        super(0);
    }

    @Override
    public Object if__3() {
        return this__2.do__4;
    }
}
