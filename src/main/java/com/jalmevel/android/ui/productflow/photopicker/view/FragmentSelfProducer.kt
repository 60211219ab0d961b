package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.fragment.app.Fragment

/** Wrapper for lambda which returns just fragment */
fun FragmentSelfProducer(fragment: Fragment): () -> Fragment {
    // The same captured fragment instance is returned on every call.
    return { fragment }
}
