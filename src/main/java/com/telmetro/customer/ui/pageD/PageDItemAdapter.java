/*
 * Renders each store in the load-more list as a row with an avatar, name, address, call button and
 * a strip of up to three goods images. onCreateViewHolderCustom inflates the row and binds its
 * views through PageDItemViewHolder. onBindViewHolderCustom then fills them from the PageDListDto
 * at that position.
 */
package com.telmetro.customer.ui.pageD;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.BusinessCircle.PageDListDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreGoodsStaticListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.List;

public class PageDItemAdapter extends BaseLoadMoreRecyclerAdapter<PageDListDto> {
    private LayoutInflater inflater;
    private Context mContext;

    public PageDItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_page_d_index_layout, parent, false);
        return new PageDItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolderCustom(holder, position);
        PageDItemViewHolder vh = (PageDItemViewHolder) holder;

        final PageDListDto listDto = getItem(position);
        ImageLoaders.getDefault().with(context)
                .display(vh.ivHead, listDto.getStoreHead(), R.drawable.icon_store_head_nomal);

        vh.tvName.setText(listDto.getNickName());
        vh.tvAddress.setText(listDto.getStoreAddress());

        vh.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+86 " + listDto.getStoreTelephone()));
                // ACTION_CALL needs the call-phone permission; without it startActivity throws
                // SecurityException, and the same tel: URI is opened with ACTION_DIAL, which only
                // fills in the dialer.
                try {
                    mContext.startActivity(intent);
                } catch (SecurityException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                }
            }
        });

        // Rows are recycled, so every bind resets the strip to visible with the three placeholder
        // images; otherwise pictures or hidden slots from a previously bound store would remain.
        vh.llImgs.setVisibility(View.VISIBLE);
        vh.iv_1.setImageResource(R.drawable.icon_nopicture_1);
        vh.iv_2.setImageResource(R.drawable.icon_nopicture_2);
        vh.iv_3.setImageResource(R.drawable.icon_nopicture_3);
        vh.iv_1.setVisibility(View.VISIBLE);
        vh.iv_2.setVisibility(View.VISIBLE);
        vh.iv_3.setVisibility(View.VISIBLE);
        List<StoreGoodsStaticListDto> staticList = listDto.getStoreGoodsStaticList();
        // When the goods list does not pass CollectionVerify.isEffective, the placeholders set
        // above stay.
        if (CollectionVerify.isEffective(staticList)) {
            int staticSize = staticList.size();
            if (staticSize >= 3) {
                // 如果数组中不少于三个元素，每个元素取第一张图
                for (int i = 0; i < 3; i++) {
                    // Relies on the first three children of ll_imgs being the image views. Slot i
                    // shows the first image of goods entry i, so five entries fill slots 0 to 2
                    // from entries 0 to 2 and ignore the rest.
                    ImageView iv = (ImageView) vh.llImgs.getChildAt(i);
                    String files = staticList.get(i).getFiles();
                    // A blank files string skips this slot and keeps its placeholder.
                    if (Strings.isBlank(files)) {
                        continue;
                    }
                    // A string made only of commas, such as ",", splits to an empty array, and
                    // that slot is hidden instead.
                    String[] split = files.split(",");
                    if (null != split && split.length > 0) {
                        ImageLoaders.getDefault().with(context).display(iv, split[0]);
                    } else {
                        iv.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // 少于三个元素时，取第一个元素图集中的前三张图
                StoreGoodsStaticListDto dto = staticList.get(0);
                String files = dto.getFiles();
                // A blank files string returns early and keeps all three placeholders.
                if (Strings.isBlank(files)) {
                    return;
                }
                String[] split = files.split(",");
                if (null != split) {
                    // At most three images are taken. With files "a,b,c,d", slots 0 to 2 show a, b
                    // and c; with "a", only slot 0 changes and slots 1 and 2 keep their
                    // placeholders.
                    int trueSize = split.length > 3 ? 3 : split.length;
                    for (int i = 0; i < trueSize; i++) {
                        ImageView iv = (ImageView) vh.llImgs.getChildAt(i);
                        ImageLoaders.getDefault().with(context).display(iv, split[i]);
                    }
                } else {
                    vh.llImgs.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from itemView in the
     * constructor.
     */
    public class PageDItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.ll_imgs)
        LinearLayout llImgs;
        @BindView(R.id.tv_salesInfo)
        TextView tvSalesInfo;

        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_3)
        ImageView iv_3;

        public PageDItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    List<ImageView> iv;
}
