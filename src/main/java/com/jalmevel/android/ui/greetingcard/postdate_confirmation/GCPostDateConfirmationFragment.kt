/*
 * A confirmation screen for postage and arrival dates that a presenter drives through the
 * GCPostDateConfirmationView setters. The presenter is injected in the constructor through a Hilt
 * entry point. onViewCreated binds the presenter only after the list and buttons are set up,
 * onDestroyView unbinds it, and onDestroy clears its subscriptions. showListState switches the
 * layout between a single-recipient section and a multi-recipient list that ArrivalDateAdapter
 * fills.
 */
package com.jalmevel.android.ui.greetingcard.postdate_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.delivery_info.DeliveryDateInfo
import com.jalmevel.android.utils.DeliveryInfoUtil

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class GCPostDateConfirmationFragment : Fragment(), GCPostDateConfirmationView{

    /** The application component's members injection for this GCPostDateConfirmationFragment. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Called from init, so presenter is set before any lifecycle callback reads it.
         */
        fun inject(fragment: GCPostDateConfirmationFragment)
    }

    companion object {
        /**
         * Argument key for the handle passed to presenter.init. If the argument is missing or
         * null, "GC" is used instead.
         */
        const val PRODUCT_GROUP_HANDLE = "product_group_handle"
    }

    /**
     * Created once per fragment and kept across view recreation. initList attaches it to each
     * newly inflated RecyclerView.
     */
    private val listAdapter = ArrivalDateAdapter()

    /**
     * Relies on requireView, so it can run only after onCreateView has returned a view. The list
     * is vertical and not reversed.
     */
    private fun initList() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.postage_confirmation_multiple_recipient_list).apply {
            this.layoutManager = layoutManager
            this.adapter = listAdapter
        }
    }

    private fun initListeners() {
        // Both buttons only forward to the presenter and keep no state here.
        requireView().findViewById<MaterialButton>(R.id.okButton).setOnClickListener {
            presenter.closeFragment()
        }
        requireView().findViewById<MaterialButton>(R.id.setPostageDateButton).setOnClickListener {
            presenter.setPostageDate()
        }
    }

    @Inject
    internal lateinit var presenter: GCPostDateConfirmationPresenter

    init {
        // Injection uses the application instance from ApplicationController.getInstance, so that
        // instance must exist whenever this fragment is constructed.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.postage_confirmation_date_screen, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared only when the fragment itself is destroyed, while the view is
        // unbound earlier, so the presenter outlives each individual view.
        presenter.clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        initListeners()
        // The list and listeners are ready before binding, so setter calls the presenter makes
        // during init find the adapter attached and the views present.
        presenter.bindView(this)
        presenter.init(DeliveryInfoUtil(requireActivity().application), arguments?.getString(PRODUCT_GROUP_HANDLE)?: "GC")
    }

    override fun setArriveDate(date: String) {
        requireView().findViewById<TextView>(R.id.arriveDate).text = date
        // An empty date hides both arrival views, and any other string shows them. showListState
        // also sets these views, so whichever call runs last decides their visibility.
        requireView().findViewById<LinearLayout>(R.id.arriveDateView).visibility = if (date.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.arriveDateInfo).visibility = if (date.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun setListData(deliveries: List<DeliveryDateInfo>) {
        listAdapter.setItems(deliveries)
    }

    override fun setPostageDate(date: String) {
        requireView().findViewById<TextView>(R.id.postDate).text = date
    }

    override fun setPostageDateTitle(postageDate: String) {
        // The postage date is substituted into the title resource rather than shown alone.
        requireView().findViewById<TextView>(R.id.postageInfoTitle).text = resources.getString(R.string.postage_confirmation_date_title, postageDate)
    }

    override fun setRecipientNameTitle(name: String) {
        requireView().findViewById<TextView>(R.id.infoTitle).text = resources.getString(R.string.postage_confirmation_single_receipient_title, name)
    }

    override fun setSTSTitle(numOfCopies: Int) {
       // A count of 2 or more uses the "many" string with the number filled in. A count of 1, 0 or
       // less uses the "one" string.
       if(numOfCopies>1) {
           requireView().findViewById<TextView>(R.id.infoTitle).text = resources.getString(R.string.postage_confirmation_sts_title_many, numOfCopies.toString())
       } else {
           requireView().findViewById<TextView>(R.id.infoTitle).text = resources.getString(R.string.postage_confirmation_sts_title_one)
       }
    }

    override fun showListState(show: Boolean) {
        // When show is true, the list container is shown and the single-recipient group and
        // arrival views are hidden. When it is false, the reverse holds.
        requireView().findViewById<NestedScrollView>(R.id.postage_confirmation_multiple_recipient_list_container).visibility = if(show) View.VISIBLE else View.GONE
        requireView().findViewById<Group>(R.id.postage_confirmation_single_recipient_group).visibility = if(!show) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.arriveDateView).visibility = if(!show) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.arriveDateInfo).visibility = if(!show) View.VISIBLE else View.GONE
    }


}
