/*
 * Lets the user choose a personal or unit invoice title and one of two invoice types, then hands
 * the choice to the hosting BillActivity. Taps on the two title tabs and the two type rows go
 * through mClick. mClick updates the invoiceTitle and invoiceType fields and the on-screen
 * selection, and selectTab also shows or hides the unit input block. The confirm button runs
 * confirm, which reads that block's visibility, checks the unit fields when it is shown, and calls
 * returnCommonBill. Views are bound in onCreateView and released in onDestroyView, and the click
 * listeners exist only between those two calls.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;

public class BillCommonFragment extends BaseFragment {

    @BindView(R.id.tv_billCommon_person)
    TextView tvBillCommonPerson;
    @BindView(R.id.tv_billCommon_unit)
    TextView tvBillCommonUnit;
    @BindView(R.id.et_billCommonUnit_name)
    EditText etBillCommonUnitName;
    @BindView(R.id.et_billCommonUnit_num)
    EditText etBillCommonUnitNum;
    @BindView(R.id.linear_billCommon_unit)
    LinearLayout linearBillCommonUnit;
    @BindView(R.id.iv_billCommon_noBill)
    ImageView ivBillCommonNoBill;
    @BindView(R.id.linear_billCommon_noBill)
    LinearLayout linearBillCommonNoBill;
    @BindView(R.id.iv_billCommon_details)
    ImageView ivBillCommonDetails;
    @BindView(R.id.linear_billCommon_details)
    LinearLayout linearBillCommonDetails;
    @BindView(R.id.tv_billCommon_sure)
    TextView tvBillCommonSure;
    /**
     * Holds one of the two literals set in mClick and is passed unchanged to returnCommonBill; its
     * default must match the icons set in onCreateView.
     */
    private String invoiceType = "不开发票";// --不开发票--明细--
    /**
     * Becomes empty when the unit tab is picked, and is filled with the typed unit name only
     * inside confirm.
     */
    private String invoiceTitle = "个人";// 个人-单位
    private String taxId = "";//发票谁抬头纳税人识别号 ( 抬头类型为单位必填 )
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_common, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The starting UI mirrors the field defaults: the person tab is selected with the unit
        // inputs hidden, and the noBill icon gets the selected drawable.
        selectTab(tvBillCommonPerson);
        ivBillCommonNoBill.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
        ivBillCommonDetails.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
        return view;
    }

    @OnClick({R.id.tv_billCommon_person, R.id.tv_billCommon_unit, R.id.linear_billCommon_noBill, R.id.linear_billCommon_details, R.id.tv_billCommon_sure})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_billCommon_person:
                invoiceTitle = "个人";
                selectTab(tvBillCommonPerson);
                break;
            case R.id.tv_billCommon_unit:
                invoiceTitle = "";
                selectTab(tvBillCommonUnit);
                break;
            case R.id.linear_billCommon_noBill:
                invoiceType = "不开发票";
                ivBillCommonNoBill.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
                ivBillCommonDetails.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
                break;
            case R.id.linear_billCommon_details:
                invoiceType = "明细";
                ivBillCommonNoBill.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
                ivBillCommonDetails.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
                break;
            case R.id.tv_billCommon_sure:
                confirm();
                break;
        }
    }

    private void confirm() {
        // The unit block's visibility, set only by selectTab, decides between personal and unit,
        // not invoiceTitle. The personal branch also clears taxId, so a number typed before
        // switching back is not sent.
        if (linearBillCommonUnit.getVisibility() == View.GONE) {
            invoiceTitle = "个人";
            taxId = "";
        } else {
            // Both fields are checked by length only, so a name made of spaces passes. Example:
            // with the name filled and the number empty, the second toast shows and the method
            // returns without calling the activity.
            if (etBillCommonUnitName.getText() == null || etBillCommonUnitName.getText().toString().length() == 0) {
                ToastUtils.show("请输入单位名称");
                return;
            } else if (etBillCommonUnitNum.getText() == null || etBillCommonUnitNum.getText().toString().length() == 0) {
                ToastUtils.show("请输入纳税人识别号");
                return;
            }
            // The values are read only after both checks pass. The cast that follows requires the
            // fragment to be hosted by BillActivity, else a ClassCastException is thrown.
            invoiceTitle = etBillCommonUnitName.getText().toString();
            taxId = etBillCommonUnitNum.getText().toString();
        }
        ((BillActivity) getActivity()).returnCommonBill(invoiceType, invoiceTitle, taxId);
    }

    /**
     * Both tabs are reset to gray first, so exactly one ends up red whichever was selected before;
     * the visibility set here is what confirm later reads.
     */
    private void selectTab(TextView view) {
        //先还原
        tvBillCommonPerson.setTextColor(getResources().getColor(R.color.gray_5a5));
        tvBillCommonUnit.setTextColor(getResources().getColor(R.color.gray_5a5));
        tvBillCommonPerson.setBackground(getResources().getDrawable(R.drawable.bg_gray_line_circle_6));
        tvBillCommonUnit.setBackground(getResources().getDrawable(R.drawable.bg_gray_line_circle_6));
        //然后再选择
        view.setTextColor(getResources().getColor(R.color.red_eb5));
        view.setBackground(getResources().getDrawable(R.drawable.bg_red_line_circle_6));
        if (view == tvBillCommonPerson) {
            linearBillCommonUnit.setVisibility(View.GONE);
        } else {
            linearBillCommonUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the listeners; onCreateView must have run first so that
        // unbinder is set.
        unbinder.unbind();
    }
}
