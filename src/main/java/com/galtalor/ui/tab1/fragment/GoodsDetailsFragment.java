/*
 * Shows a goods item's service price table and its detail images. It reads the goods id and a
 * comma-separated image string from the arguments, then requests the goods' service SKUs. For each
 * SKU of type 1 it also requests activity info, which may write a discount price into that SKU.
 * Shared counters track how many activity replies have come back. Once every reply is in, whether
 * it succeeded or failed, buildServiceTable draws the table and then shows the images. If there
 * are no type-1 SKUs, the table is built straight away.
 */
package com.galtalor.ui.tab1.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.result.SkuActivityInfoBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.GoodsDetailsImageAdapter;
import com.galtalor.ui.tab1.adapter.GoodsDetailsImageLocalAdapter;
import com.galtalor.utils.ScreenUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：商品详情
 */
public class GoodsDetailsFragment extends BaseLazyFragment {

    @BindView(R.id.table)
    TableLayout tableLayout;
    @BindView(R.id.goods_sdv)
    ImageView goodsSdv;
    @BindView(R.id.content_image_rv)
    RecyclerView contentImagerv;
    /**
     * Read back from the "id" argument in initViews and used for the SKU request.
     */
    private long goodsId;
    private GoodsDetailsImageLocalAdapter localImageAdapter;
    private GoodsDetailsImageAdapter contentImageAdapter;
    /**
     * Comma-separated image entries from the "contentImage" argument; showGoodsImages splits this
     * string into the list it shows.
     */
    private String contentImage;
    private Integer[] iconResIds = {R.drawable.icon_spu_goodsdetails1, R.drawable.icon_spu_goodsdetails2,
            R.drawable.icon_spu_goodsdetails3, R.drawable.icon_spu_goodsdetails4,
            R.drawable.icon_spu_goodsdetails5,
            R.drawable.icon_spu_goodsdetails6, R.drawable.icon_spu_goodsdetails7};
    /**
     * Replaced by the server list in handleSkuList; handleActivityInfo writes discount prices into
     * its items before the table reads them.
     */
    private List<SkuSuperIDBean> skuList = new ArrayList<>();
    /**
     * Counts the SKUs of type 1, which equals the number of activity requests sent. For example,
     * three type-1 SKUs mean the table is built after the third reply.
     */
    private int activityCount = 0;//活动数量
    /**
     * Ids of the type-1 SKUs in list order; one activity request is sent per entry.
     */
    private List<Long> superIds = new ArrayList<>();
    /**
     * Raised once per activity reply on both the success and the error path; when it equals
     * activityCount the table is built.
     */
    private int activityResponseCount = 0;//已返回的活动信息数量
    /**
     * Passed unchanged to every activity request.
     */
    private int sourceType = 1;
    /**
     * The keys "id" and "contentImage" must match the ones initViews reads back.
     */
    public static GoodsDetailsFragment newInstance(long goodsId, String contentImage) {
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("id", goodsId);
        args.putString("contentImage", contentImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initViews() {
        // Arguments are assumed present, since only newInstance sets them.
        goodsId = getArguments().getLong("id");
        contentImage = getArguments().getString("contentImage");
        // Stretching all columns makes the three table columns share the full width.
        tableLayout.setStretchAllColumns(true);

        // Starts the chain: SKU list, then activity info, then table, then images.
        loadSkuSuperIds(goodsId);
    }

    /**
     * 展示商品详情图片
     */
    private void showGoodsImages() {
        // Splitting "a,b" gives two entries; the list is logged and, if the string is non-empty,
        // handed to the adapter.
        List<String> list = Arrays.asList(contentImage.split(","));
        for (int i = 0; i < list.size(); i++) {
            LogUtils.logDebug(tag + "——" + list.get(i));
        }
        // A non-empty string shows the list and hides the single image; otherwise a bundled
        // placeholder drawable is shown full-width instead of the list.
        if (!StringUtils2.isEmpty(contentImage)) {
            contentImageAdapter = new GoodsDetailsImageAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            contentImagerv.setLayoutManager(layoutManager);
            contentImagerv.setHasFixedSize(true);
            // Turning off nested scrolling stops the list scrolling on its own, so it moves with
            // the surrounding page.
            contentImagerv.setNestedScrollingEnabled(false);
            contentImagerv.setLayoutManager(layoutManager);
            contentImagerv.setAdapter(contentImageAdapter);
            contentImageAdapter.setItems(list);
            goodsSdv.setVisibility(View.GONE);
        } else {
            goodsSdv.setVisibility(View.VISIBLE);
            contentImagerv.setVisibility(View.GONE);
            // Glide decodes the drawable as a Bitmap, so the untyped target can cast it in
            // onResourceReady.
            Glide.with(context)
                    .asBitmap().load(Integer.valueOf(R.drawable.icon_maintain_goods_details_gai))
                    .into(new SimpleTarget() {
                              @Override
                              public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                  showBitmap((Bitmap) resource, transition);
                              }

                              public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                  int bitmapWidth = resource.getWidth();
                                  int bitmapHeight = resource.getHeight();
                                  // 将图片的大小设置为手机大小，高根据比例自适应，防止图片拉伸
                                  int height = bitmapHeight * ScreenUtils.getScreenWidth() / bitmapWidth;
                                  // The layout params are changed in place before the bitmap is
                                  // set.
                                  ViewGroup.LayoutParams para = goodsSdv.getLayoutParams();
                                  para.height = height;
                                  para.width = ScreenUtils.getScreenWidth();
                                  goodsSdv.setImageBitmap(resource);
                              }
                          }

                    );
        }
    }

    /**
     * 获取产品服务超级id
     */
    private void loadSkuSuperIds(long goodsId) {
        // On success the list goes to handleSkuList. On error only the result handler runs, so no
        // table or images are shown.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skuSuperID(goodsId), new RxSubscriber<List<SkuSuperIDBean>>(context, true) {
            @Override
            protected void _onNext(List<SkuSuperIDBean> skuIdBeans) {
                handleSkuList(skuIdBeans);
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(context, code, msg);
            }
        });
    }

    /**
     * Resets both counters and superIds before sending requests, so counts from an earlier list
     * cannot trigger the table early. For example, types [1,2,1] give activityCount 2 and two
     * requests. With no type-1 SKUs, the table is built at once.
     */
    protected void handleSkuList(final List<SkuSuperIDBean> skuIdBeans) {
        skuList = skuIdBeans;
        activityCount = 0;
        activityResponseCount = 0;
        superIds.clear();
        for (int i = 0; i < skuIdBeans.size(); i++) {
            if (skuIdBeans.get(i).getType() == 1) {
                activityCount++;
                superIds.add(skuIdBeans.get(i).getId());
            }
        }
        if (activityCount == 0) {
            buildServiceTable();
        } else {
            for (int j = 0; j < superIds.size(); j++) {
                loadActivityInfo(superIds.get(j));
            }
        }
    }

    /**
     * 动态地创建表格数据
     */
    private void buildServiceTable() {
        // The title row is inflated without a parent and gets fixed header texts and colours in
        // its three cells.
        TableRow title = (TableRow) LayoutInflater.from(context).inflate(R.layout.table_row_title, null);
        title.setBackgroundColor(Color.parseColor("#F4F0EA"));
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                TextView textView = (TextView) title.findViewById(R.id.table_bt1);
                textView.setText("服务项");
                textView.setTextColor(Color.parseColor("#A9906A"));
                textView.setBackgroundResource(R.drawable.shape_table);

            } else if (i == 1) {
                TextView textView = (TextView) title.findViewById(R.id.table_bt2);
                textView.setTextColor(Color.parseColor("#A9906A"));
                textView.setText("服务价格");
                textView.setBackgroundResource(R.drawable.shape_table);
            } else if (i == 2) {
                TextView textView = (TextView) title.findViewById(R.id.table_bt3);
                textView.setText("服务说明");
                textView.setTextColor(Color.parseColor("#A9906A"));
                textView.setBackgroundResource(R.drawable.shape_table);
            }
        }
        tableLayout.addView(title);

        // Adds one row per SKU, in skuList order; the inner loop fills the name, price and
        // description cells.
        for (int j = 0; j < skuList.size(); j++) {
            TableRow item = (TableRow) LayoutInflater.from(context).inflate(R.layout.table_row, null);
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    TextView textView = (TextView) item.findViewById(R.id.table_bt1);
                    textView.setText(skuList.get(j).getName());
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_66));
                    textView.setBackgroundResource(R.drawable.shape_table);
                } else if (i == 1) {
                    // A discount price set by handleActivityInfo shows in the main price cell,
                    // with the original price struck through in table_bt22. Without one,
                    // table_bt22 is hidden.
                    if (!StringUtils2.isEmpty(skuList.get(j).getDiscountsPrice())) {
                        TextView textView2 = (TextView) item.findViewById(R.id.table_bt2);
                        textView2.setTextColor(ContextCompat.getColor(context, R.color.text_66));
                        // Type-1 SKUs show their price string as is. Other types get the
                        // labour-fee label, which falls back to 30 when the price is zero or
                        // negative, giving "人工费：￥30元/" plus the unit.
                        if (skuList.get(j).getType() == 1) {
                            textView2.setText(skuList.get(j).getDiscountsPrice());
                        } else {
                            if (skuList.get(j).getPrice() <= 0.0f) {
                                textView2.setText("人工费：￥" + 30 + "元/" + skuList.get(j).getUnit());
                            } else {
                                textView2.setText("人工费：￥" + StringUtils2.formatOneDecimal(skuList.get(j).getPrice()) + "元/" + skuList.get(j).getUnit());
                            }
                        }

                        TextView textView22 = (TextView) item.findViewById(R.id.table_bt22);
                        textView22.setTextColor(ContextCompat.getColor(context, R.color.text_8c));
                        textView22.setText(StringUtils2.formatOneDecimal(skuList.get(j).getPrice()) + "元/" + skuList.get(j).getUnit());
                        // setFlags replaces all paint flags, so anti-aliasing has to be set here
                        // along with strike-through.
                        textView22.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    } else {
                        TextView textView2 = (TextView) item.findViewById(R.id.table_bt2);
                        textView2.setTextColor(ContextCompat.getColor(context, R.color.text_66));

                        if (skuList.get(j).getType() == 1) {
                            textView2.setText(StringUtils2.formatOneDecimal(skuList.get(j).getPrice()) + "元/" + skuList.get(j).getUnit());
                        } else {
                            if (skuList.get(j).getPrice() <= 0.0f) {
                                textView2.setText("人工费：￥" + 30 + "元/" + skuList.get(j).getUnit());
                            } else {
                                textView2.setText("人工费：￥" + StringUtils2.formatOneDecimal(skuList.get(j).getPrice()) + "元/" + skuList.get(j).getUnit());
                            }
                        }
                        TextView textView22 = (TextView) item.findViewById(R.id.table_bt22);
                        textView22.setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    TextView textView = (TextView) item.findViewById(R.id.table_bt3);
                    textView.setText(skuList.get(j).getContent());
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_66));
                    textView.setBackgroundResource(R.drawable.shape_table);
                }
            }

            tableLayout.addView(item);
        }
        // Images are shown only after the table has been built.
        showGoodsImages();
    }

    /**
     * 查询活动信息
     */
    private void loadActivityInfo(final long superId) {
        // superId is captured so the reply can be matched to its SKU.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skuActivityInfo(superId, sourceType), new RxSubscriber<SkuActivityInfoBean>(context, true) {
            @Override
            protected void _onNext(SkuActivityInfoBean infoBean) {
                handleActivityInfo(infoBean, superId);
            }

            @Override
            protected void _onError(int code, String msg) {
                // An error still counts as a reply, so the table is built even if some activity
                // requests fail.
                activityResponseCount++;
                ApiResultHandler.getInstance().handleResult(context, code, msg);
                if (activityResponseCount == activityCount) {//活动信息均已返回
                    buildServiceTable();
                }
            }
        });
    }

    /**
     * The counter is raised first, so a null bean still counts as a reply. The matching SKU gets a
     * discount price only when the activity types, split on "、", include "1".
     */
    protected void handleActivityInfo(SkuActivityInfoBean skuActivityInfoBean, long superId) {
        activityResponseCount++;
        if (skuActivityInfoBean != null) {
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getId() == superId) {
                    List<String> activityType = Arrays.asList(skuActivityInfoBean.getActivityType().split("、"));
                        if (activityType.contains("1")) {
                            switch (skuActivityInfoBean.getPreferentialModeCode()) {
                                case 1://1:折扣
                                    // Mode 1 treats the value as a percentage; the float cast
                                    // keeps the division fractional. For example, price 200 and
                                    // value 80 give 200*0.8 = 160.
                                    float discount = (float) skuActivityInfoBean.getPreferentialValue() / 100;
                                    skuList.get(i).setDiscountsPrice(StringUtils2.formatOneDecimal(skuActivityInfoBean.getPrice() * discount) + "元/" + skuList.get(i).getUnit());
                                    break;
                                case 3://满减
                                    // Mode 3 subtracts the value from the price. For example,
                                    // price 200 and value 30 give 170. Other modes leave the SKU
                                    // without a discount price.
                                    skuList.get(i).setDiscountsPrice(StringUtils2.formatOneDecimal(skuActivityInfoBean.getPrice() - skuActivityInfoBean.getPreferentialValue()) + "元/" + skuList.get(i).getUnit());
                                    break;
                            }//end switch
                        }
                }
            }
        }

        // Only the reply that brings the count up to activityCount builds the table.
        if (activityResponseCount == activityCount) {//活动信息均已返回
            buildServiceTable();
        }


    }
}
