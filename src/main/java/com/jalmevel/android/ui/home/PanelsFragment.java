/*
 * Hosts the home-screen panel pager and its arrows, and acts as the PanelsView that
 * PanelsPresenter drives. The presenter pushes the panel list and the wanted position in; page
 * selection, scroll state and arrow taps flow back to the presenter and the arrows. Views are
 * bound in onCreateView, the adapter is built and the presenter started in onViewCreated, and both
 * are released in onDestroyView.
 */
package com.jalmevel.android.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.homescreen.Panel;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.views.NoCrashViewPager;
import com.jalmevel.android.views.PanelsArrowsView;

import java.util.List;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class PanelsFragment extends Fragment implements PanelsView {
	/** The application's HomeScreenRepository, which PanelsPresenter reads the panels from. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		HomeScreenRepository homeScreenRepository();
	}

	@BindView(R.id.panels_view_pager)
	NoCrashViewPager viewPager;
	@BindView(R.id.panels_arrows)
	PanelsArrowsView arrows;
	protected PanelsPresenter presenter;
	private PanelsAdapter adapter;
	protected Unbinder unbinder;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The repository comes from the Hilt singleton component through the application instance.
		// Each fragment gets its own AnalyticsRepository, and all fragments share the HomeBus.
		HomeScreenRepository homeScreenRepository = EntryPoints.get(ApplicationController.instance, Deps.class).homeScreenRepository();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		HomeBus bus = HomeBus.get();
		// The presenter is created once per fragment but outlives its views: each new view binds
		// it again and calls init again, which subscribes again.
		presenter = new PanelsPresenter(homeScreenRepository, analyticsRepository, bus);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_panels, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before the presenter starts, because setContentUi and
		// onPageSelected both use it.
		initViewPager();
		initArrowsClick();
		// The presenter is bound to this fragment's views and unbound in onDestroyView.
		presenter.bindView(this);
		presenter.init();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is detached first, while viewPager and arrows are still set;
		// unbinder.unbind() then nulls them.
		presenter.unbindView(this);
		unbinder.unbind();
	}

	private void initArrowsClick() {
		// The presenter treats a dir equal to NEXT as forward and any other value as back, counted
		// from the page now showing.
		arrows.setClickListener(dir -> presenter.changePanel(viewPager.getCurrentItem(), dir));
	}

	@OnPageChange(value = R.id.panels_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
	void onPageSelected(int position) {
		presenter.panelSelected(position);
		arrows.setArrowVisibility(position, adapter.getCount());
	}

	@OnPageChange(value = R.id.panels_view_pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
	void onPageStateChanged(int state) {
		// Over 200 ms the arrows fade out when a drag starts and fade back in when the pager
		// settles or goes idle, so they are hidden only while a finger moves the pages.
		if (state == ViewPager.SCROLL_STATE_SETTLING || state == ViewPager.SCROLL_STATE_IDLE)
			arrows.animate().alpha(1f).setDuration(200).start();

		if (state == ViewPager.SCROLL_STATE_DRAGGING)
			arrows.animate().alpha(0f).setDuration(200).start();
	}

	@Override
	public void setContentUi(List<Panel> panels) {
		adapter.setPanels(panels);
	}

	@Override
	public void setPanelPosition(int position) {
		// ViewPager clamps an out-of-range position to the first or last page, e.g. -1 selects
		// page 0.
		viewPager.setCurrentItem(position);
	}

	@Override
	public void setCurrentPanel(Panel panel) {
		int position = adapter.getItemPosition(panel);
		// -1 means the panel is not in the adapter's list
		if (position != -1)
			viewPager.setCurrentItem(position);
	}

	private void initViewPager() {
		adapter = new PanelsAdapter(getChildFragmentManager());
		// Keeps up to 8 pages alive on each side of the current one, so small panel sets are not
		// rebuilt while swiping.
		viewPager.setOffscreenPageLimit(8);
		viewPager.setAdapter(adapter);
	}
}
