/*
 * Generic RecyclerView adapter that holds a list and an optional ItemSelector for view types.
 * Subclasses create holders and implement bindItem, which onBindViewHolder calls with the item at
 * the bound position. A null list counts as empty, and ViewHolder keeps the item view for
 * getView().
 */
package adsdk;

import app.ads.ItemSelector;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdAdapter<T> extends RecyclerView.Adapter<BaseAdAdapter.ViewHolder> {

    public final Context context;
    public List<T> items;
    public ItemSelector<T> viewTypeProvider;

    public BaseAdAdapter(Context context, List<T> items, int layoutItem) {
        this.context = context;
        this.items = items;
    }

    /**
     * 获取 item数据源
     * @param index
     * @return T
     */
    public T getItem(int index) {
        // Only a null list is guarded; an index outside the list throws.
        if (items == null) {
            return null;
        }
        return items.get(index);
    }

    /**
     * 绑定item
     * @param holder 控件缓存
     * @param item 当前对象
     * @param position 下标
     */
    public abstract void bindItem(ViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder,items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a selector, the default from RecyclerView.Adapter is used, so every position
        // reports view type 0.
        ItemSelector selector = this.viewTypeProvider;
        if (selector != null) {
            return selector.select(position, getItem(position));
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the list reference and refreshes every row; the given list is not copied.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            new SparseArray<View>();
        }
        public View getView(){
            return view;
        }
    }
}
