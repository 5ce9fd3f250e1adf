/*
 * Shows a list of strings in rows inflated from item_list_exchange_rate, each row putting its
 * string into tvValue. In endless mode the adapter reports a huge row count and wraps each
 * position back onto the list, so the values repeat as the user scrolls; otherwise it shows the
 * list once. setList replaces the list and the mode together and redraws every row.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;

public class ExchangeRateListAdapter extends RecyclerView.Adapter<ExchangeRateListAdapter.ViewHolder>{
    List<String> storeList = new ArrayList<>();
    /**
     * This field is held per instance. onCreateViewHolder calls the static
     * LayoutInflater.from(context), so the stored instance is not what inflates rows.
     */
    private LayoutInflater inflater = null;
    Context context;
    /**
     * Only setList changes this flag, so the list and the mode always change together.
     */
    boolean isEndless = false;

    public ExchangeRateListAdapter(Activity context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it appear on the next
     * bind.
     */
    public void setList(List<String> storeList, boolean isEndless) {
        this.storeList = storeList;
        this.isEndless = isEndless;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return this.storeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_list_exchange_rate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.storeList != null && this.storeList.size() > 0 && this.isEndless) {
            // Wraps the position onto the list: with 5 values, row 12 shows index 12 % 5 = 2, the
            // same value as rows 2 and 7.
            holder.setItem(this.storeList.get(position % this.storeList.size()), position % this.storeList.size());
        } else {
            holder.setItem(this.storeList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if(isEndless){
            // Endless mode reports Integer.MAX_VALUE rows whenever the list is non-empty, so
            // scrolling effectively never ends.
            return this.storeList != null && this.storeList.size() > 0 ? Integer.MAX_VALUE : 0;
        }else {
            // A null list counts as zero rows, so onBindViewHolder is never reached for it.
            return this.storeList != null ? this.storeList.size() : 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvValue;
        TextView tvUnit;
        LinearLayout lnPadding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvValue = itemView.findViewById(R.id.tvValue);
            lnPadding = itemView.findViewById(R.id.lnPadding);
        }

        public void setItem(String item, int position) {
            // Visibility is set on every bind, so a recycled row always shows its padding.
            lnPadding.setVisibility(View.VISIBLE);
            tvValue.setText(item);
        }
    }
}
