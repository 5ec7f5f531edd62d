/*
 * Feeds a RecyclerView with store items for sale. The row layout comes from the view type given at
 * construction, and that same type decides which widgets the holder looks up and which ones bind
 * touches. Each bind fills in the name, the price for the current service type, the diet and
 * chilli icons, the cart count and, for image layouts, a Base64 image. Row taps, and the add
 * button in list mode, go to the shared listener. IncreaseQty and DecreaseQty change the cart
 * count on the item object itself and then redraw every row. Errors during holder setup or binding
 * are shown through cMsgHandler instead of being thrown.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcStoreItemForSale;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cStoreItemAdapter extends RecyclerView.Adapter<cStoreItemAdapter.MyViewHolder> {
    /**
     * The list is held by reference, so the caller and this adapter work on the same list and the
     * same item objects.
     */
    private List<mcStoreItemForSale> m_oStoreItemList = null;
    private Context m_oContext;
    /**
     * One view type applies to every row; the viewType argument of onCreateViewHolder is not read.
     */
    private eEnums.eItemViewType m_ItemViewType;
    private final OnItemClickListener listener;

    public cStoreItemAdapter(Context oContext, List<mcStoreItemForSale> oStoreItemList, eEnums.eItemViewType itemViewType, OnItemClickListener listenre) {
        m_oContext = oContext;
        m_oStoreItemList = oStoreItemList;
        m_ItemViewType = itemViewType;
        listener = listenre;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        // Each of the three known types maps to its own row layout. Inflating with attachToRoot
        // false leaves attaching the row to RecyclerView.
        if (m_ItemViewType.equals(eEnums.eItemViewType.GridWImg)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_item, parent, false);
        } else if (m_ItemViewType.equals(eEnums.eItemViewType.GridWtImg)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_item_no_image, parent, false);
        } else if (m_ItemViewType.equals(eEnums.eItemViewType.ListWImg)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_item_list, parent, false);
        }

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(m_oStoreItemList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oStoreItemList.size();
    }

    /**
     * The count is changed on the passed object before it is looked up. indexOf finds the entry by
     * equals, and set puts it back at the same index. If the item is not in the list, indexOf
     * gives -1 and set throws. notifyDataSetChanged rebinds all rows, so the count label updates.
     */
    public void IncreaseQty(mcStoreItemForSale oStoreItem) {
        oStoreItem.ItemCount_Cart = oStoreItem.ItemCount_Cart + 1;
        int iPos = m_oStoreItemList.indexOf(oStoreItem);

        m_oStoreItemList.set(iPos, oStoreItem);
        notifyDataSetChanged();
    }

    public void DecreaseQty(mcStoreItemForSale oStoreItem) {

        // No lower bound is applied. Going from 1 to 0 hides the count label, because bind shows
        // it only for counts above zero.
        oStoreItem.ItemCount_Cart = oStoreItem.ItemCount_Cart - 1;
        int iPos = m_oStoreItemList.indexOf(oStoreItem);

        m_oStoreItemList.set(iPos, oStoreItem);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lblStoreItem_Name;
        TextView lblStoreItem_Price;
        TextView lblCount;
        ImageView imgStoreItem;
        ImageView imgVegNoVeg;
        ImageView imgIsChilli;
        ImageView imgHappyHour;
        Button btnAddToCart;

        /**
         * Only the views present in the chosen layout are looked up. With GridWtImg, imgStoreItem
         * stays null, and only ListWImg sets btnAddToCart. bind repeats the same type checks so it
         * never touches a field that was not set.
         */
        public MyViewHolder(View v) {
            super(v);
            try {
                if (m_ItemViewType.equals(eEnums.eItemViewType.GridWImg)) {
                    lblCount = v.findViewById(R.id.lblCount);
                    lblStoreItem_Name = v.findViewById(R.id.lblItemName);
                    lblStoreItem_Price = v.findViewById(R.id.lblItemPrice);
                    imgStoreItem = v.findViewById(R.id.imgStoreItem);
                    imgVegNoVeg = v.findViewById(R.id.imgVegNoVeg);
                    imgIsChilli = v.findViewById(R.id.imgIsChilli);
                    imgHappyHour = v.findViewById(R.id.imgHappyHour);
                } else if (m_ItemViewType.equals(eEnums.eItemViewType.GridWtImg)) {
                    lblCount = v.findViewById(R.id.lblCount);
                    lblStoreItem_Name = v.findViewById(R.id.lblItemName);
                    lblStoreItem_Price = v.findViewById(R.id.lblItemPrice);
                    imgVegNoVeg = v.findViewById(R.id.imgVegNoVeg);
                    imgIsChilli = v.findViewById(R.id.imgIsChilli);
                    imgHappyHour = v.findViewById(R.id.imgHappyHour);
                } else if (m_ItemViewType.equals(eEnums.eItemViewType.ListWImg)) {
                    lblCount = v.findViewById(R.id.lblCount);
                    lblStoreItem_Name = v.findViewById(R.id.lblItemName);
                    lblStoreItem_Price = v.findViewById(R.id.lblItemPrice);
                    imgStoreItem = v.findViewById(R.id.imgStoreItem);
                    imgVegNoVeg = v.findViewById(R.id.imgVegNoVeg);
                    imgIsChilli = v.findViewById(R.id.imgIsChilli);
                    imgHappyHour = v.findViewById(R.id.imgHappyHour);
                    btnAddToCart = v.findViewById(R.id.btnAddToCart);
                }
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }

        }

        public void bind(final mcStoreItemForSale oStoreItem, final OnItemClickListener listener) {
            // The service type is read from global state on every bind, so rows follow whatever
            // value it holds when they are drawn.
            Double dblPrice = 0.0;
            String csServiceType = cGlobalData.g_csService_Type;
            try {

                // The happy-hour icon is hidden on every bind, whatever the item holds.
                imgHappyHour.setVisibility(View.GONE);

                // A code of "12" with the name "Tea" shows "[12] Tea"; an empty code shows just
                // "Tea".
                lblStoreItem_Name.setText((oStoreItem.StoreItem_Code.isEmpty()) ? oStoreItem.StoreItem_Name : "[" + oStoreItem.StoreItem_Code + "] " + oStoreItem.StoreItem_Name);

                // Items flagged "Y" for multiple sizes, in any case, get a blank price label
                // instead of a computed price.
                if (oStoreItem.HasMultipleSize.equalsIgnoreCase("Y")) {
                    lblStoreItem_Price.setText("");
                } else {

                    // A service price of zero or less falls back to the POS price. For example,
                    // under Service2 with Sale_Srv2Price 0 and Sale_POSPrice 50, the row shows 50;
                    // with Sale_Srv2Price 60 it shows 60. A service type that matches none of the
                    // five uses the POS price.
                    if (csServiceType.equals(eEnums.eServiceType.Service1.toString())) {
                        dblPrice = (oStoreItem.Sale_Srv1Price <= 0) ? oStoreItem.Sale_POSPrice : oStoreItem.Sale_Srv1Price;
                    } else if (csServiceType.equals(eEnums.eServiceType.Service2.toString())) {
                        dblPrice = (oStoreItem.Sale_Srv2Price <= 0) ? oStoreItem.Sale_POSPrice : oStoreItem.Sale_Srv2Price;
                    } else if (csServiceType.equals(eEnums.eServiceType.Service3.toString())) {
                        dblPrice = (oStoreItem.Sale_Srv3Price <= 0) ? oStoreItem.Sale_POSPrice : oStoreItem.Sale_Srv3Price;
                    } else if (csServiceType.equals(eEnums.eServiceType.Service4.toString())) {
                        dblPrice = (oStoreItem.Sale_Srv4Price <= 0) ? oStoreItem.Sale_POSPrice : oStoreItem.Sale_Srv4Price;
                    } else if (csServiceType.equals(eEnums.eServiceType.Service5.toString())) {
                        dblPrice = (oStoreItem.Sale_Srv5Price <= 0) ? oStoreItem.Sale_POSPrice : oStoreItem.Sale_Srv5Price;
                    } else {
                        dblPrice = oStoreItem.Sale_POSPrice;
                    }

                    lblStoreItem_Price.setText(cHelper.fn_GetDecimalPoint(dblPrice, 2L));
                }

                // A value matching none of the three options leaves the icon's image and
                // visibility as the last bind of this holder left them.
                if (oStoreItem.VegNonVeg.equals(eEnums.eVegNonVeg.Veg.toString())) {
                    imgVegNoVeg.setImageResource(R.drawable.ico_veg);
                    imgVegNoVeg.setVisibility(View.VISIBLE);
                } else if (oStoreItem.VegNonVeg.equals(eEnums.eVegNonVeg.NonVeg.toString())) {
                    imgVegNoVeg.setImageResource(R.drawable.ico_non_veg);
                    imgVegNoVeg.setVisibility(View.VISIBLE);
                } else if (oStoreItem.VegNonVeg.equals(eEnums.eVegNonVeg.NA.toString())) {
                    imgVegNoVeg.setVisibility(View.GONE);
                }

                // The chilli flag is compared case-sensitively, so only an uppercase "Y" shows the
                // icon.
                if (oStoreItem.IsChilli.equals("Y")) {
                    imgIsChilli.setImageResource(R.drawable.ico_chilli);
                    imgIsChilli.setVisibility(View.VISIBLE);
                } else {
                    imgIsChilli.setVisibility(View.GONE);
                }

                // The count label appears only for a positive cart count; zero or below hides it.
                if (oStoreItem.ItemCount_Cart > 0) {
                    lblCount.setVisibility(View.VISIBLE);
                    lblCount.setText(String.valueOf(oStoreItem.ItemCount_Cart));
                } else {
                    lblCount.setVisibility(View.GONE);
                }

                // Only the GridWImg and ListWImg layouts have their image set here. ImageFld holds
                // Base64 text, and an empty value shows the placeholder.
                if (m_ItemViewType.equals(eEnums.eItemViewType.GridWImg) || m_ItemViewType.equals(eEnums.eItemViewType.ListWImg)) {
                    if (oStoreItem.ImageFld.isEmpty() || oStoreItem.ImageFld.equals("")) {
                        imgStoreItem.setImageResource(R.drawable.no_image);
                    } else {

                        // If the text is not valid Base64, Base64.decode throws, and the catch
                        // below reports the error. If the bytes are not a decodable image,
                        // decodeByteArray returns null and the ImageView shows nothing.
                        byte[] imageAsBytes = Base64.decode(oStoreItem.ImageFld, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                        imgStoreItem.setImageBitmap(bitmap);
                    }
                }

                // The listener is set again on every bind so that a recycled row reports the item
                // it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oStoreItem);
                    }
                });

                // In the list layout, the add button sends the same callback as tapping the row.
                if (m_ItemViewType.equals(eEnums.eItemViewType.ListWImg)) {
                    btnAddToCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(oStoreItem);
                        }
                    });
                }
            } catch (Exception Ex) {
                // An exception here skips the rest of the bind, so the row can keep values from an
                // earlier item.
                cMsgHandler.s_ShowError(m_oContext, Ex.getMessage(), eEnums.eErrorType.Error);
            }

        }

    }
}
