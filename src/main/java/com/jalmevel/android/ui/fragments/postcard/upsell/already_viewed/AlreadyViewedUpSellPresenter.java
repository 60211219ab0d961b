/*
 * Presenter for the already-viewed upsell screen. init loads the user's credit count and pushes it
 * to the view on the main thread. tryCanvas saves the current order's first image to the canvas
 * repository on an io thread, then tells the view to open the canvas screen. Each subscription is
 * registered with unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.already_viewed;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlreadyViewedUpSellPresenter extends Presenter<AlreadyViewedUpSellView>
{
    private ImageRepository imageRepository;
    private CanvasRepository canvasRepository;

    public AlreadyViewedUpSellPresenter()
    {
        imageRepository = new ImageRepository();
        canvasRepository = new CanvasRepository();
    }

    private void saveImageAndCreateOrder(TNImage image, boolean isLandscape)
    {
        // Orientation is passed as an int: landscape gives 0 and anything else gives 1.
        int i = isLandscape ? 0 : 1;

        Subscription s = RxV1Data.of(canvasRepository.saveImage(null, image.getUri(), i))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( o -> view().showCanvasScreen(), new RxErrorHandler());

        unsubscribeOnUnbindView(s);
    }

    public void init()
    {
        CreditsRepository creditsRepository = new CreditsRepository();
        Subscription s = RxV1Data.of(creditsRepository.getUserCredits())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((credits) -> view().setRemainingCredits(credits), new RxErrorHandler());

        unsubscribeOnUnbindView(s);
    }

    public void tryCanvas()
    {
        // With no current order nothing happens; otherwise the first card must have at least one
        // image, since only index 0 is read.
        TNOrder order = TNOrder.getInstance();
        if(order != null)
            saveImageAndCreateOrder(((TNCard) order.getCards().get(0)).images.get(0), ((TNCard) order.getCards().get(0)).isLandscape);
    }
}
