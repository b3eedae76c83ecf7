/*
 * Shows, fills in and submits a value-added invoice form for BillActivity, using one of two
 * endpoint path pairs chosen by the youpin flag. The first time the page is reported visible, it
 * fetches the stored invoice and the region list. The invoice's audit status decides which action
 * buttons show. The region JSON is split into three index-aligned lists on a worker thread, and
 * the Handler marks them ready for the picker. Commit and change run the same field checks and a
 * confirm dialog, then post the form to setUrl and reload the invoice on success. Sure passes the
 * stored invoice id to BillActivity.returnAccretionBill.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.AddressBean;
import com.taltarex.sanheconsumer.bean.AddressJsonBean;
import com.taltarex.sanheconsumer.bean.BillAccretionBean;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Needed because of the boolean constructor. When the framework recreates the fragment it calls
 * the no-argument constructor; youpin and both URLs then come back from the saved state.
 */
@SuppressLint("ValidFragment")
public class BillAccretionFragment extends BaseFragment {
    /**
     * Fields bound by ButterKnife in onCreateView are null before binding and after unbind, which
     * is why the invoice callback tests one of them before touching the UI.
     */
    @BindView(R.id.tv_billAccretion_receiveCity)
    TextView tvBillAccretionReceiveCity;
    @BindView(R.id.et_billAccretion_address)
    EditText etBillAccretionAddress;
    @BindView(R.id.et_billAccretion_bankNum)
    EditText etBillAccretionBankNum;
    @BindView(R.id.et_billAccretion_openBank)
    EditText etBillAccretionOpenBank;
    @BindView(R.id.et_billAccretion_phone)
    EditText etBillAccretionPhone;
    @BindView(R.id.et_billAccretion_unitName)
    EditText etBillAccretionUnitName;
    @BindView(R.id.et_billAccretion_discernNum)
    EditText etBillAccretionDiscernNum;
    @BindView(R.id.et_billAccretion_receiveAddress)
    EditText etBillAccretionReceiveAddress;
    @BindView(R.id.et_billAccretion_receiveName)
    EditText etBillAccretionReceiveName;
    @BindView(R.id.et_billAccretion_receivePhone)
    EditText etBillAccretionReceivePhone;
    @BindView(R.id.tv_billAccretion_commit)
    TextView tvBillAccretionCommit;
    @BindView(R.id.tv_billAccretion_change)
    TextView tvBillAccretionChange;
    @BindView(R.id.tv_billAccretion_sure)
    TextView tvBillAccretionSure;
    @BindView(R.id.tv_billAccretion_notPass)
    TextView tvBillAccretionNotPass;
    @BindView(R.id.relative_billAccretion_audit)
    RelativeLayout relativeBillAccretionAudit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Cleared on the first visible hint, so the invoice and region requests start once per
     * fragment instance, not on every page switch.
     */
    private boolean needLoadData = true;
    /**
     * Province level of the picker, replaced as a whole by buildCityData; index p here matches
     * index p of cityNames and areaNames.
     */
    private List<AddressJsonBean> addressList = new ArrayList<AddressJsonBean>();
    /**
     * Second level of the picker: cityNames.get(p) holds the city names of province p, appended in
     * addressList order.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Third level of the picker: areaNames.get(p).get(c) holds the area names of city c in
     * province p. For example, picked indices 0,1,2 read the third area of the second city of the
     * first province.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Holds the region list serialized again from the response, and stays empty until a fetch
     * returns at least one region. Whether it is empty decides in mClick between fetching again
     * and opening the picker.
     */
    private String regionJson = "";
    /**
     * Chooses the endpoint pair; it is set only by the boolean constructor or restored from saved
     * state in onCreate.
     */
    private boolean youpin;
    /**
     * Endpoint paths for reading and saving invoice info. They are null after the no-argument
     * constructor until onCreate restores them.
     */
    private String getUrl;
    private String setUrl;
    /**
     * Set once this fragment's region data is parsed; each fragment parses its own.
     */
    private boolean cityDataLoaded;
    /**
     * MSG_PARSE_REGION is sent after a successful region fetch. The other two codes are posted
     * from the parsing code, which runs on a worker thread.
     */
    private static final int MSG_PARSE_REGION = 0x01;
    private static final int MSG_REGION_LOADED = 0x02;
    private static final int MSG_REGION_FAILED = 0x03;
    /**
     * Region names sent with the form. They come from the loaded invoice or from the picker and
     * are shown comma-joined in the city field.
     */
    private String province;
    private String city;
    private String district;
    /**
     * The last invoice read from getUrl. Its id is sent as inv_id on update and handed to the
     * activity on sure.
     */
    private BillAccretionBean billAccretion;

    /**
     * Bound to the looper of the thread that creates the fragment, so the flag update and toasts
     * below run there while the parse itself runs on its own thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_PARSE_REGION:
                    // Building the nested lists walks every province, city and area, so it runs on
                    // a new thread. buildCityData reports back through this same Handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //解析地区数据
                            buildCityData();
                        }
                    }).start();
                    break;
                case MSG_REGION_LOADED:
                    Logger.e("省市区数据源加载完成");
                    // mClick opens the picker only once this flag is set, and buildCityData sets
                    // it through this message only after it has finished filling all three lists.
                    cityDataLoaded = true;
                    break;
                case MSG_REGION_FAILED:
                    // Posted by parseAddressList when the region JSON cannot be read as an array
                    // of entries.
                    ToastUtils.show("省市区数据源加载失败");
                    Logger.e("省市区数据源加载失败");
                    break;
            }
        }
    };

    /**
     * Used when the framework recreates the fragment; youpin and both paths are then filled in
     * onCreate from the saved Bundle.
     */
    public BillAccretionFragment() {
    }

    /**
     * true selects the Youpinflow paths and false the User paths; getUrl and setUrl are fixed here
     * for the life of the instance.
     */
    public BillAccretionFragment(boolean youpin) {
        this.youpin = youpin;
        if (this.youpin) {
            this.getUrl = "/Youpinflow/getInvinfo";
            this.setUrl = "/Youpinflow/setInvinfo";
        } else {
            this.getUrl = "/User/getInvinfo";
            this.setUrl = "/User/setInvinfo";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null getUrl marks an instance built by the no-argument constructor, so restored values
        // never overwrite paths set by the boolean constructor.
        if (savedInstanceState != null && getUrl == null) {
            youpin = savedInstanceState.getBoolean("youpin");
            getUrl = savedInstanceState.getString("getUrl");
            setUrl = savedInstanceState.getString("setUrl");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated fragment would post to
        // null paths.
        outState.putBoolean("youpin", youpin);
        outState.putString("getUrl", getUrl);
        outState.putString("setUrl", setUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form, then binds the views, so every bound field can be used once this
        // method returns.
        View view = inflater.inflate(R.layout.fragment_bill_accretion, container, false);
        //对象绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 第一次加载时 Fragment可见时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before the calls, so a repeated visible hint cannot start the
        // requests again. If the hint comes before onCreateView, the invoice callback finds its
        // views null and drops the answer.
        if (isVisibleToUser && needLoadData) {
            needLoadData = false;
            loadInvoice();
            loadRegion();
        }
    }

    //获取地区接口
    private void loadRegion() {
        //url  post参数
        OkGoUtil.post("http://shop.example/User/getRegion",
                new LinkedHashMap<String, String>(), new DialogCallBack(mActivity) {
                    // Keeps the response only when it holds at least one region. Serializing the
                    // list back to JSON lets parseAddressList read each element on its own, and
                    // the parse is handed to the Handler through MSG_PARSE_REGION.
                    @Override
                    public void mySuccess(String json) {
                        // A second request sent while the first was loading: its answer is not
                        // parsed again into the same lists.
                        if (regionJson.length() > 0) return;
                        Logger.e("地区接口数据: " + json);
                        AddressBean addressBean = gson.fromJson(json, AddressBean.class);
                        // An empty list leaves regionJson empty, so the next tap on the city field
                        // sends the request again.
                        if (addressBean.getList().size() > 0) {
                            //解析地址数据
                            regionJson = gson.toJson(addressBean.getList());
                            handler.sendEmptyMessage(MSG_PARSE_REGION);
                        } else {
                            ToastUtils.show("未获取到地区数据");
                        }
                    }

                    // Nothing changes on failure; regionJson stays empty and the city field will
                    // retry when tapped.
                    @Override
                    public void myFailure(String msg) {

                    }

                    // Sends the same region request again when DialogCallBack asks for a retry.
                    @Override
                    public void againRequest() {
                        loadRegion();
                    }
                });
    }

    //获取发票信息接口
    private void loadInvoice() {
        //url  post参数
        OkGoUtil.post(getUrl,
                new LinkedHashMap<String, String>(), new DialogCallBack(mActivity) {
                    // Every step below writes to bound views, so an answer that arrives after the
                    // views are unbound is dropped here.
                    @Override
                    public void mySuccess(String json) {
                        if (relativeBillAccretionAudit == null) return;
                        Logger.e("获取增值发票信息接口数据: " + json);
                        try {
                            billAccretion = new Gson().fromJson(json, BillAccretionBean.class);
                            // A non-empty id means an invoice is stored, and audit_status sets the
                            // buttons. Status 0 shows the audit layout and hides all four actions,
                            // 1 shows sure and change, and any other value shows the not-pass text
                            // and change.
                            if (billAccretion != null && billAccretion.getId().length() > 0) {
                                if (billAccretion.getAudit_status().equals("0")) {
                                    relativeBillAccretionAudit.setVisibility(View.VISIBLE);
                                    tvBillAccretionNotPass.setVisibility(View.GONE);
                                    tvBillAccretionCommit.setVisibility(View.GONE);
                                    tvBillAccretionSure.setVisibility(View.GONE);
                                    tvBillAccretionChange.setVisibility(View.GONE);
                                } else if (billAccretion.getAudit_status().equals("1")) {
                                    relativeBillAccretionAudit.setVisibility(View.GONE);
                                    tvBillAccretionNotPass.setVisibility(View.GONE);
                                    tvBillAccretionCommit.setVisibility(View.GONE);
                                    tvBillAccretionSure.setVisibility(View.VISIBLE);
                                    tvBillAccretionChange.setVisibility(View.VISIBLE);
                                } else {
                                    relativeBillAccretionAudit.setVisibility(View.GONE);
                                    tvBillAccretionNotPass.setVisibility(View.VISIBLE);
                                    tvBillAccretionCommit.setVisibility(View.GONE);
                                    tvBillAccretionSure.setVisibility(View.GONE);
                                    tvBillAccretionChange.setVisibility(View.VISIBLE);
                                }
                                etBillAccretionUnitName.setText(billAccretion.getCompany_name());
                                etBillAccretionDiscernNum.setText(billAccretion.getTax_id());
                                etBillAccretionAddress.setText(billAccretion.getCompany_address());
                                etBillAccretionPhone.setText(billAccretion.getCompany_telephone());
                                etBillAccretionOpenBank.setText(billAccretion.getBank_of_deposit());
                                etBillAccretionBankNum.setText(billAccretion.getBank_account());
                                etBillAccretionReceiveName.setText(billAccretion.getConsignee_name());
                                etBillAccretionReceivePhone.setText(billAccretion.getConsignee_mobile_phone());
                                etBillAccretionReceiveAddress.setText(billAccretion.getConsignee_address());
                                // The region names are taken from the invoice, so an update sent
                                // without reopening the picker still carries them.
                                province = billAccretion.getProvince();
                                city = billAccretion.getCity();
                                district = billAccretion.getDistrict();
                                // Black text marks the field as filled, but validation compares
                                // only its text with the prompt string, not its colour.
                                tvBillAccretionReceiveCity.setTextColor(getResources().getColor(R.color.black));
                                tvBillAccretionReceiveCity.setText(province + "," + city + "," + district);
                            } else {
                                tvBillAccretionCommit.setVisibility(View.VISIBLE);
                                tvBillAccretionSure.setVisibility(View.GONE);
                                tvBillAccretionChange.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any parse or access failure, such as a null id, ends up here. It is
                            // handled like the no-invoice case, but the audit layout is hidden as
                            // well.
                            e.printStackTrace();
                            relativeBillAccretionAudit.setVisibility(View.GONE);
                            tvBillAccretionCommit.setVisibility(View.VISIBLE);
                            tvBillAccretionSure.setVisibility(View.GONE);
                            tvBillAccretionChange.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void myFailure(String msg) {

                    }

                    @Override
                    public void againRequest() {
                        loadInvoice();
                    }
                });
    }

    /**
     * One click handler serves the city field and three action buttons.
     */
    @OnClick({R.id.tv_billAccretion_receiveCity, R.id.tv_billAccretion_commit, R.id.tv_billAccretion_change, R.id.tv_billAccretion_sure})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_billAccretion_receiveCity:
                // The city field has three outcomes: with no region JSON yet it fetches the data;
                // with JSON present but still parsing it shows a wait toast; once parsed it hides
                // the keyboard and opens the picker.
                if (regionJson.length() > 0) {
                    if (cityDataLoaded) {
                        //隐藏软键盘
                        KeyboardUtils.hideKeyboard(mActivity.getCurrentFocus());
                        //城市选择器
                        showCityPicker();
                    } else {
                        ToastUtils.show("正在加载城市数据,请稍后");
                    }
                } else {
                    loadRegion();
                }
                break;
            case R.id.tv_billAccretion_commit:
                validateAndSubmit();
                break;
            case R.id.tv_billAccretion_change:
                //修改
                validateAndUpdate();
                break;
            case R.id.tv_billAccretion_sure://确定
                ((BillActivity) getActivity()).returnAccretionBill(billAccretion.getId());
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with that field's toast.
     * Only when all fields pass does it ask for confirmation.
     */
    private void validateAndSubmit() {
        if (etBillAccretionUnitName.getText() == null || etBillAccretionUnitName.getText().toString().length() == 0) {
            ToastUtils.show("请输入单位名称");
            return;
        }
        if (etBillAccretionDiscernNum.getText() == null || etBillAccretionDiscernNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入纳税人识别号");
            return;
        }
        if (etBillAccretionAddress.getText() == null || etBillAccretionAddress.getText().toString().length() == 0) {
            ToastUtils.show("请输入注册地址");
            return;
        }
        if (etBillAccretionPhone.getText() == null || etBillAccretionPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入注册电话");
            return;
        }
        if (etBillAccretionOpenBank.getText() == null || etBillAccretionOpenBank.getText().toString().length() == 0) {
            ToastUtils.show("请输入开户银行");
            return;
        }
        if (etBillAccretionBankNum.getText() == null || etBillAccretionBankNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行账户");
            return;
        }
        if (etBillAccretionReceiveName.getText() == null || etBillAccretionReceiveName.getText().toString().length() == 0) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (etBillAccretionReceivePhone.getText() == null || etBillAccretionReceivePhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // The city field has no empty check. It counts as unset while its text equals the prompt,
        // and passes once the picker or a loaded invoice writes "province,city,district" into it.
        if (tvBillAccretionReceiveCity.getText().equals("请选择地区")) {
            ToastUtils.show("请选择地区");
            return;
        }
        if (etBillAccretionReceiveAddress.getText() == null || etBillAccretionReceiveAddress.getText().toString().length() == 0) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        PublicMethodUtils.showSureDialog(mActivity, "确定要提交信息吗?", new PublicMethodUtils.SureDialog() {
            @Override
            public void sureDialog() {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // inv_id 0 is sent for a new record. Province, city and district come from the
                // fields, not from the city field's text, and the other values are read from the
                // inputs only when the user confirms.
                params.put("inv_id", "0");
                params.put("company_name", etBillAccretionUnitName.getText().toString());
                params.put("tax_id", etBillAccretionDiscernNum.getText().toString());
                params.put("company_address", etBillAccretionAddress.getText().toString());
                params.put("company_telephone", etBillAccretionPhone.getText().toString());
                params.put("bank_of_deposit", etBillAccretionOpenBank.getText().toString());
                params.put("bank_account", etBillAccretionBankNum.getText().toString());
                params.put("consignee_name", etBillAccretionReceiveName.getText().toString());
                params.put("consignee_mobile_phone", etBillAccretionReceivePhone.getText().toString());
                params.put("consignee_address", etBillAccretionReceiveAddress.getText().toString());
                params.put("province", province);
                params.put("city", city);
                params.put("district", district);
                submitInvoice(params);
            }
        });
    }

    //新增增值发票信息接口
    private void submitInvoice(LinkedHashMap<String, String> params) {
        //url  post参数
        OkGoUtil.post(setUrl, params, new DialogCallBack(mActivity) {
            // On success the invoice is fetched again, so the buttons switch to the state of the
            // stored record.
            @Override
            public void mySuccess(String json) {
                Logger.e("新增增值发票接口数据: " + json);
                ToastUtils.show("提交成功");
                loadInvoice();
            }

            @Override
            public void myFailure(String msg) {

            }

            // A retry resends the same params map captured by this call, not fresh field values.
            @Override
            public void againRequest() {
                submitInvoice(params);
            }
        });
    }

    /**
     * Runs the same checks as validateAndSubmit. Only the confirm text and inv_id differ, and both
     * paths post to setUrl.
     */
    private void validateAndUpdate() {
        if (etBillAccretionUnitName.getText() == null || etBillAccretionUnitName.getText().toString().length() == 0) {
            ToastUtils.show("请输入单位名称");
            return;
        }
        if (etBillAccretionDiscernNum.getText() == null || etBillAccretionDiscernNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入纳税人识别号");
            return;
        }
        if (etBillAccretionAddress.getText() == null || etBillAccretionAddress.getText().toString().length() == 0) {
            ToastUtils.show("请输入注册地址");
            return;
        }
        if (etBillAccretionPhone.getText() == null || etBillAccretionPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入注册电话");
            return;
        }
        if (etBillAccretionOpenBank.getText() == null || etBillAccretionOpenBank.getText().toString().length() == 0) {
            ToastUtils.show("请输入开户银行");
            return;
        }
        if (etBillAccretionBankNum.getText() == null || etBillAccretionBankNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行账户");
            return;
        }
        if (etBillAccretionReceiveName.getText() == null || etBillAccretionReceiveName.getText().toString().length() == 0) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (etBillAccretionReceivePhone.getText() == null || etBillAccretionReceivePhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (tvBillAccretionReceiveCity.getText().equals("请选择地区")) {
            ToastUtils.show("请选择地区");
            return;
        }
        if (etBillAccretionReceiveAddress.getText() == null || etBillAccretionReceiveAddress.getText().toString().length() == 0) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        PublicMethodUtils.showSureDialog(mActivity, "确定要提交修改信息吗?", new PublicMethodUtils.SureDialog() {
            @Override
            public void sureDialog() {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // Unlike the submit path, which sends 0, this sends the id of the invoice loaded
                // by loadInvoice.
                params.put("inv_id", billAccretion.getId());
                params.put("company_name", etBillAccretionUnitName.getText().toString());
                params.put("tax_id", etBillAccretionDiscernNum.getText().toString());
                params.put("company_address", etBillAccretionAddress.getText().toString());
                params.put("company_telephone", etBillAccretionPhone.getText().toString());
                params.put("bank_of_deposit", etBillAccretionOpenBank.getText().toString());
                params.put("bank_account", etBillAccretionBankNum.getText().toString());
                params.put("consignee_name", etBillAccretionReceiveName.getText().toString());
                params.put("consignee_mobile_phone", etBillAccretionReceivePhone.getText().toString());
                params.put("consignee_address", etBillAccretionReceiveAddress.getText().toString());
                params.put("province", province);
                params.put("city", city);
                params.put("district", district);
                updateInvoice(params);
            }
        });
    }

    //修改增值发票信息接口
    private void updateInvoice(LinkedHashMap<String, String> params) {
        //url  post参数
        OkGoUtil.post(setUrl, params, new DialogCallBack(mActivity) {
            // Follows the same success path as submitInvoice: a toast, then a reload of the
            // invoice to refresh the buttons.
            @Override
            public void mySuccess(String json) {
                Logger.e("新增增值发票接口数据: " + json);
                ToastUtils.show("提交成功");
                loadInvoice();
            }

            @Override
            public void myFailure(String msg) {

            }

            @Override
            public void againRequest() {
                // Resends the captured params unchanged when DialogCallBack asks for a retry.
                updateInvoice(params);
            }
        });
    }

    /**
     * 展示城市选择器
     */
    private void showCityPicker() {
        //条件选择器
        b_2 pvOptions = new a_2(mActivity, new e() {
            // The three indices point into addressList, cityNames and areaNames. Each level falls
            // back to an empty name when its list is empty; for example, a province with no cities
            // yields an empty city and district.
            @Override
            public void a(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = addressList.size() > 0 ? addressList.get(options1).getPickerViewText() : "";

                String opt2tx = cityNames.size() > 0
                        && cityNames.get(options1).size() > 0
                        ? cityNames.get(options1).get(options2) : "";

                String opt3tx = cityNames.size() > 0
                        && areaNames.get(options1).size() > 0
                        && areaNames.get(options1).get(options2).size() > 0
                        ? areaNames.get(options1).get(options2).get(options3) : "";

                // The picked names replace those from the loaded invoice and are what the next
                // submit or update sends.
                province = tx;
                city = opt2tx;
                district = opt3tx;
                tvBillAccretionReceiveCity.setTextColor(getResources().getColor(R.color.black));
                tvBillAccretionReceiveCity.setText(province + "," + city + "," + district);
            }

        }).a(getResources().getColor(R.color.red_e01))
                .b(getResources().getColor(R.color.gray9))
                .h(16)
                .k(getResources().getColor(R.color.gray_ddd))
                .l(Color.BLACK)
                .j(20)
                .a();
        pvOptions.a(addressList, cityNames, areaNames);
        //弹出选择器
        pvOptions.d();
    }

    /**
     * Runs on the worker thread started for MSG_PARSE_REGION. For each province it builds a list
     * of city names and, for each city, a list of area names. For example, a province whose two
     * cities have three areas and one area adds [c1,c2] to cityNames and [[a,b,c],[d]] to
     * areaNames.
     */
    private void buildCityData() {
        ArrayList<AddressJsonBean> jsonBean = parseAddressList(regionJson);//用Gson 转成实体
        //添加省数据
        addressList = jsonBean;
        //添加城市数据
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // The inner loops follow the order of the parsed beans, so city index j and area index
            // k match the order of the server response.
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                cityList.add(jsonBean.get(i).getCity().get(j).getName());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int k = 0; k < jsonBean.get(i).getCity().get(j).getArea().size(); k++) {
                    city_AreaList.add(jsonBean.get(i).getCity().get(j).getArea().get(k).getRegion_name());//添加地区
                }
                areaList.add(city_AreaList);
            }
            // A province's two lists are added only after all its cities have been walked, which
            // keeps the outer index equal to p for both lists.
            cityNames.add(cityList);
            areaNames.add(areaList);
        }
        //通知主线程数据加载完成
        handler.sendEmptyMessage(MSG_REGION_LOADED);
    }

    /**
     * Maps each array element to an AddressJsonBean on its own. On any error it returns the
     * entries read so far and posts MSG_REGION_FAILED, so a partial or empty list still reaches
     * buildCityData.
     */
    public ArrayList<AddressJsonBean> parseAddressList(String addressDataStr) {
        ArrayList<AddressJsonBean> jsonBean = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(addressDataStr);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                jsonBean.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_REGION_FAILED);
        }
        return jsonBean;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the view fields to null, which loadInvoice checks for. Queued Handler
        // messages are removed so no parse starts from the queue after the view is gone.
        super.onDestroyView();
        //取消绑定
        unbinder.unbind();
        //清除Handler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
