package com.jalmevel.android.ui.address_book.address_form.main.view

import androidx.fragment.app.Fragment

// Default owner producer for viewModels(): the fragment itself.
public class AddressFormFragmentViewModelsDefault1(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // This always returns the fragment it was given, so the ViewModel is scoped to that
        // fragment's store.
        return thisViewModels
    }
}
