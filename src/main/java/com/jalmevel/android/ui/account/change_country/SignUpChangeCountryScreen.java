/*
 * A LinearLayout that hosts the country picker for sign-up and for changing country. Every
 * constructor inflates the layout. Outside the layout editor's preview, it also wires the list,
 * the search box, the back button and a presenter. That presenter gets the Otto bus and a
 * CountryRepository from the Hilt singleton component, receives search text and back presses, and
 * pushes filtered lists back through setCountries. Callers pick the title with setMode and call
 * unbind when they are done.
 */
package com.jalmevel.android.ui.account.change_country;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import com.squareup.otto.Bus;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.views.SearchToolbar;

import java.util.ArrayList;
import java.util.List;

public class SignUpChangeCountryScreen extends LinearLayout implements SignUpChangeCountryView {

    /** The legacy country repository of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        /**
         * A Hilt entry point lets this view, which is not itself injected, pull the repository
         * from the singleton component.
         */
        CountryRepository countryRepository();
    }

    /**
     * The only values setMode acts on; any other mode leaves the toolbar title unchanged.
     */
    public static final int MODE_SIGN_UP = 0;
    public static final int MODE_CHANGE_COUNTRY = 1;

    @BindView(R.id.sign_change_country_toolbar) SearchToolbar toolbar;
    @BindView(R.id.sign_change_country_recycler) RecyclerView recycler;

    private CountryRecyclerAdapter adapter;

    private SignUpChangeCountryPresenter presenter;

    public SignUpChangeCountryScreen(Context context) {
        super(context);
        init();
    }

    public SignUpChangeCountryScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignUpChangeCountryScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated and bound first, because every later step uses toolbar or
        // recycler.
        initLayout();
        // In the editor preview only the layout is built, so the application singletons used by
        // the presenter are never touched.
        if (!isInEditMode()) {
            initRecycler();
            initSearch();
            initToolbarBack();
            // The presenter comes last because its init delivers a list to setCountries straight
            // away, which needs the adapter to exist already.
            initPresenter();
        }
    }

    private void initPresenter() {
        Bus bus = ApplicationController.getBus();
        CountryRepository countryRepository = EntryPoints.get(ApplicationController.instance, Deps.class).countryRepository();
        presenter = new SignUpChangeCountryPresenter(bus, countryRepository);
        presenter.bindView(this);
        presenter.init();
    }

    private void initRecycler() {
        // Starts with an empty list; setCountries fills it once the presenter's first query
        // returns.
        adapter = new CountryRecyclerAdapter(new ArrayList<>());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the soft keyboard as soon as the user starts dragging the list, so the
                // results are not covered while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(getContext(), recycler);
                }
            }
        });
    }

    private void initSearch() {
        // Each change of the toolbar's search text becomes the presenter's new filter, which runs
        // a new repository query.
        toolbar.setChangeListener(search -> {
            presenter.setCountrySearchFilter(search);
        });
    }

    private void initLayout() {
        // With attachToRoot set to true, the views are added under this layout and the returned
        // view is this layout itself, which is what ButterKnife binds.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_change_country, this, true);
        ButterKnife.bind(this, view);
    }

    private void initToolbarBack() {
        toolbar.setBackListener(() -> {
            presenter.onBack();
        });
    }

    @Override
    public void setCountries(List<Country> countries) {
        // The adapter is null in edit mode, where initRecycler is skipped, so lists are ignored
        // there.
        if (adapter != null) {
            adapter.setCountries(countries);
        }
    }

    @Override
    public void setEmptyView() {

    }

    @Override
    public void setMode(int mode) {
        // For example, mode 1 (MODE_CHANGE_COUNTRY) shows the change-country title, and mode 0
        // shows the sign-up title.
        switch (mode) {
            case MODE_SIGN_UP:
                toolbar.setTitle(R.string.sign_up_action_bar_name);
                break;
            case MODE_CHANGE_COUNTRY:
                toolbar.setTitle(R.string.change_country_toolbar);
                break;
            default:
                break;
        }
    }

    public void unbind() {
        // Detaches this view from the presenter, whose country subscription was registered to end
        // on unbind. presenter exists only outside edit mode.
        presenter.unbindView(this);
    }

}
