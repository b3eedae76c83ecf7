/*
 * Builds the home page as a list of sections, each drawn with one of four layouts chosen by the
 * section's item type. Each section shows a title image and one or two nested RecyclerViews, whose
 * child adapters are built fresh on every bind from that section's lists. Taps on nested items
 * either go through openTarget, which reads a type code and opens a brand, product list, product,
 * web page, flash-sale, coupon, best-seller or gold-coin screen, or open product details directly
 * by goods_id.
 */
package com.taltarex.sanheconsumer.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomePageBean;
import com.taltarex.sanheconsumer.ui.activity.BestitemListActivity;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.BrandDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.CouponActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldHomeActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.WebActivity;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * 首页模块样式
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomePageBean.SectionBean, BaseViewHolder> {
    public HomeAdapter(@Nullable List<HomePageBean.SectionBean> data) {
        super(data);
        // Item types 1 to 4 map to the four section layouts; a section whose type is not
        // registered here has no layout to inflate.
        addItemType(1, R.layout.item_home_mode1);
        addItemType(2, R.layout.item_home_mode2);
        addItemType(3, R.layout.item_home_mode3);
        addItemType(4, R.layout.item_home_mode4);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.SectionBean bean) {
        bindSection(holder, bean);
    }

    /**
     * 添加数据
     * @param holder 对象
     * @param data 数据
     */
    protected void bindSection(BaseViewHolder holder, HomePageBean.SectionBean data) {
        // The view type set for the holder comes from the section's item type, so each case only
        // looks up views that exist in its own layout.
        switch (holder.getItemViewType()) {
            case 1:
                //模块一
                //标题图片
                GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_homeMode1_title_item));
                //子项
                RecyclerView rv1 = holder.getView(R.id.recycler_homeMode1_child_item);
                // Nested scrolling is turned off so the outer list does all the scrolling, and
                // focus is turned off so the inner list cannot take focus and make the outer list
                // jump.
                rv1.setNestedScrollingEnabled(false);
                rv1.setFocusable(false);
                rv1.setFocusableInTouchMode(false);
                // An empty child list hides the grid, so a recycled holder does not keep showing
                // another section's items.
                if(data.getList1().size() > 0) {
                    rv1.setVisibility(View.VISIBLE);
                    HomeMode1ChildAdapter adapter = new HomeMode1ChildAdapter(data.getList1());
                    // Three columns match HomeMode1ChildAdapter, which hides the divider on every
                    // third cell.
                    rv1.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv1.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped position indexes the same list the child adapter was
                            // built from, so the right entry's type, name, value and keywords are
                            // passed to openTarget.
                            openTarget(data.getList1().get(position).getType(), data.getList1().get(position).getName(),
                                    data.getList1().get(position).getValue(), data.getList1().get(position).getKeywords());
                        }
                    });
                } else {
                    rv1.setVisibility(View.GONE);
                }
                break;
            case 2:
                //模块二
                //标题图片
                GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_homeMode2_title_item));
                //子项一
                RecyclerView rv21 = holder.getView(R.id.recycler_homeMode2_child1_item);
                //子项二
                RecyclerView rv22 = holder.getView(R.id.recycler_homeMode2_child2_item);
                rv21.setNestedScrollingEnabled(false);
                rv21.setFocusable(false);
                rv21.setFocusableInTouchMode(false);
                rv22.setNestedScrollingEnabled(false);
                rv22.setFocusable(false);
                rv22.setFocusableInTouchMode(false);
                //视图一
                if(data.getList2_1().size() > 0) {
                    rv21.setVisibility(View.VISIBLE);
                    HomeMode2Child1Adapter adapter = new HomeMode2Child1Adapter(data.getList2_1());
                    // A three-column grid of List2_1 entries; their taps are routed through
                    // openTarget.
                    rv21.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv21.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            openTarget(data.getList2_1().get(position).getType(), data.getList2_1().get(position).getName(),
                                    data.getList2_1().get(position).getValue(), data.getList2_1().get(position).getKeywords());
                        }
                    });
                } else {
                    rv21.setVisibility(View.GONE);
                }
                //视图二
                if(data.getList2_2().size() > 0) {
                    rv22.setVisibility(View.VISIBLE);
                    HomeMode2Child2Adapter adapter = new HomeMode2Child2Adapter(data.getList2_2());
                    // Five columns match HomeMode2Child2Adapter, which hides the divider on every
                    // fifth cell.
                    rv22.setLayoutManager(new GridLayoutManager(mContext, 5));
                    rv22.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            openTarget(data.getList2_2().get(position).getType(), data.getList2_2().get(position).getName(),
                                    data.getList2_2().get(position).getValue(), data.getList2_2().get(position).getKeywords());
                        }
                    });
                } else {
                    rv22.setVisibility(View.GONE);
                }
                break;
            case 3:
                //模块三
                //标题图片
                GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_homeMode3_title_item));
                //子项一
                RecyclerView rv31 = holder.getView(R.id.recycler_homeMode3_child1_item);
                //子项二
                RecyclerView rv32 = holder.getView(R.id.recycler_homeMode3_child2_item);
                rv31.setNestedScrollingEnabled(false);
                rv31.setFocusable(false);
                rv31.setFocusableInTouchMode(false);
                rv32.setNestedScrollingEnabled(false);
                rv32.setFocusable(false);
                rv32.setFocusableInTouchMode(false);
                if(data.getList3_1().size() > 0) {
                    rv31.setVisibility(View.VISIBLE);
                    HomeMode3Child1Adapter adapter = new HomeMode3Child1Adapter(data.getList3_1());
                    // The first mode-three list stacks its entries vertically, and taps still go
                    // through openTarget.
                    rv31.setLayoutManager(new LinearLayoutManager(mContext));
                    rv31.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            openTarget(data.getList3_1().get(position).getType(), data.getList3_1().get(position).getName(),
                                    data.getList3_1().get(position).getValue(), data.getList3_1().get(position).getKeywords());
                        }
                    });
                } else {
                    rv31.setVisibility(View.GONE);
                }
                if(data.getList3_2().size() > 0) {
                    rv32.setVisibility(View.VISIBLE);
                    final HomeMode3Child2Adapter adapter = new HomeMode3Child2Adapter(data.getList3_2());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    // The second mode-three list scrolls sideways as a single row of products.
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv32.setLayoutManager(layoutManager);
                    rv32.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // These entries open product details straight from their goods_id,
                            // without the type codes used by openTarget.
                            mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                    .putExtra("goods_id", data.getList3_2().get(position).getGoods_id()));
                        }
                    });
                } else {
                    rv32.setVisibility(View.GONE);
                }
                break;
            case 4:
                //模块四
                //标题图片
                GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_homeMode4_title_item));
                //子项
                RecyclerView rv4 = holder.getView(R.id.recycler_homeMode4_child_item);
                rv4.setNestedScrollingEnabled(false);
                rv4.setFocusable(false);
                rv4.setFocusableInTouchMode(false);
                if(data.getList4().size() > 0) {
                    rv4.setVisibility(View.VISIBLE);
                    HomeMode4ChildAdapter adapter = new HomeMode4ChildAdapter(data.getList4());
                    // Mode four shows a vertical product list whose taps, like the mode-three row,
                    // open product details by goods_id.
                    rv4.setLayoutManager(new LinearLayoutManager(mContext));
                    rv4.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                    .putExtra("goods_id", data.getList4().get(position).getGoods_id()));
                        }
                    });

                } else {
                    rv4.setVisibility(View.GONE);
                }
                break;
            // Any other view type binds nothing, so the row keeps whatever its layout shows by
            // default.
            default:
                break;
        }
    }

    /**
     * 跳转处理
     * type 类型。1:品牌详情-value品牌id 2:商品列表-keyword关键词或value分类id 3:商品详情-value商品id 4:网页-value网页url，其他:提示暂未识别
     */
    private void openTarget(String type, String title, String value, String keyword) {
        //跳转品牌详情
        if(type.equals("1")) {
            // Type "1" passes value as brand_id. Types "5" through "9" are handled below as well,
            // and any other code shows a toast.
            mContext.startActivity(new Intent(mContext, BrandDetailsActivity.class).putExtra("brand_id", value));
        } else if(type.equals("2")) {
            //跳转商品列表
            if(keyword.length() > 0) {
                // A non-empty keyword takes priority over value; for example, type "2" with
                // keyword "tea" and value "12" searches for "tea" and ignores category 12.
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("keyWord", keyword));
            } else {
                // With an empty keyword, value is sent as the category id (catId).
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("catId", value));
            }
        } else if(type.equals("3")) {
            //跳转商品详情
            mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("goods_id", value));
        } else if(type.equals("4")) {
            //跳转网页
            mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("webTitle", title)
                    .putExtra("webUrl", value));
        } else if(type.equals("5")) {
            //跳转秒杀活动
            mContext.startActivity(new Intent(mContext, SecKillActivity.class));
        } else if(type.equals("6")) {
            //跳转优惠券活动
            mContext.startActivity(new Intent(mContext, CouponActivity.class));
        } else if(type.equals("7")) {
            //跳转爆款列表
            if(value == null || value.length() == 0) {
                // With no value, the best-seller list opens without a category filter.
                mContext.startActivity(new Intent(mContext, BestitemListActivity.class));
            } else {
                // A non-empty value limits the best-seller list to that category.
                mContext.startActivity(new Intent(mContext, BestitemListActivity.class).putExtra("catId", value));
            }
        } else if(type.equals("8")) {
            //跳转爆款商品
            if(value == null || value.length() == 0) {
                // A best-seller product cannot be opened without an id, so only a toast is shown.
                ToastUtils.show("未获取到商品ID");
            } else {
                mContext.startActivity(new Intent(mContext, BestitemShopDetailsActivity.class).putExtra("goods_id", value));
            }
        } else if(type.equals("9")) {
            //跳转金币商城
            mContext.startActivity(new Intent(mContext, GoldHomeActivity.class));
        } else {
            // Any code outside "1" to "9" only shows a toast and opens nothing.
            ToastUtils.show("暂未识别");
        }
    }


}
