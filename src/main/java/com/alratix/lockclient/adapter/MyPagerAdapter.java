/*
 * Shows one ViewPager page per stay entry from a list of StayOwnerRoomsBean.DetailEntity supplied
 * through setDatas. instantiateItem inflates each page fresh, fills it with the entry's address,
 * room and times, and shows a set of buttons chosen by getIsReal() and getIsManager(). Clicks are
 * passed, together with that page's entry, to the one OnClickListener given to setListener.
 * Because getItemPosition returns POSITION_NONE, each setDatas call makes the pager throw away and
 * rebuild every page.
 */
package com.alratix.lockclient.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.PagerAdapter;

import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Owned by the adapter and never replaced; setDatas only clears and refills it.
     */
    private List<StayOwnerRoomsBean.DetailEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnClickListener mListener;

    public MyPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the current pages stay. Otherwise the elements are copied into
     * datas, so later changes to the caller's list have no effect until the next call. An empty
     * list removes all pages.
     */
    public void setDatas(List<StayOwnerRoomsBean.DetailEntity> data) {
        if (data != null) {
            this.datas.clear();
            this.datas.addAll(data);
            this.notifyDataSetChanged();

        }
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * POSITION_NONE marks every existing page as invalid, so after notifyDataSetChanged the pager
     * destroys and re-instantiates all of them; without it, cached pages would keep showing old
     * entries.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Builds the page for datas at position, which must be below getCount(). The view itself is
     * the page key, as isViewFromObject expects.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = inflater.inflate(R.layout.fragment_home_item, container, false);
        final StayOwnerRoomsBean.DetailEntity item = datas.get(position);
        if (contentView != null) {

            TextView tv1 = contentView.findViewById(R.id.fragment_home_item_tv_1);
            tv1.setText(item.getAddress() + item.getParkName());

            TextView tv2 = contentView.findViewById(R.id.fragment_home_item_tv_2);
            tv2.setText(item.getRoomName());

            TextView tv3 = contentView.findViewById(R.id.fragment_home_item_tv_3);
            tv3.setText(TimeUtil.formatDateDay(item.getStartTime()));

            TextView tv4 = contentView.findViewById(R.id.fragment_home_item_tv_4);
            tv4.setText(TimeUtil.formatDateDay(item.getEndTime()));

            TextView tv5 = contentView.findViewById(R.id.fragment_home_item_tv_5);
            // The nights label wraps 共 and 晚 around TimeUtil.getOffectDay of the end and start
            // times, read with the pattern yyyy-MM-dd HH:mm:ss.
            tv5.setText("共" + TimeUtil.getOffectDay(item.getEndTime(), item.getStartTime(), "yyyy-MM-dd HH:mm:ss") + "晚");

            TextView tv6 = contentView.findViewById(R.id.fragment_home_item_tv_6);
            tv6.setText(TimeUtil.formatDatetime(item.getStartTime()));

            TextView tv7 = contentView.findViewById(R.id.fragment_home_item_tv_7);
            tv7.setText(TimeUtil.formatDatetime(item.getEndTime()));


            TextView tv8 = contentView.findViewById(R.id.fragment_home_item_tv_8);
            // Every handler reads mListener at click time, not at build time, so a listener set
            // after pages exist still gets clicks; while none is set, clicks do nothing.
            tv8.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.setTf(item);
                    }
                }
            });

            ImageView image = contentView.findViewById(R.id.fragment_home_item_image);
            image.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.setKfdh(item);
                    }
                }
            });
            Group item_group_1 = contentView.findViewById(R.id.item_group_1);
            Group item_group_2 = contentView.findViewById(R.id.item_group_2);
            Button but_4 = contentView.findViewById(R.id.fragment_home_item_but_4);
            // getIsReal() of 0 hides both groups and tv8 and shows only but_4, which calls setRz;
            // any other value hides but_4 and picks a layout by getIsManager().
            if (item.getIsReal() == 0) {
                item_group_1.setVisibility(View.GONE);
                item_group_2.setVisibility(View.GONE);
                tv8.setVisibility(View.GONE);
                but_4.setVisibility(View.VISIBLE);
                but_4.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.setRz(item);
                        }
                    }
                });
            } else {
                but_4.setVisibility(View.GONE);
                // getIsManager() of 0 shows item_group_2 with but_5 (setRzMsg) and but_6 (setKm).
                // Any other value shows item_group_1 and tv8, with but_1 (setRzMsg), but_2
                // (setTzr) and but_3 (setKm).
                if (item.getIsManager() == 0) {   //租客
                    item_group_1.setVisibility(View.GONE);
                    item_group_2.setVisibility(View.VISIBLE);
                    tv8.setVisibility(View.GONE);
                    Button but_5 = contentView.findViewById(R.id.fragment_home_item_but_5);
                    but_5.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (mListener != null) {
                                mListener.setRzMsg(item);
                            }
                        }
                    });
                    Button but_6 = contentView.findViewById(R.id.fragment_home_item_but_6);
                    but_6.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (mListener != null) {
                                mListener.setKm(item);
                            }
                        }
                    });
                } else {
                    item_group_1.setVisibility(View.VISIBLE);
                    item_group_2.setVisibility(View.GONE);
                    tv8.setVisibility(View.VISIBLE);
                    Button but_1 = contentView.findViewById(R.id.fragment_home_item_but_1);
                    Button but_2 = contentView.findViewById(R.id.fragment_home_item_but_2);
                    Button but_3 = contentView.findViewById(R.id.fragment_home_item_but_3);
                    but_1.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (mListener != null) {
                                mListener.setRzMsg(item);
                            }
                        }
                    });
                    but_2.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (mListener != null) {
                                mListener.setTzr(item);
                            }
                        }
                    });
                    but_3.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (mListener != null) {
                                mListener.setKm(item);
                            }
                        }
                    });
                }
            }
        }
        // The view was inflated with attachToRoot false, so it has to be added here or the page
        // never appears.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * No page state is kept, because pages are always rebuilt from datas.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each callback receives the entry of the page that was clicked. tv8 calls setTf and the image
     * calls setKfdh on every page; the remaining methods come from whichever buttons
     * instantiateItem shows.
     */
    public interface OnClickListener {
        void setRz(StayOwnerRoomsBean.DetailEntity item);

        void setKfdh(StayOwnerRoomsBean.DetailEntity item);

        void setTf(StayOwnerRoomsBean.DetailEntity item);

        void setRzMsg(StayOwnerRoomsBean.DetailEntity item);

        void setKm(StayOwnerRoomsBean.DetailEntity item);

        void setTzr(StayOwnerRoomsBean.DetailEntity item);
    }

}
