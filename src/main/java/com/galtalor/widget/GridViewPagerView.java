/*
 * Splits a list of ServiceTypeBean items into pages of pageSize items, builds one GridView per
 * page with its own GridViewPagerGridAdapter, and shows the pages in a ViewPager alongside a row
 * of dot indicators. Callers set pageSize and hasCustomOval before calling init, because init
 * reads both. Item taps are turned into an index in the full list and passed to the
 * GridItemClickListener. A page-change listener keeps the highlighted dot in step with the current
 * page.
 */
package com.galtalor.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galtalor.R;
import com.galtalor.bean.result.ServiceTypeBean;
import com.galtalor.widget.adapter.GridViewPagerAdapter;
import com.galtalor.widget.adapter.GridViewPagerGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridViewPagerView extends RelativeLayout {
	private LayoutInflater mInflater;
	private Context mContext;
	private List<GridView> mPagerList;
	private List<ServiceTypeBean> mBeanList;
	private int pageCount;
	private GridItemClickListener gridItemClickListener;
	private ViewPager mViewPager;
	private LinearLayout mDotLl;
	/**
	 * When true, init builds the default dot row. The public setOvalLayout also sets it to true.
	 */
	private boolean hasCustomOval = true;
	private int pageSize = 10;
	/**
	 * Index of the dot that is currently highlighted. The dot listener uses it to clear the old
	 * dot.
	 */
	private int curIndex = 0;
	/**
	 * Kept so that a later init can remove the previous dot listener before adding a new one,
	 * rather than stacking listeners on the pager.
	 */
	private ViewPager.OnPageChangeListener mDotPageListener;

	public GridViewPagerView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public GridViewPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	public GridViewPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public GridViewPagerView setGridItemClickListener(GridItemClickListener gridItemClickListener) {
		this.gridItemClickListener = gridItemClickListener;
		return this;
	}

	/**
	 * The layout is inflated with this view as its root, so the returned view is this layout and
	 * the lookups search its children.
	 */
	private void initView() {
		mInflater = LayoutInflater.from(mContext);
		View contentView = mInflater.inflate(R.layout.widget_gridviewpager, this);
		mViewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
		mDotLl = (LinearLayout) contentView.findViewById(R.id.dot_ll);
	}

	public List<GridView> getmPagerList() {
		return mPagerList;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public GridViewPagerView setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public int getCurIndex() {
		return curIndex;
	}

	public GridViewPagerView setHasCustomOval(boolean hasCustomOval) {
		this.hasCustomOval = hasCustomOval;
		return this;
	}

	public GridViewPagerView init(List<ServiceTypeBean> dataList) {
		mBeanList = dataList;
		// The multiplication by 1.0 forces floating-point division so that a partial last page
		// still counts. For example, 23 items with pageSize 10 give 2.3, which rounds up to 3
		// pages. An empty list gives 0 pages.
		pageCount = (int) Math.ceil(mBeanList.size() * 1.0 / pageSize);

		mPagerList = new ArrayList<>();
		for (int i = 0; i < pageCount; i++) {
			// The ViewPager is passed only for layout params and is not attached here.
			// GridViewPagerAdapter adds each page when it is shown.
			final GridView gridView = (GridView) mInflater.inflate(R.layout.widget_gridviewpager_grid, mViewPager, false);

			// Consume move events so the grid itself does not scroll
			gridView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					// Returning false for every other action leaves taps to the grid, so item
					// clicks still fire.
					if (MotionEvent.ACTION_MOVE == arg1.getAction()) {
						return true;
					} else {
						return false;
					}
				}
			});

			// Each adapter receives the whole list plus its page number i and pageSize, and picks
			// out its own page from them.
			gridView.setAdapter(new GridViewPagerGridAdapter(mContext, mBeanList, i, pageSize));
			mPagerList.add(gridView);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (gridItemClickListener != null) {
						// Converts the page-local position to a list index. With pageSize 10, item
						// 3 on the second page (current item 1) is index 13. The page is taken
						// from the pager itself.
						int index = position + mViewPager.getCurrentItem() * pageSize;
						// The arguments are passed in this order: the page-local position as tag,
						// the list index as position, then the item's name.
						gridItemClickListener.click(position, index, mBeanList.get(index).getName());
					}
				}
			});
		}
		mViewPager.setAdapter(new GridViewPagerAdapter<GridView>(mPagerList));

		if (hasCustomOval) {
			setOvalLayout();
		}

		return this;
	}

	/**
	 * Replaces the dot row with the caller's view and listener. Because hasCustomOval is set to
	 * true here, a later init will rebuild the default dots over dotRootView.
	 */
	public void setOvalLayout(View dotRootView, ViewPager.OnPageChangeListener mOnPageChangeListener) {
		hasCustomOval = true;
		mDotLl.removeAllViews();
		mDotLl.addView(dotRootView);
		mViewPager.addOnPageChangeListener(mOnPageChangeListener);

	}

	private void setOvalLayout() {
		mDotLl.removeAllViews();
		curIndex = 0;
		for (int i = 0; i < pageCount; i++) {
			mDotLl.addView(mInflater.inflate(R.layout.widget_dot, null));
		}
		// This guard is needed because an empty list leaves no child 0 to highlight.
		if (pageCount > 0) {
			mDotLl.getChildAt(0).findViewById(R.id.dot_view).setBackgroundResource(R.drawable.shape_dot_selected);
		}

		if (mDotPageListener != null) {
			mViewPager.removeOnPageChangeListener(mDotPageListener);
		}
		mDotPageListener = new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				// Clears the old dot and then marks the new one. For example, paging from 0 to 1
				// resets child 0, highlights child 1, and stores 1.
				mDotLl.getChildAt(curIndex).findViewById(R.id.dot_view).setBackgroundResource(R.drawable.shape_dot_normal);
				mDotLl.getChildAt(arg0).findViewById(R.id.dot_view).setBackgroundResource(R.drawable.shape_dot_selected);
				curIndex = arg0;
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageScrollStateChanged(int arg0) {

			}
		};
		mViewPager.addOnPageChangeListener(mDotPageListener);
	}

	public interface GridItemClickListener {
		void click(int tag, int position, String name);
	}
}
