package app.category.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.fenranex.birthdaypicturequotes.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import app.database.FavoriteDao;
import database.Picture;

import kotlin.jvm.functions.Function2;

import app.image.ImageLoading;

import app.playcore.ImageLoadCallback;

/**
 * Adapter for picture list
 */
public final class PictureAdapter extends RecyclerView.Adapter {

    public final BaseActivity activity;
    public Function2 clickListener;
    public final ArrayList<Picture> items = new ArrayList<>();

    public PictureAdapter(BaseActivity baseActivity) {
        c.o(baseActivity, "baseActivity");
        activity = baseActivity;
    }

    public void updateItems(List<Picture> newItems) {
        c.o(newItems, "newItems");
        // The diff must be calculated while items still holds the old list; the callback reads
        // that same list object.
        final var diffCallback = new PictureDiffCallback(items, newItems);
        final var diffResult = DiffUtil.calculateDiff(diffCallback);
        c.n(diffResult, "calculateDiff(diffCallback)");

        // Items are swapped only after the diff is done and before dispatching, because the
        // dispatched updates make RecyclerView read the new contents.
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c.o(parent, "parent");
        final var inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(R.layout.view_holder_picture_grid_item, parent, false);
        // missingId is advanced before each lookup so that the exception below names the first
        // child that was not found.
        int missingId = R.id.container;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    // The root view is cast to RelativeLayout, so the layout's root must be one.
                    final var binding = new FavoriteDao((RelativeLayout) view, container, imageView, progressBar, 7);
                    return new PictureViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Any missing child is fatal; no holder is built from a partial layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        c.o(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof PictureViewHolder viewHolder) {
            final var pictureList = items;
            final var picture = pictureList.get(position);
            c.n(picture, "items[position]");

            // The listener is read at bind time, so setting clickListener later only affects rows
            // bound after that.
            final var listener = clickListener;
            c.o(activity, "baseActivity");
            final View itemView = viewHolder.itemView;
            c.n(itemView, "itemView");
            final var binding = viewHolder.binding;
            final ImageView imageView = (ImageView) binding.imageView;
            c.n(imageView, "binding.imageView");
            ImageLoading.loadInto(picture.thumbnailUrl, itemView,
                    imageView, new ImageLoadCallback(viewHolder, 3));

            ((RelativeLayout) binding.container).setOnClickListener(
                    new PictureClickListener(listener, pictureList, picture));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
