/*
 * Custom layout that shows a single sale offer and carries out the SingleSaleView calls made by
 * its own SingleSalePresenter. Construction inflates the layout, binds the child views and creates
 * the presenter, unless running in the layout editor. setData hands the sale to the presenter,
 * which calls back into the setters here. Image loading reports back to an optional ISale callback
 * once the image load has ended.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import android.content.Context;
import android.graphics.Matrix;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.promotions.Sale;
import com.jalmevel.android.ui.sale.SaleActivityLegacy;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.views.MatrixTextView;

import java.math.BigDecimal;

public class SingleSaleScreen extends RelativeLayout implements SingleSaleView {

    @BindView(R.id.sale_single_img) public ImageView singleImage;
    @BindView(R.id.sale_single_copy_title) public TextView singleTitle;
    @BindView(R.id.sale_single_copy_desc) public TextView singleDesc;
    @BindView(R.id.sale_text_tax) public TextView singleTax;
    @BindView(R.id.sale_single_cta) public TextView singleCta;
    @BindView(R.id.sale_single_info) public TextView singleInfo;
    @BindView(R.id.sale_single_free) public MatrixTextView singleFree;
    @BindView(R.id.sale_single_terms) public TextView disclamer;

    /**
     * May be null; each callback use checks it first.
     */
    private SaleActivityLegacy.ISale callback;

    /**
     * Stays null in edit mode because init returns before creating it.
     */
    public SingleSalePresenter presenter;

    public SingleSaleScreen(Context context) {
        this(context, null);
    }

    public SingleSaleScreen(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whichever one the framework
     * uses.
     */
    public SingleSaleScreen(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        // Attaches the inflated layout to this view, so the returned view is this RelativeLayout
        // itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sale_single, this, true);

        // In the layout editor only the inflated layout is needed, so binding and presenter setup
        // are skipped there.
        if(isInEditMode()){
            return;
        }

        ButterKnife.bind(this, view);
        initPresenter();
    }

    private void initPresenter() {
        TNAccountManager accountManager = new TNAccountManager();
        presenter = new SingleSalePresenter(accountManager);
        presenter.bindView(this);
    }

    public void setCallback(SaleActivityLegacy.ISale callback) {
        this.callback = callback;
    }

    /**
     * Fails with a NullPointerException if called in edit mode, where presenter is never created.
     */
    public void setData(Sale sale, Bundle bundle){
        presenter.setData(sale, bundle);
    }

    @Override
    public void setSingleImage(String url){
        Picasso.get()
                .load(url)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(singleImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // onImagesLoaded fires on success and on error alike, so a listener
                        // waiting for images is released whatever the load outcome.
                        if(callback!=null) {
                            callback.onImagesLoaded();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if(callback!=null) {
                            callback.onImagesLoaded();
                        }
                    }
                });
    }

    @Override
    public void setInfoText(String copy) {
        // The text is set even when hidden, so an empty copy also clears any earlier text.
        if (StringUtils.isEmpty(copy)) {
            singleInfo.setVisibility(GONE);
        } else {
            singleInfo.setVisibility(VISIBLE);
        }

        singleInfo.setText(copy);
    }

    @Override
    public void setInfoTextColour(@ColorInt int infoTextColour) {
        singleInfo.setTextColor(infoTextColour);
    }

    @Override
    public void setSingleText(String title, String text, String cta){
        singleTitle.setText(Html.fromHtml(title));
        singleDesc.setText(Html.fromHtml(text));
        singleCta.setText(cta);
    }

    @Override
    public void setDisclamer(String text){
        disclamer.setText(text);
    }

    @Override
    public void setSalesTax(String currency, BigDecimal taxValue) {

        if (taxValue == null || taxValue.compareTo(BigDecimal.ZERO) == 0) {
            singleTax.setVisibility(GONE);
        } else {
            singleTax.setVisibility(VISIBLE);
            singleTax.setText(getContext().getString(R.string.plus_sales_tax_simple));
        }
    }

    @Override
    public void setSingleFreeText(String text){
        singleFree.setText(Html.fromHtml(text));
    }

    @Override
    public void setFreeTextColour(@ColorInt int colorId) {
        singleFree.setTextColor(colorId);
    }

    @Override
    public void setSingleFreeTextMatrix(float [] matrix){

        Matrix transform = new Matrix();
        // Both axes scale by the width, so the source is a width-by-width square; before layout
        // the width is 0 and every point collapses to the origin.
        float cx = singleFree.getWidth();
        float cy = singleFree.getWidth();

        float[] src = new float[]{0, 0, singleFree.getWidth(), 0, singleFree.getWidth(), singleFree.getWidth(), 0, singleFree.getWidth()};
        // the given points are relative to the view width
        float[] dst = new float[]{matrix[0]*cx,matrix[1]*cy,matrix[2]*cx,matrix[3]*cy,matrix[4]*cx,matrix[5]*cy,matrix[6]*cx,matrix[7]*cy};

        // Maps the four source corners onto the four target points, which can give a perspective
        // transform.
        transform.setPolyToPoly(src, 0, dst, 0, 4);

        singleFree.setMatrix(transform);

    }
}
