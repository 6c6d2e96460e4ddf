/*
 * Adapter for the saved-address list. Each row shows the name, a title chosen by sex, the masked
 * phone, the region joined to the detail address, and a default check box. Taps on the check box,
 * edit and delete become MyAddressEventBean posts on the default EventBus, whose second argument
 * is 1, 2 or 3 respectively.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.MyAddressEventBean;
import com.galtalor.bean.result.MyAddressBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyAddressAdapter extends BaseRecyclerAdapter<MyAddressBean> {
    public MyAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new MyAddressViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_address, parent, false);
    }

    @Override
    protected void showDatas(final BaseRecyclerViewHolder holder, final int position, final List<MyAddressBean> list) {
        final MyAddressViewHold hold = (MyAddressViewHold) holder;
        hold.nameTv.setText(list.get(position).getName());
        // The regex masks the middle four of the first eleven consecutive digits, so 12345678901
        // becomes 123****8901; a number with fewer than eleven digits in a row is shown unchanged.
        hold.telTv.setText(list.get(position).getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        hold.addressTv.setText(list.get(position).getRegion() + list.get(position).getAddressDetails());
        // isDefault 2 marks the default address and checks the box; every other value unchecks it,
        // which also resets a reused row.
        if (list.get(position).getIsDefault() == 2) {//默认
            hold.selectCb.setChecked(true);
        } else {
            hold.selectCb.setChecked(false);
        }
        if (list.get(position).getSex() == 1) {
            hold.sexTv.setText("先生");
        } else {
            hold.sexTv.setText("女士");
        }
        // A CheckBox flips its checked state before onClick runs, so isChecked here is the new
        // state. A normal address (isDefault 1) posts action 1 only when it became checked. For
        // the default address the tap is undone by re-checking, so the default cannot be cleared
        // here.
        hold.selectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIsDefault() == 1) {//普通
                    if(hold.selectCb.isChecked()){//选中
                        EventBus.getDefault().post(new MyAddressEventBean(position, 1));
                    }
                } else {//默认
                    if (!hold.selectCb.isChecked()) {
                        hold.selectCb.setChecked(true);
                    }
                }
            }
        });
        hold.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound; each bind installs new
                // listeners that replace the old ones, so taps report the current row.
                EventBus.getDefault().post(new MyAddressEventBean(position, 2));
            }
        });
        hold.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MyAddressEventBean(position, 3));
            }
        });
    }

    class MyAddressViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.sex_tv)
        TextView sexTv;
        @BindView(R.id.tel_tv)
        TextView telTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        public MyAddressViewHold(View view) {
            super(view);
        }
    }
}
