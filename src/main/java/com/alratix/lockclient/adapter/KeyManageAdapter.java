/*
 * Fills each co-resident row with the name and phone, the masked ID number, and an image shown for
 * entries not marked real. A long press on the row hands that entry to the listener given to
 * setOnClickListener.
 */
package com.alratix.lockclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.WithPeopleBean;
import com.alratix.lockclient.utils.CommonUtils;

public class KeyManageAdapter extends CommonRecycleViewAdapter<WithPeopleBean.DetailEntity> {

    /**
     * Null until setOnClickListener runs; the long-press handler then does nothing.
     */
    private OnClickListener mListener;

    public KeyManageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, WithPeopleBean.DetailEntity detail) {
        helper.setText(R.id.key_manage_adapter_item_name, detail.getName() + " " + detail.getPhone());
        // idEncrypt keeps the first and last four characters, so an 18-character ID shows ten
        // stars between them; IDs of eight characters or fewer show whole.
        helper.setText(R.id.key_manage_adapter_item_time_start, "证件号：" + CommonUtils.idEncrypt(detail.getIdentityId()));
        ImageView imageView = helper.getView(R.id.key_manage_adapter_item_image);
        // Any isReal other than the string "1", null included, shows the image.
        if (!"1".equals(detail.getIsReal())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        helper.setOnLongClickListener(R.id.key_manage_adapter_item_rl, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onClick(detail);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onClick(WithPeopleBean.DetailEntity detail);
    }

}
