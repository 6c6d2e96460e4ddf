/*
 * Event from a purchase screen whose positionType (FLAG 1 to 5) decides which other fields are
 * filled. The filled set is a TextView with an optional count, a description, a media list with
 * its RecyclerView, or a group and child index. Each constructor sets only its own subset, so
 * unset ints read 0 and unset references read null. Because the bean holds live views, a receiver
 * can update that TextView or RecyclerView directly.
 */
package com.galtalor.bean.event;

import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ShoppingBuyEventBean {

    /*标示*/

    private int positionType;

    /**
     * groupItem and childItem are set only by the three-int constructor and are 0 otherwise.
     */
    private int groupItem;

    private int childItem;

    /*位置*/
    private int position;

    /*自定义TextView*/
    private TextView textView;

    /*商品描述*/
    private String descriptionStr;

    /*照(视)片*/
    private List<LocalMedia> selectList;

    /*图片数量RecyclerView*/
    private RecyclerView imageRv;

    /*数量*/
    private int count;

    /*优惠券*/
    public ShoppingBuyEventBean(@FLAG int positionType, int position, TextView textView) {
        this.positionType = positionType;
        this.position = position;
        this.textView = textView;
    }

    /**
     * Same as the three-argument TextView form but also carries a count; without this form, count
     * stays 0.
     */
    public ShoppingBuyEventBean(@FLAG int positionType, int position, TextView textView, int count) {
        this.positionType = positionType;
        this.position = position;
        this.textView = textView;
        this.count = count;
    }

    /*商品描述*/
    public ShoppingBuyEventBean(@FLAG int positionType, int position, String descriptionStr) {
        this.positionType = positionType;
        this.position = position;
        this.descriptionStr = descriptionStr;
    }

    /**
     * Keeps the caller's list by reference, so later edits to selectList are seen by the receiver.
     */
    public ShoppingBuyEventBean(@FLAG int positionType, int position, List<LocalMedia> selectList, RecyclerView imageRv) {
        this.positionType = positionType;
        this.position = position;
        this.selectList = selectList;
        this.imageRv = imageRv;
    }

    /**
     * Three int arguments select this form; with a String as the third argument the description
     * form is chosen instead, and group and child stay 0.
     */
    public ShoppingBuyEventBean(@FLAG int positionType, int groupItem, int childItem) {
        this.positionType = positionType;
        this.groupItem = groupItem;
        this.childItem = childItem;
    }

    public int getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(int groupItem) {
        this.groupItem = groupItem;
    }

    public int getChildItem() {
        return childItem;
    }

    public void setChildItem(int childItem) {
        this.childItem = childItem;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public RecyclerView getImageRv() {
        return imageRv;
    }

    public void setImageRv(RecyclerView imageRv) {
        this.imageRv = imageRv;
    }

    /*FLAG类型*/
    public int getPositionType() {
        return positionType;
    }

    /**
     * The setter carries no FLAG annotation, so values outside 1 to 5 compile.
     */
    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Null unless the bean was built with one of the TextView constructors.
     */
    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /*"预约时间"、"优惠券"描述、图片*/
    @IntDef({FLAG.APPOINTED_TIME, FLAG.DISCOUNT_COUPON, FLAG.DESCRIPTION_STRING, FLAG.ADD_IMAGE, FLAG.DELETE_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FLAG {
        /*预约时间*/
        int APPOINTED_TIME = 1;
        /*优惠券*/
        int DISCOUNT_COUPON = 2;
        /*描述*/
        int DESCRIPTION_STRING = 3;
        /*添加图片*/
        int ADD_IMAGE = 4;
        /*减少图片*/
        int DELETE_IMAGE = 5;
    }
}
