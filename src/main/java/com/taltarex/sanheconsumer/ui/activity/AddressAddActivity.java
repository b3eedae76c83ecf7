/*
 * Runs a form for adding or editing an address record with consignee, phone, province/city/area,
 * street text and a default flag. onCreate picks the submit endpoint from the "type" extra,
 * prefills the form in edit mode, and then fetches the region list. The region response is turned
 * back into JSON and parsed on a worker thread into nested name lists. Messages to handler start
 * that parse and then mark the picker ready, and the picker opens only after that flag is set.
 * Saving validates the fields, posts them, and returns the saved id and address text in the result
 * intent.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressBean;
import com.taltarex.sanheconsumer.bean.AddressJsonBean;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class AddressAddActivity extends TransparencyBarActivity {

    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.et_addressAdd_name)
    EditText etAddressAddName;
    @BindView(R.id.et_addressAdd_phone)
    EditText etAddressAddPhone;
    @BindView(R.id.tv_addressAdd_city)
    TextView tvAddressAddCity;
    @BindView(R.id.linear_addressAdd_selectCity)
    LinearLayout linearAddressAddSelectCity;
    @BindView(R.id.et_addressAdd_address)
    EditText etAddressAddAddress;
    @BindView(R.id.iv_addressAdd_default)
    ImageView ivAddressAddDefault;
    @BindView(R.id.linear_addressAdd_default)
    LinearLayout linearAddressAddDefault;
    @BindView(R.id.tv_addressAdd_save)
    TextView tvAddressAddSave;

    /**
     * These feed the picker. cityList holds one bean per province, cityNames holds each province's
     * city names, and areaNames holds each city's area names. Index i means the same province in
     * all of them and in regionBean.getList(), and index j means the same city.
     */
    private List<AddressJsonBean> cityList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * The names are shown and used for the returned address text, while the ids are what gets
     * posted. Both start as "" and are set together by fillForm or the picker.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    /**
     * Chosen once in onCreate. Later code compares it with the update endpoint to tell edit mode
     * from add mode.
     */
    private String submitUrl;
    /**
     * Starts true, so a new address is posted as the default unless the user toggles it; in edit
     * mode fillForm overwrites it.
     */
    private boolean isDefault = true;
    private AddressBean regionBean;
    private Gson gson = new Gson();
    /**
     * Stays empty until a region response with at least one entry arrives. mClick treats an empty
     * value as a reason to fetch again.
     */
    private String regionJson = "";
    private AddressListBeanN.ListBean addressItem;
    /**
     * Set only when MSG_PARSE_DONE is handled on the handler's thread, after the worker has filled
     * the lists.
     */
    private boolean cityDataLoaded = false;
    //请求加载省市区的数据
    private static final int MSG_PARSE_DATA = 1;
    //省市区数据加载完成
    private static final int MSG_PARSE_DONE = 2;
    //省市区数据解析失败
    private static final int MSG_PARSE_FAILED = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        // Only the exact extra "edit" selects edit mode; a missing or different value falls
        // through to add mode. Edit mode reads the addressBean extra as an
        // AddressListBeanN.ListBean.
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("edit")) {
            //编辑地址
            submitUrl = "http://api.example/owner/update_address";
            tvTopRedTitle.setText("编辑地址");
            addressItem = (AddressListBeanN.ListBean) getIntent().getSerializableExtra("addressBean");
            fillForm();
        } else {
            //添加地址
            submitUrl = "http://api.example/owner/add_address";
        }
        // Regions are fetched in both modes, because the picker needs them even when the form is
        // prefilled.
        loadRegions();
    }

    private void loadRegions() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        // The region request sends an empty parameter map.
        OkGoUtil.post("http://api.example/owner/get_region_list", hashMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("地区接口数据: " + response, new Object[0]);
                regionBean = gson.fromJson(response, AddressBean.class);
                // An empty list leaves regionJson empty, so the next tap on the region row
                // requests the data again.
                if (regionBean.getList().size() > 0) {
                    // The list is serialized back to JSON text for parseCityJson, and the parse
                    // itself is started through the handler.
                    regionJson = gson.toJson(regionBean.getList());
                    handler.sendEmptyMessage(MSG_PARSE_DATA);
                } else {
                    ToastUtils.show("未获取到地区数据");
                }
            }

            @Override
            public void myFailure(String response) {
            }

            @Override
            public void againRequest() {
                // A retry runs the whole fetch again with a new callback.
                loadRegions();
            }
        });
    }

    private void fillForm() {
        provinceName = addressItem.getProvince_name();
        cityName = addressItem.getCity_name();
        areaName = addressItem.getArea_name();
        provinceId = addressItem.getProvince();
        cityId = addressItem.getCity();
        areaId = addressItem.getArea();
        tvAddressAddCity.setTextColor(getResources().getColor(R.color.black));
        // Uses the same comma-joined format the picker writes: names P, C and A show as "P,C,A",
        // in black as after a picker choice.
        tvAddressAddCity.setText(provinceName + "," + cityName + "," + areaName);
        etAddressAddName.setText(addressItem.getConsignee());
        etAddressAddPhone.setText(addressItem.getPhone());
        etAddressAddAddress.setText(addressItem.getAddress());
        // Only the string "1" counts as default; any other value, such as "0", clears the flag.
        if (addressItem.getIs_default().equals("1")) {//(0,1)
            isDefault = true;
            ivAddressAddDefault.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
        } else {
            isDefault = false;
            ivAddressAddDefault.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_addressAdd_save, R.id.linear_addressAdd_default, R.id.linear_addressAdd_selectCity})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel://返回
                finish();
                break;
            case R.id.tv_addressAdd_save://保存
                validateAndSave();
                break;
            case R.id.linear_addressAdd_default://更改默认地址
                // Each tap flips the flag and swaps the icon to match, which keeps the two in
                // step.
                isDefault = !isDefault;
                if (isDefault) {
                    ivAddressAddDefault.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
                } else {
                    ivAddressAddDefault.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
                }
                break;
            case R.id.linear_addressAdd_selectCity://选择地址
                // There are three outcomes. With no region data the fetch runs again; with data
                // that is not yet parsed a wait prompt is shown; otherwise the keyboard is closed
                // and the picker opens.
                if (regionJson.length() > 0) {
                    if (cityDataLoaded) {
                        KeyboardUtils.hideSoftKeyboard(this);
                        showCityPicker();
                    } else {
                        ToastUtils.show("正在加载城市数据,请稍后");
                    }
                } else {
                    loadRegions();
                }
                break;
        }
    }

    private void validateAndSave() {
        // The checks run in form order and stop at the first failure, so only one prompt appears
        // per tap.
        if (etAddressAddName.getText() == null || etAddressAddName.getText().toString().length() == 0) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }
        if (etAddressAddPhone.getText() == null || etAddressAddPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入联系电话");
            return;
        }
        // The region row counts as unset while it still shows "请选择". Any other text, including the
        // text fillForm sets, passes this check.
        if (tvAddressAddCity.getText() == null || (tvAddressAddCity.getText() != null && tvAddressAddCity.getText().toString().equals("请选择"))) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (etAddressAddAddress.getText() == null || etAddressAddAddress.getText().toString().length() == 0) {
            ToastUtils.show("请填写详细服务地址");
            return;
        }
        // LinkedHashMap iterates in insertion order, so the parameters keep the order they are put
        // in.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("consignee", etAddressAddName.getText().toString());
        map.put("phone", etAddressAddPhone.getText().toString());
        // These ids come from fillForm or the picker. areaId is "" when the chosen city has no
        // areas.
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("area", areaId);
        map.put("address", etAddressAddAddress.getText().toString());
        if (isDefault) {
            map.put("is_default", "1");
        } else {
            map.put("is_default", "0");
        }
        // Only edit mode adds the record's id to the parameters.
        if (submitUrl.equals("http://api.example/owner/update_address")) { //编辑地址
            map.put("id", addressItem.getId());
        }
        submitAddress(map);
    }

    private void submitAddress(LinkedHashMap<String, String> map) {
        // The callback captures map, so a retry posts exactly the same values.
        OkGoUtil.post(submitUrl, map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("添加and编辑地址接口数据: " + response, new Object[0]);
                if (submitUrl.equals("http://api.example/owner/update_address")) { //编辑地址
                    ToastUtils.show("修改成功");
                } else {
                    ToastUtils.show("添加成功");
                }
                // The old checkouts take the saved address from the result.
                setResult(501, getIntent().putExtra("addressId", gson.fromJson(response, AddressListBeanN.ListBean.class).getId())
                        .putExtra("consignee", map.get("consignee")).putExtra("mobile", map.get("phone"))
                        .putExtra("address", provinceName + cityName + areaName + map.get("address")));
                // Finishing right after setResult hands result code 501 and the extras to the
                // caller. The address extra joins the parts with no separator: province P, city C,
                // area A and street S give "PCAS".
                finish();
            }

            @Override
            public void myFailure(String response) {
            }

            @Override
            public void againRequest() {
                submitAddress(map);
            }
        });
    }

    private void showCityPicker() {
        // The callback's three indices are used as province, city and area positions into the
        // lists passed to the picker below.
        b_2 pvOptions = new a_2(AddressAddActivity.this, new e() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                String tx = "";
                // Display names come from the parsed lists and ids come from regionBean. Both
                // follow the same order, so the same indices pick the same region.
                if (cityList.size() > 0) {
                    tx = cityList.get(options1).getPickerViewText();
                }
                provinceId = regionBean.getList().get(options1).getRegion_id();
                String cityTx = "";
                if (cityNames.size() > 0) {
                    if (cityNames.get(options1).size() > 0) {
                        cityTx = cityNames.get(options1).get(options2);
                    }
                }
                cityId = regionBean.getList().get(options1).getCity().get(options2).getRegion_id();
                String areaTx = "";
                if (cityNames.size() > 0) {
                    if (areaNames.get(options1).size() > 0) {
                        if (areaNames.get(options1).get(options2).size() > 0) {
                            areaTx = areaNames.get(options1).get(options2).get(options3);
                        }
                    }
                }
                // A city with no areas stores an empty area id, and areaTx stays "", so the row
                // shows, for example, "P,C,".
                if (regionBean.getList().get(options1).getCity().get(options2).getArea().size() > 0) {
                    areaId = regionBean.getList().get(options1).getCity().get(options2).getArea().get(options3).getRegion_id();
                } else {
                    areaId = "";
                }
                // These names are kept for the address text returned after saving.
                provinceName = tx;
                cityName = cityTx;
                areaName = areaTx;
                tvAddressAddCity.setTextColor(getResources().getColor(R.color.black));
                tvAddressAddCity.setText(tx + "," + cityTx + "," + areaTx);
            }
        }).a(getResources().getColor(R.color.red_e01))
                .b(getResources().getColor(R.color.gray9))
                .h(16).k(getResources().getColor(R.color.gray_ddd))
                .l(Color.BLACK).j(20)
                .a();

        // All three lists must be filled before this call. mClick only reaches this method once
        // cityDataLoaded is true.
        pvOptions.a(cityList, cityNames, areaNames);
        pvOptions.d();

    }

    /**
     * 解析省市区数据
     */
    private void parseRegionData() {
        // Runs on a worker thread and builds the two name levels from the parsed beans, then posts
        // MSG_PARSE_DONE so the ready flag is set on the handler's thread. For example, a province
        // with cities c1 (areas a1, a2) and c2 (no areas) adds [c1, c2] to cityNames and [[a1,
        // a2], []] to areaNames.
        ArrayList<AddressJsonBean> jsonBeanArr = parseCityJson(regionJson);
        cityList = jsonBeanArr;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBeanArr.size(); i++) {//遍历省份
            ArrayList<String> cityArrayList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaProList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < jsonBeanArr.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                cityArrayList.add(jsonBeanArr.get(i).getCity().get(j).getName());//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                for (int k = 0; k < jsonBeanArr.get(i).getCity().get(j).getArea().size(); k++) {//遍历该城市的所有地区
                    cityAreaList.add(jsonBeanArr.get(i).getCity().get(j).getArea().get(k).getRegion_name());//添加该省所有地区数据
                }
                areaProList.add(cityAreaList);
            }
            cityNames.add(cityArrayList);
            areaNames.add(areaProList);
        }
        handler.sendEmptyMessage(MSG_PARSE_DONE);
    }


    public ArrayList<AddressJsonBean> parseCityJson(String result) {
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            // Each array element is mapped to an AddressJsonBean on its own. Any exception ends
            // the loop, keeps the beans parsed so far, and posts MSG_PARSE_FAILED.
            JSONArray data = new JSONArray(result);
            Gson gson_ = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson_.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_FAILED);
        }
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PARSE_DATA:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            parseRegionData();
                        }
                    }).start();
                    break;
                case MSG_PARSE_DONE:
                    Logger.e("省市区数据源加载完成", new Object[0]);
                    cityDataLoaded = true;
                    break;
                case MSG_PARSE_FAILED:
                    ToastUtils.show("省市区数据源加载失败");
                    Logger.e("省市区数据源加载失败", new Object[0]);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing queued messages on destroy stops a pending MSG_PARSE_DATA from starting a
            // parse after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
