/*
 * Fragment that shows the remaining credits after an order and offers two ways out: send another
 * card through the canvas screen, or return home. It is a passive view for
 * AlreadyViewedUpSellPresenter. The presenter is created and bound in onCreate, asked for data in
 * onCreateView and unbound in onDestroy, and button taps either go to it or start activities
 * directly.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.already_viewed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.main.MainActivity;

public class AlreadyViewedUpSellFragment extends Fragment implements AlreadyViewedUpSellView
{
    private Unbinder unbinder;
    @BindView(R.id.tv_already_viewed_upSell_txt)
    TextView upSellInfoTv;

    private AlreadyViewedUpSellPresenter presenter;

    public static AlreadyViewedUpSellFragment newInstance()
    {
        AlreadyViewedUpSellFragment firstViewedUpSellFragment =
                new AlreadyViewedUpSellFragment();
        return firstViewedUpSellFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_already_viewed_upsell, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // onCreate has already created the presenter, so it is non-null here; each new view
        // triggers a fresh credits request.
        presenter.init();
        return rootView;
    }

    @Override
    public void setRemainingCredits(int remainingCredits)
    {
        // The format string receives the count as its only argument, so 3 fills its placeholder
        // with 3.
        upSellInfoTv.setText(String.format(getString(R.string.format_upsell_already_viewed_order_success_info_txt), remainingCredits));
    }

    @OnClick(R.id.btn_send_already_viewed_up_sell)
    public void showUpSellProducts()
    {
        presenter.tryCanvas();
    }

    @OnClick(R.id.btn_done_already_viewed_up_sell)
    public void done()
    {
        Intent i = new Intent(getActivity(), MainActivity.class);
        // These flags clear the current task, so MainActivity starts as its only activity and Back
        // cannot return here.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new AlreadyViewedUpSellPresenter();
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView()
    {
        // Unbinding nulls upSellInfoTv, so setRemainingCredits must not run after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showCanvasScreen()
    {
        Intent i = CanvasActivity.getActivityIntent(getActivity());
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onDestroy()
    {
        presenter.unbindView(this);
        super.onDestroy();
    }
}
