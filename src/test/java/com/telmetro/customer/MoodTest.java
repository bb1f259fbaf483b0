/*
 * Tests publishing a mood with pictures, a video or a place, both from the Mood tab of the main
 * screen and from the life circle's publish screen. Picture tests register Gallery as the media
 * provider so the image picker lists the prepared files. Robolectric does not pass results between
 * activities, so each picker, camera or chooser result is fed back by hand with receiveResult
 * against the request intent peeked earlier. Video tests wait for the upload dialog to close. Each
 * publish waits for LifeCircleActivity or a success toast, then reads the saved mood back with
 * last.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telmetro.customer.ui.activity.ChooseLocationActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.PublishMoodActivity;
import com.telmetro.customer.ui.fragment.MoodFragment;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;

/** Job 23: the Mood tab publishes a mood with pictures or a video; the publish screen with a place. */
public class MoodTest extends AppTestBase {

    @Test
    public void moodTabPublishesPicturesPickedFromTheGallery() throws Exception {
        File picture = File.createTempFile("beach", ".png");
        picture.deleteOnExit();
        // createTempFile adds random digits to the name, so the picture is named like
        // beach123.png, with the content of a real image.
        Files.copy(new File("stubs/server/files/user.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Registering under the authority "media" replaces the MediaStore provider, so the picker
        // sees only this picture.
        ShadowContentResolver.registerProviderInternal("media", new Gallery(picture.getPath()));
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        View mood = moodTab(main);
        ((EditText) mood.findViewById(R.id.et_mood)).setText("晒图");

        // With no picture chosen yet, cell 0 is the add cell.
        cell(mood, 0).performClick();
        // The request is peeked before next takes the picker over, so its result can later be
        // matched to it.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        ImageGridActivity grid = next(ImageGridActivity.class);
        // The grid list is reached two levels up from the view that find returns for the picture's
        // path.
        ListView images = (ListView) find(grid, picture.getPath()).getParent().getParent();
        images.performItemClick(null, 0, 0);
        // The done button shows the chosen count against the limit of 9.
        find(grid, "完成(1/9)").performClick();
        shadowOf(main).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
        // Two items means the chosen picture plus the add cell; the video cell leaves once a
        // picture is present.
        assertEquals(2, ((RecyclerView) mood.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        mood.findViewById(R.id.tv_publish).performClick();
        // A successful publish ends by starting the life circle.
        waitFor("published", () -> LifeCircleActivity.class.getName().equals(nextStartedName()));
        JsonObject saved = last("moods");
        assertEquals("晒图", saved.get("moodContent").getAsString());
        // The server keeps the uploaded name behind a numeric prefix and a dash; the \d* covers
        // createTempFile's random digits, so beach123.png is stored as 456-beach123.png.
        assertTrue(saved.get("imgs").getAsString().matches("http://127.0.0.1:\\d+/files/\\d+-beach\\d*\\.png"));
    }

    @Test
    public void twoPicturesWithTheSameNameAreBothUploaded() throws Exception {
        File first = new File(Files.createTempDirectory("a").toFile(), "beach.png");
        // The two files share the name beach.png but sit in separate directories and hold
        // different images.
        File second = new File(Files.createTempDirectory("b").toFile(), "beach.png");
        Files.copy(new File("stubs/server/files/user.png").toPath(), first.toPath());
        Files.copy(new File("stubs/server/files/banner.png").toPath(), second.toPath());
        ShadowContentResolver.registerProviderInternal("media", new Gallery(first.getPath(), second.getPath()));
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        View mood = moodTab(main);
        cell(mood, 0).performClick();
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        ImageGridActivity grid = next(ImageGridActivity.class);
        ListView images = (ListView) find(grid, first.getPath()).getParent().getParent();
        images.performItemClick(null, 0, 0);
        // Positions 0 and 1 follow Gallery's row order, which is first and then second.
        images.performItemClick(null, 1, 1);
        find(grid, "完成(2/9)").performClick();
        shadowOf(main).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();

        mood.findViewById(R.id.tv_publish).performClick();
        waitFor("published", () -> LifeCircleActivity.class.getName().equals(nextStartedName()));
        String[] urls = last("moods").get("imgs").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].endsWith("-beach.png") && urls[1].endsWith("-beach.png"));
        try (java.io.InputStream a = new URL(urls[0]).openStream(); java.io.InputStream b = new URL(urls[1]).openStream()) {
            // Different bytes at the two URLs show that the second upload did not overwrite the
            // first, despite the shared name.
            assertFalse(Arrays.equals(a.readAllBytes(), b.readAllBytes()));
        }
    }

    @Test
    public void aRecordedVideoIsUploadedWhenTheCameraReturnsNoUri() throws Exception {
        // The capture flow needs mounted external storage before it will create its output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's public directories lie outside its storage directory, which FileProvider's
        // roots are made from.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        // With the camera permission already granted, recording opens the camera directly and no
        // permission prompt appears.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        View mood = moodTab(main);
        // With no pictures, cell 1 is the video cell, and it opens a dialog of video options.
        cell(mood, 1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recycleVideo).performClick();
        Intent capture = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The app names its own output file in EXTRA_OUTPUT, and the test writes the recording
        // under that name in the Movies directory.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), output.getLastPathSegment());
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // A null result intent plays a camera that returns no uri, so the app must fall back to
        // the output file it chose.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        // The upload shows a dialog, and that dialog closes when the upload ends.
        waitFor("video uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, mood.findViewById(R.id.nice_video_player).getVisibility());

        mood.findViewById(R.id.tv_publish).performClick();
        waitFor("published", () -> LifeCircleActivity.class.getName().equals(nextStartedName()));
        // The saved imgs is the uploaded video's URL, ending in a dash and the file name.
        assertTrue(last("moods").get("imgs").getAsString().endsWith("-" + video.getName()));
    }

    @Test
    public void moodTabRefusesAnEmptyMoodThenPublishesAVideo() throws Exception {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        View mood = moodTab(main);
        // Publishing with neither text nor media is refused with the toast checked next.
        mood.findViewById(R.id.tv_publish).performClick();
        idle();
        assertEquals("请添加要发布的内容", ShadowToast.getTextOfLatestToast());

        cell(mood, 1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectVideo).performClick();
        Intent chooser = shadowOf(main).peekNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The chooser answers with a file uri to the clip in the result data, which the app
        // uploads.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        waitFor("video uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, mood.findViewById(R.id.nice_video_player).getVisibility());

        mood.findViewById(R.id.tv_publish).performClick();
        waitFor("published", () -> LifeCircleActivity.class.getName().equals(nextStartedName()));
        assertTrue(last("moods").get("imgs").getAsString().endsWith("-" + clip.getName()));
    }

    @Test
    public void publishScreenTakesAPlaceSearchedByName() {
        Location position = new Location(LocationManager.GPS_PROVIDER);
        // The fix gets the current time so the app can use it as a present position.
        position.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(position);
        // The geocoder answers with three places in this order, each built by place.
        shadowOf(LocationClient.getGeocoder(app())).setFromLocation(Arrays.asList(place("万达广场"), place("文庙"), place("万达影城")));
        loginAsXiaoming();
        LifeCircleActivity life = start(LifeCircleActivity.class);
        click(life, R.id.iv_right);
        PublishMoodActivity publish = next(PublishMoodActivity.class);
        TextView location = publish.findViewById(R.id.tv_location);
        // The first geocoded place is shown as the nearest one.
        waitFor("nearest place", () -> "万达广场".contentEquals(location.getText()));

        click(publish, R.id.tv_location);
        Intent choose = shadowOf(publish).peekNextStartedActivityForResult().intent;
        ChooseLocationActivity places = next(ChooseLocationActivity.class);
        RecyclerView list = places.findViewById(R.id.comui_list_rv);
        // Four rows: a do-not-show-location entry followed by the three places.
        assertEquals(4, list.getAdapter().getItemCount());
        // Each place row shows its feature name and then its address line.
        assertTrue(texts(places).contains("不显示位置 | 万达广场 | 万达广场路1号 | 文庙"));
        ((EditText) places.findViewById(R.id.et_poi)).setText("万达");
        // Filtering by 万达 leaves three rows: the do-not-show entry plus 万达广场 and 万达影城.
        waitFor("places by name", () -> list.getAdapter().getItemCount() == 3);
        row(find(places, "万达影城")).performClick();
        // Choosing a row finishes the chooser with the place as its result.
        assertTrue(places.isFinishing());
        shadowOf(publish).receiveResult(choose, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("万达影城", location.getText().toString());

        ((EditText) publish.findViewById(R.id.et_mood)).setText("看电影");
        click(publish, R.id.title_right_tv);
        waitFor("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("万达影城", last("moods").get("moodLocation").getAsString());

        click(publish, R.id.tv_location);
        choose = shadowOf(publish).peekNextStartedActivityForResult().intent;
        ChooseLocationActivity again = next(ChooseLocationActivity.class);
        row(find(again, "不显示位置")).performClick();
        shadowOf(publish).receiveResult(choose, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // The do-not-show choice clears the location text to empty.
        assertEquals("", location.getText().toString());
    }

    /**
     * Builds a place in 德阳市 whose feature name is the given name and whose first address line is
     * that name plus 路1号, so 文庙 gets 文庙路1号.
     */
    private static Address place(String name) {
        Address address = new Address(Locale.CHINA);
        address.setLocality("德阳市");
        address.setFeatureName(name);
        address.setAddressLine(0, name + "路1号");
        return address;
    }


    /**
     * Clicks the Mood tab, then looks through the fragment manager for the MoodFragment and
     * returns its view; the test fails with an AssertionError if there is none.
     */
    private View moodTab(MainActivity main) {
        click(main, R.id.tab_mood);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoodFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mood tab");
    }

    /** A cell of the picture grid: the pictures, then 'add' (and 'video' while there are none). */
    private static View cell(View mood, int position) {
        // The holder exists only for a position that is already laid out.
        RecyclerView pics = mood.findViewById(R.id.rv_image);
        return pics.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img);
    }

    /** The MediaStore's images as the picker reads them. */
    private static class Gallery extends ContentProvider {
        /**
         * The files listed as images, in the order the picker shows them.
         */
        private final String[] paths;

        Gallery(String... paths) {
            this.paths = paths;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
