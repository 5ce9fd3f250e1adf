/*
 * Lists cart products in a RecyclerView and turns row gestures into cart updates sent through the
 * presenter. Each bound row shows the name, promotion price and quantity, and loads the product
 * image. It also wires the delete icon, the minus and plus buttons, the quantity field's Done key,
 * and a tap that opens product detail. Updates carry a key string: "1" from plus, "2" from minus
 * and from a typed quantity, and "3" from confirmed removal. The presenter's reply refills the
 * activity's list, which calls setList again. A quantity that would fall below one opens the
 * removal dialog instead of being sent.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.ViewHolder>{

    private LayoutInflater inflater = null;

    List<SellProductItem> productList = new ArrayList<>();
    Context context;
    CartProductPresenter productPresenter;

    public CartProductAdapter(Activity context, CartProductPresenter cartProductPresenter) {
        this.context = context;
        this.productPresenter = cartProductPresenter;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list by reference, not a copy, and redraws all rows; a null list shows zero
     * rows because getItemCount checks for null.
     */
    public void setList(List<SellProductItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public List<SellProductItem> getList() {
        return this.productList;
    }

    @Override
    public CartProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_cart, parent, false);
        return new CartProductAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setItem(productList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlDelete;
        ImageView imgProduct;
        TextView tvNameProduct, tvCoin;
        EditText edtAmount;
        TextView tvMinus, tvPlus;
        LinearLayout lnItem;

        public ViewHolder(View itemView) {
            super(itemView);
            rlDelete = itemView.findViewById(R.id.rlDelete);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            tvNameProduct = itemView.findViewById(R.id.tvNameProduct);
            tvCoin = itemView.findViewById(R.id.tvCoin);
            edtAmount = itemView.findViewById(R.id.edtAmount);
            tvMinus = itemView.findViewById(R.id.tvMinus);
            tvPlus = itemView.findViewById(R.id.tvPlus);
            lnItem = itemView.findViewById(R.id.lnItem);
        }

        /**
         * Binds one row. The name, price and quantity are written when they are non-null and
         * non-empty, and cleared otherwise.
         */
        public void setItem(SellProductItem sellProductItem, int position) {
            if (!ObjectUtil.isNull(sellProductItem)) {
                if (!ObjectUtil.isEmptyStr(sellProductItem.getName())) {
                    tvNameProduct.setText(sellProductItem.getName());
                } else {
                    tvNameProduct.setText("");
                }
            }
            if (!ObjectUtil.isNull(sellProductItem)) {
                if (!ObjectUtil.isEmptyStr(sellProductItem.getPrice_promotion())) {
                    tvCoin.setText(sellProductItem.getPrice_promotion());
                } else {
                    tvCoin.setText("");
                }
            }
            if (!ObjectUtil.isNull(sellProductItem)) {
                if (!ObjectUtil.isEmptyStr(sellProductItem.getNumber())) {
                    edtAmount.setText(sellProductItem.getNumber());
                } else {
                    edtAmount.setText("");
                }
            }

            // The image address is the server base URL, a slash and the avatar's relative URL;
            // neither the item nor its avatar is checked for null at this point.
            Glide.with(App.getContext())
                    .load(Settings.URL_SERVER + "/" + sellProductItem.getAvatar().getUrl())
                    .into(imgProduct);
            // Listeners are set again on every bind, which replaces those of the item this reused
            // holder showed before.
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRemoveDialog(sellProductItem);
                }
            });
            tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the quantity from the item's stored number, not from the field, so
                    // that number must parse as an int. For "1" the dialog opens; for "3" the
                    // field shows "2" and "2" is sent with key "2". The item itself is not changed
                    // here and waits for the reply.
                    if (Integer.parseInt(sellProductItem.getNumber()) < 2) {
                        showRemoveDialog(sellProductItem);
                    } else {
                        edtAmount.setText((Integer.parseInt(sellProductItem.getNumber()) - 1) + "");
                        productPresenter.updateCartProduct(sellProductItem.getId(), (Integer.parseInt(sellProductItem.getNumber()) - 1) + "", "2");
                    }
                }
            });
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the stored number plus one, so "3" becomes "4", but sends "1" with key
                    // "1" instead of the new total.
                    edtAmount.setText((Integer.parseInt(sellProductItem.getNumber()) + 1) + "");
                    productPresenter.updateCartProduct(sellProductItem.getId(), 1 + "", "1");
                }
            });

            lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens product detail for this row's item id.
                    Intent intent = ProductDetailActivity.getStartIntent(context, sellProductItem.getId());
                    context.startActivity(intent);
                }
            });

            // Runs on each bind so the Done handler refers to this row's current item.
            disableCopyPasteEditText(sellProductItem);

        }

        public void disableCopyPasteEditText(SellProductItem sellProductItem) {
            // Returning false from onCreateActionMode stops the selection menu from appearing, so
            // cut, copy and paste are unavailable in the quantity field.
            edtAmount.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode arg0, Menu arg1) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode arg0) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode arg0, MenuItem arg1) {
                    return false;
                }
            });

            edtAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Only the Done action is handled, and the method always returns false, so the
                    // keyboard's default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        edtAmount.clearFocus();
                        int quantity = 0;
                        // An empty field counts as zero, and other text is parsed as an int. So ""
                        // or "0" opens the removal dialog, while "5" sends "5" with key "2".
                        if (edtAmount.getText().toString().equals(""))
                            quantity = 0;
                        else
                            quantity = Integer.parseInt(edtAmount.getText().toString());
                        if (quantity < 1) {
                            showRemoveDialog(sellProductItem);
                        } else {
                            productPresenter.updateCartProduct(sellProductItem.getId(), quantity + "", "2");
                        }
                    }
                    return false;
                }
            });


        }
    }


    /**
     * Builds a new dialog on each call, widens it to the full screen width and makes it
     * non-cancelable, so only Yes or No closes it.
     */
    public void showRemoveDialog(SellProductItem sellProductItem) {
        final Dialog d = new Dialog(context);
        d.setContentView(R.layout.remove_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = d.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView tvYes = d.findViewById(R.id.tvYes);
        TextView tvNo = d.findViewById(R.id.tvNo);
        TextView tvTitle = d.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getText(R.string.content_remove_product));
        d.setCancelable(false);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal sends the item's current number with key "3" and closes the dialog
                // without waiting for the reply.
                productPresenter.updateCartProduct(sellProductItem.getId(), sellProductItem.getNumber(), "3");
                d.dismiss();
            }
        });
        d.show();
    }
}
