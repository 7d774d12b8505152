/*
 * Checks how UriImageLoader picks load data for a content Uri from the target size, its
 * constructor's int and the video frame option. With 1 or 2 it gives data for small targets, keyed
 * by the Uri, and null for larger ones so other loaders can take the model. With 0 it fetches a
 * File even for a 4000 by 4000 target.
 */
package app.media.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

@RunWith(AppTestRunner.class)
public class UriImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri image = Uri.parse("content://media/external/images/media/1");
    private final Uri video = Uri.parse("content://media/external/video/media/2");

    @Test
    public void thumbnailsOnlyForSmallTargetsAndTheDefaultVideoFrame() {
        UriImageLoader images = new UriImageLoader(context, 1);
        Options options = new Options();
        // One pixel wider than the 512 by 384 case accepted below, with a smaller height, so width
        // alone turns this into null.
        assertNull(images.buildLoadData(image, 513, 100, options));
        // Glide's original-size request, Integer.MIN_VALUE, counts as large here, not as a small
        // negative width.
        assertNull(images.buildLoadData(image, Integer.MIN_VALUE, 100, options));
        ModelLoader.LoadData<Object> data = images.buildLoadData(image, 512, 384, options);
        assertNotNull(data);
        // The source key wraps the Uri alone, so neither the size nor the options enter it.
        assertEquals(new ObjectKey(image), data.sourceKey);

        UriImageLoader videos = new UriImageLoader(context, 2);
        assertNotNull(videos.buildLoadData(video, 100, 100, options));
        // Once a target frame is set, here 5, the video loader refuses the same request it
        // accepted just above.
        options.set(VideoDecoder.TARGET_FRAME, 5L);
        assertNull(videos.buildLoadData(video, 100, 100, options));

        // Mode 0 takes a 4000 by 4000 target and the still-set frame option alike, and its fetcher
        // yields a File.
        ModelLoader.LoadData<Object> file = new UriImageLoader(context, 0).buildLoadData(image, 4000, 4000, options);
        assertEquals(File.class, file.fetcher.getDataClass());
    }
}
