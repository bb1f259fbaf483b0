/*
 * Shows a user's published moods in a RecyclerView, with a fixed header row at adapter position 0,
 * the moods after it, and a load-more footer when the base class enables one. The item count, view
 * type, holder creation and binding all use the same offset: position 0 is the header and position
 * n shows mood n-1. Each mood row shows either a "今天" label or the day and month, then a media
 * block picked by how many comma-separated entries its imgs field holds, then its text.
 */
package com.telmetro.customer.ui.mypublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.Zone.MyPublishMoodDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.utils.DateFormats;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.text.ParseException;
import java.util.Calendar;

public class MyPublishMoodAdapter extends BaseLoadMoreRecyclerAdapter<MyPublishMoodDto> {
    /**
     * Built once from the constructor's context and used to inflate both the header and the mood
     * row layouts.
     */
    private LayoutInflater inflater;

    public MyPublishMoodAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Counts moods, plus one footer row when footerHelper.enable is set, plus the header. For
        // example, 5 moods with the footer on give 7 rows. With no list yet, only the header is
        // counted.
        if (collectionList != null) {
            return collectionList.size() + (footerHelper.enable ? 1 : 0) + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewTypeCustom(int position) {
        // View type 100 marks the header and must match the check in onCreateViewHolderCustom. All
        // other positions take their type from the base adapter.
        return position == 0 ? 100 : super.getItemViewTypeCustom(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        if (100 == viewType) {
            View view = inflater.inflate(R.layout.item_my_publish_headview, parent, false);
            return new MyPublishListHeadViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_my_publish_mood, parent, false);
        MyPublishViewHolder viewHolder = new MyPublishViewHolder(view);
        // Each mood holder gets its own video controller, which the video branch of binding later
        // uses for the cover image and title.
        viewHolder.setController(new TxVideoPlayerController(context));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        if (position == 0) {
            // This cast holds only because position 0 always gets view type 100 and so a
            // MyPublishListHeadViewHolder.
            MyPublishListHeadViewHolder headViewHolder = (MyPublishListHeadViewHolder) holder;

            headViewHolder.bindData();
        } else {
            MyPublishViewHolder publishViewHolder = (MyPublishViewHolder) holder;
            // Subtracts one to skip the header, so adapter position 1 reads mood 0.
            MyPublishMoodDto publishMoodDto = getItem(position - 1);
            String moodTime = publishMoodDto.getMoodTime();
            try {
                // If moodTime fails to parse, the date views are left as a recycled holder last
                // set them, and the media and text below still bind.
                long moodTimeStamp = DateFormats.getTimeStamp(moodTime, DateFormats.FULL_DATE_TIME_FORMAT);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(moodTimeStamp);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months start at zero, so a month index of 2 is shown as "3月".
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Calendar nowCalendar = Calendar.getInstance();
                int nowYear = nowCalendar.get(Calendar.YEAR);
                int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
                int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
                // Compares the mood's date with today's date in the device's default time zone. A
                // match shows only "今天". Any other day shows the day number and "<month>月".
                if (year == nowYear && month == nowMonth && day == nowDay) {
                    publishViewHolder.tvToday.setVisibility(View.VISIBLE);
                    publishViewHolder.llRiyue.setVisibility(View.GONE);
                    publishViewHolder.tvToday.setText("今天");

                } else {
                    publishViewHolder.tvToday.setVisibility(View.GONE);
                    publishViewHolder.llRiyue.setVisibility(View.VISIBLE);
                    publishViewHolder.tvRi.setText(String.valueOf(day));
                    publishViewHolder.tvYue.setText(month + "月");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String imgs = publishMoodDto.getImgs();
            // A blank imgs hides the whole media area and the picture count.
            if (Strings.isBlank(imgs)) {
                publishViewHolder.clPics.setVisibility(View.GONE);
                publishViewHolder.tvPicNum.setVisibility(View.GONE);
            } else {
                // split drops trailing empty strings. "a.jpg,b.jpg" gives 2 entries, "a.jpg,"
                // gives 1, and ",," gives 0, which is how the zero-length branch is reached.
                String[] pics = imgs.split(",");
                if (pics == null || pics.length == 0) {
                    publishViewHolder.clPics.setVisibility(View.GONE);
                } else if (pics.length == 1) {
                    publishViewHolder.clPics.setVisibility(View.VISIBLE);
                    publishViewHolder.llPic2.setVisibility(View.GONE);
                    publishViewHolder.llPicMore.setVisibility(View.GONE);
                    // An entry containing ".mp4" anywhere is played as video. The player gets
                    // that entry, pics[0].
                    int videoIndex = pics[0].lastIndexOf(".mp4");
                    // For a video, the single image is hidden and the player shown. The cover
                    // comes from the mood's separate getVideoCover field, not from imgs, and falls
                    // back to ic_video_degalt.
                    if (videoIndex >= 0) {
                        publishViewHolder.ivSingPic.setVisibility(View.GONE);
                        publishViewHolder.niceVideoPlayer.setVisibility(View.VISIBLE);
                        publishViewHolder.mController.setTitle("");
                        publishViewHolder.mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoaders.getGlide().with(context)
                                .display(publishViewHolder.mController.imageView(), publishMoodDto.getVideoCover(), R.drawable.ic_video_degalt);
                        publishViewHolder.niceVideoPlayer.setUp(pics[0], null);
                    } else {
                        // A single plain image hides the player and loads the entry into
                        // ivSingPic.
                        publishViewHolder.ivSingPic.setVisibility(View.VISIBLE);
                        publishViewHolder.niceVideoPlayer.setVisibility(View.GONE);
                        ImageLoaders.getGlide().with(context).display(publishViewHolder.ivSingPic, pics[0]);
                    }
                } else if (pics.length == 2) {
                    // Two entries fill the side-by-side pair ivPic21 and ivPic22, and the single
                    // and grid groups are hidden.
                    publishViewHolder.clPics.setVisibility(View.GONE);
                    publishViewHolder.ivSingPic.setVisibility(View.GONE);
                    publishViewHolder.llPic2.setVisibility(View.VISIBLE);
                    publishViewHolder.llPicMore.setVisibility(View.GONE);
                    ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic21, pics[0]);
                    ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic22, pics[1]);
                } else if (pics.length >= 3) {
                    publishViewHolder.clPics.setVisibility(View.GONE);
                    publishViewHolder.ivSingPic.setVisibility(View.GONE);
                    publishViewHolder.llPic2.setVisibility(View.GONE);
                    publishViewHolder.llPicMore.setVisibility(View.VISIBLE);
                    ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic41, pics[0]);
                    ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic42, pics[1]);
                    ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic43, pics[2]);
                    if (pics.length > 3) {
                        publishViewHolder.ivPic44.setVisibility(View.VISIBLE);
                        ImageLoaders.getGlide().with(context).display(publishViewHolder.ivPic44, pics[3]);
                    } else {
                        // INVISIBLE rather than GONE keeps the empty fourth slot's space in the
                        // layout when there are exactly three entries.
                        publishViewHolder.ivPic44.setVisibility(View.INVISIBLE);
                    }
                }

                if (pics == null || pics.length == 0) {
                    publishViewHolder.tvPicNum.setVisibility(View.GONE);
                } else {
                    // The label uses the full entry count, videos included, so a single mp4 reads
                    // "共 1 图".
                    publishViewHolder.tvPicNum.setVisibility(View.VISIBLE);
                    publishViewHolder.tvPicNum.setText("共 " + pics.length + " 图");
                }
            }

            // The mood text is set on every row, whatever the media case.
            publishViewHolder.tvContent.setText(publishMoodDto.getMoodContent());
        }
    }

}
