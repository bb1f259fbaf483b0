/*
 * Recycler adapter that places one fixed header row at position 0, followed by LandfListDto rows.
 * Each row shows a date badge, a picture or video area and text content. Data item p - 1 is bound
 * at adapter position p, so any caller that maps positions back to data must subtract one the same
 * way. The comma-separated image field decides the picture layout: one entry, two entries, or
 * three and more, with a lone ".mp4" entry played in the row's video player instead of shown as an
 * image.
 */
package com.telmetro.customer.ui.mypublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.LandfListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.utils.DateFormats;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.text.ParseException;
import java.util.Calendar;

public class MyLostInfomationAdapter extends BaseLoadMoreRecyclerAdapter<LandfListDto> {
    LayoutInflater inflater;

    public MyLostInfomationAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // Header plus data plus an optional footer. For example, 5 records with the footer enabled
        // gives 5 + 1 + 1 = 7. With no list at all, only the header row (count 1) is shown.
        if (collectionList != null) {
            int footerView = footerHelper.enable ? 1 : 0;
            return collectionList.size() + footerView + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewTypeCustom(int position) {
        // 100 tags the header. onCreateViewHolderCustom must test for the same value.
        return position == 0 ? 100 : super.getItemViewTypeCustom(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        if (100 == viewType) {
            View view = inflater.inflate(R.layout.item_my_publish_headview, parent, false);
            MyPublishListHeadViewHolder viewolder = new MyPublishListHeadViewHolder(view);
            return viewolder;
        } else {
            View view = inflater.inflate(R.layout.item_my_publish_mood, parent, false);
            MyPublishViewHolder viewolder = new MyPublishViewHolder(view);
            // Each data-row holder gets its own controller, which later shows the cover image for
            // video rows.
            viewolder.setController(new TxVideoPlayerController(context));
            return viewolder;
        }
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        if (0 == position) {
            ((MyPublishListHeadViewHolder) holder).bindData();
            return;
        }

        MyPublishViewHolder viewolder = (MyPublishViewHolder) holder;

        // Shifted by one to skip the header; adapter position 1 binds data item 0.
        final LandfListDto data = getItem(position - 1);

        String createDate = data.getCreateDate();

        try {
            // If createDate does not parse, the exception is only printed. The date views then
            // keep whatever an earlier binding of this recycled holder left in them.
            long dateLong = DateFormats.getTimeStamp(createDate, DateFormats.FULL_DATE_TIME_FORMAT);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateLong);
            //判断是否是今天
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for display.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar now = Calendar.getInstance();
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH) + 1;
            int dayNow = now.get(Calendar.DAY_OF_MONTH);

            // Compares calendar dates in the device's default time zone, not elapsed hours. A
            // record from any other day shows its day and month instead; for example, March 7
            // gives "7" and "3月".
            if ((year == yearNow) && (month == monthNow) && (day == dayNow)) {
                viewolder.tvToday.setVisibility(View.VISIBLE);
                viewolder.llRiyue.setVisibility(View.GONE);
                viewolder.tvToday.setText("今天");
            } else {
                viewolder.tvToday.setVisibility(View.GONE);
                viewolder.llRiyue.setVisibility(View.VISIBLE);
                viewolder.tvRi.setText(String.valueOf(day));
                viewolder.tvYue.setText(month + "月");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //图片布局
        String imgs = data.getImgs();
        // A blank field hides both the picture area and the picture count.
        if (Strings.isBlank(imgs)) {
            viewolder.clPics.setVisibility(View.GONE);
            viewolder.tvPicNum.setVisibility(View.GONE);
        } else {
            // A value made only of commas splits to an empty array and falls into the length-0
            // branch. For example, "a,b,c" gives three entries.
            String[] split = imgs.split(",");
            if (split == null || split.length == 0) {
                viewolder.clPics.setVisibility(View.GONE);
            } else if (split.length == 1) {
                viewolder.clPics.setVisibility(View.VISIBLE);
                viewolder.llPic2.setVisibility(View.GONE);
                viewolder.llPicMore.setVisibility(View.GONE);

                String img = split[0];
                // A single entry containing ".mp4" anywhere is treated as a video. That entry is
                // passed to the player as its source.
                if (img.lastIndexOf(".mp4") >= 0) {
                    viewolder.ivSingPic.setVisibility(View.GONE);
                    viewolder.niceVideoPlayer.setVisibility(View.VISIBLE);

                    viewolder.mController.setTitle("");
                    ImageLoaders.getGlide().with(context).display(viewolder.mController.imageView(), data.getVideoCover(), R.drawable.ic_video_degalt);

                    viewolder.niceVideoPlayer.setUp(img, null);
                } else {
                    viewolder.ivSingPic.setVisibility(View.VISIBLE);
                    viewolder.niceVideoPlayer.setVisibility(View.GONE);
                    ImageLoaders.getGlide().with(context).display(viewolder.ivSingPic, split[0]);
                }
            } else if (split.length == 2) {
                viewolder.clPics.setVisibility(View.VISIBLE);
                viewolder.ivSingPic.setVisibility(View.GONE);
                viewolder.llPic2.setVisibility(View.VISIBLE);
                viewolder.niceVideoPlayer.setVisibility(View.GONE);
                viewolder.llPicMore.setVisibility(View.GONE);
                ImageLoaders.getGlide().with(context).display(viewolder.ivPic21, split[0]);
                ImageLoaders.getGlide().with(context).display(viewolder.ivPic22, split[1]);
            } else if (split.length >= 3) {
                viewolder.clPics.setVisibility(View.VISIBLE);
                viewolder.ivSingPic.setVisibility(View.GONE);
                viewolder.llPic2.setVisibility(View.GONE);
                viewolder.llPicMore.setVisibility(View.VISIBLE);
                viewolder.niceVideoPlayer.setVisibility(View.GONE);

                ImageLoaders.getGlide().with(context).display(viewolder.ivPic41, split[0]);
                ImageLoaders.getGlide().with(context).display(viewolder.ivPic42, split[1]);
                ImageLoaders.getGlide().with(context).display(viewolder.ivPic43, split[2]);

                // The grid shows at most four images. With exactly three, the fourth cell is
                // INVISIBLE rather than GONE, so it keeps its space.
                if (split.length > 3) {
                    viewolder.ivPic44.setVisibility(View.VISIBLE);
                    ImageLoaders.getGlide().with(context).display(viewolder.ivPic44, split[3]);
                } else {
                    viewolder.ivPic44.setVisibility(View.INVISIBLE);
                }
            }

            // The count shows all entries, not just the ones displayed; six entries show "共 6 图"
            // while only four cells are drawn.
            if (split == null || split.length == 0) {
                viewolder.tvPicNum.setVisibility(View.GONE);
            } else {
                viewolder.tvPicNum.setVisibility(View.VISIBLE);
                viewolder.tvPicNum.setText("共 " + split.length + " 图");
            }

        }


        // The content text is set on every row, whatever its picture layout.
        viewolder.tvContent.setText(data.getLandfcontent());
    }
}
