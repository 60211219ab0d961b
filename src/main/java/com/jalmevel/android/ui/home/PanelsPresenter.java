/*
 * Feeds PanelsView from the repository's panel stream and from SELECT_PANEL events on HomeBus, and
 * reports panel views to analytics. init starts both subscriptions once the view is bound, and
 * hands each one to unsubscribeOnUnbindView. The last non-empty list is kept in panelList. A
 * selection that arrives before any list is parked in pendingPanelUuid and replayed when the first
 * list lands.
 */
package com.jalmevel.android.ui.home;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport;
import com.jalmevel.android.objecttypes.homescreen.Panel;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;
import com.jalmevel.android.utils.validation.CollectionUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PanelsPresenter extends Presenter<PanelsView> {
	/**
	 * Arrow directions for changePanel: only NEXT is checked, and any other value moves back.
	 */
	static final int PREV = 0;
	static final int NEXT = 1;
	private List<Panel> panelList;
	private String pendingPanelUuid;

	private HomeScreenRepository homeScreenRepository;
	private AnalyticsRepository analyticsRepository;
	private HomeBus bus;

	PanelsPresenter(HomeScreenRepository homeScreenRepository, AnalyticsRepository analyticsRepository, HomeBus bus) {
		this.homeScreenRepository = homeScreenRepository;
		this.analyticsRepository = analyticsRepository;
		this.bus = bus;
	}

	public void init() {
		subscribeToPanels();
		subscribeToSelectPanel();
	}

	private void subscribeToPanels() {
		// The list is fetched on the io scheduler and delivered on the main thread.
		// distinctUntilChanged drops a list equal to the one before it, so a repeated emission
		// does not reset the pager.
		Subscription s = RxV1Data.of(homeScreenRepository.getPanelsStream())
				.subscribeOn(Schedulers.io())
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(panels -> {
					// A null or empty list is ignored, which leaves the previous panels on screen.
					if (panels != null && !panels.isEmpty()) {
						panelList = panels;
						view().setContentUi(panels);
						if (pendingPanelUuid != null) {
							String uuid = pendingPanelUuid;
							// Cleared before applying, so later panel lists do not apply an old
							// selection again.
							pendingPanelUuid = null;
							setCurrentPanel(uuid);
						}
					}
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToSelectPanel() {
		Subscription s = bus.getEvents()
				.filter(homeEvent -> homeEvent.getEvent() == HomeBus.SELECT_PANEL)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(value -> setCurrentPanel(value.getAction()),
						ThrowableExtension::printStackTrace);
		unsubscribeOnUnbindView(s);
	}

	void changePanel(int currentPanel, int direction) {
		// Example: with current 2, NEXT gives 3 and PREV gives 1; this method does not range-check
		// the result.
		int panelToSelect = direction == NEXT ? currentPanel + 1 : currentPanel - 1;
		view().setPanelPosition(panelToSelect);
	}

	/**
	 * Selects the first panel whose name equals panelUuid, and does nothing if none matches. Until
	 * panels first arrive, the latest request is kept and applied when they do.
	 */
	private void setCurrentPanel(String panelUuid) {
		if (panelList != null) {
			Panel panel = null;
			for (Panel currentPanel : panelList) {
				// Matches on getHandle(), the same value that panelSelected sends to analytics.
				if (currentPanel.getHandle().equals(panelUuid)) {
					panel = currentPanel;
					break;
				}
			}

			if (panel != null) {
				view().setCurrentPanel(panel);
			}
		} else {
			// Panels not loaded yet, apply once they arrive
			pendingPanelUuid = panelUuid;
		}
	}

	void panelSelected(int position) {
		// Reports only when hasIndex accepts the position for the current list, including while
		// panelList is still null.
		if (CollectionUtils.hasIndex(panelList, position)) {
			Panel panel = panelList.get(position);
			AnalyticsReport report = new SingleExtraAnalyticsReport(
					"productPanelViewed",
					"panelHandle",
					panel.getHandle()
			);
			analyticsRepository.reportAnalyticsEvent(report);
		}
	}
}
