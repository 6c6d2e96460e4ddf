/*
 * Edits the quantity of one shopping cart line in a number field with minus and plus buttons, then
 * posts the result on EventBus. The caller passes the line's id, the starting count and a price
 * view through setData. A text watcher added in initViews keeps minus enabled only above 1 and
 * turns a typed 0 into 1. Confirm posts a ShoppingCartEventBean with the id, the parsed count and
 * the price view; cancel posts nothing.
 */
package com.galtalor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.ShoppingCartEventBean;
import com.galtalor.utils.KeyboardUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ShoppingEditDialog extends BaseDialog {
    @BindView(R.id.subtract_tv)
    TextView subtractTv;
    @BindView(R.id.serve_number_tv)
    EditText serveNumberTv;
    @BindView(R.id.plus_tv)
    TextView plusTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    /**
     * The caller's view, not part of this layout; it is only passed along in the posted event.
     */
    private TextView priceTv;
    private int cartId;
    private String initialNumber;
    private String tag = getClass().getSimpleName();
    public ShoppingEditDialog(@NonNull Context context) {
        super(context);
    }

    public ShoppingEditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shopping_edit;
    }

    /**
     * Writes to serveNumberTv, so it must run after the views are bound; once the watcher is
     * attached, the new text is checked by it at once.
     */
    public void setData(int cartId, String number, TextView view) {
        this.cartId = cartId;
        this.initialNumber = number;
        this.priceTv = view;
        serveNumberTv.setText(number);
    }

    @Override
    public void initViews() {
        //监听EditText变化
        serveNumberTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.logDebug(tag + "——beforeTextChanged——" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.logDebug(tag + "——onTextChanged——" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.logDebug(tag + "——afterTextChanged——" + s.toString());
                // Empty text leaves minus greyed and unclickable, since there is no number to
                // decrease.
                if (StringUtils.isEmpty(s.toString())) {
                    subtractTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                    subtractTv.setClickable(false);
                } else if (Integer.valueOf(s.toString()) > 1) {
                    subtractTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
                    subtractTv.setClickable(true);
                } else {
                    // A typed 0 is replaced by "1". That setText runs this watcher again with "1",
                    // which lands in this branch and leaves minus disabled.
                    if (Integer.valueOf(s.toString()) == 0) {
                        serveNumberTv.setText("1");
                    }
                    subtractTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                    subtractTv.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.subtract_tv, R.id.plus_tv, R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtract_tv:
                // Counts on the watcher having disabled minus when the field is empty or 1. For
                // example, "3" becomes "2", and "2" becomes "1", which disables minus again.
                int i = Integer.valueOf(serveNumberTv.getText().toString().trim()) - 1;
                serveNumberTv.setText(String.valueOf(i));
                break;
            case R.id.plus_tv:
                // An empty field counts as 0, so plus yields "1" rather than parsing empty text.
                if (StringUtils.isEmpty(serveNumberTv.getText().toString())) {
                    serveNumberTv.setText("1");
                } else {
                    int a = Integer.valueOf(serveNumberTv.getText().toString().trim()) + 1;
                    serveNumberTv.setText(String.valueOf(a));
                }
                break;
            case R.id.cancel_tv:
                KeyboardUtils.hideSoftInput(serveNumberTv);
                dismiss();
                break;
            case R.id.affirm_tv:
                // With an empty field, confirm does nothing and the dialog stays open.
                if (!StringUtils.isEmpty(serveNumberTv.getText().toString())) {
                    EventBus.getDefault().post(new ShoppingCartEventBean(cartId, 2, Integer.valueOf(serveNumberTv.getText().toString().trim())
                            , priceTv));
                    // Casts context to Activity, so this dialog must be built with an Activity
                    // context.
                    KeyboardUtils.hideSoftInput((Activity) context);
                    dismiss();
                }
                break;
        }
    }

}
