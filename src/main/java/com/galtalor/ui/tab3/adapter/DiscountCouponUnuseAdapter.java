/*
 * Binds coupon beans (direct-discount and spend-threshold kinds) to rows of a recycler list and
 * lets each row expand to show where and on what the coupon can be used. showDatas fills a row
 * from the bean at a position: the amount text by type, the usable channels, the validity period,
 * and the colour and stamp by status or expiry. It also restores the expand state, which is kept
 * in the bean's expand flag. Tapping the detail strip collapses the row at once, or else
 * expandDetail fetches details through RxModel.couponInfo. On success those details fill the city
 * and service text and set the flag, and on error the row collapses. The strip's tag holds the
 * bean currently bound, which the response callback checks before writing into a possibly reused
 * holder.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * function: 包含直减、满减优惠券
 */
public class DiscountCouponUnuseAdapter extends BaseRecyclerAdapter<DiscountCouponBean> {
	/**
	 * Prefix for debug log lines, taken from the runtime simple class name.
	 */
	private String logTag = getClass().getSimpleName();
	/**
	 * Shared by every row to format both start and end dates as year.month.day hour:minute in the
	 * device locale.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

	public DiscountCouponUnuseAdapter(Context context) {
		super(context);
	}

	@Override
	protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
		// showDatas casts each holder back to this type, so both methods must stay in step.
		return new DiscountCouponViewHold(view);
	}

	@Override
	protected View createView(Context mContext, ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false so the list attaches the row itself.
		return LayoutInflater.from(mContext).inflate(R.layout
				.item_discount_coupon_unuse, parent, false);
	}

	@Override
	protected void showDatas(BaseRecyclerViewHolder holder, final int position, final List<DiscountCouponBean> beans) {
		final DiscountCouponViewHold viewHolder = (DiscountCouponViewHold) holder;
		viewHolder.nameTv.setText(beans.get(position).getName());
		// Expand state lives in the bean, not the holder, so a recycled holder shows the state of
		// whichever coupon it is now bound to.
		viewHolder.expandLayout.setVisibility(beans.get(position).isExpand() ? View.VISIBLE : View.GONE);
		// The selector icon is always hidden in this list.
		viewHolder.selectIv.setVisibility(View.GONE);
		// Tagging the strip with the bound bean lets a pending detail request check later that
		// this holder still shows the same coupon.
		viewHolder.detailMessageLl.setTag(beans.get(position));
		// Type 1 shows both the spend threshold and the amount off, type 3 shows just the amount,
		// and any other type leaves the text unchanged.
		if (beans.get(position).getType() == 1) {
			viewHolder.amountTv.setText("满" + StringUtils2.formatOneDecimal(beans.get(position).getLimitedAmount()) + "减" + StringUtils2.formatOneDecimal(beans.get(position).getAmount()) + "元");
		} else if (beans.get(position).getType() == 3) {
			viewHolder.amountTv.setText("直减" + StringUtils2.formatOneDecimal(beans.get(position).getAmount()) + "元");
		}
		String usablerange = beans.get(position).getUsableRange();
		// The range is a list of channel codes joined by "、". For example, "1、2" splits into two
		// parts and shows both App and WeChat, while "1" alone shows App only and "2" alone shows
		// WeChat only. Any other single value leaves the text as it was.
		String[] strings = usablerange.split("、");
		LogUtils.logDebug(logTag + "——使用限制——" + strings.toString());
		if (strings.length > 1) {
			viewHolder.usablerangeTv.setText("仅限App、微信使用");
		} else {
			if (strings[0].equals("1")) {
				viewHolder.usablerangeTv.setText("仅限App使用");
			} else if (strings[0].equals("2")) {
				viewHolder.usablerangeTv.setText("仅限微信使用");
			}
		}
		viewHolder.startEndTime.setText(DateUtils2.format(beans.get(position).getStartDate(), dateFormat) + "—" + DateUtils2.format(beans.get(position).getEndDate(), dateFormat));
		viewHolder.moneyTv.setText(StringUtils2.formatOneDecimal(beans.get(position).getAmount()));
		// The arrow icon follows the same expand flag as expandLayout above, so the two agree
		// after rebinding.
		if (beans.get(position).isExpand()) {
			viewHolder.detailIv.setImageResource(R.drawable.icon_unfold);
		} else {
			viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
		}
		// Collapsing needs no data and happens at once. Expanding goes through expandDetail, which
		// sets the flag only after details arrive. The listener captures this bind's list and
		// position.
		viewHolder.detailMessageLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (beans.get(position).isExpand()) {
					viewHolder.expandLayout.setVisibility(View.GONE);
					beans.get(position).setExpand(false);
					viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
				} else {
					expandDetail(beans, position, viewHolder);
				}
			}
		});

		// Statuses 2, 3 and 4 grey out the text and show a stamp: the freeze icon for 2 and the
		// cease icon for 3 or 4.
		if (beans.get(position).getStatus() == 2 || beans.get(position).getStatus() == 3 || beans.get(position).getStatus() == 4) {
			viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
			viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.text_99));
			viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
			viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
			viewHolder.ceaseIv.setVisibility(View.VISIBLE);
			if (beans.get(position).getStatus() == 2) {
				viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_freeze);
			} else if (beans.get(position).getStatus() == 3 || beans.get(position).getStatus() == 4) {
				viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_cease);
			}
		} else {
			// Any other status starts orange with no stamp, then turns grey with the past stamp
			// when getEndDate is earlier than the current time in milliseconds. Every branch sets
			// all four colours and the stamp visibility, so a recycled row does not keep the
			// previous coupon's look.
			viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
			viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.orange));
			viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
			viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
			viewHolder.ceaseIv.setVisibility(View.GONE);
			if (beans.get(position).getEndDate() < System.currentTimeMillis()) {
				viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
				viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.text_99));
				viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
				viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
				viewHolder.ceaseIv.setVisibility(View.VISIBLE);
				viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_past);
			}
		}
	}

	/**
	 * 展开详情
	 */
	private void expandDetail(final List<DiscountCouponBean> beans, final int position, final DiscountCouponViewHold viewHolder) {
		// Requests this coupon's details by its couponId. The result arrives later in _onNext or
		// _onError.
		RxManager.getInstance().doSubscribeBean(RxModel.getInstance().couponInfo(beans.get(position).getCouponId()), new RxSubscriber(context, true) {
			@Override
			protected void _onNext(Object o) {
				// The response object is cast to DiscountCouponBean before binding.
				bindCouponDetail((DiscountCouponBean) o);
			}

			protected void bindCouponDetail(DiscountCouponBean bean) {
				// The holder may have been rebound to another coupon while the request was pending.
				if (viewHolder.detailMessageLl.getTag() != beans.get(position)) {
					return;
				}
				// Groups cities by shortName. For example, cities (A, x), (A, y) and (B, z) give A
				// → [x, y] and B → [z]. The empty-map branch and the new-key branch do the same
				// thing.
				HashMap<String, List<DiscountCouponBean.CityListBean>> maps = new HashMap<>();
				for (int i = 0; i < bean.getCityList().size(); i++) {
					if (maps.size() == 0) {
						List<DiscountCouponBean.CityListBean> cityListBeans = new ArrayList<>();
						cityListBeans.add(bean.getCityList().get(i));
						maps.put(bean.getCityList().get(i).getShortName(), cityListBeans);
					} else {
						if (maps.containsKey(bean.getCityList().get(i).getShortName())) {
							maps.get(bean.getCityList().get(i).getShortName()).add(bean.getCityList().get(i));
						} else {
							List<DiscountCouponBean.CityListBean> cityListBeans = new ArrayList<>();
							cityListBeans.add(bean.getCityList().get(i));
							maps.put(bean.getCityList().get(i).getShortName(), cityListBeans);
						}
					}
				}
				StringBuilder stringBuilder = new StringBuilder();
				Set<String> key = maps.keySet();
				// Each group becomes one line, "shortName:" followed by full names joined by "、",
				// such as "A:x、y\nB:z\n". HashMap gives no fixed key order, so the lines may
				// appear in any order.
				for (String shortName : key) {
					List<DiscountCouponBean.CityListBean> cityListBeans = maps.get(shortName);
					StringBuilder stringBuilder1 = new StringBuilder();
					stringBuilder1.append(shortName + ":");
					for (int i = 0; i < cityListBeans.size(); i++) {
						if (i == cityListBeans.size() - 1) {
							stringBuilder1.append(cityListBeans.get(i).getFullName());
						} else {
							stringBuilder1.append(cityListBeans.get(i).getFullName() + "、");
						}
					}
					stringBuilder.append(stringBuilder1.toString() + "\n");
				}
				viewHolder.cityTv.setText(stringBuilder.toString());

				StringBuilder stringBuil = new StringBuilder();
				// Services are numbered from 1, one per line, with no newline after the last, e.g.
				// "1、a\n2、b".
				for (int i = 0; i < bean.getSkuList().size(); i++) {
					if (i == bean.getSkuList().size() - 1) {
						stringBuil.append((i + 1) + "、" + bean.getSkuList().get(i).getName());
					} else {
						stringBuil.append((i + 1) + "、" + bean.getSkuList().get(i).getName() + "\n");
					}
				}
				viewHolder.serveTv.setText(stringBuil.toString());
				// The section is shown and the flag set only after both texts are filled, so the
				// bean is never marked expanded without its details.
				viewHolder.expandLayout.setVisibility(View.VISIBLE);
				beans.get(position).setExpand(true);
				viewHolder.detailIv.setImageResource(R.drawable.icon_unfold);
			}

			@Override
			protected void _onError(int code, String msg) {
				// On failure the row is forced to the collapsed state and flag. The code and
				// message are then passed to ApiResultHandler with the adapter's context.
				viewHolder.expandLayout.setVisibility(View.GONE);
				beans.get(position).setExpand(false);
				viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
				ApiResultHandler.getInstance().handleResult(DiscountCouponUnuseAdapter.this.context, code, msg);
			}
		});
	}

	/**
	 * Row holder whose annotated fields are filled by
	 * DiscountCouponUnuseAdapter$DiscountCouponViewHold_ViewBinding. showDatas and the detail
	 * callbacks write to these fields directly.
	 */
	class DiscountCouponViewHold extends BaseRecyclerViewHolder {

		/**
		 * 优惠券名称
		 */
		@BindView(R.id.name_tv)
		TextView nameTv;
		/**
		 * 选择器
		 */
		@BindView(R.id.select_iv)
		ImageView selectIv;
		/**
		 * 优惠券额度
		 */
		@BindView(R.id.amount_tv)
		TextView amountTv;
		/**
		 * 使用限制
		 */
		@BindView(R.id.usablerange_tv)
		TextView usablerangeTv;
		/**
		 * 使用期限
		 */
		@BindView(R.id.start_end_time)
		TextView startEndTime;
		/**
		 * Switched between grey and orange together with moneyTv according to status and expiry.
		 */
		@BindView(R.id.money_bj)
		TextView moneyBj;
		/**
		 * 面值
		 */
		@BindView(R.id.money_tv)
		TextView moneyTv;
		/**
		 * 详情模块
		 */
		@BindView(R.id.detail_message_ll)
		LinearLayout detailMessageLl;
		/**
		 * 详情文本
		 */
		@BindView(R.id.detail_tv)
		TextView detailTv;
		/**
		 * 详情
		 */
		@BindView(R.id.detail_iv)
		ImageView detailIv;
		/**
		 * 可用地方
		 */
		@BindView(R.id.city_tv)
		TextView cityTv;
		/**
		 * 可用服务
		 */
		@BindView(R.id.serve_tv)
		TextView serveTv;
		/**
		 * 展开详情
		 */
		@BindView(R.id.expandLayout)
		LinearLayout expandLayout;
		/**
		 * 优惠券状态
		 */
		@BindView(R.id.cease_iv)
		ImageView ceaseIv;

		public DiscountCouponViewHold(View itemView) {
			super(itemView);
		}
	}
}
