/*
 * Shows the user's saved addresses for picking one. Each ListBean fills an item_address_select row
 * with consignee, phone and full address. Taps on the row area reach the host through the
 * adapter's child-click callback. A default tag appears only on the address marked default.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;

import java.util.List;

/**
 * Description：地址管理适配器
 */
public class SelectAddressAdapter extends BaseQuickAdapter<AddressListBeanN.ListBean, BaseViewHolder> {

    public SelectAddressAdapter(@Nullable List<AddressListBeanN.ListBean> data) {
        super(R.layout.item_address_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBeanN.ListBean item) {
        bindAddress(helper,item);
    }

    /**
     * 绑定地址信息
     */
    protected void bindAddress(BaseViewHolder helper, AddressListBeanN.ListBean addressListBean){
        // Registering this id means a tap on the row area reaches the host's
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.relative_selectAddress_click_item);
        // Visibility is set in both branches so a recycled row never keeps a stale tag; only "1"
        // counts as default.
        if (addressListBean.getIs_default().equals("1")){
            helper.getView(R.id.tv_selectAddress_defaultStatus_item).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_selectAddress_defaultStatus_item).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_selectAddress_name_item, addressListBean.getConsignee());
        helper.setText(R.id.tv_selectAddress_phone_item, addressListBean.getPhone());
        // The parts are joined by single spaces: province "P", city "C", area "A" and address
        // "Road 1" give "P C A Road 1".
        helper.setText(R.id.tv_selectAddress_address_item, addressListBean.getProvince_name()+" "+addressListBean.getCity_name()+" "+addressListBean.getArea_name()+" "+addressListBean.getAddress());
    }
}
