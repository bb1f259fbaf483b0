/*
 * Lists the user's idle-item posts below a profile header row, on top of a load-more base adapter
 * that holds the items. Row 0 is the header. Row n shows item n - 1 with a date badge, one to four
 * pictures or a single video, a picture count and the text. The item count adds one row for the
 * header and one more for the footer when the footer helper is enabled.
 */
package com.telmetro.customer.ui.mypublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.IdleListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.utils.DateFormats;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.text.ParseException;
import java.util.Calendar;

public class MyPublishIdleAdapter extends BaseLoadMoreRecyclerAdapter<IdleListDto> {

    public MyPublishIdleAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // Example: 5 items with the footer enabled give 5 + 1 + 1 = 7 rows; with no list, only the
        // header row is counted.
        if (collectionList != null)
            return collectionList.size() + (footerHelper.enable ? 1 : 0) + 1;
        return 1;
    }

    @Override
    public int getItemViewTypeCustom(int position) {

        if (position == 0) {
            // 100 marks the header type; every other position takes the base class's type.
            return 100;
        }
        return super.getItemViewTypeCustom(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        if (100 == viewType) {
            // The header holder reads the customer's data itself in bindData, so it needs nothing
            // from this adapter.
            View view = inflater.inflate(R.layout.item_my_publish_headview, parent, false);
            MyPublishListHeadViewHolder viewHolder = new MyPublishListHeadViewHolder(view);
            return viewHolder;
        }

        // Any non-header type gets the post layout, with its own video controller attached once at
        // creation.
        View view = inflater.inflate(R.layout.item_my_publish_mood, parent, false);
        MyPublishViewHolder viewHolder = new MyPublishViewHolder(view);
        viewHolder.setController(new TxVideoPlayerController(context));
        return viewHolder;
    }

    public class MyPublishIdleViewHolder extends RecyclerView.ViewHolder {

        public MyPublishIdleViewHolder(View itemView) {
            super(itemView);
        }
    }

    LayoutInflater inflater;

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first for every row, before the header or item content is set.
        super.onBindViewHolderCustom(holder, position);

        if (position == 0) {
            MyPublishListHeadViewHolder viewHolder = (MyPublishListHeadViewHolder) holder;
            viewHolder.bindData();
        } else {
            MyPublishViewHolder viewHolder = (MyPublishViewHolder) holder;
            // The item index is position - 1 because of the header row.
            IdleListDto idleDto = getItem(position - 1);
            long timeStamp = 0;
            String createDate = idleDto.getCreateDate();
            try {
                // Parsed with the full date-time format. On ParseException the trace is printed
                // and the date views keep whatever the reused holder showed before.
                timeStamp = DateFormats.getTimeStamp(createDate, DateFormats.FULL_DATE_TIME_FORMAT);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeStamp);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months are 0-based, so adding 1 gives 1 to 12 for display.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                int nowMonth = now.get(Calendar.MONTH) + 1;
                int nowDay = now.get(Calendar.DAY_OF_MONTH);

                // A post from the same calendar day as now shows the fixed today label. Otherwise
                // day and month are shown apart: for example day 7 of month 3 gives "7" and "3"
                // followed by the month suffix.
                if (year == nowYear && month == nowMonth && day == nowDay) {
                    viewHolder.tvToday.setVisibility(View.VISIBLE);
                    viewHolder.llRiyue.setVisibility(View.GONE);
                    viewHolder.tvToday.setText("今天");
                } else {
                    viewHolder.tvToday.setVisibility(View.GONE);
                    viewHolder.llRiyue.setVisibility(View.VISIBLE);
                    viewHolder.tvRi.setText(String.valueOf(day));
                    viewHolder.tvYue.setText(month + "月");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            String imgs = idleDto.getImgs();
            if (Strings.isBlank(imgs)) {
                viewHolder.clPics.setVisibility(View.GONE);
                viewHolder.tvPicNum.setVisibility(View.GONE);
            } else {
                // The URL count picks the layout: 1 gives the single picture or video, 2 the
                // two-picture row, and 3 or more the four-slot grid.
                String images[] = imgs.split(",");
                if (images == null || images.length == 0) {
                    viewHolder.clPics.setVisibility(View.GONE);
                } else {
                    if (images.length == 1) {
                        viewHolder.clPics.setVisibility(View.VISIBLE);
                        viewHolder.llPic2.setVisibility(View.GONE);
                        viewHolder.llPicMore.setVisibility(View.GONE);
                        // A lone URL containing ".mp4" is played as a video, with the post's cover
                        // loaded into the controller as a preview.
                        if (images[0].lastIndexOf(".mp4") >= 0) {
                            viewHolder.ivSingPic.setVisibility(View.GONE);
                            viewHolder.niceVideoPlayer.setVisibility(View.VISIBLE);
                            viewHolder.mController.setTitle("");
                            viewHolder.mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);

                            ImageLoaders.getGlide().with(context)
                                    .display(viewHolder.mController.imageView(), idleDto.getVideoCover(), R.drawable.ic_video_degalt);
                            viewHolder.niceVideoPlayer.setUp(images[0], null);
                        } else {
                            viewHolder.ivSingPic.setVisibility(View.VISIBLE);
                            viewHolder.niceVideoPlayer.setVisibility(View.GONE);
                            ImageLoaders.getGlide().with(context).display(viewHolder.ivSingPic, images[0]);
                        }
                    } else if (images.length == 2) {
                        viewHolder.clPics.setVisibility(View.GONE);
                        viewHolder.ivSingPic.setVisibility(View.GONE);
                        viewHolder.llPic2.setVisibility(View.VISIBLE);
                        viewHolder.llPicMore.setVisibility(View.GONE);
                        ImageLoaders.getGlide().with(context).display(viewHolder.ivPic21, images[0]);
                        ImageLoaders.getGlide().with(context).display(viewHolder.ivPic22, images[1]);
                    } else if (images.length >= 3) {
                        viewHolder.clPics.setVisibility(View.GONE);
                        viewHolder.ivSingPic.setVisibility(View.GONE);
                        viewHolder.llPic2.setVisibility(View.GONE);
                        viewHolder.llPicMore.setVisibility(View.VISIBLE);
                        ImageLoaders.getGlide().with(context).display(viewHolder.ivPic41, images[0]);
                        ImageLoaders.getGlide().with(context).display(viewHolder.ivPic42, images[1]);
                        ImageLoaders.getGlide().with(context).display(viewHolder.ivPic43, images[2]);
                        // Only the first four URLs are displayed. With exactly three, the fourth
                        // slot is INVISIBLE rather than GONE, so it still takes up its space in
                        // the grid.
                        if (images.length > 3) {
                            viewHolder.ivPic44.setVisibility(View.VISIBLE);
                            ImageLoaders.getGlide().with(context).display(viewHolder.ivPic44, images[3]);
                        } else {
                            viewHolder.ivPic44.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                if (images == null || images.length == 0) {
                    viewHolder.tvPicNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tvPicNum.setVisibility(View.VISIBLE);
                    // The counter shows the total number of URLs, including any beyond the four
                    // displayed; for example, six URLs show 6.
                    viewHolder.tvPicNum.setText("共 " + images.length + " 图");
                }
            }
            // The text is set on every bind, whatever the date parse or picture branches did.
            viewHolder.tvContent.setText(idleDto.getIdlecontent());
        }
    }
}
