// Stand-in for kotlinx.coroutines.Job (obfuscated kotlinx-coroutines copy): do__6(cause) = cancel(cause).
package else_.do_;

import java.util.concurrent.CancellationException;

public interface e {
    void do__6(CancellationException cause);
}
