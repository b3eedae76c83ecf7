/*
 * Binds each shipping address into an item_address_list row. convert casts the untyped item to
 * AddressListBeanN.ListBean and passes it to bindItem. bindItem registers the edit and delete
 * views as child clicks for the hosting screen, shows or hides the default-address marker, and
 * fills in the name, phone and full address.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter {

    public AddressListAdapter(@Nullable List data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the data list holds any other type.
        bindItem(helper, (AddressListBeanN.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, AddressListBeanN.ListBean item) {
        // Taps on these two views reach the adapter's OnItemChildClickListener, not the whole-row
        // click listener.
        helper.addOnClickListener(R.id.linear_addressList_edit_item)
                .addOnClickListener(R.id.linear_addressList_delete_item);

        // Only the exact string "1" marks the default address. A null is_default would throw
        // NullPointerException here.
        if (item.getIs_default().equals("1")){
            helper.getView(R.id.linear_addressList_default_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_addressList_defaultStatus_item).setVisibility(View.VISIBLE);
            helper.setImageDrawable(R.id.iv_addressList_default_item,
                    mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
            helper.setText(R.id.tv_addressList_default_item,"默认地址");
        }else {
            // Both views are hidden explicitly because rows are recycled, so a row last bound to
            // the default address would otherwise keep its marker.
            helper.getView(R.id.linear_addressList_default_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_addressList_defaultStatus_item).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_addressList_name_item,item.getConsignee());
        helper.setText(R.id.tv_addressList_phone_item,item.getPhone());
        // The parts are joined with single spaces, so province "A", city "B", area "C" and address
        // "D" show as "A B C D".
        helper.setText(R.id.tv_addressList_address_item,
                item.getProvince_name()
                        +" "+item.getCity_name()
                        +" "+item.getArea_name()
                        +" "+item.getAddress());

    }
}
