// Stand-in for androidx.databinding.ObservableArrayList (data-binding runtime). The code only fills these lists
// before binding and reads them, so this is the ArrayList without the list-change callbacks (none is registered).
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
