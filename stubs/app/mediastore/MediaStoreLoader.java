// Stand-in for Glide's QMediaStoreUriLoader, whose constructor is package-private: a ModelLoader
// for media-store content URIs (API 29+) that loads them through the Uri loader it is given.
package app.mediastore;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

public final class MediaStoreLoader<DataT> implements ModelLoader<Uri, DataT> {
    public final Context context;
    public final ModelLoader<File, DataT> fileLoader;
    public final ModelLoader<Uri, DataT> uriLoader;
    public final Class<DataT> dataClass;

    public MediaStoreLoader(Context context, ModelLoader<File, DataT> fileLoader,
                            ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData<DataT> buildLoadData(Uri uri, int width, int height, Options options) {
        // Always uses uriLoader and never fileLoader, whereas Glide's loader builds its own
        // fetcher, which can read the media file through fileLoader.
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }
}
