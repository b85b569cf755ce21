// Stand-in for BRVAH's com.chad.library.adapter.base.listener.OnItemClickListener (obfuscated copy):
// do__4 = onItemClick(adapter, view, position).
package char_.do_.do_.do_.do_.int_;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface int_ {
    void do__4(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
}
