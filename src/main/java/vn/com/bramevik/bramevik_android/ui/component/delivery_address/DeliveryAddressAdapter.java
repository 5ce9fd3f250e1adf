/*
 * Shows delivery addresses as RecyclerView rows, each with a name, a phone number, an address
 * line, a radio button marking the last-chosen address, and a "more" popup with Edit and Delete.
 * Rows never change the list themselves: each action calls back into the held
 * DeliveryAddressActivity with the row's item and position. The list is replaced as a whole by
 * setList, which redraws every row. Every bind runs setItem, which rebuilds that row's popup and
 * listeners so they capture the item and position now bound.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setList is called; setList may store null,
     * which getItemCount also counts as 0.
     */
    List<SellInfoDeliveryItem> sellInfoDeliveryItems = new ArrayList<>();
    Context context;
    /**
     * Held per adapter, so the inflater lives no longer than the adapter that created it.
     */
    private LayoutInflater inflater;
    /**
     * Receives every row action: choose address, edit and delete.
     */
    DeliveryAddressActivity activity;
    public DeliveryAddressAdapter(Activity con, DeliveryAddressActivity activity) {
        this.context = con;
        this.activity = activity;
        inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the given list reference itself rather than a copy, and notifyDataSetChanged rebinds
     * all visible rows from it.
     */
    public void setList(List<SellInfoDeliveryItem> items) {
        sellInfoDeliveryItems = items;
        notifyDataSetChanged();
    }

    public List<SellInfoDeliveryItem> getList() {
        return sellInfoDeliveryItems;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // from is a static call, so inflation uses this adapter's context whatever the
        // field holds. attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.from(context).inflate(R.layout.item_address_list, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed on so that the callbacks can tell the activity which row was
        // acted on.
        holder.setItem(sellInfoDeliveryItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sellInfoDeliveryItems == null ? 0 : sellInfoDeliveryItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbCheck;
        TextView tvNameUser, tvPhoneUser, tvAddressUser;
        ImageView imgMore;
        LinearLayout lnRb;

        /**
         * Replaced by popupDialog on every bind; the imgMore listener reads this field when
         * clicked, so it shows the popup built for the item most recently bound to this holder.
         */
        PopupWindow mypopupWindow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rbCheck = itemView.findViewById(R.id.rbCheck);
            tvNameUser = itemView.findViewById(R.id.tvNameUser);
            tvPhoneUser = itemView.findViewById(R.id.tvPhoneUser);
            tvAddressUser = itemView.findViewById(R.id.tvAddressUser);
            imgMore = itemView.findViewById(R.id.imgMore);
            lnRb = itemView.findViewById(R.id.lnRb);
        }


        /**
         * The address line is the short address, then the state name, then the district name, with
         * a null name becoming an empty string; for example "12 A St", "P" and "D" give "12 A St,
         * P, D", and a null district gives "12 A St, P, ".
         */
        public void setItem(SellInfoDeliveryItem sellInfoDeliveryItem, int position) {
            if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getFullname())) {
                tvNameUser.setText(sellInfoDeliveryItem.getFullname());
            }
            if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getPhone())) {
                tvPhoneUser.setText(sellInfoDeliveryItem.getPhone());
            }
            if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getAddress_short())) {
                String district = sellInfoDeliveryItem.getDistrict_name() == null ? "" : sellInfoDeliveryItem.getDistrict_name();
                String province = sellInfoDeliveryItem.getState_name() == null ? "" : sellInfoDeliveryItem.getState_name();
                tvAddressUser.setText(sellInfoDeliveryItem.getAddress_short() + ", " + province + ", " + district);
            }

            // The radio is checked only when selected_last is exactly "1"; an empty value or
            // anything else clears it, so a recycled row does not keep the previous item's check.
            if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getSelected_last()) && sellInfoDeliveryItem.getSelected_last().equals("1")) {
                rbCheck.setChecked(true);
            } else {
                rbCheck.setChecked(false);
            }

            // Builds this row's popup now, so that its Edit and Delete buttons report this item
            // and position.
            popupDialog(sellInfoDeliveryItem, position);

            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The x offset of -300 places the popup 300 pixels to the left of the anchor
                    // icon's left edge.
                    mypopupWindow.showAsDropDown(v, -300, 0);
                }
            });
            rbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!rbCheck.isSelected()) {
                        activity.onCheckAddress(sellInfoDeliveryItem, position);
                    }
                }
            });
            // Chooses this address unless it is the one already chosen.
            lnRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!rbCheck.isChecked()) {
                        activity.onCheckAddress(sellInfoDeliveryItem, position);
                    }
                }
            });

        }

        /**
         * Inflates the popup with no parent and wraps it in a focusable, wrap-content PopupWindow.
         * Each button dismisses the popup before handing the item and position to the activity.
         */
        public void popupDialog(SellInfoDeliveryItem sellInfoDeliveryItem, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            LinearLayout btnEdit = popupView.findViewById(R.id.btnEdit);
            LinearLayout btnDelete = popupView.findViewById(R.id.btnDelete);
            mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true /* focusable */);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mypopupWindow.dismiss();
                    activity.goToEdit(sellInfoDeliveryItem, position);
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mypopupWindow.dismiss();
                    activity.deliveryDelete(sellInfoDeliveryItem, position);
                }
            });
        }
    }
}
