package app.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;
import base.CategoryAdapterFactory;

import com.fenranex.birthdaypicturequotes.R;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import app.database.AppDao;
import app.database.CategoryQuery;

import databinding.FragmentCategoriesBinding;

import app.category.callbacks.FunctionObserver;
import app.category.callbacks.KoinDependencyProvider;

import kotlin.Lazy;


import repository.CategoriesRepositoryHolder;

/**
 * Displays the categories in a grid
 */
@StabilityInferred(
        parameters = 0
)
public final class CategoriesFragment extends BaseFragment {

    public FragmentCategoriesBinding binding;
    public final kotlin.Lazy viewModel = com.bumptech.glide.c.D(new KoinDependencyProvider(this, 2));
    public final kotlin.Lazy repository = com.bumptech.glide.c.D(new KoinDependencyProvider(this, 3));
    public final Lazy adapter = com.bumptech.glide.c.E(new CategoryAdapterFactory(this, 1));

    /**
     * Inflates without attaching; the container adds the returned root itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.bumptech.glide.c.o(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // i tracks the id being looked up so the exception names the missing view.
        int i = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new FragmentCategoriesBinding(root, progressBar, recyclerView, 1);
                com.bumptech.glide.c.n(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Requires onCreateView to have set binding first; otherwise it throws.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        com.bumptech.glide.c.o(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentCategoriesBinding fragmentCategoriesBinding = binding;
        if (fragmentCategoriesBinding == null) {
            com.bumptech.glide.c.K("binding");
            throw null;
        }
        // Lays the categories out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        RecyclerView recyclerView = fragmentCategoriesBinding.recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        FragmentCategoriesBinding fragmentCategoriesBinding2 = binding;
        if (fragmentCategoriesBinding2 == null) {
            com.bumptech.glide.c.K("binding");
            throw null;
        }
        Lazy lazy = adapter;
        // The adapter is created lazily and reused, so setAdapter and the click listener act on
        // the same instance.
        fragmentCategoriesBinding2.recyclerView.setAdapter((CategoryAdapter) lazy.getValue());
        ((CategoryAdapter) lazy.getValue()).itemClickListener = new CategoriesCallback(this, 0);
        ((CategoriesRepositoryHolder) repository.getValue()).getClass();
        Lazy databaseHolder = AppDatabase.sharedInstance;
        AppDao appDao = ((AppDatabase) databaseHolder.getValue()).pictureDao();
        // Categories are listed by name in ascending order, with no query arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories ORDER BY name ASC", 0);
        // The LiveData is tied to the categories table and runs the query again whenever that
        // table changes.
        LiveData categories = ((RoomDatabase) appDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"categories"}, false, new CategoryQuery(appDao, query, 1));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // if the fragment lives on.
        categories.observe(getViewLifecycleOwner(), new FunctionObserver(new CategoriesCallback(this, 1), 2));
    }
}
